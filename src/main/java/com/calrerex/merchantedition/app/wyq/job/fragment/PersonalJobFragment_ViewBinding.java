/*
 * Connects PersonalJobFragment's header, refresh layout and list to the inflated views and sends
 * chat and call taps to its onClick. The two clickable views are kept only for unbind, which
 * clears every field and listener and may run just once.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for PersonalJobFragment: publisher header and job list; taps on chat and
 * call go to onClick.
 */
public class PersonalJobFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a finished binding.
   */
  private PersonalJobFragment target;

  private View view2131363320;

  private View view2131363321;

  public PersonalJobFragment_ViewBinding(final PersonalJobFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Chat and call have no fields in the fragment, so only the listener is attached and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.chat, "method 'onClick'");
    view2131363320 = view;
    // This listener is debounced: taps that arrive before the shared reset is posted are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    view2131363321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalJobFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.phone = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131363320.setOnClickListener(null);
    view2131363320 = null;
    view2131363321.setOnClickListener(null);
    view2131363321 = null;
  }
}
