/*
 * Binds MySettingsFragment's toolbar and version text and routes taps on tv_logout to its onClick.
 * unbind clears the fields, detaches the click listener and forgets the logout view. It can run
 * only once.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MySettingsFragment.
 */
public class MySettingsFragment_ViewBinding implements Unbinder {
  private MySettingsFragment target;

  /**
   * Kept so unbind can remove the click listener; the target has no field for this view.
   */
  private View tvLogoutView;

  public MySettingsFragment_ViewBinding(final MySettingsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_version = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
