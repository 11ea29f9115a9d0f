package com.calrerex.merchantedition.app.wyq.model;

import com.calrerex.merchantedition.app.wyq.queryservice.model.CommentModel;

import java.util.List;

/**
 * One page of the circle feed (dynamics of everybody).
 */
public class DynamicBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dynamic of the feed; img holds paths relative to ApiConfig.BASE_URL. Same fields as the
     * dynamic detail (CommentModel).
     */
    public static class ListBean extends CommentModel {
    }
}
