/*
 * Lists the user's agent posts, each with avatar, shortened nickname, content, time, a
 * review-state badge and a nested three-column grid of images. Binding fills the shared stringList
 * from the post's image array and builds a fresh grid adapter for that row's nested RecyclerView.
 * A tap on the row opens the preview screen, and the more icon opens a popup whose delete, edit
 * and top entries depend on the review state and the payment state. Delete and top run network
 * calls: a successful delete goes to the listener, and a successful price fetch opens a dialog.
 */
package com.calrerex.merchantedition.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jcodecraeer.xrecyclerview.adpter.CommonRecycleViewAdapter;
import com.jcodecraeer.xrecyclerview.adpter.ViewHolderHelper;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.PayApi;
import com.calrerex.merchantedition.app.base.TrendsModel;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.my.HomeAgentEditActivity;
import com.calrerex.merchantedition.app.ui.my.HomeAgentPreviewActivity;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 木糖代理
 */

public class ErythritolAgentAdapter extends BaseListAdapter<TrendsModel> {
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private PopupWindow popupWindow;
    private RelativeLayout layout;

    /**
     * Reassigned by initAdapter on every bind, so it refers only to the grid of the row bound
     * last. stringList is reused the same way and is refilled just before being handed to that
     * adapter.
     */
    private CommonRecycleViewAdapter<String> adapter;
    private List<String> stringList = new ArrayList<>();

    public ErythritolAgentAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final TrendsModel model = mDataList.get(position);
        CircleImageView head = holder.getView(R.id.item_head);
        ImageView img_more = holder.getView(R.id.img_more);
        ImageView status = holder.getView(R.id.item_status);
        TextView name = holder.getView(R.id.item_name);
        TextView content = holder.getView(R.id.item_content);
        TextView time = holder.getView(R.id.item_time);
        TextView itemComment = holder.getView(R.id.item_comment);
        RecyclerView mIRC = holder.getView(R.id.item_irc);

        ImageLoaderUtils.displaySmallPhoto(mContext, head, ApiConfig.BASE_URL
                + model.getAvatar());
        content.setText(model.getContent());
        // Nicknames longer than 10 characters are cut to their first 10 plus "...", so a
        // 12-character name shows 10 characters and the ellipsis.
        if (model.getNickname().length() > 10) {
            name.setText(model.getNickname().substring(0, 10) + "...");
        } else {
            name.setText(model.getNickname());
        }
        time.setText(model.getCreateTime());

        // State 0 shows the failure badge and a link to the rejection reason, state 1 shows
        // neither, and any other state shows the pending badge. Each branch sets both views
        // because rows are recycled.
        if (model.getState() == 0) {
            status.setVisibility(View.VISIBLE);
            status.setBackgroundResource(R.mipmap.icon_examine_fail);
            itemComment.setVisibility(View.VISIBLE);
            itemComment.setText("查看失败原因");
        } else if (model.getState() == 1) {
            status.setVisibility(View.GONE);
            itemComment.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setBackgroundResource(R.mipmap.icon_examineing);
            itemComment.setVisibility(View.GONE);
        }

        // Cleared first so the images of the row bound before are not carried over. A null or
        // empty image array leaves the grid empty.
        stringList.clear();
        if (mDataList.get(position).getImg() != null) {
            if (mDataList.get(position).getImg().length>0){
            String[] strings = mDataList.get(position).getImg();
            for (String string : strings) {
                stringList.add(string);
            }
            }
        }
        // initAdapter must run before addAll, because it replaces the adapter field with a new,
        // empty adapter for this row's grid.
        initAdapter(mIRC,position);
        adapter.addAll(stringList);
        adapter.notifyDataSetChanged();

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, HomeAgentPreviewActivity.class);
            intent.putExtra("id",model.getId());
            intent.putExtra("state",model.getState());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other listeners, which use the captured model, this one reads the
                // item from mDataList again at click time using the bound position.
                showPopupWindow(img_more, mDataList.get(position), position);
            }
        });

        // Only a rejected post reacts. It shows the rejection message in a dialog, which needs
        // mContext to be an Activity.
        itemComment.setOnClickListener(v -> {
            if (model.getState() == 0) {
                AlertDialogUtils.alertRejectMessage((Activity) mContext, model.getRejectMsg());
            } else if (model.getState() == 1) {
            }
        });
    }

    private void initAdapter(RecyclerView recyclerView, int pos) {
        // The inner grid has nested scrolling turned off, so scrolling is left to the outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.item_trend_irc) {
            @Override
            public void convert(ViewHolderHelper helper, String item) {
                ImageView imageView = helper.getView(R.id.img_url);
                ImageLoaderUtils.displayRound(mContext, imageView, 5, ApiConfig.BASE_URL + item);
                // A tap on an image posts an event carrying a PhotoViewFragment. The fragment is
                // built from a copy of this post's full image array and the tapped image's
                // position in the grid.
                helper.setOnClickListener(R.id.item_layout, v -> {
                    EventBusUtil.sendEvent(new Event<>(1118481,
                            new StartBrotherEvent(PhotoViewFragment.newInstance(
                                    new ArrayList<>(Arrays.asList(mDataList.get(pos).getImg())),
                                    helper.getLayoutPosition()))));
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void showPopupWindow(ImageView img_more, TrendsModel model, int pos) {
        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_trends_text, null);
        TextView delete = layout.findViewById(R.id.item_delete);
        TextView edit = layout.findViewById(R.id.item_edit);
        TextView top = layout.findViewById(R.id.item_top);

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

        // Delete stays visible in every state. Edit appears only for a rejected post, and top
        // appears only for an approved post whose payment state is 1.
        if (model.getState() == 0) {//审核失败
            edit.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
        } else if (model.getState() == 1) {//审核成功
            edit.setVisibility(View.GONE);
            if (model.getPaymentState() == 1) {//可以付费
                top.setVisibility(View.VISIBLE);
            } else {
                top.setVisibility(View.GONE);
            }
        } else {//待审核
            edit.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
        }
        // Each action shows a wait dialog, which needs mContext to be an AppCompatActivity, then
        // starts its request and closes the popup.
        top.setOnClickListener(v -> {
            WaitDialog.show((AppCompatActivity) mContext, "请稍后...");
            getTopPrice(model);
            popupWindow.dismiss();
        });

        delete.setOnClickListener(v -> {
            WaitDialog.show((AppCompatActivity) mContext, "删除中...");
            deleteById(model, pos);
            popupWindow.dismiss();
        });

        edit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HomeAgentEditActivity.class);
            intent.putExtra("id", model.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            popupWindow.dismiss();
        });

        // Clears the field once the popup goes away, so it refers only to a popup that is showing.
        popupWindow.setOnDismissListener(() -> popupWindow = null);
    }

    private void getTopPrice(TrendsModel t) {
        // Fetches the price and on success opens the top dialog with 4, the post id and the
        // returned amount. Errors are ignored.
        RxHttpUtils.createApi(PayApi.class).getDLPrice()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PayStatus>() {
                    @Override
                    protected void onSuccess(PayStatus data) {
                        AlertDialogUtils.alertTop((Activity) mContext, 4, t.getId(), data.getAmount());
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    private void deleteById(TrendsModel t, int pos) {
        // On success the position and model go to the listener, which must already be set and is
        // left to remove the row. Errors are ignored.
        RxHttpUtils.createApi(LifeApi.class).deleteAgent(t.getId())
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
        return R.layout.item_home_agent;
    }

    /**
     * Called with the position and model of a post whose deletion succeeded.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TrendsModel t);
    }

}
