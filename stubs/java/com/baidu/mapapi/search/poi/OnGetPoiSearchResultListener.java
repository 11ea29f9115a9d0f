// Stand-in for Baidu Map SDK 7.x (outside service, not served): receives place search results on the main thread.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
