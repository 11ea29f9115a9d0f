// Stand-in for Aliyun phone-number auth SDK (outside service, not served): result codes of the token callbacks.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
}
