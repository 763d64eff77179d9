/*
 * One SKU attribute with its values; the value list starts empty, not null.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;

public class GroupSkuItemVo {
  public String AttributeId;
  public String AttributeName;

  public ArrayList<GroupAttributeValueVo> attributeValue = new ArrayList<>();
}
