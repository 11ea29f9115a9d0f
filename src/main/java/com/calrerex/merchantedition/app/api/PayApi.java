/*
 * Declares payment endpoints in two groups. GET calls fetch a PayStatus for each priced action.
 * POST calls pay for top placement, VIP, inquiry, recruitment, lease or agency publishing, and
 * each returns a String in a BaseResponse. The only argument any POST here takes is an id, sent as
 * a query parameter.
 */
package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The eight price getters are parameterless GETs, and each path mirrors the path of one pay call
 * below.
 */
public interface PayApi {
    /**
     * Pairs with openVIPcscx, which posts to pay/inquiry.
     */
    @GET("wjt/merchant-server/yk/payment/v1/inquiry/price")
    Observable<BaseResponse<PayStatus>> getCSCXInfo();

    /**
     * Pairs with openVIPzp, which posts to pay/issue/recruit.
     */
    @GET("wjt/merchant-server/yk/payment/v1/issue/recruit/price")
    Observable<BaseResponse<PayStatus>> getZPInfo();

    /**
     * Pairs with openVip, which posts to pay/vip.
     */
    @GET("wjt/merchant-server/yk/payment/v1/vip/price")
    Observable<BaseResponse<PayStatus>> getVipInfo();

    /**
     * Pairs with openVIPDL, which posts to pay/issue/agency.
     */
    @GET("wjt/merchant-server/yk/payment/v1/issue/agency/price")
    Observable<BaseResponse<PayStatus>> getDLInfo();

    /**
     * Pairs with topDlxx, which posts to pay/top/agency.
     */
    @GET("wjt/merchant-server/yk/payment/v1/top/agency/price")
    Observable<BaseResponse<PayStatus>> getDLPrice();

    /**
     * Pairs with topZj, which posts to pay/top/machine.
     */
    @GET("wjt/merchant-server/yk/payment/v1/top/machine/price")
    Observable<BaseResponse<PayStatus>> getZJPrice();

    /**
     * Pairs with topPj, which posts to pay/top/parts.
     */
    @GET("wjt/merchant-server/yk/payment/v1/top/parts/price")
    Observable<BaseResponse<PayStatus>> getPJPrice();

    /**
     * Pairs with topUser, which posts to pay/top/personal and takes no id.
     */
    @GET("wjt/merchant-server/yk/payment/v1/top/personal/price")
    Observable<BaseResponse<PayStatus>> getPSPrice();

    /**
     * 经销商首页置顶支付
     *
     * @param id
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/top/agency")
    Observable<BaseResponse<String>> topDlxx(@Query("id") String id);

    /**
     * 配件置顶
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/top/parts")
    Observable<BaseResponse<String>> topPj(@Query("id") String id);

    /**
     * 设备置顶
     *
     * @param id
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/top/machine")
    Observable<BaseResponse<String>> topZj(@Query("id") String id);

    /**
     * 个人置顶
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/top/personal")
    Observable<BaseResponse<String>> topUser();

    /**
     * 支付成为VIP
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/vip")
    Observable<BaseResponse<String>> openVip();

    /**
     * 支付查看询价
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/inquiry")
    Observable<BaseResponse<String>> openVIPcscx();

    /**
     * 支付发布招聘
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/issue/recruit")
    Observable<BaseResponse<String>> openVIPzp();

    /**
     * 支付发布租赁
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/issue/lease")
    Observable<BaseResponse<String>> openVIPzl();

    /**
     * 支付发布配件经销商
     *
     * @param id
     * @return
     */
    @POST("wjt/merchant-server/yk/payment/v1/pay/issue/agency")
    Observable<BaseResponse<String>> openVIPDL(@Query("id") String id);
}
