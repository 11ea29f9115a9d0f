/*
 * Assigns HomePostFormActivity's nine view fields by id and wires its two click targets, the
 * add-image button and submit, to the activity's onClick. The constructor takes the base type, so
 * the same binding serves any subclass instance. Each click target is found as a View, cast into
 * its field, given a debouncing listener and kept privately so unbind can detach it. unbind clears
 * fields and listeners and throws if run twice.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import per.goweii.actionbarex.common.ActionBarCommon;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for HomePostFormActivity and its subclasses.
 */
public class HomePostFormActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; nulled by unbind to mark the bindings as cleared.
   */
  private HomePostFormActivity target;

  /**
   * Held only so unbind can remove the add-image listener; tvSubmitView below does the same for
   * submit.
   */
  private View imgAddView;

  private View tvSubmitView;

  public HomePostFormActivity_ViewBinding(final HomePostFormActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    // layout_agent is looked up as a plain View, so any view type under that id fits.
    target.layout_agent = Utils.findRequiredViewAsType(source, R.id.layout_agent, "field 'layout_agent'", View.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_area = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'edit_area'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", RoundTextView.class);
    imgAddView = view;
    // The listener forwards the clicked view to onClick, which branches on its id; Butter Knife's
    // debouncing drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePostFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layout_agent = null;
    target.edit_name = null;
    target.edit_area = null;
    target.edit_phone = null;
    target.edit_content = null;
    target.recyclerView = null;
    target.imgAdd = null;
    target.tv_submit = null;

    // Listeners are removed before the held views are dropped.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
