package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /livingpay/billtype: the bill types (water, power, gas ...) payable in a city.
 */
public class BillTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String BillType;
        private String BillTypeName;
        private String Icon;

        public String getBillType() {
            return BillType;
        }

        public String getBillTypeName() {
            return BillTypeName;
        }

        public String getIcon() {
            return Icon;
        }
    }
}
