/*
 * Shows one merchant's detail in the shared hire_company_detail layout and lets the user toggle
 * whether it is collected. init reads the id, hides the parts of the layout this screen does not
 * use and starts the detail request. The request's success callback fills name, introduction,
 * address, collect state and banner. A tap on the collect icon requests the opposite of the
 * current collect state; the field and the icon change only when that request succeeds.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.DifficultPartsDetailActivity;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.model.AccessoriesDeatilBean;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;


/**
 * Detail of a parts shop (a dealer account, id = its user id): pictures, name, introduction,
 * address and collect.
 */
public class MachineDetailFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_collect)
    ImageView imgCollect;

    /**
     * Set from the "id" argument in init and sent with both the detail request and the collect
     * request.
     */
    private String userId;
    /**
     * 0 not collected, 1 collected; a tap sends the opposite.
     */
    private int collect = 0;

    /**
     * Puts id under the "id" key, which init reads back through requireArguments.
     */
    public static MachineDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        MachineDetailFragment fragment = new MachineDetailFragment();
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
        userId = requireArguments().getString("id");
        // The detail is loaded once in init, so pull-to-refresh is switched off.
        refreshLayout.setEnableRefresh(false);
        imgCollect.setVisibility(View.VISIBLE);
        // The layout is shared with another detail screen, so its share, feedback and comment
        // views are hidden here.
        for (int id : new int[]{R.id.img_share, R.id.tv_feedBack, R.id.comment_layout, R.id.layout_comment_bottom}) {
            getView().findViewById(id).setVisibility(View.GONE);
        }
        getDetailData();
    }

    @OnClick(R.id.img_collect)
    public void onClick(View view) {
        // Example: with collect 0 the tap sends 1; with collect 1 it sends 0. Any other value also
        // sends 0.
        collectSJ(collect == 0 ? 1 : 0);
    }

    /**
     * switchSchedulers delivers the callbacks on the main thread, so onSuccess can write to views
     * directly.
     */
    private void getDetailData() {
        RxHttpUtils.createApi(MainApi.class)
                .getMerchantDetail(userId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AccessoriesDeatilBean>() {
                    @Override
                    protected void onSuccess(AccessoriesDeatilBean data) {
                        // Views may already be unbound after destruction, so a late response is
                        // dropped. A null body leaves the screen in its initial state.
                        if (hasDestroy() || data == null) return;
                        tvName.setText(data.getName());
                        tvContent.setText(data.getIntroduce());
                        tvAddress.setText("地址: " + data.getAddress());
                        // Taken from the server so that the next tap sends the opposite of the
                        // stored state, not of the default 0.
                        collect = data.getCollect();
                        imgCollect.setBackgroundResource(collect == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollect);
                        setBannerData(data.getIntroduceImg());
                    }

                    // A failed load is ignored: the text stays empty and collect stays 0.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * With no pictures the banner is hidden rather than shown empty. Otherwise the list is turned
     * into an array for the activity's static banner helper.
     */
    private void setBannerData(java.util.List<String> imgs) {
        if (CheckUtils.isEmpty(imgs)) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        DifficultPartsDetailActivity.setBannerData(_mActivity, bannerView, imgs.toArray(new String[0]));
    }

    /**
     * status is the state being requested. collect and the icon change only on success, so after a
     * failure the next tap requests the same status again.
     */
    private void collectSJ(int status) {
        RxHttpUtils.createApi(MainApi.class)
                .collectSJ(userId, status)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CommonDataModel>() {
                    @Override
                    protected void onSuccess(CommonDataModel data) {
                        if (hasDestroy()) return;
                        // The toast and icon follow the requested status, not a value read back
                        // from the response.
                        ToastUtils.showShort(status == 1 ? "已收藏!" : "已取消收藏!");
                        imgCollect.setBackgroundResource(status == 1 ? R.mipmap.ic_collected : R.mipmap.ic_uncollect);
                        collect = status;
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
