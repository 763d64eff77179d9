/*
 * One product standard; the constructor creates its Values list empty, so the list starts
 * non-null.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class ProductStandardVo {
	public String Id;
	public String Name;
	public List<ProductStandardValueVo> Values;

	public ProductStandardVo() {
		Values = new ArrayList<ProductStandardValueVo>();
	}
}
