// Stand-in for Kongzue DialogV3 (not served by the registry): list of menu items at the bottom of the screen.
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

/** Tapping an item closes the menu and reports the item's text and index; 取消 only closes it. */
public class BottomMenu extends BaseDialog {

    private BottomMenu() {
    }

    public static BottomMenu show(AppCompatActivity context, String[] menuTexts, OnMenuItemClickListener onMenuItemClickListener) {
        BottomMenu bottomMenu = new BottomMenu();
        if (context == null || context.isFinishing()) {
            return bottomMenu;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(menuTexts, (d, which) -> {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onClick(menuTexts[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        bottomMenu.dialog = dialog;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return bottomMenu;
    }
}
