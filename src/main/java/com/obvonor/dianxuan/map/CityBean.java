package com.obvonor.dianxuan.map;

/**
 * A city of the ride platforms' city table: its id and name.
 */
public class CityBean {
    private int cityid;
    private String name;

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
