/*
 * Plain mutable holder for one dynamic entry's fields, filled and read only through the getter and
 * setter pairs below, with no checks or defaults beyond Java's own.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * One of my dynamics (dynamic/v1/own/info).
 */
public class TrendsDetailModel {
    private String id;
    private String content;
    /**
     * Stays null until set, and the getter hands back this same array, so a caller writing into it
     * changes this object.
     */
    private String[] img;
    private int state;
    private String rejectMsg;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
