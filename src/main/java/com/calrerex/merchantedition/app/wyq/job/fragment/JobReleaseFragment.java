/*
 * Collects a job posting in a form and fetches the province, city and county lists on demand,
 * letting the user pick each from a dialog. It then validates the form and submits it. The three
 * chosen PCAModel fields are the shared state. The city and area taps refuse to run until the
 * level above is chosen, and picking a higher level clears the lower ones, so the submitted ids
 * form a province, city and county chain. On success the fragment sends event 40 and pops itself.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.model.PCAModel;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;

import java.util.List;

import io.reactivex.Observable;
import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 发布招聘: job name, salary (empty means 面议), description, region (province, city, county),
 * address and phone. A successful release sends event 40 so the job list refreshes, then closes.
 */
public class JobReleaseFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.job_name)
    EditText jobName;
    @BindView(R.id.salary)
    EditText salary;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.mobile)
    EditText mobile;

    /**
     * These are the current region picks, and null means not chosen. Each lower pick is reset to
     * null when a level above changes, and submit requires all three.
     */
    private PCAModel provinceModel;
    private PCAModel cityModel;
    private PCAModel areaModel;

    /**
     * No arguments are stored; the empty bundle only gives the fragment an arguments object.
     */
    public static JobReleaseFragment newInstance() {

        Bundle args = new Bundle();
        JobReleaseFragment fragment = new JobReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_job_release;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("发布招聘");
    }

    /**
     * The city and area taps are blocked with a toast until the level above is picked, because
     * getRegionData reads the parent's id.
     */
    @OnClick({R.id.province, R.id.city, R.id.area, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.province:
                getRegionData(0);
                break;
            case R.id.city:
                if (provinceModel == null) {
                    ToastUtils.showShort("请先选择省份");
                    return;
                }
                getRegionData(1);
                break;
            case R.id.area:
                if (cityModel == null) {
                    ToastUtils.showShort("请先选择城市");
                    return;
                }
                getRegionData(2);
                break;
            case R.id.submit:
                submit();
                break;
            default:
        }
    }

    /**
     * level 0 province, 1 city of the chosen province, 2 county of the chosen city.
     */
    private void getRegionData(final int level) {
        // Builds the request for the given level from the parent picked so far, and any level
        // other than 0 or 1 is treated as county. Levels 1 and 2 dereference provinceModel and
        // cityModel, so callers must have checked them first, as onClick does.
        QueryApi api = RxHttpUtils.createApi(QueryApi.class);
        Observable<BaseResponse<List<PCAModel>>> request;
        if (level == 0) {
            request = api.getProvinceData();
        } else if (level == 1) {
            request = api.getCityData(provinceModel.getId());
        } else {
            request = api.getAreaData(cityModel.getId());
        }
        request.compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<PCAModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Callbacks can arrive after the fragment is destroyed, so each one
                        // returns early rather than touching its views.
                        if (hasDestroy()) return;
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<PCAModel> data) {
                        if (hasDestroy()) return;
                        // A null or empty list shows no dialog and gives no message.
                        if (CheckUtils.isEmpty(data)) return;
                        showRegionDialog(level, data);
                    }
                });
    }

    /**
     * Shows the names in the order the server sent them. The clicked index maps back to the same
     * position in data, so the names array and the list must stay aligned.
     */
    private void showRegionDialog(final int level, final List<PCAModel> data) {
        String[] names = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        new AlertDialog.Builder(_mActivity)
                .setTitle(level == 0 ? "选择省份" : level == 1 ? "选择城市" : "选择区县")
                .setItems(names, (dialog, which) -> {
                    PCAModel model = data.get(which);
                    // A new province or city clears the choices below it.
                    if (level == 0) {
                        provinceModel = model;
                        province.setText(model.getName());
                        cityModel = null;
                        city.setText("");
                        areaModel = null;
                        area.setText("");
                    } else if (level == 1) {
                        cityModel = model;
                        city.setText(model.getName());
                        areaModel = null;
                        area.setText("");
                    } else {
                        areaModel = model;
                        area.setText(model.getName());
                    }
                })
                .show();
    }

    /**
     * Fields are trimmed and checked in form order, stopping at the first missing one with its own
     * toast. Salary is not checked, so it may be sent empty.
     */
    private void submit() {
        String name = jobName.getText().toString().trim();
        String describe = content.getText().toString().trim();
        String addr = address.getText().toString().trim();
        String phone = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入职位名称");
            return;
        }
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showShort("请输入职位描述");
            return;
        }
        if (provinceModel == null || cityModel == null || areaModel == null) {
            ToastUtils.showShort("请选择工作地区");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showShort("请输入工作地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入联系电话");
            return;
        }
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        // Sends the trimmed texts and the three region ids. Salary is read here rather than with
        // the other fields.
        RxHttpUtils.createApi(MainApi.class)
                .releaseJob(name, describe, salary.getText().toString().trim(), addr, phone,
                        provinceModel.getId(), cityModel.getId(), areaModel.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (hasDestroy()) return;
                        ToastUtils.showShort("发布成功");
                        // JobFragment refreshes its list on event 40.
                        EventBusUtil.sendEvent(new Event<>(40));
                        // Closes the keyboard, then leaves the form.
                        hideSoftInput();
                        pop();
                    }
                });
    }
}
