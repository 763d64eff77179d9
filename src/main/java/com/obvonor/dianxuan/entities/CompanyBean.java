package com.obvonor.dianxuan.entities;

import java.util.List;

/**
 * Response of /livingpay/agencies: the agencies that collect one bill type in a city, with the
 * query and pay settings an account added for them carries. type is the row's selection in the
 * picker.
 */
public class CompanyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String AgencyName;
        private String AgencyId;
        private String queryPayType;
        private String queryAmount;
        private String queryFiled3;
        private String queryFiled4;
        private String payPeriod;
        private String payFiled3;
        private String payFiled4;
        private String PayType;
        private int type;

        public String getAgencyName() {
            return AgencyName;
        }

        public String getAgencyId() {
            return AgencyId;
        }

        public String getQueryPayType() {
            return queryPayType;
        }

        public String getQueryAmount() {
            return queryAmount;
        }

        public String getQueryFiled3() {
            return queryFiled3;
        }

        public String getQueryFiled4() {
            return queryFiled4;
        }

        public String getPayPeriod() {
            return payPeriod;
        }

        public String getPayFiled3() {
            return payFiled3;
        }

        public String getPayFiled4() {
            return payFiled4;
        }

        public String getPayType() {
            return PayType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
