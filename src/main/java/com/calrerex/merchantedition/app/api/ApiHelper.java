/*
 * Builds Retrofit service proxies through RxHttpUtils: LifeApi from ApiConfig.PRODUCTION_KEY, and
 * FileApi under the default key against BASE_URL.
 */
package com.calrerex.merchantedition.app.api;

import com.allen.library.RxHttpUtils;

public class ApiHelper {

    public static LifeApi getLifeApi() {
        return RxHttpUtils.createApi(
                ApiConfig.PRODUCTION_KEY,
                ApiConfig.PRODUCTION_KEY,
                LifeApi.class
        );
    }

    /**
     * 获取File
     */
    public static FileApi getFileApi() {
        return RxHttpUtils.createApi(
                ApiConfig.DEFAULT_KEY,
                ApiConfig.BASE_URL,
                FileApi.class
        );
    }

}
