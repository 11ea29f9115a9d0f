/*
 * Mutable holder for one list row, with a no-arg constructor and plain getter/setter pairs so a
 * JSON mapper can fill it. The state and paymentState codes are read by the callers, not here.
 */
package com.calrerex.merchantedition.app.base;

/**
 * One row of the own dynamics / agency / machine lists.
 */
public class TrendsModel {
    private String id;
    private String avatar;
    private String nickname;
    private String content;
    private String createTime;
    /**
     * 0 rejected, 1 approved, other = under review.
     */
    private int state;
    private String rejectMsg;
    /**
     * Several image paths. The getter and setter hand over the same array without copying it, so
     * edits made by a caller change this row.
     */
    private String[] img;
    /**
     * 1 = may be promoted.
     */
    private int paymentState;

    /**
     * No fields are set here, so the ints stay 0 when the JSON omits them; that reads as state
     * rejected and paymentState not promotable.
     */
    public TrendsModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }
}
