/*
 * Binds PeopleHomepage's toolbar, refresh layout and recycler view from the inflated root; unbind
 * clears them once.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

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
 * ButterKnife binding for PeopleHomepage.
 */
public class PeopleHomepage_ViewBinding implements Unbinder {
  private PeopleHomepage target;

  /**
   * Each lookup throws if the id is missing or has another type. No click listeners are set, so
   * unbind has none to remove.
   */
  public PeopleHomepage_ViewBinding(final PeopleHomepage target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * The target is read before it is cleared; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    PeopleHomepage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

  }
}
