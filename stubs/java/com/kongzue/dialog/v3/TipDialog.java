// Stand-in for Kongzue DialogV3 (not served by the registry): short tip (success/warning/error) that closes itself.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

/** Shows a sign for the type and the message; closes itself after the tip time (1500 ms unless set). */
public class TipDialog extends BaseDialog {

    public enum TYPE {
        WARNING, SUCCESS, ERROR
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::doDismiss;

    private TipDialog() {
    }

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        if (context == null || context.isFinishing()) {
            return tipDialog;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        TextView sign = new TextView(context);
        sign.setTextSize(32);
        sign.setGravity(Gravity.CENTER);
        // The sign is a coloured text character here, not the icon image the library shows for
        // each type.
        switch (type) {
            case SUCCESS:
                sign.setText("✓");
                sign.setTextColor(0xFF2E7D32);
                break;
            case ERROR:
                sign.setText("✕");
                sign.setTextColor(0xFFC62828);
                break;
            default:
                sign.setText("!");
                sign.setTextColor(0xFFEF6C00);
                break;
        }
        content.addView(sign);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(0xFF333333);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding / 2, 0, 0);
        content.addView(textView);

        AppCompatDialog dialog = new AppCompatDialog(context);
        dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> HANDLER.removeCallbacks(tipDialog.autoDismiss));
        tipDialog.dialog = dialog;
        dialog.show();
        HANDLER.postDelayed(tipDialog.autoDismiss, 1500);
        return tipDialog;
    }

    /** Closes the tip {@code time} ms from now instead. */
    public TipDialog setTipTime(int time) {
        HANDLER.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) {
            HANDLER.postDelayed(autoDismiss, time);
        }
        return this;
    }
}
