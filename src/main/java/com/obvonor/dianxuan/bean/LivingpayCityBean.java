package com.obvonor.dianxuan.bean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * The cities where utility bills can be paid, for the indexed city picker.
 */
public class LivingpayCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One city; the picker indexes it by its name. */
    public static class DataBean implements IndexableEntity {
        private String cityName;
        private String citySpell;

        public String getCityName() {
            return cityName;
        }

        public String getCitySpell() {
            return citySpell;
        }

        @Override
        public String getFieldIndexBy() {
            return cityName;
        }
    }
}
