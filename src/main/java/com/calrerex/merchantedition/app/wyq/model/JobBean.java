package com.calrerex.merchantedition.app.wyq.model;

import java.util.List;

/**
 * One page of jobs.
 */
public class JobBean {
    private int total;
    private List<JobDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<JobDetailBean> getList() {
        return list;
    }

    public void setList(List<JobDetailBean> list) {
        this.list = list;
    }
}
