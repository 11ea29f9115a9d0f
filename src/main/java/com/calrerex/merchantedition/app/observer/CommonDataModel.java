package com.calrerex.merchantedition.app.observer;

/**
 * Envelope of the calls whose data nobody reads.
 */
public class CommonDataModel extends BaseResponse<Object> {
}
