package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.bean.CommonItemModel;
import com.calrerex.merchantedition.app.databinding.LayoutSmartrefreshlayoutBinding;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.queryservice.model.AccessoriesBean;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessory dealers of the inquiry pager, ten a page; a row opens the dealer's detail.
 */
public class AccessoriesFragment extends BaseBindingFragment<LayoutSmartrefreshlayoutBinding> implements OnRefreshListener, OnLoadMoreListener {
    private int page = 1;
    private List<CommonItemModel> listBeans = new ArrayList<>();
    private BaseQuickAdapter<CommonItemModel, BaseViewHolder> mAdapter;

    public static AccessoriesFragment newInstance(boolean isSearch, boolean isInquiry, boolean isAccessories) {

        Bundle args = new Bundle();
        AccessoriesFragment fragment = new AccessoriesFragment();
        args.putBoolean("isSearch", isSearch);
        args.putBoolean("isInquiry", isInquiry);
        args.putBoolean("isAccessories", isAccessories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_smartrefreshlayout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BaseQuickAdapter<CommonItemModel, BaseViewHolder>(R.layout.item_common, null) {
            @Override
            protected void convert(BaseViewHolder helper, CommonItemModel item) {
                GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getImg(), (ImageView) helper.getView(R.id.item_img_url));
                helper.setText(R.id.item_name, item.getName())
                        .setText(R.id.item_introduce, TextUtils.isEmpty(item.getIntroduce()) ? "" : "简介：" + item.getIntroduce())
                        .setText(R.id.item_address, "地址：" + item.getAddress())
                        .setText(R.id.item_distance, ToolUtils.initNumber(item.getDistance()) + "km")
                        .setText(R.id.item_agent, item.getState() == 1 ? "代理商配件部" : "配件店");
                helper.getView(R.id.item_agent).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.item_chat, R.id.item_phone);
            }
        };
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.smfLayout.recyclerView.getParent());
        binding.smfLayout.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> EventBusUtil.sendEvent(new Event<>(1118481,
                new StartBrotherEvent(MachineDetailFragment.newInstance(listBeans.get(position).getId())))));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonItemModel bean = listBeans.get(position);
            if (view.getId() == R.id.item_chat) {
                ToolUtils.jumpToImActivity(_mActivity, bean.getUserId(), bean.getName());
            } else {
                ToolUtils.callPhone(_mActivity, bean.getMobile());
            }
        });
        getData(0);
    }

    private void getData(int refreshType) {
        page = refreshType == 0 ? 1 : page + 1;
        RxHttpUtils.createApi(MainApi.class)
                .getAccessoriesData(page, 10, null)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AccessoriesBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    protected void onSuccess(AccessoriesBean data) {
                        if (hasDestroy()) return;
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        if (refreshType == 0) {
                            listBeans.clear();
                        }
                        if (data == null || CheckUtils.isEmpty(data.getList())) {
                            if (refreshType != 0) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            listBeans.addAll(data.getList());
                        }
                        mAdapter.setNewData(listBeans);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }
}
