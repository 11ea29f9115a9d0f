/*
 * Shows a paged list of agents from LifeApi.getAgentList, using the same replace-or-append logic
 * as a refreshable list, but the list's own pull and load-more gestures are turned off. The
 * adapter, paging counters and empty view are static, so the static onRefresh and onLoadMore can
 * be called without an instance and act on whichever adapter was created most recently. Those two
 * methods do nothing until some instance has built the adapter in init. onResume restarts from
 * page 1, and each row shows the store image, name and agent area, with chat, phone and detail
 * actions.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.adpter.CommonRecycleViewAdapter;
import com.jcodecraeer.xrecyclerview.adpter.ViewHolderHelper;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.AgentItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.ErythritolAgentDetailActivity;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ErythritolAgentFragment extends BaseFragment {
    @BindView(R.id.irc)
    XRecyclerView irc;
    /**
     * Found through the host activity rather than bound, and static so the static success handler
     * can reach it.
     */
    static LinearLayout linear_empty;
    /**
     * Static, so each init replaces it, and loads update the adapter that was created last.
     */
    private static CommonRecycleViewAdapter<AgentItemModel> adapter;
    private static List<AgentItemModel> commonItemModelList = new ArrayList<>();
    private static int totalPage;
    /**
     * One-based next page to request, advanced only by a non-empty response.
     */
    private static int pageIndex = 1;
    private static int currentPage;
    private static int pageSize = 10;
    /**
     * Non-empty pages received since the last reset; 0 means an empty reply should show the empty
     * view.
     */
    private static int loadCount = 0;

    public static ErythritolAgentFragment newInstance() {

        Bundle args = new Bundle();

        ErythritolAgentFragment fragment = new ErythritolAgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Searches the activity's view hierarchy for empty_line, so that view must be present
        // there when init runs.
        linear_empty = getActivity().findViewById(R.id.empty_line);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        // With both gestures off, paging happens only through onResume and the static onRefresh
        // and onLoadMore.
        irc.setPullRefreshEnabled(false);
        irc.setLoadingMoreEnabled(false);
        irc.getDefaultFootView().setNoMoreHint(" ");
        irc.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<AgentItemModel>(getActivity(), R.layout.item_erythritol_agent) {

            @Override
            public void convert(ViewHolderHelper helper, AgentItemModel model) {
                ImageView imgView = helper.getView(R.id.item_img_url);
                RoundTextView chatView = helper.getView(R.id.item_chat);
                RoundTextView phoneView = helper.getView(R.id.item_phone);
                TextView nameView = helper.getView(R.id.item_name);
                TextView introduceView = helper.getView(R.id.item_introduce);
                TextView addressView = helper.getView(R.id.item_address);
                TextView distanceView = helper.getView(R.id.item_distance);
                ImageLoaderUtils.displayRound(getActivity(), imgView, 3, ApiConfig.BASE_URL + model.getImg());
                nameView.setText(model.getStoreName());
                // A fixed label is put in front of the agent's area.
                addressView.setText("诚招代理区域：" + model.getArea());
                chatView.setOnClickListener(v -> ToolUtils.jumpToImActivity(mContext, model.getUserId(), model.getStoreName()));
                phoneView.setOnClickListener(v -> {
                    ToolUtils.callPhone(mContext, model.getMobile());
                });
                helper.setOnClickListener(R.id.item_layout, v -> {
                    Intent intent = new Intent(mContext, ErythritolAgentDetailActivity.class);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                });
            }
        };
        irc.setAdapter(adapter);
    }


    /**
     * Static and touches only static fields, so onRefresh and onLoadMore can call it without an
     * instance.
     */
    private static void getDataList() {
        RxHttpUtils
                .createApi(LifeApi.class)
                .getAgentList(String.valueOf(pageIndex), String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {

                    @Override
                    protected void onSuccess(JSONObject object) {
                        totalPage = object.getInteger("pages");
                        currentPage = object.getInteger("pageNum");
                        commonItemModelList = JSON.parseArray(object.getJSONArray("list").toJSONString(), AgentItemModel.class);
                        if (commonItemModelList != null && commonItemModelList.size() > 0) {
                            linear_empty.setVisibility(View.GONE);
                            loadCount++;
                            pageIndex++;
                            // The refresh flag set by onRefresh, onResume or onLoadMore decides
                            // whether the rows are replaced or this page is added.
                            if (adapter.getPageBean().isRefresh()) {
                                adapter.replaceAll(commonItemModelList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Either way the page is appended; there is no footer state to
                                // update because load-more is disabled.
                                if (currentPage < totalPage) {
                                    adapter.addAll(commonItemModelList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.addAll(commonItemModelList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An empty first page clears any old rows and shows the empty view,
                            // while an empty later page leaves the rows in place.
                            if (loadCount == 0) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                linear_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Errors are only toasted (by DataObserver). pageIndex is unchanged, so the
                    // next call asks for the same page.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * The null check keeps callers from reaching the adapter before any instance has run init.
     */
    public static void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
            loadCount = 0;
            pageIndex = 1;
            getDataList();
        }
    }

    public static void onLoadMore() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
            // totalPage is 0 before the first success, so nothing is requested until then; past
            // the last page the call just does nothing.
            if (pageIndex <= totalPage) {
                getDataList();
            }
        }
    }

    @Override
    public void onResume() {
        // Repeats onRefresh's steps without its null check, so the adapter must already exist from
        // init.
        adapter.getPageBean().setRefresh(true);
        loadCount = 0;
        pageIndex = 1;
        getDataList();
        super.onResume();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.trade;
    }
}
