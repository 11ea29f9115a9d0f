/*
 * Binds IdentitySelectionActivity's back image and identity list to views in its layout, with no
 * click listeners; the activity sets its own. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. Each lookup throws if its id is missing or
 * the view has the wrong class. unbind() nulls both fields and throws if called twice.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class IdentitySelectionActivity_ViewBinding implements Unbinder {
    private IdentitySelectionActivity target;

    @UiThread
    public IdentitySelectionActivity_ViewBinding(IdentitySelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentitySelectionActivity_ViewBinding(IdentitySelectionActivity target, View source) {
        this.target = target;

        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentitySelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.irc = null;
    }
}
