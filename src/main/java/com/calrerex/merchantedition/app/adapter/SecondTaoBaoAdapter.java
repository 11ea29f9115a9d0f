/*
 * Binds each TrendsModel row (avatar, nickname, content, time, review-state badge and a
 * three-column grid of its image paths) and gives every row a popup menu to delete, edit or pin
 * the entry. Tapping a row starts HomeSecondTaoBaoPreviewActivity with the id, state and the
 * adapter's type. The same type also decides which price and delete endpoints the menu calls. A
 * successful delete is reported through OnItemClickListener, so the owner decides how the list
 * changes. The image list, the inner grid adapter and the popup are fields shared by all rows, and
 * each bind or menu open rebuilds them.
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
import com.calrerex.merchantedition.app.ui.my.HomeSecondTaoBaoEditActivity;
import com.calrerex.merchantedition.app.ui.my.HomeSecondTaoBaoPreviewActivity;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondTaoBaoAdapter extends BaseListAdapter<TrendsModel> {


    public SecondTaoBaoAdapter(Context context) {
        super(context);
    }

    /**
     * Passed on to the preview and edit screens. A value of 1 selects getZJPrice and deleteAll,
     * and any other value selects getPJPrice and deleteParts.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scratch list reused by every bind. It is cleared, filled with the current row's image paths,
     * and then added to that row's newly created grid adapter.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Refers to the grid adapter created by the most recent bind, because each bind replaces it
     * before filling it.
     */
    private CommonRecycleViewAdapter<String> adapter;
    private RelativeLayout layout;
    /**
     * The menu that is currently open, or null once it has been dismissed. Each tap on a row's
     * more icon creates a new one.
     */
    private PopupWindow popupWindow;


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TrendsModel trendsModel = mDataList.get(position);
        CircleImageView head_img = holder.getView(R.id.item_head);
        ImageView more_img = holder.getView(R.id.img_more);
        ImageView item_status = holder.getView(R.id.item_status);
        TextView item_name = holder.getView(R.id.item_name);
        TextView item_content = holder.getView(R.id.item_content);
        TextView item_time = holder.getView(R.id.item_time);
        TextView item_comment = holder.getView(R.id.item_comment);
        RecyclerView item_irc = holder.getView(R.id.item_irc);
        // The avatar path from the model is appended to ApiConfig.BASE_URL, the same prefix the
        // thumbnails use.
        ImageLoaderUtils.displaySmallPhoto(mContext, head_img, ApiConfig.BASE_URL + trendsModel.getAvatar());
        item_content.setText(trendsModel.getContent());
        // Names longer than 10 characters show their first 10 characters followed by "...".
        if (trendsModel.getNickname().length() > 10) {
            item_name.setText(trendsModel.getNickname().substring(0, 10) + "...");
        } else {
            item_name.setText(trendsModel.getNickname());
        }
        item_time.setText(trendsModel.getCreateTime());
        // Only state 0 shows the reason link; for state 1 the badge and link are both hidden. Any
        // other value shows the in-review badge and hides the link.
        if (trendsModel.getState() == 0) {//审核不通过
            item_status.setVisibility(View.VISIBLE);
            item_status.setBackgroundResource(R.mipmap.icon_examine_fail);
            item_comment.setVisibility(View.VISIBLE);
            item_comment.setText("查看失败原因");
        } else if (trendsModel.getState() == 1) {//审核通过
            item_status.setVisibility(View.GONE);
            item_comment.setVisibility(View.GONE);
        } else {//审核中
            item_status.setVisibility(View.VISIBLE);
            item_status.setBackgroundResource(R.mipmap.icon_examineing);
            item_comment.setVisibility(View.GONE);
        }
        // This must run on every bind, because the list is shared; without it, one row's paths
        // would pile up on the next row's grid.
        stringList.clear();//清理list图片路径
        // A null or empty image array leaves the list empty, so the row's grid gets no items.
        if (mDataList.get(position).getImg() != null && mDataList.get(position).getImg().length > 0) {
            String[] fileList = mDataList.get(position).getImg();//获取图片附件列表
            for (String path : fileList) {//遍历添加到adapter的list中，
                stringList.add(path);
            }
        }
        // A fresh grid adapter is installed before the items are added, so a recycled row never
        // shows a previous row's thumbnails.
        initAdapter(item_irc,position);
        adapter.addAll(stringList);
        adapter.notifyDataSetChanged();

        // The row's tap handler is replaced on every bind, so it always carries this row's id and
        // state.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HomeSecondTaoBaoPreviewActivity.class);
            intent.putExtra("id", trendsModel.getId());
            intent.putExtra("state", trendsModel.getState());
            intent.putExtra("type", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        // The item is read from mDataList when the icon is tapped, using the position captured at
        // bind time.
        more_img.setOnClickListener(v -> {
            showPopupWindow(more_img, mDataList.get(position),position);
        });
        item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext to Activity, so the adapter must be built with an Activity
                // context for this link to work.
                AlertDialogUtils.alertRejectMessage((Activity) mContext, trendsModel.getRejectMsg());
            }
        });

    }

    /**
     * Gives the row's RecyclerView a three-column grid with nested scrolling turned off. It then
     * installs a new adapter that loads each path from BASE_URL as a rounded image.
     */
    private void initAdapter(RecyclerView recyclerView,int position) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.item_trend_irc) {
            @Override
            public void convert(ViewHolderHelper helper, String item) {
                ImageView img_url = helper.getView(R.id.img_url);
                ImageLoaderUtils.displayRound(mContext, img_url, 5, ApiConfig.BASE_URL + item);
                helper.setOnClickListener(R.id.item_layout, v -> {
                    // A thumbnail tap sends an event carrying a PhotoViewFragment built from the
                    // row's full image array and the tapped cell's layout position. For example,
                    // tapping the third cell passes index 2.
                    EventBusUtil.sendEvent(new Event<>(1118481,
                            new StartBrotherEvent(PhotoViewFragment.newInstance(new ArrayList<>(Arrays.asList(SecondTaoBaoAdapter.this.mDataList.get(position).getImg())), helper.getLayoutPosition()))));
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the menu layout on every call and shows it directly below the more icon. Touches
     * outside it do not close it, so the actions below dismiss it.
     */
    private void showPopupWindow(ImageView moreImg, TrendsModel item, int position) {
        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_trends_text, null);
        TextView item_delete = layout.findViewById(R.id.item_delete);
        TextView item_edit = layout.findViewById(R.id.item_edit);
        TextView item_top = layout.findViewById(R.id.item_top);


        popupWindow = new PopupWindow(mContext);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);//设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(false);//触摸popuWindow外部，popuWindow不消失
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(moreImg, 0, 0);
        // Edit is shown only for state 0 and pin only for state 1, so an entry in any other state
        // offers neither.
        if (item.getState() == 0) {//审核不通过
            item_edit.setVisibility(View.VISIBLE);
            item_top.setVisibility(View.GONE);
        } else if (item.getState() == 1) {//审核通过
            item_edit.setVisibility(View.GONE);
            item_top.setVisibility(View.VISIBLE);
        } else {//审核中
            item_edit.setVisibility(View.GONE);
            item_top.setVisibility(View.GONE);
        }
        item_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts mContext to AppCompatActivity, which WaitDialog needs, so the pin and
                // delete actions require that kind of context.
                WaitDialog.show((AppCompatActivity) mContext, "请稍后...");
                getTopPrice(item);
                popupWindow.dismiss();
            }
        });
        item_delete.setOnClickListener(v -> {
            WaitDialog.show((AppCompatActivity) mContext, "删除中...");
            // The delete runs asynchronously: the popup closes at once, while the success callback
            // in deleteById dismisses the wait dialog.
            deleteById(item,position);
            popupWindow.dismiss();
        });
        item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                Intent intent = new Intent(mContext, HomeSecondTaoBaoEditActivity.class);
                intent.putExtra("id", item.getId());
                // getType() and the type field hold the same value, so the edit screen receives
                // the same type as the preview screen.
                intent.putExtra("type", getType());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Clears the reference once the menu closes, so popupWindow is non-null only while a menu
        // is showing.
        popupWindow.setOnDismissListener(() -> popupWindow = null);
    }


    /**
     * Requests the pin price from the endpoint chosen by type, with the library's scheduler
     * transformer applied. On success it opens AlertDialogUtils.alertTop with type, the item id
     * and the returned amount.
     */
    private void getTopPrice(TrendsModel item) {
        if (type == 1) {
            RxHttpUtils.createApi(PayApi.class)
                    .getZJPrice()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PayStatus>() {
                        @Override
                        protected void onSuccess(PayStatus status) {
                            AlertDialogUtils.alertTop((Activity) mContext, type, item.getId(), status.getAmount());
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });
        } else {
            RxHttpUtils.createApi(PayApi.class)
                    .getPJPrice()
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PayStatus>() {
                        @Override
                        protected void onSuccess(PayStatus status) {
                            AlertDialogUtils.alertTop((Activity) mContext, type, item.getId(), status.getAmount());
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });
        }
    }

    /**
     * 通过id删除
     */
    private void deleteById(TrendsModel item, int position) {
        // Sends the item id to deleteAll when type is 1, or to deleteParts otherwise. On success
        // it closes the wait dialog and passes the row's bound position and item to mListener, so
        // mListener must be set before any delete completes.
        if (type == 1) {
            RxHttpUtils.createApi(LifeApi.class)
                    .deleteAll(item.getId())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onSuccess(String resultData) {
                            WaitDialog.dismiss();
                            mListener.onItemClick(position, item);
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });
        } else {
            RxHttpUtils.createApi(LifeApi.class)
                    .deleteParts(item.getId())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onSuccess(String resultData) {
                            WaitDialog.dismiss();
                            mListener.onItemClick(position, item);
                        }

                        @Override
                        protected void onError(String errorMsg) {

                        }
                    });

        }
    }


    /**
     * Called only after a successful delete, never on a plain row tap.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TrendsModel item);
    }


    @Override
    public int getLayoutId() {
        // Layout inflated for every row; it must contain every id that onBindItemHolder looks up.
        return R.layout.item_trends;
    }


}
