/*
 * Reads and writes a private preferences file named config. Each setter saves with apply, which
 * writes to disk in the background while later reads in the process already see the new value.
 */
package com.calrerex.merchantedition.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences (login data, keys, flags).
 */
public class DataHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setIntegerSF(Context context, String key, Integer value) {
        // A null Integer is stored as 0, and getIntegerSF also returns 0 for a missing key, so 0
        // means both unset and zero.
        sp(context).edit().putInt(key, value == null ? 0 : value).apply();
    }

    public static int getIntegerSF(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    /**
     * Removes every key in the file, not just the login data.
     */
    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }
}
