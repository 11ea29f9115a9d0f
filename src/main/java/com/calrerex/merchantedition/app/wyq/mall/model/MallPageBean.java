package com.calrerex.merchantedition.app.wyq.mall.model;

/**
 * Mall home data (MallApi). No screen reads it.
 */
public class MallPageBean {
}
