// Stand-in for the XRecyclerView universal adapter (not served by the registry): tells whether the next page replaces the list (refresh) or is appended.
package com.jcodecraeer.xrecyclerview.adpter;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
