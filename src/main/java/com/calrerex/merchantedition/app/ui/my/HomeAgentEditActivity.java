/*
 * Runs the shared post form in agent mode to edit an existing post named by the "id" intent extra.
 * initForm reads the id and loads the post detail, filling the form when it arrives.
 * putExtraParams adds the same id to the submitted fields, and submit sends the parts through the
 * edit call, whose success closes the screen.
 */
package com.calrerex.merchantedition.app.ui.my;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.bean.AgentDetailModel;
import com.calrerex.merchantedition.app.observer.DataObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Edits one of my (rejected) agent posts: prefilled from own/info, saved with agency/v1/edit.
 */
public class HomeAgentEditActivity extends HomePostFormActivity {
    /**
     * Read in initForm, which runs from initView, so it is set before any submit.
     */
    private String id;

    @Override
    protected boolean isAgent() {
        return true;
    }

    @Override
    protected String getFormTitle() {
        return "编辑代理";
    }

    @Override
    protected void initForm() {
        id = getIntent().getStringExtra("id");
        RxHttpUtils.createApi(LifeApi.class)
                .getAgentDetail(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<AgentDetailModel>() {
                    @Override
                    protected void onSuccess(AgentDetailModel data) {
                        // A destroyed screen or missing data leaves the form as it is; load errors
                        // are ignored too.
                        if (hasDestroy() || data == null) return;
                        fill(data.getStoreName(), data.getArea(), data.getMobile(), data.getContent(), data.getImg());
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    @Override
    protected void putExtraParams(Map<String, Object> map) {
        map.put("id", id);
    }

    @Override
    protected void submit(List<MultipartBody.Part> parts) {
        submitEdit(RxHttpUtils.createApi(LifeApi.class).editAgent(parts));
    }
}
