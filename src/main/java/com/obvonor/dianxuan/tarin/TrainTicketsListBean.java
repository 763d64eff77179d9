/*
 * Holds a train-ticket query result as a tree of plain Serializable beans. At the top are a code
 * and a description, then a data object with the query key, totals and page values, the two
 * station names and codes, the list of trains and two lists of station and location pairs. Each
 * train carries a tickets holder with eight seat classes, and each seat class has the same seven
 * fields: four prices, an int state, a name and a seats value kept as a String. Nothing here
 * validates or converts values: each setter stores what it is given and each getter returns it
 * unchanged.
 */
package com.obvonor.dianxuan.tarin;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in this tree implements Serializable, so the whole result can be written with
 * standard Java serialization. No serialVersionUID is declared, so the JVM computes one from each
 * class's structure. Adding, removing or retyping a field or a non-private method therefore makes
 * copies serialized earlier unreadable.
 */
public class TrainTicketsListBean implements Serializable{

    /**
     * Stored as a String rather than a number, so callers must compare it with equals, not ==.
     * Like desc and data, it is null until set.
     */
    private String rcode;
    private String desc;
    /**
     * Null until set, so a call chain such as getData().getTrains() needs a null check on
     * getData() first.
     */
    private DataBean data;

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * As a static nested class it holds no reference to an enclosing TrainTicketsListBean, so it
     * can be created, passed and serialized on its own.
     */
    public static class DataBean implements Serializable{

        private String queryKey;
        /**
         * The int counters default to 0, so an unset total or page value reads back as 0 and
         * cannot be told apart from a real zero.
         */
        private int totalCount;
        private int pageSize;
        private String fromStation;
        /**
         * Unlike the fields around it, this name and ToInterval begin with a capital letter. The
         * accessors still use the usual getFromInterval and setFromInterval names.
         */
        private int FromInterval;
        private String toStation;
        private int ToInterval;
        private int totalSize;
        private int pageIndex;
        private String fromStationCode;
        /**
         * canNotBookEndTime and trainDate are kept as plain Strings. Nothing in this class parses
         * them, so their format is whatever was stored.
         */
        private String canNotBookEndTime;
        private String trainDate;
        private String toStationCode;
        /**
         * Lists are held by reference: setters store the caller's list and getters return that
         * same list, so changes made through either side alter this object. Serialization succeeds
         * only if the list implementation is itself Serializable, as ArrayList is.
         */
        private List<TrainsBean> trains;
        /**
         * TosBean and FromsBean implement Serializable, so these lists can be written out with
         * this object.
         */
        private List<TosBean> tos;
        private List<FromsBean> froms;

        public String getQueryKey() {
            return queryKey;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public void setToStationCode(String toStationCode) {
            this.toStationCode = toStationCode;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public int getFromInterval() {
            return FromInterval;
        }

        /**
         * Assigns without this. because the parameter fromInterval and the field FromInterval
         * differ in case, so the parameter does not shadow the field.
         */
        public void setFromInterval(int fromInterval) {
            FromInterval = fromInterval;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public void setFromStationCode(String fromStationCode) {
            this.fromStationCode = fromStationCode;
        }

        public String getCanNotBookEndTime() {
            return canNotBookEndTime;
        }

        public void setCanNotBookEndTime(String canNotBookEndTime) {
            this.canNotBookEndTime = canNotBookEndTime;
        }

        public int getToInterval() {
            return ToInterval;
        }

        /**
         * The same case-only difference as in setFromInterval means the bare name ToInterval
         * refers to the field here.
         */
        public void setToInterval(int toInterval) {
            ToInterval = toInterval;
        }

        /**
         * Returns null when no list was ever set, so check for null before iterating.
         */
        public List<TrainsBean> getTrains() {
            return trains;
        }

        /**
         * Keeps the given list itself, so later changes the caller makes to it show up here.
         * Passing null clears the trains.
         */
        public void setTrains(List<TrainsBean> trains) {
            this.trains = trains;
        }

        public List<TosBean> getTos() {
            return tos;
        }

        /**
         * Stores the caller's list reference in the same way as setTrains. The element type
         * TosBean is enforced only at compile time.
         */
        public void setTos(List<TosBean> tos) {
            this.tos = tos;
        }

        public List<FromsBean> getFroms() {
            return froms;
        }

        public void setFroms(List<FromsBean> froms) {
            this.froms = froms;
        }

        /**
         * Serializable; see the note on the froms and tos lists.
         */
        public static class FromsBean implements Serializable {

            /**
             * station and location are independent Strings. Nothing links one to the other or to
             * the station codes in DataBean.
             */
            private String station;

            private String location;

            public String getStation() {
                return station;
            }

            public void setStation(String station) {
                this.station = station;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }

        /**
         * Serializable; see the note on the froms and tos lists.
         */
        public static class TosBean implements Serializable {

            /**
             * Same two String fields as FromsBean but a separate type, so a FromsBean cannot be
             * placed in the tos list.
             */
            private String station;

            private String location;

            public String getStation() {
                return station;
            }

            public void setStation(String station) {
                this.station = station;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }
        }

        /**
         * One train in the result. It has its own station names and codes, separate from those in
         * DataBean, so the two sets can hold different values. fromTime, toTime, runTimeSpan and
         * saleDateTime stay unparsed Strings.
         */
        public static class TrainsBean implements Serializable {

            private String fromTime;
            /**
             * bookState, pullInByIdCard, fromPassType and toPassType are plain ints. Each defaults
             * to 0, which cannot be told from an explicit 0.
             */
            private int bookState;
            /**
             * minTicketPrice, minSeats and minSeatName are stored fields. Nothing here derives
             * them from tickets, so they hold only what was set.
             */
            private double minTicketPrice;
            private int miles;
            private String runTimeSpan;
            /**
             * Null until set, and each seat class inside it is also null unless set. Reading one
             * price therefore needs two null checks, for example before
             * getTickets().getFirstseat().getPrice().
             */
            private TicketsBean tickets;
            private String trainNo;
            private String saleDateTime;
            private int serialNumber;
            private String toStation;
            private int pullInByIdCard;
            private String saleFlag;
            /**
             * This is an int, while each seat class keeps seats as a String, so moving a value
             * between them needs a conversion.
             */
            private int minSeats;
            private String toStationCode;
            private String trainClass;
            private String fromStation;
            private String minSeatName;
            private String toTime;
            private int fromPassType;
            private int toPassType;
            private String note;
            private String fromStationCode;

            public int getMinSeats() {
                return minSeats;
            }

            public void setMinSeats(int minSeats) {
                this.minSeats = minSeats;
            }

            public String getMinSeatName() {
                return minSeatName;
            }

            public void setMinSeatName(String minSeatName) {
                this.minSeatName = minSeatName;
            }

            public double getMinTicketPrice() {
                return minTicketPrice;
            }

            /**
             * Stored exactly as given with no rounding, so 55.5 stays 55.5.
             */
            public void setMinTicketPrice(double minTicketPrice) {
                this.minTicketPrice = minTicketPrice;
            }

            public int getToPassType() {
                return toPassType;
            }

            public void setToPassType(int toPassType) {
                this.toPassType = toPassType;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(int serialNumber) {
                this.serialNumber = serialNumber;
            }

            public TicketsBean getTickets() {
                return tickets;
            }

            public void setTickets(TicketsBean tickets) {
                this.tickets = tickets;
            }

            public String getSaleDateTime() {
                return saleDateTime;
            }

            public void setSaleDateTime(String saleDateTime) {
                this.saleDateTime = saleDateTime;
            }

            public String getTrainClass() {
                return trainClass;
            }

            public void setTrainClass(String trainClass) {
                this.trainClass = trainClass;
            }

            public String getToStationCode() {
                return toStationCode;
            }

            public void setToStationCode(String toStationCode) {
                this.toStationCode = toStationCode;
            }

            public String getTrainNo() {
                return trainNo;
            }

            public void setTrainNo(String trainNo) {
                this.trainNo = trainNo;
            }

            public String getSaleFlag() {
                return saleFlag;
            }

            public void setSaleFlag(String saleFlag) {
                this.saleFlag = saleFlag;
            }

            public String getFromStation() {
                return fromStation;
            }

            public void setFromStation(String fromStation) {
                this.fromStation = fromStation;
            }

            public int getPullInByIdCard() {
                return pullInByIdCard;
            }

            public void setPullInByIdCard(int pullInByIdCard) {
                this.pullInByIdCard = pullInByIdCard;
            }

            public int getBookState() {
                return bookState;
            }

            public void setBookState(int bookState) {
                this.bookState = bookState;
            }

            public int getMiles() {
                return miles;
            }

            public void setMiles(int miles) {
                this.miles = miles;
            }

            public String getToStation() {
                return toStation;
            }

            public void setToStation(String toStation) {
                this.toStation = toStation;
            }

            public String getRunTimeSpan() {
                return runTimeSpan;
            }

            public void setRunTimeSpan(String runTimeSpan) {
                this.runTimeSpan = runTimeSpan;
            }

            public String getFromTime() {
                return fromTime;
            }

            public void setFromTime(String fromTime) {
                this.fromTime = fromTime;
            }

            public String getFromStationCode() {
                return fromStationCode;
            }

            public void setFromStationCode(String fromStationCode) {
                this.fromStationCode = fromStationCode;
            }

            public int getFromPassType() {
                return fromPassType;
            }

            public void setFromPassType(int fromPassType) {
                this.fromPassType = fromPassType;
            }

            public String getToTime() {
                return toTime;
            }

            public void setToTime(String toTime) {
                this.toTime = toTime;
            }

            /**
             * Holds one bean per seat class, eight in all. Each class is a distinct type with
             * identical fields and no shared supertype besides Serializable, so code that handles
             * every class must deal with each type separately.
             */
            public static class TicketsBean implements Serializable {

                /**
                 * Each of these eight fields stays null until its setter runs.
                 */
                private NoseatBean noseat;
                private HardseatBean hardseat;
                private FirstseatBean firstseat;
                private SoftsleeperdownBean softsleeperdown;
                private SecondseatBean secondseat;
                private BusinessseatBean businessseat;
                private HardsleepermidBean hardsleepermid;
                private AdvancedsoftsleeperBean advancedsoftsleeper;

                /**
                 * Five of the eight accessor pairs (noseat, hardsleepermid, hardseat,
                 * softsleeperdown and advancedsoftsleeper) add a trailing s that the field lacks.
                 * JavaBeans introspection, which takes property names from accessors, sees names
                 * such as noseats, while anything that reads fields directly sees noseat.
                 */
                public NoseatBean getNoseats() {
                    return noseat;
                }

                public void setNoseats(NoseatBean noseats) {
                    this.noseat = noseats;
                }

                public HardsleepermidBean getHardsleepermids() {
                    return hardsleepermid;
                }

                public void setHardsleepermids(HardsleepermidBean hardsleepermids) {
                    this.hardsleepermid = hardsleepermids;
                }

                public HardseatBean getHardseats() {
                    return hardseat;
                }

                public void setHardseats(HardseatBean hardseats) {
                    this.hardseat = hardseats;
                }

                public SoftsleeperdownBean getSoftsleeperdowns() {
                    return softsleeperdown;
                }

                public void setSoftsleeperdowns(SoftsleeperdownBean softsleeperdowns) {
                    this.softsleeperdown = softsleeperdowns;
                }

                public AdvancedsoftsleeperBean getAdvancedsoftsleepers() {
                    return advancedsoftsleeper;
                }

                public void setAdvancedsoftsleepers(AdvancedsoftsleeperBean advancedsoftsleeper) {
                    this.advancedsoftsleeper = advancedsoftsleeper;
                }

                /**
                 * In this pair and the secondseat and firstseat pairs, the accessor names match
                 * the field names exactly.
                 */
                public BusinessseatBean getBusinessseat() {
                    return businessseat;
                }

                public void setBusinessseat(BusinessseatBean businessseat) {
                    this.businessseat = businessseat;
                }

                public SecondseatBean getSecondseat() {
                    return secondseat;
                }

                public void setSecondseat(SecondseatBean secondseat) {
                    this.secondseat = secondseat;
                }

                public FirstseatBean getFirstseat() {
                    return firstseat;
                }

                public void setFirstseat(FirstseatBean firstseat) {
                    this.firstseat = firstseat;
                }
                /**
                 * One seat class's price data. price is separate from upPrice, midPrice and
                 * downPrice, and none is computed from another, so each must be set on its own.
                 * All four default to 0.0.
                 */
                public static class FirstseatBean implements Serializable{
                    private double downPrice;
                    private double price;
                    /**
                     * A plain int that defaults to 0. This class gives its values no meaning of
                     * its own.
                     */
                    private int seatState;
                    private String seatName;
                    private double upPrice;
                    /**
                     * A String, not a number, so arithmetic on it needs parsing first. It is null
                     * until set.
                     */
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

                /**
                 * Has the same seven fields as FirstseatBean but is a distinct type, so an
                 * instance of one cannot be stored in the other's field. A change to the field set
                 * has to be repeated in every seat class.
                 */
                public static class SecondseatBean implements Serializable{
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

                /**
                 * Another copy of the shared seat fields. Its doubles read back as 0.0, and
                 * seatName and seats as null, until their setters run.
                 */
                public static class BusinessseatBean implements Serializable{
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

                    public void setDownPrice(int downPrice) {
                        this.downPrice = downPrice;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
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

                /**
                 * Held in TicketsBean under the field hardsleepermid and reached through
                 * getHardsleepermids. Its fields are the shared seven.
                 */
                public static class HardsleepermidBean implements Serializable{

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

                /**
                 * Reached through getHardseats. The getters return primitives, so an unset price
                 * comes back as 0.0, which cannot be told apart from a stored zero.
                 */
                public static class HardseatBean implements Serializable{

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

                /**
                 * Reached through getSoftsleeperdowns. It holds only primitives and Strings, so it
                 * serializes with no extra handling.
                 */
                public static class SoftsleeperdownBean implements Serializable{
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
                /**
                 * Reached through getAdvancedsoftsleepers, whose setter takes a parameter with the
                 * singular name.
                 */
                public static class AdvancedsoftsleeperBean implements Serializable{
                    private double downPrice;
                    /**
                     * Prices are Java doubles, so summing them is inexact: adding 0.1 and 0.2
                     * gives 0.30000000000000004, not 0.3.
                     */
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
                /**
                 * Reached through getNoseats. It carries the same upPrice, midPrice and downPrice
                 * fields as the sleeper classes.
                 */
                public static class NoseatBean implements Serializable{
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

                    /**
                     * Like every setter in this tree, it stores the value without checks, so
                     * negative or NaN prices are kept as given.
                     */
                    public void setMidPrice(double midPrice) {
                        this.midPrice = midPrice;
                    }
                }
            }
        }
    }
}
