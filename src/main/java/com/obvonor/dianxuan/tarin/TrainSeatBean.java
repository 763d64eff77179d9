/*
 * Holds one seat option's data: a name, an integer state, a seats string and four double prices,
 * each exposed through a plain getter and setter with no checks or derived values.
 */
package com.obvonor.dianxuan.tarin;

public class TrainSeatBean {
    /**
     * Unset prices default to 0.0 and the two String fields to null; because the prices are
     * doubles, sums of them may carry binary rounding error.
     */
    private double downPrice;
    private double price;
    private int seatState;
    private String seatName;
    private double upPrice;
    private String seats;
    private double midPrice;

    public double getDownPrice() {
        return downPrice;
    }

    public void setDownPrice(double downPrice) {
        this.downPrice = downPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSeatState() {
        return seatState;
    }

    public void setSeatState(int seatState) {
        this.seatState = seatState;
    }

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public double getUpPrice() {
        return upPrice;
    }

    public void setUpPrice(double upPrice) {
        this.upPrice = upPrice;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public double getMidPrice() {
        return midPrice;
    }

    public void setMidPrice(double midPrice) {
        this.midPrice = midPrice;
    }
}
