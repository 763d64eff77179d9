/*
 * Wraps a response made of a code, a description and a list of entries; each entry is a DataBean
 * of bill, agency and payment fields. Both classes keep private fields behind plain getters and
 * setters that copy references without checks, so getData returns the very list the bean holds,
 * and changes to that list show through. The whole bean, list included, can be serialized only
 * when the list implementation and every entry are serializable; DataBean meets this, since it
 * holds only an int and Strings.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.util.List;

public class LifePayTypeBean implements Serializable {

    /**
     * The code is kept as a String, so any check against a status value is a string comparison.
     */
    private String rcode;
    private String desc;
    /**
     * Stays null until setData is called; nothing here creates an empty list.
     */
    private List<DataBean> data;

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to it are seen
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Nested static entry type that implements Serializable, so a bean whose data list holds
     * entries can be serialized.
     */
    public static class DataBean implements Serializable {

        /**
         * Id is the only int field and defaults to 0, while every String field stays null until
         * set.
         */
        private int Id;
        private String BillAccount;
        private String BillType;
        private String BillTypeName;
        private String Icon;
        private String AgencyId;
        private String AgencyName;
        private String CityName;
        private String PayType;
        /**
         * The query and pay fields use lower camel case while the rest start with a capital
         * letter; their getters and setters mirror each name as written, spelling included.
         */
        private String queryAmount;
        private String queryPayType;
        private String queryFiled3;
        private String queryFiled4;
        private String payPeriod;
        private String payFiled3;
        private String payFiled4;
        private String MemberCode;
        /**
         * Creation and update times are plain Strings, with no parsing or format check.
         */
        private String Createtime;
        private String Updatetime;
        private String NotifyUrl;

        public int getId() {
            return Id;
        }

        /**
         * The parameter is lower case and the field capitalized, so the assignment reaches the
         * field without a this qualifier. If a rename made the two names equal, the parameter
         * would shadow the field and this line would assign the parameter to itself.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getBillAccount() {
            return BillAccount;
        }

        public void setBillAccount(String billAccount) {
            BillAccount = billAccount;
        }

        public String getBillType() {
            return BillType;
        }

        public void setBillType(String billType) {
            BillType = billType;
        }

        public String getBillTypeName() {
            return BillTypeName;
        }

        public void setBillTypeName(String billTypeName) {
            BillTypeName = billTypeName;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getAgencyId() {
            return AgencyId;
        }

        public void setAgencyId(String agencyId) {
            AgencyId = agencyId;
        }

        public String getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(String agencyName) {
            AgencyName = agencyName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getQueryAmount() {
            return queryAmount;
        }

        public void setQueryAmount(String queryAmount) {
            this.queryAmount = queryAmount;
        }

        public String getQueryPayType() {
            return queryPayType;
        }

        public void setQueryPayType(String queryPayType) {
            this.queryPayType = queryPayType;
        }

        public String getQueryFiled3() {
            return queryFiled3;
        }

        public void setQueryFiled3(String queryFiled3) {
            this.queryFiled3 = queryFiled3;
        }

        public String getQueryFiled4() {
            return queryFiled4;
        }

        public void setQueryFiled4(String queryFiled4) {
            this.queryFiled4 = queryFiled4;
        }

        public String getPayPeriod() {
            return payPeriod;
        }

        public void setPayPeriod(String payPeriod) {
            this.payPeriod = payPeriod;
        }

        public String getPayFiled3() {
            return payFiled3;
        }

        public void setPayFiled3(String payFiled3) {
            this.payFiled3 = payFiled3;
        }

        public String getPayFiled4() {
            return payFiled4;
        }

        public void setPayFiled4(String payFiled4) {
            this.payFiled4 = payFiled4;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String memberCode) {
            MemberCode = memberCode;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String createtime) {
            Createtime = createtime;
        }

        public String getUpdatetime() {
            return Updatetime;
        }

        public void setUpdatetime(String updatetime) {
            Updatetime = updatetime;
        }

        public String getNotifyUrl() {
            return NotifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            NotifyUrl = notifyUrl;
        }
    }
}
