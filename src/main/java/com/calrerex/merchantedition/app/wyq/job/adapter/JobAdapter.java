/*
 * Binds each JobDetailBean to an item_job_list row for BaseQuickAdapter, which calls convert with
 * the row's holder for each item it shows.
 */
package com.calrerex.merchantedition.app.wyq.job.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter<JobDetailBean, BaseViewHolder> {
    private boolean isDetailPage;

    public JobAdapter(List<JobDetailBean> listBeans, boolean isDetailPage) {
        super(R.layout.item_job_list,listBeans);
        this.isDetailPage = isDetailPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailBean item) {
        // setText returns the holder, so all four fields are set in one chain; unlike the detail
        // page, an empty salary is shown as it is, without a placeholder.
        helper.setText(R.id.title,item.getJobName())
                .setText(R.id.wage,item.getSalaryMsg())
                .setText(R.id.content,item.getContent())
                .setText(R.id.position,item.getAddress());

    }
}
