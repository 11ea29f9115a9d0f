// Stand-in for RxHttpUtils (com.allen.library, customised copy, not served by the registry): builds Retrofit 2 + RxJava2 API clients.
package com.allen.library;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Set up once: {@code RxHttpUtils.getInstance().init(app).config().setBaseUrl(..)...}. The
 * Retrofit instances (global one, and one per key) are built on first use from the config:
 * its OkHttpClient (a plain one if unset), its converter factory (Gson if unset) and the
 * RxJava2 call adapter.
 */
public class RxHttpUtils {
    private static RxHttpUtils instance;
    private static Application context;
    private static final GlobalConfig CONFIG = new GlobalConfig();
    private static Retrofit globalRetrofit;
    private static final Map<String, Retrofit> KEY_RETROFITS = new HashMap<>();
    private static final Map<String, String> KEY_BASE_URLS = new HashMap<>();

    private RxHttpUtils() {
    }

    public static synchronized RxHttpUtils getInstance() {
        if (instance == null) {
            instance = new RxHttpUtils();
        }
        return instance;
    }

    public RxHttpUtils init(Application application) {
        context = application;
        return this;
    }

    public static Context getContext() {
        return context;
    }

    public GlobalConfig config() {
        return CONFIG;
    }

    /** An API of the global Retrofit (the configured base URL). */
    public static synchronized <K> K createApi(Class<K> cls) {
        if (globalRetrofit == null) {
            globalRetrofit = buildRetrofit(CONFIG.baseUrl);
        }
        return globalRetrofit.create(cls);
    }

    /** An API of the Retrofit kept under {@code key}, built for {@code baseUrl}. */
    public static synchronized <K> K createApi(String key, String baseUrl, Class<K> cls) {
        Retrofit retrofit = KEY_RETROFITS.get(key);
        if (retrofit == null || !baseUrl.equals(KEY_BASE_URLS.get(key))) {
            retrofit = buildRetrofit(baseUrl);
            KEY_RETROFITS.put(key, retrofit);
            KEY_BASE_URLS.put(key, baseUrl);
        }
        return retrofit.create(cls);
    }

    static synchronized void clearCache() {
        globalRetrofit = null;
        KEY_RETROFITS.clear();
        KEY_BASE_URLS.clear();
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient client = CONFIG.okClient != null ? CONFIG.okClient : new OkHttpClient();
        Converter.Factory converterFactory = CONFIG.converterFactory != null
                ? CONFIG.converterFactory : GsonConverterFactory.create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
