// Stand-in for Sofia 1.x (not served by the registry): sets the status-bar colour, icon shade and drawing under it on the activity's window.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {
    private Sofia() {
    }

    public static Bar with(Activity activity) {
        return new WindowBar(activity.getWindow());
    }

    private static class WindowBar implements Bar {
        private final Window window;

        WindowBar(Window window) {
            this.window = window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        private void setFlag(int flag, boolean on) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        }

        @Override
        public Bar statusBarDarkFont() {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true);
            return this;
        }

        @Override
        public Bar statusBarLightFont() {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false);
            return this;
        }

        @Override
        public Bar invasionStatusBar() {
            setFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
            window.setStatusBarColor(Color.TRANSPARENT);
            return this;
        }

        @Override
        public Bar statusBarBackground(int color) {
            window.setStatusBarColor(color);
            return this;
        }
    }
}
