// Stand-in for EasyPay (outside service, not served): marker of a payment order.
package com.xgr.easypay.base;

public interface IPayInfo {
}
