/*
 * Pages through role providers ten at a time in a refreshable list, or through accessory dealers
 * when the "isAccessories" argument is true. getData picks the endpoint by that flag and passes
 * the result to PageUtils.loaded, which shares listBeans with the adapter. Both click handlers
 * read listBeans by adapter position. A row's chat button opens chat with the entry's user and its
 * phone button calls the entry's mobile; in dealer mode, tapping a row opens MachineDetailFragment
 * for that user.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.calrerex.merchantedition.app.databinding.LayoutSmartrefreshlayoutBinding;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.queryservice.model.RoleBean;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Providers of one inquiry role (21..31), or with isAccessories the accessory dealers, ten a
 * page, with chat and phone on each row; a dealer row opens its detail.
 */
public class RoleFragment extends BaseBindingFragment<LayoutSmartrefreshlayoutBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent as the role parameter of getRoleData.
     */
    private int role;
    /**
     * Chooses the endpoint, the tag text on each row and whether a row tap opens the dealer
     * detail.
     */
    private boolean accessories;
    /**
     * Last requested page, counted from 1.
     */
    private int page = 1;
    /**
     * Row data in adapter order; the row-click and child-click handlers both index it by position.
     */
    private List<RoleBean.ListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<RoleBean.ListBean, BaseViewHolder> mAdapter;

    /**
     * Stores role under "role", which init reads back.
     */
    public static RoleFragment newInstance(int role, boolean isSearch, boolean isInquiry) {

        Bundle args = new Bundle();
        RoleFragment fragment = new RoleFragment();
        args.putInt("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_smartrefreshlayout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        role = requireArguments().getInt("role");
        accessories = requireArguments().getBoolean("isAccessories");
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BaseQuickAdapter<RoleBean.ListBean, BaseViewHolder>(R.layout.item_common, null) {
            @Override
            protected void convert(BaseViewHolder helper, RoleBean.ListBean item) {
                // In dealer mode, state 1 gives one fixed label and any other state gives another;
                // otherwise the server's role tag is shown.
                String tag = accessories ? (item.getState() == 1 ? "代理商配件部" : "配件店") : item.getRoleTag();
                GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getAvatar(), helper.getView(R.id.item_img_url));
                // The introduction gets its prefix only when present. A distance of "0" shows
                // nothing; "3.5" shows "3.5km".
                helper.setText(R.id.item_name, item.getName())
                        .setText(R.id.item_introduce, TextUtils.isEmpty(item.getIntroduce()) ? "" : "简介：" + item.getIntroduce())
                        .setText(R.id.item_address, "地址：" + item.getAddress())
                        .setText(R.id.item_distance, "0".equals(item.getDistance()) ? "" : item.getDistance() + "km")
                        .setText(R.id.item_agent, tag);
                // An empty tag hides the label rather than leaving a blank view.
                helper.getView(R.id.item_agent).setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
                // Registers the chat and phone buttons so their taps reach the child-click
                // listener below, not the row-click listener.
                helper.addOnClickListener(R.id.item_chat, R.id.item_phone);
            }
        };
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.smfLayout.recyclerView.getParent());
        binding.smfLayout.recyclerView.setAdapter(mAdapter);
        // Only dealer rows open a detail; the entry's user id becomes MachineDetailFragment's id
        // argument.
        if (accessories) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> EventBusUtil.sendEvent(new Event<>(1118481,
                    new StartBrotherEvent(MachineDetailFragment.newInstance(listBeans.get(position).getUserId())))));
        }
        // Only the chat and phone views are registered, so any id other than chat is the phone
        // button.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RoleBean.ListBean bean = listBeans.get(position);
            if (view.getId() == R.id.item_chat) {
                ToolUtils.jumpToImActivity(_mActivity, bean.getUserId(), bean.getName());
            } else {
                ToolUtils.callPhone(_mActivity, bean.getMobile());
            }
        });
        getData(0);
    }

    @SuppressWarnings("unchecked")
    private void getData(int refreshType) {
        // Example: refresh gives page 1; a load-more after page 2 gives page 3.
        page = refreshType == 0 ? 1 : page + 1;
        MainApi api = RxHttpUtils.createApi(MainApi.class);
        // AccessoriesBean is a RoleBean, so both pages go through one observer.
        Observable<BaseResponse<RoleBean>> request = accessories ? (Observable) api.getAccessoriesData(page, 10, null)
                : api.getRoleData("", page, 10, role, null, null);
        request.compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<RoleBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // The next load-more counts on from whatever value PageUtils.failed
                        // returns.
                        page = PageUtils.failed(binding.refreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(RoleBean data) {
                        if (hasDestroy()) return;
                        // A null body is passed on as a null list.
                        PageUtils.loaded(binding.refreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList());
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Type 0 restarts from page 1.
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Type 1 requests the next page.
        getData(1);
    }
}
