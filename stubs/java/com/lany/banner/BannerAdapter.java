// Stand-in for the lany banner library (not served by the registry): supplies the pages of a BannerView and handles their clicks.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter<T> {
    private final List<T> mData;

    public BannerAdapter(List<T> data) {
        mData = data;
    }

    public abstract void bindImage(ImageView imageView, T item);

    public abstract void bindTitle(TextView textView, T item);

    public abstract void onItemClicked(int position, T item);

    int size() {
        return mData == null ? 0 : mData.size();
    }

    void bindImageAt(ImageView imageView, int position) {
        bindImage(imageView, mData.get(position));
    }

    void bindTitleAt(TextView textView, int position) {
        bindTitle(textView, mData.get(position));
    }

    void clickAt(int position) {
        onItemClicked(position, mData.get(position));
    }
}
