/*
 * A serializable wrapper around a list of region records; each record is a private-field bean with
 * getters and setters and no checks.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable{

    /**
     * Null until setCityList runs; the list reference is stored and returned as is, so edits
     * through either side affect the same list.
     */
    private List<CityListBean> CityList;

    public List<CityListBean> getCityList() {
        return CityList;
    }

    public void setCityList(List<CityListBean> CityList) {
        this.CityList = CityList;
    }

    /**
     * Must be Serializable because serializing City writes each list element, and a
     * non-serializable element makes writeObject throw NotSerializableException.
     */
    public static class CityListBean implements Serializable {
        /**
         * Both ids are primitive ints, so an absent value reads as 0, the same as a real 0.
         */
        private int RegionId;
        private int ParentRegionId;
        private String RegionName;
        private int Depth;
        private boolean IsLast;
        private String FullRegionPath;
        private boolean IsDel;
        /**
         * Typed as Object, so any value is kept as is and callers must check its type and cast;
         * for serialization to succeed the held value must itself be serializable.
         */
        private Object FullRegionName;
        private Object warehouseID;

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public int getParentRegionId() {
            return ParentRegionId;
        }

        public void setParentRegionId(int ParentRegionId) {
            this.ParentRegionId = ParentRegionId;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getDepth() {
            return Depth;
        }

        public void setDepth(int Depth) {
            this.Depth = Depth;
        }

        /**
         * Named isIsLast, so bean introspection reports the property as isLast, not IsLast.
         */
        public boolean isIsLast() {
            return IsLast;
        }

        public void setIsLast(boolean IsLast) {
            this.IsLast = IsLast;
        }

        public String getFullRegionPath() {
            return FullRegionPath;
        }

        public void setFullRegionPath(String FullRegionPath) {
            this.FullRegionPath = FullRegionPath;
        }

        public boolean isIsDel() {
            return IsDel;
        }

        public void setIsDel(boolean IsDel) {
            this.IsDel = IsDel;
        }

        public Object getFullRegionName() {
            return FullRegionName;
        }

        public void setFullRegionName(Object FullRegionName) {
            this.FullRegionName = FullRegionName;
        }

        public Object getWarehouseID() {
            return warehouseID;
        }

        public void setWarehouseID(Object warehouseID) {
            this.warehouseID = warehouseID;
        }
    }
}
