/*
 * Mutable request body assembled with setters: the order level carries account, route, train,
 * seats and the no-seat flag, with one ContactInfoBean and a list of PassengersBean beneath it.
 * Every setter stores its argument as is, with no checks, and every getter returns the stored
 * reference, so the object is only as complete as the caller made it before it is written out.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Body of a train ticket order (POST /train/order), written out as JSON. userName and password
 * are the 12306 account, left null (and so left out) when none is stored; chooseSeats is the chosen
 * seats ("1A2F"), acceptNoSeat "1" or "0".
 */
public class TrainMakeOrderBean {
    private String userName;
    private String password;
    /**
     * Stations, train number and queryKey are plain text, stored unchecked.
     */
    private String fromStation;
    private String toStation;
    private String trainNo;
    private String queryKey;
    private String chooseSeats;
    /**
     * acceptNoSeat is a string, not a boolean, so it must be set to the text "1" or "0" rather
     * than true or false.
     */
    private String acceptNoSeat;
    private ContactInfoBean contactInfo;
    private List<PassengersBean> passengers;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public String getChooseSeats() {
        return chooseSeats;
    }

    public void setChooseSeats(String chooseSeats) {
        this.chooseSeats = chooseSeats;
    }

    public String getAcceptNoSeat() {
        return acceptNoSeat;
    }

    public void setAcceptNoSeat(String acceptNoSeat) {
        this.acceptNoSeat = acceptNoSeat;
    }

    public ContactInfoBean getContactInfo() {
        return contactInfo;
    }

    /**
     * Stores the caller's contact object by reference, so later edits to it show in the order.
     */
    public void setContactInfo(ContactInfoBean contactInfo) {
        this.contactInfo = contactInfo;
    }

    /**
     * Returns the stored list, so changes through it also change the order; null if no list was
     * set.
     */
    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    /**
     * Keeps the caller's list itself, not a copy: adding or removing passengers from that list
     * afterwards changes this order too.
     */
    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    /** The order's contact. */
    public static class ContactInfoBean {
        private String person;
        private String cellphone;

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }
    }

    /** One passenger: passengerType "1" adult, "2" child. */
    public static class PassengersBean {
        private String passengerName;
        private String passengerType;
        /**
         * idType and idCard are separate: the type code and the number, both text.
         */
        private String idType;
        /**
         * ticketPrice is text, kept as set; no amount is worked out in this class.
         */
        private String ticketPrice;
        private String idCard;
        /**
         * seatClass is this passenger's seat class as text, independent of the order-level
         * chooseSeats.
         */
        private String seatClass;

        public String getPassengerName() {
            return passengerName;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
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

        public String getTicketPrice() {
            return ticketPrice;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }
    }
}
