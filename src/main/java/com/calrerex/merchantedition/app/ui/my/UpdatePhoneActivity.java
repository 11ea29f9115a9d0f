/*
 * Lets the user edit a phone number and submit it. initView prefills the EditText from the "phone"
 * intent extra. A TextWatcher keeps the trimmed text in the phone field and toggles the confirm
 * button. A click on tv_ok posts phone through LifeApi.updatePhone. On success the activity
 * returns that number to its caller under the "phone" extra with result code 2, then finishes. The
 * watcher must be attached before the prefill, and initCount must stay 0 until the prefill is
 * done, so that the prefill fills phone without enabling tv_ok.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.StringUtil;

public class UpdatePhoneActivity extends BaseActivity {

    /**
     * Goes from 0 to 1 at the end of initView. While it is 0, text changes can store phone or
     * disable tv_ok but can never enable it.
     */
    private int initCount = 0;
    @BindView(R.id.update_edt_phone)
    EditText update_edt_phone;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * oldPhone holds the number passed in. phone holds the current trimmed input, and it is what
     * gets sent and returned.
     */
    private String oldPhone, phone;

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Assigned even while initCount is 0. If the user confirms without editing, the
            // prefilled value is what gets sent.
            phone = update_edt_phone.getText().toString().trim();
            if (phone.length() > 0) {
                if (initCount != 0) {
                    tv_ok.setEnabled(true);
                }
            } else {
                // Empty or all-space input disables tv_ok at any point, including during initView.
                tv_ok.setEnabled(false);
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Attached before setText so the watcher fills phone from the prefill. Because initCount
        // is still 0, that prefill does not enable tv_ok.
        update_edt_phone.addTextChangedListener(mTextWatcher);
        oldPhone = getIntent().getStringExtra("phone");
        if (StringUtil.isNotEmpty(oldPhone)) {
            update_edt_phone.setText(oldPhone);
            update_edt_phone.setSelection(oldPhone.length());
        }
        initCount = initCount + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_phone;
    }

    @OnClick({R.id.img_back, R.id.tv_ok})
    public void onClick(View view) {
        // Returns before any action when AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_ok:
                updatePhone();
                break;
        }
    }

    private void updatePhone() {
        WaitDialog.show(this, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .updatePhone(phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        Intent intent = new Intent();
                        // Returns the value that was submitted, not anything read from data.
                        intent.putExtra("phone", phone);
                        setResult(2, intent);
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
