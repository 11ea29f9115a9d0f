package com.calrerex.merchantedition.app.wyq.mall.model;

/**
 * Detail of one mall part (MallApi). No screen reads it.
 */
public class AccressoriesDetailBean {
}
