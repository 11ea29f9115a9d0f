package com.calrerex.merchantedition.app.wyq.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.message.model.MessageBean;

import java.util.List;

/**
 * Rows of system messages: title, time, read state, content.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.state, item.getState() == 1 ? "已读" : "未读")
                .setText(R.id.content, item.getContent());
    }
}
