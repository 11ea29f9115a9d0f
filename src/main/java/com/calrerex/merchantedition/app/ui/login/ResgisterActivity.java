/*
 * Drives the registration screen. A shared text watcher keeps the phone, code and password fields
 * in step with the inputs and enables the register button. The get-code button hands the phone to
 * the inherited captcha and SMS flow. The register button runs the phone and agreement checks,
 * makes sure an RSA key is stored under LOGIN_KEY (fetching and saving it when absent), and then
 * sends the MD5 of the password encrypted with that key. On success the response is saved as a
 * login, and the success screen replaces this one.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.SignUtil;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;

import io.reactivex.Observable;

/**
 * 注册
 */
public class ResgisterActivity extends SmsCodeActivity {

    @BindView(R.id.edit_phone)      EditText edit_phone;
    @BindView(R.id.edit_code)       EditText edit_code;
    @BindView(R.id.edit_password)   EditText edit_password;
    @BindView(R.id.check_agreement) CheckBox check_agreement;
    @BindView(R.id.tv_register)     TextView tv_register;//注册
    /**
     * These three are refreshed by mTextWatcher on every edit and read later by the click and
     * network code; phone is also reset when the get-code button is clicked.
     */
    private String phone;
    private String code;
    private String password;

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
                getCaptcha(phone);
                break;
            case R.id.tv_register://注册
                // The phone checked here is the value the watcher last stored; setKey runs only
                // once the phone is valid and the agreement is ticked, either directly or through
                // the dialog.
                checkThen(phone, check_agreement, this::setKey);
                break;
            case R.id.protocol_yh:  //用户协议
                // The Intent carries no extras, so the page to open is chosen only through the
                // static Constants.JUMP_URL set just before it.
                Constants.JUMP_URL = Constants.PROTOCOL_YH;
                startActivity(new Intent(this, HtmlActivity.class));
                break;
            case R.id.protocol_ys:  //隐私政策
                Constants.JUMP_URL = Constants.PROTOCOL_YS;
                startActivity(new Intent(this, HtmlActivity.class));
                break;
        }
    }

    @Override
    Observable<BaseResponse<JSONObject>> requestCode(String x, String width) {
        // Uses the phone field rather than an argument, so the number sent is whatever the field
        // holds when the slider is solved. That can differ from the number the captcha was
        // requested for if the user edited the box in between.
        return RxHttpUtils.createApi(LifeApi.class).getRegisterCode(phone, x, width);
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
                        // Stored so later registrations skip this request; on error nothing runs,
                        // and the register tap has no effect.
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
            // If encryption throws, md is left null and passed on as it is.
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
                        // Skips saving and navigation when the screen is already destroyed by the
                        // time the response arrives.
                        if (hasDestroy()) return;
                        //注册后即为登录状态, 身份申请需要登录信息
                        saveLogin(phone, result);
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
            // Example: with phone and code filled and a five-character password the button stays
            // disabled, and the sixth character enables it; the password is not trimmed, so spaces
            // count toward the six.
            tv_register.setEnabled(phone.length() > 0 && code.length() > 0 && password.length() >= 6);
        }
    };
}
