/*
 * One SKU with String prices and an int Stock that defaults to 0.
 */
package com.obvonor.dianxuan.entities;

public class ProductSkuVo {
	public String CostPrice;
	public String Id;
	public String SalePrice;
	public int Stock;
}
