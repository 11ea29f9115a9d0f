/*
 * Gives typed access to the industry layout: an ImageView with ID img and an ActionBarCommon with
 * ID toolbar under a LinearLayout root. Both inflate overloads end in bind, which builds the
 * holder only after both lookups succeed.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class IndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Typed as ActionBarCommon, so the toolbar view must be that class for the cast in bind to
   * succeed.
   */
  @NonNull
  public final ActionBarCommon toolbar;

  private IndustryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.img = img;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root that bind needs.
    View root = inflater.inflate(R.layout.industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Searched only when img was found, so with both views absent the error names img.
      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new IndustryBinding((LinearLayout) rootView, img, toolbar);
    }
    // Builds the message from the full resource name of the ID stored at the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
