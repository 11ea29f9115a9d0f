/*
 * Paged collection list for one role, read from the fragment arguments on every request.
 * Pull-to-refresh and load-more from XRecyclerView call onRefresh and onLoadMore, which set
 * pageIndex, loadCount and isRefresh; getData then fetches a page and replaces or extends the
 * adapter. init runs the first load itself by calling onRefresh. Removing a row is done only in
 * the adapter, and an emptied list swaps to the empty view.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.CollectionListAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.CollectModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import java.util.List;

import io.reactivex.Observable;

import com.calrerex.merchantedition.app.observer.BaseResponse;

/**
 * One tab of my collections: the providers of one role I collected. Un-collecting removes the row.
 */
public class MyCollectionFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.irc)
    XRecyclerView irc;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    private CollectionListAdapter adapter;
    /**
     * Next page to request, counting from 1; it moves on only after a non-empty page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response; it stays 0 until the first response arrives.
     */
    private int totalPage;
    /**
     * Non-empty pages since the last refresh; an empty page with this still 0 means the whole list
     * is empty.
     */
    private int loadCount = 0;
    /**
     * true replaces the adapter contents, false appends to them.
     */
    private boolean isRefresh = true;

    public static MyCollectionFragment newInstance(int role) {
        Bundle args = new Bundle();
        args.putInt("role", role);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_collection_fragment;
    }

    /**
     * Each request sends page and size as strings plus the role from the arguments.
     */
    protected Observable<BaseResponse<JSONObject>> getList(String page, String size) {
        return RxHttpUtils.createApi(LifeApi.class).collectList(page, size, getArguments().getInt("role"));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setRefreshProgressStyle(22);
        irc.setLoadingMoreProgressStyle(7);
        irc.setArrowImageView(R.mipmap.iconfont_downgrey);
        // A single space as the no-more hint keeps the footer blank at the end of the list.
        irc.getDefaultFootView().setNoMoreHint(" ");
        // The adapter casts its context to an activity for the popup and the dialogs.
        adapter = new CollectionListAdapter(_mActivity);
        irc.setAdapter(adapter);
        irc.setLoadingListener(this);
        // The row goes only from the adapter; this code sends no request. When the last row goes,
        // the empty view is shown.
        adapter.setOnItemClickListener((position, model) -> {
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {
                irc.setVisibility(View.GONE);
                linear_empty.setVisibility(View.VISIBLE);
            }
        });
        // The first page is loaded here, without a pull gesture.
        onRefresh();
    }

    private void getData() {
        getList(String.valueOf(pageIndex), String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        // Both spinners are stopped on every success, whichever gesture started
                        // the request.
                        irc.refreshComplete();
                        irc.loadMoreComplete();
                        totalPage = data.getInteger("pages");
                        List<CollectModel> list = JSON.parseArray(data.getJSONArray("list").toJSONString(), CollectModel.class);
                        // An empty first page clears the old rows and shows the empty view; an
                        // empty later page only marks the end of the list.
                        if (list == null || list.isEmpty()) {
                            if (loadCount == 0) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                irc.setVisibility(View.GONE);
                                linear_empty.setVisibility(View.VISIBLE);
                            } else {
                                irc.setNoMore(true);
                            }
                            return;
                        }
                        irc.setVisibility(View.VISIBLE);
                        linear_empty.setVisibility(View.GONE);
                        loadCount++;
                        pageIndex++;
                        // On refresh the page replaces the list, on load-more it is appended.
                        if (isRefresh) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // Example: with pages = 2, page 2 moves pageIndex to 3, which is above 2,
                        // so the footer is set to no-more at once.
                        if (pageIndex > totalPage) {
                            irc.setNoMore(true);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // An error leaves the list and page counters as they were and only stops
                        // the spinners.
                        if (hasDestroy()) return;
                        irc.refreshComplete();
                        irc.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadCount = 0;
        pageIndex = 1;
        // A refresh clears an earlier no-more state so that load-more works again.
        irc.setNoMore(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: before the first response totalPage is 0, so with pageIndex = 1 load-more sends
        // no request and sets no-more.
        if (pageIndex <= totalPage) {
            getData();
        } else {
            irc.setNoMore(true);
        }
    }
}
