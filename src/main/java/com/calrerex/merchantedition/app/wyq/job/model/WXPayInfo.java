package com.calrerex.merchantedition.app.wyq.job.model;

import com.google.gson.annotations.SerializedName;

/**
 * The three fields of a WeChat App-pay order that AlertDialogUtils copies over the pay library's
 * own parse of the same JSON. The order key "package" is a Java keyword, hence packageValue.
 */
public class WXPayInfo {
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String prepayid;

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }
}
