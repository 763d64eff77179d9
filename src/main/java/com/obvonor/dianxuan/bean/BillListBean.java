/*
 * Shape of the bill-list response, reached as getData().getItems(); it has getters only, so values
 * are read exactly as the response filled them.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /livingpay/bill: the bills due on one utility account.
 */
public class BillListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        /**
         * Null-check before iterating: nothing here creates an empty list.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            /** bill period, "yyyyMM" */
            private String endDate;
            /**
             * payAmount is the one number here; balance and the other fields stay text, so any
             * arithmetic on the balance needs parsing first.
             */
            private double payAmount;
            private String address;
            private String customerName;
            private String balance;
            private String contractNo;

            public String getEndDate() {
                return endDate;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public String getAddress() {
                return address;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getBalance() {
                return balance;
            }

            public String getContractNo() {
                return contractNo;
            }
        }
    }
}
