/*
 * Binds JobDetailFragment's view fields and click handling to a layout root. The constructor looks
 * up each required view by id, assigns it to the fragment's field, and routes clicks on name,
 * share, collect, chat and call to the fragment's onClick. It keeps the five clickable views so
 * that unbind can detach their listeners and clear every reference, which leaves the fragment's
 * bound fields null.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class JobDetailFragment_ViewBinding implements Unbinder {
  private JobDetailFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners; all are null
   * after unbind.
   */
  private View view2131365927;

  private View view2131362575;

  private View view2131361895;

  private View view2131361839;

  private View view2131361819;

  public JobDetailFragment_ViewBinding(final JobDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change breaks binding at once instead of failing later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.wage = Utils.findRequiredViewAsType(source, R.id.wage, "field 'wage'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // name is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131365927 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier bound click is still
    // pending, which keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131362575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'onClick'");
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onClick'");
    view2131361839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    view2131361819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.wage = null;
    target.address = null;
    target.content = null;
    target.name = null;
    target.time = null;

    view2131365927.setOnClickListener(null);
    view2131365927 = null;
    view2131362575.setOnClickListener(null);
    view2131362575 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361839.setOnClickListener(null);
    view2131361839 = null;
    view2131361819.setOnClickListener(null);
    view2131361819 = null;
  }
}
