/*
 * Binds ApplyDataWaitActivity's back image and countdown text to views in its layout, with no
 * click listeners. The field is tv_jump but its view id is R.id.time, so renaming either one means
 * changing this lookup. Each lookup throws if the id is missing or the view has the wrong class.
 * unbind() nulls both fields and throws if called a second time.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class ApplyDataWaitActivity_ViewBinding implements Unbinder {
    private ApplyDataWaitActivity target;

    @UiThread
    public ApplyDataWaitActivity_ViewBinding(ApplyDataWaitActivity target) {
        // Searches the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDataWaitActivity_ViewBinding(ApplyDataWaitActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tv_jump = Utils.findRequiredViewAsType(source, R.id.time, "field 'tv_jump'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDataWaitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_jump = null;
    }
}
