/*
 * Binds the classify_manufator_detail layout, twelve views under a LinearLayout root: a
 * BannerView, a ConstraintLayout held as relativeTop, a LinearLayout commentLayout, two
 * ImageViews, six TextViews and an ActionBarCommon toolbar. Callers obtain the holder from inflate
 * or bind and then read the public final fields directly. bind resolves the ids one by one in
 * alphabetical field order and constructs the holder only when all twelve are found; otherwise it
 * throws a NullPointerException with the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ClassifyManufatorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView likeTotal;

  /**
   * Held as a ConstraintLayout, the type the lookup of relative_top is checked against, not a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout relativeTop;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private ClassifyManufatorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentTotal, @NonNull ImageView imgCollect, @NonNull ImageView imgShare,
      @NonNull TextView likeTotal, @NonNull ConstraintLayout relativeTop,
      @NonNull ActionBarCommon toolbar, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.commentLayout = commentLayout;
    this.commentTotal = commentTotal;
    this.imgCollect = imgCollect;
    this.imgShare = imgShare;
    this.likeTotal = likeTotal;
    this.relativeTop = relativeTop;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyManufatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyManufatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own LinearLayout; attachment,
    // when requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.classify_manufator_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyManufatorDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path after the block can name whichever of
    // the twelve ids failed.
    int id;
    missingId: {
      id = R.id.banner_view;
      // The generic findViewById result is checked as a BannerView here, so a view of another
      // class under banner_view throws ClassCastException.
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_total;
      TextView commentTotal = rootView.findViewById(id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.like_total;
      TextView likeTotal = rootView.findViewById(id);
      if (likeTotal == null) {
        break missingId;
      }

      id = R.id.relative_top;
      ConstraintLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // With twelve lookups, the check order decides the message: if tv_address and tv_name are
      // both absent, the error names tv_address because the block exits before reaching tv_name.
      return new ClassifyManufatorDetailBinding((LinearLayout) rootView, bannerView, commentLayout,
          commentTotal, imgCollect, imgShare, likeTotal, relativeTop, toolbar, tvAddress, tvContent,
          tvDistance, tvName);
    }
    // The message is the fixed prefix followed by the package:id/name string, for example ending
    // in id/tv_address in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
