/*
 * Mutable holder for one manufacturer's detail, with counts and the current user's like state.
 * None of the counts change here; each setter only stores what it is given.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * Manufacturer detail (mill/v1/details). likeState 1 = liked by me.
 */
public class ClassifyItemDetailModel {
    private String id;
    private String userId;
    private String name;
    private String content;
    private String address;
    /**
     * Several image paths, where the list row ClassifyItemModel carries one.
     */
    private String[] img;
    /**
     * Total likes; it stays 0 when absent and is not updated when likeState changes.
     */
    private int likesCount;
    /**
     * Anything other than 1, including the default 0, means the current user has not liked it.
     */
    private int likeState;
    /**
     * Comment total as sent; nothing here counts comments.
     */
    private int commentCount;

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

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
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
}
