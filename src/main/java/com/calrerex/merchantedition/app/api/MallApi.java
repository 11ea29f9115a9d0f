/*
 * Declares read-only Retrofit GET endpoints for the mall page, the machine and parts listings and
 * their details. Each returns an RxJava Observable of a BaseResponse.
 */
package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.wyq.mall.model.AccressoriesDetailBean;
import com.calrerex.merchantedition.app.wyq.mall.model.MachineDetailBean;
import com.calrerex.merchantedition.app.wyq.mall.model.MallBean;
import com.calrerex.merchantedition.app.wyq.mall.model.MallPageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getMachineData and getErAccessoriesData take the same msg, pageNum and pageSize query keys and
 * both yield MallBean; they differ only in path. A null msg is left out of the URL.
 */
public interface MallApi {

    /**
     * 商城数据
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/banner/v1/market")
    Observable<BaseResponse<MallPageBean>> getMallPageData();

    /**
     * 查询设备数据
     *
     * @param msg
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/machine/v1/items")
    Observable<BaseResponse<MallBean>> getMachineData(@Query("msg") String msg,
                                                      @Query("pageNum") Integer num,
                                                      @Query("pageSize") Integer size);

    /**
     * 查询配件数据
     *
     * @param msg
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/parts/v1/items")
    Observable<BaseResponse<MallBean>> getErAccessoriesData(@Query("msg") String msg,
                                                            @Query("pageNum") Integer num,
                                                            @Query("pageSize") Integer size);

    /**
     * 配件详情
     *
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/parts/v1/details")
    Observable<BaseResponse<AccressoriesDetailBean>> getAccressoriesDetail(@Query("id") String id);

    /**
     * 设备详情
     *
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/machine/v1/details")
    Observable<BaseResponse<MachineDetailBean>> getMachineDetail(@Query("id") String id);
}
