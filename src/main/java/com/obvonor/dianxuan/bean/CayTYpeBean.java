package com.obvonor.dianxuan.bean;

/**
 * One car class tab of the ride screen and whether it is the chosen one.
 */
public class CayTYpeBean {
    private String carType;
    private boolean choose;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
