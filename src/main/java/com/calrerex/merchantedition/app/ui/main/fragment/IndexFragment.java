/*
 * Builds the home page. init shows the saved city, shows the publish button only for role 12,
 * inserts an entry row, sets up three tab pages in a view pager and starts the banner and
 * hard-to-find-part requests. The refresh header and the bottom-of-scroll listener forward refresh
 * and load-more to whichever page is current. The region picker chains province, city and county
 * requests through chooseFrom dialogs and ends in setRegion, which saves the choice and refreshes
 * the current page. The unread badge shows the sum of two counters, fed separately by the RongIM
 * observer and the system-message request.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.jmw.mylibrary.StickyScrollView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.donkingliang.refresh.RefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.bean.AgentItemModel;
import com.calrerex.merchantedition.app.bean.BannerModel;
import com.calrerex.merchantedition.app.bean.CityModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.DifficultPartsDetailActivity;
import com.calrerex.merchantedition.app.ui.hire.zl.ZLCompanyFragment;
import com.calrerex.merchantedition.app.ui.main.IssueErythritolAgentActivity;
import com.calrerex.merchantedition.app.ui.my.PhotoViewActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.widget.MyViewPager;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.brand.fragment.BrandHomeFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.model.SystemMsg;
import com.calrerex.merchantedition.app.wyq.message.MessagePagerFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.InquiryServiceFragment;
import com.calrerex.merchantedition.app.wyq.shcx.SHCXFragment;
import com.calrerex.merchantedition.app.wyq.utils.ShareTools;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banner, chosen region, the hard-to-find-part teaser and the tabs of parts shops, agents and
 * manufacturers. Pull to refresh and load more are passed on to the page of the current tab.
 */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.banner_view)
    BannerView banner_view;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_classify)
    RoundTextView tv_classify;
    @BindView(R.id.unread_count)
    RoundTextView unreadCount;
    @BindView(R.id.img_send)
    TextView img_send;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.scroll_layout)
    StickyScrollView scrollLayout;
    @BindView(R.id.img_difficult)
    ImageView img_difficult;
    @BindView(R.id.tv_difficult_name)
    TextView tv_difficult_name;
    @BindView(R.id.tv_difficult_detail)
    TextView tv_difficult_detail;
    @BindView(R.id.item_chat)
    RoundTextView item_chat;
    @BindView(R.id.item_phone)
    RoundTextView item_phone;
    @BindView(R.id.relative_difficult)
    RelativeLayout relative_difficult;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    /**
     * The order must match the fragment order in initTabs. Index 0 is the parts-shop page, 1 the
     * agent page and 2 the manufacturer page.
     */
    private String[] titles = {"配件店", "代理商", "生产厂家"};
    /**
     * Kept as a field because its refresh and load-more are instance calls. The parts-shop and
     * agent pages are reached through static methods instead.
     */
    private IndexManufactorFragment manufactorFragment;
    /**
     * Stays null until getDifficultInfo gets data, and a null response sets it back to null. The
     * detail, chat and phone clicks do nothing while it is null.
     */
    private AgentItemModel difficultModel;
    /**
     * Unread count of RongIM private conversations, replaced on each observer callback.
     */
    private int msgCircleCount = 0;
    /**
     * Count from the system-message endpoint. The badge shows msgCircleCount + msgSystemCount, so
     * each source updates only its own half.
     */
    private int msgSystemCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.index_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The city name saved by setRegion. With none saved, the label shows the placeholder 选择地区.
        String city = DataHelper.getStringSF(_mActivity, "CITY");
        if (StringUtil.isNotEmpty(city)) {
            tv_city.setText(city);
        } else {
            tv_city.setText("选择地区");
        }
        // Only manufacturers (role 12) publish agents.
        if (DataHelper.getIntegerSF(_mActivity, "ROLE") == 12) {
            img_send.setVisibility(View.VISIBLE);
        } else {
            img_send.setVisibility(View.GONE);
        }
        // initEntries must run before the tabs are shown, because it positions its row relative to
        // the tab layout's parent section.
        initEntries();
        initTabs();
        // A pull reloads the banner and the teaser and asks only the visible tab page to refresh;
        // the other pages keep their data.
        refreshLayout.setOnRefreshListener(() -> {
            getBanner();
            getDifficultInfo();
            refreshCurrentTab();
            // The pages page on their own and never report back, so the header closes here.
            refreshLayout.finishRefresh();
        });
        // Load-more fires only while scrolling down and once the bottom of the viewport reaches
        // the content height. For example, with content 2000 px tall and a viewport of 800 px,
        // scrollY 1200 gives 1200 + 800 >= 2000 and triggers it, while scrollY 1100 does not.
        scrollLayout.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The scroll view's single child holds all the content. Its measured height is the
            // total scrollable length, and the null check covers a layout with no child yet.
            View child = scrollLayout.getChildAt(0);
            if (child != null && scrollY > oldScrollY
                    && scrollY + scrollLayout.getHeight() >= child.getMeasuredHeight()) {
                loadMoreCurrentTab();
            }
        });
        // The RongIM observer reports the count for PRIVATE conversations only. Each report
        // replaces msgCircleCount rather than adding to it.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
            msgCircleCount = count;
            showMsg(msgCircleCount + msgSystemCount);
        }, Conversation.ConversationType.PRIVATE);
        // Only the banner and the teaser are requested here. The system-message count is fetched
        // in onSupportVisible.
        getBanner();
        getDifficultInfo();
    }

    /**
     * Leasing, inquiry service and brands have no view in index_fragment: their entries go in a
     * row just above the tabs.
     */
    private void initEntries() {
        // Inflated with no parent so that the LayoutParams passed to addView below are the ones
        // used.
        View entries = LayoutInflater.from(_mActivity).inflate(R.layout.index_entries, null);
        // Assumes the tab layout sits in a section view whose own parent is a ViewGroup. Both
        // casts fail if that nesting changes.
        ViewGroup section = (ViewGroup) tabLayout.getParent();
        ViewGroup container = (ViewGroup) section.getParent();
        // Inserting at the section's own index pushes the section down by one. If the section is
        // child 3, the entries take index 3 and the section moves to 4, so the row lies directly
        // above the tabs.
        container.addView(entries, container.indexOfChild(section),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each entry posts a StartBrotherEvent with the page to open, the same way the other
        // navigation in this class does.
        entries.findViewById(R.id.tv_entry_zl).setOnClickListener(v ->
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(ZLCompanyFragment.newInstance()))));
        entries.findViewById(R.id.tv_entry_inquiry).setOnClickListener(v ->
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(InquiryServiceFragment.newInstance()))));
        entries.findViewById(R.id.tv_entry_brand).setOnClickListener(v ->
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(BrandHomeFragment.newInstance()))));
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        manufactorFragment = IndexManufactorFragment.newInstance();
        // Pages are added in the same order as titles, and the adapter pairs fragments with
        // listTitle by index.
        fragments.add(Index_PartsFragment.newInstance());
        fragments.add(ErythritolAgentFragment.newInstance());
        fragments.add(manufactorFragment);
        for (String title : titles) {
            listTitle.add(title);
        }
        // With the limit equal to the page count (3), the pager keeps every page alive, so
        // switching tabs does not rebuild a page and its data.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, listTitle));
        // The tabs are created from the pager's adapter, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewpager);
    }

    private void refreshCurrentTab() {
        // Switches on the pager's current index. Index 0 and 1 call static methods, and default
        // covers index 2 and any other value through the stored instance.
        switch (viewpager.getCurrentItem()) {
            case 0:
                Index_PartsFragment.onRefresh();
                break;
            case 1:
                ErythritolAgentFragment.onRefresh();
                break;
            default:
                manufactorFragment.onRefresh();
                break;
        }
    }

    /**
     * Uses the same index-to-page mapping as refreshCurrentTab. Only the visible page loads its
     * next page of data.
     */
    private void loadMoreCurrentTab() {
        switch (viewpager.getCurrentItem()) {
            case 0:
                Index_PartsFragment.onLoadMore();
                break;
            case 1:
                ErythritolAgentFragment.onLoadMore();
                break;
            default:
                manufactorFragment.onLoadMore();
                break;
        }
    }

    /**
     * Fetches the system-message count each time the fragment becomes visible again, so the badge
     * is refreshed after returning from other pages.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getSystemMessageCount();
    }

    @OnClick({R.id.tv_city, R.id.img_down, R.id.img_message, R.id.img_share, R.id.img_shcx, R.id.tv_classify,
            R.id.img_send, R.id.tv_more, R.id.relative_difficult, R.id.item_chat, R.id.item_phone})
    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped. This check
        // comes on top of Butter Knife's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Both the city label and its arrow start the same province, city and county chain.
            case R.id.tv_city:
            case R.id.img_down:
                getProvinceData();
                break;
            case R.id.img_message:
                // The message page receives the current system count, as last fetched.
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MessagePagerFragment.newInstance(msgSystemCount))));
                break;
            case R.id.img_share:
                ShareTools.shareAPP(_mActivity, ShareTools.toastListener);
                break;
            case R.id.img_shcx:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(SHCXFragment.newInstance())));
                break;
            case R.id.tv_classify:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(ClassifyFragment.newInstance())));
                break;
            case R.id.img_send:
                // Publishing needs VIP level 1. Any other value opens the VIP prompt instead. The
                // button itself only appears for role 12.
                if (BaseApplicationLike.getUserInfo().getVip() == 1) {
                    startActivity(new Intent(getActivity(), IssueErythritolAgentActivity.class));
                } else {
                    ToolUtils.openVipTip(_mActivity);
                }
                break;
            case R.id.tv_more:
                // Opens the hard-to-find parts list with true as its only argument.
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(DifficultPartsFragment.newInstance(true))));
                break;
            case R.id.relative_difficult:
                // Each of the three teaser actions needs the model loaded by getDifficultInfo and
                // does nothing before then.
                if (difficultModel != null) {
                    Intent intent = new Intent(getActivity(), DifficultPartsDetailActivity.class);
                    intent.putExtra("id", difficultModel.getId());
                    startActivity(intent);
                }
                break;
            case R.id.item_chat:
                if (difficultModel != null) {
                    ToolUtils.jumpToImActivity(_mActivity, difficultModel.getUserId(), difficultModel.getStoreName());
                }
                break;
            case R.id.item_phone:
                if (difficultModel != null) {
                    ToolUtils.callPhone(_mActivity, difficultModel.getMobile());
                }
                break;
        }
    }

    /**
     * The manual region choice: province, then city, then county. The chosen city is kept and shown.
     */
    public void getProvinceData() {
        // First step of the chain. An error ends it with no dialog and no change.
        RxHttpUtils.createApi(LifeApi.class)
                .getProvince()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CityModel>>() {
                    @Override
                    protected void onSuccess(List<CityModel> data) {
                        if (hasDestroy()) return;
                        // chooseFrom ignores a null or empty list, so the chain stops there with
                        // the saved region unchanged.
                        chooseFrom("选择省份", data, province -> getCityData(province));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * The chosen province is carried along so setRegion can save its id at the end.
     */
    private void getCityData(CityModel province) {
        RxHttpUtils.createApi(LifeApi.class)
                .getCity(province.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CityModel>>() {
                    @Override
                    protected void onSuccess(List<CityModel> data) {
                        if (hasDestroy()) return;
                        // The province is captured in the lambda, so both levels reach
                        // getAreaData.
                        chooseFrom("选择城市", data, city -> getAreaData(province, city));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * The county level is optional. With no counties, or if the request fails, the region is still
     * saved with city precision.
     */
    private void getAreaData(CityModel province, CityModel city) {
        RxHttpUtils.createApi(LifeApi.class)
                .getArea(city.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CityModel>>() {
                    @Override
                    protected void onSuccess(List<CityModel> data) {
                        if (hasDestroy()) return;
                        // With no counties to choose from, setRegion is called with a null area
                        // instead of showing an empty dialog.
                        if (data == null || data.isEmpty()) {
                            setRegion(province, city, null);
                        } else {
                            chooseFrom("选择区县", data, area -> setRegion(province, city, area));
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On a failed county request, the region is also saved without a county.
                        setRegion(province, city, null);
                    }
                });
    }

    private void setRegion(CityModel province, CityModel city, CityModel area) {
        // The ids are stored under PROVINCE_ID, CITY_ID and AREA_ID, and the city name under CITY,
        // which init reads back on the next launch.
        DataHelper.setStringSF(_mActivity, "PROVINCE_ID", province.getId());
        DataHelper.setStringSF(_mActivity, "CITY_ID", city.getId());
        // A missing county is stored as an empty string, so AREA_ID always receives a new value
        // and a county from an earlier choice is not kept.
        DataHelper.setStringSF(_mActivity, "AREA_ID", area == null ? "" : area.getId());
        DataHelper.setStringSF(_mActivity, "CITY", city.getName());
        tv_city.setText(city.getName());
        // Refreshes only the visible page after the region changes.
        refreshCurrentTab();
    }

    private interface OnChoose {
        void onChoose(CityModel model);
    }

    /**
     * Shows one single-choice dialog per level. The callback receives the tapped CityModel.
     */
    private void chooseFrom(String title, List<CityModel> list, OnChoose onChoose) {
        // With nothing to choose, it returns without showing a dialog or calling onChoose.
        if (list == null || list.isEmpty()) {
            return;
        }
        // names is index-aligned with list, so the dialog's which maps straight back to
        // list.get(which).
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> onChoose.onChoose(list.get(which)))
                .show();
    }

    private void getBanner() {
        // Requests the banner list with the two string arguments shown.
        RxHttpUtils.createApi(LifeApi.class)
                .getBanner("1", "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<BannerModel>>() {
                    @Override
                    protected void onSuccess(List<BannerModel> data) {
                        if (hasDestroy()) return;
                        // An empty or null list hides the banner entirely. A later refresh with
                        // data shows it again.
                        if (data == null || data.isEmpty()) {
                            banner_view.setVisibility(View.GONE);
                            return;
                        }
                        banner_view.setVisibility(View.VISIBLE);
                        setBannerView(data);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void setBannerView(List<BannerModel> bannerModel) {
        banner_view.setAdapter(new BannerAdapter<BannerModel>(bannerModel) {
            @Override
            public void bindImage(ImageView imageView, BannerModel item) {
                // Images load from ApiConfig.BASE_URL joined with the item's img path.
                ImageLoaderUtils.displayRound(_mActivity, imageView, ApiConfig.BASE_URL + item.getImg());
            }

            @Override
            public void bindTitle(TextView textView, BannerModel item) {

            }

            @Override
            public void onItemClicked(int position, BannerModel item) {
                // Collects every banner's raw img value, not only the tapped one, and opens the
                // viewer at the tapped position. With three banners and the second tapped, the
                // viewer gets three paths and position 1.
                ArrayList<String> listData = new ArrayList<>();
                for (BannerModel model : bannerModel) {
                    listData.add(model.getImg());
                }
                PhotoViewActivity.newInstance(_mActivity, listData, position);
            }
        });
    }

    private void getDifficultInfo() {
        RxHttpUtils.createApi(LifeApi.class)
                .getDifficultInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AgentItemModel>() {
                    @Override
                    protected void onSuccess(AgentItemModel data) {
                        if (hasDestroy()) return;
                        // Assigned before the null check, so a null response also clears the model
                        // that guards the teaser clicks.
                        difficultModel = data;
                        if (data == null) {
                            // With no teaser data, the whole teaser block is hidden.
                            relative_difficult.setVisibility(View.GONE);
                            return;
                        }
                        relative_difficult.setVisibility(View.VISIBLE);
                        tv_difficult_name.setText(data.getStoreName());
                        tv_difficult_detail.setText(data.getContent());
                        ImageLoaderUtils.displayRound(_mActivity, img_difficult, 3, ApiConfig.BASE_URL + data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getSystemMessageCount() {
        RxHttpUtils.createApi(MainApi.class).getSystemMessageCount()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SystemMsg>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(SystemMsg systemMsg) {
                        // A null response keeps the previous msgSystemCount and leaves the badge
                        // as it is.
                        if (hasDestroy() || systemMsg == null) return;
                        msgSystemCount = systemMsg.getCount();
                        showMsg(msgCircleCount + msgSystemCount);
                    }
                });
    }

    private void showMsg(int count) {
        // The badge field is null once the views are unbound, and a late callback stops here.
        if (unreadCount == null) return;
        // A count of 0 or less hides the badge. Above 99 it is capped as text, so 150 shows "99+"
        // and 5 shows "5".
        if (count < 1) {
            unreadCount.setVisibility(View.GONE);
        } else {
            unreadCount.setVisibility(View.VISIBLE);
            unreadCount.setText(count > 99 ? "99+" : "" + count);
        }
    }
}
