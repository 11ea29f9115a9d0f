/*
 * Lists chambers of commerce ten to a page, with pull-to-refresh reloading page one and load-more
 * fetching the next. Rows show the logo, name, introduction, address and like count, and their
 * phone button places a call. Tapping a row records its position in clickPosition and posts an
 * event that opens SHDetailFragment for that chamber. When an event with code 65 arrives, its data
 * is parsed as the new like count of the recorded row, and only that row is redrawn. page,
 * listBeans and clickPosition are shared by the request callbacks, the click listeners and
 * receiveEvent.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;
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
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.databinding.FragmentShcxBinding;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.shcx.model.SHBean;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商会查询: chambers of commerce ten a page; a row opens its detail, whose like count comes back
 * through event 65.
 */
public class SHCXFragment extends BaseBindingFragment<FragmentShcxBinding> implements OnRefreshListener, OnLoadMoreListener {
    private int page = 1;
    private List<SHBean.ListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<SHBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * -1 means no row has been opened yet, and receiveEvent ignores like updates until a row is
     * tapped.
     */
    private int clickPosition = -1;

    public static SHCXFragment newInstance() {
        Bundle args = new Bundle();
        SHCXFragment fragment = new SHCXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shcx;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.contentLayout.refreshLayout.setOnRefreshListener(this);
        binding.contentLayout.refreshLayout.setOnLoadMoreListener(this);
        binding.contentLayout.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BaseQuickAdapter<SHBean.ListBean, BaseViewHolder>(R.layout.item_common, null) {
            @Override
            protected void convert(BaseViewHolder helper, SHBean.ListBean item) {
                // The logo is a relative path, so BASE_URL is prefixed.
                GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getLogo(), helper.getView(R.id.item_img_url));
                helper.setText(R.id.item_name, item.getName())
                        .setText(R.id.item_introduce, item.getContent())
                        .setText(R.id.item_address, "地址：" + item.getAddress())
                        .setText(R.id.tv_like, String.valueOf(item.getLikesCount()));
                // The like count is shown and the chat button is hidden on every row of this list.
                helper.getView(R.id.layout_like).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_chat).setVisibility(View.GONE);
                // Only the phone view is registered, so the child-click listener treats every
                // child click as a phone tap.
                helper.addOnClickListener(R.id.item_phone);
            }
        };
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.contentLayout.smfLayout.recyclerView.getParent());
        binding.contentLayout.smfLayout.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Remembered so that a later event 65 updates this row's like count.
            clickPosition = position;
            EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(SHDetailFragment.newInstance(listBeans.get(position).getId()))));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> ToolUtils.callPhone(_mActivity, listBeans.get(position).getPhone()));
        getData(0);
    }

    private void getData(int refreshType) {
        // refreshType 0 restarts at page 1. Any other value advances, e.g. page 3 becomes 4.
        page = refreshType == 0 ? 1 : page + 1;
        RxHttpUtils.createApi(QueryApi.class)
                .getSHListData(page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SHBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // PageUtils.failed is given the current page, and its result replaces
                        // page, so it decides which page the next attempt asks for.
                        page = PageUtils.failed(binding.contentLayout.refreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(SHBean data) {
                        if (hasDestroy()) return;
                        // A null response passes a null page list, and PageUtils.loaded merges the
                        // page into listBeans for the adapter.
                        PageUtils.loaded(binding.contentLayout.refreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList());
                    }
                });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // The bounds check covers a list that a refresh has since shortened. For example,
        // clickPosition 12 after a reload to 10 rows is ignored.
        if (event.getCode() == 65 && clickPosition >= 0 && clickPosition < listBeans.size()) {
            // The event data is turned into text and parsed with Integer.valueOf, which throws
            // NumberFormatException if that text is not a whole number.
            listBeans.get(clickPosition).setLikesCount(Integer.valueOf(event.getData().toString()));
            mAdapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page one.
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the page after the last one requested.
        getData(1);
    }
}
