// Stand-in for EasyPay (outside service, not served): payment outcome.
package com.xgr.easypay.callback;

public interface IPayCallback {
    void success();

    void failed(int code, String message);

    void cancel();
}
