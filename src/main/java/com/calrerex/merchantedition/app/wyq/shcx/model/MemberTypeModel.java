package com.calrerex.merchantedition.app.wyq.shcx.model;

/**
 * A member type of a chamber of commerce.
 */
public class MemberTypeModel {
    private String id;
    private String name;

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
}
