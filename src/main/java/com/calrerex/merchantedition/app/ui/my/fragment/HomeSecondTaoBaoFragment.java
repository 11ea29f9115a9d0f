package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.RxHttpUtils;
import com.calrerex.merchantedition.app.adapter.BaseListAdapter;
import com.calrerex.merchantedition.app.adapter.SecondTaoBaoAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.TrendsModel;
import com.calrerex.merchantedition.app.observer.BaseResponse;

import io.reactivex.Observable;

/**
 * My used machines (type 1) or used parts (type 2) (我的主页): a paged list of my own posts with their review state; a deleted row is removed.
 * The paging is HomeTrendsFragment's (views bound by its binder).
 */
public class HomeSecondTaoBaoFragment extends HomeTrendsFragment {
    /**
     * 1 = whole machines, 2 = parts.
     */
    private int type;

    public HomeSecondTaoBaoFragment() {
        emptyText = "您还没有发布信息";
    }

    public static HomeSecondTaoBaoFragment newInstance(int type) {
        HomeSecondTaoBaoFragment fragment = new HomeSecondTaoBaoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    Observable<BaseResponse<JSONObject>> getList(String pageIndex, String pageSize) {
        if (type == 1) {
            return RxHttpUtils.createApi(LifeApi.class).getAllList(pageIndex, pageSize);
        }
        return RxHttpUtils.createApi(LifeApi.class).getPartList(pageIndex, pageSize);
    }

    @Override
    BaseListAdapter<TrendsModel> newAdapter() {
        SecondTaoBaoAdapter adapter = new SecondTaoBaoAdapter(getActivity());
        type = getArguments().getInt("type");
        adapter.setType(type);
        adapter.setOnItemClickListener((position, model) -> removeRow(position));
        return adapter;
    }
}
