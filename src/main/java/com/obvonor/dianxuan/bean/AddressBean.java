/*
 * Mutable value object for one address, with a plain getter and setter per field and no checks on
 * what is stored. Being Serializable, the whole object can be put into an Intent extra as one
 * value.
 */
package com.obvonor.dianxuan.bean;

import java.io.Serializable;

/**
 * An address picked for a ride: name, details, city, map position and whether it is a saved
 * ("collected") address. Passed between screens as the "item" extra.
 */
public class AddressBean implements Serializable {
    private String AddressName;
    private String AddressDetails;
    private String City;
    private String AddressId;
    /**
     * Both coordinates are 0.0 until a setter is called, so a bean that never got a position reads
     * as the point 0,0.
     */
    private double Latitude;
    private double Longitude;
    private boolean type;

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String addressName) {
        AddressName = addressName;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        AddressDetails = addressDetails;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAddressId() {
        return AddressId;
    }

    public void setAddressId(String addressId) {
        AddressId = addressId;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    /**
     * Read as getType, not isType, although the field is a boolean; callers must use this name.
     */
    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
