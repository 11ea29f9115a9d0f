package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.OverDetailModel;
import com.calrerex.merchantedition.app.bean.PartsDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

/**
 * One of my used machines (type 1) or used parts (otherwise), read-only (extras "id", "state",
 * "type").
 */
public class HomeSecondTaoBaoPreviewActivity extends HomePostPreviewActivity {

    @Override
    protected void getData() {
        if (getIntent().getIntExtra("type", 0) == 1) {
            toolbar.getTitleTextView().setText("我的整机");
            RxHttpUtils.createApi(LifeApi.class)
                    .getOverDetail(id)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<OverDetailModel>() {
                        @Override
                        protected void onSuccess(OverDetailModel data) {
                            if (hasDestroy() || data == null) return;
                            show(data.getTitle(), data.getCreateTime(), data.getContent(), data.getImg(), data.getState(), data.getRejectMsg());
                        }

                        @Override
                        protected void onError(String errorMsg) {
                        }
                    });
        } else {
            toolbar.getTitleTextView().setText("我的配件");
            RxHttpUtils.createApi(LifeApi.class)
                    .getPartsDetail(id)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PartsDetailModel>() {
                        @Override
                        protected void onSuccess(PartsDetailModel data) {
                            if (hasDestroy() || data == null) return;
                            show(data.getTitle(), data.getCreateTime(), data.getContent(), data.getImg(), data.getState(), data.getRejectMsg());
                        }

                        @Override
                        protected void onError(String errorMsg) {
                        }
                    });
        }
    }
}
