/*
 * Shows the manufacturer categories from LifeApi.getItems in a three-column grid. Tapping a cell
 * posts a StartBrotherEvent on the event bus that carries a ClassifyListFragment built from that
 * category's id and name. The list is fetched once in init and replaces the adapter's data
 * wholesale; there is no paging.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.TabModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;

import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 分类: the manufacturer categories. A category opens its manufacturers (ClassifyListFragment).
 */
public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    /**
     * Created in init with no data, so the grid starts empty and getData fills it. The click
     * listener also reads from it to resolve a position.
     */
    private BaseQuickAdapter<TabModel, BaseViewHolder> mAdapter;

    /**
     * Uses an empty Bundle, so the fragment needs no arguments.
     */
    public static ClassifyFragment newInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.classify_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("分类");
        // The toolbar's left icon closes this page by popping it off the fragment stack.
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        irc.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // Starts with null data, which the adapter treats as an empty list, so the empty view is
        // shown until the response arrives or if it returns nothing.
        mAdapter = new BaseQuickAdapter<TabModel, BaseViewHolder>(R.layout.item_classify, null) {
            @Override
            protected void convert(BaseViewHolder helper, TabModel item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        // The empty view is inflated against irc, so it takes the grid's layout parameters.
        mAdapter.setEmptyView(R.layout.layout_empty_view, irc);
        irc.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the category from the adapter's current data, so the position always matches
            // the list on screen, even after setNewData.
            TabModel tab = mAdapter.getData().get(position);
            EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(ClassifyListFragment.newInstance(tab.getId(), tab.getName()))));
        });
        getData();
    }

    /**
     * Makes a single request with no parameters. An error leaves whatever the grid already shows.
     */
    private void getData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getItems()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<TabModel>>() {
                    @Override
                    protected void onSuccess(List<TabModel> data) {
                        if (hasDestroy()) return;
                        // Replaces the whole list. An empty or null result brings the empty view
                        // back.
                        mAdapter.setNewData(data);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
