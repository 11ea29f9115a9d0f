/*
 * Lists the jobs posted by one user, page by page, under a header built from the JobDetailBean
 * passed in. userId and data come from the arguments set by newInstance and feed both the list
 * request and the chat and call actions. Refresh resets the page to 1 and load-more advances it.
 * The result goes to PageUtils together with the refresh layout, the adapter and listBeans. A
 * tapped row sends event 1118481 carrying a JobDetailFragment for that row.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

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
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.job.adapter.JobAdapter;
import com.calrerex.merchantedition.app.wyq.model.JobBean;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The jobs of one publisher: the publisher's name and phone with chat and call on top, the list
 * below (refresh and load-more, pages of 10). A row opens its detail.
 */
public class PersonalJobFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private JobAdapter mAdapter;
    private String userId;
    private JobDetailBean data;
    /**
     * This is the last page requested, counted from 1. Refresh resets it, and it is raised before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Rows in adapter order. The click handler reads this list by position, so it must match what
     * the adapter shows.
     */
    private List<JobDetailBean> listBeans = new ArrayList<>();

    /**
     * Both values go into the arguments bundle, with data stored by Java serialization, so init
     * can read them back.
     */
    public static PersonalJobFragment newInstance(String userId, JobDetailBean data) {

        Bundle args = new Bundle();
        PersonalJobFragment fragment = new PersonalJobFragment();
        args.putString("userId", userId);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal_job;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments. data is dereferenced right
        // away, so it must not be null.
        userId = requireArguments().getString("userId");
        data = (JobDetailBean) requireArguments().getSerializable("data");
        toolbar.getTitleTextView().setText("发布的招聘");
        name.setText(data.getNickName());
        phone.setText(data.getPhone());
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data, and the empty view is set on it before any page
        // arrives.
        mAdapter = new JobAdapter(null, true);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes listBeans, not the adapter. The detail fragment is handed
                // to the event bus inside a StartBrotherEvent instead of being started here.
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(JobDetailFragment.newInstance(listBeans.get(position)))));
            }
        });
        // Loads the first page as a refresh.
        getJobData(0);
    }

    @OnClick({R.id.chat, R.id.call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat:
                ToolUtils.jumpToImActivity(_mActivity, userId, data.getNickName());
                break;
            case R.id.call:
                // A call is placed only for a non-empty phone; chat has no such check.
                if (!TextUtils.isEmpty(data.getPhone())) {
                    ToolUtils.callPhone(getActivity(), data.getPhone());
                }
                break;
            default:
        }
    }

    /**
     * refreshType 0 means a refresh from page 1, and any other value loads the next page. For
     * example, after pages 1 and 2 have loaded, a load-more asks for page 3 with a size of 10. The
     * page is changed before the request, so on failure the value returned by PageUtils.failed
     * replaces it.
     */
    private void getJobData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            page = page + 1;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getJobList(userId, page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JobBean>() {
                    @Override
                    protected void onError(String errorMessage) {
                        if (hasDestroy()) return;
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(JobBean bean) {
                        if (hasDestroy()) return;
                        // A null bean is passed on as a null list.
                        PageUtils.loaded(mRefreshLayout, mAdapter, listBeans, refreshType, bean == null ? null : bean.getList());
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getJobData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getJobData(0);
    }
}
