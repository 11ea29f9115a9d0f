/*
 * Binds each company row: a rounded image from the API host plus the item's image path, then name,
 * description, area and like count, and sends taps on the chat and phone buttons to the adapter's
 * child-click listener.
 */
package com.calrerex.merchantedition.app.ui.hire.zl;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;

import java.util.List;

public class ZLAdapter extends BaseQuickAdapter<ZLDataBean, BaseViewHolder> {


    public ZLAdapter(List<ZLDataBean> data) {
        super(R.layout.item_hire_company, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ZLDataBean item) {
        ImageView mImage = helper.getView(R.id.item_img_url);

        ImageLoaderUtils.displayRound(mContext, mImage, 3, ApiConfig.BASE_URL+item.getImg());

        helper.setText(R.id.item_name, item.getCompanyName());
        helper.setText(R.id.item_introduce, item.getContent());
        helper.setText(R.id.item_address, item.getArea());
        // The count is turned into a String so it is shown as text rather than read as a string
        // resource id.
        helper.setText(R.id.tv_like, item.getLikesCount() + "");

        helper.addOnClickListener(R.id.item_chat, R.id.item_phone);

    }

}
