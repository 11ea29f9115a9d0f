/*
 * Binds ClassifyFragment's two fields to views in its layout with Butter Knife. The constructor
 * assigns irc and toolbar and fails if either view is missing or of the wrong type. unbind sets
 * both fields back to null and can run only once.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for ClassifyFragment.
 */
public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the requested class, so
    // a layout change surfaces at bind time.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.toolbar = null;

  }
}
