/*
 * Shows one post's detail, fetched by the cid argument, with a paged comment list below it. The
 * viewer can like the post and comment on it, and the post's author can also reply to and delete
 * comments; likes on individual comments are sent from the list. init reads cid and calls
 * getDynamicContent. Only after that request succeeds are listBean set, the adapter built and the
 * first page loaded, so code reading listBean or mAdapter depends on that order. Writes go through
 * sendComment, replyComment, like, likeComment and deleteComment, which reload the list or patch
 * local counts; post-level changes also post an event with code 52 or 53 carrying the new count.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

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
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.decoration.HorizontalDividerItemDecoration;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.LikeComment;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.model.CommentModel;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.calrerex.merchantedition.app.wyq.widget.circleimg.NineGridTestLayout;
import com.calrerex.merchantedition.app.wyq.widget.circleimg.OnItemPictureClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Registered as its own refresh and load-more listener, so pull-to-refresh and scrolling to the
 * end of mRefreshLayout both go through getData.
 */
public class CommentDetailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Bottom bar holding the inline comment input; getDynamicContent hides it when the viewer is
     * the post's author.
     */
    @BindView(R.id.layout_comment_bottom)
    LinearLayout layoutCommentBottom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.addfriend)
    ImageView addfriend;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.role_tag)
    RoundTextView role_tag;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.grid_image)
    NineGridTestLayout gridImage;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.comment)
    EditText comment;
    @BindView(R.id.comment_total)
    TextView commentTotal;
    /**
     * Inline input. Both its keyboard send action and the send_comment button submit its trimmed
     * text as a comment on the post.
     */
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.layout_like)
    LinearLayout layoutLike;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.like_total)
    TextView likeTotal;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.bg_comment)
    LinearLayout bgComment;

    /**
     * Author id of the post, copied from the detail response; the avatar click opens
     * PeopleHomepage with it, so it is null until the detail has loaded.
     */
    private String userID;

    /**
     * One-based number of the last requested comment page. It is reset to 1 on refresh,
     * incremented before each load-more and decremented again if that load fails.
     */
    private int page = 1;

    /**
     * Stays null until the detail request succeeds, and getData drops a page's results while it is
     * null.
     */
    private EvaluationAdapter mAdapter;

    /**
     * Backing list handed to the adapter. Click callbacks index into it by adapter position, so it
     * must hold the same items in the same order as the adapter.
     */
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>();

    /**
     * The most recently built input dialog, captured in convertView so that replyComment can close
     * it on success.
     */
    private BaseNiceDialog baseNiceDialog;

    /**
     * Post detail. It is null until getDynamicContent succeeds, and sendComment, like and
     * initAdapter read from it.
     */
    private CommentModel listBean;

    /**
     * Post id read from the arguments; it keys both the detail request and every comment page
     * request.
     */
    private String cid;

    /**
     * Puts cid in the arguments Bundle so init can read it back with requireArguments, and the
     * value is kept when the system re-creates the fragment.
     */
    public static CommentDetailFragment newInstance(String cid) {

        Bundle args = new Bundle();
        CommentDetailFragment fragment = new CommentDetailFragment();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        bgComment.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        cid = requireArguments().getString("cid");
        layoutLike.setVisibility(View.GONE);
        layoutComment.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.color_F6F6F6))
                .sizeResId(R.dimen.dp_0_5).build());
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The detail is requested first. The first comment page is only requested from its success
        // callback, because the adapter needs the post author's id.
        getDynamicContent();
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard's send action with non-blank text submits. Returning false
                // leaves the action unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(view.getText().toString().trim())) {
                    sendComment(view.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    /**
     * refreshType 0 reloads from page 1 and replaces the list; any other value appends the next
     * page. Pages hold 10 comments. For example, after two load-mores page is 3 and the request
     * covers comments 21 to 30.
     */
    private void getData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            page++;
        }
        RxHttpUtils.createApi(MainApi.class).getComment(
                page, 10, cid
        ).compose(Transformer.switchSchedulers()).subscribe(new DataObserver<EvaluationBean>() {
            @Override
            protected void onError(String errorMsg) {
                // Responses that arrive after the fragment is destroyed return early, so no
                // released views are touched.
                if (hasDestroy()) return;
                if (refreshType == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    // The failed page is asked for again by the next load-more.
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            protected void onSuccess(EvaluationBean data) {
                if (hasDestroy()) return;
                // Both the refresh and the load-more indicators are stopped whatever refreshType
                // was, so one success path serves both kinds of load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // If the detail has not loaded yet the page is discarded, even though page has
                // already moved on.
                if (mAdapter == null) return;
                if (data != null && !CheckUtils.isEmpty(data.getList())) {
                    if (refreshType == 0) {
                        // The comment total shown in the header is only updated from refresh
                        // responses; load-more pages leave it as it is.
                        commentTotal.setText("评论数 (" + data.getTotal() + ")");
                        commentListBeans.clear();
                    }
                    commentListBeans.addAll(data.getList());
                    // The same list object is passed every time, so after each page the adapter
                    // shows the whole accumulated list.
                    mAdapter.setNewData(commentListBeans);
                } else {
                    // An empty or null page on refresh clears the list and the total and shows the
                    // empty view. On load-more it marks the end of the data.
                    if (refreshType == 0) {
                        commentTotal.setText("评论数 (0)");
                        commentListBeans.clear();
                        mAdapter.setNewData(null);
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(0);
    }

    /**
     * Posts a top-level comment on the post. On success it reloads page 1, clears the inline input
     * and increments the comment count, which listBean stores as a string. For example "4" becomes
     * 5 in the event and "5" in listBean, and event code 53 carries the new count.
     */
    private void sendComment(String content) {
        // CommonObserver dismisses the wait dialog before either callback, even once the fragment is gone.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        RxHttpUtils.createApi(MainApi.class).releaseComment(
                listBean.getId(), content
        ).compose(Transformer.switchSchedulers()).
                subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                        getData(0);
                        etComment.setText("");
                        final LikeComment likeComment = new LikeComment();
                        likeComment.setCount(Integer.valueOf(listBean.getCommentCount()) + 1);
                        listBean.setCommentCount(String.valueOf(likeComment.getCount()));
                        EventBusUtil.sendEvent(new Event<>(53, likeComment));
                    }
                });
    }

    /**
     * 回复评论
     *
     * @param commentId
     * @param content
     */
    private void replyComment(String commentId, String content) {
        // Only reached from the reply dialog. On success it closes that dialog, reloads page 1 and
        // hides the keyboard; on failure only the wait dialog goes away.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        RxHttpUtils.createApi(MainApi.class).replyComment(
                commentId, content
        ).compose(Transformer.switchSchedulers()).
                subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                        // baseNiceDialog was set in showDialog's convertView, which runs before
                        // the submit button that leads here can be tapped.
                        baseNiceDialog.dismiss();
                        getData(0);
                        // A new thread posts hideSoftInput back to the UI thread, so the keyboard
                        // is hidden only after this callback has returned.
                        new Thread() {
                            @Override
                            public void run() {
                                _mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideSoftInput();
                                    }
                                });
                            }
                        }.start();

                    }
                });
    }

    /**
     * Shows a bottom input dialog. With isReply, submitting calls replyComment using id as the
     * comment id; otherwise it calls sendComment on the post and id is ignored. Tapping outside
     * the dialog cancels it.
     */
    private void showDialog(final String id, final boolean isReply, final String replyName) {
        NiceDialog.init().setLayoutId(R.layout.layout_edittext_comment).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                baseNiceDialog = dialog;
                final EditText content = holder.getView(R.id.content);
                if (isReply) {
                    content.setHint("回复:" + replyName);
                }
                final RoundTextView submitButton = holder.getView(R.id.submit);
                // The keyboard is opened for the dialog's input as soon as the view is built.
                showSoftInput(content);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = content.getText().toString().trim();
                        // Blank or whitespace-only text is rejected with a toast, and the dialog
                        // stays open.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtils.showShort("请输入评论内容!");
                            return;
                        }
                        if (isReply) {
                            replyComment(id, text);
                        } else {
                            sendComment(text);
                        }
                    }
                });
            }
        }).setOutCancel(true).setGravity(Gravity.BOTTOM).show(getFragmentManager());
    }

    @OnClick({R.id.img, R.id.send_comment, R.id.btn_like})
    public void onClick(View view) {
        // One handler for the three bound views, dispatched on the clicked view's id.
        switch (view.getId()) {
            case R.id.send_comment:
                if (!TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    sendComment(etComment.getText().toString().trim());
                }
                break;
            case R.id.btn_like:
                // A like tapped before the detail has loaded does nothing.
                if (listBean == null) return;
                // Toggle rule: a likeState of 0 sends 1 to like, and any other value sends 0 to
                // unlike.
                like(listBean.getLikeState() == 0 ? 1 : 0);
                break;
            case R.id.img:
                // 1118481: open the given fragment
                EventBusUtil.sendEvent(new Event<StartBrotherEvent>(1118481
                        , new StartBrotherEvent(PeopleHomepage.newInstance(userID))));
                break;
        }
    }

    /**
     * Built only once listBean is set, because the adapter takes the post author's id. The empty
     * view is attached to the RecyclerView's parent.
     */
    private void initAdapter() {
        mAdapter = new EvaluationAdapter(null, listBean.getUserId());
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final BaseQuickAdapter adapter, final View view, final int position) {

                // Only the post's author gets the delete menu. For everyone else the long-press is
                // still consumed by returning true.
                if (listBean.getUserId() != null && listBean.getUserId().equals(BaseApplicationLike.getUserInfo().getId())) {
                    BottomMenu.show((AppCompatActivity) _mActivity, new String[]{"删除评论"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // position was captured at the long-press, but the comment is looked
                            // up only when the menu item is chosen.
                            deleteComment(commentListBeans.get(position).getId());
                        }
                    });
                }

                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                EvaluationBean.ListBean commentBean = commentListBeans.get(position);

                switch (view.getId()) {
                    case R.id.layout_like:
                        // 点赞
                        likeComment(commentListBeans.get(position).getId(), commentListBeans.get(position).getLikeState() == 0 ? 1 : 0, position);
                        break;
                    case R.id.content:
                        // 评论
                        if (listBean.getUserId() != null && listBean.getUserId().equals(BaseApplicationLike.getUserInfo().getId())) {
                            if (commentBean.getState() != null && commentBean.getState() == 1 && !TextUtils.isEmpty(commentBean.getReply())) {
                                ToastUtils.showShort("您已回复,不能再次回复");
                            } else {
                                showDialog(commentListBeans.get(position).getId(), true, commentListBeans.get(position).getNickName());
                            }
                        }
                        break;
                    case R.id.reply:
                        // 回复
                        if (listBean.getUserId() != null && listBean.getUserId().equals(BaseApplicationLike.getUserInfo().getId())) {
                            if (commentBean.getState() != null && commentBean.getState() == 1 && !TextUtils.isEmpty(commentBean.getReply())) {
                                ToastUtils.showShort("您已回复,不能再次回复");
                            } else {
                                showDialog(commentListBeans.get(position).getId(), true, commentListBeans.get(position).getNickName());
                            }
                        } else {
                            ToastUtils.showShort("不能回复他人的评论");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 删除回复
     *
     * @param commentId
     */
    private void deleteComment(String commentId) {
        // On success it shows a toast and reloads page 1 so the deleted comment leaves the list;
        // failures show nothing.
        RxHttpUtils.createApi(MainApi.class).deleteComment(
                commentId
        ).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.showShort("已删除!");
                        getData(0);
                    }
                });
    }

    /**
     * 获取动态详情
     */
    public void getDynamicContent() {
        // Loads the post detail that the rest of the screen depends on. A null result shows a
        // toast and pops the fragment. Otherwise it stores listBean, builds the adapter, records
        // userID and requests the comments, then fills the header views.
        RxHttpUtils.createApi(MainApi.class).getDynamicContent(
                cid
        ).compose(Transformer.switchSchedulers()).
                subscribe(new DataObserver<CommentModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommentModel data) {
                        if (hasDestroy()) return;
                        if (data == null) {
                            ToastUtils.showShort("获取信息失败,请重试!");
                            pop();
                            return;
                        }
                        listBean = data;
                        initAdapter();
                        userID = data.getUserId();
                        getData(0);
                        // The post's author cannot comment from the bottom bar; every other viewer
                        // sees it.
                        if (listBean.getUserId().equals(BaseApplicationLike.getUserInfo().getId())) {
                            layoutCommentBottom.setVisibility(View.GONE);
                        } else {
                            layoutCommentBottom.setVisibility(View.VISIBLE);
                        }

                        // likeState 0 shows the not-liked icon, and any other value shows the
                        // liked icon.
                        if (listBean.getLikeState() == 0) {
                            btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            btnLike.setImageResource(R.mipmap.ic_ydz);
                        }
                        // The avatar is a relative path, appended to ApiConfig.BASE_URL.
                        GlideLoader.loadUrlImage(getActivity(), ApiConfig.BASE_URL + data.getAvatar(), img);
                        name.setText(data.getNickname());
                        content.setText(data.getContent());
                        time.setText(data.getCreateTime());
                        likeTotal.setText("赞 (" + data.getLikesCount() + ")");
                        commentTotal.setText("评论数 (" + data.getCommentCount() + ")");
                        // When the address is present it gets a separator so it reads before the
                        // time. When it is empty the view keeps its layout text.
                        if(!TextUtils.isEmpty(data.getAddress()))
                            address.setText(data.getAddress() + " · ");

                        if (!CheckUtils.isEmpty(data.getImg())) {
                            // Tapping a picture opens PhotoViewFragment over the whole image list
                            // at the tapped index. The cast requires getImg to return an ArrayList
                            // at runtime.
                            gridImage.setListener(new OnItemPictureClickListener() {
                                @Override
                                public void onItemPictureClick(int position, int itemPosition, String url, List<String> urlList, ImageView imageView) {
                                    EventBusUtil.sendEvent(new Event<StartBrotherEvent>(1118481
                                            , new StartBrotherEvent(PhotoViewFragment.newInstance((ArrayList<String>) data.getImg(), itemPosition))));
                                }
                            });

                            gridImage.setUrlList(data.getImg());
                        } else {
                            // With no images the grid is hidden rather than filled with an empty
                            // list.
                            gridImage.setVisibility(View.GONE);
                        }

                        if (TextUtils.isEmpty(data.getRole())) {
                            role_tag.setVisibility(View.GONE);
                        } else {
                            role_tag.setText(data.getRole());
                            role_tag.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * 点赞/取消点 赞
     *
     * @param state
     */
    private void like(final int state) {
        // state 1 likes the post and 0 unlikes it. On success the count is changed by one locally
        // instead of being fetched again. For example, 7 likes with state 0 shows 赞 (6); the new
        // count and state then go out in event 52. Errors leave the view unchanged.
        RxHttpUtils.createApi(MainApi.class).like(
                listBean.getId(),
                state
        ).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        if (state == 0) {
                            // The label is computed from the count before the update, and listBean
                            // is then set to the same value, so the two stay equal.
                            likeTotal.setText("赞 (" + (listBean.getLikesCount() - 1) + ")");
                            btnLike.setImageResource(R.mipmap.ic_wdz);
                            listBean.setLikesCount(listBean.getLikesCount() - 1);
                        } else {
                            likeTotal.setText("赞 (" + (listBean.getLikesCount() + 1) + ")");
                            btnLike.setImageResource(R.mipmap.ic_ydz);
                            listBean.setLikesCount(listBean.getLikesCount() + 1);

                        }
                        listBean.setLikeState(state);
                        LikeComment likeComment = new LikeComment();
                        likeComment.setCount(listBean.getLikesCount());
                        likeComment.setState(listBean.getLikeState());
                        EventBusUtil.sendEvent(new Event<>(52, likeComment));
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * 评论点赞
     *
     * @param state
     */
    private void likeComment(String commentId, final int state, final int position) {
        // Updates the comment at position in place and redraws only that row. position must still
        // point at the same comment when the response arrives, because a refresh in the meantime
        // clears and refills commentListBeans.
        RxHttpUtils.createApi(MainApi.class).likeComment(
                commentId,
                state
        ).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        commentListBeans.get(position).setLikeState(state);
                        if (state == 0) {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() - 1);
                        } else {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() + 1);
                        }
                        // init turned change animations off, so this redraw updates the row
                        // without a cross-fade.
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

}
