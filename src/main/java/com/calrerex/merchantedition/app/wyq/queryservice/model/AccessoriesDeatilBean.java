package com.calrerex.merchantedition.app.wyq.queryservice.model;

import java.util.List;

/**
 * Detail of one accessory dealer (MainApi.getMerchantDetail); introduceImg are paths relative to
 * ApiConfig.BASE_URL, collect 1 when the user collected the dealer.
 */
public class AccessoriesDeatilBean {
    private String name;
    private String introduce;
    private String address;
    private List<String> introduceImg;
    private int collect;

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getIntroduceImg() {
        return introduceImg;
    }

    public int getCollect() {
        return collect;
    }
}
