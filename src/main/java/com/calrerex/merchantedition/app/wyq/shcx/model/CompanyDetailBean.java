package com.calrerex.merchantedition.app.wyq.shcx.model;

/**
 * Company of a chamber member (QueryApi.getCompanyDetailData). No screen reads it yet.
 */
public class CompanyDetailBean {
}
