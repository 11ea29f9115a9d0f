// Stand-in for Kongzue DialogV3 (not served by the registry): title/message dialog with OK and optional cancel button.
package com.kongzue.dialog.v3;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * An empty cancel text hides the cancel button. A button's listener returning false (or no
 * listener) closes the dialog; returning true keeps it open. Listeners may be set after show().
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okButtonClickListener;
    private OnDialogButtonClickListener cancelButtonClickListener;

    private MessageDialog() {
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        if (context == null || context.isFinishing()) {
            return messageDialog;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        boolean hasCancel = !TextUtils.isEmpty(cancelButton);
        if (hasCancel) {
            builder.setNegativeButton(cancelButton, null);
        }
        AlertDialog dialog = builder.create();
        messageDialog.dialog = dialog;
        dialog.show();
        // Replaces the builder's auto-dismissing handlers so the listeners decide.
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(v -> {
            if (messageDialog.okButtonClickListener == null || !messageDialog.okButtonClickListener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        if (hasCancel) {
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancel.setOnClickListener(v -> {
                if (messageDialog.cancelButtonClickListener == null || !messageDialog.cancelButtonClickListener.onClick(messageDialog, v)) {
                    messageDialog.doDismiss();
                }
            });
        }
        return messageDialog;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        this.okButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener listener) {
        this.cancelButtonClickListener = listener;
        return this;
    }
}
