/*
 * Binds the fragment_tj_category layout: a LinearLayout root holding an ImageView, a RecyclerView
 * and an ActionBarCommon toolbar. inflate builds the view tree and passes its root to bind. bind
 * looks up the three ids in order and returns an instance holding all of them, or throws naming
 * the first id it cannot find.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentTjCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The RecyclerView is only referenced here. Its adapter and layout manager must be set by the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionBarCommon toolbar;

  /**
   * The constructor is private and just stores the views, so bind is the only way to obtain an
   * instance.
   */
  private FragmentTjCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recyclerView, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.img = img;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTjCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTjCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root and its layout params
    // come from parent when one is given. parent.addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tj_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTjCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is img, recyclerView, toolbar. For example, with both img and toolbar absent, the
    // message names img, because the block exits at the first failure.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast requires a LinearLayout root, or ClassCastException is thrown.
      return new FragmentTjCategoryBinding((LinearLayout) rootView, img, recyclerView, toolbar);
    }
    // getResourceName formats the failed id as package:id/name, for example ending in
    // ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
