/*
 * Mutable holder for one manufacturer row in a category list: a single image, contact phone and
 * like count, without the detail model's like state or comment count.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * One manufacturer row of a category list (mill/v1/items). img is one relative path.
 */
public class ClassifyItemModel {
    private String id;
    private String userId;
    private String name;
    /**
     * A single relative path; the detail model uses an array.
     */
    private String img;
    private String content;
    private String address;
    /**
     * Named phone here, where the other beans call the same kind of field mobile.
     */
    private String phone;
    /**
     * Stays 0 when the server omits it.
     */
    private int likesCount;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }
}
