/*
 * Reuses the collection list of MyCollectionFragment and swaps only its data source. getList
 * passes the page and size strings to LifeApi.collectList and returns the Observable unsubscribed;
 * nothing here subscribes to it.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.BaseResponse;

import io.reactivex.Observable;

/**
 * The "配件店" tab of my collections: the parts shops I collected.
 */
public class MyCollectionPartsFragment extends MyCollectionFragment {

    public static MyCollectionPartsFragment newInstance() {
        MyCollectionPartsFragment fragment = new MyCollectionPartsFragment();
        // An empty Bundle is set so getArguments on this page returns a Bundle, not null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected Observable<BaseResponse<JSONObject>> getList(String page, String size) {
        return RxHttpUtils.createApi(LifeApi.class).collectList(page, size);
    }
}
