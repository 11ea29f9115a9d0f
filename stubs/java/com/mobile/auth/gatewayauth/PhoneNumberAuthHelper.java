// Stand-in for Aliyun phone-number auth SDK (outside service, not served): one-key sign-in is never available here: checkEnvAvailable and getLoginToken report
// 600007 (no carrier SIM) through onTokenFailed; no token is ever handed out.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        reportUnavailable();
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void quitLoginPage() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    /** The listener is read when the callback runs, so one detached meanwhile hears nothing. */
    private void reportUnavailable() {
        TokenRet ret = new TokenRet();
        ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
        ret.setMsg("未检测到sim卡");
        String json = ret.toJsonString();
        MAIN.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(json);
            }
        });
    }
}
