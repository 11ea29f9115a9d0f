package com.calrerex.merchantedition.app.wyq.queryservice.view;

/**
 * Told of every scroll change of an ObservableScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
