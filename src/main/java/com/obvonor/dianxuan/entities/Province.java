/*
 * Holds a list of region entries behind plain getters and setters. Each entry carries its id, its
 * parent's id, a name, a depth, leaf and deleted flags, and a path. The setters store references
 * as given, without checks, and the list stays null until setProvinceList is called.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and so is the nested ProvinceListBean.
 */
public class Province implements Serializable {


    private List<ProvinceListBean> ProvinceList;

    public List<ProvinceListBean> getProvinceList() {
        return ProvinceList;
    }

    public void setProvinceList(List<ProvinceListBean> ProvinceList) {
        this.ProvinceList = ProvinceList;
    }

    public static class ProvinceListBean implements Serializable {

        /**
         * RegionId and ParentRegionId are ints, so a value never set reads as 0 rather than null.
         */
        private int RegionId;
        private int ParentRegionId;
        private String RegionName;
        private int Depth;
        /**
         * The boolean getters are named isIsLast and isIsDel: the field name with "is" in front.
         */
        private boolean IsLast;
        private String FullRegionPath;
        private boolean IsDel;
        /**
         * These two fields are typed Object, so callers must cast or inspect whatever value is
         * stored, and serializing needs that value to be serializable.
         */
        private Object FullRegionName;
        private Object warehouseID;

        public int getRegionId() {
            return RegionId;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * assignment would only set the parameter.
         */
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
