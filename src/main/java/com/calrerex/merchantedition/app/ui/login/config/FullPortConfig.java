/*
 * Configures the one-tap phone number auth page driven by a PhoneNumberAuthHelper in a full-screen
 * portrait style. configAuthPage first installs a listener that reacts to the page's event codes,
 * then clears earlier custom registrations and adds one custom view that leads to
 * CodeLoginActivity. Last, it applies an AuthUIConfig with privacy links, colours, animations,
 * images and orientation. All of it works through the mActivity and mAuthHelper fields inherited
 * from BaseUIConfig.
 */
package com.calrerex.merchantedition.app.ui.login.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.allen.library.utils.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.ui.login.CodeLoginActivity;
import com.calrerex.merchantedition.app.wyq.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 全屏竖屏样式
 * 类名: FullPortConfig
 */
public class FullPortConfig extends BaseUIConfig {

    /**
     * Tag used only by the Log.e calls inside the click listener.
     */
    private final String TAG = "全屏竖屏样式";

    /**
     * Hands both objects to BaseUIConfig; configAuthPage later reaches them as mActivity and
     * mAuthHelper.
     */
    public FullPortConfig(Activity activity, PhoneNumberAuthHelper helper) {
        super(activity, helper);
    }

    @Override
    public void configAuthPage() {
        // The listener gets an event code plus an optional JSON string that carries details such
        // as the checkbox state or the protocol name and url.
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            JSONObject jsonObj;
            // An empty payload leaves jsonObj null; a payload that fails to parse becomes an empty
            // object, for which optBoolean returns false and optString returns an empty string.
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObj = new JSONObject(jsonString);
                } else {
                    jsonObj = null;
                }
            } catch (JSONException e) {
                jsonObj = new JSONObject();
            }
            switch (code) {
                case "700000":
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    // Both the auth page and the host activity are closed, so the user leaves the
                    // login flow altogether.
                    mAuthHelper.quitLoginPage();
                    mActivity.finish();
                    break;
                case "700001":
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    break;
                case "700002":
                    // The toast appears when isChecked is false or missing from the payload.
                    if (!jsonObj.optBoolean("isChecked")) {
                        ToastUtils.showToast("请勾选协议");
                    }
                    break;
                case "700003":
                    Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                    break;
                case "700004":
                    Log.e(TAG, "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                    break;
                default:
                    break;
            }
        });

        // Clearing earlier XML and view registrations first means that calling configAuthPage
        // again does not stack a second switch view.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // FLAG_ACTIVITY_NEW_TASK is added before the code login screen starts, and
                        // the host activity then finishes, so the back button does not return to
                        // it.
                        Intent intent=new Intent(mActivity,CodeLoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                }).build()
        );

        // Sensor portrait allows either portrait direction; only on API 26 exactly does the page
        // take its orientation from the activity beneath it instead.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Uses the GREEN brand colour #00be6e for the nav bar, the status bars and the privacy
        // link text, shows the two app protocols from Constants, hides the login button toast, and
        // applies the orientation chosen above.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", Constants.PROTOCOL_YH)
                .setAppPrivacyTwo("《隐私协议》", Constants.PROTOCOL_YS)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#00be6e"))

                .setSwitchAccHidden(true) // 隐藏一键登录页面自带手机验证码登录按钮，结合addAuthRegistViewConfig使用！
                .setLogBtnToastHidden(true)

                .setNavColor(Color.parseColor("#00be6e"))
                .setStatusBarColor(Color.parseColor("#00be6e"))

                .setWebViewStatusBarColor(Color.parseColor("#00be6e"))
                .setLightColor(false)
                .setWebNavTextSizeDp(20)
                .setWebNavColor(Color.parseColor("#00be6e"))

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")


                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")


                .setPageBackgroundPath("page_background_color")

                // logo
                .setLogoImgPath("mytel_app_launcher")


                // 登录按钮
                .setLogBtnBackgroundDrawable(mActivity.getDrawable(R.drawable.query_bg_theme_3))

                .setScreenOrientation(orientation)

                .create()
        );
    }
}
