package com.calrerex.merchantedition.app.wyq.shcx.model;

/**
 * Page of chambers of commerce (QueryApi.getSHListData). No screen reads it yet.
 */
public class SHBean {
}
