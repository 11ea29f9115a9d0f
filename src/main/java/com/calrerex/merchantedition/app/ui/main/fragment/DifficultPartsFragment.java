/*
 * Shows a paged list of items from LifeApi.getDifficultList, with pull-to-refresh and load-more on
 * an XRecyclerView. onRefresh and onLoadMore set the adapter's page-bean refresh flag, and
 * getDataList's success handler reads that flag to either replace the rows or append the page.
 * pageIndex is the next page to request and advances only when a non-empty page arrives; totalPage
 * from the last response decides whether onLoadMore sends a request. Each row opens a chat, dials
 * a number or opens DifficultPartsDetailActivity, and the isBack argument sets both the toolbar
 * back icon and what the back key does.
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
import com.allen.library.utils.ToastUtils;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.adpter.CommonRecycleViewAdapter;
import com.jcodecraeer.xrecyclerview.adpter.ViewHolderHelper;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.AgentItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.DifficultPartsDetailActivity;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DifficultPartsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.irc)
    XRecyclerView irc;
    @BindView(R.id.empty_line)
    LinearLayout empty_line;
    private CommonRecycleViewAdapter<AgentItemModel> adapter;
    /**
     * Holds only the most recently parsed page; the rows built up across pages live in the
     * adapter.
     */
    private List<AgentItemModel> commonItemModelList = new ArrayList<>();
    /**
     * Copied from the response's "pages" key; it stays 0 until the first successful load.
     */
    private int totalPage;
    /**
     * One-based number of the next page to request; reset to 1 by onRefresh.
     */
    private int pageIndex = 1;
    private int currentPage;
    private int pageSize = 10;
    /**
     * Counts non-empty pages received since the last refresh, so an empty reply can tell "no data
     * at all" from "no more data".
     */
    private int loadCount = 0;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    boolean isBack;

    /**
     * Saves isBack under the "isBack" argument key; init reads it back, so the fragment must be
     * created here for getArguments() to be non-null.
     */
    public static DifficultPartsFragment newInstance(boolean isBack) {

        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        DifficultPartsFragment fragment = new DifficultPartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        isBack = getArguments().getBoolean("isBack");
        if (isBack) {
            toolbar.getLeftIconView().setVisibility(View.VISIBLE);
        } else {
            toolbar.getLeftIconView().setVisibility(View.GONE);
        }
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        irc.setRefreshProgressStyle(22);
        irc.setLoadingMoreProgressStyle(7);
        irc.setArrowImageView(R.mipmap.iconfont_downgrey);
        // A single space as the no-more hint leaves the footer text blank once setNoMore(true) is
        // called.
        irc.getDefaultFootView().setNoMoreHint(" ");
        irc.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<AgentItemModel>(getActivity(), R.layout.item_difficult_parts) {

            @Override
            public void convert(ViewHolderHelper helper, AgentItemModel model) {
                ImageView imgView = helper.getView(R.id.item_img_url);
                RoundTextView chatView = helper.getView(R.id.item_chat);
                RoundTextView phoneView = helper.getView(R.id.item_phone);
                TextView introduceView = helper.getView(R.id.item_introduce);
                // The image URL is BASE_URL with the model's img path appended.
                ImageLoaderUtils.displayRound(mContext, imgView, 3, ApiConfig.BASE_URL + model.getImg());
                introduceView.setText(model.getContent());
                chatView.setOnClickListener(v -> ToolUtils.jumpToImActivity(mContext, model.getUserId(), model.getStoreName()));
                phoneView.setOnClickListener(v -> {
                    ToolUtils.callPhone(mContext, model.getMobile());
                });
                // Tapping the whole row passes the item's id to the detail screen as the "id"
                // extra.
                helper.setOnClickListener(R.id.item_layout, v -> {
                    Intent intent = new Intent(mContext, DifficultPartsDetailActivity.class);
                    intent.putExtra("id", model.getId());
                    startActivity(intent);
                });
            }
        };
        irc.setAdapter(adapter);
        // Pulling down calls onRefresh and reaching the bottom calls onLoadMore on this fragment.
        irc.setLoadingListener(this);
    }


    private void getDataList() {
        RxHttpUtils
                .createApi(LifeApi.class)
                .getDifficultList(String.valueOf(pageIndex), String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // The error toast is shown even after the fragment is destroyed; only the
                        // list calls are skipped.
                        if (hasDestroy()) {
                            return;
                        }
                        // pageIndex has not advanced, so the next load asks for the same page.
                        irc.refreshComplete();
                        irc.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(JSONObject object) {
                        if (hasDestroy()) {
                            return;
                        }
                        // The response must carry "pages" and "pageNum"; getInteger returns an
                        // Integer that is unboxed here.
                        totalPage = object.getInteger("pages");
                        currentPage = object.getInteger("pageNum");
                        commonItemModelList = JSON.parseArray(object.getJSONArray("list").toJSONString(), AgentItemModel.class);
                        if (commonItemModelList != null && commonItemModelList.size() > 0) {
                            irc.setVisibility(View.VISIBLE);
                            empty_line.setVisibility(View.GONE);
                            loadCount++;
                            pageIndex++;
                            // True after onRefresh and false after onLoadMore, so a refresh swaps
                            // out every row and a load-more keeps the existing ones.
                            if (adapter.getPageBean().isRefresh()) {
                                adapter.replaceAll(commonItemModelList);
                                adapter.notifyDataSetChanged();
                                if (irc != null)
                                    irc.refreshComplete();
                            } else {
                                // Example: with pages=3, pageNum 1 and 2 append and end the footer
                                // spinner, while pageNum 3 also calls setNoMore(true).
                                if (currentPage < totalPage) {
                                    adapter.addAll(commonItemModelList);
                                    if (irc != null)
                                        irc.loadMoreComplete();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.addAll(commonItemModelList);
                                    if (irc != null)
                                        irc.setNoMore(true);
                                    irc.loadMoreComplete();
                                    irc.refreshComplete();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An empty page stops both spinners; the empty view replaces the list
                            // only when nothing has loaded since the last refresh.
                            irc.refreshComplete();
                            irc.loadMoreComplete();
                            if (loadCount == 0) {
                                irc.setVisibility(View.GONE);
                                empty_line.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        adapter.getPageBean().setRefresh(true);
        // Resetting loadCount lets an empty first page show the empty view again.
        loadCount = 0;
        pageIndex = 1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        adapter.getPageBean().setRefresh(false);
        // Before any success totalPage is 0, so 1 <= 0 fails and no request is made. With pages=3,
        // after page 3 loads pageIndex is 4 and the footer just shows no more.
        if (pageIndex <= totalPage) {
            getDataList();
        } else {
            irc.setNoMore(true);
        }
    }

    /**
     * Loads the first page again on every resume.
     */
    @Override
    public void onResume() {
        onRefresh();
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.difficult_parts;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Without a back icon the fragment opens the home screen instead of popping; both branches
        // return true.
        if (!isBack) {
            ToolUtils.goHomeDesk(_mActivity);
        } else {
            pop();
        }
        return true;
    }
}
