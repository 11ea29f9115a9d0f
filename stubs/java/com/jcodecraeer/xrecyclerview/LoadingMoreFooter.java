// Stand-in for XRecyclerView 1.x (not served by the registry): the list footer that shows loading / no-more text.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final TextView mText;
    private String mNoMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        this(context, null);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mText = new TextView(context);
        mText.setTextColor(Color.DKGRAY);
        addView(mText);
    }

    public void setNoMoreHint(String hint) {
        mNoMoreHint = hint;
    }

    void setState(int state) {
        if (state == STATE_LOADING) {
            // Only text is shown; the library's footer also shows a spinner while loading.
            mText.setText("正在加载...");
            setVisibility(VISIBLE);
        } else if (state == STATE_NOMORE) {
            mText.setText(mNoMoreHint);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
