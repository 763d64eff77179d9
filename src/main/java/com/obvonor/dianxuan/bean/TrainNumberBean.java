package com.obvonor.dianxuan.bean;

/**
 * A train number in a picker; type is the row's selection, 1 chosen and 0 not.
 */
public class TrainNumberBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
