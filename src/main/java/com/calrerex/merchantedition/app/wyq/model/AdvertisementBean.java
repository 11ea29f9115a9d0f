package com.calrerex.merchantedition.app.wyq.model;

/**
 * One banner entry. img is a path relative to ApiConfig.BASE_URL.
 */
public class AdvertisementBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
