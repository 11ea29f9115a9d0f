/*
 * Wraps the excavator_ring_fragment layout, which exposes no child views, only its RelativeLayout
 * root through getRoot. inflate builds the tree, and bind stores the root after a null check.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class ExcavatorRingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ExcavatorRingFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcavatorRingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcavatorRingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, parent only supplies layout params, and addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.excavator_ring_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcavatorRingFragmentBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so the only checks are this null test and the cast
    // below, which throws ClassCastException for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExcavatorRingFragmentBinding((RelativeLayout) rootView);
  }
}
