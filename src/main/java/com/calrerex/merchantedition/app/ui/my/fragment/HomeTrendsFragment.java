/*
 * Shows a pull-to-refresh, load-more list of the user's own posts, fetched from the backend one
 * page at a time. initView builds the XRecyclerView and takes its adapter from newAdapter(). Both
 * newAdapter() and getList() are hooks a subclass overrides, along with emptyText. onResume and
 * onRefresh reset paging to page 1 and call setData. onLoadMore calls setData for the next page
 * while pages remain, and setData's callback either replaces or appends rows and advances
 * pageIndex.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.base.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.BaseListAdapter;
import com.calrerex.merchantedition.app.adapter.TrendsAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.TrendsModel;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * My dynamics (我的主页): a paged list of my own posts with their review state; a deleted row is removed.
 * HomeSecondTaoBaoFragment is this list with its own adapter, request and empty text.
 */
public class HomeTrendsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * These views are package-visible so HomeTrendsFragment_ViewBinding can assign them, and its
     * unbind sets them to null again.
     */
    @BindView(R.id.irc)
    XRecyclerView irc;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private List<TrendsModel> trendsModels = new ArrayList<>();
    /**
     * Page number and page count as the server last reported them (pageNum and pages).
     */
    private int currentPage;
    private int totalPage;
    /**
     * Next page to request, counted from 1; it only advances when a page comes back with rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Pages with rows received since the last reset; while it is 0, an empty answer means the list
     * itself is empty.
     */
    private int loadCount = 0;
    /**
     * True replaces the adapter's data with the answer; false appends to it.
     */
    private boolean isRefresh = true;
    /**
     * Package-visible so a subclass constructor can set its own empty text.
     */
    String emptyText = "您还没有发布动态";

    public static HomeTrendsFragment newInstance() {
        return new HomeTrendsFragment();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        initAdpter();
    }

    private void initAdpter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setRefreshProgressStyle(22);
        irc.setLoadingMoreProgressStyle(7);
        irc.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The field holds this result so removeRow and setData act on the same adapter.
        adapter = newAdapter();
        irc.setAdapter(adapter);
        irc.setLoadingListener(this);
    }
    private BaseListAdapter<TrendsModel> adapter;

    BaseListAdapter<TrendsModel> newAdapter() {
        TrendsAdapter adapter = new TrendsAdapter(getActivity());
        adapter.setOnItemClickListener((position, model) -> removeRow(position));
        return adapter;
    }

    /**
     * Called from the adapter's item listener with the row's position; at zero rows the empty view
     * and text are shown.
     */
    void removeRow(int position) {
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount()==0){
            linear_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(emptyText);
        }
    }

    /**
     * Request hook; an override must return the same paged shape (pages, pageNum, list).
     */
    Observable<BaseResponse<JSONObject>> getList(String pageIndex, String pageSize) {
        return RxHttpUtils.createApi(LifeApi.class).getTrendList(pageIndex, pageSize);
    }

    private void setData() {
        getList(String.valueOf(pageIndex),String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        // The answer can arrive after the fragment is gone, and then the views are
                        // left alone.
                        if (hasDestroy()) {
                            return;
                        }
                        totalPage = data.getInteger("pages");
                        currentPage = data.getInteger("pageNum");
                        trendsModels = JSON.parseArray(data.getJSONArray("list").toJSONString(), TrendsModel.class);
                        // An empty page after rows were already loaded changes nothing on screen.
                        if (trendsModels == null || trendsModels.size() <= 0) {
                            if (loadCount == 0) {
                                irc.setVisibility(View.GONE);
                                linear_empty.setVisibility(View.VISIBLE);
                                tv_empty.setText(emptyText);
                            }
                        } else {
                            irc.setVisibility(View.VISIBLE);
                            linear_empty.setVisibility(View.GONE);
                            // Example: with pages=3, answers for pages 1, 2 and 3 move pageIndex
                            // to 4.
                            loadCount++;
                            pageIndex++;
                            if (isRefresh) {
                                adapter.setDataList(trendsModels);
                                adapter.notifyDataSetChanged();
                                if (irc != null)
                                    irc.refreshComplete();
                            } else {
                                // On the last page (pageNum not below pages), setNoMore stops
                                // further load-more requests from the list.
                                if (currentPage < totalPage) {
                                    adapter.addAll(trendsModels);
                                    if (irc != null)
                                        irc.loadMoreComplete();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.addAll(trendsModels);
                                    if (irc != null)
                                        irc.setNoMore(true);
                                    irc.loadMoreComplete();
                                    irc.refreshComplete();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // DataObserver has already closed any wait dialog; the list keeps what it
                    // showed.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadCount = 0;
        pageIndex = 1;
        setData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Continuing the example, pageIndex 4 against totalPage 3 goes straight to setNoMore
        // without a request.
        if (pageIndex <= totalPage) {
            setData();
        } else {
            irc.setNoMore(true);
        }
    }

    /**
     * Resetting here reloads from page 1 each time the fragment resumes.
     */
    @Override
    public void onResume() {
        isRefresh = true;
        loadCount = 0;
        pageIndex = 1;
        setData();
        super.onResume();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.trends_fragment;
    }

}
