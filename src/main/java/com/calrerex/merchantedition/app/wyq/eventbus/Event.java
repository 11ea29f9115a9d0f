package com.calrerex.merchantedition.app.wyq.eventbus;

/**
 * An EventBus message: a code (see the receivers' switch) and optional data.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
