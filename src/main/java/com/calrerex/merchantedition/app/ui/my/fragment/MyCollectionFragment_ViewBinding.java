/*
 * Binds the collection list's views into a MyCollectionFragment and releases them again. The
 * constructor fills the fields from the inflated layout. unbind clears them once the fragment's
 * view is gone, and after that the binder is spent.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyCollectionFragment (also used by MyCollectionPartsFragment).
 */
public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  public MyCollectionFragment_ViewBinding(final MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups are required: Butter Knife throws if the layout lacks R.id.irc or
    // R.id.linear_empty, and the message names the quoted field.
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", XRecyclerView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.linear_empty = null;

  }
}
