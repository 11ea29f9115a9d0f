package com.calrerex.merchantedition.app.wyq.mall.model;

/**
 * Page of machines or parts of the mall (MallApi). No screen reads it.
 */
public class MallBean {
}
