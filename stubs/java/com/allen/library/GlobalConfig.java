// Stand-in for RxHttpUtils (com.allen.library, customised copy, not served by the registry): global Retrofit settings.
package com.allen.library;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

/** Settings every Retrofit built by {@link RxHttpUtils} uses. Each change drops the built clients. */
public class GlobalConfig {
    String baseUrl;
    Converter.Factory converterFactory;
    OkHttpClient okClient;

    GlobalConfig() {
    }

    public GlobalConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        RxHttpUtils.clearCache();
        return this;
    }

    public GlobalConfig setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        RxHttpUtils.clearCache();
        return this;
    }

    public GlobalConfig setOkClient(OkHttpClient okClient) {
        this.okClient = okClient;
        RxHttpUtils.clearCache();
        return this;
    }
}
