package com.calrerex.merchantedition.app.wyq.brand.model;

/**
 * Page of brands of one part category (QueryApi.getBrandListData). No screen reads it yet.
 */
public class BrandListModel {
}
