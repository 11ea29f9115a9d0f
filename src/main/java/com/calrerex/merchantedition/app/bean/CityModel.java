/*
 * Id/name pair shared by the province, city and county levels; the id is text and is kept as sent.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * 省/市/区 (prefecture/v1/province, city, county)
 */
public class CityModel {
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
