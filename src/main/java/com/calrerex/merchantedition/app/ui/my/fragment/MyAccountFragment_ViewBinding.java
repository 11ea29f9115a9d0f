/*
 * Butter Knife binder for MyAccountFragment: it fills the five view fields and routes the five
 * button clicks to one onClick. Each button view is kept in a field so that unbind can take its
 * listener off again. Construction runs once per created view, and unbind must follow exactly
 * once.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyAccountFragment.
 */
public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MyAccountFragment target;

  /**
   * The button views are kept only so that unbind can reach them; the fragment has no fields for
   * them.
   */
  private View tvGetCodeView;

  private View tvGetNewCodeView;

  private View tvUpdatePhoneView;

  private View tvUpdatePasswordView;

  private View tvCancelAccountView;

  /**
   * Each findRequired call throws if the id is missing from the layout or, for the typed lookups,
   * if the view has another type.
   */
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_new_phone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'edit_new_phone'", EditText.class);
    target.edit_new_code = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'edit_new_code'", EditText.class);
    // One local variable is reused for each button in turn.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClick'");
    tvGetCodeView = view;
    // Butter Knife's debouncing listener ignores a second click until its reset runs on the main
    // thread, so two fast taps give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "method 'onClick'");
    tvGetNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_phone, "method 'onClick'");
    tvUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_password, "method 'onClick'");
    tvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'onClick'");
    tvCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_phone = null;
    target.edit_code = null;
    target.edit_new_phone = null;
    target.edit_new_code = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvGetNewCodeView.setOnClickListener(null);
    tvGetNewCodeView = null;
    tvUpdatePhoneView.setOnClickListener(null);
    tvUpdatePhoneView = null;
    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
  }
}
