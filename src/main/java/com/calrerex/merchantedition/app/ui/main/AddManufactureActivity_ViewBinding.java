/*
 * Binds the views of AddManufactureActivity by id into its fields and routes clicks on three views
 * (submit, add image and address) to its onClick. findRequiredView and findRequiredViewAsType look
 * up each id in the given root view and cast the result to the field type. Each click listener is
 * a DebouncingOnClickListener. unbind clears every field and listener and can run only once.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AddManufactureActivity_ViewBinding implements Unbinder {
  private AddManufactureActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View view7f0a08d5;

  private View view7f0a0efc;

  private View view7f0a129d;

  public AddManufactureActivity_ViewBinding(AddManufactureActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddManufactureActivity_ViewBinding(final AddManufactureActivity target, View source) {
    this.target = target;

    View view;
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_residentAddress = Utils.findRequiredViewAsType(source, R.id.edit_residentAddress, "field 'edit_residentAddress'", EditText.class);
    // The tv_submit view is looked up once, then both stored in the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0a129d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", RoundTextView.class);
    view7f0a08d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // relative_address gets only a click listener and no field in the activity.
    view = Utils.findRequiredView(source, R.id.relative_address, "method 'onClick'");
    view7f0a0efc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddManufactureActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_content = null;
    target.tv_count = null;
    target.edit_phone = null;
    target.edit_name = null;
    target.edit_residentAddress = null;
    target.tv_submit = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.imgAdd = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view7f0a129d.setOnClickListener(null);
    view7f0a129d = null;
    view7f0a08d5.setOnClickListener(null);
    view7f0a08d5 = null;
    view7f0a0efc.setOnClickListener(null);
    view7f0a0efc = null;
  }
}
