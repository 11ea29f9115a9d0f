/*
 * Wraps the my_order_rejected_detail layout in an object that holds typed references to its root
 * LinearLayout, an ActionBarCommon toolbar and two TextViews. Both inflate methods end in bind,
 * and bind can also be called on a view tree inflated elsewhere. bind looks up each required view
 * once and throws if any is absent, so a binding that is returned never holds a null view.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public final class MyOrderRejectedDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts the given root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvRejectContent;

  @NonNull
  public final TextView tvState;

  private MyOrderRejectedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCommon toolbar, @NonNull TextView tvRejectContent, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvRejectContent = tvRejectContent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderRejectedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static MyOrderRejectedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root get layout parameters built
    // from parent, while attaching stays under the check below.
    View root = inflater.inflate(R.layout.my_order_rejected_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderRejectedDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reject_content;
      TextView tvRejectContent = rootView.findViewById(R.id.tv_reject_content);
      if (tvRejectContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      return new MyOrderRejectedDetailBinding((LinearLayout) rootView, toolbar, tvRejectContent,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
