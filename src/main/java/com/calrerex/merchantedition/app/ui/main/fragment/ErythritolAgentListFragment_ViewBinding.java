/*
 * Binds the fragment's list, empty view and send button to the views with those ids in the
 * inflated layout, and nulls them on unbind.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

public class ErythritolAgentListFragment_ViewBinding implements Unbinder {
  private ErythritolAgentListFragment target;

  public ErythritolAgentListFragment_ViewBinding(ErythritolAgentListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'linear_empty'", LinearLayout.class);
    target.img_send = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'img_send'", TextView.class);
  }

  @Override
  public void unbind() {
    ErythritolAgentListFragment target = this.target;
    // Unbinding twice throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.linear_empty = null;
    target.img_send = null;
  }
}
