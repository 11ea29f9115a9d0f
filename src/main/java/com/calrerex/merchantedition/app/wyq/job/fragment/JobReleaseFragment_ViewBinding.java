/*
 * Connects JobReleaseFragment's fields to the views of its inflated layout and routes clicks to
 * its onClick. The constructor fills the fields and keeps the four clickable views so unbind can
 * detach their listeners. unbind nulls everything and may be called only once; after it, the
 * fragment's bound fields are null.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for JobReleaseFragment: the form fields; taps on province, city, area and
 * submit go to onClick.
 */
public class JobReleaseFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind sees null and throws.
   */
  private JobReleaseFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the next three fields.
   */
  private View view2131363300;

  private View view2131363301;

  private View view2131363302;

  private View view2131363303;

  public JobReleaseFragment_ViewBinding(final JobReleaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", EditText.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // Province, city and area are both fields and click targets. Each view is found once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.province, "field 'province' and method 'onClick'");
    target.province = Utils.castView(view, R.id.province, "field 'province'", TextView.class);
    view2131363300 = view;
    // A DebouncingOnClickListener drops further taps until its shared reset is posted on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    view2131363301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    view2131363302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // Submit has no field; it is found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131363303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobReleaseFragment target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.jobName = null;
    target.salary = null;
    target.content = null;
    target.province = null;
    target.city = null;
    target.area = null;
    target.address = null;
    target.mobile = null;

    // The listeners are removed so the views no longer reach the fragment through them.
    view2131363300.setOnClickListener(null);
    view2131363300 = null;
    view2131363301.setOnClickListener(null);
    view2131363301 = null;
    view2131363302.setOnClickListener(null);
    view2131363302 = null;
    view2131363303.setOnClickListener(null);
    view2131363303 = null;
  }
}
