package com.calrerex.merchantedition.app.wyq.parameter.model;

/**
 * Atlas images of a category (QueryApi.getTJDetails). No screen reads it yet.
 */
public class TJDetailBean {
}
