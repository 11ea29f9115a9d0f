/*
 * Holds one row of the leasing list as plain fields, each with a getter and setter, so a JSON
 * mapper can fill it by property name. ZlBean carries a list of these rows for each page. No field
 * is checked or given a default beyond Java's own, so every String may be null.
 */
package com.calrerex.merchantedition.app.ui.hire.zl;

/**
 * One leasing company or construction firm row (lease/v1/items).
 */
public class ZLDataBean {
    private String id;
    private String userId;
    private String img;
    private String companyName;
    private String content;
    private String area;
    /**
     * A primitive, so it reads 0 when it is never set rather than null.
     */
    private int likesCount;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
