/*
 * Read-only view of one ride order: the top-level object only wraps DataBean, whose fields are
 * read through getters and have no setters. State and all passenger and driver details arrive as
 * text, while the three positions are latitude and longitude doubles.
 */
package com.obvonor.dianxuan.bean;

/**
 * Response of /allTaxi/order: one ride order with its state, the start (f), destination (t) and
 * driver (d) positions, the passenger and, once taken, the driver.
 */
public class CarOrderDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The state is a text code, so compare it with equals rather than as a number.
         */
        private String state;
        /**
         * Each letter pair is one point as latitude then longitude; an absent value stays 0.0, so
         * a 0.0 pair may mean the point was never given.
         */
        private double flat;
        private double flng;
        private double tlat;
        private double tlng;
        private double dlat;
        private double dlng;
        private String passenger_name;
        private String passenger_phone;
        /**
         * Both times are kept as the text received; nothing here parses or checks their format.
         */
        private String departure_time;
        private String strive_time;
        /**
         * Driver fields, the order count and level included, are text and are handed out
         * unconverted.
         */
        private String driver_card;
        private String driver_name;
        private String driver_car_type;
        private String driver_car_color;
        private String driver_level;
        private String driver_avatar;
        private String driver_phone;
        private String driver_order_count;

        public String getState() {
            return state;
        }

        public double getFlat() {
            return flat;
        }

        public double getFlng() {
            return flng;
        }

        public double getTlat() {
            return tlat;
        }

        public double getTlng() {
            return tlng;
        }

        public double getDlat() {
            return dlat;
        }

        public double getDlng() {
            return dlng;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getPassenger_phone() {
            return passenger_phone;
        }

        public String getDeparture_time() {
            return departure_time;
        }

        public String getStrive_time() {
            return strive_time;
        }

        public String getDriver_card() {
            return driver_card;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_car_type() {
            return driver_car_type;
        }

        public String getDriver_car_color() {
            return driver_car_color;
        }

        public String getDriver_level() {
            return driver_level;
        }

        public String getDriver_avatar() {
            return driver_avatar;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public String getDriver_order_count() {
            return driver_order_count;
        }
    }
}
