// Stand-in for Kongzue DialogV3 (not served by the registry): modal progress dialog with a message.
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

/**
 * One wait dialog at a time: a new show() replaces the one showing, and the static dismiss()
 * closes it (doing nothing when none is showing). Touches outside do not close it; the back key does.
 */
public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    private WaitDialog() {
    }

    public static WaitDialog show(AppCompatActivity context, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        if (context == null || context.isFinishing()) {
            return waitDialog;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        content.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 2, 0, 0);
        content.addView(textView);

        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(false);
        waitDialog.dialog = dialog;
        current = waitDialog;
        dialog.show();
        return waitDialog;
    }

    /** Closes the wait dialog that is showing, if any. */
    public static void dismiss() {
        WaitDialog waitDialog = current;
        current = null;
        if (waitDialog != null) {
            waitDialog.doDismiss();
        }
    }
}
