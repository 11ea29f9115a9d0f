/*
 * Connects ResgisterActivity's fields to views found under a root view. It sends clicks on five
 * views (the get-code button, the register button, the back image and both protocol links) to the
 * activity's onClick(View), which switches on the id. Each clicked view is kept in a field of its
 * own, so unbind() can remove its listener. unbind() also nulls the activity's view fields and
 * works only once.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class ResgisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second call finds null here and throws.
   */
  private ResgisterActivity target;

  private View tvGetCodeView;

  private View tvRegisterView;

  private View imgBackView;

  private View protocolYhView;

  private View protocolYsView;

  public ResgisterActivity_ViewBinding(ResgisterActivity target) {
    // All lookups then run under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ResgisterActivity_ViewBinding(ResgisterActivity target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // The get-code view both fills the tv_getCode field that the SMS base screen's countdown
    // updates and takes clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    tvGetCodeView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, on
    // top of the activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol links have no fields in the activity; only their listeners are tracked for
    // unbind().
    view = Utils.findRequiredView(source, R.id.protocol_yh, "method 'onClick'");
    protocolYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_ys, "method 'onClick'");
    protocolYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResgisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.tv_getCode = null;
    target.edit_password = null;
    target.check_agreement = null;
    target.tv_register = null;

    // Removing the listeners leaves the views without the anonymous listeners, which capture the
    // activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    protocolYhView.setOnClickListener(null);
    protocolYhView = null;
    protocolYsView.setOnClickListener(null);
    protocolYsView = null;
  }
}
