/*
 * Gives typed access to the seventeen required child views of the erythritol_agent_detail layout,
 * plus its LinearLayout root. Creation runs one way: inflate creates the tree, bind searches it
 * for each id in turn, and only when every search succeeds does the private constructor copy the
 * results into public final fields. If any id is absent, bind throws before a binding object
 * exists, so a caller never sees a partly filled one. getRoot returns the stored root.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.DashedLineView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ErythritolAgentDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root; it is cast to LinearLayout, so the layout must have
   * that type at the top.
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
  public final RelativeLayout relativeTop;

  /**
   * Bound from R.id.tex2, which is a different id from R.id.text2 below, so the two fields refer
   * to different views.
   */
  @NonNull
  public final TextView tex2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvName;

  /**
   * Declared with the app's own DashedLineView type, so the element with id view in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DashedLineView view;

  private ErythritolAgentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull ImageView imgCollect, @NonNull ImageView imgShare,
      @NonNull RelativeLayout relativeTop, @NonNull TextView tex2, @NonNull TextView text,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull ActionBarCommon toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvContactAddress,
      @NonNull TextView tvContactName, @NonNull TextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvFeedBack, @NonNull TextView tvName, @NonNull DashedLineView view) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgCollect = imgCollect;
    this.imgShare = imgShare;
    this.relativeTop = relativeTop;
    this.tex2 = tex2;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvContactAddress = tvContactAddress;
    this.tvContactName = tvContactName;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvFeedBack = tvFeedBack;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErythritolAgentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErythritolAgentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches to parent itself; the later addView does so only when asked, and
    // a true flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.erythritol_agent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErythritolAgentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seventeen lookups follow in a fixed order; if tv_distance and view are both missing, the
      // break happens at tv_distance and the lookups after it never run.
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

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tex2;
      TextView tex2 = rootView.findViewById(id);
      if (tex2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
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

      id = R.id.tv_contact_address;
      TextView tvContactAddress = rootView.findViewById(id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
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

      id = R.id.view;
      DashedLineView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many of them are TextViews,
      // so swapping two would still compile but bind the wrong views.
      return new ErythritolAgentDetailBinding((LinearLayout) rootView, bannerView, imgCollect,
          imgShare, relativeTop, tex2, text, text2, text3, toolbar, tvAddress, tvContactAddress,
          tvContactName, tvContent, tvDistance, tvFeedBack, tvName, view);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message names the
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
