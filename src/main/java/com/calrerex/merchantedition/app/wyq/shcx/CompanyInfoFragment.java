/*
 * Shows one chamber member's company and its comments, keyed by the id argument read in init. init
 * hides the layout views this screen leaves unused and sets up the comment list with load-more
 * only. It then starts two independent requests: getDetail fills the name, text, comment total and
 * picture banner, and getData(0) loads comment page one. Comment pages of ten are merged into
 * commentListBeans by PageUtils.loaded, with page holding the last page asked for. Posting a
 * comment reloads from page one, and a like changes its row locally only after the server accepts
 * it. Each callback that touches views first checks hasDestroy().
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.shcx.model.CompanyDetailBean;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Company info of a chamber member: pictures, name, introduction, and its comments (ten a page,
 * load-more only) with posting and comment likes.
 */
public class CompanyInfoFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.comment_total)
    TextView commentTotal;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.send_comment)
    View sendComment;

    /**
     * The id from the arguments. It keys the detail request, the comment pages, and every posted
     * comment.
     */
    private String msgId;
    /**
     * Last comment page requested. 1 after a first load, and one higher for each load-more.
     */
    private int page = 1;
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>();
    private EvaluationAdapter mAdapter;

    public static CompanyInfoFragment newInstance(String id) {

        Bundle args = new Bundle();
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hire_company_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        msgId = requireArguments().getString("id");
        // The layout has these five views, but this screen fills none of them, so they are hidden.
        for (int id : new int[]{R.id.tv_address, R.id.img_share, R.id.tv_feedBack, R.id.like_total, R.id.btn_like}) {
            getView().findViewById(id).setVisibility(View.GONE);
        }
        // Pull-to-refresh is off. Page one is reloaded only by init and after a successful comment
        // post.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new EvaluationAdapter(null, "");
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        // The position indexes commentListBeans, so that list must stay in the same order as the
        // adapter's rows. The new state is the opposite of the current one: 0 sends 1 and 1 sends
        // 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_like) {
                likeComment(position, commentListBeans.get(position).getLikeState() == 0 ? 1 : 0);
            }
        });
        sendComment.setOnClickListener(v -> sendComment());
        getDetail();
        getData(0);
    }

    private void getDetail() {
        RxHttpUtils.createApi(QueryApi.class)
                .getCompanyDetailData(msgId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CompanyDetailBean>() {
                    // A failed detail request leaves the header views as laid out, and nothing
                    // retries it.
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(CompanyDetailBean data) {
                        if (hasDestroy() || data == null) return;
                        // Falls back to the title when the name is null or empty.
                        tvName.setText(TextUtils.isEmpty(data.getName()) ? data.getTitle() : data.getName());
                        tvContent.setText(data.getContent());
                        // getData(0) also writes this label, from the comment page's total, so
                        // whichever response arrives last sets the shown count.
                        commentTotal.setText("评论数 (" + data.getCommentCount() + ")");
                        setBannerData(data.getImg());
                    }
                });
    }

    private void setBannerData(List<String> imgs) {
        // With no pictures the banner is hidden and no adapter is set.
        if (CheckUtils.isEmpty(imgs)) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setAdapter(new BannerAdapter<String>(imgs) {
            @Override
            public void bindImage(ImageView imageView, String item) {
                // Picture entries are relative paths, so BASE_URL is prefixed before loading.
                ImageLoaderUtils.displayRound(_mActivity, imageView, ApiConfig.BASE_URL + item);
            }

            @Override
            public void bindTitle(TextView textView, String item) {
            }

            @Override
            public void onItemClicked(int position, String item) {
                // Opens PhotoViewFragment on all the pictures, starting at the tapped one, by
                // posting a StartBrotherEvent. The list is first copied into a new ArrayList.
                EventBusUtil.sendEvent(new Event<>(1118481,
                        new StartBrotherEvent(PhotoViewFragment.newInstance(new ArrayList<>(imgs), position))));
            }
        });
    }

    private void getData(int refreshType) {
        // refreshType 0 restarts at page 1. Any other value asks for the next page, e.g. page 2
        // becomes 3.
        page = refreshType == 0 ? 1 : page + 1;
        RxHttpUtils.createApi(MainApi.class)
                .getCompanyComment(page, 10, msgId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<EvaluationBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        // Ends the load-more spinner marked as failed.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    protected void onSuccess(EvaluationBean bean) {
                        if (hasDestroy()) return;
                        // The total is only updated from a first-page load, since it is the same
                        // across pages.
                        if (refreshType == 0 && bean != null) {
                            commentTotal.setText("评论数 (" + bean.getTotal() + ")");
                        }
                        // A null response is passed on as a null page list for PageUtils.loaded to
                        // handle.
                        PageUtils.loaded(refreshLayout, mAdapter, commentListBeans, refreshType, bean == null ? null : bean.getList());
                    }
                });
    }

    private void sendComment() {
        String content = etComment.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and shows no dialog.
        if (TextUtils.isEmpty(content)) return;
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        RxHttpUtils.createApi(MainApi.class)
                .releaseCompanyComment(msgId, content)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (hasDestroy()) return;
                        etComment.setText("");
                        // Reloads from page one so the new comment and the fresh total appear.
                        getData(0);
                    }
                });
    }

    private void likeComment(int position, int state) {
        // The row object is captured now, so the success callback updates this object even if the
        // list changes meanwhile.
        EvaluationBean.ListBean bean = commentListBeans.get(position);
        RxHttpUtils.createApi(MainApi.class)
                .likeCompanyComment(bean.getId(), state)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (hasDestroy()) return;
                        bean.setLikeState(state);
                        // The count moves with the new state. For example, liking (state 1) turns
                        // 5 into 6, and unliking (state 0) turns 6 back into 5.
                        bean.setLikesCount(bean.getLikesCount() + (state == 0 ? -1 : 1));
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one requested.
        getData(1);
    }
}
