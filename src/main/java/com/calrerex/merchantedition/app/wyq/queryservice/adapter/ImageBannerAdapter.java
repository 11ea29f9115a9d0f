package com.calrerex.merchantedition.app.wyq.queryservice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.databinding.BannerImageBinding;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages for a list of image paths relative to ApiConfig.BASE_URL.
 */
public class ImageBannerAdapter extends BannerAdapter<String, ImageBannerAdapter.ImageHolder> {

    public ImageBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(BannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        GlideLoader.loadUrlImage(holder.itemView.getContext(), ApiConfig.BASE_URL + data, holder.binding.image);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final BannerImageBinding binding;

        ImageHolder(BannerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
