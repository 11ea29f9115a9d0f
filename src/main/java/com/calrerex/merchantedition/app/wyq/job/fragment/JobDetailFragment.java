/*
 * Shows one job posting. init first fills the views from the JobDetailBean passed in the
 * arguments, then requests the full record by its id; on success it overwrites the views and keeps
 * the fetched bean. The publish time appears only after that request succeeds. Click handlers open
 * the poster's page through an EventBus navigation event, start a chat with the poster, or dial
 * the phone number.
 */
package com.calrerex.merchantedition.app.wyq.job.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

public class JobDetailFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wage)
    TextView wage;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    /**
     * Bean passed through newInstance and read in init; the name and call actions use it, and so
     * does chat until the fetched bean arrives.
     */
    private JobDetailBean data;
    /**
     * Result of getJobDetail; null until that request succeeds, and still null if it fails.
     */
    private JobDetailBean jobDetailBean;

    public static JobDetailFragment newInstance(JobDetailBean data) {

        Bundle args = new Bundle();
        JobDetailFragment fragment = new JobDetailFragment();
        // The key must match the one read back in init, and the bean travels as a Serializable.
        args.putSerializable("jobDetailBeanls", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.job_fragment_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment has to be built with newInstance.
        data = (JobDetailBean) requireArguments().getSerializable("jobDetailBeanls");
        title.setText(data.getJobName());
        content.setText(data.getContent());
        // A null or empty salary message is shown as the negotiable placeholder instead of a blank
        // field.
        if (TextUtils.isEmpty(data.getSalaryMsg())){
            wage.setText("面议");
        }else {
            wage.setText(data.getSalaryMsg());
        }
        address.setText("工作地点: " + data.getAddress());
        name.setText("发布者:   " + data.getNickName());
        getJobDetailData();
    }

    @OnClick({R.id.share, R.id.collect, R.id.name, R.id.chat, R.id.call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                break;
            case R.id.collect:
                break;
            case R.id.name:
                // Navigation goes through EventBus: a StartBrotherEvent wrapping
                // PersonalJobFragment for the poster's user id is posted to whichever subscriber
                // handles it.
                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(PersonalJobFragment.newInstance(data.getUserId(),data))));
                break;
            case R.id.chat:
                // the detail request may not have finished yet
                JobDetailBean chatBean = jobDetailBean != null ? jobDetailBean : data;
                ToolUtils.jumpToImActivity(_mActivity,chatBean.getUserId(),chatBean.getNickName());
                break;
            case R.id.call:
                // Dialing is skipped without notice when the argument bean has no phone; the
                // fetched bean's phone is not read here.
                if (!TextUtils.isEmpty(data.getPhone())) {
                    ToolUtils.callPhone(getActivity(),data.getPhone());
                }
                break;
            default:
        }
    }

    private void getJobDetailData() {
        RxHttpUtils.createApi(MainApi.class)
                .getJobDetail(data.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<JobDetailBean>() {
                    @Override
                    protected void onError(String errorMessage) {
                        // Both callbacks return early once the fragment is destroyed, because the
                        // views may already be unbound. A failed request leaves the argument-based
                        // content on screen.
                        if (hasDestroy())return;

                    }

                    @Override
                    protected void onSuccess(JobDetailBean bean) {
                        if (hasDestroy())return;
                        // Stored before the views are updated, so the chat action uses the fetched
                        // poster data from this point on.
                        jobDetailBean = bean;
                        title.setText(bean.getJobName());
                        content.setText(bean.getContent());
                        if (TextUtils.isEmpty(bean.getSalaryMsg())){
                            wage.setText("面议");
                        }else {
                            wage.setText(bean.getSalaryMsg());
                        }
                        address.setText("工作地点: " + bean.getAddress());
                        name.setText("发布者:   " + bean.getNickName());
                        time.setText("发布时间: " + bean.getTime());
                    }
                });

    }

}
