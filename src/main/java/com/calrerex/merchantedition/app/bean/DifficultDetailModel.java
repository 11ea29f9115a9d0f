/*
 * Mutable holder shared by two detail endpoints, so it has both storeName and companyName. Fields
 * that one endpoint does not send stay null, or 0 for the ints.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Detail of a hard-to-find part (accessory/v1/details) or of a leasing company (lease/v1/details).
 */
public class DifficultDetailModel {
    private String id;
    private String userId;
    /**
     * Part-shop name; stays null for a leasing-company detail when the server omits it.
     */
    private String storeName;
    /**
     * Leasing-company name; stays null for a hard-to-find-part detail when omitted.
     */
    private String companyName;
    private String content;
    /**
     * Several image paths; the getter returns the stored array itself, without a copy.
     */
    private String[] img;
    private String area;
    private String address;
    private String mobile;
    /**
     * Like total; stays 0 when absent.
     */
    private int likesCount;
    /**
     * Like code for the current user; this class does not interpret it.
     */
    private int likeState;
    /**
     * Comment total as sent.
     */
    private int commentCount;
    /**
     * Collect flag; stays 0 when absent.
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
