/*
 * Edit form for a used machine or part. A type extra of 1 picks the machine endpoints and any
 * other value picks the parts endpoints, both for loading and for saving. initForm stores id and
 * type and loads the detail to prefill content and images through fill. putExtraParams adds the id
 * to the request map, and submit chooses the edit call that is handed to submitEdit.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.OverDetailModel;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * Edits one of my (rejected) used machines (type 1) or used parts (otherwise): prefilled from
 * own/info, saved with machine/v1/edit or parts/v1/edit.
 */
public class HomeSecondTaoBaoEditActivity extends HomePostFormActivity {
    private String id;
    /**
     * Read once in initForm. submit depends on it, so initForm must have run before a save.
     */
    private int type;

    @Override
    protected boolean isAgent() {
        return false;
    }

    @Override
    protected String getFormTitle() {
        return getIntent().getIntExtra("type", 0) == 1 ? "编辑整机" : "编辑配件";
    }

    @Override
    protected void initForm() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        getDetail(type == 1, id)
                .subscribe(new DataObserver<OverDetailModel>() {
                    @Override
                    protected void onSuccess(OverDetailModel data) {
                        // Skips the update if the activity was destroyed while the request was in
                        // flight or the body was null.
                        if (hasDestroy() || data == null) return;
                        // The first three fill arguments are passed as null, so only the content
                        // and the images are prefilled.
                        fill(null, null, null, data.getContent(), data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /** own/info of a used machine or used parts (a PartsDetailModel is an OverDetailModel), on the main thread. */
    static Observable<BaseResponse<OverDetailModel>> getDetail(boolean machine, String id) {
        LifeApi api = RxHttpUtils.createApi(LifeApi.class);
        // Shared with HomeSecondTaoBaoPreviewActivity, so both screens pick the endpoint by the
        // same machine flag.
        return (machine ? api.getOverDetail(id) : api.getPartsDetail(id)).compose(Transformer.switchSchedulers());
    }

    @Override
    protected void putExtraParams(Map<String, Object> map) {
        // Sends the post id read in initForm along with the edit parameters.
        map.put("id", id);
    }

    @Override
    protected void submit(List<MultipartBody.Part> parts) {
        // Uses the same type test as initForm, so a machine is saved through editOver and anything
        // else through editParts.
        submitEdit(type == 1
                ? RxHttpUtils.createApi(LifeApi.class).editOver(parts)
                : RxHttpUtils.createApi(LifeApi.class).editParts(parts));
    }
}
