/*
 * Maps a failed call's Throwable to a user-facing text and, through report, also toasts it. of
 * checks types in order: server status first, then timeout, connection, HTTP and parse errors,
 * with a generic text for anything else.
 */
package com.calrerex.merchantedition.app.observer;

import com.allen.library.utils.ToastUtils;
import com.calrerex.merchantedition.app.error.exception.StatusException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Text handed to the observers' onError(String) for a failed call.
 */
final class ErrorMessage {

    private ErrorMessage() {
    }

    /**
     * The text for a failed call, also shown as a toast.
     */
    static String report(Throwable e) {
        String msg = of(e);
        ToastUtils.showToast(msg);
        return msg;
    }

    static String of(Throwable e) {
        if (e instanceof StatusException) {
            return e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败,请检查网络";
        } else if (e instanceof HttpException) {
            // Includes the HTTP status, e.g. a 404 answer gives 网络错误(404).
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }
}
