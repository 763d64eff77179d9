/*
 * Plain data holder for a group and its members, with public fields and no methods. Most values
 * are Strings; RemainTime is an int and the two flags are booleans, which default to 0 and false.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberVo {

  public String ActivityId;
  public String ActivityImage;
  public String ConsultationCount;
  public String CreateTime;
  public String EndTime;
  public String FightPrice;
  public String GroupId;
  public String GroupStatus;
  public String GroupStatusText;

  public boolean IsGroupMaster;
  public String LimitedHour;
  public String MaxJoinCount;
  public String ProductId;
  public String ProductImage;
  public String ProductName;
  public int RemainTime;
  public String ReviewCount;
  public String SalePrice;
  public String StartTime;
  public String Status;
  public String StatusText;

  public boolean UserIsJoinGroup;

  /**
   * Both lists are created empty at construction rather than left null, so callers can iterate or
   * add without a null check.
   */
  public List<String> productPics = new ArrayList<>();
  public ArrayList<MemberListVo> GroupMembers = new ArrayList<>();

}
