package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * A hot search word (QueryApi.getHotSearchData). No screen reads it yet.
 */
public class SearchBean {
}
