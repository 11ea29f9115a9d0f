package com.calrerex.merchantedition.app.wyq.im.activity;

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
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.SearchAddressAdapter;
import com.calrerex.merchantedition.app.base.BaseActivity;

/**
 * 发送位置: locates, lists the places nearby (a keyword narrows them), and returns the picked one to
 * the IM location plugin: "latitude" and "longitude" as doubles, "address" and "locuri" (a geo: URI
 * of the place, standing for the map snapshot).
 */
public class PoiDetailSearchActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.irc)
    RecyclerView irc;

    private SearchAddressAdapter adapter;
    private LocationClient locationClient;
    private PoiSearch poiSearch;
    private LatLng currentLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.poi_detail_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        irc.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchAddressAdapter(mContext);
        irc.setAdapter(adapter);
        adapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent();
            intent.putExtra("latitude", item.getLocation().latitude);
            intent.putExtra("longitude", item.getLocation().longitude);
            intent.putExtra("address", item.getAddress() + item.getName());
            intent.putExtra("locuri", "geo:" + item.getLocation().latitude + "," + item.getLocation().longitude);
            setResult(RESULT_OK, intent);
            finish();
        });

        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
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
                if (result.getAllPoi() == null || result.getAllPoi().isEmpty()) {
                    ToastUitl.showToast("附近没有找到相关地点");
                } else {
                    adapter.addAll(result.getAllPoi());
                }
            }
        });

        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                locationClient.stop();
                if (hasDestroy()) return;
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                adapter.getCurrentLatLng(currentLatLng);
                search();
            }
        });
        locationClient.start();
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        if (currentLatLng == null) {
            ToastUitl.showToast("正在定位, 请稍后");
            return;
        }
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(currentLatLng)
                .keyword(edit_search.getText().toString().trim())
                .radius(5000)
                .pageNum(0)
                .pageCapacity(20));
    }

    @Override
    protected void onDestroy() {
        locationClient.stop();
        poiSearch.destroy();
        super.onDestroy();
    }
}
