/*
 * Binds ClassifyListFragment's four @BindView fields to views found by id under the given root
 * view, and clears them again in unbind.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ClassifyListFragment_ViewBinding implements Unbinder {
  private ClassifyListFragment target;

  public ClassifyListFragment_ViewBinding(ClassifyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or of another type, so the
    // layout must contain all four ids.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.addText, "field 'addText'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ClassifyListFragment target = this.target;
    // unbind can succeed only once, since it nulls target; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.toolbar = null;
    target.linear_empty = null;
    target.addText = null;
  }
}
