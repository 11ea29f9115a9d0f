/*
 * Holds app-wide values: web page addresses built on ApiConfig.BASE_URL, the permission set for
 * picking images, and a few mutable static fields that screens share across the process.
 */
package com.calrerex.merchantedition.app.wyq;

import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberTypeModel;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * Page HtmlActivity shows; set just before starting it.
     */
    public static String JUMP_URL = "";

    /**
     * 用户协议
     */
    public static final String PROTOCOL_YH = ApiConfig.BASE_URL + "/protocol/yh";

    /**
     * 隐私政策
     */
    public static final String PROTOCOL_YS = ApiConfig.BASE_URL + "/protocol/ys";

    /**
     * 在线客服
     */
    public static final String CHAT_URL = ApiConfig.BASE_URL + "/chat";

    /**
     * BrandFeedbackFragment requests all three and opens the gallery only when every one is
     * granted.
     */
    public static final String[] PERMISSIONS_STORAGE = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    /**
     * Row of the lease list whose likes were opened last.
     */
    public static int LIKE_ZL_COMMENT_POSITION = 0;

    /**
     * Mutable and shared by every screen in the process; nothing here resets it.
     */
    public static List<MemberTypeModel> memberTypeModelList = new ArrayList<>();

    public static String selectedSHId = "";
}
