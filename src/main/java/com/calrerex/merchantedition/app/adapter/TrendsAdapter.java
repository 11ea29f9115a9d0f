/*
 * Binds each trend post into a list row showing the avatar, a shortened nickname, the text, the
 * time, a review-state badge and a three-column grid of its images, which is filled by a nested
 * adapter rebuilt on every binding. Tapping the row opens the preview screen. Tapping an image or
 * the comment link posts an event that opens a photo viewer or a comment detail page, and the link
 * on a rejected post shows the rejection message. The overflow icon opens a popup whose delete
 * action calls the delete endpoint and, on success, passes the row position and model to the
 * registered listener.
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
import com.calrerex.merchantedition.app.base.TrendsModel;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.my.HomeTrendsEditActivity;
import com.calrerex.merchantedition.app.ui.my.HomeTrendsPreviewActivity;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.CommentDetailFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendsAdapter extends BaseListAdapter<TrendsModel> {

    /**
     * Root of the popup menu, replaced by a freshly inflated layout each time showPopupWindow
     * runs.
     */
    private RelativeLayout layout;
    /**
     * Popup currently showing, or null once it is dismissed; opening another popup overwrites this
     * single reference.
     */
    private PopupWindow popupWindow;
    /**
     * Scratch list shared by every binding: it is cleared and refilled with the bound row's image
     * paths, then copied into that row's nested adapter.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Image adapter of the most recently bound row; initAdapter replaces it on each bind, so it
     * only ever refers to the last row bound.
     */
    private CommonRecycleViewAdapter<String> adapter;
    /**
     * Receives the position and model of a trend after its deletion succeeds; it is called without
     * a null check, so it must be set before any delete completes.
     */
    private OnItemClickListener mListener;

    public TrendsAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trends;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Captured as final so the row, comment and edit listeners act on the trend bound here.
        final TrendsModel model = mDataList.get(position);
        CircleImageView civHead = holder.getView(R.id.item_head);
        final ImageView img_more = holder.getView(R.id.img_more);
        ImageView imgStatus = holder.getView(R.id.item_status);
        TextView tvName = holder.getView(R.id.item_name);
        TextView tvContent = holder.getView(R.id.item_content);
        TextView tvTime = holder.getView(R.id.item_time);
        TextView tvComment = holder.getView(R.id.item_comment);
        final RecyclerView irc = holder.getView(R.id.item_irc);

        ImageLoaderUtils.displaySmallPhoto(mContext, civHead, ApiConfig.BASE_URL + model.getAvatar());
        tvContent.setText(model.getContent());
        // Names longer than ten characters are cut to ten plus an ellipsis, e.g. a 14-character
        // name shows its first 10 characters followed by "...".
        if (model.getNickname().length() > 10) {
            tvName.setText(model.getNickname().substring(0, 10) + "...");
        } else {
            tvName.setText(model.getNickname());
        }
        tvTime.setText(model.getCreateTime());

        // State 0 shows the failed-review badge and a link to the rejection reason, state 1 hides
        // the badge and shows the comment link, and any other value shows the under-review badge
        // and hides the link.
        if (model.getState() == 0) {
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setBackgroundResource(R.mipmap.icon_examine_fail);
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("查看失败原因");
        } else if (model.getState() == 1) {
            imgStatus.setVisibility(View.GONE);
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("评论");
        } else {
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setBackgroundResource(R.mipmap.icon_examineing);
            tvComment.setVisibility(View.GONE);
        }

        // A null or empty image array leaves the list empty, so the row's grid shows no
        // thumbnails.
        stringList.clear();
        if (mDataList.get(position).getImg() != null && mDataList.get(position).getImg().length > 0) {
            for (String str : mDataList.get(position).getImg()) {
                stringList.add(str);
            }
        }

        // initAdapter must run first because it replaces the adapter field; addAll then fills the
        // new instance that belongs to this row.
        initAdapter(irc, position);
        adapter.addAll(stringList);
        adapter.notifyDataSetChanged();

        // The new-task flag lets startActivity work even when mContext is not an Activity; the
        // preview receives the trend id and its state.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, HomeTrendsPreviewActivity.class);
            intent.putExtra("id", model.getId());
            intent.putExtra("state", model.getState());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mDataList at the bound position when clicked, rather than using the
                // captured model.
                showPopupWindow(img_more, mDataList.get(position), position);
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is checked again on click; for states other than 0 and 1 the link is
                // hidden and this branch does nothing.
                if (model.getState() == 0) {
                    // The cast requires mContext to be an Activity.
                    AlertDialogUtils.alertRejectMessage((Activity) mContext, model.getRejectMsg());
                } else if (model.getState() == 1) {
                    EventBusUtil.sendEvent(new Event<>(
                            1118481,
                            new StartBrotherEvent(CommentDetailFragment.newInstance(model.getId()))));
                }
            }
        });
    }

    private void initAdapter(RecyclerView recyclerView, int position) {
        // Three columns; nested scrolling is turned off so the outer list handles the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.item_trend_irc) {
            @Override
            public void convert(ViewHolderHelper holder, String model) {
                ImageView imgUrl = holder.getView(R.id.img_url);
                // Each thumbnail loads BASE_URL plus the stored relative path, with corners
                // rounded by 5.
                ImageLoaderUtils.displayRound(mContext, imgUrl, 5, ApiConfig.BASE_URL + model);
                // Opens the photo viewer with the whole image array of the trend at the captured
                // position, starting at the tapped thumbnail; tapping the third thumbnail passes
                // index 2.
                holder.setOnClickListener(R.id.item_layout, v -> {
                    EventBusUtil.sendEvent(new Event<>(
                            1118481,
                            new StartBrotherEvent(PhotoViewFragment.newInstance(
                                    new ArrayList<>(Arrays.asList(TrendsAdapter.this.mDataList.get(position).getImg())), holder.getLayoutPosition()))));
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void showPopupWindow(ImageView img_more, TrendsModel model, int position) {
        // Inflated without a parent because the popup supplies its own window.
        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_trends_text, null);
        TextView delete = layout.findViewById(R.id.item_delete);
        TextView edit = layout.findViewById(R.id.item_edit);
        TextView top = layout.findViewById(R.id.item_top);
        popupWindow = new PopupWindow(mContext);
        ColorDrawable cd = new ColorDrawable(mContext.getResources().getColor(R.color.transparent));
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(layout);
        // Anchored directly below the overflow icon with no offset.
        popupWindow.showAsDropDown(img_more, 0, 0);

        // Edit is offered only for state 0 (failed review); the top action is always hidden.
        if (model.getState() == 0) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }

        top.setVisibility(View.GONE);

        delete.setOnClickListener(view -> {
            // mContext must be an AppCompatActivity. DataObserver closes the wait dialog on
            // success and on failure.
            WaitDialog.show((AppCompatActivity) mContext, "删除中...");
            // The request runs asynchronously, so the popup closes right away while the wait
            // dialog stays up until the result arrives.
            deleteById(model, position);
            popupWindow.dismiss();
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeTrendsEditActivity.class);
                intent.putExtra("id", model.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                popupWindow.dismiss();
            }
        });

        // Drops the reference once the popup closes, so the next call builds a new one.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
        });
    }

    /**
     * Sends the delete request for the trend's id through LifeApi, with scheduling applied by
     * Transformer.switchSchedulers before subscribing.
     */
    private void deleteById(TrendsModel model, int position) {
        RxHttpUtils.createApi(LifeApi.class)
                .deleteTrend(model.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String result) {
                        WaitDialog.dismiss();
                        // position is the index captured when the row was bound, so the listener
                        // gets the index from when the popup was opened.
                        mListener.onItemClick(position, model);
                    }

                });
    }

    /**
     * Called only after a successful delete, with the trend's position and model.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TrendsModel dataModel);
    }

}
