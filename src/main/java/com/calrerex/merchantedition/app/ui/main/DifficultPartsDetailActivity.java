/*
 * Loads one record by the id extra on start, fills the name, text, image banner and collect icon
 * through show(), and wires the collect, share and feedback clicks. Subclasses replace
 * getDetailData() with their own request and then call show(), so the package-visible id,
 * getDetailData() and show() are the extension points. The collect state lives in the collect
 * field and changes only after the server accepts a toggle.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.calrerex.merchantedition.app.bean.DifficultDetailModel;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.my.PhotoViewActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.wyq.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.utils.ShareTools;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 难找配件详情: images, name and description of one hard-to-find part, with share, collect and data
 * feedback. ErythritolAgentDetailActivity is this screen with its own layout and request; HireCompanyDetailActivity
 * shares its banner.
 */
public class DifficultPartsDetailActivity extends BaseActivity {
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

    String id = "";
    /**
     * Comes from the loaded record and is the id sent with collect toggles; it stays empty until
     * the detail arrives.
     */
    private String userId = "";
    /**
     * 1 shows the collected icon; any other value counts as not collected.
     */
    private int collect = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.difficult_parts_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> finish());
        // getStringExtra yields null when the extra is missing, which replaces the empty default.
        id = getIntent().getStringExtra("id");
        getDetailData();
    }

    @OnClick({R.id.img_collect, R.id.img_share, R.id.tv_feedBack})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_collect:
                // Sends the opposite state: 0 becomes 1, and 1 or any other value becomes 0.
                collectSJ(collect == 0 ? 1 : 0);
                break;
            case R.id.img_share:
                // The share call receives no record data, so the same content is shared from every
                // detail screen.
                ShareTools.shareAPP(this, ShareTools.toastListener);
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

    void getDetailData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getDifficultDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<DifficultDetailModel>() {
                    @Override
                    protected void onSuccess(DifficultDetailModel data) {
                        if (hasDestroy()) return;
                        // A null payload leaves the screen as laid out, with no banner or text
                        // filled in.
                        if (data == null) return;
                        show(data.getUserId(), data.getStoreName(), data.getContent(), data.getCollect(), data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * Shared with subclasses after their own request: it stores the owner id and the collect
     * state, then refreshes the icon and the banner.
     */
    void show(String userId, String name, String content, int collect, String[] img) {
        this.userId = userId;
        tv_name.setText(name);
        tv_content.setText(content);
        this.collect = collect;
        showCollect();
        setBannerData(this, banner_view, img);
    }

    private void showCollect() {
        // Reads the collect field, so it must run after collect is updated, as show() and
        // collectSJ() do.
        img_collect.setBackground(getResources().getDrawable(collect == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollect));
    }

    /** Shows the images (rounded, under BASE_URL) in the banner; a click opens them in PhotoViewActivity. */
    public static void setBannerData(Activity activity, BannerView banner_view, String[] imgData) {
        // A null or empty array returns early and leaves the banner's current adapter untouched.
        if (null == imgData || imgData.length <= 0) return;
        List<BannerModel> bannerModels = new ArrayList<>();
        ArrayList<String> listData = new ArrayList<>();
        // Both lists are filled in the same order, so the banner position clicked matches the
        // index into listData passed to PhotoViewActivity.
        for (String imgStr : imgData) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.setImg(imgStr);
            bannerModels.add(bannerModel);
            listData.add(imgStr);
        }
        banner_view.setAdapter(new BannerAdapter<BannerModel>(bannerModels) {
            @Override
            public void bindImage(ImageView imageView, BannerModel item) {
                // Each entry is appended to ApiConfig.BASE_URL, so the array holds paths relative
                // to that base.
                ImageLoaderUtils.displayRound(activity, imageView, ApiConfig.BASE_URL + item.getImg());
            }

            @Override
            public void bindTitle(TextView textView, BannerModel item) {

            }

            @Override
            public void onItemClicked(int position, BannerModel item) {
                PhotoViewActivity.newInstance(activity, listData, position);
            }
        });
    }

    /**
     * status is the requested new state; the field and icon change only in onSuccess, so a failed
     * request keeps the old state and shows nothing.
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
}
