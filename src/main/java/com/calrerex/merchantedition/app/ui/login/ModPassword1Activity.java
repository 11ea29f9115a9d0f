/*
 * Handles the first step of a password reset. The shared text watcher tracks the phone and code
 * and enables tv_next only when both are non-empty. tv_getCode starts the inherited code request
 * for the typed phone, and tv_next checks the code with the server. Only a successful check opens
 * ModPassword2Activity with phone and code as extras and finishes this screen, so going back from
 * the next step skips this one.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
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
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;

import io.reactivex.Observable;

/**
 * 忘记密码第一步: 手机号和短信验证码, 校验通过后到设置新密码
 */
public class ModPassword1Activity extends SmsCodeActivity {
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * phone is also refreshed when a code is requested; code changes only through the watcher.
     */
    private String phone;
    private String code;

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
                getCaptcha(phone);
                break;
            case R.id.tv_next:
                checkCode();
                break;
        }
    }

    @Override
    Observable<BaseResponse<JSONObject>> requestCode(String x, String width) {
        // Sends the request for phone as it was last read; x and width pass through unchanged.
        return RxHttpUtils.createApi(LifeApi.class).getCode(phone, x, width);
    }

    /**
     * Uses phone and code as last set by the watcher, which runs on every edit, so they match the
     * fields' trimmed text.
     */
    private void checkCode() {
        RxHttpUtils.createApi(LifeApi.class).checkCode(phone, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    // A failed check does nothing here, so the user stays on this step and can try
                    // again.
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        Intent intent = new Intent(mContext, ModPassword2Activity.class);
                        // The verified code travels on to the next step together with the phone.
                        intent.putExtra("phone", phone);
                        intent.putExtra("code", code);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_password1;
    }
}
