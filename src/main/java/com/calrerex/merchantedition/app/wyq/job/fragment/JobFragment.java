/*
 * Shows a paged job list with an advertisement banner in the list header. Job data flows from
 * getJobList through getJobData into listBeans and then into the adapter; page tracks the latest
 * requested page, and each request asks for 10 jobs. Pull-to-refresh reloads the banner and page
 * 1, load-more asks for the next page, and some EventBus codes start a refresh or a one-time
 * reload. Item clicks, banner clicks and the release button navigate by posting a
 * StartBrotherEvent on EventBus.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.job.adapter.JobAdapter;
import com.calrerex.merchantedition.app.wyq.main.adapter.AdvertisementBannerAdapter;
import com.calrerex.merchantedition.app.wyq.model.AdvertisementBean;
import com.calrerex.merchantedition.app.wyq.model.JobBean;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.PageIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class JobFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.release)
    TextView release;
    private JobAdapter mAdapter;
    private View headView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private Banner banner;
    private int bgIsSHowStatus = 0;
    /**
     * Page number of the latest request, starting at 1. getJobData resets it on refresh, raises it
     * on load-more, and steps it back when a load-more fails.
     */
    private int page = 1;
    /**
     * Backing list for the adapter and for item-click lookups; a refresh replaces its contents and
     * a load-more appends to them.
     */
    private List<JobDetailBean> listBeans = new ArrayList<>();
    /**
     * Image values of the current banner, one per AdvertisementBean, rebuilt in setBannerData and
     * passed to the photo viewer when a banner page is tapped.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Guards the reload for event code 18 so that it runs at most once per fragment instance.
     */
    private int isLocationSuccess = 0;

    public static JobFragment newInstance() {

        Bundle args = new Bundle();
        JobFragment fragment = new JobFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_job_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new JobAdapter(null,false);
        // Because setHeaderAndEmpty(true) is set below, the header stays visible together with the
        // empty view, so the banner still shows when no jobs are loaded.
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderAndEmpty(true);
        headView = getLayoutInflater().inflate(R.layout.header_wjcircle, (ViewGroup) mRecyclerView.getParent(), false);
        banner = headView.findViewById(R.id.banner);
        mAdapter.addHeaderView(headView);
        // The first page of jobs and the banner are requested together; their callbacks can finish
        // in either order because they update different views.
        getJobData(0);
        getAdvertiesmentData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(JobDetailFragment.newInstance(listBeans.get(position)))));
            }
        });
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users whose VIP value is 0 see the VIP prompt instead of the release screen.
                if (BaseApplicationLike.getUserInfo().getVip() == 0 ) {
                    ToolUtils.openVipTip(_mActivity);
                    return;
                }
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(JobReleaseFragment.newInstance())));
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so it never pops this fragment;
        // ToolUtils.goHomeDesk handles the navigation instead.
        ToolUtils.goHomeDesk(_mActivity);
        return true;
    }

    private void getJobData(int refreshType) {
        // Refresh type 0 starts again at page 1, and any other value moves to the next page. For
        // example, a load-more after page 3 requests page 4 and falls back to 3 if it fails.
        if (refreshType == 0 ) {
            page = 1;
        } else {
            page = page + 1;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getJobList("",page,10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JobBean>() {
                    @Override
                    protected void onError(String errorMessage) {
                        if (hasDestroy()) {
                            return;
                        }
                        // Each mode closes only its own indicator, marked as failed. A failed page
                        // is asked for again by the next load-more.
                        if (refreshType == 0) {
                            mRefreshLayout.finishRefresh(false);
                        }else {
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    protected void onSuccess(JobBean data) {
                        if (hasDestroy()) {
                            return;
                        }
                        // Both indicators are closed on success because the same callback serves
                        // refresh and load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // An empty page means different things. On refresh the list is emptied so
                        // that the empty view shows; on load-more the footer switches to its
                        // no-more-data state.
                        if (data == null || CheckUtils.isEmpty(data.getList())) {
                            if (refreshType == 0 ) {
                                listBeans.clear();
                                mAdapter.setNewData(null);
                            }else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        if (refreshType == 0 ) {
                            listBeans.clear();
                        }
                        // A refresh clears the list before appending and a load-more only appends;
                        // either way the whole list is handed to the adapter again.
                        listBeans.addAll(data.getList());
                        mAdapter.setNewData(listBeans);
                    }
                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getJobData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAdvertiesmentData();
        getJobData(0);
    }

    private void getAdvertiesmentData() {
        RxHttpUtils.createApi(MainApi.class)
                .getAdvertisementBanner(5)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<AdvertisementBean>>() {
                    @Override
                    protected void onError(String errorMessage) {
                        if (hasDestroy()) {
                            return;
                        }

                    }
                    @Override
                    protected void onSuccess(List<AdvertisementBean> data) {
                        if (hasDestroy()) {
                            return;
                        }
                        if (data == null || CheckUtils.isEmpty(data)) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        setBannerData(data);
                    }
                });

    }
    private void setBannerData(List<AdvertisementBean> bannerImgs) {
        // An empty list hides the banner and leaves imgList unchanged.
        if (CheckUtils.isEmpty(bannerImgs)) {
            banner.setVisibility(View.GONE);
            return;
        }
        // imgList is cleared and refilled in adapter order so that the click position can index
        // into it; tapping the second page, for example, opens the viewer at position 1 of this
        // list.
        imgList.clear();
        for (AdvertisementBean bean :bannerImgs) {
            imgList.add(bean.getImg());
        }
        banner.setVisibility(View.VISIBLE);
        // addBannerLifecycleObserver ties the banner's auto-play to this fragment's lifecycle.
        banner.setAdapter(new AdvertisementBannerAdapter(bannerImgs))
                .addBannerLifecycleObserver(this)
                .setIndicator(new PageIndicator(_mActivity))
                .setOnBannerListener((data, position) -> EventBusUtil.sendEvent(new Event<>(1118481,
                        new StartBrotherEvent(PhotoViewFragment.newInstance(imgList,position)))));

    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Codes 40 and 48 both start a refresh animation, which then calls onRefresh. The null
            // check skips events that arrive while the views are unbound.
            case 40:
                if (mRefreshLayout != null) {
                    mRefreshLayout.autoRefresh();
                }
                break;
            case 48:
                if (mRefreshLayout != null) {
                    mRefreshLayout.autoRefresh();
                }
                break;
            case 18:
                // Code 18 reloads the jobs and the banner only the first time it arrives; later
                // ones are ignored because isLocationSuccess stays 1.
                if (isLocationSuccess == 0) {
                    getJobData(0);
                    getAdvertiesmentData();
                    isLocationSuccess = 1;
                }
                break;
            default:
                break;
        }
    }

}
