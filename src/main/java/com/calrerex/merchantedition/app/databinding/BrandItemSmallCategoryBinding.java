/*
 * Wraps the brand_item_small_category layout, whose LinearLayout root is the only view the holder
 * keeps. bind does no child lookups, so it succeeds for any LinearLayout and rejects only a null
 * view.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class BrandItemSmallCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BrandItemSmallCategoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemSmallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemSmallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_item_small_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemSmallCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root could be stored; the check
    // stops that early, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new BrandItemSmallCategoryBinding((LinearLayout) rootView);
  }
}
