package com.calrerex.merchantedition.app.wyq.mall.model;

/**
 * Detail of one mall machine (MallApi.getMachineDetail). No screen reads it yet.
 */
public class MachineDetailBean {
}
