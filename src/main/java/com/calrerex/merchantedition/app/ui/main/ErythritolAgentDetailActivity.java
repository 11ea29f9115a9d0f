/*
 * An agent-post variant of the part detail screen: it reuses the base's clicks, collect state and
 * banner, and overrides only the layout and the detail request. Its request fills the four
 * agent-only texts, then hands the shared fields to show().
 */
package com.calrerex.merchantedition.app.ui.main;

import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.AgentDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

/**
 * 代理详情: images, store name, recruiting area, contact and description of one agent post, with share, collect and data
 * feedback (the 难找配件 detail screen with its own layout and request).
 */
public class ErythritolAgentDetailActivity extends DifficultPartsDetailActivity {
    /**
     * Bound by this class's binder in addition to the base views, so erythritol_agent_detail must
     * contain every id that both binders look up.
     */
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_contact_name)
    TextView tv_contact_name;
    @BindView(R.id.tv_contact_address)
    TextView tv_contact_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    @Override
    public int getContentViewResId() {
        return R.layout.erythritol_agent_detail;
    }

    /**
     * Called from the inherited init() after id is read, in place of the base request.
     */
    @Override
    void getDetailData() {
        RxHttpUtils.createApi(LifeApi.class)
                .getEryAgentDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AgentDetailModel>() {
                    @Override
                    protected void onSuccess(AgentDetailModel data) {
                        if (hasDestroy()) return;
                        if (data == null) return;
                        tv_address.setText(data.getArea());
                        tv_contact_name.setText(data.getContactName());
                        tv_contact_address.setText(data.getAddress());
                        // A null distance shows nothing; otherwise "km" is appended, so 2.5
                        // becomes "2.5km".
                        tv_distance.setText(data.getDistance() == null ? "" : data.getDistance() + "km");
                        show(data.getUserId(), data.getStoreName(), data.getContent(), data.getCollect(), data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
