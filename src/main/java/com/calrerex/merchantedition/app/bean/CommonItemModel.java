/*
 * Mutable holder for one parts-shop row on the home tab. Unlike the other rows it has a numeric
 * distance and a state code, and neither is interpreted here.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Parts-shop row of the home tab (merchant/v1/accessory/items). state 1 = agent parts department.
 */
public class CommonItemModel {
    private String id;
    private String userId;
    private String img;
    private String name;
    private String introduce;
    private String address;
    private String mobile;
    /**
     * A double, so a missing value reads as 0.0, which cannot be told apart from a real zero
     * distance.
     */
    private double distance;
    /**
     * A default 0 (field absent) is treated like any non-1 value, meaning not an agent parts
     * department.
     */
    private int state;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
