/*
 * Sets the process up once, in onCreate: it stores the instance in a static field, builds an
 * OkHttp client whose interceptor reads the static token on every request, hands that client to
 * RxHttpUtils with the backend root and a custom Gson converter, then starts the IM, push,
 * map/location and Mob SDKs. The signed-in user and the token are static, so all callers share
 * them. getUserInfo falls back to values read through DataHelper while no user has been set in
 * memory.
 */
package com.calrerex.merchantedition.app.base;

import android.app.Application;

import com.allen.library.RxHttpUtils;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.error.convert.MyGsonConverterFactory;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;
import com.mob.MobSDK;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application: sets up the HTTP client and the outside SDKs, and keeps the signed-in user and
 * access token.
 */
public class BaseApplicationLike extends Application {
    private static BaseApplicationLike application;
    private static UserInfos userInfo;
    /**
     * Value of the Authorization header ("Basic" + token); none is sent while it is empty.
     */
    private static String accessToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, because getUserInfo and getImToken read stored values
        // through this static context.
        application = this;
        Utils.init(this);
        initHttp();
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        JPushInterface.init(this);
        // Both consent flags are set before SDKInitializer.initialize, so the map SDK starts with
        // consent already given.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        // Coordinates handed to the map SDK are read as BD09 latitude/longitude.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        MobSDK.init(this);
    }

    private void initHttp() {
        // Connect times out after 15 s; read and write each time out after 30 s.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The field is read at request time, so a token set after initHttp still
                    // applies to later requests. The local copy keeps the check and the header on
                    // the same value.
                    String token = accessToken;
                    // With a null or empty token the request goes out unchanged, with no
                    // Authorization header. Otherwise header() replaces any Authorization the
                    // request already had.
                    if (token != null && token.length() > 0) {
                        request = request.newBuilder().header("Authorization", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        RxHttpUtils.getInstance().init(this)
                .config()
                .setBaseUrl(ApiConfig.BASE_URL)
                .setConverterFactory(MyGsonConverterFactory.create())
                .setOkClient(okHttpClient);
    }

    /**
     * The user fetched at start; until then (or in a new process) the one stored at login.
     */
    public static UserInfos getUserInfo() {
        // A user passed to setUserInfo wins. The fallback is never cached, so each call until then
        // builds a new object.
        if (userInfo != null) {
            return userInfo;
        }
        UserInfos stored = new UserInfos();
        // Before onCreate has run, application is null and the returned object keeps every field
        // unset.
        if (application != null) {
            stored.setId(DataHelper.getStringSF(application, "USER_ID"));
            stored.setNickname(DataHelper.getStringSF(application, "NICKNAME"));
            stored.setAvatar(DataHelper.getStringSF(application, "AVATAR"));
            stored.setIntroduce(DataHelper.getStringSF(application, "INTRODUCE"));
            stored.setVip(DataHelper.getIntegerSF(application, "VIP"));
            stored.setRole(DataHelper.getIntegerSF(application, "ROLE"));
        }
        return stored;
    }

    /**
     * Passing null makes getUserInfo fall back to the stored values again.
     */
    public static void setUserInfo(UserInfos info) {
        userInfo = info;
    }

    /**
     * Takes effect from the next request through the interceptor; null or "" stops the header
     * being sent.
     */
    public static void setAccessToken(String token) {
        accessToken = token;
    }

    /**
     * Reads the stored "IM_Token" value on each call, using the static application as the context.
     */
    public static String getImToken() {
        return DataHelper.getStringSF(application, "IM_Token");
    }
}
