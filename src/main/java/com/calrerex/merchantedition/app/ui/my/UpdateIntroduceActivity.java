package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.BaseResponse;

import io.reactivex.Observable;

/**
 * Edits the introduction. Once the server accepts it, the text goes back to the caller with result code 1
 * under extra "introduce". The screen is UpdateNameActivity's (views bound by its binder).
 */
public class UpdateIntroduceActivity extends UpdateNameActivity {

    public UpdateIntroduceActivity() {
        title = "修改简介";
        key = "introduce";
        hint = "请输入简介";
        resultCode = 1;
    }

    @Override
    Observable<BaseResponse<String>> submit(String introduce) {
        return RxHttpUtils.createApi(LifeApi.class).updateIntroduce(introduce);
    }
}
