/*
 * Shows a paged list of manufacturers for the category id passed in the arguments, fetched through
 * LifeApi and shown by a CommonRecycleViewAdapter inside an XRecyclerView. init reads the
 * arguments, sets the title and the add button, builds the adapter and loads the first page. After
 * that, onRefresh, onLoadMore and event code 57 call getDataList again. The adapter's page bean
 * refresh flag is set before each request and decides in onSuccess whether the response replaces
 * the rows or is appended. pageIndex, totalPage and loadCount are shared by these callbacks and
 * advance only on a non-empty successful response.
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
import com.calrerex.merchantedition.app.bean.ClassifyItemModel;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.AddManufactureActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.widget.RoundTextView;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

// 分类下列表
public class ClassifyListFragment extends BaseFragment implements XRecyclerView.LoadingListener {


    @BindView(R.id.irc)
    XRecyclerView irc;
    /**
     * Holds only the items parsed from the latest response, because onSuccess reassigns it; the
     * adapter keeps the accumulated rows.
     */
    private List<ClassifyItemModel> commonItemModelList = new ArrayList<>();
    private CommonRecycleViewAdapter<ClassifyItemModel> adapter;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    /**
     * Read from the arguments in init; id is sent with every list request and passed to
     * AddManufactureActivity.
     */
    private String name;
    private String id;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    /**
     * Next page number to request; reset to 1 on refresh and incremented after each non-empty
     * page, so after page 1 loads it is 2.
     */
    private int pageIndex = 1;
    /**
     * Page count from the response's "pages"; it stays 0 until the first success, so an earlier
     * onLoadMore fails 1 <= 0 and only marks no more.
     */
    private int totalPage;
    private int pageSize = 10;
    /**
     * The response's pageNum, compared with totalPage in onSuccess to decide whether more pages
     * remain.
     */
    private int currentPage;
    /**
     * Counts non-empty pages since the last reset; while it is 0, an empty response swaps the list
     * for the empty view, and after that an empty page leaves the existing rows shown.
     */
    private int loadCount = 0;
    @BindView(R.id.addText)
    RoundTextView addText;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * init reads id and name back by these same keys, so the fragment needs these arguments before
     * it is shown.
     */
    public static ClassifyListFragment newInstance(String id, String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("id", id);
        ClassifyListFragment fragment = new ClassifyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.classify_list_fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        name = getArguments().getString("name");
        id = getArguments().getString("id");
        toolbar.getTitleTextView().setText(name + "厂家");
        // The add button shows only when the stored ROLE integer equals 12.
        if (DataHelper.getIntegerSF(getActivity(), "ROLE") == 12) {
            addText.setVisibility(View.VISIBLE);
        } else {
            addText.setVisibility(View.GONE);
        }

        initAdapter();

        addText.setOnClickListener((view) -> {
            // Only a vip value of 1 opens AddManufactureActivity with the category id; any other
            // value shows the VIP tip instead.
            if (BaseApplicationLike.getUserInfo().getVip() == 1) {
                Intent intent = new Intent(getActivity(), AddManufactureActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else {
                ToolUtils.openVipTip(_mActivity);
            }
        });
        // Runs after initAdapter because onSuccess reads the adapter's page bean and fills the
        // adapter.
        getDataList();

    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setLayoutManager(layoutManager);
        irc.setRefreshProgressStyle(22);
        irc.setLoadingMoreProgressStyle(7);
        irc.setArrowImageView(R.mipmap.iconfont_downgrey);
        // A blank hint keeps the footer free of text once setNoMore(true) is called.
        irc.getDefaultFootView().setNoMoreHint(" ");
        irc.setNestedScrollingEnabled(false);
        // convert sets new listeners on every bind, each capturing the current item, so a recycled
        // row acts on the item it now shows.
        adapter = new CommonRecycleViewAdapter<ClassifyItemModel>(getActivity(), R.layout.item_common) {
            @Override
            public void convert(ViewHolderHelper helper, ClassifyItemModel item) {
                ImageView imageView = helper.getView(R.id.item_img_url);
                com.calrerex.merchantedition.app.wyq.widget.RoundTextView item_chat = helper.getView(R.id.item_chat);
                com.calrerex.merchantedition.app.wyq.widget.RoundTextView item_phone = helper.getView(R.id.item_phone);
                LinearLayout layout_like = helper.getView(R.id.layout_like);
                layout_like.setVisibility(View.VISIBLE);
                TextView name = helper.getView(R.id.item_name);
                TextView introduce = helper.getView(R.id.item_introduce);
                TextView address = helper.getView(R.id.item_address);
                TextView tv_like = helper.getView(R.id.tv_like);
                tv_like.setText(item.getLikesCount() + "");

                // The item's image path is appended to ApiConfig.BASE_URL and shown with
                // displayRound using the value 3.
                ImageLoaderUtils.displayRound(ClassifyListFragment.this.getActivity(), imageView, 3, ApiConfig.BASE_URL + item.getImg());
                name.setText(item.getName());
                // Empty content clears the text so a recycled row does not keep an earlier
                // introduction.
                if (StringUtil.isNotEmpty(item.getContent())) {
                    introduce.setText("简介：" + item.getContent());
                } else {
                    introduce.setText("");
                }
                address.setText("地址：" + item.getAddress());
                item_chat.setOnClickListener((view) -> {
                    ToolUtils.jumpToImActivity(mContext,item.getUserId(),  item.getName());
                });
                item_phone.setOnClickListener((view) -> {
                    ToolUtils.callPhone(mContext, item.getPhone());
                });
                // Opens the detail fragment by sending it over the event bus with code 1118481,
                // wrapped in a StartBrotherEvent.
                helper.setOnClickListener(R.id.item_layout, (view) -> {
                    EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(ClassifyMalefactorDetailFragment.newInstance(item.getId()))));
                });
            }
        };
        irc.setAdapter(adapter);
        irc.setLoadingListener(this);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Code 57 reloads from page 1 in the same way as onRefresh.
            case 57:
                adapter.getPageBean().setRefresh(true);
                loadCount = 0;
                pageIndex = 1;
                getDataList();
                break;
        }
    }


    /**
     * Requests page pageIndex with pageSize rows for category id; switchSchedulers is composed in
     * before subscribing, and the result arrives in the DataObserver callbacks.
     */
    private void getDataList() {
        RxHttpUtils
                .createApi(LifeApi.class)
                .getClassifyManufacturerList(String.valueOf(pageIndex), String.valueOf(pageSize), id)
                .compose(Transformer.<JSONObject>switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject jsonObject) {
                        totalPage = jsonObject.getInteger("pages");
                        currentPage = jsonObject.getInteger("pageNum");
                        commonItemModelList = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), ClassifyItemModel.class);
                        if (commonItemModelList != null && commonItemModelList.size() > 0) {
                            irc.setVisibility(View.VISIBLE);
                            linear_empty.setVisibility(View.GONE);
                            // Paging advances only here, so an empty page leaves pageIndex and
                            // loadCount unchanged.
                            loadCount++;
                            //下拉刷新，这里永远都只是第一页
                            pageIndex++;
                            // On refresh the response replaces all rows, because pageIndex was
                            // reset to 1 before the request.
                            if (adapter.getPageBean().isRefresh()) {
                                adapter.replaceAll(commonItemModelList);
                                adapter.notifyDataSetChanged();
                                if (irc != null) {
                                    irc.refreshComplete();
                                }

                            } else {
                                //上拉加载：如果总页数大于当前页面
                                if (currentPage < totalPage) {
                                    // With currentPage below totalPage, for example page 2 of 3,
                                    // the rows are appended and the footer is released for the
                                    // next load.
                                    adapter.addAll(commonItemModelList);
                                    if (irc != null) {
                                        irc.loadMoreComplete();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On the last page, for example page 3 of 3, the rows are
                                    // appended and the footer switches to no-more; pageIndex is
                                    // now 4, so a later onLoadMore fails 4 <= 3 and only calls
                                    // setNoMore again.
                                    adapter.addAll(commonItemModelList);
                                    if (irc != null) {
                                        irc.setNoMore(true);
                                    }
                                    irc.loadMoreComplete();
                                    irc.refreshComplete();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Both indicators are ended because an empty page can answer either a
                            // refresh or a load-more.
                            irc.refreshComplete();
                            irc.loadMoreComplete();
                            if (loadCount == 0) {
                                irc.setVisibility(View.GONE);
                                linear_empty.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    // A failed request changes no paging state, so the next load retries the same
                    // pageIndex. It only ends the refresh or load-more in progress.
                    @Override
                    protected void onError(String errorMsg) {
                        if (irc != null) {
                            irc.refreshComplete();
                            irc.loadMoreComplete();
                        }
                    }

                });


    }

    @Override
    public void onRefresh() {
        // Setting refresh before the request makes onSuccess replace the rows instead of appending
        // them.
        adapter.getPageBean().setRefresh(true);
        loadCount = 0;
        pageIndex = 1;
        getDataList();
    }

    @Override
    public void onLoadMore() {
        // Clears the refresh flag so the response is appended; the next page is requested only
        // while pageIndex has not passed the last reported page count.
        adapter.getPageBean().setRefresh(false);
        //如果总页数大于当前页面
        if (pageIndex <= totalPage) {
            getDataList();
        } else {
            irc.setNoMore(true);
        }
    }
}
