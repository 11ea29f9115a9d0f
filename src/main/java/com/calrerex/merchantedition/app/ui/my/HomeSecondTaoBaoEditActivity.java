package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.OverDetailModel;
import com.calrerex.merchantedition.app.bean.PartsDetailModel;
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
        if (type == 1) {
            RxHttpUtils.createApi(LifeApi.class)
                    .getOverDetail(id)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<OverDetailModel>() {
                        @Override
                        protected void onSuccess(OverDetailModel data) {
                            if (hasDestroy() || data == null) return;
                            fill(null, null, null, data.getContent(), data.getImg());
                        }

                        @Override
                        protected void onError(String errorMsg) {
                        }
                    });
        } else {
            RxHttpUtils.createApi(LifeApi.class)
                    .getPartsDetail(id)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PartsDetailModel>() {
                        @Override
                        protected void onSuccess(PartsDetailModel data) {
                            if (hasDestroy() || data == null) return;
                            fill(null, null, null, data.getContent(), data.getImg());
                        }

                        @Override
                        protected void onError(String errorMsg) {
                        }
                    });
        }
    }

    @Override
    protected void putExtraParams(Map<String, Object> map) {
        map.put("id", id);
    }

    @Override
    protected void submit(List<MultipartBody.Part> parts) {
        Observable<BaseResponse<String>> call = type == 1
                ? RxHttpUtils.createApi(LifeApi.class).editOver(parts)
                : RxHttpUtils.createApi(LifeApi.class).editParts(parts);
        call.compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        WaitDialog.dismiss();
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }
                });
    }
}
