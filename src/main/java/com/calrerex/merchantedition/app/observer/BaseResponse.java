/*
 * Generic envelope that Gson fills by field name; isSuccess treats ret 200 as success and any
 * other value, including an absent ret left at 0, as failure.
 */
package com.calrerex.merchantedition.app.observer;

/**
 * Envelope of every backend answer: {"ret":200,"msg":"...","data":...}.
 */
public class BaseResponse<T> {
    private int ret;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return ret == 200;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
