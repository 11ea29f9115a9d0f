/*
 * Gives callers typed, non-null handles to the four TextViews of the brand_item_lb_data_title
 * layout, which has a LinearLayout root. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by id and builds the holder only if every lookup succeeds;
 * otherwise it throws, naming the first id it could not find.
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

public final class BrandItemLbDataTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tTv1;

  @NonNull
  public final TextView tTv2;

  @NonNull
  public final TextView tTv3;

  @NonNull
  public final TextView tTv4;

  private BrandItemLbDataTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tTv1,
      @NonNull TextView tTv2, @NonNull TextView tTv3, @NonNull TextView tTv4) {
    this.rootView = rootView;
    this.tTv1 = tTv1;
    this.tTv2 = tTv2;
    this.tTv3 = tTv3;
    this.tTv4 = tTv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemLbDataTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemLbDataTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent, while
    // a given parent can still supply layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.brand_item_lb_data_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemLbDataTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first id not found. If t_tv3 is
    // absent, t_tv4 is never searched and the message names t_tv3.
    missingId: {
      id = R.id.t_tv1;
      TextView tTv1 = rootView.findViewById(id);
      if (tTv1 == null) {
        break missingId;
      }

      id = R.id.t_tv2;
      TextView tTv2 = rootView.findViewById(id);
      if (tTv2 == null) {
        break missingId;
      }

      id = R.id.t_tv3;
      TextView tTv3 = rootView.findViewById(id);
      if (tTv3 == null) {
        break missingId;
      }

      id = R.id.t_tv4;
      TextView tTv4 = rootView.findViewById(id);
      if (tTv4 == null) {
        break missingId;
      }

      return new BrandItemLbDataTitleBinding((LinearLayout) rootView, tTv1, tTv2, tTv3, tTv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
