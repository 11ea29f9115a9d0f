/*
 * Shows a paged, searchable list of companies under a banner header, where two header tabs switch
 * the list category and the banner ad group. Pull-to-refresh, the search button and the tabs all
 * reload page 1 through getData(0), and scrolling to the end appends the next page through
 * getData(1). listBeans holds the rows the adapter shows, and the click handlers and receiveEvent
 * index it by position. Responses that arrive after hasDestroy() reports the fragment gone are
 * dropped.
 */
package com.calrerex.merchantedition.app.ui.hire.zl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.hire.HireCompanyDetailActivity;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.adapter.AdvertisementBannerAdapter;
import com.calrerex.merchantedition.app.wyq.model.AdvertisementBean;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.PageIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the refresh layout as both its refresh and load-more listener, so the layout's
 * gestures end up in onRefresh and onLoadMore.
 */
public class ZLCompanyFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
     SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
     RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Tab views come from the inflated header, not from the bound layout; each tab click restyles
     * both of them together.
     */
    private TextView zlgs,gcgs;

    private Banner banner;
    private View bannerHeadView;

    private ZLAdapter mAdapter;

    /**
     * Category sent with every list request: 1 after the zlgs tab, which is the default, and 2
     * after the gcgs tab.
     */
    private Integer type=1;
    private List<String>strlist=new ArrayList<>();

    /**
     * Banner group passed to getAdvertisementBanner, kept in step with type: 6 goes with type 1
     * and 7 goes with type 2.
     */
    private int adType=6;

    /**
     * Page numbers start at 1. A refresh resets page to 1, and every load-more increments it
     * before its request is sent and takes it back when the request fails.
     */
    private int page =1;//初始第一页
    /**
     * Rows currently shown, in adapter order; a refresh clears and refills it and a load-more
     * appends to it, so click positions map straight into it.
     */
    private List<ZLDataBean> listBeans = new ArrayList<>();
    public static ZLCompanyFragment newInstance() {

        Bundle args = new Bundle();

        ZLCompanyFragment fragment = new ZLCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zlcompany_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        strlist.add("租赁公司");
        strlist.add("施工企业");
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ZLAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the banner header visible while the empty view shows, so the tabs stay reachable
        // when a category has no results.
        mAdapter.setHeaderAndEmpty(true);
        // Inflated against the list's parent for layout params but with attachToRoot false,
        // because addHeaderView attaches it.
        bannerHeadView = getLayoutInflater().inflate(R.layout.header_zl_company, (ViewGroup) mRecyclerView.getParent(),false);
        banner =bannerHeadView.findViewById(R.id.banner);
        zlgs =bannerHeadView.findViewById(R.id.zlgs);
        gcgs =bannerHeadView.findViewById(R.id.gcgs);
        mAdapter.addHeaderView(bannerHeadView);
        zlgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlgs.setBackground(getResources().getDrawable(R.mipmap.bg_zulin_yxz));
                gcgs.setBackground(getResources().getDrawable(R.mipmap.bg_gc_wxz));
                zlgs.setTextColor(getResources().getColor(R.color.white));
                gcgs.setTextColor(getResources().getColor(R.color.black));
                // A tab switch changes both request keys, then reloads page 1 and the banner, so
                // paging of the other category is not continued.
                type=1;
                adType=6;
                getData(0);
                getAdvertiesmentData();
            }
        });

        gcgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zlgs.setBackground(getResources().getDrawable(R.mipmap.bg_zulin_wxz));
                gcgs.setBackground(getResources().getDrawable(R.mipmap.bg_gc_yxz));
                zlgs.setTextColor(getResources().getColor(R.color.black));
                gcgs.setTextColor(getResources().getColor(R.color.white));
                type=2;
                adType=7;
                getData(0);
                getAdvertiesmentData();
            }
        });

        // autoRefresh fires onRefresh, so getData(0) reads the search text in edit_search there
        // and paging restarts from page 1.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });

         img_back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 pop();
             }
         });

        getData(0);
        getAdvertiesmentData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the data index, not counting the header; it is stored so
                // receiveEvent can update this row when code 66 arrives later.
                Constants.LIKE_ZL_COMMENT_POSITION = position;
                Intent intent = new Intent(_mActivity, HireCompanyDetailActivity.class);
                intent.putExtra("id", listBeans.get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_chat:

                        ToolUtils.jumpToImActivity(_mActivity, listBeans.get(position).getUserId(), listBeans.get(position).getCompanyName());
                        break;
                    case R.id.item_phone:

                        ToolUtils.callPhone(_mActivity, listBeans.get(position).getMobile());
                        break;
                }
            }
        });
    }

    /**
     * 获取列表数据
     * @param refreshType 0 为刷新，其他为加载更多
     */
    private void getData(int refreshType) {
        // Example: after pages 1 and 2 are loaded, a load-more asks for page 3, while any refresh
        // asks for page 1 again.
        if (refreshType == 0) {
            page = 1;
        }else {
            page++;
        }


        // Requests 10 rows of the page, filtered by the current search text and category, and
        // delivers the result on the schedulers chosen by Transformer.switchSchedulers.
        RxHttpUtils.createApi(LifeApi.class)
                .getHireDataList(page, 10,edit_search.getText().toString(),type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ZlBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // A response that arrives after the fragment is gone is ignored, so no
                        // destroyed view is touched.
                        if (hasDestroy()) {
                            return;
                        }
                        // Only the operation that was started is ended, and it is flagged as
                        // failed.
                        if (refreshType == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                            page--;
                        }

                    }

                    @Override
                    protected void onSuccess(ZlBean bean) {
                        if (hasDestroy()) {
                            return;
                        }
                        // Both calls are made whatever refreshType is; only the one that is
                        // running has an effect.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (bean != null && !CheckUtils.isEmpty(bean.getList())) {

                            if (refreshType == 0) {
                                listBeans.clear();
                            }


                            listBeans.addAll(bean.getList());
                            // The adapter is handed listBeans itself after each change, so the
                            // rows shown and the list the click handlers index stay the same.
                            mAdapter.setNewData(listBeans);
                        }else {
                            // An empty page on refresh empties the list so the empty view appears;
                            // on load-more it marks the end so the layout stops asking for more.
                            if (refreshType == 0) {
                                listBeans.clear();
                                mAdapter.setNewData(null);
                            }else {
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

        getAdvertiesmentData();
        getData(0);
    }

    /**
     * 获取广告数据
     */
    private void getAdvertiesmentData() {
        // Fetches the banner ads for the current adType; a non-empty result fills and shows the
        // banner, and a null or empty one hides it.
        RxHttpUtils.createApi(MainApi.class)
                .getAdvertisementBanner(adType)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<AdvertisementBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) {

                        }

                    }

                    @Override
                    protected void onSuccess(List<AdvertisementBean> data) {
                        if (hasDestroy()) {
                            return;
                        }
                        if (data != null && !CheckUtils.isEmpty(data)) {
                            banner.setVisibility(View.VISIBLE);
                            setBannerData(data);
                        }else {
                            banner.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 设置轮播图数据
     *
     * @param list
     */
    private void setBannerData(List<AdvertisementBean> list) {
        if (CheckUtils.isEmpty(list))
        {
          banner.setVisibility(View.GONE);
            return;
        }
        // imgList is rebuilt from the same list the banner adapter gets, so a tapped banner
        // position indexes the matching image.
        imgList.clear();
        for (AdvertisementBean advertisementBean : list) {
            imgList.add(advertisementBean.getImg());
        }
        banner.setVisibility(View.VISIBLE);
        // Each call installs a new adapter and ties the banner to this fragment's lifecycle.
        banner.setAdapter(new AdvertisementBannerAdapter(list))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new PageIndicator(_mActivity))
                .setOnBannerListener((data, position) ->
                        EventBusUtil.sendEvent(new Event(1118481,
                                new StartBrotherEvent(PhotoViewFragment.newInstance(imgList, position))))
                );


    }
    private ArrayList<String> imgList = new ArrayList<>();
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 66:
                // Code 66 carries the new like count, parsed with Integer.valueOf and written to
                // the row clicked last. The adapter position adds the header count: with one
                // header, data row 2 is notified at position 3.
                listBeans.get(Constants.LIKE_ZL_COMMENT_POSITION).setLikesCount(Integer.valueOf(event.getData().toString()));
                mAdapter.notifyItemChanged(Constants.LIKE_ZL_COMMENT_POSITION + mAdapter.getHeaderLayoutCount());
                break;
        }
    }
}
