/*
 * Shows up to nine pictures in a grid of three square cells per row. setUrlList rebuilds the
 * children, prefixing each path with ApiConfig.BASE_URL and loading it through GlideLoader, and
 * hides the view when given no paths. onMeasure and onLayout size and place the children from the
 * same cell size. A tap passes the picture's index, its full URL, the whole URL list and its
 * ImageView to the listener.
 */
package com.calrerex.merchantedition.app.wyq.widget.circleimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures (server paths) in a grid of three columns; a tap reports the picture.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private final int spacing;
    /**
     * Full URLs in child order; the listener receives this same list object, which the next
     * setUrlList clears.
     */
    private final List<String> urlList = new ArrayList<>();
    private OnItemPictureClickListener listener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }

    public void setUrlList(List<String> urls) {
        urlList.clear();
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Paths after the ninth are dropped.
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            String url = ApiConfig.BASE_URL + urls.get(i);
            urlList.add(url);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemPictureClick(0, index, urlList.get(index), urlList, imageView);
                }
            });
            addView(imageView);
            GlideLoader.loadUrlImage(getContext(), url, imageView);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // E.g. width 300 px and spacing 12 px give (300 - 24) / 3 = 92 px; any remainder of the
        // integer division stays unused at the right.
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cellSize(width);
        // Ceiling division: 4 pictures give (4 + 2) / 3 = 2 rows, and no pictures give 0.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 92 px with 12 px spacing give 196 px.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child 4 lands in column 1, row 1, which is 104 px right of and below the padding
            // with 92 px cells.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
