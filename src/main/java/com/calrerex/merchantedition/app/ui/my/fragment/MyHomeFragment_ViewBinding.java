/*
 * Connects MyHomeFragment's toolbar, tab bar and pager fields to the inflated my_home views. On
 * unbind it nulls them so the fragment holds no views after its view is destroyed. A second unbind
 * throws because target is already cleared.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyHomeFragment.
 */
public class MyHomeFragment_ViewBinding implements Unbinder {
  private MyHomeFragment target;

  public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class, makes Butter Knife throw
    // with the quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;

  }
}
