/*
 * Plain data holder for a product's group-buy details: prices and stock held as Strings, two
 * support flags, and collections of pictures, SKU attribute groups and SKUs.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupProductInfoVo {
  public String ActivityStock;
  public String ConsultationCount;
  public String CostPrice;
  public String DefaultImage;
  public boolean IsSupportPodrequest;
  public boolean IsSupportTakeOnStore;
  public String ProductId;
  public String ProductImages;
  public String PromotionInfo;
  public String ReviewCount;
  public String SalePrice;
  public String Stock;
  /**
   * The three lists and defaultSku are created at construction, so they are non-null until
   * reassigned.
   */
  public List<String> productpics = new ArrayList<>();
  public ArrayList<GroupSkuItemVo> skuItems = new ArrayList<>();
  public ArrayList<GroupSkus> skus = new ArrayList<>();
  public GroupSkuVo defaultSku = new GroupSkuVo();
}
