// Stand-in for Sofia 1.x (not served by the registry): fluent status-bar settings of one activity.
package com.yanzhenjie.sofia;

public interface Bar {
    /** Dark status-bar icons and text, for a light bar. */
    Bar statusBarDarkFont();

    /** Light status-bar icons and text, for a dark bar. */
    Bar statusBarLightFont();

    /** Lets the content draw under a transparent status bar. */
    Bar invasionStatusBar();

    Bar statusBarBackground(int color);
}
