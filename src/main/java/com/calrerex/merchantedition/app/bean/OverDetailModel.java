/*
 * Adds four text fields (title, price, mobile and address) to those inherited from
 * TrendsDetailModel; no inherited behaviour is changed.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * One of my used whole machines (machine/v1/own/info): a dynamic's fields plus title, price, mobile and address.
 */
public class OverDetailModel extends TrendsDetailModel {
    private String title;
    /**
     * Text, not a number, so it holds the server's formatting and no arithmetic happens here.
     */
    private String price;
    private String mobile;
    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
