// Stand-in for Aliyun phone-number auth SDK (outside service, not served): click on a custom view added to the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
