// Stand-in for Baidu Map SDK 7.x (outside service, not served): place search over the stand-in's own place list (StandInPlaces), nearest first.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a fixed place list instead of the Baidu place service: it filters by keyword, sorts by
 * distance from the given point and posts one page to the listener on the main thread.
 */
public class PoiSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Places matching the keyword, nearest to the location first, one page of them. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.mLocation == null) {
            return false;
        }
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo info : StandInPlaces.all(option.mLocation)) {
            if (StandInPlaces.matches(info, option.mKeyword)) {
                found.add(info);
            }
        }
        deliver(found, option.mPageNum, option.mPageCapacity);
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(List<PoiInfo> found, int pageNum, int pageCapacity) {
        PoiResult result = new PoiResult();
        int capacity = pageCapacity > 0 ? pageCapacity : 10;
        int from = Math.max(0, pageNum) * capacity;
        if (from < found.size()) {
            result.pois.addAll(found.subList(from, Math.min(found.size(), from + capacity)));
        }
        result.currentPageNum = Math.max(0, pageNum);
        result.totalPoiNum = found.size();
        result.totalPageNum = (found.size() + capacity - 1) / capacity;
        result.error = result.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        MAIN.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }
}
