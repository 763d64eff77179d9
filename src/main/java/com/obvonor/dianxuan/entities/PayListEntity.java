/*
 * Builds rows for a list that mixes header rows and data rows. Each StockInfo reports its row kind
 * through getItemType and carries a header name or a pay-order entry, depending on which
 * constructor made it. The outer class only holds four lists of StockInfo.
 */
package com.obvonor.dianxuan.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obvonor.dianxuan.bean.LivingPayOrderListBean;

import java.util.List;

public class PayListEntity {
    public List<StockInfo> increase_list;
    public List<StockInfo> down_list;
    public List<StockInfo> change_list;
    public List<StockInfo> amplitude_list;

    /**
     * Extending PayListEntity gives every row the four list fields as well, and they stay null
     * unless set.
     */
    public static class StockInfo extends PayListEntity implements MultiItemEntity {

        public static final int TYPE_HEADER = 1;
        public static final int TYPE_DATA = 2;

        public String pinnedHeaderName;
        private int itemType;

        /**
         * check starts false, and bean stays null for rows built with a header name.
         */
        public boolean check;
        public LivingPayOrderListBean.DataBean bean;

        public StockInfo(int itemType, String pinnedHeaderName) {
            this(itemType);
            this.pinnedHeaderName = pinnedHeaderName;
        }

        public StockInfo(int itemType, LivingPayOrderListBean.DataBean bean) {
            this(itemType);
            this.bean = bean;
        }

        /**
         * The other two constructors call this one first, so itemType is stored before the name or
         * the entry.
         */
        public StockInfo(int itemType) {

            this.itemType = itemType;
        }

        @Override
        public int getItemType() {

            return itemType;
        }

        public LivingPayOrderListBean.DataBean getBean() {
            return bean;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
