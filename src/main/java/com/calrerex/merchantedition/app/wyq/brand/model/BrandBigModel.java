package com.calrerex.merchantedition.app.wyq.brand.model;

/**
 * A part category of the brand home tabs.
 */
public class BrandBigModel {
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
