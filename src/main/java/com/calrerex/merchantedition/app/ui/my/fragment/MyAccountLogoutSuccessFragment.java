/*
 * Final screen of account cancellation. Both the OK button and the back key call toLogin, which
 * deletes the JPush alias, logs out of RongIM, cancels all notifications of the app, starts the
 * login activity and then finishes the activities AppManager tracks.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.jaydenxiao.common.baseapp.AppManager;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import io.rong.imkit.RongIM;

/**
 * Shown after the account was cancelled (local data is already cleared). Its button and the back
 * key end the session and return to the login screen.
 */
public class MyAccountLogoutSuccessFragment extends BaseFragment {
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    public static MyAccountLogoutSuccessFragment newInstance() {
        MyAccountLogoutSuccessFragment fragment = new MyAccountLogoutSuccessFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_account_logout_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_ok.setOnClickListener(v -> toLogin());
    }

    /**
     * Returning true consumes the back key, so the fragment is never popped back to the account
     * screen; back behaves like the button.
     */
    @Override
    public boolean onBackPressedSupport() {
        toLogin();
        return true;
    }

    private void toLogin() {
        // The second argument is the request sequence number that JPush passes back with the
        // result of the call.
        JPushInterface.deleteAlias(_mActivity, 1);
        RongIM.getInstance().logout();
        NotificationManager notificationManager = (NotificationManager) _mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // NEW_TASK lets the activity start from any context; CLEAR_TOP removes activities above an
        // existing login screen.
        Intent intent = new Intent(_mActivity, AccountLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _mActivity.startActivity(intent);
        // The login activity is started first, and then the activities tracked by AppManager are
        // finished.
        AppManager.getAppManager().finishAllActivity();
    }
}
