package com.calrerex.merchantedition.app.wyq.parameter.model;

/**
 * Atlas categories (QueryApi.getTJCategory). No screen reads it yet.
 */
public class TJCategoryBean {
}
