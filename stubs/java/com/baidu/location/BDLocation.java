// Stand-in for Baidu Location SDK (outside service, not served): one location fix.
package com.baidu.location;

/**
 * One fix holding only position, radius, type and address parts; of the address parts, only
 * setAddress sets them, and it also builds addrStr.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private int locType;
    private String addrStr;
    private String province;
    private String city;
    private String district;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Sets the address parts; addrStr is 中国 + province + city + district. */
    public void setAddress(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = "中国" + province + city + district;
    }
}
