package com.obvonor.dianxuan.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * Response of /train/stations: every station with its search key (match) and city, for the
 * indexed station picker.
 */
public class TrainStationsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One station; the picker indexes it by its name. */
    public static class DataBean implements IndexableEntity {
        private String stationName;
        private String match;
        private String cityName;

        public String getStationName() {
            return stationName;
        }

        public String getMatch() {
            return match;
        }

        public String getCityName() {
            return cityName;
        }

        @Override
        public String getFieldIndexBy() {
            return stationName;
        }
    }
}
