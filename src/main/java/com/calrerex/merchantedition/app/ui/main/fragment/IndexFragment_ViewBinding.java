/*
 * The constructor assigns fifteen view fields of IndexFragment and attaches a
 * DebouncingOnClickListener that forwards to target.onClick to each of eleven clickable views. It
 * keeps each clickable view in a field of its own so unbind can detach its listener later. unbind
 * nulls every fragment field, removes those eleven listeners and can run only once.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.jmw.mylibrary.StickyScrollView;
import com.calrerex.merchantedition.app.widget.MyViewPager;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.donkingliang.refresh.RefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for IndexFragment: finds the home views (index_fragment and its two included sections) and routes the entry clicks to onClick.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Each click view is stored here only so unbind can remove its listener. Views with a field but
   * no click handler need no entry.
   */
  private View tvCityView;

  private View imgDownView;

  private View imgMessageView;

  private View imgShareView;

  private View imgShcxView;

  private View tvClassifyView;

  private View imgSendView;

  private View tvMoreView;

  private View relativeDifficultView;

  private View itemChatView;

  private View itemPhoneView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // These views have a field but no click. findRequiredViewAsType throws if the id is missing
    // from the layout or the view is of another class.
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", RoundTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", StickyScrollView.class);
    target.img_difficult = Utils.findRequiredViewAsType(source, R.id.img_difficult, "field 'img_difficult'", ImageView.class);
    target.tv_difficult_name = Utils.findRequiredViewAsType(source, R.id.tv_difficult_name, "field 'tv_difficult_name'", TextView.class);
    target.tv_difficult_detail = Utils.findRequiredViewAsType(source, R.id.tv_difficult_detail, "field 'tv_difficult_detail'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that follows another one too closely.
    // All eleven handlers go to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_down has a click but no field, so it is only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.img_down, "method 'onClick'");
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    imgMessageView = view;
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
    view = Utils.findRequiredView(source, R.id.img_shcx, "method 'onClick'");
    imgShcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_classify is typed as RoundTextView. castView throws if the layout view is not that class.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'onClick'");
    target.tv_classify = Utils.castView(view, R.id.tv_classify, "field 'tv_classify'", RoundTextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_send is bound even though init may hide it. Its listener stays attached while the view
    // is gone.
    view = Utils.findRequiredView(source, R.id.img_send, "field 'img_send' and method 'onClick'");
    target.img_send = Utils.castView(view, R.id.img_send, "field 'img_send'", TextView.class);
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The teaser container is the detail click target, and init and getDifficultInfo also use it
    // to show or hide the block.
    view = Utils.findRequiredView(source, R.id.relative_difficult, "field 'relative_difficult' and method 'onClick'");
    target.relative_difficult = Utils.castView(view, R.id.relative_difficult, "field 'relative_difficult'", RelativeLayout.class);
    relativeDifficultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_chat, "field 'item_chat' and method 'onClick'");
    target.item_chat = Utils.castView(view, R.id.item_chat, "field 'item_chat'", RoundTextView.class);
    itemChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_phone, "field 'item_phone' and method 'onClick'");
    target.item_phone = Utils.castView(view, R.id.item_phone, "field 'item_phone'", RoundTextView.class);
    itemPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field is set to null. IndexFragment.showMsg checks unreadCount for null for
    // this reason.
    target.banner_view = null;
    target.tv_city = null;
    target.tv_classify = null;
    target.unreadCount = null;
    target.img_send = null;
    target.refreshLayout = null;
    target.scrollLayout = null;
    target.img_difficult = null;
    target.tv_difficult_name = null;
    target.tv_difficult_detail = null;
    target.item_chat = null;
    target.item_phone = null;
    target.relative_difficult = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listeners stops the views from calling onClick on a fragment whose bindings
    // are gone.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgShcxView.setOnClickListener(null);
    imgShcxView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    relativeDifficultView.setOnClickListener(null);
    relativeDifficultView = null;
    itemChatView.setOnClickListener(null);
    itemChatView = null;
    // This is the last of the eleven click views. A new click id needs its own field, a block in
    // the constructor and a detach line here.
    itemPhoneView.setOnClickListener(null);
    itemPhoneView = null;
  }
}
