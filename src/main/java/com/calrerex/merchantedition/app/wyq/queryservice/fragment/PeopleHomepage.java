/*
 * Lists one user's dynamics ten at a time, with pull-to-refresh and load-more. getData works out
 * the page from the refresh type, requests it and passes the result to PageUtils.loaded together
 * with the adapter and listBeans; on failure the page becomes whatever PageUtils.failed returns.
 * Tapping a row reads listBeans at the adapter position and posts an event that opens that
 * dynamic's CommentDetailFragment. The click therefore relies on listBeans staying in the same
 * order as the adapter rows.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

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
import com.calrerex.merchantedition.app.wyq.circle.adapter.DynamicAdapter;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.DynamicBean;
import com.calrerex.merchantedition.app.wyq.model.PeopleHomeModel;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * One person's dynamics (refresh and load-more, pages of 10); a row opens its detail.
 */
public class PeopleHomepage extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private DynamicAdapter mAdapter;
    private String userId;
    /**
     * Last requested page, counted from 1.
     */
    private int page = 1;
    /**
     * Row data, indexed by adapter position in the click handler; only PageUtils.loaded writes to
     * it here.
     */
    private List<DynamicBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Stores userId under "userId", which init reads back and sends with every page request.
     */
    public static PeopleHomepage newInstance(String userId) {

        Bundle args = new Bundle();
        PeopleHomepage fragment = new PeopleHomepage();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_people_homepage;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userId = requireArguments().getString("userId");
        toolbar.getTitleTextView().setText("TA的动态");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data, so the empty view attached to the list's parent shows
        // until the first page arrives.
        mAdapter = new DynamicAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // position is the adapter position; it must fall within listBeans or get throws.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(CommentDetailFragment.newInstance(listBeans.get(position).getId()))));
            }
        });
        // Type 0 loads the first page as a refresh would.
        getData(0);
    }

    /**
     * Example: after pages 1 and 2 have loaded, a load-more requests page 3; a refresh at any time
     * requests page 1 again.
     */
    private void getData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            page = page + 1;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getPeoplepageData(page, 10, userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PeopleHomeModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // The next load-more counts on from whatever value PageUtils.failed
                        // returns for this page and type.
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(PeopleHomeModel data) {
                        if (hasDestroy()) return;
                        // A null body is passed on as a null list, and PageUtils.loaded handles
                        // that case.
                        PageUtils.loaded(mRefreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList());
                    }
                });
    }

    /**
     * Type 1 advances to the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(1);
    }

    /**
     * Type 0 restarts from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(0);
    }
}
