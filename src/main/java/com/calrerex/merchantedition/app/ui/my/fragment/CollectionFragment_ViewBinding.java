/*
 * Connects `CollectionFragment` to its inflated layout: the constructor looks up the pager and tab
 * strip and routes `img_more` clicks to `onClick`. `unbind` clears the fields and the click
 * listener, and it can run only once.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.MyViewPager;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * The view is kept so that `unbind` can remove its listener.
   */
  private View imgMoreView;

  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // A missing `img_more` view fails binding at once instead of leaving a dead button.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
    // The debouncing listener drops rapid repeat taps, so the dialog does not open twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tabLayout = null;

    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
