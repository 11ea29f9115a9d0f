/*
 * Binds only the fragment's irc list by id, and unbind sets it back to null. The empty view is not
 * bound here because the fragment looks it up in the activity. A second unbind throws
 * IllegalStateException.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

public class ErythritolAgentFragment_ViewBinding implements Unbinder {
  private ErythritolAgentFragment target;

  public ErythritolAgentFragment_ViewBinding(ErythritolAgentFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ErythritolAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
