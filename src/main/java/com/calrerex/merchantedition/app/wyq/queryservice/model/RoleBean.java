package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * Page of service providers of one role (MainApi.getRoleData). No screen reads it yet.
 */
public class RoleBean {
}
