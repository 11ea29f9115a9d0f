/*
 * Binder for MyAccountUpdatePasswordNextFragment that fills toolbar, edit_password and tv_next.
 * tv_next gets no listener here because the fragment sets its own in init. unbind clears the three
 * fields once and throws on any later call.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyAccountUpdatePasswordNextFragment.
 */
public class MyAccountUpdatePasswordNextFragment_ViewBinding implements Unbinder {
  private MyAccountUpdatePasswordNextFragment target;

  public MyAccountUpdatePasswordNextFragment_ViewBinding(final MyAccountUpdatePasswordNextFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountUpdatePasswordNextFragment target = this.target;
    // Throws on a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit_password = null;
    target.tv_next = null;

  }
}
