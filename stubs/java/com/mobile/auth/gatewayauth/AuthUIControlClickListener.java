// Stand-in for Aliyun phone-number auth SDK (outside service, not served): clicks on the auth page's own widgets.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
