/*
 * Binds UpdatePhoneActivity's views and click handlers. The constructor looks up update_edt_phone
 * and tv_ok in the given root view and stores them on the activity. It also routes clicks on tv_ok
 * and img_back to the activity's onClick. unbind reverses all of this and can run only once.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View imgBackView;

  private View tvOkView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.update_edt_phone = Utils.findRequiredViewAsType(source, R.id.update_edt_phone, "field 'update_edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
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
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_edt_phone = null;
    target.tv_ok = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
