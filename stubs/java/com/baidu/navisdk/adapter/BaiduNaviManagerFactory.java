// Stand-in for Baidu Navigation SDK (outside service, not served): there is no navigation engine here: init reports initStart then initFailed(-1); TTS does nothing.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

/**
 * Gives a navigation manager whose init, when a listener is set, reports initStart then
 * initFailed(-1) on the main thread, and a TTS manager that ignores every call.
 */
public class BaiduNaviManagerFactory {
    private static final IBaiduNaviManager NAVI = new IBaiduNaviManager() {
        @Override
        public void init(Context context, BNaviInitConfig config) {
            IBaiduNaviManager.INaviInitListener listener = config == null ? null : config.getNaviInitListener();
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.initStart();
                    listener.initFailed(-1);
                });
            }
        }
    };

    private static final IBNTTSManager TTS = new IBNTTSManager() {
        @Override
        public void initTTS(BNTTsInitConfig config) {
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
        }

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }
}
