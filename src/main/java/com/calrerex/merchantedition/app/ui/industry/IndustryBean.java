/*
 * Carries only the paging counters of an industry news page, with no item list; both counters read
 * 0 when unset.
 */
package com.calrerex.merchantedition.app.ui.industry;

/**
 * Industry news page (news/v1/items); no screen reads it.
 */
public class IndustryBean {
    private int pages;
    private int pageNum;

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
}
