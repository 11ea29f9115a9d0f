/*
 * One-field edit screen. The field is prefilled from the intent extra named by key, and a watcher
 * keeps the trimmed text in name and toggles the confirm button. Confirm sends name through
 * submit; on success the text goes back under extra key with resultCode and the screen closes.
 * title, key, hint, resultCode and submit are what subclasses replace, so they must be set before
 * initView runs, as in a constructor.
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
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.StringUtil;

import io.reactivex.Observable;

/**
 * Edits the name. Once the server accepts it, the name goes back to the caller with result code 5
 * under extra "name". UpdateIntroduceActivity reuses it with its own title, extra, hint, result code and request.
 */
public class UpdateNameActivity extends BaseActivity {

    /**
     * Package-private so a subclass constructor can replace them before initView reads them. key
     * names both the incoming extra and the result extra.
     */
    String title = "修改名称", key = "name", hint = "请输入名称";
    int resultCode = 5;

    /**
     * Stays 0 during initView, so the watcher calls caused by prefilling never enable confirm.
     * After initView, any non-empty edit enables it.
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
            // name is refreshed on every change, so updateName sends the latest trimmed text.
            name = update_edt_phone.getText().toString().trim();
            if (name.length() > 0) {
                if (initCount != 0) {
                    tv_ok.setEnabled(true);
                }
            } else {
                // Empty or whitespace-only text disables confirm at any time, including before
                // initView ends.
                tv_ok.setEnabled(false);
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_title.setText(title);
        // The watcher is added before setText so that name is filled from the prefilled value even
        // if the user never edits.
        update_edt_phone.addTextChangedListener(mTextWatcher);
        CharSequence value = getIntent().getCharSequenceExtra(key);
        String text = value == null ? "" : value.toString();
        if (StringUtil.isNotEmpty(text)) {
            update_edt_phone.setText(text);
            update_edt_phone.setSelection(text.length());
        }
        // Incremented only after prefilling, which ends the window in which the watcher cannot
        // enable confirm.
        initCount = initCount + 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_phone;
    }

    @OnClick({R.id.img_back, R.id.tv_ok})
    public void onClick(View view) {
        // When AntiShake.check returns true for this view id, the click does nothing.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_ok:
                updateName();
                break;
        }
    }

    private void updateName() {
        // When name is null or empty, for example because nothing was typed, the hint is shown as
        // a toast and nothing is sent.
        if (!StringUtil.isNotEmpty(name)) {
            ToastUtils.showShort(hint);
            return;
        }
        // The wait dialog is shown before the request, and the success path finishes the activity.
        WaitDialog.show(this, "请稍后...");
        submit(name)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        Intent intent = new Intent();
                        intent.putExtra(key, name);
                        // The caller tells the results apart by resultCode (5 here, 1 for the
                        // introduction) rather than RESULT_OK.
                        setResult(resultCode, intent);
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * UpdateIntroduceActivity overrides this to call another endpoint with the same text.
     */
    Observable<BaseResponse<String>> submit(String name) {
        return RxHttpUtils.createApi(LifeApi.class).updateName(name);
    }
}
