package com.calrerex.merchantedition.app.ui.login;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.ProtocolDialog;

import io.reactivex.Observable;

/**
 * What the SMS-code screens (验证码登录, 注册, 忘记密码) share: 获取验证码 through the slider captcha with a 60 s
 * countdown on tv_getCode, the phone and agreement checks before sending, and saving a login result.
 */
public abstract class SmsCodeActivity extends BaseActivity {

    @BindView(R.id.tv_getCode)      TextView tv_getCode;//获取验证码
    private CountDownTimer timer;

    /** The SMS request once the slider is solved (x and width as CaptchaDialog reports them). */
    abstract Observable<BaseResponse<JSONObject>> requestCode(String x, String width);

    /**
     * 滑块验证, 通过后发送短信 (a wrong phone is toasted instead)
     */
    void getCaptcha(String phone) {
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUitl.showToast("手机号码输入不正确");
            return;
        }
        RxHttpUtils.createApi(LifeApi.class)
                .getRegisterCaptcha(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        CaptchaDialog.show(SmsCodeActivity.this, data, (x, width) -> getCode(x, width));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getCode(String x, String width) {
        requestCode(x, width)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        ToastUitl.showToast("验证码已发送");
                        startTimer();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void startTimer() {
        tv_getCode.setEnabled(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                tv_getCode.setEnabled(true);
                tv_getCode.setText("重新获取");
            }
        }.start();
    }

    /**
     * A wrong phone is toasted; without the ticked agreement the protocol dialog asks first (agreeing ticks it and
     * goes on).
     */
    void checkThen(String phone, CheckBox check_agreement, Runnable action) {
        if (!StringUtil.isPhoneNumber(phone)) {
            ToastUitl.showToast("手机号码输入不正确");
        } else if (!check_agreement.isChecked()) {
            ProtocolDialog protocolDialog = ProtocolDialog.newInstance(this);
            protocolDialog.setGravity(Gravity.CENTER)
                    .setOutCancel(false).show(getSupportFragmentManager());
            protocolDialog.setProtocolStatusListener(isAgree -> {
                check_agreement.setChecked(isAgree);
                if (isAgree) {
                    action.run();
                }
            });
        } else {
            action.run();
        }
    }

    /**
     * Saves a login (or register) result as the account login does: name, token, nickname, id, vip, the access
     * token and, when sent, the IM token, avatar and introduction.
     */
    void saveLogin(String loginName, JSONObject result) {
        DataHelper.setStringSF(mContext, "USER_LOGIN_NAME", loginName);
        DataHelper.setStringSF(mContext, "token", result.getString("token"));
        DataHelper.setStringSF(mContext, "tokenId", result.getString("tokenId"));
        DataHelper.setStringSF(mContext, "NICKNAME", result.getString("nickname"));
        DataHelper.setStringSF(mContext, "USER_ID", result.getString("id"));
        DataHelper.setIntegerSF(mContext, "VIP", result.getIntValue("vip"));

        BaseApplicationLike.setAccessToken("Basic" + result.getString("token"));
        //设置IM的Token
        if (StringUtil.isNotEmpty(result.getString("imToken"))) {
            DataHelper.setStringSF(mContext, "IM_Token", result.getString("imToken"));
        }
        //设置头像
        if (StringUtil.isNotEmpty(result.getString("avatar"))) {
            DataHelper.setStringSF(mContext, "AVATAR", result.getString("avatar"));
        }
        //设置简介
        if (StringUtil.isNotEmpty(result.getString("introduce"))) {
            DataHelper.setStringSF(mContext, "INTRODUCE", result.getString("introduce"));
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
