/*
 * Shows the user's collected contacts as rows with name, tags, address, distance and avatar, plus
 * buttons to chat with or call the contact. Tapping the more icon opens a popup that offers only
 * delete. Delete sends a request through LifeApi, and on success it hands the position and model
 * to the listener, which is left to update the list. Row positions are captured at bind time, so
 * they depend on BaseListAdapter rebinding later rows after a removal.
 */
package com.calrerex.merchantedition.app.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.CollectModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

/**
 * 我的收藏
 */

public class CollectionListAdapter extends BaseListAdapter<CollectModel> {

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Holds the popup only while it is showing, because the dismiss listener resets it to null.
     */
    private PopupWindow popupWindow;
    private RelativeLayout layout;

    public CollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final CollectModel model = mDataList.get(position);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemPerson = holder.getView(R.id.item_person);
        TextView itemExpertise = holder.getView(R.id.item_expertise);
        TextView itemAddress = holder.getView(R.id.item_address);
        TextView item_distance = holder.getView(R.id.item_distance);
        TextView text = holder.getView(R.id.text);

        ImageView itemImg_url = holder.getView(R.id.item_img_url);
        ImageView img_more = holder.getView(R.id.img_more);

        RoundTextView item_chat = holder.getView(R.id.item_chat);
        RoundTextView item_phone = holder.getView(R.id.item_phone);

        // Both buttons act on the model captured at bind time: chat opens the chat screen with the
        // user id and name, and phone places a call to the mobile number.
        item_chat.setOnClickListener(v -> ToolUtils.jumpToImActivity(mContext,model.getUserId(),model.getName()));
        item_phone.setOnClickListener(v -> ToolUtils.callPhone(mContext,model.getMobile()));

        itemName.setText(model.getName());
        // Visibility is set in both branches because views are recycled, so a row without a role
        // tag must not keep the tag of the row shown before.
        if (StringUtil.isNotEmpty(model.getRoleTag())) {
            itemPerson.setText(model.getRoleTag());
            itemPerson.setVisibility(View.VISIBLE);
        } else {
            itemPerson.setVisibility(View.GONE);
        }

        // The text view acts as a label and is shown and hidden together with the other-tag text.
        if (StringUtil.isNotEmpty(model.getOtherTag())) {
            itemExpertise.setText(model.getOtherTag());
            text.setVisibility(View.VISIBLE);
            itemExpertise.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
            itemExpertise.setVisibility(View.GONE);
        }

        itemAddress.setText(model.getAddress());
        // Distance text is set only when its string form is not exactly "0"; otherwise it is
        // cleared.
        if (!String.valueOf(model.getDistance()).equals("0")) {
            item_distance.setText(model.getDistance() + "km");
        } else {
            item_distance.setText("");
        }

        ImageLoaderUtils.displayRound(mContext, itemImg_url, 5, ApiConfig.BASE_URL + model.getAvatar());
        img_more.setOnClickListener(v -> {
            showPopupWindow(img_more, model, position);
        });
    }

    private void showPopupWindow(ImageView img_more, CollectModel model, int pos) {
        // A new layout and popup are created on every tap. The shared item_trends_text layout also
        // has top and edit entries, which are hidden here so that only delete is offered.
        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_trends_text, null);
        TextView top = layout.findViewById(R.id.item_top);
        TextView edit = layout.findViewById(R.id.item_edit);
        TextView delete = layout.findViewById(R.id.item_delete);

        popupWindow = new PopupWindow(mContext);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(img_more, 0, 0);
        top.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);

        // The popup closes as soon as the request starts, and the result arrives later in
        // deleteById's observer.
        delete.setOnClickListener(view -> {
            deleteById(model, pos);
            popupWindow.dismiss();
        });

        popupWindow.setOnDismissListener(() -> popupWindow = null);
    }

    private void deleteById(CollectModel t, int pos) {
        // Passes the item's user id and 0 to collectServer. A failure is ignored and the row
        // stays. On success mListener is called without a null check, so it must already be set.
        RxHttpUtils.createApi(LifeApi.class).collectServer(t.getUserId(), 0)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        mListener.onItemClick(pos, t);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collection;
    }

    /**
     * Receives the position and model of a row whose delete request succeeded.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CollectModel t);
    }
}
