/*
 * Mutable holder for one repair order, with a status code, the customer's contact fields and a
 * reject message.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * A repair order (0 rejected, 1 in service, 3 pending, 4 done).
 */
public class OrderModel {
    /**
     * Left at 0 when the JSON omits it, which matches the rejected code.
     */
    private int state;
    private String id;
    private String nickname;
    private String address;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String startTime;
    private String avatar;
    private String mobile;
    private String content;
    /**
     * Reason text for a rejection; other states may leave it null.
     */
    private String rejectMsg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }
}
