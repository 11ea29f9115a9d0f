package com.calrerex.merchantedition.app.wyq.main.model;

/**
 * Latest app version (user/v1/version).
 */
public class UpdateInfo {
    private int versionCode;
    private String versionName;
    /**
     * 0 = the user may update later; otherwise the update is required.
     */
    private int state;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getState() {
        return state;
    }
}
