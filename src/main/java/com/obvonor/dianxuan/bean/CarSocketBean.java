package com.obvonor.dianxuan.bean;

/**
 * A message pushed by the ride hub: rcode "000000" means the order changed, desc is the text.
 */
public class CarSocketBean {
    private String rcode;
    private String desc;

    public String getRcode() {
        return rcode;
    }

    public String getDesc() {
        return desc;
    }
}
