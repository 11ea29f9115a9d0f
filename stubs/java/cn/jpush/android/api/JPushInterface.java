// Stand-in for JPush SDK (outside service, not served): no push service; remembers the alias only.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set and not deleted (the real SDK reports it asynchronously). */
    public static String getAlias() {
        return alias;
    }
}
