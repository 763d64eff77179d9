package com.obvonor.dianxuan.bean;

/**
 * UnionPay QR payment orders, one DataBean per order.
 */
public class UnionPayBean {

    public static class DataBean {
        private String orderStateName;
        private String payeeInfoName;
        /** null when no coupon was used */
        private String coupon_amount;
        private String successTime;

        public String getOrderStateName() {
            return orderStateName;
        }

        public String getPayeeInfoName() {
            return payeeInfoName;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getSuccessTime() {
            return successTime;
        }
    }
}
