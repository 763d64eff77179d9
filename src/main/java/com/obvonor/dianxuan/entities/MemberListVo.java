/*
 * Plain data holder of four public String fields for one group member.
 */
package com.obvonor.dianxuan.entities;

public class MemberListVo {
  public String HeadImage;
  public String JoinTime;
  public String NickName;
  public String UserId;
}
