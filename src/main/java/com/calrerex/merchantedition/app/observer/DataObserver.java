package com.calrerex.merchantedition.app.observer;

import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the envelope: onSuccess gets its data (may be null), onError the server's msg or a
 * network text (either one also toasted). A wait dialog left open by the caller is closed first.
 */
public abstract class DataObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        WaitDialog.dismiss();
        onSuccess(response.getData());
    }

    @Override
    public void onError(Throwable e) {
        WaitDialog.dismiss();
        onError(ErrorMessage.report(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected abstract void onError(String errorMsg);
}
