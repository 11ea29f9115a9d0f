/*
 * Binds the agent_detail layout, which combines a banner, a refreshable scroll area, two lists,
 * like and comment counters, collect and share icons, name and content labels, a toolbar and an
 * included comment bar. inflate produces the view tree and hands its root to bind. bind finds each
 * required view by id in a fixed order, wraps the included bar in its own LayoutCommentBinding,
 * and passes all twenty-one results to the private constructor. A missing view stops the lookups
 * and raises a NullPointerException that names its id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class AgentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * Unlike the other fields, this is a nested binding rather than a View; the included bar's views
   * are reached through that binding's own members.
   */
  @NonNull
  public final LayoutCommentBinding btmLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgShare;

  /**
   * irc and recyclerView are separate RecyclerView instances found under different ids, so an
   * adapter set on one does not affect the other.
   */
  @NonNull
  public final RecyclerView irc;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final TextView likeTotal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout relativeTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePoint;

  /**
   * Receives the nested comment binding already built, so constructing this object triggers no
   * further lookups.
   */
  private AgentDetailBinding(@NonNull LinearLayout rootView, @NonNull BannerView bannerView,
      @NonNull LayoutCommentBinding btmLayout, @NonNull LinearLayout commentLayout,
      @NonNull TextView commentTotal, @NonNull ImageView imgCollect, @NonNull ImageView imgShare,
      @NonNull RecyclerView irc, @NonNull ImageView ivLike, @NonNull LinearLayout layoutLike,
      @NonNull TextView likeTotal, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout relativeTop,
      @NonNull NestedScrollView scrollView, @NonNull TextView text2, @NonNull ActionBarCommon toolbar,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvNamePoint) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btmLayout = btmLayout;
    this.commentLayout = commentLayout;
    this.commentTotal = commentTotal;
    this.imgCollect = imgCollect;
    this.imgShare = imgShare;
    this.irc = irc;
    this.ivLike = ivLike;
    this.layoutLike = layoutLike;
    this.likeTotal = likeTotal;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.scrollView = scrollView;
    this.text2 = text2;
    this.toolbar = toolbar;
    this.tvCompanyName = tvCompanyName;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvNamePoint = tvNamePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument overload is the only caller that passes null here. With a real parent, the
   * root gets that parent's layout params even though it is not attached.
   */
  @NonNull
  public static AgentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind receives the layout's own root. A true
    // attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.agent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out with id still set to the failing resource. For example, if
    // comment_total is missing, id is R.id.comment_total and none of the later ids are searched.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btm_layout;
      // Looked up as a plain View because the id marks an included layout, and only its presence
      // is checked here.
      View btmLayout = rootView.findViewById(id);
      if (btmLayout == null) {
        break missingId;
      }
      // Whatever LayoutCommentBinding.bind does with the included views happens at this point,
      // before comment_layout and the later ids are searched. id still holds R.id.btm_layout while
      // it runs.
      LayoutCommentBinding binding_btmLayout = LayoutCommentBinding.bind(btmLayout);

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

      id = R.id.irc;
      RecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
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

      id = R.id.like_total;
      TextView likeTotal = rootView.findViewById(id);
      if (likeTotal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_top;
      ConstraintLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_point;
      TextView tvNamePoint = rootView.findViewById(id);
      if (tvNamePoint == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups find a view. The cast to LinearLayout fails with
      // a ClassCastException if the layout's top element is another type.
      return new AgentDetailBinding((LinearLayout) rootView, bannerView, binding_btmLayout,
          commentLayout, commentTotal, imgCollect, imgShare, irc, ivLike, layoutLike, likeTotal,
          recyclerView, refreshLayout, relativeTop, scrollView, text2, toolbar, tvCompanyName,
          tvContent, tvLike, tvName, tvNamePoint);
    }
    // Converts the failing id to its resource name for the exception message; reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
