// Stand-in for Kongzue DialogV3 (not served by the registry): common base of the dialogs.
package com.kongzue.dialog.util;

import android.app.Dialog;

/** Holds the shown framework dialog; {@link #doDismiss()} closes it. */
public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already removed together with its activity
            }
        }
    }
}
