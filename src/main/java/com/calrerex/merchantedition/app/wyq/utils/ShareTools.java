package com.calrerex.merchantedition.app.wyq.utils;

import android.content.Context;
import android.content.Intent;

import com.calrerex.merchantedition.app.api.ApiConfig;

import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Shares the app's download page. Without the ShareSDK service the system share sheet is used,
 * which reports no result to the listener.
 */
public class ShareTools {

    /** Toasts the share result (the detail screens' listener). */
    public static final PlatformActionListener toastListener = new PlatformActionListener() {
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

    public static void shareAPP(Context context, PlatformActionListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "推荐一款好用的App，下载地址：" + ApiConfig.BASE_URL + "/download");
        Intent chooser = Intent.createChooser(intent, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
