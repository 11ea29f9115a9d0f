// Stand-in for com.jaydenxiao.common (AndroidFire common module, not served by the registry): dp to px.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
