/*
 * Plain mutable holder for one dynamic. Each property has a getter and setter that read or write
 * the backing field directly, with no checks or copying. Unset fields keep Java's defaults: null
 * for the strings and the list, 0 for the two ints.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.model;

import java.util.List;

/**
 * Detail of one dynamic. nickname is written with a lower-case n here; commentCount is a number in a string.
 */
public class CommentModel {
    private String id;
    private String userId;
    private String avatar;
    private String nickname;
    private String content;
    private String createTime;
    private String address;
    /**
     * setImg stores the list reference and getImg returns that same reference, so changes made
     * through either are seen by this object.
     */
    private List<String> img;
    private String role;
    /**
     * likeState and likesCount are separate fields and nothing here keeps them in step. A caller
     * that flips the like state must adjust the count itself.
     */
    private int likeState;
    private int likesCount;
    private String commentCount;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * The count is returned exactly as stored. A caller that needs a number must parse it and
     * handle a null or non-numeric value.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
