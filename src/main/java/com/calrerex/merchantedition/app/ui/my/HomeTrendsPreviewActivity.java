/*
 * Loads one dynamic post for the read-only preview and passes it to show. The name is passed as
 * null, so its row stays hidden, and the creation time fills the extra row.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.TrendsDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

/**
 * 我的动态: read-only view of one of my posts (extras "id", "state").
 */
public class HomeTrendsPreviewActivity extends HomePostPreviewActivity {

    @Override
    protected void getData() {
        toolbar.getTitleTextView().setText("我的动态");
        RxHttpUtils.createApi(LifeApi.class)
                .getTrendsDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<TrendsDetailModel>() {
                    @Override
                    protected void onSuccess(TrendsDetailModel data) {
                        // A result arriving after destroy or without data is skipped, and on error
                        // the state from the intent stays on screen.
                        if (hasDestroy() || data == null) return;
                        show(null, data.getCreateTime(), data.getContent(), data.getImg(), data.getState(), data.getRejectMsg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
