/*
 * Wraps the list of saved addresses under data; each DataBean carries an id, the address text and
 * title, its city and coordinates. All fields are private with getters, and collected is the only
 * one with a setter, so a starred state can be flipped in place on the loaded item.
 */
package com.obvonor.dianxuan.map;

import java.util.List;

/**
 * Response of /allTaxi/address: the user's saved ride addresses. addressType 1 is home, 2 the
 * company; collected marks a starred address.
 */
public class CollectAddressBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String addressId;
        private String address;
        private String addressTitle;
        private String cityName;
        /**
         * Coordinates stay strings here and must be parsed by whoever uses them.
         */
        private String lat;
        private String lng;
        private int addressType;
        private boolean collected;

        public int getId() {
            return id;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressTitle() {
            return addressTitle;
        }

        public String getCityName() {
            return cityName;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getAddressType() {
            return addressType;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }
    }
}
