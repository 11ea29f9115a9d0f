/*
 * Drives login by phone and SMS code. Typing in either field refreshes loginName and code and
 * enables the login button only when both are non-empty. tv_getCode starts the inherited code
 * request for the typed phone, and tv_login passes the login call through the inherited agreement
 * check. After a successful login, the response is saved through saveLogin and its state field
 * picks the next screen.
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
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;

import io.reactivex.Observable;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends SmsCodeActivity {

    @BindView(R.id.edit_phone)      EditText edit_phone;
    @BindView(R.id.edit_code)       EditText edit_code;
    @BindView(R.id.tv_login)        TextView tv_login;//登录
    @BindView(R.id.check_agreement) CheckBox check_agreement;
    /**
     * Written both by the text watcher and when a code is requested, so it holds the trimmed phone
     * field as last read.
     */
    private String loginName;
    /**
     * Updated only by the text watcher; setLogin sends whatever the watcher last read.
     */
    private String code;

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
        // Both fields share one watcher, so an edit in either one recomputes both values and the
        // button state.
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_code.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.tv_getCode, R.id.tv_login, R.id.tv_accountLogin, R.id.tv_register, R.id.protocol_yh, R.id.protocol_ys})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;   //判断是否多次点击
        switch (view.getId()) {
            case R.id.tv_getCode://获取验证码
                loginName = edit_phone.getText().toString().trim();
                getCaptcha(loginName);
                break;
            case R.id.tv_login://登录
                // setLogin is only called through checkThen, which also receives the phone and the
                // agreement checkbox.
                checkThen(loginName, check_agreement, this::setLogin);
                break;
            case R.id.tv_accountLogin://账号密码登录
                startActivity(new Intent(mContext, AccountLoginActivity.class));
                // Finishing replaces this screen with account login instead of stacking the two;
                // register keeps this screen underneath.
                finish();
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(mContext, ResgisterActivity.class));
                break;
            case R.id.protocol_yh:  //用户协议
                // JUMP_URL is shared static state; it is written just before HtmlActivity starts,
                // and protocol_ys overwrites it the same way.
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
        // Uses loginName as captured at the last edit or code tap; x and width are forwarded
        // unchanged.
        return RxHttpUtils.createApi(LifeApi.class).getCode(loginName, x, width);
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

                        // Runs before the state check, so saveLogin is called for every successful
                        // response, including states that open no screen.
                        saveLogin(loginName, result);

                        // getInteger yields null when state is missing, and that case goes to
                        // identity selection; a state other than null, 0, 1 or 3 opens no screen.
                        Integer state = result.getInteger("state");
                        if (state == null) {
                            startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                        } else if (state == 1) {          //审核成功
                            // Only the approved branch stores ROLE and LOGIN_STATE; role becomes 0
                            // if it is absent.
                            DataHelper.setIntegerSF(mContext, "ROLE", result.getIntValue("role"));
                            DataHelper.setIntegerSF(mContext, "LOGIN_STATE", state);
                            startActivity(new Intent(mContext, MainActivity.class));
                        } else if (state == 0) {   //审核拒绝
                            // The rejection alert is shown, and identity selection is started
                            // right after it.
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
            // Example: phone "138" with an empty code leaves the button disabled until a code
            // character is typed; spaces alone count as empty because of trim.
            tv_login.setEnabled(loginName.length() > 0 && code.length() > 0);
        }
    };
}
