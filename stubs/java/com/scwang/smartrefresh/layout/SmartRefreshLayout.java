// Stand-in for SmartRefreshLayout 1.x (not served by the registry): pull down to refresh, pull up or scroll to the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    /** Set by a drag inside this layout, so only a user's scroll to the end loads more. */
    private boolean mUserScrolled;
    private TextView mHeader;
    private TextView mFooter;
    private int mTouchSlop;
    private int mTriggerDistance;
    private float mDownY;
    private float mOffset;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = statusView(context, Gravity.TOP);
        mFooter = statusView(context, Gravity.BOTTOM);
    }

    private TextView statusView(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStatusViews();
    }

    private void addStatusViews() {
        if (mHeader.getParent() == null) {
            addView(mHeader);
            addView(mFooter);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addStatusViews();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /**
     * The refresh-enabled flag is ignored here, so a refresh starts even after
     * setEnableRefresh(false). SmartRefreshLayout's autoRefresh does nothing in that case.
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored: false closes the header exactly as true does.
     * SmartRefreshLayout's classic header would show a failed-refresh state instead.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            mRefreshing = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here too: a failed load-more closes the footer like a successful
     * one. SmartRefreshLayout's classic footer shows a failure text.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mLoading) {
            mLoading = false;
            reset();
        }
        return this;
    }

    /** Stops further load-more until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore(true);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData && !mRefreshing && !mLoading;
    }

    /** Starts a drag once the finger has moved past the touch slop towards an edge the content cannot scroll past. */
    private boolean startDrag(float y) {
        View content = content();
        float dy = y - mDownY;
        if (content == null) {
            return false;
        }
        if (dy > mTouchSlop && canRefresh() && !canScroll(content, -1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canLoadMore() && !canScroll(content, 1)) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0) {
            mDownY = y;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mUserScrolled = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDrag(ev.getY())) {
                    drag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release();
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void drag(float dy) {
        View content = content();
        mOffset = mDragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
        content.setTranslationY(mOffset);
        boolean reached = Math.abs(mOffset) >= mTriggerDistance;
        if (mDragDirection > 0) {
            mHeader.setVisibility(VISIBLE);
            mHeader.setTranslationY(mOffset - mTriggerDistance);
            mHeader.setText(reached ? "释放立即刷新" : "下拉可以刷新");
        } else {
            mFooter.setVisibility(VISIBLE);
            mFooter.setTranslationY(mOffset + mTriggerDistance);
            mFooter.setText(reached ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void release() {
        if (mDragDirection > 0 && mOffset >= mTriggerDistance) {
            startRefresh();
        } else if (mDragDirection < 0 && -mOffset >= mTriggerDistance) {
            startLoadMore();
        } else {
            reset();
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        mHeader.setVisibility(VISIBLE);
        mHeader.setTranslationY(0);
        mHeader.setText("正在刷新...");
        View content = content();
        if (content != null) {
            content.animate().translationY(mTriggerDistance).setDuration(150).start();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        mUserScrolled = false;
        mFooter.setVisibility(VISIBLE);
        mFooter.setTranslationY(0);
        mFooter.setText("正在加载...");
        View content = content();
        if (content != null) {
            content.animate().translationY(-mTriggerDistance).setDuration(150).start();
        }
        mLoadMoreListener.onLoadMore(this);
    }

    private void reset() {
        mOffset = 0;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(150).start();
        }
    }

    /** A user's scroll that reaches the end of the content loads the next page. */
    private void onContentScrolled() {
        View content = content();
        if (mUserScrolled && mDragDirection == 0 && canLoadMore() && content != null && isShown()
                && canScroll(content, -1) && !canScroll(content, 1)) {
            startLoadMore();
        }
    }
}
