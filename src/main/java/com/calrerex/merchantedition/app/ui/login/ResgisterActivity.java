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
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.SignUtil;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.ProtocolDialog;

/**
 * 注册
 */
public class ResgisterActivity extends BaseActivity {

    @BindView(R.id.edit_phone)      EditText edit_phone;
    @BindView(R.id.edit_code)       EditText edit_code;
    @BindView(R.id.tv_getCode)      TextView tv_getCode;//获取验证码
    @BindView(R.id.edit_password)   EditText edit_password;
    @BindView(R.id.check_agreement) CheckBox check_agreement;
    @BindView(R.id.tv_register)     TextView tv_register;//注册
    private String phone;
    private String code;
    private String password;
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        initStatusBar();
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_code.addTextChangedListener(mTextWatcher);
        edit_password.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.img_back, R.id.tv_getCode, R.id.tv_register, R.id.protocol_yh, R.id.protocol_ys})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;   //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_getCode://获取验证码
                phone = edit_phone.getText().toString().trim();
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUitl.showToast("手机号码输入不正确");
                } else {
                    getCaptcha();
                }
                break;
            case R.id.tv_register://注册
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUitl.showToast("手机号码输入不正确");
                } else if (!check_agreement.isChecked()) {
                    ProtocolDialog protocolDialog = ProtocolDialog.newInstance(ResgisterActivity.this);
                    protocolDialog.setGravity(Gravity.CENTER)
                            .setOutCancel(false).show(getSupportFragmentManager());
                    protocolDialog.setProtocolStatusListener(isAgree -> {
                        check_agreement.setChecked(isAgree);
                        if (isAgree) {
                            setKey();
                        }
                    });
                } else {
                    setKey();
                }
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
     * 滑块验证, 通过后发送注册短信
     */
    private void getCaptcha() {
        RxHttpUtils.createApi(LifeApi.class)
                .getRegisterCaptcha(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        CaptchaDialog.show(ResgisterActivity.this, data, (x, width) -> getCode(x, width));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getCode(String x, String width) {
        RxHttpUtils.createApi(LifeApi.class)
                .getRegisterCode(phone, x, width)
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
     * 密码用登录时的Key加密, 没有Key时先获取
     */
    private void setKey() {
        if (StringUtil.isNotEmpty(DataHelper.getStringSF(mContext, "LOGIN_KEY"))) {
            setRegister();
            return;
        }
        RxHttpUtils.createApi(LifeApi.class)
                .getKey()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        DataHelper.setStringSF(mContext, "LOGIN_KEY", data);
                        setRegister();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void setRegister() {
        WaitDialog.show(this, "请稍后...");
        String md = null;
        try {
            md = RSAUtil.encryptByPublicKey(SignUtil.MD5(password),
                    DataHelper.getStringSF(mContext, "LOGIN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils.createApi(LifeApi.class)
                .getRegister(phone, md, code, String.valueOf(2))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject result) {
                        if (hasDestroy()) return;
                        //注册后即为登录状态, 身份申请需要登录信息
                        DataHelper.setStringSF(mContext, "USER_LOGIN_NAME", phone);
                        DataHelper.setStringSF(mContext, "token", result.getString("token"));
                        DataHelper.setStringSF(mContext, "tokenId", result.getString("tokenId"));
                        DataHelper.setStringSF(mContext, "NICKNAME", result.getString("nickname"));
                        DataHelper.setStringSF(mContext, "USER_ID", result.getString("id"));
                        DataHelper.setIntegerSF(mContext, "VIP", result.getIntValue("vip"));
                        DataHelper.setStringSF(mContext, "USER_LOGIN_PASS", password);
                        BaseApplicationLike.setAccessToken("Basic" + result.getString("token"));
                        if (StringUtil.isNotEmpty(result.getString("imToken"))) {
                            DataHelper.setStringSF(mContext, "IM_Token", result.getString("imToken"));
                        }
                        if (StringUtil.isNotEmpty(result.getString("avatar"))) {
                            DataHelper.setStringSF(mContext, "AVATAR", result.getString("avatar"));
                        }
                        if (StringUtil.isNotEmpty(result.getString("introduce"))) {
                            DataHelper.setStringSF(mContext, "INTRODUCE", result.getString("introduce"));
                        }
                        startActivity(new Intent(mContext, RegisterSuccessActivity.class));
                        finish();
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
            phone = edit_phone.getText().toString().trim();
            code = edit_code.getText().toString().trim();
            password = edit_password.getText().toString();
            tv_register.setEnabled(phone.length() > 0 && code.length() > 0 && password.length() >= 6);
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
