/*
 * Mutable holder for one entry of the identity choice list: icon, role value, name and
 * description.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * 身份选择列表的一行: 图标, 角色值, 名称, 简介
 */
public class IdentityModel {
    /**
     * Stored as an int, not as a path string like the server beans' images.
     */
    private int image;
    /**
     * Role value as an int; this class attaches no meaning to it.
     */
    private int role;
    private String name;
    private String content;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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
}
