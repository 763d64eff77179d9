package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of the app's own passenger list, handed whole to the view: data[] holds each passenger
 * with the keys appaddTraveler / appupdateTraveler send (Id, Name, IdType, IdNo, Phone).
 */
public class TrainAppPersonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Id;
        private String Name;
        private String IdType;
        private String IdNo;
        private String Phone;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getIdType() {
            return IdType;
        }

        public String getIdNo() {
            return IdNo;
        }

        public String getPhone() {
            return Phone;
        }
    }
}
