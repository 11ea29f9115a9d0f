package com.calrerex.merchantedition.app.wyq.queryservice.model;

import com.calrerex.merchantedition.app.bean.CommonItemModel;

import java.util.List;

/**
 * Page of accessory dealers (MainApi.getAccessoriesData); rows as on the home parts list.
 */
public class AccessoriesBean {
    private List<CommonItemModel> list;

    public List<CommonItemModel> getList() {
        return list;
    }
}
