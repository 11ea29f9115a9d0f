/*
 * Binds MainFragment's menuView to the R.id.menuView view, failing if that view is missing; unbind
 * clears the field and target and throws on a second call.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.MenuView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", MenuView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
