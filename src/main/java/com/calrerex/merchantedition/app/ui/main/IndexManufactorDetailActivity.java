/*
 * Shows a merchant's detail page: name, address, introduction text and an image banner, fetched by
 * the "id" extra, plus toggling its collected state, sharing, and a link to the feedback screen.
 * init hides the comment areas and starts getDetailData; on success it fills the texts, turns the
 * image-name array into BannerModel items for the banner, and sets collect from the server. A tap
 * on the collect icon sends the opposite of collect to collectSJ, which changes collect and the
 * icon only after the server reports success. A click is ignored when AntiShake.check returns true
 * for its view id.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.bean.BannerModel;
import com.calrerex.merchantedition.app.bean.MerchantModel;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.my.PhotoViewActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.wyq.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.utils.ShareTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生产厂家详情介绍
 */
public class IndexManufactorDetailActivity extends BaseActivity {

    @BindView(R.id.banner_view)
    BannerView banner_view;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.layout_comment_bottom)
    LinearLayout layoutCommentBottom;

    /**
     * 1 means collected and 0 means not; it changes only after a successful server response.
     */
    private int collect = 0;//是否收藏
    /**
     * Merchant id from the intent, used for the detail fetch and the collect call, and passed to
     * FeedBackActivity as its "id".
     */
    private String userId = "";
    @Override
    public int getContentViewResId() {
        return R.layout.hire_company_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout also has comment areas; this screen hides them and shows the collect icon.
        img_collect.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        layoutCommentBottom.setVisibility(View.GONE);
        userId = getIntent().getStringExtra("id");
        getDetailData();
    }

    @OnClick({R.id.img_collect, R.id.img_share,R.id.tv_feedBack})
    public void onClick(View view) {
        if (!AntiShake.check(view.getId())) {
            switch (view.getId()) {
                case R.id.img_collect:
                    // 0 sends a collect request with status 1; any other value sends 0, which
                    // uncollects.
                    if (collect == 0) {
                        collectSJ(1);
                    } else {
                        collectSJ(0);
                    }
                    break;
                case R.id.img_share:
                    ShareTools.shareAPP(this,platformActionListener);
                    break;
                case R.id.tv_feedBack:
                    Intent intent = new Intent(IndexManufactorDetailActivity.this, FeedBackActivity.class);
                    // No "type" extra is sent, so FeedBackActivity uses type 0, the app feedback
                    // path.
                    intent.putExtra("id",userId);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void getDetailData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getMerchantDetail(userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MerchantModel>() {
                    @Override
                    protected void onSuccess(MerchantModel data) {
                        if (hasDestroy()) return;
                        // A null body leaves the page as it was laid out.
                        if (data == null) return;
                        tv_content.setText(data.getIntroduce());
                        tv_name.setText(data.getName());
                        tv_address.setText("地址: " + data.getAddress());
                        setBannerData(data.getIntroduceImg());
                        // Takes the collected state from the server so the icon shows it and the
                        // next tap toggles from it.
                        collect = data.getCollect();
                        img_collect.setBackground(getResources().getDrawable(
                                collect == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollect));
                    }

                    // A failed detail fetch shows no message and leaves the page unfilled.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void setBannerView(List<BannerModel> bannerModel) {
        // A null or empty list returns before an adapter is set, so the banner stays as it was.
        if (null == bannerModel || bannerModel.size() <= 0) return;
        banner_view.setAdapter(new BannerAdapter<BannerModel>(bannerModel) {
            @Override
            public void bindImage(ImageView imageView, BannerModel item) {
                // Image names are relative, so each is prefixed with ApiConfig.BASE_URL before
                // loading.
                ImageLoaderUtils.displayRound(IndexManufactorDetailActivity.this, imageView, ApiConfig.BASE_URL + item.getImg());
            }

            @Override
            public void bindTitle(TextView textView, BannerModel item) {

            }

            @Override
            public void onItemClicked(int position, BannerModel item) {
                // Passes the names without the BASE_URL prefix, unlike bindImage, and the clicked
                // position as the page to show first.
                ArrayList<String> listData = new ArrayList<>();
                for (BannerModel model : bannerModel) {
                    listData.add(model.getImg());
                }
                PhotoViewActivity.newInstance(IndexManufactorDetailActivity.this, listData, position);
            }
        });
    }

    private void setBannerData(String[] imgData) {
        List<BannerModel> bannerModels = new ArrayList<>();
        // A null or empty array returns before the banner is touched.
        if (null == imgData || imgData.length <= 0) return;
        for (String imgStr : imgData) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.setImg(imgStr);
            bannerModels.add(bannerModel);
        }
        //设置轮播图数据
        setBannerView(bannerModels);
    }

    /**
     * Share results only produce a toast; nothing else on the page changes.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //分享成功的回调
            ToastUtils.showShort("分享成功!");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            //分享失败的回调
            ToastUtils.showShort("分享失败!");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            //分享取消的回调
            ToastUtils.showShort("分享取消!");
        }
    };
    /**
     * status 1 collects and 0 uncollects; the toast, the icon and collect change only inside
     * onSuccess.
     */
    private void collectSJ(int status) {
        RxHttpUtils.createApi(MainApi.class)
                .collectSJ(userId, status)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CommonDataModel>() {
                    @Override
                    protected void onSuccess(CommonDataModel data) {
                        if (hasDestroy()) return;
                        if (status == 1) {
                            ToastUtils.showShort("已收藏!");
                            img_collect.setBackground(getResources().getDrawable(R.mipmap.ic_collected));
                            collect = 1;
                        } else {
                            ToastUtils.showShort("已取消收藏!");
                            img_collect.setBackground(getResources().getDrawable(R.mipmap.ic_uncollect));
                            collect = 0;
                        }
                    }

                    // On failure collect and the icon keep their old values and no message is
                    // shown.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

}
