/*
 * Walks the user through a three-step region picker on one ListView. Provinces load on start,
 * tapping a province loads its cities, tapping a city loads its districts, and tapping a district
 * returns the choice to the caller. loadData swaps the list contents, the level and the header
 * text together when a response arrives, and select reads the level to decide what a tap means.
 * The chosen province and city are kept in fields so that both the final result and the header
 * text can name all three levels.
 */
package com.calrerex.merchantedition.app.ui.location;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.HotCityGridAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.bean.CityModel;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 选择地区: 省 → 市 → 区, 选完区后返回 resultCode 3 和 provinceId, cityId, areaId, detailAddress
 */
public class LocationCityAddressActivity extends BaseActivity {
    @BindView(R.id.city_locate_state)
    TextView city_locate_state;
    @BindView(R.id.lv_city)
    ListView lv_city;

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_AREA = 2;
    /**
     * Holds the current step; it starts at 0 (province) by Java default and changes only inside
     * loadData's onSuccess, so it always matches the rows held in cityModels.
     */
    private int level;
    private CityModel province;
    private CityModel city;
    /**
     * cityModels and names stay index-aligned: names feeds the adapter, and a tapped position is
     * looked up in cityModels.
     */
    private List<CityModel> cityModels = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private HotCityGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.location_city_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        adapter = new HotCityGridAdapter(mContext, names);
        lv_city.setAdapter(adapter);
        lv_city.setOnItemClickListener((parent, view, position, id) -> select(cityModels.get(position)));
        loadData(RxHttpUtils.createApi(LifeApi.class).getProvince(), LEVEL_PROVINCE);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * A tap at district level needs province and city to be set, which holds because the district
     * list is only reached through the two earlier taps. Example: picking A, then B, then C gives
     * detailAddress "A B C" with single spaces.
     */
    private void select(CityModel model) {
        if (level == LEVEL_PROVINCE) {
            province = model;
            loadData(RxHttpUtils.createApi(LifeApi.class).getCity(model.getId()), LEVEL_CITY);
        } else if (level == LEVEL_CITY) {
            city = model;
            loadData(RxHttpUtils.createApi(LifeApi.class).getArea(model.getId()), LEVEL_AREA);
        } else {
            Intent intent = new Intent();
            intent.putExtra("provinceId", province.getId());
            intent.putExtra("cityId", city.getId());
            intent.putExtra("areaId", model.getId());
            intent.putExtra("detailAddress", province.getName() + " " + city.getName() + " " + model.getName());
            setResult(3, intent);
            finish();
        }
    }

    private void loadData(Observable<BaseResponse<List<CityModel>>> observable, int newLevel) {
        observable.compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CityModel>>() {
                    @Override
                    protected void onSuccess(List<CityModel> data) {
                        // Drops a response that arrives after the screen is destroyed, before any
                        // view is touched.
                        if (hasDestroy()) return;
                        level = newLevel;
                        cityModels.clear();
                        names.clear();
                        // A null list is treated as empty: the list is cleared and the header
                        // still moves on to the next step.
                        if (data != null) {
                            cityModels.addAll(data);
                        }
                        for (CityModel model : cityModels) {
                            names.add(model.getName());
                        }
                        adapter.notifyDataSetChanged();
                        // Scrolls back to the top, because the new list may be shorter than the
                        // old scroll position.
                        lv_city.setSelection(0);
                        if (level == LEVEL_PROVINCE) {
                            city_locate_state.setText("请选择省份");
                        } else if (level == LEVEL_CITY) {
                            city_locate_state.setText(province.getName() + "  请选择城市");
                        } else {
                            city_locate_state.setText(province.getName() + " " + city.getName() + "  请选择区县");
                        }
                    }

                    // Failures are ignored, so level and the list keep their previous values and
                    // the user can tap again.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
