/*
 * Connects FeedBackActivity's view fields to the views found by id in a source view, and routes
 * clicks on submit, add-image and back to its single onClick, which switches on the view id. The
 * one-argument constructor uses the activity's decor view as the source. unbind clears those
 * fields and removes the three click listeners; it works once, and a second call throws because
 * target is already null.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Views that received click listeners, kept so that unbind can remove them.
   */
  private View tvSubmitView;

  private View imgAddView;

  private View imgBackView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the whole window, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field, so a missing or mistyped view can be reported by name.
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // Forwards the clicked view itself, so onClick can tell submit apart from the other buttons by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.qus_title = Utils.findRequiredViewAsType(source, R.id.qus_title, "field 'qus_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", RoundTextView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field in the activity; its view is kept only so that unbind can remove the
    // listener.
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
    FeedBackActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_content = null;
    target.tv_count = null;
    target.edit_phone = null;
    target.tv_submit = null;
    target.tv_title = null;
    target.qus_title = null;
    target.recyclerView = null;
    target.imgAdd = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
