/*
 * Second step of a password change: it collects a new password, enables the next button only once
 * the field holds at least six characters, and on tap sends the password RSA-encrypted together
 * with the phone and code taken from the launching intent. The text watcher keeps newPassword in
 * step with the field, so setRegister reads the latest value without touching the view. A
 * successful response opens ModPassword3Activity and closes this screen.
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
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;

public class ModPassword2Activity extends BaseActivity {
    @BindView(R.id.edit_newPassword)
    EditText edit_newPassword;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Length and text of the password field, refreshed by mTextWatcher after every edit.
     */
    private int passwordLength;
    private String newPassword;
    private String code;
    private String phone;
    /**
     * Only afterTextChanged does work; it reads the whole field again rather than using the change
     * range, so pastes and deletions are handled the same way.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordLength = edit_newPassword.getText().length();
            newPassword = edit_newPassword.getText().toString();
            // Six is the minimum: for example, 5 characters disables tv_next and typing a sixth
            // enables it.
            if (passwordLength < 6) {
                tv_next.setEnabled(false);
            } else {
                tv_next.setEnabled(true);
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initStatusBar();
        // Both extras come from the starting intent; getStringExtra yields null when a key is
        // absent, and the values are sent to updatePassword as they are.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        // The watcher is attached after the views are bound, so tv_next keeps its layout state
        // until the first edit.
        edit_newPassword.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClick(View view) {
        // A true result from AntiShake.check drops the click before either branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_next:
                setRegister();
                break;
        }
    }

    private void setRegister() {
        String EncryptionMsg = "";
        try {
            // The public key is read from shared preferences under LOGIN_KEY; any exception from
            // the encryption is caught and printed, and the request below is still sent.
            EncryptionMsg = RSAUtil.encryptByPublicKey(newPassword, DataHelper.getStringSF(mContext, "LOGIN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils.createApi(LifeApi.class).updatePassword(phone, code, EncryptionMsg)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(JSONObject data) {
                        // Only a successful response moves on; this screen is finished so that
                        // back does not return to it.
                        startActivity(new Intent(mContext, ModPassword3Activity.class));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_password2;
    }
}
