/*
 * Performs one-tap login through the Alibaba Cloud PhoneNumberAuthHelper: initView registers a
 * token listener, applies the auth-page UI config and requests a login token with a 5000 ms
 * timeout while a spinner shows. On success the token goes through getResultWithToken, which hops
 * to the UI thread and calls the app server's login; a token failure quits the auth page and
 * closes the activity. After a successful server login, user details are saved to shared
 * preferences and the next screen is chosen from the returned state. The order in initView
 * matters: sdkInit must create the helper before BaseUIConfig.init receives it, and oneKeyLogin
 * relies on mUIConfig.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.login.config.BaseUIConfig;
import com.calrerex.merchantedition.app.ui.login.config.ExecutorManager;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;

public class OneKeyLoginActivity extends BaseActivity {
    /**
     * Passed unchanged to BaseUIConfig.init; nothing in this class changes it.
     */
    private int mUIType = 0;
    private TokenResultListener mTokenResultListener;
    private ProgressDialog mProgressDialog;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private BaseUIConfig mUIConfig;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String info = "YOUR_AUTH_SDK_INFO";
        sdkInit(info);
        // Must follow sdkInit, because mPhoneNumberAuthHelper is null until then.
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    /**
     * @param info 阿里云服务控制台申请的密钥
     */
    public void sdkInit(String info) {
        // Both callbacks hide the loading dialog first, so the spinner from getLoginToken closes
        // whatever the outcome.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                //隐藏loading
                hideLoadingDialog();
                try {
                    //将返回的字符串转换成一个可操作的JSON对象
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // The two code checks are independent; a code matching neither is ignored
                    // apart from hiding the dialog.
                    if ("600001".equals(tokenRet.getCode())) {
                        //唤起授权页
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功
                        Log.i("TAG", "获取token成功");
                        // The listener is cleared only after the token has been handed on, so
                        // later callbacks no longer reach this activity.
                        getResultWithToken(tokenRet.getToken());
                        //设置监听器为空
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                //隐藏loading
                hideLoadingDialog();
                try {
                    //将返回的字符串转换成一个可操作的JSON对象
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Every code except 700000 shows the returned message as a toast; that one
                    // code closes the screen silently, and a parse error also skips the toast.
                    if (!tokenRet.getCode().equals("700000")) {
                        ToastUtils.showShort(tokenRet.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //退出授权页
                mPhoneNumberAuthHelper.quitLoginPage();
                finish();
                //设置监听器为空
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // The helper is first obtained with the activity as context; oneKeyLogin obtains it again
        // with the application context before use.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        //设置调试模式，方便定位问题
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        //设置密钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(info);
    }

    /**
     * Checks the environment, applies the UI config and then requests the token; the result
     * arrives only through mTokenResultListener.
     */
    private void oneKeyLogin() {
        //获取到的token在获取回调的方法中回传
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        //检测当前app的认证环境
        mPhoneNumberAuthHelper.checkEnvAvailable();
        //UI配置
        mUIConfig.configAuthPage();
        //拉取授权页
        getLoginToken(5000);
    }

    /**
     * 获取登录token
     */
    public void getLoginToken(int timeOut) {
        // The spinner is shown right after the request is started and is hidden in either listener
        // callback.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * 获取token，成功后上报服务端再进行下一步业务流程
     */
    public void getResultWithToken(String token) {
        // Runs on an ExecutorManager thread and then posts back to the UI thread, where the server
        // login starts before the auth page is closed.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                //回到主线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLogin(token);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 is handled; any result code other than 1 closes this activity.
        if (requestCode == 1002) {
            if (resultCode != 1) {
                finish();
            }
        }
    }

    public void showLoadingDialog(String message) {
        // The dialog is created lazily once and reused; later calls only update its message.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        // Cancelable, so the user can dismiss the spinner while the auth page is pending.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Safe to call before any dialog exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void setLogin(String token) {
        // The second login argument is the fixed string "2".
        RxHttpUtils.createApi(LifeApi.class).login(token, String.valueOf(2))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String msg) {
                        finish();
                    }

                    @Override
                    protected void onSuccess(JSONObject data) {
                        // The response can arrive after the activity is gone; saving data or
                        // starting screens is skipped then.
                        if (hasDestroy()) {
                            return;
                        }
                        DataHelper.setStringSF(mContext, "USER_LOGIN_NAME", data.getString("acc"));
                        DataHelper.setStringSF(mContext, "token", data.getString("token"));
                        DataHelper.setStringSF(mContext, "tokenId", data.getString("tokenId"));
                        DataHelper.setStringSF(mContext, "NICKNAME", data.getString("nickname"));
                        DataHelper.setStringSF(mContext, "USER_ID", data.getString("id"));
                        DataHelper.setIntegerSF(mContext, "VIP", data.getInteger("vip"));
                        // The in-memory access token is the stored token prefixed directly with
                        // "Basic".
                        BaseApplicationLike.setAccessToken("Basic" + data.getString("token"));
                        // Optional fields are written only when non-empty, so any value saved
                        // earlier under that key stays otherwise.
                        if (StringUtil.isNotEmpty(data.getString("imToken"))) {
                            DataHelper.setStringSF(mContext, "IM_Token", data.getString("imToken"));
                        }
                        if (StringUtil.isNotEmpty(data.getString("avatar"))) {
                            DataHelper.setStringSF(mContext, "AVATAR", data.getString("avatar"));
                        }
                        if (StringUtil.isNotEmpty(data.getString("introduce"))) {
                            DataHelper.setStringSF(mContext, "INTRODUCE", data.getString("introduce"));
                        }
                        // Routing by state: 1 saves role and state and opens MainActivity, 0 shows
                        // the reject message and opens IdentitySelectionActivity, 3 opens
                        // ApplyDataWaitActivity, and any other value opens nothing.
                        if (StringUtil.isNotEmpty(String.valueOf(data.getInteger("state")))) {
                            if (data.getInteger("state") == 1) {
                                DataHelper.setIntegerSF(mContext, "ROLE", data.getInteger("role"));//身份
                                DataHelper.setIntegerSF(mContext, "LOGIN_STATE", data.getInteger("state"));//登录状态
                                startActivity(new Intent(mContext, MainActivity.class));
                            } else if (data.getInteger("state") == 0) {
                                AlertDialogUtils.alertRejectMessage(OneKeyLoginActivity.this, data.getString("rejectMsg"));
                                startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                            } else if (data.getInteger("state") == 3) {
                                startActivity(new Intent(mContext, ApplyDataWaitActivity.class));
                            }
                        } else {
                            startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                        }
                        // Reached in every branch, so this activity always closes after a
                        // successful login response.
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume so the UI config can react when the screen returns to the foreground.
        mUIConfig.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
