/*
 * Binds each DynamicBean.ListBean to an item_dynamic row. Text fields are filled from the bean,
 * and the picture grid is either hidden or given the picture list. A tapped picture posts a
 * StartBrotherEvent that opens PhotoViewFragment. What an avatar tap does is left to whoever sets
 * the adapter's child-click listener.
 */
package com.calrerex.merchantedition.app.wyq.circle.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.model.DynamicBean;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.widget.circleimg.NineGridTestLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of dynamics (the circle feed and a person's page): avatar, name, time, content, images,
 * address, like and comment counts. A picture opens the photo viewer at that picture; the avatar
 * is a child click (R.id.img).
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.ListBean, BaseViewHolder> {

    public DynamicAdapter(List<DynamicBean.ListBean> data) {
        super(R.layout.item_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.ListBean item) {
        GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getAvatar(), helper.getView(R.id.img));
        // TextUtils.isEmpty treats a null address like an empty one, so either shows blank; a null
        // commentCount shows as 0, giving 评论数 (0).
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getContent())
                .setText(R.id.address, TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.like_total, "赞 (" + item.getLikesCount() + ")")
                .setText(R.id.comment_total, "评论数 (" + (item.getCommentCount() == null ? "0" : item.getCommentCount()) + ")");
        NineGridTestLayout gridImage = helper.getView(R.id.grid_image);
        if (CheckUtils.isEmpty(item.getImg())) {
            gridImage.setVisibility(View.GONE);
        } else {
            gridImage.setVisibility(View.VISIBLE);
            // The listener is set again on every bind because rows are reused and it must point at
            // this item's pictures; each tap copies the list and opens the viewer at the tapped
            // picture's index.
            gridImage.setListener((position, itemPosition, url, urlList, imageView) ->
                    EventBusUtil.sendEvent(new Event<>(1118481,
                            new StartBrotherEvent(PhotoViewFragment.newInstance(new ArrayList<>(item.getImg()), itemPosition)))));
            gridImage.setUrlList(item.getImg());
        }
        // Registers the avatar for child clicks; the owning screen decides what that click does.
        helper.addOnClickListener(R.id.img);
    }
}
