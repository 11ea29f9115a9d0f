/*
 * Connects IdentityInfoFragment's five input and label fields to a layout, and routes taps on the
 * submit view to its onClick. The submit view is kept in view2 so unbind can take its listener off
 * again. A missing view makes Utils throw, naming the field or method in the message.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for IdentityInfoFragment.
 */
public class IdentityInfoFragment_ViewBinding implements Unbinder {
  private IdentityInfoFragment target;

  private View view2;

  public IdentityInfoFragment_ViewBinding(final IdentityInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etName = null;
    target.etCompany = null;
    target.etPhone = null;
    target.etContent = null;

    // Removing the listener stops a later tap from calling into a fragment whose fields are now
    // null.
    view2.setOnClickListener(null);
    view2 = null;
  }
}
