/*
 * Plain data holder for one of the user's groups plus its member list, which starts empty rather
 * than null.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;

public class MyGroupDetailVo {
  public String ActivityId;
  public String ActivityImage;
  public String CreateTime;
  public String EndTime;
  public String FightPrice;
  public String GroupId;
  public String GroupStatus;
  public String GroupStatusText;
  /**
   * Here the master flag is a String, unlike the boolean IsGroupMaster in GroupMemberVo, so it
   * must be compared as text.
   */
  public String IsGroupMaster;
  public String LimitedHour;
  public String MaxJoinCount;
  public String OrderId;
  public String ProductId;
  public String ProductImage;
  public String ProductName;
  public int RemainTime;
  public String SalePrice;
  public String StartTime;
  public String Status;
  public String StatusText;
  public ArrayList<MyGroupMemberListVo> members = new ArrayList<>();
}
