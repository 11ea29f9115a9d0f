/*
 * Shows a paged list of manufacturers fetched from the server, with an empty-state panel when the
 * first page after a reset comes back empty. init builds the vertical list and row adapter and
 * then calls onRefresh. onRefresh restarts at page 1, onLoadMore asks for the next page while
 * pageIndex has not passed totalPage, and both send the request through getDataList. Its callback
 * records the page count, advances pageIndex and either replaces or appends rows according to the
 * refresh flag kept in the adapter's page bean. The loading flag keeps onLoadMore from sending a
 * second request while one is pending.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jcodecraeer.xrecyclerview.adpter.CommonRecycleViewAdapter;
import com.jcodecraeer.xrecyclerview.adpter.ViewHolderHelper;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.CommonItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.IndexManufactorDetailActivity;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.List;

/**
 * 首页 tab "生产厂家": the manufacturers list. Paging is driven by IndexFragment's pull and scroll.
 */
public class IndexManufactorFragment extends BaseFragment {
    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Holds the rows and the page bean whose refresh flag tells the response handler whether to
     * replace or append.
     */
    private CommonRecycleViewAdapter<CommonItemModel> adapter;
    /**
     * Next page to request, starting at 1; it moves forward only when a page with rows arrives, so
     * a failed or empty response asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the last response's "pages"; it is 0 until the first response, so onLoadMore
     * before then sends nothing because 1 <= 0 fails.
     */
    private int totalPage;
    /**
     * Counts the non-empty pages received since the last refresh; the empty panel is shown only
     * while this is still 0.
     */
    private int loadCount = 0;
    /**
     * Set for each request and cleared on success or error; only onLoadMore checks it, so
     * onRefresh can still start a request while one is pending.
     */
    private boolean loading = false;

    public static IndexManufactorFragment newInstance() {
        IndexManufactorFragment fragment = new IndexManufactorFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.index_manufactor_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_empty.setText("暂无数据");
        irc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        irc.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<CommonItemModel>(getActivity(), R.layout.item_common) {
            @Override
            public void convert(ViewHolderHelper helper, CommonItemModel model) {
                ImageView img = helper.getView(R.id.item_img_url);
                RoundTextView chat = helper.getView(R.id.item_chat);
                RoundTextView phone = helper.getView(R.id.item_phone);
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_introduce = helper.getView(R.id.item_introduce);
                TextView item_address = helper.getView(R.id.item_address);
                // The server gives a relative image path, so it is prefixed with
                // ApiConfig.BASE_URL.
                ImageLoaderUtils.displayRound(mContext, img, 3, ApiConfig.BASE_URL + model.getImg());
                item_name.setText(model.getName());
                // When there is no introduction, the label is dropped along with the text, leaving
                // the line blank.
                item_introduce.setText(StringUtil.isNotEmpty(model.getIntroduce()) ? "简介：" + model.getIntroduce() : "");
                item_address.setText("地址：" + model.getAddress());
                // Listeners are set again on every bind so a recycled row never keeps a previous
                // item's user id or phone number.
                chat.setOnClickListener(v -> ToolUtils.jumpToImActivity(mContext, model.getUserId(), model.getName()));
                phone.setOnClickListener(v -> ToolUtils.callPhone(mContext, model.getMobile()));
                helper.setOnClickListener(R.id.item_layout, v -> {
                    Intent intent = new Intent(mContext, IndexManufactorDetailActivity.class);
                    // The detail screen is keyed by the row's user id.
                    intent.putExtra("id", model.getUserId());
                    startActivity(intent);
                });
            }
        };
        irc.setAdapter(adapter);
        onRefresh();
    }

    public void onRefresh() {
        // adapter is null until init has run, so calls arriving before that are ignored.
        if (adapter == null) return;
        adapter.getPageBean().setRefresh(true);
        loadCount = 0;
        pageIndex = 1;
        getDataList();
    }

    public void onLoadMore() {
        if (adapter == null || loading) return;
        adapter.getPageBean().setRefresh(false);
        // Example: with totalPage 2 and both pages loaded, pageIndex is 3, 3 <= 2 fails and no
        // request is made.
        if (pageIndex <= totalPage) {
            getDataList();
        }
    }

    private void getDataList() {
        loading = true;
        RxHttpUtils.createApi(LifeApi.class)
                .getManufacturerList(String.valueOf(pageIndex), String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject object) {
                        // loading is cleared before the destroyed check so the flag never stays
                        // set after a late response.
                        loading = false;
                        // The fragment's views may be gone once it is destroyed, so the response
                        // is dropped.
                        if (hasDestroy()) return;
                        totalPage = object.getInteger("pages");
                        List<CommonItemModel> list = JSON.parseArray(object.getJSONArray("list").toJSONString(), CommonItemModel.class);
                        if (list != null && list.size() > 0) {
                            linear_empty.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.GONE);
                            irc.setVisibility(View.VISIBLE);
                            loadCount++;
                            pageIndex++;
                            // onRefresh sets this flag and onLoadMore clears it, so the first page
                            // replaces the old rows and later pages append.
                            if (adapter.getPageBean().isRefresh()) {
                                adapter.replaceAll(list);
                            } else {
                                adapter.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else if (loadCount == 0) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            irc.setVisibility(View.GONE);
                            linear_empty.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Only the flag is reset; pageIndex is unchanged, so the next load-more
                        // retries the same page.
                        loading = false;
                    }
                });
    }
}
