package com.calrerex.merchantedition.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView with a rounded colour background (same drawing as the wyq one).
 */
public class RoundTextView extends com.calrerex.merchantedition.app.wyq.widget.RoundTextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
