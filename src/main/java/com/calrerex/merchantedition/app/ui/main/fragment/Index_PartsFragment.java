package com.calrerex.merchantedition.app.ui.main.fragment;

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
import com.calrerex.merchantedition.app.bean.CommonItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.MachineDetailFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class Index_PartsFragment extends BaseFragment {

    private static CommonRecycleViewAdapter<CommonItemModel> adapter;
    private static List<CommonItemModel> commonItemModelList = new ArrayList<>();
    private static int pageIndex = 1;
    private static int pageSize = 10;
    private static int currentPage;
    private static int totalPage;
    private static int loadCount = 0;
    private static LinearLayout linear_empty;
    @BindView(R.id.irc)
    XRecyclerView irc;


    public static Index_PartsFragment newInstance() {
        Index_PartsFragment fragment = new Index_PartsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        linear_empty = getActivity().findViewById(R.id.llem);
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setPullRefreshEnabled(false);
        irc.setLoadingMoreEnabled(false);
        irc.getDefaultFootView().setNoMoreHint(" ");
        irc.setNestedScrollingEnabled(false);
        adapter = new CommonRecycleViewAdapter<CommonItemModel>(getActivity(), R.layout.item_common) {
            @Override
            public void convert(ViewHolderHelper helper, final CommonItemModel model) {
                ImageView img = helper.getView(R.id.item_img_url);
                RoundTextView chat = helper.getView(R.id.item_chat);
                RoundTextView phone = helper.getView(R.id.item_phone);
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_introduce = helper.getView(R.id.item_introduce);
                TextView item_address = helper.getView(R.id.item_address);
                TextView item_distance = helper.getView(R.id.item_distance);
                TextView item_agent = helper.getView(R.id.item_agent);
                item_distance.setText(ToolUtils.initNumber(model.getDistance()) + "km");
                ImageLoaderUtils.displayRound(getActivity(), img, 3, ApiConfig.BASE_URL + model.getImg());
                item_agent.setVisibility(View.VISIBLE);
                if (model.getState() == 1) {
                    item_agent.setText("代理商配件部");
                } else {
                    item_agent.setText("配件店");
                }
                item_name.setText(model.getName());
                if (StringUtil.isNotEmpty(model.getIntroduce())) {
                    item_introduce.setText("简介：" + model.getIntroduce());
                } else {
                    item_introduce.setText("");
                }
                item_address.setText("地址：" + model.getAddress());
                chat.setOnClickListener(v -> {
                    ToolUtils.jumpToImActivity(mContext, model.getUserId(), model.getName());
                });
                phone.setOnClickListener(v -> {

                    ToolUtils.callPhone(mContext, model.getMobile());

                });
                helper.setOnClickListener(R.id.item_layout, v -> {
                    EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MachineDetailFragment.newInstance(model.getId()))));
                });
            }
        };
        irc.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.index_parts_fragment;
    }


    private static void getDataList() {

        RxHttpUtils
                .createApi(LifeApi.class)
                .getAccessoryList(String.valueOf(pageIndex), String.valueOf(pageSize))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(JSONObject t) {
                        totalPage = t.getInteger("pages");
                        currentPage = t.getInteger("pageNum");
                        commonItemModelList = JSON.parseArray(t.getJSONArray("list").toJSONString(), CommonItemModel.class);
                        if (commonItemModelList != null && commonItemModelList.size() > 0) {
                            linear_empty.setVisibility(View.GONE);
                            loadCount++;
                            pageIndex++;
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
                });
    }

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
            if (pageIndex <= totalPage) {
                getDataList();
            }
        }
    }

    @Override
    public void onResume() {
        adapter.getPageBean().setRefresh(true);
        loadCount = 0;
        pageIndex = 1;
        getDataList();
        super.onResume();
    }
}
