/*
 * Connects HireCompanyDetailActivity's annotated fields and click handler to the views inside a
 * given source view. The constructor finds each required view, casting it to the field's type, and
 * routes four views' clicks to the activity's onClick through debouncing listeners; unbind then
 * clears the fields and listeners. A missing view or wrong type throws during construction, naming
 * the field or method that needed it.
 */
package com.calrerex.merchantedition.app.ui.hire;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for HireCompanyDetailActivity.
 */
public class HireCompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call finds it null and throws.
   */
  private HireCompanyDetailActivity target;

  /**
   * Click-bearing views are kept here only so unbind can remove their listeners.
   */
  private View btnLikeView;

  private View sendCommentView;

  private View imgShareView;

  private View tvFeedBackView;

  public HireCompanyDetailActivity_ViewBinding(final HireCompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.commentTotal = Utils.findRequiredViewAsType(source, R.id.comment_total, "field 'commentTotal'", TextView.class);
    target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'likeTotal'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    // btn_like is both a field and a click source, so it is looked up once, cast separately and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onClick'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
    btnLikeView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, then
    // forwards the view to the activity's onClick, where AntiShake filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The send, share and feedback views have no fields; they are looked up only to attach the
    // same click routing.
    view = Utils.findRequiredView(source, R.id.send_comment, "method 'onClick'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedBack, "method 'onClick'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HireCompanyDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_view = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_address = null;
    target.commentTotal = null;
    target.likeTotal = null;
    target.etComment = null;
    target.btnLike = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.commentLayout = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
  }
}
