/*
 * Shows the account's phone number and drives three flows from one code entered in edit_code.
 * Changing the phone takes three taps: get a code, send that code with the new number to request a
 * second code, then submit the number with the second code. Changing the password first has the
 * server check the code and then opens the second step through the event bus. Cancelling the
 * account hands the code to a confirmation dialog. Every request runs through RxHttpUtils with
 * Transformer.switchSchedulers, and each onError here is empty.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 账号管理: a code sent to my own phone unlocks changing the bound phone, changing the password and
 * cancelling the account.
 */
public class MyAccountFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_new_phone)
    EditText edit_new_phone;
    @BindView(R.id.edit_new_code)
    EditText edit_new_code;

    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The toolbar's back icon pops this fragment off the fragment stack.
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        tv_phone.setText(getAcc());
    }

    /**
     * Takes the account from the cached user info and falls back to the login name saved in shared
     * preferences when StringUtil.isNotEmpty rejects it; a null result becomes "", so tv_phone
     * never receives null.
     */
    private String getAcc() {
        String acc = BaseApplicationLike.getUserInfo().getAcc();
        if (!StringUtil.isNotEmpty(acc)) {
            acc = DataHelper.getStringSF(_mActivity, "USER_LOGIN_NAME");
        }
        return acc == null ? "" : acc;
    }

    /**
     * One handler serves all five buttons and tells them apart by view id.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_get_new_code, R.id.tv_update_phone, R.id.tv_update_password, R.id.tv_cancel_account})
    public void onClick(View view) {
        // A click is dropped when AntiShake.check returns true for this view id, on top of the
        // debouncing in the view binding.
        if (AntiShake.check(view.getId())) return;
        // The first code is read once, before the switch; tv_get_code and tv_update_phone do not
        // use it.
        String code = edit_code.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            // Requesting the code for the new phone needs both the code already received and the
            // new number, and both go in the request.
            case R.id.tv_get_new_code:
                if (!StringUtil.isNotEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (!StringUtil.isNotEmpty(edit_new_phone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入新手机号");
                    return;
                }
                getUpdatePhoneCode(edit_new_phone.getText().toString().trim(), code);
                break;
            // Only the second code is checked here; the new number is read again from its field at
            // submit time.
            case R.id.tv_update_phone:
                if (!StringUtil.isNotEmpty(edit_new_code.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                updatePhone(edit_new_phone.getText().toString().trim(), edit_new_code.getText().toString().trim());
                break;
            // The code is verified on the server first, and checkCode moves to the next screen
            // only on success.
            case R.id.tv_update_password:
                if (!StringUtil.isNotEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                checkCode(code);
                break;
            // Only the code is checked here; the dialog receives it, and this fragment sends no
            // request for cancellation.
            case R.id.tv_cancel_account:
                if (!StringUtil.isNotEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                AlertDialogUtils.alertAccountLogout(_mActivity, code);
                break;
        }
    }

    /**
     * The request carries no number or code; a success only shows a toast.
     */
    private void getCode() {
        RxHttpUtils.createApi(LifeApi.class)
                .getCode()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        ToastUtils.showShort("验证码已发送");
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getUpdatePhoneCode(String acc, String code) {
        RxHttpUtils.createApi(LifeApi.class)
                .getUpdatePhoneCode(acc, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        ToastUtils.showShort("验证码已发送");
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * acc is the new phone number here, not the current account.
     */
    private void updatePhone(String acc, String code) {
        RxHttpUtils.createApi(LifeApi.class)
                .updatePhone(acc, code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The response can arrive after the views are gone, and the lines below
                        // touch them.
                        if (hasDestroy()) return;
                        ToastUtils.showShort("修改成功");
                        // Saving the new number under USER_LOGIN_NAME keeps getAcc's fallback in
                        // step with the change.
                        DataHelper.setStringSF(_mActivity, "USER_LOGIN_NAME", acc);
                        tv_phone.setText(acc);
                        edit_new_phone.setText("");
                        edit_new_code.setText("");
                        // Other parts of the app are told through the event bus; event 20 has no
                        // payload.
                        EventBusUtil.sendEvent(new Event(20));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * On success, the account and the checked code go as arguments to the password step, which
     * sends them with the new password.
     */
    private void checkCode(String code) {
        RxHttpUtils.createApi(LifeApi.class)
                .checkCode(code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        if (hasDestroy()) return;
                        // The next fragment is not started here but posted as a StartBrotherEvent
                        // for whoever handles event 1118481.
                        EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(MyAccountUpdatePasswordNextFragment.newInstance(getAcc(), code))));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
