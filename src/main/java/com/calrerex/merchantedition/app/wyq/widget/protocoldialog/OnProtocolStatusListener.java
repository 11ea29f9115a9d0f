/*
 * Callback that receives a single yes-or-no answer about the protocol terms.
 */
package com.calrerex.merchantedition.app.wyq.widget.protocoldialog;

public interface OnProtocolStatusListener {

    void onProtocolStatus(boolean isAgree);
}
