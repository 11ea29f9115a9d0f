/*
 * Declares one Retrofit GET that returns the signed-in user's profile as an RxJava Observable of
 * BaseResponse wrapping UserInfos; the path is resolved against the configured base URL.
 */
package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface UserApi {

    /**
     * Current user's profile (needs the access token).
     */
    @GET("wjt/user-server/yk/user/v1/info")
    Observable<BaseResponse<UserInfos>> getUserInfo();
}
