package com.calrerex.merchantedition.app.wyq.model;

import java.util.List;

/**
 * One page of a person's dynamics; the rows are feed rows.
 */
public class PeopleHomeModel {
    private int total;
    private List<DynamicBean.ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DynamicBean.ListBean> getList() {
        return list;
    }

    public void setList(List<DynamicBean.ListBean> list) {
        this.list = list;
    }
}
