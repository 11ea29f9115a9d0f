package com.calrerex.merchantedition.app.wyq.parameter.model;

/**
 * Parameter table of one model (QueryApi.getParameterDetail). No screen reads it yet.
 */
public class ParameterDetail {
}
