/*
 * Shape of the ride order list: getData() returns one DataBean per order, and each DataBean
 * exposes its fields only through getters. Compared with the single-order response, it adds order
 * number, state name, price, supplier, remark and three timestamps, but no coordinates.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /allTaxi/orders: the user's ride orders. Every value is kept as text, as the order
 * screens hand them on as string extras.
 */
public class TakeCarOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * state holds the code and stateName the text to show for it; the two arrive separately
         * and nothing here ties them together.
         */
        private String state;
        private String stateName;
        /**
         * startName and endName are place names only; this list carries no positions.
         */
        private String startName;
        private String endName;
        /**
         * transferScore and estimatePrice are numbers held as text, so a missing or non-numeric
         * value only shows up when a caller parses it.
         */
        private String transferScore;
        private String estimatePrice;
        private String passengerName;
        private String passengerPhone;
        private String supplierName;
        /**
         * appTime, orderTime and receivedTime are three separate timestamps as text, unparsed
         * here.
         */
        private String appTime;
        private String orderTime;
        private String receivedTime;
        private String driverName;
        private String driverCarType;
        private String driverCarColor;
        private String driverCard;
        private String driverAvatar;
        private String driverPhone;
        private String remark;

        public String getOrderNo() {
            return orderNo;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getStartName() {
            return startName;
        }

        public String getEndName() {
            return endName;
        }

        public String getTransferScore() {
            return transferScore;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPassengerPhone() {
            return passengerPhone;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getAppTime() {
            return appTime;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverCarType() {
            return driverCarType;
        }

        public String getDriverCarColor() {
            return driverCarColor;
        }

        public String getDriverCard() {
            return driverCard;
        }

        public String getDriverAvatar() {
            return driverAvatar;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getRemark() {
            return remark;
        }
    }
}
