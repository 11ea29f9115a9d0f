/*
 * Binding runs the base first, then looks up the four agent texts; unbinding runs in reverse,
 * clearing its own fields first and the base last.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for ErythritolAgentDetailActivity: DifficultPartsDetailActivity's views plus the agent's.
 */
public class ErythritolAgentDetailActivity_ViewBinding extends DifficultPartsDetailActivity_ViewBinding {
  /**
   * Separate from the base binder's private target; each is nulled by its own unbind().
   */
  private ErythritolAgentDetailActivity target;

  public ErythritolAgentDetailActivity_ViewBinding(ErythritolAgentDetailActivity target, View source) {
    // Binds the base views and click listeners before the agent fields.
    super(target, source);

    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_contact_address = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tv_contact_address'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    ErythritolAgentDetailActivity target = this.target;
    // On a repeated call this check throws before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_contact_name = null;
    target.tv_contact_address = null;
    target.tv_distance = null;

    // Clears the base fields and removes the three click listeners.
    super.unbind();
  }
}
