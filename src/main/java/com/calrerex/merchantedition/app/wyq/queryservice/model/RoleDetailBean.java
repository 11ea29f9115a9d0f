package com.calrerex.merchantedition.app.wyq.queryservice.model;

/**
 * Detail of one service provider (MainApi.getRoleDetailData). No screen reads it yet.
 */
public class RoleDetailBean {
}
