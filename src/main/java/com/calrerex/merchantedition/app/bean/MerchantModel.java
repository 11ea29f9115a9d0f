/*
 * Mutable holder for a manufacturer's detail: text fields, an image array and the collect flag.
 * Nothing is derived or checked.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Manufacturer (merchant) detail (merchant/v1/details). collect 1 = collected by me.
 */
public class MerchantModel {
    private String id;
    private String userId;
    private String name;
    private String introduce;
    private String address;
    /**
     * Several image paths for the introduction; the same array is returned and stored, not copied.
     */
    private String[] introduceImg;
    /**
     * Any value other than 1, including the default 0, reads as not collected.
     */
    private int collect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String[] getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String[] introduceImg) {
        this.introduceImg = introduceImg;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
