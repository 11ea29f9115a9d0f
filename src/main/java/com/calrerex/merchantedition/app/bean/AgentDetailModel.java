/*
 * Mutable holder for one agent post returned by the detail endpoints. Each field has a plain
 * getter and setter, and nothing is validated or derived.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Detail of an agent post (agency/v1/details and agency/v1/own/info).
 */
public class AgentDetailModel {
    private String id;
    private String userId;
    private String storeName;
    private String content;
    private String area;
    private String mobile;
    private String contactName;
    private String address;
    /**
     * Kept as text, unlike CommonItemModel's double, so it holds whatever string the server sends.
     */
    private String distance;
    /**
     * Several image paths, where AgentItemModel carries a single img string.
     */
    private String[] img;
    /**
     * Status code; this class gives it no meaning, and an absent value stays 0.
     */
    private int state;
    private String rejectMsg;
    /**
     * Int flag; an absent value stays 0.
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this object.
     */
    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
