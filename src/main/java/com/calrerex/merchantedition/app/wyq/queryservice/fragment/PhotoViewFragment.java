/*
 * Full-screen pager over a list of relative image paths, opened at a given index and showing
 * "n/total" above the picture. init builds a PagerAdapter that creates one ImageView per page and
 * loads ApiConfig.BASE_URL plus the path into it. A page-change listener keeps the indicator in
 * step with the pager. Tapping any picture pops the fragment.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;

import java.util.ArrayList;

/**
 * Full-screen photo viewer: swipes through the given pictures (paths relative to
 * ApiConfig.BASE_URL), opened at position, with "n/total" on top. A tap closes it.
 */
public class PhotoViewFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    TextView indicator;

    /**
     * Never null after init, because a missing argument is replaced by an empty list.
     */
    private ArrayList<String> urls;

    public static PhotoViewFragment newInstance(ArrayList<String> urls, int position) {

        Bundle args = new Bundle();
        PhotoViewFragment fragment = new PhotoViewFragment();
        args.putStringArrayList("urls", urls);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        urls = requireArguments().getStringArrayList("urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = requireArguments().getInt("position");
        // instantiateItem returns the ImageView itself as the page key, so isViewFromObject
        // compares identity, and destroyItem removes that same view.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // A new ImageView is made for every page instantiated; the pager removes it again
                // in destroyItem once it falls outside the pages the pager keeps.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> pop());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Paths are relative, so the base URL is prepended. Example: path "a.jpg" loads
                // BASE_URL + "a.jpg".
                GlideLoader.loadUrlImage(container.getContext(), ApiConfig.BASE_URL + urls.get(index), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Indexes are 0-based, so index 2 of five pictures shows "3/5".
                indicator.setText((index + 1) + "/" + urls.size());
            }
        });
        // Switches without animation. ViewPager clamps an out-of-range position into the valid
        // range.
        mViewPager.setCurrentItem(position, false);
        // Set directly because opening at index 0 does not change the current item, so
        // onPageSelected does not fire. Reading getCurrentItem also reflects any clamping.
        indicator.setText((mViewPager.getCurrentItem() + 1) + "/" + urls.size());
    }
}
