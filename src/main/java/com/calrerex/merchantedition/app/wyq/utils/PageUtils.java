package com.calrerex.merchantedition.app.wyq.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Paging of the pull-to-refresh lists (SmartRefreshLayout + BaseQuickAdapter): refreshType 0 loads the first
 * page and replaces the rows, otherwise the next page is appended and an empty one ends load-more.
 */
public class PageUtils {

    /**
     * The page request failed: the refresh or load-more ends unsuccessfully. Returns the page to
     * keep, so that the next load-more asks for a failed page again.
     */
    public static int failed(SmartRefreshLayout refreshLayout, int refreshType, int page) {
        if (refreshType == 0) {
            refreshLayout.finishRefresh(false);
            return page;
        }
        refreshLayout.finishLoadMore(false);
        return page - 1;
    }

    /** A page came back (rows may be null). Returns true when it had rows, now shown. */
    public static <T> boolean loaded(SmartRefreshLayout refreshLayout, BaseQuickAdapter<T, ?> adapter, List<T> listBeans,
                                     int refreshType, List<? extends T> rows) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (CheckUtils.isEmpty(rows)) {
            if (refreshType == 0) {
                listBeans.clear();
                adapter.setNewData(null);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return false;
        }
        if (refreshType == 0) {
            listBeans.clear();
        }
        listBeans.addAll(rows);
        adapter.setNewData(listBeans);
        return true;
    }
}
