/*
 * Shows one brand's detail page: a banner, the name and logo, a searchable product list, a like
 * button and a paged comment list with a compose box. init reads brandId and typeId from the
 * arguments, then starts separate requests for the brand detail, the products and the first
 * comment page, and each callback fills only its own views. The brand detail response is kept in
 * brandDetail, which the like button and like() later read and update. Comments accumulate in
 * commentListBeans, driven by page, which moves forward on load-more and back to 1 after a refresh
 * or a new comment.
 */
package com.calrerex.merchantedition.app.wyq.brand.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.databinding.BrandFragmentDetailBinding;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.brand.adapter.BrandDetailAdapter;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandDetail;
import com.calrerex.merchantedition.app.wyq.brand.model.PJDetailModel;
import com.calrerex.merchantedition.app.wyq.decoration.HorizontalDividerItemDecoration;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.ImageBannerAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.widget.PageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public class BrandDetailFragment  extends BaseBindingFragment<BrandFragmentDetailBinding> implements OnLoadMoreListener {
    /**
     * Adapter for the product list that getPJDetail fills.
     */
    private BrandDetailAdapter mAdapter;
    /**
     * Id taken from the brand detail response and passed to the feedback screen; null until
     * getDetail succeeds.
     */
    private String id;
    private String brandId;
    private String typeId;
    /**
     * Number of the comment page last requested, 10 comments per page.
     */
    private int page =1;
    /**
     * Backing list for evaluationAdapter; getData appends to it or clears it, and likePPComment
     * edits entries by adapter position.
     */
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>();
    private EvaluationAdapter evaluationAdapter;
    /**
     * Trimmed search text sent with the product query; empty means no filter.
     */
    private String searchContent = "";
    private List<PJDetailModel.ItemsBean> itemsBeanList =new ArrayList<>();

    /**
     * Puts both ids in the arguments under the keys that init reads back.
     */
    public static BrandDetailFragment newInstance(String typeId, String brandId) {
        Bundle bundle = new Bundle();
        BrandDetailFragment fragment = new BrandDetailFragment();
        bundle.putString("brandId", brandId);
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The right-hand toolbar text opens the feedback screen with the id from the detail
        // response, posted as event 1118481.
        binding.toolbar.setOnRightTextClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new Event<>(1118481,
                        new StartBrotherEvent(BrandFeedbackFragment.newInstance(1,id))));
            }
        });
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box resets the filter and reloads the full product list, so
                // the user need not press search again after clearing it.
                if (TextUtils.isEmpty(s.toString())){
                    searchContent= "";
                    getPJDetail();
                }
            }
        });
        binding.btmLayout.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // brand details not loaded yet
                if (brandDetail == null) return;
                // Sends the opposite of the current state: likeState 0 sends 1, and any other
                // value sends 0.
                like(brandDetail.getLikeState()==0? 1 : 0);
            }
        });

        binding.btmLayout.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action with non-blank text posts; returning false leaves the key
                // event unconsumed, so the keyboard's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND &&!TextUtils.isEmpty(v.getText().toString().trim())) {
                    sendComment(v.getText().toString().trim());
                }
                return false;
            }
        });
        binding.btmLayout.sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same blank check as the keyboard send action, so both paths post the same
                // trimmed text.
                if (!TextUtils.isEmpty(binding.btmLayout.etComment.getText().toString().trim())) {
                    sendComment(binding.btmLayout.etComment.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The ids must be read before initView, because initView calls getData(0), which sends
        // brandId.
        brandId = requireArguments().getString("brandId");
        typeId = requireArguments().getString("typeId");
        initView();
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes the filter that getPJDetail sends.
                searchContent = Objects.requireNonNull(binding.content.getText()).toString().trim();
                getPJDetail();
            }
        });
        getDetail();
        getPJDetail();
    }
    /**
     * 评论
     * @param comment
     */
    private void sendComment(String comment){
        // CommonObserver closes the dialog before either callback, even once the fragment is gone.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        RxHttpUtils.createApi(MainApi.class)
                .releasePPComment(brandId,comment)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Skips touching the views once the fragment has been destroyed.
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (hasDestroy()) return;
                        WaitDialog.dismiss();
                        // Reloads from page 1 so the new comment shows, then clears the input box.
                        getData(0);
                        binding.btmLayout.etComment.setText("");
                    }
                });
    }
    /**
     * 点赞
     * @param state
     */
    private void like(int state) {
        RxHttpUtils.createApi(MainApi.class)
                .likePP(brandId,state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // State 0 means the like was removed, so one is taken off; for example a
                        // count of 5 shows "赞 (4)" and stores 4, while state 1 shows and stores 6.
                        if (state == 0) {
                            binding.likeTotal.setText("赞 ("+(brandDetail.getLikesCount()-1)+")");
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_wdz);
                            brandDetail.setLikesCount(brandDetail.getLikesCount()-1);
                        } else {
                            binding.likeTotal.setText("赞 ("+(brandDetail.getLikesCount()+1)+")");
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_ydz);
                            brandDetail.setLikesCount(brandDetail.getLikesCount()+1);
                        }
                        brandDetail.setLikeState(state);
                        // Posts event 56 with the updated count taken from brandDetail.
                        EventBusUtil.sendEvent(new Event<>(56,brandDetail.getLikesCount()));
                    }
                });
    }

    /**
     * Toggles the like on one comment; position is the adapter position captured at click time and
     * is used to find the entry in commentListBeans.
     */
    private void likePPComment(String commentId,int state,int position) {
     RxHttpUtils.createApi(MainApi.class)
                .likePPComment(commentId,state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object response) {
                        // Updates the cached entry to match the server, plus or minus one like,
                        // then redraws only that row.
                        commentListBeans.get(position).setLikeState(state);
                        if (state ==0){
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount()-1);
                        }else {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount()+1);
                        }
                        evaluationAdapter.notifyItemChanged(position);
                    }
                });
    }
    /**
     * 刷新
     */
    private void getData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            // For example, after page 2 a load-more asks for page 3; if that fails, onError steps
            // back to 2.
            page++;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getPPComment(page,10,brandId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<EvaluationBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        if (refreshType == 0) {
                            binding.commentLayout.refreshLayout.finishRefresh(false);
                        } else {
                            // The failed page is asked for again by the next load-more.
                            page--;
                            binding.commentLayout.refreshLayout.finishLoadMore(false);
                        }

                    }
                    @Override
                    protected void onSuccess( EvaluationBean bean) {
                        if (hasDestroy()) return;
                        // Both finish calls run because this observer serves refresh and load-more
                        // alike.
                        binding.commentLayout.refreshLayout.finishRefresh();
                        binding.commentLayout.refreshLayout.finishLoadMore();
                        if (bean != null && !CheckUtils.isEmpty(bean.getList())) {
                            if (refreshType == 0) {
                                // The total from the response is shown only on a first-page load.
                                binding.commentTotal.setText("评论数 ("+bean.getTotal()+")");
                                commentListBeans.clear();
                            }
                            commentListBeans.addAll(bean.getList());
                            // Passes the same list object again, so the adapter keeps working on
                            // commentListBeans.
                            evaluationAdapter.setNewData(commentListBeans);
                        } else {
                            // An empty first page clears the list and lets the empty view show; an
                            // empty later page ends load-more instead.
                            if (refreshType == 0) {
                                commentListBeans.clear();
                                evaluationAdapter.setNewData(null);
                            } else {
                                binding.commentLayout.refreshLayout.finishLoadMoreWithNoMoreData();  //指定没有数据了
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The only paging trigger, since pull-to-refresh is turned off on the comment list.
        getData(1);
    }

    private void initView() {
        //设置其属性
        binding.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new BrandDetailAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.smfLayout.recyclerView.getParent());
        binding.smfLayout.recyclerView.setAdapter(mAdapter);


        // Pull-to-refresh is turned off here; the first page is loaded by the getData(0) call
        // below and again after each new comment.
        binding.commentLayout.refreshLayout.setEnableRefresh(false);
        binding.commentLayout.refreshLayout.setOnLoadMoreListener(this);
        binding.commentLayout.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        binding.commentLayout.smfLayout.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.color_F6F6F6))
                .sizeResId(R.dimen.dp_0_5)
                .build());
        ((SimpleItemAnimator) binding.commentLayout.smfLayout.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initCommentAdapter();
        getData(0);
    }

    private void initCommentAdapter() {
        evaluationAdapter = new EvaluationAdapter(null,"");
        evaluationAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.commentLayout.smfLayout.recyclerView.getParent());
        binding.commentLayout.smfLayout.recyclerView.setAdapter(evaluationAdapter);
        // Only taps on a row's like area are handled; the request sends the opposite of that
        // comment's likeState.
        evaluationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_like) {
                likePPComment(commentListBeans.get(position).getId(),commentListBeans.get(position).getLikeState()==0? 1 : 0,position);
            }
        });
    }


    /**
     * Cached brand detail; null until getDetail succeeds, and updated in place by like().
     */
    private BrandDetail brandDetail;
    /**
     * Fills the header from the brand detail and keeps the response for the like logic and the
     * feedback id.
     */
    private void getDetail() {
        RxHttpUtils.createApi(QueryApi.class)
                .getBrandDetail(brandId,typeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BrandDetail>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                    }

                    @Override
                    protected void onSuccess(BrandDetail response) {
                        if (hasDestroy()) return;
                        id = response.getId();
                        brandDetail = response;
                        setBannerData(response.getImg());
                        binding.name.setText(response.getName());
                        binding.desc.setText(response.getIntroduction());
                        // The logo path in the response is appended to ApiConfig.BASE_URL to build
                        // the full image URL.
                        GlideLoader.loadUrlImage(_mActivity, ApiConfig.BASE_URL + response.getLogo(), binding.pplogo);
                        // Like state 0 shows the not-liked icon; any other value shows the liked
                        // icon.
                        if (brandDetail.getLikeState()==0) {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_ydz);
                        }
                        binding.likeTotal.setText("赞 ("+brandDetail.getLikesCount()+")");
                        binding.commentTotal.setText("评论数 ("+brandDetail.getCommentCount()+")");
                    }
                });
    }
    /**
     * Sends the current searchContent with both ids and replaces the product list with the result.
     */
    private void getPJDetail() {
        RxHttpUtils.createApi(QueryApi.class)
                .getPJDetail(searchContent,brandId,typeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PJDetailModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                    }

                    @Override
                    protected void onSuccess(PJDetailModel response) {
                        if (hasDestroy()) return;
                        // A null or empty result hides the whole goods section and clears the
                        // adapter.
                        if (response !=null && !CheckUtils.isEmpty(response.getItems())){
                            // The contents are replaced rather than appended, because each search
                            // returns the full result.
                            itemsBeanList.clear();
                            itemsBeanList.addAll(response.getItems());
                            mAdapter.setNewData(itemsBeanList);
                            binding.goodsLayout.setVisibility(View.VISIBLE);
                        }else {
                            binding.goodsLayout.setVisibility(View.GONE);
                            mAdapter.setNewData(null);
                        }
                    }
                });
    }
    @Override
    public int getLayoutResId() {
        // Layout inflated into the binding used throughout this class.
        return R.layout.brand_fragment_detail;
    }

    /**
     * A null or empty image list hides the banner; otherwise the banner binds the images to this
     * fragment's lifecycle and opens them on tap.
     */
    private void setBannerData(List<String> list){
        if (CheckUtils.isEmpty(list)){
            binding.banner.setVisibility(View.GONE);
        }else {
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setAdapter(new ImageBannerAdapter(list))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new PageIndicator(_mActivity))
                    .setOnBannerListener((data, position) ->
                            EventBusUtil.sendEvent(new Event<>(1118481,
                                    new StartBrotherEvent(PhotoViewFragment.newInstance((ArrayList<String>) list, position))))
                    );
        }

    }
}
