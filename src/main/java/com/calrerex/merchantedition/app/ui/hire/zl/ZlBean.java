/*
 * Describes one page of leasing results: the paging counters plus that page's rows as ZLDataBean
 * items.
 */
package com.calrerex.merchantedition.app.ui.hire.zl;

import java.util.List;

/**
 * One page of leasing rows (lease/v1/items).
 */
public class ZlBean {
    private int pages;
    private int pageNum;
    private int total;
    /**
     * Holds the rows of this page only, and stays null until it is set.
     */
    private List<ZLDataBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZLDataBean> getList() {
        return list;
    }

    public void setList(List<ZLDataBean> list) {
        this.list = list;
    }
}
