// Stand-in for EasyPay WeChat pay plugin (outside service, not served): no WeChat pay here: every order answers failed(-1, ...), never success.
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    public static final int WECHAT_PAY_UNAVAILABLE = -1;
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        if (payCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> payCallback.failed(WECHAT_PAY_UNAVAILABLE, "微信支付不可用"));
        }
    }
}
