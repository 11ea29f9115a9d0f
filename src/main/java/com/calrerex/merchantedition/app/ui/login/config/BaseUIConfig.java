/*
 * Base for styling the phone-number auth page. It holds the activity and the PhoneNumberAuthHelper
 * for subclasses, picks a subclass by type, and builds a switch-to-SMS-login text view sized in
 * dp.
 */
package com.calrerex.merchantedition.app.ui.login.config;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页的样式配置
 */
public abstract class BaseUIConfig {
    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * @param type 0 全屏竖屏样式
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        // Type 0 and every other value fall through to FullPortConfig.
        switch (type) {
            case 0:
            default:
                return new FullPortConfig(activity, authHelper);
        }
    }

    /**
     * 授权页中"切换到验证码登录"的自定义按钮
     */
    protected View initSwitchView(int marginTop) {
        TextView switchTV = new TextView(mActivity);
        // The view is full width and 50 dp high; the top margin is also given in dp.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                dp2px(50));
        params.setMargins(0, dp2px(marginTop), 0, 0);
        switchTV.setText("切换到验证码登录");
        switchTV.setTextColor(Color.parseColor("#333333"));
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        switchTV.setGravity(Gravity.CENTER);
        switchTV.setLayoutParams(params);
        return switchTV;
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5,
        // truncated to 138 px.
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public abstract void configAuthPage();

    /**
     * Empty hook that subclasses may override.
     */
    public void onResume() {
    }
}
