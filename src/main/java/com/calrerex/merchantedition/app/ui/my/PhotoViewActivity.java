/*
 * Full-screen pager over the image paths passed by newInstance. initView copies the "images" extra
 * into a local list, builds one ImageView per page on demand, and jumps to the "position" extra
 * when it lies inside the list. A counter shows the 1-based index over the total and is updated on
 * each page change.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.app.Activity;
import android.content.Intent;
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
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;

import java.util.ArrayList;

/**
 * Full-screen image viewer: swipe through the images, opened at the tapped one. A tap closes it.
 */
public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Filled once in initView and then read by the adapter and the counter. It must not change
     * after setAdapter unless the adapter is notified.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Image paths may be relative to ApiConfig.BASE_URL or full URLs.
     */
    public static void newInstance(Activity context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The list travels as an intent extra, so the viewer works on what the intent delivers
        // rather than on the caller's list object.
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("images");
        if (list != null) {
            images.addAll(list);
        }
        // A missing extra gives 0, the first page.
        int position = getIntent().getIntExtra("position", 0);
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(i);
                // A path starting with "http" is used as is, and any other path is appended to
                // ApiConfig.BASE_URL. For example, "a.jpg" becomes BASE_URL + "a.jpg".
                GlideLoader.loadUrlImage(PhotoViewActivity.this, path.startsWith("http") ? path : ApiConfig.BASE_URL + path, imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                // Pages that leave the pager's retained range are removed here and rebuilt by
                // instantiateItem when they come back.
                container.removeView((View) object);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        // An out-of-range position, such as -1 or one equal to the list size, leaves the pager on
        // page 0.
        if (position >= 0 && position < images.size()) {
            view_pager.setCurrentItem(position, false);
        }
        // Sets the counter once at start, since no page-change event fires when the pager stays on
        // page 0. With 3 images and position 1 it reads "2/3".
        showIndex(view_pager.getCurrentItem());
    }

    private void showIndex(int i) {
        // An empty list shows an empty counter rather than "1/0".
        tv_index.setText(images.isEmpty() ? "" : (i + 1) + "/" + images.size());
    }
}
