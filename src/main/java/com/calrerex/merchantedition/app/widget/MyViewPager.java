package com.calrerex.merchantedition.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the tabbed pages. Where its height wraps content it takes the height of the
 * current page, so a scroll view around it grows as the page loads more.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = currentPage();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View currentPage() {
        if (!(getAdapter() instanceof FragmentPagerAdapter) || getCurrentItem() >= getAdapter().getCount()) {
            return null;
        }
        View page = ((FragmentPagerAdapter) getAdapter()).getItem(getCurrentItem()).getView();
        return page != null && page.getParent() == this ? page : null;
    }
}
