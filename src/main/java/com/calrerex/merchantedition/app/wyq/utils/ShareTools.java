/*
 * Offers one-key sharing of a fixed text with the app's download link, built from
 * ApiConfig.BASE_URL plus "/download". shareAPP creates a new OnekeyShare on each call, registers
 * the given listener and shows the share panel. toastListener is a ready listener that toasts
 * success, failure or cancel.
 */
package com.calrerex.merchantedition.app.wyq.utils;

import android.content.Context;

import com.calrerex.merchantedition.app.api.ApiConfig;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shares the app's download page through ShareSDK's one-key share, which reports to the listener.
 */
public class ShareTools {

    /** Toasts the share result (the detail screens' listener). */
    public static final PlatformActionListener toastListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            ToastUtils.showShort("分享成功!");
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showShort("分享失败!");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showShort("分享取消!");
        }
    };

    public static void shareAPP(Context context, PlatformActionListener listener) {
        OnekeyShare share = new OnekeyShare();
        // BASE_URL is joined directly to "/download", so a trailing slash in it gives a double
        // slash.
        share.setText("推荐一款好用的App，下载地址：" + ApiConfig.BASE_URL + "/download");
        share.setCallback(listener);
        share.show(context);
    }
}
