/*
 * Shows the VIP price fetched when the view is set up. A tap on the pay button requests a VIP
 * order and hands the returned string to AlertDialogUtils.wxPay. The price request runs once in
 * init, while an order request runs on every tap, with a wait dialog shown first.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.PayApi;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 开通VIP: the VIP price, and 立即开通 orders it and pays by WeChat through AlertDialogUtils.wxPay.
 */
public class OpenVipFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public static OpenVipFragment newInstance() {

        Bundle args = new Bundle();
        OpenVipFragment fragment = new OpenVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_open_vip;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("开通VIP");
        // The price is fetched each time init runs. A failed request leaves the price text as the
        // layout has it.
        RxHttpUtils.createApi(PayApi.class)
                .getVipInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PayStatus>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(PayStatus obj) {
                        if (hasDestroy()) return;
                        // For example, an amount of 99 shows VIP会员：99元.
                        tvPrice.setText("VIP会员：" + obj.getAmount() + "元");
                    }
                });
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils.createApi(PayApi.class)
                .openVip()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    // obj is the order string from the server, passed unchanged to wxPay with the
                    // activity.
                    @Override
                    protected void onSuccess(String obj) {
                        // Type 0 is none of the promote types, so a success only toasts.
                        AlertDialogUtils.wxPay(_mActivity, obj, 0);
                    }
                });
    }
}
