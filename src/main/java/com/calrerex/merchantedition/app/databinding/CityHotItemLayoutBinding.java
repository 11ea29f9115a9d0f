/*
 * Binds the city_hot_item_layout, whose RelativeLayout root contains the TextView cityHotText.
 * inflate builds the tree without attaching it and optionally adds it to the parent. bind then
 * looks up the one TextView and fails with the missing id's resource name if it is absent.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class CityHotItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityHotText;

  private CityHotItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityHotText) {
    this.rootView = rootView;
    this.cityHotText = cityHotText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityHotItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityHotItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below does the attaching,
    // so root is the layout's own root view.
    View root = inflater.inflate(R.layout.city_hot_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityHotItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_hot_text;
      TextView cityHotText = rootView.findViewById(id);
      if (cityHotText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when the TextView was
      // found.
      return new CityHotItemLayoutBinding((RelativeLayout) rootView, cityHotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
