/*
 * Fills DynamicReleaseFragment's view fields from the inflated source view and hooks two views to
 * the fragment's onClick; unbind undoes both. Each findRequired lookup throws when its id is
 * missing from the layout, so the constructor must run after the layout is inflated. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.calrerex.merchantedition.app.wyq.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for DynamicReleaseFragment; taps on img_add and submit go to onClick.
 */
public class DynamicReleaseFragment_ViewBinding implements Unbinder {
  private DynamicReleaseFragment target;

  /**
   * Holds the img_add view so unbind can detach its listener, since that view is both a bound
   * field and a click source.
   */
  private View view2131363440;

  private View view2131363441;

  public DynamicReleaseFragment_ViewBinding(final DynamicReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Looked up once as a plain View, so the same instance serves both the cast to TextView and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", TextView.class);
    view2131363440 = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before it re-enables, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // submit has no field in the fragment; only the listener is bound, so this class is what keeps
    // the view.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131363441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicReleaseFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content = null;
    target.imgAdd = null;
    target.recyclerView = null;

    // The anonymous listeners hold the fragment, so detaching them stops the views from keeping it
    // reachable after unbind.
    view2131363440.setOnClickListener(null);
    view2131363440 = null;
    view2131363441.setOnClickListener(null);
    view2131363441 = null;
  }
}
