/*
 * Plain data holder for one SKU in a group activity, with every price, stock and count held as a
 * String.
 */
package com.obvonor.dianxuan.entities;

public class GroupSkus {

  public String ActivityPrice;
  public String ActivityStock;
  public String BoughtCount;
  public String ImageUrl;
  public String SKU;
  public String SalePrice;
  public String SkuId;
  public String Stock;
  public String WarningStock;
  public String Weight;

}
