package com.obvonor.dianxuan.bean;

/**
 * A berth and its price, for the berth-price dialog.
 */
public class TrainDialogBean {
    private String seatName;
    private String seatPrice;

    public String getSeatName() {
        return seatName;
    }

    public String getSeatPrice() {
        return seatPrice;
    }
}
