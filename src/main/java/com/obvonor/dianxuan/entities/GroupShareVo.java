/*
 * Plain data holder of public String fields describing one shareable item.
 */
package com.obvonor.dianxuan.entities;

public class GroupShareVo {
  public String Desc;
  public String Id;
  public String Image;
  public String Name;
  public String ShareUrl;
}
