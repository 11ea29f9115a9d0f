package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

public class Index_PartsFragment_ViewBinding implements Unbinder {
  private Index_PartsFragment target;

  public Index_PartsFragment_ViewBinding(Index_PartsFragment target, View source) {
    this.target = target;

    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    Index_PartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
  }
}
