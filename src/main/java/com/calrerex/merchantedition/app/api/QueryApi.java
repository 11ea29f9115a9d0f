package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandBigModel;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandDetail;
import com.calrerex.merchantedition.app.wyq.brand.model.BrandListModel;
import com.calrerex.merchantedition.app.wyq.brand.model.PJDetailModel;
import com.calrerex.merchantedition.app.wyq.model.PCAModel;
import com.calrerex.merchantedition.app.wyq.parameter.model.PPWJList;
import com.calrerex.merchantedition.app.wyq.parameter.model.ParameterDetail;
import com.calrerex.merchantedition.app.wyq.parameter.model.ParameterInfo;
import com.calrerex.merchantedition.app.wyq.parameter.model.TJCategoryBean;
import com.calrerex.merchantedition.app.wyq.parameter.model.TJDetailBean;
import com.calrerex.merchantedition.app.wyq.queryservice.model.SearchBean;
import com.calrerex.merchantedition.app.wyq.shcx.model.CompanyDetailBean;
import com.calrerex.merchantedition.app.wyq.shcx.model.SHBean;
import com.calrerex.merchantedition.app.wyq.shcx.model.SHDetailBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The province, city and county paths begin with a slash, so Retrofit resolves them against the
 * base URL's host alone, dropping any path it carries; the other paths are appended to that path.
 * The region lookups cascade: getCityData takes a province id as provinceId, and getAreaData takes
 * a city id as cityId. feedback is a POST whose type and phone travel in the query string, not a body. Null
 * arguments are omitted from the URL, and free text such as partsName or msg is URL-encoded.
 */
public interface QueryApi {
    /**
     * 省
     *
     * @return
     */
    @GET("/wjt/merchant-server/nk/prefecture/v1/province")
    Observable<BaseResponse<List<PCAModel>>> getProvinceData();

    /**
     * 市
     *
     * @param id
     * @return
     */
    @GET("/wjt/merchant-server/nk/prefecture/v1/city")
    Observable<BaseResponse<List<PCAModel>>> getCityData(@Query("provinceId") String id);

    /**
     * 县
     *
     * @param id
     * @return
     */
    @GET("/wjt/merchant-server/nk/prefecture/v1/county")
    Observable<BaseResponse<List<PCAModel>>> getAreaData(@Query("cityId") String id);

    /**
     * 热门推荐
     *
     * @param type
     * @return
     */
    @GET("wjt/merchant-server/nk/word/v1/rand")
    Observable<BaseResponse<List<SearchBean>>> getHotSearchData(@Query("type") Integer type);

    /**
     * 意见反馈
     *
     * @param type
     * @param number
     * @return
     */
    @POST("wjt/merchant-server/yk/user/v1/search/feedback")
    Observable<BaseResponse<Object>> feedback(@Query("type") Integer type,
                                              @Query("phone") String number);


    /**
     * 获取品牌数据
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/page")
    Observable<BaseResponse<ParameterInfo>> getBrandData(@Query("pageNum") Integer num, @Query("pageSize") Integer size);

    /**
     * 品牌模块
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/parts/type")
    Observable<BaseResponse<List<BrandBigModel>>> getBrandBigData();

    /**
     * 品牌列表
     *
     * @param typeId
     * @param msg
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/items")
    Observable<BaseResponse<BrandListModel>> getBrandListData(@Query("typeId") String typeId,
                                                              @Query("msg") String msg,
                                                              @Query("pageNum") Integer num,
                                                              @Query("pageSize") Integer size);

    /**
     * 片件列表
     *
     * @param id
     * @param msg
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/wj/v1/items")
    Observable<BaseResponse<PPWJList>> getPPWJData(@Query("brandId") String id,
                                                   @Query("msg") String msg,
                                                   @Query("pageNum") Integer num,
                                                   @Query("pageSize") Integer size);

    /**
     * 品牌详情
     *
     * @param id
     * @param typeId
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/details")
    Observable<BaseResponse<BrandDetail>> getBrandDetail(@Query("brandId") String id,
                                                         @Query("typeId") String typeId);


    /**
     * 品牌内配件详情
     *
     * @param partsName
     * @param brandId
     * @param typeId
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/parts/details")
    Observable<BaseResponse<PJDetailModel>> getPJDetail(@Query("partsName") String partsName,
                                                        @Query("brandId") String brandId,
                                                        @Query("typeId") String typeId);

    /**
     * 技术图谱获取类型
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/wja/v1/types")
    Observable<BaseResponse<TJCategoryBean>> getTJCategory(@Query("id") String id);

    /**
     * 技术图谱详情
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/wja/v1/atlas")
    Observable<BaseResponse<TJDetailBean>> getTJDetails(@Query("typeId") String typeId);

    /**
     * 查看片件
     *
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/wj/v1/details")
    Observable<BaseResponse<ParameterDetail>> getParameterDetail(@Query("id") String id);


    /**
     * 商户会员列表
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/items")
    Observable<BaseResponse<SHBean>> getSHListData(@Query("pageNum") Integer num, @Query("pageSize") Integer size);

    /**
     * 商户会员详情
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/details")
    Observable<BaseResponse<SHDetailBean>> getSHDetailData(@Query("id") String id);

    /**
     * 商户会员信息详情
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/member/info")
    Observable<BaseResponse<CompanyDetailBean>> getCompanyDetailData(@Query("msgId") String msgId);

}
