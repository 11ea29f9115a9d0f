package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * Page of accessory dealers (MainApi.getAccessoriesData). No screen reads it yet.
 */
public class AccessoriesBean {
}
