/*
 * Plain data holder for one group entry; all fields are public Strings except RemainTime, an int
 * that defaults to 0.
 */
package com.obvonor.dianxuan.entities;

public class GroupItemVo {
  public String CreateTime;
  public String EndTime;
  public String FightGroupId;
  public String HeadImage;
  public String JoinNumber;
  public String NeedJoinNumber;
  public String NickName;
  public int RemainTime;
  public String StartTime;
  public String Status;
  public String StatusText;
}
