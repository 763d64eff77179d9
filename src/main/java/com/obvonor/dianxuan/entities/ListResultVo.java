/*
 * Generic page of results: Data starts as an empty list, and both counts default to 0.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class ListResultVo<T> {
  public int CurrentCount;
  public List<T> Data = new ArrayList<T>();
  public int TotalCount;
}
