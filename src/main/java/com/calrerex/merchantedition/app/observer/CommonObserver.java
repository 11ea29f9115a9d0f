package com.calrerex.merchantedition.app.observer;

import com.kongzue.dialog.v3.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the whole answer to onSuccess; errors as in DataObserver. A wait dialog left open by the
 * caller is closed first.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        WaitDialog.dismiss();
        onSuccess(t);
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
