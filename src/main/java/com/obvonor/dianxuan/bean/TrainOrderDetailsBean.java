/*
 * Holds one nested order record as plain mutable fields with no logic. The outer object pairs a
 * code string and a description string with a single DataBean. That DataBean in turn holds one
 * ContactInfoBean, one PostalInfoBean and a list of PassengersBean entries. Every getter returns
 * the stored reference and every setter replaces it, so nothing is copied, validated or defaulted.
 * Reference fields stay null and the int field stays 0 until a setter runs, and no call order is
 * required.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

/**
 * Top-level holder. rcode and desc are set independently of data, so a bean can carry a code and
 * description while getData still returns null, and callers must check before descending into it.
 */
public class TrainOrderDetailsBean
{

    /**
     * A single DataBean here, unlike TrainOrdrListBean where data is a List. It is null until
     * setData runs.
     */
    private DataBean data;
    private String   rcode;
    private String   desc;


    public String getRcode()
    {
        return rcode;
    }

    public void setRcode(String rcode)
    {
        this.rcode = rcode;
    }

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be built without an outer TrainOrderDetailsBean and
     * only become reachable from one through setData. It shares its simple name with
     * TrainOrdrListBean.DataBean, so code that uses both must qualify at least one of them.
     */
    public static class DataBean
    {

        private String               payInfo;
        private String               trainNo;
        /**
         * Prices and fees in this class are Strings, so arithmetic needs a parse first, e.g. new
         * BigDecimal(orderPrice). That constructor throws NullPointerException for an unset value
         * and NumberFormatException for text such as an empty string.
         */
        private String               orderPrice;
        /**
         * Primitive int, so a flag that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int                  stopSaleFlag;
        /**
         * Stored separately from orderStateCode, and nothing keeps the two in step: setting one
         * leaves the other unchanged.
         */
        private String               orderState;
        /**
         * Times and dates are raw Strings with no format enforced, so ordering or comparing them
         * needs parsing by the caller; a plain String compare only works if every value shares one
         * fixed-width layout.
         */
        private String               arrivalTime;
        private String               toStation;
        private String               orderNoSupplier;
        private String               bookTime;
        private String               fromStationCode;
        private String               customerNo;
        private String               expirationTime;
        private String               ticketNo;
        private String               payStatus;
        private String               fromStation;
        private String               orderRemark;
        private String               orderStateCode;
        private String               toStationCode;
        /**
         * Typed Object, so it accepts any value; callers must test with instanceof before casting,
         * or a wrong cast throws ClassCastException. It is a separate field from the outer bean's
         * data.
         */
        private Object               data;
        private String               payType;
        private String               trainDate;
        private String               changeFee;
        private String               orderNoApi;
        private String               issueTime;
        private ContactInfoBean      contactInfo;
        private String               orderNoCustomer;
        private String               placeTime;
        private String               failureReason;
        private String               outOrderNo;
        private String               orderNo;
        private String               payTime;
        /**
         * Null until setPassengers runs, so iterating getPassengers() without a null check throws
         * NullPointerException. The getter returns this same list, so adding or removing through
         * it changes the bean.
         */
        private List<PassengersBean> passengers;
        /**
         * Null until setPostalInfo runs; reading any of its fields needs a null check on this
         * reference first.
         */
        private PostalInfoBean       postalInfo;
        private String               departureTime;


        public String getDepartureTime()
        {
            return departureTime;
        }

        public void setDepartureTime(String departureTime)
        {
            this.departureTime = departureTime;
        }

        public int getStopSaleFlag()
        {
            return stopSaleFlag;
        }

        public void setStopSaleFlag(int stopSaleFlag)
        {
            this.stopSaleFlag = stopSaleFlag;
        }

        public ContactInfoBean getContactInfo()
        {
            return contactInfo;
        }

        public void setContactInfo(ContactInfoBean contactInfo)
        {
            this.contactInfo = contactInfo;
        }

        /**
         * Returns the Object as stored, with no conversion; the caller decides the type.
         */
        public Object getData()
        {
            return data;
        }

        public void setData(Object data)
        {
            this.data = data;
        }

        public String getPayTime()
        {
            return payTime;
        }

        public void setPayTime(String payTime)
        {
            this.payTime = payTime;
        }

        public String getIssueTime()
        {
            return issueTime;
        }

        public void setIssueTime(String issueTime)
        {
            this.issueTime = issueTime;
        }

        public String getOrderNoApi()
        {
            return orderNoApi;
        }

        public void setOrderNoApi(String orderNoApi)
        {
            this.orderNoApi = orderNoApi;
        }

        public String getOrderRemark()
        {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark)
        {
            this.orderRemark = orderRemark;
        }

        public String getToStationCode()
        {
            return toStationCode;
        }

        public void setToStationCode(String toStationCode)
        {
            this.toStationCode = toStationCode;
        }

        public String getTrainNo()
        {
            return trainNo;
        }

        public void setTrainNo(String trainNo)
        {
            this.trainNo = trainNo;
        }

        public String getChangeFee()
        {
            return changeFee;
        }

        public void setChangeFee(String changeFee)
        {
            this.changeFee = changeFee;
        }

        public String getOrderState()
        {
            return orderState;
        }

        public void setOrderState(String orderState)
        {
            this.orderState = orderState;
        }

        public String getPayType()
        {
            return payType;
        }

        public void setPayType(String payType)
        {
            this.payType = payType;
        }

        public String getTicketNo()
        {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo)
        {
            this.ticketNo = ticketNo;
        }

        public String getArrivalTime()
        {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime)
        {
            this.arrivalTime = arrivalTime;
        }

        public String getOrderPrice()
        {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice)
        {
            this.orderPrice = orderPrice;
        }

        public String getOrderStateCode()
        {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode)
        {
            this.orderStateCode = orderStateCode;
        }

        public String getOrderNoSupplier()
        {
            return orderNoSupplier;
        }

        public void setOrderNoSupplier(String orderNoSupplier)
        {
            this.orderNoSupplier = orderNoSupplier;
        }

        public String getOrderNo()
        {
            return orderNo;
        }

        public void setOrderNo(String orderNo)
        {
            this.orderNo = orderNo;
        }

        public String getPlaceTime()
        {
            return placeTime;
        }

        public void setPlaceTime(String placeTime)
        {
            this.placeTime = placeTime;
        }

        public String getOrderNoCustomer()
        {
            return orderNoCustomer;
        }

        public void setOrderNoCustomer(String orderNoCustomer)
        {
            this.orderNoCustomer = orderNoCustomer;
        }

        public String getBookTime()
        {
            return bookTime;
        }

        public void setBookTime(String bookTime)
        {
            this.bookTime = bookTime;
        }

        public String getOutOrderNo()
        {
            return outOrderNo;
        }

        public void setOutOrderNo(String outOrderNo)
        {
            this.outOrderNo = outOrderNo;
        }

        public String getFromStation()
        {
            return fromStation;
        }

        public void setFromStation(String fromStation)
        {
            this.fromStation = fromStation;
        }

        public String getToStation()
        {
            return toStation;
        }

        public void setToStation(String toStation)
        {
            this.toStation = toStation;
        }

        public String getTrainDate()
        {
            return trainDate;
        }

        public void setTrainDate(String trainDate)
        {
            this.trainDate = trainDate;
        }

        public String getExpirationTime()
        {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime)
        {
            this.expirationTime = expirationTime;
        }

        public String getFailureReason()
        {
            return failureReason;
        }

        public void setFailureReason(String failureReason)
        {
            this.failureReason = failureReason;
        }

        public String getFromStationCode()
        {
            return fromStationCode;
        }

        public void setFromStationCode(String fromStationCode)
        {
            this.fromStationCode = fromStationCode;
        }

        public PostalInfoBean getPostalInfo()
        {
            return postalInfo;
        }

        public void setPostalInfo(PostalInfoBean postalInfo)
        {
            this.postalInfo = postalInfo;
        }

        public String getPayStatus()
        {
            return payStatus;
        }

        public void setPayStatus(String payStatus)
        {
            this.payStatus = payStatus;
        }

        public String getPayInfo()
        {
            return payInfo;
        }

        public void setPayInfo(String payInfo)
        {
            this.payInfo = payInfo;
        }

        public String getCustomerNo()
        {
            return customerNo;
        }

        public void setCustomerNo(String customerNo)
        {
            this.customerNo = customerNo;
        }

        public List<PassengersBean> getPassengers()
        {
            return passengers;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later edits the caller makes to
         * that list also show up in this bean.
         */
        public void setPassengers(List<PassengersBean> passengers)
        {
            this.passengers = passengers;
        }

        /**
         * Every field here is Object rather than String, unlike person and cellphone in
         * ContactInfoBean. Reading them as text needs a type check or String.valueOf, which turns
         * an unset field into the four-character text "null" instead of null.
         */
        public static class PostalInfoBean
        {
            /**
             * All eleven fields start null, and nothing requires any of them to be set before the
             * holder is used.
             */
            private Object zip;
            private Object address;
            private Object province;
            private Object expressNo;
            private Object city;
            private Object person;
            private Object district;
            private Object expressCode;
            private Object cellphone;
            private Object expressDate;
            private Object expressStatus;


            public Object getZip()
            {
                return zip;
            }

            public void setZip(Object zip)
            {
                this.zip = zip;
            }

            public Object getAddress()
            {
                return address;
            }

            public void setAddress(Object address)
            {
                this.address = address;
            }

            public Object getProvince()
            {
                return province;
            }

            public void setProvince(Object province)
            {
                this.province = province;
            }

            public Object getExpressNo()
            {
                return expressNo;
            }

            public void setExpressNo(Object expressNo)
            {
                this.expressNo = expressNo;
            }

            public Object getCity()
            {
                return city;
            }

            public void setCity(Object city)
            {
                this.city = city;
            }

            public Object getPerson()
            {
                return person;
            }

            public void setPerson(Object person)
            {
                this.person = person;
            }

            public Object getDistrict()
            {
                return district;
            }

            public void setDistrict(Object district)
            {
                this.district = district;
            }

            public Object getExpressCode()
            {
                return expressCode;
            }

            public void setExpressCode(Object expressCode)
            {
                this.expressCode = expressCode;
            }

            public Object getCellphone()
            {
                return cellphone;
            }

            public void setCellphone(Object cellphone)
            {
                this.cellphone = cellphone;
            }

            public Object getExpressDate()
            {
                return expressDate;
            }

            public void setExpressDate(Object expressDate)
            {
                this.expressDate = expressDate;
            }

            public Object getExpressStatus()
            {
                return expressStatus;
            }

            public void setExpressStatus(Object expressStatus)
            {
                this.expressStatus = expressStatus;
            }
        }

        /**
         * Three String fields, all null until set; no format check is made on email or cellphone.
         */
        public static class ContactInfoBean
        {

            private String email;
            private String person;
            private String cellphone;


            public String getPerson()
            {
                return person;
            }

            public void setPerson(String person)
            {
                this.person = person;
            }

            public String getCellphone()
            {
                return cellphone;
            }

            public void setCellphone(String cellphone)
            {
                this.cellphone = cellphone;
            }

            public String getEmail()
            {
                return email;
            }

            public void setEmail(String email)
            {
                this.email = email;
            }
        }

        /**
         * Element type of DataBean's passengers list. Each instance carries its own price, refund
         * fee, seat and state, and nothing ties them to the order-level fields such as orderPrice
         * or orderState.
         */
        public static class PassengersBean
        {

            private String orderNoBefore;
            private String passengerId;
            private String orderNoAfter;
            private String seatClass;
            private String birthday;
            private String idType;
            private String passengerName;
            /**
             * Kept apart from ticketStateCode with no code linking them, so updating one leaves
             * the other as it was.
             */
            private String ticketState;
            private String ticketGate;
            /**
             * The accessors are named getPTicketNo and setPTicketNo. Because the name after get
             * starts with two capitals, java.beans introspection keeps it as the property
             * PTicketNo rather than pTicketNo, so tools that match by property name and tools that
             * match by field name see different names.
             */
            private String pTicketNo;
            /**
             * String like the other money values, so sums across passengers need each value parsed
             * first, and an unset one is null.
             */
            private String ticketPrice;
            private String refundFee;
            private String idCard;
            private String refundTime;
            private String passengerType;
            /**
             * Object, while insureUnitPrice beside it is a String, so code reading insurance data
             * must handle mixed types; insureState is Object as well.
             */
            private Object insureBillNo;
            private String seatClassName;
            private String insureUnitPrice;
            private String seatNo;
            private Object insureState;
            /**
             * Two-field state pairing as in the order level; the code never derives one from the
             * other.
             */
            private String ticketStateCode;


            public String getBirthday()
            {
                return birthday;
            }

            public void setBirthday(String birthday)
            {
                this.birthday = birthday;
            }

            public String getPassengerName()
            {
                return passengerName;
            }

            public void setPassengerName(String passengerName)
            {
                this.passengerName = passengerName;
            }

            public String getTicketState()
            {
                return ticketState;
            }

            public void setTicketState(String ticketState)
            {
                this.ticketState = ticketState;
            }

            public String getRefundFee()
            {
                return refundFee;
            }

            public void setRefundFee(String refundFee)
            {
                this.refundFee = refundFee;
            }

            public String getSeatClassName()
            {
                return seatClassName;
            }

            public void setSeatClassName(String seatClassName)
            {
                this.seatClassName = seatClassName;
            }

            public String getIdType()
            {
                return idType;
            }

            public void setIdType(String idType)
            {
                this.idType = idType;
            }

            public String getTicketPrice()
            {
                return ticketPrice;
            }

            public void setTicketPrice(String ticketPrice)
            {
                this.ticketPrice = ticketPrice;
            }

            public String getOrderNoAfter()
            {
                return orderNoAfter;
            }

            public void setOrderNoAfter(String orderNoAfter)
            {
                this.orderNoAfter = orderNoAfter;
            }

            public String getIdCard()
            {
                return idCard;
            }

            public void setIdCard(String idCard)
            {
                this.idCard = idCard;
            }

            public String getRefundTime()
            {
                return refundTime;
            }

            public void setRefundTime(String refundTime)
            {
                this.refundTime = refundTime;
            }

            public String getInsureUnitPrice()
            {
                return insureUnitPrice;
            }

            public void setInsureUnitPrice(String insureUnitPrice)
            {
                this.insureUnitPrice = insureUnitPrice;
            }

            public String getOrderNoBefore()
            {
                return orderNoBefore;
            }

            public void setOrderNoBefore(String orderNoBefore)
            {
                this.orderNoBefore = orderNoBefore;
            }

            public String getTicketGate()
            {
                return ticketGate;
            }

            public void setTicketGate(String ticketGate)
            {
                this.ticketGate = ticketGate;
            }

            public String getPassengerType()
            {
                return passengerType;
            }

            public void setPassengerType(String passengerType)
            {
                this.passengerType = passengerType;
            }

            public String getTicketStateCode()
            {
                return ticketStateCode;
            }

            public void setTicketStateCode(String ticketStateCode)
            {
                this.ticketStateCode = ticketStateCode;
            }

            public String getSeatClass()
            {
                return seatClass;
            }

            public void setSeatClass(String seatClass)
            {
                this.seatClass = seatClass;
            }

            public String getPassengerId()
            {
                return passengerId;
            }

            public void setPassengerId(String passengerId)
            {
                this.passengerId = passengerId;
            }

            /**
             * Returns the field pTicketNo; see the field for how the accessor name maps to a bean
             * property.
             */
            public String getPTicketNo()
            {
                return pTicketNo;
            }

            public void setPTicketNo(String pTicketNo)
            {
                this.pTicketNo = pTicketNo;
            }

            public Object getInsureBillNo()
            {
                return insureBillNo;
            }

            public void setInsureBillNo(Object insureBillNo)
            {
                this.insureBillNo = insureBillNo;
            }

            public String getSeatNo()
            {
                return seatNo;
            }

            public void setSeatNo(String seatNo)
            {
                this.seatNo = seatNo;
            }

            public Object getInsureState()
            {
                return insureState;
            }

            public void setInsureState(Object insureState)
            {
                this.insureState = insureState;
            }
        }
    }
}
