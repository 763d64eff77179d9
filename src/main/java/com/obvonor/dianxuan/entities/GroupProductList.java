/*
 * Data holder for one group-buy product listing, whose three picture getters all derive from
 * ActivityImage.
 */
package com.obvonor.dianxuan.entities;

public class GroupProductList {

  public String ActivityId;
  public String ActivityImage;
  public String EndTime;
  public String FightPrice;
  public String LimitedHour;
  public String MaxCount;
  public String MaxJoinCount;
  public String ProductId;
  public String ProductName;
  public String SalePrice;
  public String StartTime;
  public String Status;
  public String StatusText;

  public String getSmallPicture() {
    return this.ActivityImage;
  }

  /**
   * String.replace swaps every "thumbs180/180" for "thumbs410/410", so ".../thumbs180/180/a.jpg"
   * becomes ".../thumbs410/410/a.jpg". A path without that text comes back unchanged, and a null
   * ActivityImage throws NullPointerException.
   */
  public String getNormalPicture() {
    return this.ActivityImage.replace("thumbs180/180", "thumbs410/410");
  }

  public String getBigPicture() {
    return this.ActivityImage;
  }


}
