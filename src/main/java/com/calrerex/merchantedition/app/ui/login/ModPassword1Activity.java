package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.StringUtil;

/**
 * 忘记密码第一步: 手机号和短信验证码, 校验通过后到设置新密码
 */
public class ModPassword1Activity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private String phone;
    private String code;
    private CountDownTimer timer;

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
            tv_next.setEnabled(phone.length() > 0 && code.length() > 0);
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initStatusBar();
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_code.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.img_back, R.id.tv_getCode, R.id.tv_next})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_getCode:
                phone = edit_phone.getText().toString().trim();
                if (!StringUtil.isPhoneNumber(phone)) {
                    ToastUitl.showToast("手机号码输入不正确");
                } else {
                    getCaptcha();
                }
                break;
            case R.id.tv_next:
                checkCode();
                break;
        }
    }

    /**
     * 滑块验证, 通过后发送短信
     */
    private void getCaptcha() {
        RxHttpUtils.createApi(LifeApi.class).getRegisterCaptcha(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        CaptchaDialog.show(ModPassword1Activity.this, data, (x, width) -> getCode(x, width));
                    }
                });
    }

    private void getCode(String x, String width) {
        RxHttpUtils.createApi(LifeApi.class).getCode(phone, x, width)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(JSONObject data) {
                        if (hasDestroy()) return;
                        ToastUitl.showToast("验证码已发送");
                        startTimer();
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

    private void checkCode() {
        RxHttpUtils.createApi(LifeApi.class).checkCode(phone, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Intent intent = new Intent(mContext, ModPassword2Activity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_password1;
    }
}
