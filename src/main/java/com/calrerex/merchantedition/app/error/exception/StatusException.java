package com.calrerex.merchantedition.app.error.exception;

import java.io.IOException;

/**
 * A backend answer whose ret is not success; the message is the server's msg.
 */
public class StatusException extends IOException {
    private final int code;

    public StatusException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
