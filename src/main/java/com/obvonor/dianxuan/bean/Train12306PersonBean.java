/*
 * Passengers come back nested as getData().getMemberLinkers(), one MemberLinkersBean each,
 * read-only through getters.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /train/passenger/queryTraveler12306: the passengers saved in a 12306 account.
 */
public class Train12306PersonBean {
    /**
     * Null until the response fills it, as is the member list inside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MemberLinkersBean> memberLinkers;

        public List<MemberLinkersBean> getMemberLinkers() {
            return memberLinkers;
        }

        public static class MemberLinkersBean {
            /**
             * Name and certificate as sent; certType and passengerType are codes held as text.
             */
            private String passengerName;
            private String certType;
            private String certNo;
            private String passengerType;
            /** 12306 check: "1" passed, "-1" refused, "0" waiting, "2" pre-passed, "3" to report */
            private String checkStatus;
            /** "Y" when tickets can be bought for this passenger now */
            private String canBuyNow;

            public String getPassengerName() {
                return passengerName;
            }

            public String getCertType() {
                return certType;
            }

            public String getCertNo() {
                return certNo;
            }

            public String getPassengerType() {
                return passengerType;
            }

            /**
             * checkStatus is returned as raw text, unmapped.
             */
            public String getCheckStatus() {
                return checkStatus;
            }

            /**
             * The getter returns the raw text; comparing it against "Y" is left to callers.
             */
            public String getCanBuyNow() {
                return canBuyNow;
            }
        }
    }
}
