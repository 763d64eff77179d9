/*
 * Holds a list of shipping addresses behind plain getters and setters that store values without
 * checks. Each address has ids, a recipient, a region, address text, phone values and default
 * flags. The list stays null until setShippingAddresses is called.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, along with the nested ShippingAddressesBean.
 */
public class ShippingAddress implements Serializable {


    private List<ShippingAddressesBean> ShippingAddresses;

    public List<ShippingAddressesBean> getShippingAddresses() {
        return ShippingAddresses;
    }

    public void setShippingAddresses(List<ShippingAddressesBean> ShippingAddresses) {
        this.ShippingAddresses = ShippingAddresses;
    }

    public static class ShippingAddressesBean implements Serializable {

        /**
         * The int ids default to 0 when never set.
         */
        private int ShippingId;
        private int UserId;
        private String ShipTo;
        private int RegionId;
        private String Address;
        private String Zipcode;
        private String CellPhone;
        /**
         * There are two separate default flags: IsDefault, reached through isIsDefault and
         * setIsDefault, and _isdefault, reached through is_isdefault and set_isdefault. Setting
         * one leaves the other unchanged.
         */
        private boolean IsDefault;
        private String FullRegionPath;
        private String FullAddress;
        /**
         * TelPhone and LatLng are typed Object, so readers must cast them, and serializing needs
         * the stored values to be serializable.
         */
        private Object TelPhone;
        private Object LatLng;
        private boolean _isdefault;

        public boolean is_isdefault() {
            return _isdefault;
        }

        public void set_isdefault(boolean _isdefault) {
            this._isdefault = _isdefault;
        }

        public int getRegionId() {
            return RegionId;
        }

        /**
         * Parameter names match field names, so the this. qualifier is what makes each assignment
         * reach the field rather than the parameter.
         */
        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public int getShippingId() {
            return ShippingId;
        }

        public void setShippingId(int ShippingId) {
            this.ShippingId = ShippingId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getShipTo() {
            return ShipTo;
        }

        public void setShipTo(String ShipTo) {
            this.ShipTo = ShipTo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getZipcode() {
            return Zipcode;
        }

        public void setZipcode(String Zipcode) {
            this.Zipcode = Zipcode;
        }

        public String getCellPhone() {
            return CellPhone;
        }

        public void setCellPhone(String CellPhone) {
            this.CellPhone = CellPhone;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getFullRegionPath() {
            return FullRegionPath;
        }

        public void setFullRegionPath(String FullRegionPath) {
            this.FullRegionPath = FullRegionPath;
        }

        public String getFullAddress() {
            return FullAddress;
        }

        public void setFullAddress(String FullAddress) {
            this.FullAddress = FullAddress;
        }

        public Object getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(Object TelPhone) {
            this.TelPhone = TelPhone;
        }

        public Object getLatLng() {
            return LatLng;
        }

        public void setLatLng(Object LatLng) {
            this.LatLng = LatLng;
        }
    }
}
