package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Response of /allTaxi/cityPrice: per platform, the car levels (requireLevel codes) it serves in
 * the city.
 */
public class CarTypeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Integer> didi;
        private List<Integer> caocao;
        private List<Integer> shenzhou;
        private List<Integer> yidao;

        public List<Integer> getDidi() {
            return didi;
        }

        public List<Integer> getCaocao() {
            return caocao;
        }

        public List<Integer> getShenzhou() {
            return shenzhou;
        }

        public List<Integer> getYidao() {
            return yidao;
        }
    }
}
