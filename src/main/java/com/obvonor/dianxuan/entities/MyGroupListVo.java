/*
 * A record total kept as a String, alongside a list of details that starts empty.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;

public class MyGroupListVo {

  public String RecordTotal;
  public ArrayList<MyGroupDetailVo> detailList = new ArrayList<>();

}
