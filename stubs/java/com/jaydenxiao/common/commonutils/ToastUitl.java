// Stand-in for com.jaydenxiao.common (AndroidFire common module, not served by the registry): short toast.
package com.jaydenxiao.common.commonutils;

import android.app.Application;
import android.widget.Toast;

public class ToastUitl {

    /** Shows the text as a short toast on the application context. */
    public static void showToast(String msg) {
        Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The running process's Application, from the framework's ActivityThread. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
