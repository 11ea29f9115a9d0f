/*
 * Fills DifficultPartsDetailActivity's banner, texts, collect icon and toolbar from views under a
 * given root, and sends clicks on the collect icon, share icon and feedback text to onClick(View).
 * Only a two-argument constructor exists, so the caller must supply the root view. Subclass
 * binders call this constructor first and finish their own unbind() by calling this one, which
 * nulls these fields, removes the three listeners and refuses a second run.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for DifficultPartsDetailActivity.
 */
public class DifficultPartsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Private, so a subclass binder keeps its own reference; nulling it marks the bindings as
   * cleared.
   */
  private DifficultPartsDetailActivity target;

  private View imgCollectView;

  private View imgShareView;

  private View tvFeedBackView;

  public DifficultPartsDetailActivity_ViewBinding(final DifficultPartsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    // The collect icon is both a field, whose background showCollect() swaps, and a click source.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onClick'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share and feedback views are tracked only for their listeners.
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
    DifficultPartsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_view = null;
    target.tv_name = null;
    target.tv_content = null;
    target.img_collect = null;
    target.toolbar = null;

    // Removing the listeners drops their captured reference to the activity.
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
  }
}
