/*
 * Mutable passenger row for the ticket flow: setters fill it and getters read it back, with no
 * checks. Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.obvonor.dianxuan.bean;

import java.io.Serializable;

/**
 * A passenger picked for a train ticket (from the 12306 account or the app's own list). type is
 * the row's selection, 1 chosen and 0 not; passengerType "1" adult, "2" child.
 */
public class TrainPersonBean implements Serializable {
    private String passengerName;
    private String idCard;
    private String passengerType;
    private String idType;
    /**
     * ticketPrice and seatClass have setters but no getters in this class, so once set they cannot
     * be read through its methods.
     */
    private String ticketPrice;
    private String seatClass;
    private String checkStatus;
    /**
     * canByNow and checkStatus hold raw text codes that this class never interprets.
     */
    private String canByNow;
    /**
     * phone is stored as given; nothing ties it to idCard or passengerName.
     */
    private String phone;
    /**
     * An int field starts at 0, so a new bean is unchosen until setType(1).
     */
    private int type;

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCanByNow() {
        return canByNow;
    }

    public void setCanByNow(String canByNow) {
        this.canByNow = canByNow;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
