/*
 * Shows brands one part category at a time. getTypes fetches the categories and adds one tab for
 * each; selecting a tab stores its id in typeId and reloads page 1 through getData. Pages of 10
 * are appended to listBeans, and the scroll listener asks for the next page once the list can no
 * longer scroll down, with loading and noMore stopping repeat or useless requests. Tapping a row
 * remembers its position and opens the brand's detail screen; when event 56 arrives, receiveEvent
 * writes the new like count into that row and redraws it.
 */
package com.calrerex.merchantedition.app.wyq.brand.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.databinding.BrandFragmentHomeBinding;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandBigModel;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandListModel;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands by part category (one tab each), ten a page, the next page at the list's end; a row
 * opens the brand, whose like count comes back through event 56.
 */
public class BrandHomeFragment extends BaseBindingFragment<BrandFragmentHomeBinding> {
    /**
     * Categories in tab order: the tab at position i belongs to typeList.get(i), which is how
     * onTabSelected finds the id.
     */
    private List<BrandBigModel> typeList = new ArrayList<>();
    private List<BrandListModel.ListBean> listBeans = new ArrayList<>();
    private BaseQuickAdapter<BrandListModel.ListBean, BaseViewHolder> mAdapter;
    /**
     * Category id sent with every list request; it stays empty when the category fetch fails or
     * returns nothing.
     */
    private String typeId = "";
    private int page = 1;
    /**
     * True while a list request is out, so further scrolling does not fire a second request for
     * the same page.
     */
    private boolean loading;
    /**
     * Set when a page comes back empty, which stops load-more until a tab change reloads page 1.
     */
    private boolean noMore;
    /**
     * Row last tapped, -1 until then; receiveEvent updates this row.
     */
    private int clickPosition = -1;

    public static BrandHomeFragment newInstance() {
        Bundle args = new Bundle();
        BrandHomeFragment fragment = new BrandHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.brand_fragment_home;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.toolbar.findViewById(R.id.iv_back).setOnClickListener(v -> _mActivity.onBackPressed());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new BaseQuickAdapter<BrandListModel.ListBean, BaseViewHolder>(R.layout.brand_item_pp_name, null) {
            @Override
            protected void convert(BaseViewHolder helper, BrandListModel.ListBean item) {
                GlideLoader.loadUrlImage(mContext, ApiConfig.BASE_URL + item.getLogo(), helper.getView(R.id.img));
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.desc, item.getIntroduction())
                        .setText(R.id.tv_like, String.valueOf(item.getLikesCount()));
                ((ImageView) helper.getView(R.id.iv_like)).setImageResource(item.getLikeState() == 1 ? R.mipmap.ic_ydz : R.mipmap.ic_wdz);
            }
        };
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.recyclerView.getParent());
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickPosition = position;
            // The detail screen gets the current category id and the tapped brand's id; the row
            // position indexes listBeans.
            EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(
                    BrandDetailFragment.newInstance(typeId, listBeans.get(position).getId()))));
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: once page 1's ten rows are scrolled to the end, canScrollVertically(1)
                // turns false and getData(1) asks for page 2; dy > 0 keeps upward scrolls and
                // layout passes from triggering it.
                if (dy > 0 && !loading && !noMore && !recyclerView.canScrollVertically(1)) {
                    getData(1);
                }
            }
        });
        // Registered before getTypes runs, because TabLayout selects the first tab added to an
        // empty layout, and that selection is what sets typeId and loads the first page.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                typeId = typeList.get(tab.getPosition()).getId();
                getData(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getTypes();
    }

    private void getTypes() {
        RxHttpUtils.createApi(QueryApi.class)
                .getBrandBigData()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<BrandBigModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        getData(0);
                    }

                    @Override
                    protected void onSuccess(List<BrandBigModel> data) {
                        if (hasDestroy()) return;
                        if (CheckUtils.isEmpty(data)) {
                            getData(0);
                            return;
                        }
                        // typeList is filled before any tab is added, so the selection fired by
                        // the first addTab already finds its entry.
                        typeList.clear();
                        typeList.addAll(data);
                        for (BrandBigModel model : typeList) {
                            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(model.getName()));
                        }
                    }
                });
    }

    private void getData(int refreshType) {
        // A refresh (0) restarts at page 1; any other value moves one page on, so page 3 becomes
        // 4.
        page = refreshType == 0 ? 1 : page + 1;
        loading = true;
        RxHttpUtils.createApi(QueryApi.class)
                .getBrandListData(typeId, "", page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BrandListModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        loading = false;
                    }

                    @Override
                    protected void onSuccess(BrandListModel data) {
                        // Cleared before the destroy check so the flag cannot stay set.
                        loading = false;
                        if (hasDestroy()) return;
                        // Page 1 replaces the rows and re-enables load-more; later pages append.
                        if (refreshType == 0) {
                            listBeans.clear();
                            noMore = false;
                        }
                        // An empty or missing page marks the end; the adapter is still refreshed
                        // so a cleared list shows empty.
                        if (data == null || CheckUtils.isEmpty(data.getList())) {
                            noMore = true;
                        } else {
                            listBeans.addAll(data.getList());
                        }
                        mAdapter.setNewData(listBeans);
                    }
                });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // The bounds check guards against a refresh that shrank listBeans after the tap.
        if (event.getCode() == 56 && clickPosition >= 0 && clickPosition < listBeans.size()) {
            BrandListModel.ListBean bean = listBeans.get(clickPosition);
            int count = Integer.valueOf(event.getData().toString());
            // A rise means the brand was just liked: stored 5 and reported 6 gives likeState 1,
            // while 5 and 4, or 5 and 5, give 0.
            bean.setLikeState(count > bean.getLikesCount() ? 1 : 0);
            bean.setLikesCount(count);
            mAdapter.notifyItemChanged(clickPosition);
        }
    }
}
