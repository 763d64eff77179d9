/*
 * Named group of products keyed by Cid; the constructor gives Products an empty list rather than
 * null.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class HomeItemVo {
	public String Cid;
	public String Name;
	public List<ProductVo> Products;

	public HomeItemVo() {
		Products = new ArrayList<ProductVo>();
	}
}
