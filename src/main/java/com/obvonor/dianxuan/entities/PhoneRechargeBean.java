package com.obvonor.dianxuan.entities;

/**
 * A top-up amount tile: the amount (or flow package size), for flow packages the price and the
 * package id, and state 1 when it is the chosen tile.
 */
public class PhoneRechargeBean {
    private String money;
    private String oldMoney;
    private String packageid;
    private int state;

    public PhoneRechargeBean(String money, int state) {
        this.money = money;
        this.state = state;
    }

    public PhoneRechargeBean(String money, String oldMoney, String packageid, int state) {
        this.money = money;
        this.oldMoney = oldMoney;
        this.packageid = packageid;
        this.state = state;
    }

    public String getMoney() {
        return money;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public String getPackageid() {
        return packageid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
