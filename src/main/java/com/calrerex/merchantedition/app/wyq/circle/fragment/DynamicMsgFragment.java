/*
 * Lists the comments others left on the user's dynamics, in pages of 10. init wires the
 * pull-to-refresh and load-more callbacks to getData and loads page 1. getData keeps page in step,
 * and PageUtils merges each result into listBeans and ends the refresh or load-more state. Tapping
 * a row opens the commented dynamic, and each successful page-1 load posts event 24.
 */
package com.calrerex.merchantedition.app.wyq.circle.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.calrerex.merchantedition.app.wyq.circle.DynamicMsgBean;
import com.calrerex.merchantedition.app.wyq.circle.adapter.DynamicMsgAdapter;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.CommentDetailFragment;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 评论消息: comments left on my dynamics (refresh and load-more, pages of 10); a row opens its
 * dynamic. Reading the first page sends event 24 so the unread badge is asked again.
 */
public class DynamicMsgFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DynamicMsgAdapter mAdapter;
    /**
     * Page last requested: refresh resets it to 1 and load-more adds one.
     */
    private int page = 1;
    /**
     * Rows shown so far; PageUtils.loaded fills it, and item clicks index into it by position.
     */
    private List<DynamicMsgBean.ListBean> listBeans = new ArrayList<>();

    public static DynamicMsgFragment newInstance() {

        Bundle args = new Bundle();
        DynamicMsgFragment fragment = new DynamicMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_msg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("评论消息");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; rows arrive through PageUtils.loaded once getData succeeds.
        mAdapter = new DynamicMsgAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the dynamic the comment belongs to, using dynamicId rather than the
                // comment's own id.
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(CommentDetailFragment.newInstance(listBeans.get(position).getDynamicId()))));
            }
        });
        getData(0);
    }

    private void getData(int refreshType) {
        // Example: two load-mores after a refresh request pages 2 and 3, and the next refresh goes
        // back to 1.
        if (refreshType == 0) {
            page = 1;
        } else {
            page = page + 1;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getDynamicMsg(page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<DynamicMsgBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // page takes whatever PageUtils.failed returns, so that helper decides the
                        // page number after a failed request; nothing is done once the view is
                        // gone.
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(DynamicMsgBean data) {
                        if (hasDestroy()) return;
                        if (refreshType == 0) {
                            EventBusUtil.sendEvent(new Event<>(24));
                        }
                        // A null response is passed on as a null list, leaving PageUtils to handle
                        // the missing page.
                        PageUtils.loaded(mRefreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList());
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
}
