package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * Page of accessory dealers (MainApi.getAccessoriesData), rows as the providers'.
 */
public class AccessoriesBean extends RoleBean {
}
