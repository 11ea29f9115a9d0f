/*
 * Connects IndexManufactorDetailActivity's view fields to the views found by id in a source view,
 * and routes clicks on the collect icon, the feedback link and the share button to its onClick.
 * The one-argument constructor uses the activity's decor view as the source. unbind clears the
 * seven fields and removes the three listeners; it works once, and a second call throws because
 * target is already null.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;

public class IndexManufactorDetailActivity_ViewBinding implements Unbinder {
  private IndexManufactorDetailActivity target;

  /**
   * Views that received click listeners, kept so that unbind can remove them.
   */
  private View collectView;

  private View feedBackView;

  private View shareView;

  public IndexManufactorDetailActivity_ViewBinding(IndexManufactorDetailActivity target) {
    // Searches the whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IndexManufactorDetailActivity_ViewBinding(final IndexManufactorDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The string names the field, so a missing or mistyped view can be reported by name.
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onClick'");
    target.img_collect = Utils.castView(view, R.id.img_collect, "field 'img_collect'", ImageView.class);
    collectView = view;
    // Forwards the clicked view, so onClick can switch on its id and apply its AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.layoutCommentBottom = Utils.findRequiredViewAsType(source, R.id.layout_comment_bottom, "field 'layoutCommentBottom'", LinearLayout.class);
    // tv_feedBack and img_share have no fields in the activity; their views are kept only so that
    // unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_feedBack, "method 'onClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexManufactorDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_view = null;
    target.tv_content = null;
    target.tv_address = null;
    target.tv_name = null;
    target.img_collect = null;
    target.commentLayout = null;
    target.layoutCommentBottom = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    collectView.setOnClickListener(null);
    collectView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
