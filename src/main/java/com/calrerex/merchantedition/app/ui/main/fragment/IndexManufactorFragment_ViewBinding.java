/*
 * Assigns IndexManufactorFragment's list, empty-panel and empty-text views by id from the inflated
 * layout and clears them on unbind. Each lookup throws if the id is missing or the view has
 * another type, and unbind may be called only once.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for IndexManufactorFragment.
 */
public class IndexManufactorFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private IndexManufactorFragment target;

  public IndexManufactorFragment_ViewBinding(final IndexManufactorFragment target, View source) {
    this.target = target;

    View view;
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexManufactorFragment target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.irc = null;
    target.linear_empty = null;
    target.tv_empty = null;

  }
}
