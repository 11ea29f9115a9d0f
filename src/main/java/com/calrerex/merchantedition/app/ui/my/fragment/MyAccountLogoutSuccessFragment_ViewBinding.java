/*
 * Binder for MyAccountLogoutSuccessFragment that fills only tv_ok. The fragment sets its own click
 * listener, so no view is kept here and unbind only clears the field.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyAccountLogoutSuccessFragment.
 */
public class MyAccountLogoutSuccessFragment_ViewBinding implements Unbinder {
  private MyAccountLogoutSuccessFragment target;

  public MyAccountLogoutSuccessFragment_ViewBinding(final MyAccountLogoutSuccessFragment target, View source) {
    this.target = target;

    View view;
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountLogoutSuccessFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ok = null;

  }
}
