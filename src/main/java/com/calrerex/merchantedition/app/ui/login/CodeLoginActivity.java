package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.ProtocolDialog;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseActivity {

    @BindView(R.id.edit_phone)      EditText edit_phone;
    @BindView(R.id.edit_code)       EditText edit_code;
    @BindView(R.id.tv_getCode)      TextView tv_getCode;//获取验证码
    @BindView(R.id.tv_login)        TextView tv_login;//登录
    @BindView(R.id.check_agreement) CheckBox check_agreement;
    private String loginName;
    private String code;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.code_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        initStatusBar();
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_code.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.tv_getCode, R.id.tv_login, R.id.tv_accountLogin, R.id.tv_register, R.id.protocol_yh, R.id.protocol_ys})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;   //判断是否多次点击
        switch (view.getId()) {
            case R.id.tv_getCode://获取验证码
                loginName = edit_phone.getText().toString().trim();
                if (!StringUtil.isPhoneNumber(loginName)) {
                    ToastUitl.showToast("手机号码输入不正确");
                } else {
                    getCaptcha();
                }
                break;
            case R.id.tv_login://登录
                if (!StringUtil.isPhoneNumber(loginName)) {
                    ToastUitl.showToast("手机号码输入不正确");
                } else if (!check_agreement.isChecked()) {
                    ProtocolDialog protocolDialog = ProtocolDialog.newInstance(CodeLoginActivity.this);
                    protocolDialog.setGravity(Gravity.CENTER)
                            .setOutCancel(false).show(getSupportFragmentManager());
                    protocolDialog.setProtocolStatusListener(isAgree -> {
                        check_agreement.setChecked(isAgree);
                        if (isAgree) {
                            setLogin();
                        }
                    });
                } else {
                    setLogin();
                }
                break;
            case R.id.tv_accountLogin://账号密码登录
                startActivity(new Intent(mContext, AccountLoginActivity.class));
                finish();
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(mContext, ResgisterActivity.class));
                break;
            case R.id.protocol_yh:  //用户协议
                Constants.JUMP_URL = Constants.PROTOCOL_YH;
                startActivity(new Intent(this, HtmlActivity.class));
                break;
            case R.id.protocol_ys:  //隐私政策
                Constants.JUMP_URL = Constants.PROTOCOL_YS;
                startActivity(new Intent(this, HtmlActivity.class));
                break;
        }
    }

    /**
     * 滑块验证, 通过后发送登录短信
     */
    private void getCaptcha() {
        RxHttpUtils.createApi(LifeApi.class)
                .getRegisterCaptcha(loginName)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        CaptchaDialog.show(CodeLoginActivity.this, data, (x, width) -> getCode(x, width));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getCode(String x, String width) {
        RxHttpUtils.createApi(LifeApi.class)
                .getCode(loginName, x, width)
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
     * 设置登录, 保存和跳转与账号密码登录相同
     */
    private void setLogin() {
        WaitDialog.show(this, "请稍后...");
        RxHttpUtils.createApi(LifeApi.class)
                .login(loginName, code, String.valueOf(2))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject result) {
                        if (hasDestroy()) return;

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

                        Integer state = result.getInteger("state");
                        if (state == null) {
                            startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                        } else if (state == 1) {          //审核成功
                            DataHelper.setIntegerSF(mContext, "ROLE", result.getIntValue("role"));
                            DataHelper.setIntegerSF(mContext, "LOGIN_STATE", state);
                            startActivity(new Intent(mContext, MainActivity.class));
                        } else if (state == 0) {   //审核拒绝
                            AlertDialogUtils.alertRejectMessage(CodeLoginActivity.this, result.getString("rejectMsg"));
                            startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                        } else if (state == 3) {   //审核中
                            startActivity(new Intent(mContext, ApplyDataWaitActivity.class));
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            loginName = edit_phone.getText().toString().trim();
            code = edit_code.getText().toString().trim();
            tv_login.setEnabled(loginName.length() > 0 && code.length() > 0);
        }
    };

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
