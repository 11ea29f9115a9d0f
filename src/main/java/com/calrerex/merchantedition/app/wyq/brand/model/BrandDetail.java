/*
 * Plain holder for one brand's detail, with a getter and a setter for each field: id, name,
 * introduction, logo and picture paths, like state, and like and comment counts.
 */
package com.calrerex.merchantedition.app.wyq.brand.model;

import java.util.List;

/**
 * Detail of one brand. logo and img are paths relative to ApiConfig.BASE_URL.
 */
public class BrandDetail {
    private String id;
    private String name;
    private String introduction;
    private String logo;
    /**
     * A list of picture paths; null until set.
     */
    private List<String> img;
    /**
     * likeState, likesCount and commentCount are primitive ints, so an unset value reads 0, not
     * null.
     */
    private int likeState;
    private int likesCount;
    private int commentCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
