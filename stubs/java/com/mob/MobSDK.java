// Stand-in for MobSDK, ShareSDK's core (outside service, not served): start-up calls do nothing.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
