/*
 * Binds OpenVipFragment's toolbar and price text and routes pay-button taps to onClick. tvPayView
 * is kept only so unbind can remove its listener. unbind then nulls the fragment fields and throws
 * if it runs a second time.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.view.View;
import android.widget.TextView;

import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for OpenVipFragment.
 */
public class OpenVipFragment_ViewBinding implements Unbinder {
  private OpenVipFragment target;

  private View tvPayView;

  public OpenVipFragment_ViewBinding(final OpenVipFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    // The listener is debounced, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPrice = null;

    // Detaching the listener lets the view drop its reference to the fragment.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
