/*
 * Holds a list of order rows: the outer object pairs a code string and a description string with a
 * List of DataBean entries. Each entry is a flat set of fields with getters and setters and no
 * logic. Unlike TrainOrderDetailsBean, data here is a List and the rows hold no nested beans.
 * Getters return stored references and setters replace them, with nothing copied or checked.
 * Reference fields start null and numeric fields start at 0.
 */
package com.obvonor.dianxuan.bean;

import java.util.List;

public class TrainOrdrListBean
{

    private String          rcode;
    private String          desc;
    /**
     * The getter returns this list itself. It is null until setData runs, so callers must check
     * before calling size or iterating.
     */
    private List<DataBean> data;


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

    public List<DataBean> getData()
    {
        return data;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * Fields start with a capital while accessors use the usual get and set prefixes, so bean
     * introspection derives lower-case property names. For example, getId gives the property id
     * and getCtime gives ctime, while the fields stay Id and Ctime. Field-based and accessor-based
     * tools therefore see different names, which matters when renaming either.
     */
    public static class DataBean
    {

        /**
         * Primitive int, so a row whose Id was never set reads as 0.
         */
        private int    Id;
        private String TradeNo;
        private String TrainNo;
        private String StartStation;
        private String RecevieStation;
        private String StartTime;
        private String RecevieTime;
        /**
         * Primitive int with no unit fixed anywhere in this code; unset it reads 0.
         */
        private int    RunTime;
        private String ContactName;
        private String Title;
        private String Ctime;
        private String StateName;
        private String MemberCode;
        private String IsChangesTickets;
        private String OrderStateName;
        private String NotifyUrl;
        private String ItemIdFlx;
        private String ItemIdOut;
        /**
         * The only total typed as a number. As a double, a sum such as 0.1 + 0.2 gives
         * 0.30000000000000004, so exact money totals need rounding or BigDecimal.
         */
        private double TotalPayCash;
        private String ContactTel;
        /**
         * Kept apart from StateName and OrderStateName; nothing links them, so setting one leaves
         * the others unchanged.
         */
        private String State;
        private String OrderType;
        /**
         * The four totals from here down are Object, so any may hold a Number, a String or null.
         * Code summing them must check each type before converting, unlike TotalPayCash.
         */
        private Object TotalOtherFee;
        private Object TotalPurPrice;
        private Object TotalFacePrice;
        private Object TotalSalePrice;
        private String Legs;
        private String TicketGate;
        /**
         * Object, while Ctime and BillTime are Strings, so code that formats times must handle
         * Etime and PastDate by type.
         */
        private Object Etime;
        private String BillTime;
        private String BillState;
        private String Remark;
        private String TplId;
        private Object PastDate;


        public int getId()
        {
            return Id;
        }

        public void setId(int Id)
        {
            this.Id = Id;
        }

        public String getTradeNo()
        {
            return TradeNo;
        }

        public void setTradeNo(String TradeNo)
        {
            this.TradeNo = TradeNo;
        }

        public String getItemIdOut()
        {
            return ItemIdOut;
        }

        public void setItemIdOut(String ItemIdOut)
        {
            this.ItemIdOut = ItemIdOut;
        }

        public double getTotalPayCash()
        {
            return TotalPayCash;
        }

        public void setTotalPayCash(double TotalPayCash)
        {
            this.TotalPayCash = TotalPayCash;
        }

        public String getContactTel()
        {
            return ContactTel;
        }

        public void setContactTel(String ContactTel)
        {
            this.ContactTel = ContactTel;
        }

        public String getContactName()
        {
            return ContactName;
        }

        public void setContactName(String ContactName)
        {
            this.ContactName = ContactName;
        }

        public String getRecevieTime()
        {
            return RecevieTime;
        }

        public void setRecevieTime(String RecevieTime)
        {
            this.RecevieTime = RecevieTime;
        }

        public String getStartTime()
        {
            return StartTime;
        }

        public void setStartTime(String StartTime)
        {
            this.StartTime = StartTime;
        }

        public String getRecevieStation()
        {
            return RecevieStation;
        }

        public void setRecevieStation(String RecevieStation)
        {
            this.RecevieStation = RecevieStation;
        }

        public String getStartStation()
        {
            return StartStation;
        }

        public void setStartStation(String StartStation)
        {
            this.StartStation = StartStation;
        }

        public String getTrainNo()
        {
            return TrainNo;
        }

        public void setTrainNo(String TrainNo)
        {
            this.TrainNo = TrainNo;
        }

        public String getTitle()
        {
            return Title;
        }

        public void setTitle(String Title)
        {
            this.Title = Title;
        }

        public String getCtime()
        {
            return Ctime;
        }

        public void setCtime(String Ctime)
        {
            this.Ctime = Ctime;
        }

        public String getStateName()
        {
            return StateName;
        }

        public void setStateName(String StateName)
        {
            this.StateName = StateName;
        }

        public int getRunTime()
        {
            return RunTime;
        }

        public void setRunTime(int RunTime)
        {
            this.RunTime = RunTime;
        }

        public String getMemberCode()
        {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode)
        {
            this.MemberCode = MemberCode;
        }

        /**
         * A String, not a boolean, so callers test it by comparing text and must allow for null
         * when it was never set.
         */
        public String getIsChangesTickets()
        {
            return IsChangesTickets;
        }

        public void setIsChangesTickets(String IsChangesTickets)
        {
            this.IsChangesTickets = IsChangesTickets;
        }

        public String getOrderStateName()
        {
            return OrderStateName;
        }

        public void setOrderStateName(String OrderStateName)
        {
            this.OrderStateName = OrderStateName;
        }

        public String getNotifyUrl()
        {
            return NotifyUrl;
        }

        public void setNotifyUrl(String NotifyUrl)
        {
            this.NotifyUrl = NotifyUrl;
        }

        public String getItemIdFlx()
        {
            return ItemIdFlx;
        }

        public void setItemIdFlx(String ItemIdFlx)
        {
            this.ItemIdFlx = ItemIdFlx;
        }

        public Object getTotalOtherFee()
        {
            return TotalOtherFee;
        }

        public void setTotalOtherFee(Object TotalOtherFee)
        {
            this.TotalOtherFee = TotalOtherFee;
        }

        public Object getTotalPurPrice()
        {
            return TotalPurPrice;
        }

        public void setTotalPurPrice(Object TotalPurPrice)
        {
            this.TotalPurPrice = TotalPurPrice;
        }

        public Object getTotalFacePrice()
        {
            return TotalFacePrice;
        }

        public void setTotalFacePrice(Object TotalFacePrice)
        {
            this.TotalFacePrice = TotalFacePrice;
        }

        public Object getTotalSalePrice()
        {
            return TotalSalePrice;
        }

        public void setTotalSalePrice(Object TotalSalePrice)
        {
            this.TotalSalePrice = TotalSalePrice;
        }

        public String getOrderType()
        {
            return OrderType;
        }

        public void setOrderType(String OrderType)
        {
            this.OrderType = OrderType;
        }

        public String getState()
        {
            return State;
        }

        public void setState(String State)
        {
            this.State = State;
        }

        public String getLegs()
        {
            return Legs;
        }

        public void setLegs(String Legs)
        {
            this.Legs = Legs;
        }

        public Object getEtime()
        {
            return Etime;
        }

        public void setEtime(Object Etime)
        {
            this.Etime = Etime;
        }

        public String getBillTime()
        {
            return BillTime;
        }

        public void setBillTime(String BillTime)
        {
            this.BillTime = BillTime;
        }

        public String getBillState()
        {
            return BillState;
        }

        public void setBillState(String BillState)
        {
            this.BillState = BillState;
        }

        public String getRemark()
        {
            return Remark;
        }

        public void setRemark(String Remark)
        {
            this.Remark = Remark;
        }

        public String getTplId()
        {
            return TplId;
        }

        public void setTplId(String TplId)
        {
            this.TplId = TplId;
        }

        public Object getPastDate()
        {
            return PastDate;
        }

        public void setPastDate(Object PastDate)
        {
            this.PastDate = PastDate;
        }

        public String getTicketGate()
        {
            return TicketGate;
        }

        public void setTicketGate(String TicketGate)
        {
            this.TicketGate = TicketGate;
        }
    }
}
