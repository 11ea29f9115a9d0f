// Stand-in for Aliyun phone-number auth SDK (outside service, not served): token callbacks (JSON strings).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
