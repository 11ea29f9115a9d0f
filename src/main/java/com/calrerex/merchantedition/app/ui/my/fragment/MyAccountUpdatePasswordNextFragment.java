/*
 * Second step of the password change, opened after the server accepted the SMS code. The account
 * and that code arrive as fragment arguments. The new password is encrypted with the RSA public
 * key stored under LOGIN_KEY and sent with them. A success shows a toast and pops back to the
 * account screen.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 修改密码, step 2: the new password, sent RSA-encrypted with the checked SMS code.
 */
public class MyAccountUpdatePasswordNextFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Both values are later read back from getArguments when the request is built, so they survive
     * a fragment re-creation.
     */
    public static MyAccountUpdatePasswordNextFragment newInstance(String acc, String code) {
        Bundle args = new Bundle();
        args.putString("acc", acc);
        args.putString("code", code);
        MyAccountUpdatePasswordNextFragment fragment = new MyAccountUpdatePasswordNextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_account__update_password_next;
    }

    /**
     * The layout's title, hint and button text are set in code here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        toolbar.getTitleTextView().setText("修改密码");
        edit_password.setHint("请输入新密码");
        tv_next.setText("确定");
        // An empty or blank password stops at a toast before any request is made.
        tv_next.setOnClickListener(v -> {
            String password = edit_password.getText().toString().trim();
            if (!StringUtil.isNotEmpty(password)) {
                ToastUtils.showShort("请输入新密码");
                return;
            }
            updatePassword(password);
        });
    }

    /**
     * The public key is read from shared preferences under LOGIN_KEY and passed with the password
     * to RSAUtil.
     */
    private void updatePassword(String password) {
        String encryptionMsg = "";
        try {
            encryptionMsg = RSAUtil.encryptByPublicKey(password, DataHelper.getStringSF(_mActivity, "LOGIN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils.createApi(LifeApi.class)
                .updatePassword(getArguments().getString("acc"), getArguments().getString("code"), encryptionMsg)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JSONObject>() {
                    @Override
                    protected void onSuccess(JSONObject data) {
                        // The response can arrive after the fragment's view is destroyed; pop is
                        // skipped then.
                        if (hasDestroy()) return;
                        ToastUtils.showShort("修改成功");
                        pop();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
