/*
 * Mutable holder for one row of the agent and part lists. It carries only the summary fields,
 * without the status, distance or collect flag of AgentDetailModel.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Row of the agent and hard-to-find-part lists; also the home teaser (accessory/v1/item).
 */
public class AgentItemModel {
    private String id;
    private String userId;
    /**
     * One image path, not an array as in the detail models.
     */
    private String img;
    private String storeName;
    private String content;
    private String area;
    /**
     * Text, so the value keeps any leading zeros or symbols the server sends.
     */
    private String mobile;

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
}
