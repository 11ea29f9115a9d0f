/*
 * Shows the detail page for one record, identified by the id passed in the fragment arguments. It
 * fills the name, content, address, image banner and like and comment counters, and lists the
 * record's comments in pages of 10 with pull-up loading. init starts the detail request and the
 * first comment request one after the other, and nothing orders their replies. The detail reply
 * sets currentUserId, which the comment click handler compares with the logged-in user's id to
 * decide whether a reply is allowed. Posting a comment or a reply reloads page 1. Liking the
 * record or a comment changes the local model and the view only after the server reports success.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.bean.BannerModel;
import com.calrerex.merchantedition.app.bean.ClassifyItemDetailModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.decoration.HorizontalDividerItemDecoration;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnLoadMoreListener so that a pull-up on the refresh layout calls onLoadMore, which
 * asks for the next comment page.
 */
public class ClassifyMalefactorDetailFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.banner_view)
    BannerView banner_view;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_like)
    ImageView btnLike;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.comment_total)
    TextView commentTotal;
    @BindView(R.id.like_total)
    TextView likeTotal;

    @BindView(R.id.layout_comment_bottom)
    LinearLayout layoutCommentBottom;

    /**
     * Holds the reply dialog most recently built in showDialog, so that replyCJComment can close
     * it after a successful reply.
     */
    private BaseNiceDialog baseNiceDialog;
    /**
     * Null until getDetailData succeeds; the like button in onClick does nothing while it is null.
     */
    private ClassifyItemDetailModel classifyItemDetailModel;
    /**
     * Set from the detail's userId, then compared with the logged-in user's id before replying to
     * a comment is allowed.
     */
    private String currentUserId = "";//发布者用户Id

    /**
     * Record id read from the arguments; the detail request, the comment list and new comments all
     * use it.
     */
    private String cid="";
    private EvaluationAdapter mAdapter;

    /**
     * 1-based comment page; getData resets it to 1 or increments it, and a failed load-more steps
     * it back.
     */
    private int page = 1;
    /**
     * Backing list for every loaded comment page; the click handler and likeCJComment index into
     * it by adapter position.
     */
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>();



    /**
     * Stores the id under the "id" key, which init reads back.
     */
    public static ClassifyMalefactorDetailFragment newInstance(String id) {
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        ClassifyMalefactorDetailFragment fragment = new ClassifyMalefactorDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {

        // Requires arguments such as those set by newInstance; getArguments() returns null
        // otherwise and this line throws.
        cid = getArguments().getString("id");

        // The detail request starts before the list is set up; its callback only touches the
        // header views and the like button.
        getDetailData();

        //刷新设置
        mRefreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is turned off, so the list is reset only through getData(0), for example
        // after a new comment or reply.
        mRefreshLayout.setOnLoadMoreListener(this);

        // 列表初始化
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.color_F6F6F6))
                .sizeResId(R.dimen.dp_0_5)
                .build());
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Must run before getData, because the success callback of getData calls mAdapter.
        initAdapter();

        //评论列表
        getData(0);

        //监听软键盘发送
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends only for the keyboard's send action and only when the trimmed text is not
                // blank; returning false does not consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(v.getText().toString().trim()))
                    sendComment(v.getText().toString().trim());
                return false;
            }
        });
    }


    @OnClick({R.id.btn_like, R.id.send_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_like:

                if (classifyItemDetailModel == null) return;

                // Toggles the like: a likeState of 0 sends 1, and any other value sends 0.
                likeCJ(classifyItemDetailModel.getId(), classifyItemDetailModel.getLikeState() == 0 ? 1 : 0);

                break;

            case R.id.send_comment:

                // Blank input is ignored, and the text is trimmed before it is sent.
                if (!TextUtils.isEmpty(etComment.getText().toString().trim()))
                    sendComment(etComment.getText().toString().trim());
                break;
        }
    }


    /**
     * 点赞
     *
     * @param id
     * @param state
     */
    private void likeCJ(String id, int state) {
        // On error nothing changes, so the counter and the icon keep their old state. On success
        // with likesCount 5 and state 1, the count becomes 6, the label reads "赞 (6)" and the icon
        // becomes ic_ydz.
        RxHttpUtils.createApi(MainApi.class)
                .likeCJ(id, state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object response) {

                        classifyItemDetailModel.setLikeState(state);
                        if (state == 0) {
                            classifyItemDetailModel.setLikesCount(classifyItemDetailModel.getLikesCount() - 1);
                        } else {
                            classifyItemDetailModel.setLikesCount(classifyItemDetailModel.getLikesCount() + 1);
                        }
                        likeTotal.setText("赞 (" + classifyItemDetailModel.getLikesCount() + ")");

                        if (classifyItemDetailModel.getLikeState() == 0) {
                            btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            btnLike.setImageResource(R.mipmap.ic_ydz);
                        }
                        // Posted only after the server accepted the change and the local model was
                        // updated.
                        EventBusUtil.sendEvent(new Event<>(57));

                    }
                });
    }


    /**
     * 发表评论
     *
     * @param comment
     */
    private void sendComment(String comment) {

        // Dismissed in both callbacks below, unless the fragment reports itself destroyed.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");

        RxHttpUtils.createApi(MainApi.class)
                .releaseCJComment(cid, comment)
                .compose(Transformer.<Object>switchSchedulers())
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    protected void onError(String errorMsg) {

                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object response) {

                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        // Reloading from page 1 shows the new comment and updates the comment
                        // total. The input is cleared only on success, so text that failed to send
                        // stays in the field.
                        getData(0);
                        etComment.setText("");

                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void getData(final int refreshType) {
        // A refreshType of 0 restarts at page 1; any other value moves to the next page, for
        // example from 2 to 3.
        if (refreshType == 0) {
            page = 1;
        } else {
            page++;
        }

        // Asks for 10 comments per page for this record.
        RxHttpUtils.createApi(MainApi.class)
                .getCJComment(page, 10, cid)
                .compose(Transformer.<EvaluationBean>switchSchedulers())
                .subscribe(new DataObserver<EvaluationBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                        if (hasDestroy()) return;
                        // Only the indicator matching the request type is closed, marked as
                        // failed. A failed load-more steps the page back so it is asked again.
                        if (refreshType == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                            page--;
                        }
                    }

                    @Override
                    protected void onSuccess(EvaluationBean evaluationBean) {

                        if (hasDestroy()) {
                            return;
                        }

                        // Both indicators are closed, because the same callback serves a reload
                        // and a load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        // An empty first page clears the adapter. An empty later page marks the
                        // end of the list, which stops further load-more calls.
                        if (evaluationBean == null || CheckUtils.isEmpty(evaluationBean.getList())) {
                            if (refreshType == 0) {
                                mAdapter.setNewData(null);
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        } else {
                            if (refreshType == 0) {
                                // The total label changes only on page 1, and loading more pages
                                // leaves it alone.
                                commentTotal.setText("评论数 (" + evaluationBean.getTotal() + ")");//评论总数
                                // Clearing first makes a reload replace the list instead of
                                // appending to it: after pages 1 and 2 (20 items), a reload leaves
                                // 10.
                                commentListBeans.clear();
                            }
                            commentListBeans.addAll(evaluationBean.getList());
                            // The same list instance is passed each time, so adapter positions
                            // match the indices of commentListBeans used in the click handler.
                            mAdapter.setNewData(commentListBeans);
                        }
                    }
                });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter receives currentUserId as it is at this moment. Assigning the field later in
        // getDetailData does not change the argument the adapter already holds.
        mAdapter = new EvaluationAdapter(null, currentUserId);
        // The empty view is attached to the RecyclerView's parent and appears while the adapter
        // has no data.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes commentListBeans directly, which relies on the
                // adapter data being that same list.
                EvaluationBean.ListBean listBean = commentListBeans.get(position);
                switch (view.getId()) {
                    // Tapping a comment's text opens the reply dialog only for the record's
                    // publisher; anyone else gets no response here.
                    case R.id.content:
                        if (currentUserId != null && currentUserId.equals(BaseApplicationLike.getUserInfo().getId())) {

                            // A reply is refused only when state is 1 and a reply text exists. A
                            // null state, any other state, or an empty reply lets the dialog open.
                            if (listBean.getState() != null && listBean.getState().intValue() == 1 && !TextUtils.isEmpty(listBean.getReply())) {
                                ToastUtils.showShort("您已回复,不能再次回复");

                            } else {
                                showDialog(commentListBeans.get(position).getId(), commentListBeans.get(position).getNickName());
                            }

                        }

                        break;
                    // Uses the same publisher and already-replied checks as the content tap, but a
                    // non-publisher is shown a toast.
                    case R.id.reply:
                        //回复
                        if (currentUserId != null && currentUserId.equals(BaseApplicationLike.getUserInfo().getId())) {

                            if (listBean.getState() != null && listBean.getState().intValue() == 1 && !TextUtils.isEmpty(listBean.getReply())) {
                                ToastUtils.showShort("您已回复,不能再次回复");

                            } else {
                                showDialog(commentListBeans.get(position).getId(), commentListBeans.get(position).getNickName());
                            }

                        } else {
                            ToastUtils.showShort("不能回复他人的评论");
                        }
                        break;

                    // Sends the opposite of the comment's likeState together with its position, so
                    // the success callback can update that row.
                    case R.id.layout_like:
                        //点赞
                        //点赞  0:未点赞  1:已点赞
                        likeCJComment(commentListBeans.get(position).getId(), commentListBeans.get(position).getLikeState() == 0 ? 1 : 0, position);
                        break;
                }
            }
        });
    }


    /**
     * 回复评论弹框
     */
    private void showDialog(String commentId, String userName) {
        // convertView saves the dialog in baseNiceDialog for replyCJComment and puts the
        // commenter's nickname in the hint. A tap outside closes the dialog.
        NiceDialog.init()
                .setLayoutId(R.layout.layout_edittext_comment)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        baseNiceDialog = dialog;

                        final EditText content = holder.getView(R.id.content);
                        content.setHint("回复:" + userName);
                        RoundTextView submit = holder.getView(R.id.submit);
                        // The keyboard opens at once on the reply field.
                        showSoftInput(content);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String contentStr = content.getText().toString().trim();
                                // A blank reply shows a toast, and the dialog stays open.
                                if (TextUtils.isEmpty(contentStr)) {
                                    ToastUtils.showShort("请输入评论内容!");
                                    return;
                                }
                                replyCJComment(commentId, contentStr);

                            }
                        });
                    }
                })
                .setOutCancel(true)
                .setGravity(Gravity.BOTTOM)
                .show(getChildFragmentManager());
    }


    /**
     * 回复评论
     *
     * @param cId
     * @param content
     */
    private void replyCJComment(String cId, String content) {

        // Dismissed in both callbacks, as in sendComment.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");

        RxHttpUtils.createApi(MainApi.class)
                .replyCJComment(cId, content)
                .compose(Transformer.<Object>switchSchedulers())
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    protected void onError(String errorMsg) {

                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object response) {

                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        // On error the dialog stays open, so the typed reply can be sent again. On
                        // success it closes and the list reloads from page 1.
                        baseNiceDialog.dismiss();
                        getData(0);

                    }
                });
    }


    /**
     * 评论点赞
     *
     * @param commentId
     * @param state
     */
    private void likeCJComment(String commentId, int state, int position) {

        // position is captured when the comment is tapped, and onSuccess updates that index. For
        // example, likesCount 3 with state 0 becomes 2. On error nothing changes.
        RxHttpUtils.createApi(MainApi.class)
                .likeCJComment(commentId, state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object response) {

                        commentListBeans.get(position).setLikeState(state);
                        if (state == 0) {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() - 1);
                        } else {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() + 1);
                        }
                        // init turned change animations off, so this single row rebinds without a
                        // fade.
                        mAdapter.notifyItemChanged(position);

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each pull-up asks for the next page.
        getData(1);

    }


    /**
     * 获取详情
     */
    private void getDetailData() {

        // Errors are ignored, so the header stays empty and the like button does nothing until a
        // detail arrives.
        RxHttpUtils.createApi(LifeApi.class)
                .getClassifyMerchantDetail(cid)
                .compose(Transformer.<ClassifyItemDetailModel>switchSchedulers())
                .subscribe(new DataObserver<ClassifyItemDetailModel>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(ClassifyItemDetailModel result) {

                        // A null result leaves classifyItemDetailModel null, so the like button
                        // stays inactive.
                        if (result == null) return;

                        classifyItemDetailModel = result;

                        tv_content.setText(classifyItemDetailModel.getContent());
                        tv_name.setText(classifyItemDetailModel.getName());
                        tv_address.setText("地址: " + classifyItemDetailModel.getAddress());
                        // The banner is set only when the detail has at least one image.
                        setBannerData(classifyItemDetailModel.getImg());

                        // The comment click handler uses this publisher id to decide whether a
                        // reply is allowed.
                        currentUserId = classifyItemDetailModel.getUserId();

                        likeTotal.setText("赞 (" + classifyItemDetailModel.getLikesCount() + ")");
                        // Page 1 of the comment list also sets this label, so whichever reply
                        // arrives last decides the text shown.
                        commentTotal.setText("评论数 (" + classifyItemDetailModel.getCommentCount() + ")");
                        // A likeState of 0 shows ic_wdz and any other value shows ic_ydz, the same
                        // mapping that likeCJ uses.
                        if (classifyItemDetailModel.getLikeState() == 0) {
                            btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            btnLike.setImageResource(R.mipmap.ic_ydz);
                        }
                    }
                });
    }

    private void setBannerView(final List<BannerModel> bannerModel) {

        // A null or empty list leaves the banner without an adapter.
        if (bannerModel != null && bannerModel.size() > 0) {
            banner_view.setAdapter(new BannerAdapter<BannerModel>(bannerModel) {
                @Override
                public void bindImage(ImageView imageView, BannerModel bannerModel) {
                    // Each stored path is appended to ApiConfig.BASE_URL before it is loaded with
                    // rounded corners.
                    ImageLoaderUtils.displayRound(getActivity(), imageView, ApiConfig.BASE_URL + bannerModel.getImg());
                }

                @Override
                public void bindTitle(TextView tv, BannerModel bannerModel) {
                }

                @Override
                public void onItemClicked(int position, BannerModel model) {

                    // Gathers the image paths as stored, in banner order, so the clicked position
                    // picks the same image in PhotoViewFragment.
                    ArrayList<String> images = new ArrayList<>();
                    for (BannerModel banner : bannerModel) {
                        images.add(banner.getImg());
                    }
                    // Opens the photo viewer by posting an event with code 1118481 that wraps the
                    // new fragment.
                    EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(PhotoViewFragment.newInstance(images, position))));
                }
            });
        }
    }

    private void setBannerData(String[] images) {

        // Wraps each path in a BannerModel. A null or empty array skips setBannerView entirely.
        List<BannerModel> mBannerList = new ArrayList<>();

        if ((null != images) && (images.length > 0)) {
            for (String image : images) {
                BannerModel bannerModel = new BannerModel();
                bannerModel.setImg(image);
                mBannerList.add(bannerModel);
            }
            setBannerView(mBannerList);
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this fragment.
        return R.layout.classify_manufator_detail;
    }
}
