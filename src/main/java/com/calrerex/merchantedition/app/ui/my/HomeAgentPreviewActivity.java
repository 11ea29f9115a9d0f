/*
 * Loads one agent post by the id kept in the preview base class. It hands the post's name,
 * labelled area, content, images, state and reject message to the base show method. Load errors
 * and empty data leave the screen unfilled.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.AgentDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

/**
 * 我的代理: read-only view of one of my posts (extras "id", "state").
 */
public class HomeAgentPreviewActivity extends HomePostPreviewActivity {

    @Override
    protected void getData() {
        // The title is set before the request, so it appears even when loading fails.
        toolbar.getTitleTextView().setText("我的代理");
        RxHttpUtils.createApi(LifeApi.class)
                .getAgentDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AgentDetailModel>() {
                    @Override
                    protected void onSuccess(AgentDetailModel data) {
                        if (hasDestroy() || data == null) return;
                        show(data.getStoreName(), "诚招代理区域：" + data.getArea(), data.getContent(), data.getImg(), data.getState(), data.getRejectMsg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
