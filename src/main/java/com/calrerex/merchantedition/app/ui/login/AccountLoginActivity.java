/*
 * Signs a user in with phone number and password. initView asks the server for a key and stores it
 * in preferences under LOGIN_KEY. A shared TextWatcher copies both fields into loginName and
 * password and enables the login button only when both are non-empty. On a login click the number
 * is validated and the agreement must be accepted, possibly through a protocol dialog. setLogin
 * then sends the password MD5-hashed and RSA-encrypted with the stored key, writes the returned
 * session data to preferences, and lets the response's state pick the next screen.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.DeviceUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.SignUtil;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.OnProtocolStatusListener;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.ProtocolDialog;

/**
 * 账号密码登录
 */
public class AccountLoginActivity extends BaseActivity {

    @BindView(R.id.tv_register)     TextView tv_register;//注册
    @BindView(R.id.edit_phone)      EditText edit_phone;
    @BindView(R.id.edit_password)   EditText edit_password;
    @BindView(R.id.tv_codeLogin)    TextView tv_codeLogin;//验证码登录
    @BindView(R.id.tv_forgetPassWord)TextView tv_forgetPassWord;//忘记密码
    @BindView(R.id.tv_login)        TextView tv_login;//登录
    @BindView(R.id.check_agreement) CheckBox check_agreement;
    /**
     * Only mTextWatcher updates these, so they stay null until the user has typed in one of the
     * two fields.
     */
    private String loginName;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.account_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The key request is asynchronous and nothing waits for it; setLogin reads whatever
        // LOGIN_KEY holds in preferences at the moment of the click.
        initStatusBar();
        //获取输入密码用的Key
        RxHttpUtils.createApi(LifeApi.class)
                .getKey()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>(){
                    @Override
                    protected void onSuccess(String data) {
                        // Each successful fetch overwrites the stored key, so a login uses the
                        // most recent one that has arrived.
                        DataHelper.setStringSF(mContext, "LOGIN_KEY",data);
                    }
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

        // One watcher serves both fields because afterTextChanged reads both EditTexts itself
        // rather than the Editable it is passed.
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_password.addTextChangedListener(mTextWatcher);

        // A missing extra counts as false, so the prompt dialog appears only when the launching
        // intent sets isFirst to true and the manufacturer string differs from the one checked.
        if (getIntent().getBooleanExtra("isFirst", false)) {
            //不是华为手机弹框提示
            if (!DeviceUtils.getManufacturer().equals("HUAWEI")) {
                showCustomDialog();
            }
        }
    }

    /**
     * All six bound clicks arrive here through the debouncing listeners set by the view binding
     * class; a true result from AntiShake.check drops the click before any branch runs.
     */
    @OnClick({R.id.tv_register, R.id.tv_codeLogin, R.id.tv_forgetPassWord, R.id.tv_login,R.id.protocol_yh,R.id.protocol_ys})
    public void onClick(View view) {
        if (AntiShake.check(view.getId()))return;   //判断是否多次点击
        switch (view.getId()) {
            case R.id.tv_register://注册
                startActivity(new Intent(mContext, ResgisterActivity.class));
                break;
            case R.id.tv_codeLogin://验证码登录
                startActivity(new Intent(mContext, CodeLoginActivity.class));
                break;
            case R.id.tv_forgetPassWord://忘记密码
                startActivity(new Intent(mContext, ModPassword1Activity.class));
                break;
            case R.id.tv_login://登录

                // The phone format is checked before the agreement, so an invalid number is
                // reported even when the box is unchecked. setLogin runs only when both checks
                // pass.
                if (!StringUtil.isPhoneNumber(loginName)){
                    ToastUitl.showToast("手机号码输入不正确");
                }else if (!check_agreement.isChecked()){
                    // Touching outside cannot dismiss this dialog. Its answer is copied into the
                    // checkbox, and agreeing goes straight into setLogin, so the user does not
                    // have to tap login a second time.
                    ProtocolDialog protocolDialog = ProtocolDialog.newInstance(AccountLoginActivity.this);
                          protocolDialog.setGravity(Gravity.CENTER)
                                        .setOutCancel(false).show(getSupportFragmentManager());
                    protocolDialog.setProtocolStatusListener(new OnProtocolStatusListener() {
                        @Override
                        public void onProtocolStatus(boolean isAgree) {
                            check_agreement.setChecked(isAgree);
                            if (isAgree){
                                setLogin();
                            }
                        }
                    });
                } else {
                    setLogin();
                }

                break;
            case R.id.protocol_yh:  //用户协议
                // HtmlActivity learns which page to show from the static Constants.JUMP_URL, so
                // the assignment has to come before startActivity in both protocol branches.
                Constants.JUMP_URL=Constants.PROTOCOL_YH;
                startActivity(new Intent(this,HtmlActivity.class));
                break;
            case R.id.protocol_ys:  //隐私政策
                Constants.JUMP_URL=Constants.PROTOCOL_YS;
                startActivity(new Intent(this,HtmlActivity.class));
                break;
        }
    }

    /**
     * 检查是否阅读同意协议
     */
    public void checkAgree(){
        // Ties the login button to the checkbox. When it is checked, the button is enabled only if
        // both length counters are positive; when it is unchecked, the button is always disabled.
        check_agreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                check_agreement.setChecked(true);
                if (phoneLength>0 && passwordLength>0){
                  tv_login.setEnabled(true);
                }else {
                  tv_login.setEnabled(false);
                }
            }else {
                check_agreement.setChecked(false);
                tv_login.setEnabled(false);
            }
        });
    }

    /**
     * 设置登录
     */
    private void setLogin(){
        // The wait dialog is shown before the password is encrypted and the request is sent.
        WaitDialog.show(this,"请稍后...");
        String md = null;
        try {
            // The password is MD5-hashed first, and that hash is encrypted with the key string
            // saved by initView. A failure only prints the stack trace, and the request below is
            // still sent.
            md = RSAUtil.encryptByPublicKey(SignUtil.MD5(password),
                            DataHelper.getStringSF(mContext, "LOGIN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxHttpUtils.createApi(LifeApi.class)
                .getLogin(loginName, md, String.valueOf(2))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject result) {
                        // The response can arrive after the activity is destroyed; in that case
                        // nothing is stored and no screen is opened.
                        if (hasDestroy()) return;

                        // Session fields go to preferences under fixed keys that other screens can
                        // read later; USER_LOGIN_NAME takes the number as typed here, not a value
                        // from the response.
                        DataHelper.setStringSF(mContext, "USER_LOGIN_NAME",loginName);
                        DataHelper.setStringSF(mContext, "token", result.getString("token"));
                        DataHelper.setStringSF(mContext, "tokenId", result.getString("tokenId"));
                        DataHelper.setStringSF(mContext, "NICKNAME", result.getString("nickname"));
                        DataHelper.setStringSF(mContext, "USER_ID", result.getString("id"));
                        DataHelper.setIntegerSF(mContext, "VIP", result.getInteger("vip"));

                        // Besides the stored copy, the token is handed to BaseApplicationLike with
                        // a "Basic" prefix.
                        BaseApplicationLike.setAccessToken("Basic"+result.getString("token"));
                        //设置IM的Token
                        if (StringUtil.isNotEmpty(result.getString("imToken"))){
                            DataHelper.setStringSF(mContext, "IM_Token", result.getString("imToken"));
                        }
                        //设置头像
                        if (StringUtil.isNotEmpty(result.getString("avatar"))){
                            DataHelper.setStringSF(mContext, "AVATAR", result.getString("avatar"));
                        }
                        //设置简介
                        if (StringUtil.isNotEmpty(result.getString("introduce"))){
                            DataHelper.setStringSF(mContext, "INTRODUCE", result.getString("introduce"));
                        }

                        if (StringUtil.isNotEmpty(String.valueOf(result.getInteger("state")))) {
                            // Only state 1 saves ROLE and LOGIN_STATE. A state other than 1, 0 or
                            // 3 opens no screen and leaves the user here, with the session data
                            // already stored.
                            if (result.getInteger("state") == 1) {          //审核成功
                                DataHelper.setIntegerSF(mContext, "ROLE", result.getInteger("role"));
                                DataHelper.setIntegerSF(mContext, "LOGIN_STATE", result.getInteger("state"));
                                startActivity(new Intent(mContext, MainActivity.class));
                            } else if (result.getInteger("state") == 0) {   //审核拒绝
                                // The rejection message dialog is shown on this activity, and
                                // identity selection is then started above it.
                                AlertDialogUtils.alertRejectMessage(AccountLoginActivity.this, result.getString("rejectMsg"));
                                startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                            } else if (result.getInteger("state") == 3) {   //审核中
                                startActivity(new Intent(mContext, ApplyDataWaitActivity.class));
                            }
                        } else {
                            startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                        }
                    }
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the activity, while repeats from a held key do not;
        // every event is still passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * both fields.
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
            // Both fields are read again on every edit to either one. For example, phone "138"
            // with an empty password gives 3 and 0, so the button is disabled.
            phoneLength = edit_phone.getText().length();
            passwordLength = edit_password.getText().length();
            loginName = edit_phone.getText().toString();
            password = edit_password.getText().toString();
            if (phoneLength > 0 && passwordLength > 0) {
                tv_login.setEnabled(true);
            } else {
                tv_login.setEnabled(false);
            }
        }
    };
    /**
     * Written only by mTextWatcher and read by it and by checkAgree's listener; both are zero
     * until the first edit.
     */
    private int phoneLength, passwordLength;


    private void showCustomDialog() {
        // The dialog cannot be cancelled, so the "know" button is the only way shown to close it.
        // The two download buttons leave it open.
        CustomDialog.build(AccountLoginActivity.this, R.layout.dialog_layout_role_prompt, (dialog, v) -> {

            v.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.doDismiss();
                }
            });

            v.findViewById(R.id.download_yh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_VIEW gives the URL to whichever app on the device handles it; "/yh"
                    // and "/fw" are appended to ApiConfig.BASE_URL.
                    Uri uri = Uri.parse(ApiConfig.BASE_URL + "/yh");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            v.findViewById(R.id.download_fw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(ApiConfig.BASE_URL + "/fw");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });


        }).setAlign(CustomDialog.ALIGN.DEFAULT)
                .setCancelable(false).show();
    }
}
