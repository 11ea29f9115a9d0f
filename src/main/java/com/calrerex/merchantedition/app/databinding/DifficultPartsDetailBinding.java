/*
 * Holds typed references to the views of the difficult_parts_detail layout, so callers need no
 * lookups of their own. The inflate methods build the view tree and hand its root to bind. bind
 * finds the seven required child views by id and passes them, with the root, to the private
 * constructor. A caller may also call bind directly on a tree it already has. Each reference is
 * final and set once; getRoot returns the same LinearLayout every time.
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

import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class DifficultPartsDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvName;

  private DifficultPartsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull ImageView imgCollect, @NonNull ImageView imgShare,
      @NonNull ActionBarCommon toolbar, @NonNull TextView tvContent, @NonNull TextView tvFeedBack,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgCollect = imgCollect;
    this.imgShare = imgShare;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvFeedBack = tvFeedBack;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DifficultPartsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DifficultPartsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that fit it, and nothing is attached
    // here; attaching happens below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.difficult_parts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DifficultPartsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so if both img_collect and tv_name are absent, the
      // thrown message names img_collect, the earlier one.
      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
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

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedBack;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DifficultPartsDetailBinding((LinearLayout) rootView, bannerView, imgCollect,
          imgShare, toolbar, tvContent, tvFeedBack, tvName);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
