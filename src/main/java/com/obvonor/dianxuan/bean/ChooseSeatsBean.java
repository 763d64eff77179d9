package com.obvonor.dianxuan.bean;

/**
 * A seat class in the seat picker; type is the row's selection, 1 chosen and 0 not.
 */
public class ChooseSeatsBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
