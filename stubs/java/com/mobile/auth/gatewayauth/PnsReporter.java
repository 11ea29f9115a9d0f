// Stand-in for Aliyun phone-number auth SDK (outside service, not served): SDK logger switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
