/*
 * Retrofit interface for endpoints that upload multipart bodies. Each method posts a list of
 * MultipartBody parts to a merchant-server path and returns an RxJava Observable: joinSH yields
 * BaseResponse<String> and the others CommonDataModel. ApiHelper.getFileApi builds instances
 * against BASE_URL.
 */
package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.CommonDataModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Describe: 需要传文件
 */
public interface FileApi {

    /**
     * 发布动态
     */
    @Multipart
    @POST("/wjt/merchant-server/yk/dynamic/v1/issue")
    Observable<CommonDataModel> releaseDynamic(@Part List<MultipartBody.Part> partList);

    /**
     * 企业加盟
     */
    @Multipart
    @POST("wjt/merchant-server/yk/firm/v1/member/add")
    Observable<BaseResponse<String>> joinSH(@Part List<MultipartBody.Part> partList);

    /**
     * 发布设备
     */
    @Multipart
    @POST("wjt/merchant-server/yk/machine/v1/issue")
    Observable<CommonDataModel> releaseWJ(@Part List<MultipartBody.Part> partList);

    /**
     * 发布配件
     */
    @Multipart
    @POST("wjt/merchant-server/yk/parts/v1/issue")
    Observable<CommonDataModel> releasePJ(@Part List<MultipartBody.Part> partList);

    /**
     * Posts user feedback as multipart parts to the data/feedback path.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/user/v1/data/feedback")
    Observable<CommonDataModel> feedBack(@Part List<MultipartBody.Part> partList);

}
