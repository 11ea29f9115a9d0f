/*
 * Lets the user edit a speciality text, reusing the update_phone layout and retitling it through
 * tv_title. initView prefills the input from the "name" extra, or shows a hint when there is none.
 * The TextWatcher keeps the trimmed text in the name field and toggles tv_ok, and tv_ok sends name
 * through LifeApi.editSpeciality. On success the value goes back to the caller under "speciality"
 * with result code 6, and the activity finishes. The prefill fires the watcher before initCount
 * becomes 1, so it sets name but does not enable tv_ok.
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

public class UpdateSpecialityActivity extends BaseActivity {

    /**
     * 0 during initView and 1 afterwards, so only user edits made after that can enable tv_ok.
     */
    private int initCount = 0;
    @BindView(R.id.update_edt_phone)
    EditText update_edt_phone;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String name;

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Assigned even while initCount is 0. A prefilled value is therefore what gets sent
            // if the user confirms without editing.
            name = update_edt_phone.getText().toString().trim();
            if (name.length() > 0) {
                if (initCount != 0) {
                    tv_ok.setEnabled(true);
                }
            } else {
                tv_ok.setEnabled(false);
                // Re-applies the hint whenever the input becomes empty, matching the hint set in
                // initView.
                update_edt_phone.setHint("请输入专长...");
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_title.setText("设置专长");
        update_edt_phone.addTextChangedListener(mTextWatcher);
        // This local shadows the name field. The field is filled only through the watcher, which
        // setText below triggers.
        String name = getIntent().getStringExtra("name");
        if (StringUtil.isNotEmpty(name)) {
            update_edt_phone.setText(name);
            update_edt_phone.setSelection(name.length());
        } else {
            update_edt_phone.setHint("请输入专长...");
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
                updateSpeciality();
                break;
        }
    }

    private void updateSpeciality() {
        WaitDialog.show(this, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .editSpeciality(name)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        Intent intent = new Intent();
                        // Sends back the value that was submitted, not anything read from data.
                        intent.putExtra("speciality", name);
                        setResult(6, intent);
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
