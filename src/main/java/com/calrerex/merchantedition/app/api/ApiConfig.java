package com.calrerex.merchantedition.app.api;

/**
 * Server address and the RxHttpUtils keys of the Retrofit instances.
 */
public class ApiConfig {

    /**
     * Backend root, without path and without a trailing slash; image paths from the server start
     * with "/" and are appended to it.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8089");

    public static final String DEFAULT_KEY = "default_key";

    public static final String PRODUCTION_KEY = "production_key";
}
