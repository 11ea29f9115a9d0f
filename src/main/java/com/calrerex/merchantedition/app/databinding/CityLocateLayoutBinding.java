/*
 * Binds the city_locate_layout, a LinearLayout root with one TextView city_locate_state exposed as
 * cityLocateState. Callers get the holder from inflate, or from bind for an already inflated view.
 * Either way the TextView must be present, or a NullPointerException naming its id is thrown.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class CityLocateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityLocateState;

  private CityLocateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityLocateState) {
    this.rootView = rootView;
    this.cityLocateState = cityLocateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityLocateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityLocateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_locate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityLocateLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id survives the break and can be used in the error
    // message.
    int id;
    missingId: {
      id = R.id.city_locate_state;
      TextView cityLocateState = rootView.findViewById(id);
      if (cityLocateState == null) {
        break missingId;
      }

      return new CityLocateLayoutBinding((LinearLayout) rootView, cityLocateState);
    }
    // Uses the root's Resources to turn the numeric id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
