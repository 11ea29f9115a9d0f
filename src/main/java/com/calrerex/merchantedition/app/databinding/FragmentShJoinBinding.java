/*
 * Binds the fragment_sh_join layout: a LinearLayout root, an ActionBarCommon toolbar and the
 * included rvlayout, exposed through its own LayoutRecyclerviewBinding. inflate builds the view
 * tree and calls bind. bind resolves rvlayout first, wraps it in the nested binding, then resolves
 * the toolbar. It throws with the first id it cannot find.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentShJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the rvlayout view, so the included layout's views are
   * reached through it.
   */
  @NonNull
  public final LayoutRecyclerviewBinding rvlayout;

  @NonNull
  public final ActionBarCommon toolbar;

  private FragmentShJoinBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerviewBinding rvlayout, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.rvlayout = rvlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied and the view starts
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sh_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvlayout;
      // Looked up as a plain View because only the nested binding needs its concrete children.
      View rvlayout = rootView.findViewById(id);
      if (rvlayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar is checked. If the toolbar is then missing, this
      // nested binding is dropped.
      LayoutRecyclerviewBinding binding_rvlayout = LayoutRecyclerviewBinding.bind(rvlayout);

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new FragmentShJoinBinding((LinearLayout) rootView, binding_rvlayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
