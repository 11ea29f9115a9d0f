/*
 * Shows orders as rows with a state icon, nickname, address, start time and avatar. Row taps pass
 * the position and model to the listener set through setOnItemClickListener.
 */
package com.calrerex.merchantedition.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.bean.OrderModel;
import com.calrerex.merchantedition.app.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseListAdapter<OrderModel> {
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final OrderModel model = mDataList.get(position);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemTime = holder.getView(R.id.item_time);
        TextView item_address = holder.getView(R.id.item_address);
        ImageView itemState = holder.getView(R.id.item_state);
        CircleImageView cir_head = holder.getView(R.id.cir_head);

        // States 0, 1, 3 and 4 each map to an icon. Any other value sets no background, so the
        // view keeps whatever icon it had from its last bind.
        if (model.getState() == 0) {//被拒绝
            itemState.setBackgroundResource(R.mipmap.icon_order_rejected);
        } else if (model.getState() == 1) {
            itemState.setBackgroundResource(R.mipmap.icon_order_serviceing);//服务中
        } else if (model.getState() == 3) {
            itemState.setBackgroundResource(R.mipmap.icon_order_pending);//待服务
        } else if (model.getState() == 4) {
            itemState.setBackgroundResource(R.mipmap.icon_order_complete);//已完成
        }
        itemName.setText(model.getNickname());
        item_address.setText("地点：" + model.getAddress());
        itemTime.setText("时间：" + model.getStartTime());
        // The avatar loads only when a path is present. Otherwise the head view shows the
        // placeholder, not the avatar of the order this row showed before.
        if (StringUtil.isNotEmpty(model.getAvatar())) {
            ImageLoaderUtils.displaySmallPhoto(mContext, cir_head, ApiConfig.BASE_URL + model.getAvatar());
        } else {
            ImageLoaderUtils.displaySmallPhoto(mContext, cir_head, null);
        }
        // The listener is called without a null check, so it must be set before any row can be
        // tapped.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(position, model));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }

    /**
     * Receives the bound position and model of the tapped order.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, OrderModel t);
    }
}
