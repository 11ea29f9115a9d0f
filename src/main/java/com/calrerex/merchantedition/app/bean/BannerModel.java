package com.calrerex.merchantedition.app.bean;

/**
 * One banner image (relative path).
 */
public class BannerModel {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
