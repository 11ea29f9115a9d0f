/*
 * Mutable holder for the merchant profile: text fields, a topping count and store images. It only
 * stores values.
 */
package com.calrerex.merchantedition.app.bean;

/**
 * The merchant profile (user/v1/merchant/info). number 0 = not topped; img are relative store-image paths.
 */
public class PersonInfoModel {
    private String avatar;
    private String name;
    /**
     * Text; no date parsing happens here.
     */
    private String birthday;
    /**
     * Region as one text value, not split into province, city and county ids like CityModel.
     */
    private String prefecture;
    private String address;
    private String mobile;
    private String introduce;
    /**
     * Stays 0 when absent, which reads as not topped.
     */
    private int number;
    /**
     * Relative paths; the getter returns the stored array itself, without copying.
     */
    private String[] img;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPrefecture() {
        return prefecture;
    }

    public void setPrefecture(String prefecture) {
        this.prefecture = prefecture;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }
}
