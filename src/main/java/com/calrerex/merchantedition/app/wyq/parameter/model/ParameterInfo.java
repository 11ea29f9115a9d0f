package com.calrerex.merchantedition.app.wyq.parameter.model;

/**
 * Page of brands of the parameter module (QueryApi.getBrandData). No screen reads it yet.
 */
public class ParameterInfo {
}
