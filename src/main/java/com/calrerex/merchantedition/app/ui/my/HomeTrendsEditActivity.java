/*
 * Edit form for a dynamic post. initForm reads the id, loads the post and prefills its content and
 * images. putExtraParams adds that id to the request, and submit sends the request through the
 * edit call.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.TrendsDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Edits one of my (rejected) dynamics: prefilled from own/info, saved with dynamic/v1/edit.
 */
public class HomeTrendsEditActivity extends HomePostFormActivity {
    private String id;

    @Override
    protected boolean isAgent() {
        return false;
    }

    @Override
    protected String getFormTitle() {
        return "编辑动态";
    }

    @Override
    protected void initForm() {
        id = getIntent().getStringExtra("id");
        RxHttpUtils.createApi(LifeApi.class)
                .getTrendsDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<TrendsDetailModel>() {
                    @Override
                    protected void onSuccess(TrendsDetailModel data) {
                        // Skips a result that arrives after destroy or has a null body. A load
                        // error leaves the form unfilled.
                        if (hasDestroy() || data == null) return;
                        fill(null, null, null, data.getContent(), data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    @Override
    protected void putExtraParams(Map<String, Object> map) {
        // The id comes from initForm, so it is null if the extra was missing.
        map.put("id", id);
    }

    @Override
    protected void submit(List<MultipartBody.Part> parts) {
        submitEdit(RxHttpUtils.createApi(LifeApi.class).editTrend(parts));
    }
}
