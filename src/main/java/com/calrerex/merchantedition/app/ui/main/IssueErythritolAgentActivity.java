/*
 * Submits the shared post form from HomePostFormActivity in agent mode, titled 发布代理, by sending
 * the collected multipart parts to LifeApi.Issue. On success it shows a toast and opens the agent
 * payment dialog for the id the server returns.
 */
package com.calrerex.merchantedition.app.ui.main;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.my.HomePostFormActivity;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 发布代理 (manufacturers with VIP): store name, recruiting area, phone, content and images. The new
 * post's display fee is offered right after publishing.
 */
public class IssueErythritolAgentActivity extends HomePostFormActivity {

    /**
     * Returning true puts the inherited form into its agent variant; this class changes no other
     * form behaviour.
     */
    @Override
    protected boolean isAgent() {
        return true;
    }

    @Override
    protected String getFormTitle() {
        return "发布代理";
    }

    @Override
    protected void initForm() {
    }

    @Override
    protected void submit(List<MultipartBody.Part> parts) {
        // Sends the form in a single request. The returned String is the new post's id, and the
        // payment dialog needs that id.
        RxHttpUtils.createApi(LifeApi.class)
                .Issue(parts)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String id) {
                        // Once hasDestroy() reports true, a late response shows neither the toast
                        // nor the dialog, because the activity they would attach to is gone.
                        if (hasDestroy()) return;
                        ToastUtils.showShort("发布成功");
                        AlertDialogUtils.alertAgentPay(IssueErythritolAgentActivity.this, id);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
