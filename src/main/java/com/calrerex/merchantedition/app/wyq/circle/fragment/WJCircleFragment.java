/*
 * Shows a paged feed of dynamics in a pull-to-refresh list and keeps an unread-comment badge in
 * step with a count from the server. Detail, profile, message and publish pages are opened by
 * posting an event with code 1118481 that carries the page to start. getData is the single route
 * to the server for the feed: a refresh (type 0) resets page to 1, a load-more (type 1) advances
 * it, and PageUtils merges the answer into listBeans and the adapter. openedPosition ties an item
 * tap to the later events that patch that row in place.
 */
package com.calrerex.merchantedition.app.wyq.circle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.circle.adapter.DynamicAdapter;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.LikeComment;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.DynamicBean;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.CommentDetailFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PeopleHomepage;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挖机圈 tab: the feed of dynamics (refresh and load-more, pages of 10), the unread-comment badge
 * and the publish entry. The row opened last follows events 52 (likes) and 53 (comments) sent by
 * CommentDetailFragment; event 41 (a dynamic was published) refreshes the feed.
 */
public class WJCircleFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.msg_num)
    TextView msgNum;

    /**
     * Built in init with no data; item and child clicks read listBeans by the position the adapter
     * reports.
     */
    private DynamicAdapter mAdapter;
    /**
     * 1-based page of the last request; getData sets it before each call and takes it back from
     * PageUtils.failed after an error.
     */
    private int page = 1;
    private List<DynamicBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Last unread count handed over by setMsgNumber; shown once the view exists.
     */
    private String msgCount;
    /**
     * Row whose detail was opened last, -1 when none.
     */
    private int openedPosition = -1;

    public static WJCircleFragment newInstance() {

        Bundle args = new Bundle();
        WJCircleFragment fragment = new WJCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wjcircle;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Starts empty, so the empty-view layout, attached to the list's parent, shows until rows
        // are loaded.
        mAdapter = new DynamicAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the event is posted, so the like and comment updates that come
                // back from the detail page patch this row.
                openedPosition = position;
                // The detail page gets the dynamic's id from listBeans at the tapped position.
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(CommentDetailFragment.newInstance(listBeans.get(position).getId()))));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child with id img reacts, opening the profile of that dynamic's userId;
                // other child clicks are ignored.
                if (view.getId() == R.id.img) {
                    EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(PeopleHomepage.newInstance(listBeans.get(position).getUserId()))));
                }
            }
        });
        // Runs before any fetch, so a count handed to setMsgNumber before the view existed shows
        // now; with no count yet the badge is hidden.
        showMsgNumber();
        // Type 0 loads page 1 as a refresh.
        getData(0);
    }

    @OnClick({R.id.msg_num, R.id.release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_num:
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(DynamicMsgFragment.newInstance())));
                break;
            case R.id.release:
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(DynamicReleaseFragment.newInstance())));
                break;
            default:
        }
    }

    /**
     * Asks the server for the number of unread comments on my dynamics and shows it.
     */
    public void getMsgNumber() {
        // Errors are dropped, so the badge keeps whatever it showed before.
        RxHttpUtils.createApi(MainApi.class)
                .getDynamicNum()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        setMsgNumber(data);
                    }
                });
    }

    /**
     * count may be null; "0" or null hides the badge.
     */
    public void setMsgNumber(String count) {
        // Stored before the view check, so a count that arrives while msgNum is unbound is still
        // shown by the next init.
        msgCount = count;
        // msgNum is null until ButterKnife binds the layout and after unbind; hasDestroy keeps
        // late answers off a destroyed fragment.
        if (msgNum != null && !hasDestroy()) {
            showMsgNumber();
        }
    }

    private void showMsgNumber() {
        // The count is parsed as a long and compared with zero; for example "3" shows "3条新评论", and
        // an empty string hides the badge.
        if (!TextUtils.isEmpty(msgCount) && Long.valueOf(msgCount) > 0) {
            msgNum.setText(msgCount + "条新评论");
            msgNum.setVisibility(View.VISIBLE);
        } else {
            msgNum.setVisibility(View.GONE);
        }
    }

    private void getData(int refreshType) {
        // For example, with page at 2 a refresh sets 1 and a load-more sets 3, before the request
        // is sent.
        if (refreshType == 0) {
            page = 1;
        } else {
            page = page + 1;
        }
        // Each request asks for 10 items of the page just set.
        RxHttpUtils.createApi(MainApi.class)
                .getDynamicData(page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<DynamicBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The answer can come after the fragment is gone, when its views and list
                        // must not be touched.
                        if (hasDestroy()) return;
                        // The page to keep after the failure comes from PageUtils.failed, given
                        // the refresh type and the page just requested.
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(DynamicBean data) {
                        if (hasDestroy()) return;
                        // A null response passes a null list to PageUtils.loaded; the stored row
                        // index is dropped only when a refresh reports success, because the rows
                        // it indexed may have moved.
                        if (PageUtils.loaded(mRefreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList())
                                && refreshType == 0) {
                            openedPosition = -1;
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

    @Override
    protected void receiveEvent(Event event) {
        // The base handling runs first, then the codes this tab cares about.
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 41:
                // The event can arrive when no view is bound; autoRefresh calls onRefresh, which
                // loads page 1 again.
                if (mRefreshLayout != null) {
                    mRefreshLayout.autoRefresh();
                }
                break;
            case 52:
                // Skips when no row was opened (-1) or the list has shrunk below the stored index
                // since the tap.
                if (openedPosition >= 0 && openedPosition < listBeans.size()) {
                    LikeComment like = (LikeComment) event.getData();
                    listBeans.get(openedPosition).setLikesCount(like.getCount());
                    listBeans.get(openedPosition).setLikeState(like.getState());
                    // The header count is added because adapter positions include headers while
                    // listBeans does not; with one header, row 2 is adapter item 3.
                    mAdapter.notifyItemChanged(openedPosition + mAdapter.getHeaderLayoutCount());
                }
                break;
            case 53:
                if (openedPosition >= 0 && openedPosition < listBeans.size()) {
                    LikeComment comment = (LikeComment) event.getData();
                    // The bean keeps the comment count as a String, so the int from the event is
                    // converted.
                    listBeans.get(openedPosition).setCommentCount(String.valueOf(comment.getCount()));
                    mAdapter.notifyItemChanged(openedPosition + mAdapter.getHeaderLayoutCount());
                }
                break;
            default:
                break;
        }
    }
}
