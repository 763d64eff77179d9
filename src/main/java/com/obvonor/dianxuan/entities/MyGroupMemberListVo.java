/*
 * One group member; IsMaster is held as a String, not a boolean.
 */
package com.obvonor.dianxuan.entities;

public class MyGroupMemberListVo {
  public String HeadImage;
  public String IsMaster;
  public String NickName;
  public String UserId;
}
