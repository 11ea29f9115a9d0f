package com.calrerex.merchantedition.app.wyq.model;

/**
 * A province, city or county of the region pickers.
 */
public class PCAModel {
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
