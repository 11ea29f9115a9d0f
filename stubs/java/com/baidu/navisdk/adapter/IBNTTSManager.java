// Stand-in for Baidu Navigation SDK (outside service, not served): voice guidance.
package com.baidu.navisdk.adapter;

import android.os.Handler;

import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;

public interface IBNTTSManager {
    void initTTS(BNTTsInitConfig config);

    void setOnTTSStateChangedHandler(Handler handler);

    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }
}
