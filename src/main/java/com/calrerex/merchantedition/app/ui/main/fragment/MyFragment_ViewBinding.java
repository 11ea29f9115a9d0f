/*
 * Binds MyFragment's header views and its clickable entries from the layout, and undoes both on
 * unbind. The constructor assigns seven display fields by id. For each clickable entry it looks up
 * the view, keeps it in a private field and attaches a debouncing listener that calls the
 * fragment's single onClick with the clicked view, so onClick has to tell the entries apart by
 * view id. Two of them, the order entry and the open-VIP entry, are also stored on the fragment as
 * fields. unbind clears the fragment's fields, detaches every listener and drops the held views,
 * and throws if run a second time.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.calrerex.merchantedition.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife binder for MyFragment: finds the header views and routes the eleven entry clicks to onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MyFragment target;

  /**
   * Each of these private View fields keeps one clickable entry only so unbind can remove its
   * listener; the fragment never sees them.
   */
  private View layoutPersonView;

  private View tvMineOrderView;

  private View tvAccountManagerView;

  private View tvMineHomepageView;

  private View tvMineCollectView;

  private View tvSetView;

  private View tvShareAppView;

  private View tvOnlineServiceView;

  private View messageView;

  private View tvFeedbackView;

  private View tvOpenVipView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Field names do not follow the ids here, for example cir_head comes from R.id.headimg and
    // tv_content from R.id.sign; the quoted text only names the field in the exception thrown when
    // the view is missing.
    target.cir_head = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'cir_head'", CircleImageView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tv_my_name'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", RoundTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.sign, "field 'tv_content'", TextView.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'img_vip'", ImageView.class);
    target.tvVipData = Utils.findRequiredViewAsType(source, R.id.tv_vip_data, "field 'tvVipData'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", RoundTextView.class);
    // Butter Knife's debouncing listener ignores a click that comes before clicks are re-enabled
    // after the previous one, and that gate is shared by all its listeners, so a quick second tap
    // on another entry is dropped too.
    view = Utils.findRequiredView(source, R.id.layout_person, "method 'onClick'");
    layoutPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a field and a click target, so it is first found as a plain View and then
    // cast, which throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'relative_my_order' and method 'onClick'");
    target.relative_my_order = Utils.castView(view, R.id.tv_mine_order, "field 'relative_my_order'", TextView.class);
    tvMineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_manager, "method 'onClick'");
    tvAccountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_homepage, "method 'onClick'");
    tvMineHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect, "method 'onClick'");
    tvMineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onClick'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "method 'onClick'");
    tvOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the order entry: tv_open_vip gets the view as a TextView and it also takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onClick'");
    target.tv_open_vip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views from a layout that has been torn down.
    target.cir_head = null;
    target.tv_my_name = null;
    target.unreadCount = null;
    target.tv_content = null;
    target.img_vip = null;
    target.tvVipData = null;
    target.identity = null;
    target.relative_my_order = null;
    target.tv_open_vip = null;

    // Listeners are removed while the held views are still set; reaching here twice would fail on
    // the nulled fields, which the target check above prevents.
    layoutPersonView.setOnClickListener(null);
    layoutPersonView = null;
    tvMineOrderView.setOnClickListener(null);
    tvMineOrderView = null;
    tvAccountManagerView.setOnClickListener(null);
    tvAccountManagerView = null;
    tvMineHomepageView.setOnClickListener(null);
    tvMineHomepageView = null;
    tvMineCollectView.setOnClickListener(null);
    tvMineCollectView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvOnlineServiceView.setOnClickListener(null);
    tvOnlineServiceView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
