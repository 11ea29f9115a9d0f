package com.calrerex.merchantedition.app.wyq.queryservice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;

import java.util.List;

/**
 * Comment rows: avatar, name, time, content, like count, and the publisher's reply when there is
 * one. The "回复" control is shown only where a publisher is given (a dynamic's comments); the
 * screen decides who may use it. Child clicks: layout_like, content, reply; long click: content.
 */
public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.ListBean, BaseViewHolder> {
    private String publisherUserId;

    public EvaluationAdapter(List<EvaluationBean.ListBean> data, String publisherUserId) {
        super(R.layout.item_evaluation, data);
        this.publisherUserId = publisherUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.ListBean item) {
        GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getAvatar(), helper.getView(R.id.avatar));
        helper.setText(R.id.name, item.getNickName())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getContent())
                .setText(R.id.tv_like, String.valueOf(item.getLikesCount()));
        ((ImageView) helper.getView(R.id.iv_like)).setImageResource(item.getLikeState() == 1 ? R.mipmap.ic_ydz : R.mipmap.ic_wdz);
        if (TextUtils.isEmpty(item.getReply())) {
            helper.getView(R.id.reply_content).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.reply_content, "回复: " + item.getReply());
            helper.getView(R.id.reply_content).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.reply).setVisibility(TextUtils.isEmpty(publisherUserId) ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.layout_like, R.id.content, R.id.reply);
        helper.addOnLongClickListener(R.id.content);
    }
}
