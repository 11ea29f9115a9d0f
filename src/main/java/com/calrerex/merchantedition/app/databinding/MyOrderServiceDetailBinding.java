/*
 * Wraps the my_order_service_detail layout in an object that holds typed references to its root
 * LinearLayout and five child views: a RecyclerView, a RadioButton, an ActionBarCommon toolbar and
 * two TextViews. Both inflate methods end in bind, which resolves the five views in a fixed order.
 * It then either builds the binding or throws an exception naming the first view it could not
 * find.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class MyOrderServiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView irc;

  @NonNull
  public final RadioButton rbNoImage;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubmit;

  private MyOrderServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView irc, @NonNull RadioButton rbNoImage, @NonNull ActionBarCommon toolbar,
      @NonNull TextView tvState, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.irc = irc;
    this.rbNoImage = rbNoImage;
    this.toolbar = toolbar;
    this.tvState = tvState;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view's layout_ attributes have no parent to build layout parameters
   * from, so they are not applied.
   */
  @NonNull
  public static MyOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_order_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderServiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in the order irc, rb_no_image, toolbar, tv_state, tv_submit; if rb_no_image and
    // tv_submit are both missing, only rb_no_image is reported.
    missingId: {
      id = R.id.irc;
      RecyclerView irc = rootView.findViewById(R.id.irc);
      if (irc == null) {
        break missingId;
      }

      id = R.id.rb_no_image;
      RadioButton rbNoImage = rootView.findViewById(R.id.rb_no_image);
      if (rbNoImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      return new MyOrderServiceDetailBinding((LinearLayout) rootView, irc, rbNoImage, toolbar,
          tvState, tvSubmit);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact entry,
    // for example one ending in id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
