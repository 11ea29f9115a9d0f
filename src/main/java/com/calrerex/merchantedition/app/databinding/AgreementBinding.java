/*
 * Binds the agreement layout, whose only required child is a WebView under a LinearLayout root.
 * inflate builds the tree and calls bind, which either returns the binding or throws a
 * NullPointerException naming agreement_web.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class AgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView agreementWeb;

  private AgreementBinding(@NonNull LinearLayout rootView, @NonNull WebView agreementWeb) {
    this.rootView = rootView;
    this.agreementWeb = agreementWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so the binding's root is the inflated layout and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreement_web;
      WebView agreementWeb = rootView.findViewById(id);
      if (agreementWeb == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new AgreementBinding((LinearLayout) rootView, agreementWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
