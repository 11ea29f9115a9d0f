package com.calrerex.merchantedition.app.utils;

import com.blankj.utilcode.util.Utils;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * @return false for null, "" and the "null" that String.valueOf gives for a null object
     */
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0 && !"null".equals(s);
    }

    /**
     * @return true for a valid 11-digit mainland mobile number
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /**
     * Time as yyyy-MM-dd HH:mm:ss.
     */
    public static String longToDate2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * The non-empty paths of the list, for the multipart upload.
     */
    public static List<String> getListData(List<String> list) {
        List<String> paths = new ArrayList<>();
        if (list != null) {
            for (String path : list) {
                if (isNotEmpty(path)) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    /**
     * Restores the access token header from the stored login token.
     */
    public static void setToken() {
        String token = DataHelper.getStringSF(Utils.getApp(), "token");
        if (isNotEmpty(token)) {
            BaseApplicationLike.setAccessToken("Basic" + token);
        }
    }
}
