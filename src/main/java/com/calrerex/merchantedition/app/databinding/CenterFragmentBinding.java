/*
 * Holds the RelativeLayout root of the center_fragment layout and nothing else, since no child
 * views are bound. The inflate overloads create the tree, and bind only null-checks and casts it,
 * so getRoot returns exactly the inflated view.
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

public final class CenterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CenterFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means root is the inflated RelativeLayout itself,
    // never the parent.
    View root = inflater.inflate(R.layout.center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RelativeLayout fails this cast with ClassCastException.
    return new CenterFragmentBinding((RelativeLayout) rootView);
  }
}
