/*
 * Wraps the paid-bill list as getData(), each entry read-only through its getters.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /livingpay/PayOrder: the utility bills the user has paid.
 */
public class LivingPayOrderListBean {
    /**
     * Null until filled; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String BillTypeName;
        private String BillAccount;
        private String Paytime;
        /**
         * Amount and Paytime are text, as are the other fields, so totals or date sorting need
         * parsing by the caller.
         */
        private String Amount;
        private String Icon;

        public String getBillTypeName() {
            return BillTypeName;
        }

        public String getBillAccount() {
            return BillAccount;
        }

        public String getPaytime() {
            return Paytime;
        }

        public String getAmount() {
            return Amount;
        }

        public String getIcon() {
            return Icon;
        }
    }
}
