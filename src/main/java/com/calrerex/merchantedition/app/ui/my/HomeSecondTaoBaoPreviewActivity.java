/*
 * Loads one used machine or part for the read-only preview. The type extra picks the title and the
 * endpoint. The loaded title, creation time, content, images, state and reject reason go to show.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.calrerex.merchantedition.app.bean.OverDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

/**
 * One of my used machines (type 1) or used parts (otherwise), read-only (extras "id", "state",
 * "type").
 */
public class HomeSecondTaoBaoPreviewActivity extends HomePostPreviewActivity {

    @Override
    protected void getData() {
        // Only type 1 means machine; a missing extra defaults to 0 and so to parts.
        boolean machine = getIntent().getIntExtra("type", 0) == 1;
        toolbar.getTitleTextView().setText(machine ? "我的整机" : "我的配件");
        HomeSecondTaoBaoEditActivity.getDetail(machine, id)
                .subscribe(new DataObserver<OverDetailModel>() {
                    @Override
                    protected void onSuccess(OverDetailModel data) {
                        // Ignores a result that arrives after the screen is destroyed or carries
                        // no data.
                        if (hasDestroy() || data == null) return;
                        show(data.getTitle(), data.getCreateTime(), data.getContent(), data.getImg(), data.getState(), data.getRejectMsg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
