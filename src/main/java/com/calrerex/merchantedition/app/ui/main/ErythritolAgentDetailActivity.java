package com.calrerex.merchantedition.app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calrerex.merchantedition.app.bean.AgentDetailModel;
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

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 代理详情: images, store name, recruiting area, contact and description of one agent post, with share, collect and data
 * feedback.
 */
public class ErythritolAgentDetailActivity extends BaseActivity {
    @BindView(R.id.banner_view)
    BannerView banner_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_contact_address)
    TextView tv_contact_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    private String id = "";
    private String userId = "";
    private int collect = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.erythritol_agent_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> finish());
        id = getIntent().getStringExtra("id");
        getDetailData();
    }

    @OnClick({R.id.img_collect, R.id.img_share, R.id.tv_feedBack})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_collect:
                collectSJ(collect == 0 ? 1 : 0);
                break;
            case R.id.img_share:
                ShareTools.shareAPP(this, platformActionListener);
                break;
            case R.id.tv_feedBack:
                // Any type other than 0 and -1 sends the data feedback for this record.
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    private void getDetailData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getEryAgentDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AgentDetailModel>() {
                    @Override
                    protected void onSuccess(AgentDetailModel data) {
                        if (hasDestroy()) return;
                        if (data == null) return;
                        userId = data.getUserId();
                        tv_name.setText(data.getStoreName());
                        tv_content.setText(data.getContent());
                        tv_address.setText(data.getArea());
                        tv_contact_name.setText(data.getContactName());
                        tv_contact_address.setText(data.getAddress());
                        tv_distance.setText(data.getDistance() == null ? "" : data.getDistance() + "km");
                        collect = data.getCollect();
                        showCollect();
                        setBannerData(data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void showCollect() {
        img_collect.setBackground(getResources().getDrawable(collect == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollect));
    }

    private void setBannerData(String[] imgData) {
        if (null == imgData || imgData.length <= 0) return;
        List<BannerModel> bannerModels = new ArrayList<>();
        ArrayList<String> listData = new ArrayList<>();
        for (String imgStr : imgData) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.setImg(imgStr);
            bannerModels.add(bannerModel);
            listData.add(imgStr);
        }
        banner_view.setAdapter(new BannerAdapter<BannerModel>(bannerModels) {
            @Override
            public void bindImage(ImageView imageView, BannerModel item) {
                ImageLoaderUtils.displayRound(ErythritolAgentDetailActivity.this, imageView, ApiConfig.BASE_URL + item.getImg());
            }

            @Override
            public void bindTitle(TextView textView, BannerModel item) {

            }

            @Override
            public void onItemClicked(int position, BannerModel item) {
                PhotoViewActivity.newInstance(ErythritolAgentDetailActivity.this, listData, position);
            }
        });
    }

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
                        } else {
                            ToastUtils.showShort("已取消收藏!");
                        }
                        collect = status;
                        showCollect();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功!");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShort("分享失败!");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShort("分享取消!");
        }
    };
}
