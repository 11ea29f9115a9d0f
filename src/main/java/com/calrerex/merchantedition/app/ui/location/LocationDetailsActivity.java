/*
 * Lets the user pick a nearby place. On start it asks the Baidu location client for one fix,
 * stores it, and runs a nearby point-of-interest search around it, filling the RecyclerView with
 * the results. The keyboard search action and the search button rerun the same search with the
 * typed keyword, and a tapped result goes to onPicked. currentLatLng is the shared state that
 * gates every search, and onDestroy releases both the location client and the search object.
 */
package com.calrerex.merchantedition.app.ui.location;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.SearchAddressAdapter;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;

/**
 * 选择详细地址: 定位后列出附近地点, 也可按关键字搜索. 选中后返回 resultCode 4 和 latitude, longitude, address
 * (PoiDetailSearchActivity reuses the search and answers its own way through onPicked; the bound
 * views are public so its ButterKnife binding in another package can set them).
 */
public class LocationDetailsActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    public EditText edit_search;
    @BindView(R.id.irc)
    public RecyclerView irc;

    private SearchAddressAdapter adapter;
    private LocationClient locationClient;
    private PoiSearch poiSearch;
    /**
     * Stays null until the first location fix arrives; search refuses to run while it is null.
     */
    private LatLng currentLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.location_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        irc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchAddressAdapter(mContext);
        irc.setAdapter(adapter);
        adapter.setOnItemClickListener((position, item) -> onPicked(item));

        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the search action, so the keyboard does not handle it
                // again.
                return true;
            }
            return false;
        });

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (hasDestroy()) return;
                adapter.clear();
                // getAllPoi can be null or empty when nothing matches; both cases show the same
                // toast after the list is cleared.
                if (result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    ToastUitl.showToast("附近没有找到相关地点");
                } else {
                    adapter.addAll(result.getAllPoi());
                }
            }
        });

        //定位当前位置, 再搜索附近的地点
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Requests coordinates in bd09ll latitude/longitude form; these are passed unchanged to
        // the nearby search.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping first makes this a one-shot fix, so later position changes do not rerun
                // the search. The stop comes before the destroy check, so the client is shut down
                // even when the screen is gone.
                locationClient.stop();
                if (hasDestroy()) return;
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                adapter.setCurrentLatLng(currentLatLng);
                search();
            }
        });
        locationClient.start();
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Click handling is split into tap after the debounce check; tap is protected, so
        // overriding it changes the actions without losing the debounce.
        tap(view);
    }

    protected void tap(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * Both coordinates are sent as strings. The address is the place's address followed directly
     * by its name, with no separator.
     */
    protected void onPicked(PoiInfo item) {
        Intent intent = new Intent();
        intent.putExtra("latitude", String.valueOf(item.getLocation().latitude));
        intent.putExtra("longitude", String.valueOf(item.getLocation().longitude));
        intent.putExtra("address", item.getAddress() + item.getName());
        setResult(4, intent);
        finish();
    }

    private void search() {
        if (currentLatLng == null) {
            ToastUitl.showToast("正在定位, 请稍后");
            return;
        }
        // Searches within 5000 metres of the fix and asks for the first page only, with up to 20
        // places; an empty keyword is passed as it is.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(currentLatLng)
                .keyword(edit_search.getText().toString().trim())
                .radius(5000)
                .pageNum(0)
                .pageCapacity(20));
    }

    @Override
    protected void onDestroy() {
        // Stops the location client in case no fix ever arrived, and destroys the search object
        // before the activity goes.
        locationClient.stop();
        poiSearch.destroy();
        super.onDestroy();
    }
}
