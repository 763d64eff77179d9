/*
 * Value holder whose position can be moved through its two setters, while pointName and city have
 * no setters and are given through the four-argument constructor.
 */
package com.obvonor.dianxuan.bean;

/**
 * The reverse-geocoded map centre: a display name for the point, its position and its city.
 */
public class CenterPointBean {
    private String pointName;
    private double latitude;
    private double longtitude;
    private String city;

    /**
     * Leaves both texts null and both coordinates 0.0.
     */
    public CenterPointBean() {
    }

    /**
     * Stores the four values unchecked; the longtitude spelling is used as is by its getter and
     * setter.
     */
    public CenterPointBean(String pointName, double latitude, double longtitude, String city) {
        this.pointName = pointName;
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.city = city;
    }

    public String getPointName() {
        return pointName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public String getCity() {
        return city;
    }
}
