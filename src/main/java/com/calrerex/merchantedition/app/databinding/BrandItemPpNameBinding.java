/*
 * Exposes six views of the brand_item_pp_name layout as public final fields: the TextViews desc,
 * name and tvLike, the RoundImageView img, the ImageView ivLike and the LinearLayout layoutLike.
 * inflate builds the LinearLayout-rooted tree and hands it to bind. bind checks each id in turn
 * and constructs the holder only when none is missing. A failed lookup ends binding at once with a
 * NullPointerException naming that id.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;

public final class BrandItemPpNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final ImageView ivLike;

  /**
   * layoutLike is a LinearLayout looked up by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvLike;

  private BrandItemPpNameBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull RoundImageView img, @NonNull ImageView ivLike, @NonNull LinearLayout layoutLike,
      @NonNull TextView name, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.desc = desc;
    this.img = img;
    this.ivLike = ivLike;
    this.layoutLike = layoutLike;
    this.name = name;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemPpNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemPpNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_item_pp_name, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps the returned view as
    // the layout's own root, which bind casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemPpNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      // findViewById is generic, so its result is checked as RoundImageView at this assignment; a
      // view of another type under this id throws ClassCastException.
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      return new BrandItemPpNameBinding((LinearLayout) rootView, desc, img, ivLike, layoutLike,
          name, tvLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
