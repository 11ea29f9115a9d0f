/*
 * Shows a paged, pull-to-refresh list of agent entries fetched through LifeApi.getAgentList and
 * rendered by a CommonRecycleViewAdapter. onResume and onRefresh reset to page 1 and mark the
 * adapter as refreshing, so the next response replaces the rows; onLoadMore marks it as appending
 * and requests pageIndex only while that does not exceed the server's page count. The response
 * callback in getDataList shares pageIndex, totalPage and loadCount with these handlers, and each
 * non-empty page advances pageIndex. Each row opens a chat, a phone call or a detail screen.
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
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.bean.AgentItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.ErythritolAgentDetailActivity;
import com.calrerex.merchantedition.app.ui.main.IssueErythritolAgentActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ErythritolAgentListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.irc)
    XRecyclerView irc;
    @BindView(R.id.empty_line)
    LinearLayout linear_empty;
    private CommonRecycleViewAdapter<AgentItemModel> adapter;
    private List<AgentItemModel> commonItemModelList = new ArrayList<>();
    /**
     * pageIndex is the next page to request, not the last one shown; it starts at 1 and pageSize
     * stays fixed at 10.
     */
    private int pageIndex = 1, pageSize = 10;
    private int currentPage;//当前是第几页
    /**
     * Holds 0 until the first successful response, so an earlier onLoadMore call sees pageIndex 1
     * > 0 and shows no-more instead of requesting.
     */
    private int totalPage;//共多少页
    private int loadCount = 0;

    public static ErythritolAgentListFragment newInstance() {
        ErythritolAgentListFragment fragment = new ErythritolAgentListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.img_send)TextView img_send;
    @Override
    public void init(Bundle savedInstanceState) {
        initAdapter();

        // The send button appears only when the stored ROLE integer equals exactly 12; every other
        // value, including a missing one, hides it.
        if (DataHelper.getIntegerSF(getActivity(), "ROLE") == 12) {
            img_send.setVisibility(View.VISIBLE);
        }else{
            img_send.setVisibility(View.GONE);
        }
        img_send.setOnClickListener(v -> {

            // Non-VIP users get the VIP prompt instead of the issue screen.
            if (BaseApplicationLike.getUserInfo().getVip()==1) {
                startActivity(new Intent(getActivity(), IssueErythritolAgentActivity.class));
            }else{
                ToolUtils.openVipTip(_mActivity);
            }


        });
    }



    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setPullRefreshEnabled(true);
        irc.setLoadingMoreEnabled(true);
        // A single space makes the footer show blank text once setNoMore(true) is called.
        irc.getDefaultFootView().setNoMoreHint(" ");
        irc.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<AgentItemModel>(getActivity(), R.layout.item_erythritol_agent) {

            @Override
            public void convert(ViewHolderHelper helper, AgentItemModel model) {
                ImageView item_img_url = helper.getView(R.id.item_img_url);
                RoundTextView item_chat = helper.getView(R.id.item_chat);
                RoundTextView item_phone = helper.getView(R.id.item_phone);
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_introduce = helper.getView(R.id.item_introduce);
                TextView item_address = helper.getView(R.id.item_address);
                TextView item_distance = helper.getView(R.id.item_distance);
                //设置图片
                ImageLoaderUtils.displayRound(getActivity(), item_img_url, 3, ApiConfig.BASE_URL + model.getImg());
                //设置文本
                item_name.setText(model.getStoreName());
                item_address.setText("诚招代理区域：" + model.getArea());

                item_chat.setOnClickListener(v -> ToolUtils.jumpToImActivity(mContext, model.getUserId(), model.getStoreName()));
                item_phone.setOnClickListener(v -> ToolUtils.callPhone(mContext, model.getMobile()));
                // Tapping anywhere on the row opens the detail screen, passing the agent's id
                // under the "id" extra.
                helper.setOnClickListener(R.id.item_layout, v -> {
                    Intent intent = new Intent(mContext, ErythritolAgentDetailActivity.class);
                    intent.putExtra("id",model.getId());
                    startActivity(intent);
                });
            }
        };

        irc.setAdapter(adapter);
        // The fragment itself receives the pull-down (onRefresh) and scroll-to-end (onLoadMore)
        // callbacks.
        irc.setLoadingListener(this);
    }

    /**
     * 获取代理数据
     */
    private void getDataList() {
        // Page number and size are sent as strings; the response must carry "pages", "pageNum" and
        // a "list" array of AgentItemModel objects.
        RxHttpUtils.createApi(LifeApi.class).getAgentList(String.valueOf(pageIndex),String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<JSONObject>() {

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // Returns before touching any view when hasDestroy() reports true, since the
                // request can finish after the fragment's views are gone.
                if (hasDestroy()) {
                    return;
                }
                // Both indicators are stopped whichever kind of request this was, so neither
                // spinner stays visible.
                irc.refreshComplete();
                irc.loadMoreComplete();
                totalPage = jsonObject.getInteger("pages");
                currentPage = jsonObject.getInteger("pageNum");
                // The field is overwritten with just this page; the adapter alone keeps the
                // accumulated rows.
                commonItemModelList = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), AgentItemModel.class);
                if (commonItemModelList != null && commonItemModelList.size() > 0) {
                    linear_empty.setVisibility(View.GONE);
                    // loadCount counts non-empty pages received since the last reset to page 1.
                    // An empty response shows the empty view only while loadCount is still 0, so
                    // an empty later page keeps the rows already listed.
                    loadCount++;
                    pageIndex++;
                    // With pages = 3: a refresh replaces rows with page 1 and pageIndex becomes 2;
                    // two load-more calls append pages 2 and 3, leaving pageIndex at 4, so the
                    // next onLoadMore shows no-more.
                    if (adapter.getPageBean().isRefresh()) {
                        adapter.replaceAll(commonItemModelList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (currentPage < totalPage) {
                            adapter.addAll(commonItemModelList);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addAll(commonItemModelList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (loadCount == 0) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                        linear_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // On failure only the indicators stop; pageIndex, the rows and the empty view are
                // untouched, so the next load-more retries the same page.
                if (hasDestroy()) {
                    return;
                }
                irc.refreshComplete();
                irc.loadMoreComplete();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.erythritol_agent_fragment_list;
    }

    @Override
    public void onResume() {
        // Reloading from page 1 on every resume refreshes the list after returning from the issue
        // or detail screens; adapter must already exist here, as there is no null check.
        adapter.getPageBean().setRefresh(true);
        loadCount = 0;
        pageIndex = 1;
        getDataList();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // The null check skips a refresh triggered before initAdapter has built the adapter.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
            loadCount = 0;
            pageIndex = 1;
            getDataList();
        }
    }

    @Override
    public void onLoadMore() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
            // pageIndex is one past the last page received, so loading continues until it passes
            // totalPage.
            if (pageIndex <= totalPage) {
                getDataList();
            } else {
                irc.setNoMore(true);
            }
        }
    }
}
