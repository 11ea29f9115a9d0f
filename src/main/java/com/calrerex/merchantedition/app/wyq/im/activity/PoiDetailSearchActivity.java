package com.calrerex.merchantedition.app.wyq.im.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.ui.location.LocationDetailsActivity;

/**
 * 发送位置: locates, lists the places nearby (a keyword narrows them), and returns the picked one to
 * the IM location plugin: "latitude" and "longitude" as doubles, "address" and "locuri" (a geo: URI
 * of the place, standing for the map snapshot). The search is LocationDetailsActivity's.
 */
public class PoiDetailSearchActivity extends LocationDetailsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.poi_detail_search;
    }

    @Override
    protected void onPicked(PoiInfo item) {
        Intent intent = new Intent();
        intent.putExtra("latitude", item.getLocation().latitude);
        intent.putExtra("longitude", item.getLocation().longitude);
        intent.putExtra("address", item.getAddress() + item.getName());
        intent.putExtra("locuri", "geo:" + item.getLocation().latitude + "," + item.getLocation().longitude);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        //no double-tap guard on this screen
        tap(view);
    }
}
