package com.calrerex.merchantedition.app.bean;

/**
 * One of my used parts (parts/v1/own/info): the same fields as a used whole machine.
 */
public class PartsDetailModel extends OverDetailModel {
}
