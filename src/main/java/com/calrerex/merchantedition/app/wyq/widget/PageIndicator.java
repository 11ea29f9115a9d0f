/*
 * Forwards only the two constructors to the banner library's CircleIndicator, so all drawing and
 * behaviour are inherited unchanged.
 */
package com.calrerex.merchantedition.app.wyq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.indicator.CircleIndicator;

/**
 * The dots under the banners.
 */
public class PageIndicator extends CircleIndicator {

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
