/*
 * Shows each image string through GlideLoader in mall_item_select_img and registers the del child
 * for the adapter's child-click callback, so removing an image is handled by the owner's listener.
 */
package com.calrerex.merchantedition.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;

import java.util.List;

public class ShowImagesAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ShowImagesAdapter(List<String> list) {
        super(R.layout.mall_item_select_img, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.img);
        GlideLoader.loadUrlImage(mContext, item, imageView);
        helper.addOnClickListener(R.id.del);
    }

}
