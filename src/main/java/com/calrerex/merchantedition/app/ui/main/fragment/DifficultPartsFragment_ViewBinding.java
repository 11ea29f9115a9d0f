/*
 * Finds the fragment's irc, empty_line and toolbar views in the inflated layout by id and assigns
 * them to its fields; unbind sets them back to null. findRequiredViewAsType fails if a view is
 * missing or has the wrong type.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DifficultPartsFragment_ViewBinding implements Unbinder {
  private DifficultPartsFragment target;

  public DifficultPartsFragment_ViewBinding(DifficultPartsFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
    target.empty_line = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'empty_line'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    DifficultPartsFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.empty_line = null;
    target.toolbar = null;
  }
}
