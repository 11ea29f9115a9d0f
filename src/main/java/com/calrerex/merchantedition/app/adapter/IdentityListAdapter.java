/*
 * Shows a list of selectable roles, each with an image, a name and a check icon. Row taps are
 * forwarded to the listener.
 */
package com.calrerex.merchantedition.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.bean.IdentityModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 角色身份列表
 */
public class IdentityListAdapter extends BaseListAdapter<IdentityModel> {
    private OnItemClickListener mListener;
    /**
     * Defaults to 0, so the first row shows as checked until another position is set.
     * setSelectPosition sends no notification, so callers must refresh the list themselves.
     */
    private int selectPosition;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public IdentityListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final IdentityModel model = mDataList.get(position);
        CircleImageView itemImg = holder.getView(R.id.img_url);
        ImageView itemSelect = holder.getView(R.id.img_select);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemContent = holder.getView(R.id.item_content);

        // getImage() is used as a drawable resource id, not as a URL.
        itemImg.setBackgroundResource(model.getImage());
        if (getSelectPosition() == position) {
            itemSelect.setBackgroundResource(R.mipmap.icon_identity_check);
        } else {
            itemSelect.setBackgroundResource(R.mipmap.icon_uncheck);
        }
        itemName.setText(model.getName());

        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position, model);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_identity;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IdentityModel t);
    }
}
