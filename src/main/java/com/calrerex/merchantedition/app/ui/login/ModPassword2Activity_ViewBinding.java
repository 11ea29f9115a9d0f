/*
 * Butter Knife binding for ModPassword2Activity: the constructor finds the password field and next
 * button, writes them into the activity's fields, and routes clicks on the next and back views to
 * the activity's onClick through debouncing listeners. unbind may run only once; it clears the
 * fields and both listeners.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class ModPassword2Activity_ViewBinding implements Unbinder {
  private ModPassword2Activity target;

  private View tvNextView;

  private View imgBackView;

  public ModPassword2Activity_ViewBinding(ModPassword2Activity target) {
    // Uses the window's decor view as the root in which all view ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ModPassword2Activity_ViewBinding(ModPassword2Activity target, View source) {
    this.target = target;

    target.edit_newPassword = Utils.findRequiredViewAsType(source, R.id.edit_newPassword, "field 'edit_newPassword'", EditText.class);
    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout without
    // tv_next fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModPassword2Activity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_newPassword = null;
    target.tv_next = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
