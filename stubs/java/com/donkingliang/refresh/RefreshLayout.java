// Stand-in for donkingliang RefreshLayout (not served by the registry): pull the content down to refresh.
package com.donkingliang.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RefreshLayout extends FrameLayout {
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private final TextView mHeader;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private float mOffset;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.DKGRAY);
        mHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, Gravity.TOP));
        mHeader.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addHeader();
    }

    private void addHeader() {
        if (mHeader.getParent() == null) {
            addView(mHeader);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void autoRefresh() {
        if (!mRefreshing) {
            startRefresh();
        }
    }

    public void finishRefresh() {
        mRefreshing = false;
        mOffset = 0;
        mHeader.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(150).start();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean startDrag(float y) {
        View content = content();
        if (y - mDownY > mTouchSlop && mListener != null && !mRefreshing && content != null && !canScrollUp(content)) {
            mDragging = true;
            mDownY = y;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDrag(ev.getY())) {
                    mOffset = Math.max(0, (ev.getY() - mDownY) / 2);
                    content().setTranslationY(mOffset);
                    mHeader.setVisibility(VISIBLE);
                    mHeader.setTranslationY(mOffset - mTriggerDistance);
                    mHeader.setText(mOffset >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mTriggerDistance) {
                        startRefresh();
                    } else {
                        finishRefresh();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mHeader.setTranslationY(0);
        mHeader.setText("正在刷新...");
        View content = content();
        if (content != null) {
            content.animate().translationY(mTriggerDistance).setDuration(150).start();
        }
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
