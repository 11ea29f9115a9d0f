/*
 * Binds each DynamicMsgBean.ListBean to an item_dynamic_msg row; no clicks are set here, since the
 * owning fragment attaches them.
 */
package com.calrerex.merchantedition.app.wyq.circle.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.circle.DynamicMsgBean;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;

import java.util.List;

/**
 * Rows of comments left on my dynamics: commenter's avatar and name, time, the comment.
 */
public class DynamicMsgAdapter extends BaseQuickAdapter<DynamicMsgBean.ListBean, BaseViewHolder> {

    public DynamicMsgAdapter(List<DynamicMsgBean.ListBean> data) {
        super(R.layout.item_dynamic_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicMsgBean.ListBean item) {
        // The avatar path is relative, so the server base URL goes in front; name, time and
        // comment are set as received.
        GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getAvatar(), helper.getView(R.id.img));
        helper.setText(R.id.name, item.getNickName())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getContent());
    }
}
