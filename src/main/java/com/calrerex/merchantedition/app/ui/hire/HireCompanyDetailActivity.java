/*
 * Shows one company's detail and its paged comments, and lets the user like it, comment, reply,
 * like comments, share and send feedback. init wires the list and input, then starts the detail
 * load and the first comment page together; the detail answer fills the header and sets
 * currentUserId, which decides who may reply. Comment actions call the backend and, on success,
 * reload page one or patch one row in place. A failed call gets only the observers' shared toast.
 */
package com.calrerex.merchantedition.app.ui.hire;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.bean.DifficultDetailModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.FeedBackActivity;
import com.calrerex.merchantedition.app.ui.main.DifficultPartsDetailActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.wyq.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;
import com.calrerex.merchantedition.app.wyq.utils.ShareTools;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 租赁公司 / 施工企业 detail: images, name, description, area, likes and comments. A like toggle is
 * reported to the list through Event 66 with the new count.
 */
public class HireCompanyDetailActivity extends BaseActivity {
    @BindView(R.id.banner_view)
    BannerView banner_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.comment_total)
    TextView commentTotal;
    @BindView(R.id.like_total)
    TextView likeTotal;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;

    /**
     * Company id from the launching intent; every request uses it, and it is forwarded to the
     * feedback screen.
     */
    private String id;
    /**
     * Empty until the detail loads; the reply check compares the signed-in user with it. The
     * adapter keeps the empty value it got in init, not the later one.
     */
    private String currentUserId = "";
    /**
     * Null until the detail answer arrives; the like button ignores clicks until then.
     */
    private DifficultDetailModel detailModel;
    private EvaluationAdapter mAdapter;
    /**
     * Passed to PageUtils.loaded together with the adapter; positions from item clicks index into
     * it.
     */
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>();
    /**
     * Page of the last comment request: reset to 1 on refresh, incremented on load-more, and
     * handed to PageUtils.failed when a request fails.
     */
    private int page = 1;
    /**
     * Kept so a successful reply can close its dialog.
     */
    private BaseNiceDialog baseNiceDialog;

    @Override
    public int getContentViewResId() {
        return R.layout.hire_company_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // Pull-to-refresh is off; the layout only loads further pages, each through getData(1).
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> getData(1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with no data and the empty owner id, since the detail has not loaded
        // yet.
        mAdapter = new EvaluationAdapter(null, currentUserId);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position indexes commentListBeans directly, so the adapter's rows must stay in step
            // with that list.
            EvaluationBean.ListBean listBean = commentListBeans.get(position);
            switch (view.getId()) {
                case R.id.content:
                case R.id.reply:
                    // Only the company owner may reply: tapping content or reply opens the dialog
                    // unless the comment already has state 1 and a non-empty reply. Anyone else
                    // tapping reply gets a refusal toast; tapping content does nothing.
                    if (currentUserId != null && currentUserId.equals(BaseApplicationLike.getUserInfo().getId())) {
                        if (listBean.getState() != null && listBean.getState().intValue() == 1 && !TextUtils.isEmpty(listBean.getReply())) {
                            ToastUtils.showShort("您已回复,不能再次回复");
                        } else {
                            showDialog(listBean.getId(), listBean.getNickName());
                        }
                    } else if (view.getId() == R.id.reply) {
                        ToastUtils.showShort("不能回复他人的评论");
                    }
                    break;
                case R.id.layout_like:
                    // Toggle: a like state of 0 sends 1, any other value sends 0.
                    likeComment(listBean.getId(), listBean.getLikeState() == 0 ? 1 : 0, position);
                    break;
            }
        });
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            // Sends on the keyboard's send action when the trimmed text is non-empty; returning
            // false leaves the event to default handling too.
            if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(v.getText().toString().trim()))
                sendComment(v.getText().toString().trim());
            return false;
        });
        // Both loads start at once; which answer arrives first is not fixed.
        getDetailData();
        getData(0);
    }

    @OnClick({R.id.btn_like, R.id.send_comment, R.id.img_share, R.id.tv_feedBack})
    public void onClick(View view) {
        // A true result from AntiShake.check drops the click before any action.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_like:
                if (detailModel == null) return;
                // Same toggle rule as for comments, applied to the company like.
                like(detailModel.getLikeState() == 0 ? 1 : 0);
                break;
            case R.id.send_comment:
                if (!TextUtils.isEmpty(etComment.getText().toString().trim()))
                    sendComment(etComment.getText().toString().trim());
                break;
            case R.id.img_share:
                ShareTools.shareAPP(this, ShareTools.toastListener);
                break;
            case R.id.tv_feedBack:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    private void getDetailData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getHireDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<DifficultDetailModel>() {
                    @Override
                    protected void onSuccess(DifficultDetailModel data) {
                        // Answers after the screen is gone, or with no data, are dropped so
                        // destroyed views are not touched.
                        if (hasDestroy() || data == null) return;
                        detailModel = data;
                        // From here on the reply check uses this id.
                        currentUserId = data.getUserId();
                        tv_name.setText(data.getCompanyName());
                        tv_content.setText(data.getContent());
                        // A null area shows as an empty address rather than the text null.
                        tv_address.setText("地址: " + (data.getArea() == null ? "" : data.getArea()));
                        likeTotal.setText("赞 (" + data.getLikesCount() + ")");
                        commentTotal.setText("评论数 (" + data.getCommentCount() + ")");
                        // Icon follows the like state: 0 shows one image, any other value the
                        // other.
                        btnLike.setImageResource(data.getLikeState() == 0 ? R.mipmap.ic_wdz : R.mipmap.ic_ydz);
                        DifficultPartsDetailActivity.setBannerData(HireCompanyDetailActivity.this, banner_view, data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * state is the wanted like state, 1 to like and 0 to unlike; the screen changes only after the
     * server confirms.
     */
    private void like(int state) {
        RxHttpUtils.createApi(MainApi.class)
                .likeZulin(detailModel.getId(), state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        if (hasDestroy()) return;
                        detailModel.setLikeState(state);
                        // The local count follows the toggle without a refetch, e.g. 5 likes with
                        // state 1 becomes 6, and unliking from 5 gives 4.
                        detailModel.setLikesCount(detailModel.getLikesCount() + (state == 0 ? -1 : 1));
                        likeTotal.setText("赞 (" + detailModel.getLikesCount() + ")");
                        btnLike.setImageResource(state == 0 ? R.mipmap.ic_wdz : R.mipmap.ic_ydz);
                        // The list row reads the new count from this event.
                        EventBusUtil.sendEvent(new Event<>(66, detailModel.getLikesCount()));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void sendComment(String comment) {
        // The wait dialog stays up until CommonObserver dismisses it on success or error.
        WaitDialog.show(this, "正在提交...");
        RxHttpUtils.createApi(MainApi.class)
                .releaseZulinComment(id, comment)
                .compose(Transformer.<Object>switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (hasDestroy()) return;
                        // Reloads page one so the new comment shows, then clears the input; on
                        // error the text stays for another try.
                        getData(0);
                        etComment.setText("");
                    }
                });
    }

    private void getData(final int refreshType) {
        // refreshType 0 restarts at page 1, any other value asks for the next page; each request
        // asks for 10 comments.
        if (refreshType == 0) {
            page = 1;
        } else {
            page++;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getZulinComment(page, 10, id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<EvaluationBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // The page number kept after a failure is decided by PageUtils.failed from
                        // the refresh type and the attempted page.
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(EvaluationBean evaluationBean) {
                        if (hasDestroy()) return;
                        // A null answer passes a null list to PageUtils.loaded; the total is
                        // updated only for a first-page load for which loaded returns true.
                        if (PageUtils.loaded(mRefreshLayout, mAdapter, commentListBeans, refreshType,
                                evaluationBean == null ? null : evaluationBean.getList()) && refreshType == 0) {
                            commentTotal.setText("评论数 (" + evaluationBean.getTotal() + ")");
                        }
                    }
                });
    }

    private void showDialog(String commentId, String userName) {
        NiceDialog.init()
                .setLayoutId(R.layout.layout_edittext_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Runs when the dialog builds its view; the hint names the comment's
                        // author.
                        baseNiceDialog = dialog;
                        final EditText content = holder.getView(R.id.content);
                        content.setHint("回复:" + userName);
                        RoundTextView submit = holder.getView(R.id.submit);
                        submit.setOnClickListener(v -> {
                            String contentStr = content.getText().toString().trim();
                            // An empty reply is refused locally and no request is made.
                            if (TextUtils.isEmpty(contentStr)) {
                                ToastUtils.showShort("请输入评论内容!");
                                return;
                            }
                            replyComment(commentId, contentStr);
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    private void replyComment(String cId, String content) {
        WaitDialog.show(this, "正在提交...");
        RxHttpUtils.createApi(MainApi.class)
                .replyZulinComment(cId, content)
                .compose(Transformer.<Object>switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (hasDestroy()) return;
                        // The dialog closes only on success, so a failed reply keeps its text open
                        // for a retry.
                        baseNiceDialog.dismiss();
                        getData(0);
                    }
                });
    }

    private void likeComment(String commentId, int state, int position) {
        RxHttpUtils.createApi(MainApi.class)
                .likeZulinComment(commentId, state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (hasDestroy()) return;
                        // The row is patched in place and redrawn alone, e.g. a comment with 3
                        // likes that is liked shows 4; the position is the one captured at tap
                        // time.
                        commentListBeans.get(position).setLikeState(state);
                        commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() + (state == 0 ? -1 : 1));
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }
}
