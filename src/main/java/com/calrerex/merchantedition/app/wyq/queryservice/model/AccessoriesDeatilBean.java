package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * Detail of one accessory dealer (MainApi.getMerchantDetail). No screen reads it yet.
 */
public class AccessoriesDeatilBean {
}
