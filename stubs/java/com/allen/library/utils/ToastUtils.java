// Stand-in for RxHttpUtils (com.allen.library, customised copy, not served by the registry): short toast.
package com.allen.library.utils;

import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {

    /** Shows the text as a short toast on the context given to RxHttpUtils.init. */
    public static void showToast(String msg) {
        Toast.makeText(RxHttpUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
