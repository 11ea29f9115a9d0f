/*
 * Binds UpdateTransportToolActivity's update_edt_phone, tv_ok and tv_title from a root view. It
 * also forwards clicks on tv_ok and img_back to the activity's onClick. unbind clears those fields
 * and both listeners, and a second call throws.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class UpdateTransportToolActivity_ViewBinding implements Unbinder {
  private UpdateTransportToolActivity target;

  private View imgBackView;

  private View tvOkView;

  public UpdateTransportToolActivity_ViewBinding(UpdateTransportToolActivity target) {
    // Takes the window's decor view as the root, so this must run after the activity's layout is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTransportToolActivity_ViewBinding(final UpdateTransportToolActivity target,
      View source) {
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
    // Bound as a field only. With no listener attached, unbind just nulls it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    UpdateTransportToolActivity target = this.target;
    // target is null after the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_edt_phone = null;
    target.tv_ok = null;
    target.tv_title = null;

    // Removing the listeners releases the anonymous classes that hold the activity reference.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
