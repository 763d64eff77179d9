/*
 * Holds a parsed stop list: data wraps the stations, and each station has a name, arrival time,
 * departure time and stay span, all as strings. There are no setters, so the values can only be
 * set on the private fields directly, as a reflective JSON parser does.
 */
package com.obvonor.dianxuan.tarin;

import java.util.List;

/**
 * Response of /train/stopStations: the stops of a train, in order.
 */
public class TrainStopInfoBean {
    /**
     * Null when the response has no data object, so check it before calling getStations.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StationsBean> stations;

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class StationsBean {
            private String station;
            private String arrivalTime;
            private String departureTime;
            private String stayTimeSpan;

            public String getStation() {
                return station;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public String getStayTimeSpan() {
                return stayTimeSpan;
            }
        }
    }
}
