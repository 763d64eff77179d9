/*
 * Plain data holder for a single SKU. Every field, including prices, stock counts and weight, is a
 * public String, so numeric use needs parsing first.
 */
package com.obvonor.dianxuan.entities;

public class GroupSkuVo {

  public String CostPrice;
  public String FreezeStock;
  public String ImageUrl;
  public String MaxStock;
  public String MemberPrices;
  public String ProductId;
  public String SKU;
  public String SalePrice;
  public String SkuId;
  public String Stock;
  public String StoreStock;
  public String ThumbnailUrl40;
  public String ThumbnailUrl410;
  public String WarningStock;
  public String Weight;
}
