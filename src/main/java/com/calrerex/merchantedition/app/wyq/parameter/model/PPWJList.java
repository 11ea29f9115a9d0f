package com.calrerex.merchantedition.app.wyq.parameter.model;

/**
 * Page of excavator models of a brand (QueryApi.getPPWJData). No screen reads it yet.
 */
public class PPWJList {
}
