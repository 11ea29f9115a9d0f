/*
 * Connects WJCircleFragment's refresh layout, list and badge fields to the inflated views and
 * hooks two views to the fragment's onClick through debouncing listeners. unbind nulls the fields
 * and detaches those listeners, and throws if called a second time. Every lookup throws when the
 * layout lacks its id.
 */
package com.calrerex.merchantedition.app.wyq.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for WJCircleFragment: the feed list and the unread badge; taps on msg_num and
 * release go to onClick.
 */
public class WJCircleFragment_ViewBinding implements Unbinder {
  private WJCircleFragment target;

  /**
   * Holds the msg_num view for unbind; that view is both the msgNum field and a click source.
   */
  private View view2131363400;

  private View view2131363401;

  public WJCircleFragment_ViewBinding(final WJCircleFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up once and then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.msg_num, "field 'msgNum' and method 'onClick'");
    target.msgNum = Utils.castView(view, R.id.msg_num, "field 'msgNum'", TextView.class);
    view2131363400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // release has no field in the fragment, so this class alone keeps the view, to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131363401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WJCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    // With msgNum null, WJCircleFragment.setMsgNumber only stores the count and shows it on the
    // next init.
    target.msgNum = null;

    // The anonymous listeners hold the fragment; clearing them drops that reference from the
    // views.
    view2131363400.setOnClickListener(null);
    view2131363400 = null;
    view2131363401.setOnClickListener(null);
    view2131363401 = null;
  }
}
