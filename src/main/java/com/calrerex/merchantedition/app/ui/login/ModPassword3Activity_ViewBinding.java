/*
 * Butter Knife binding for ModPassword3Activity: it finds tv_jump and wires a debouncing click
 * listener on the back view to the activity's onClick. unbind clears both and may run only once.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class ModPassword3Activity_ViewBinding implements Unbinder {
  private ModPassword3Activity target;

  private View imgBackView;

  public ModPassword3Activity_ViewBinding(ModPassword3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModPassword3Activity_ViewBinding(ModPassword3Activity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks tv_jump or it is not a TextView.
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    View view;
    // The back view is bound only for its click, not stored in the activity.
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
    ModPassword3Activity target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jump = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
