/*
 * One standard value; hasImage and hasStock are boxed Booleans, null until set.
 */
package com.obvonor.dianxuan.entities;

public class ProductStandardValueVo {
	public Boolean hasImage;
	public Boolean hasStock;
	public String Id;
	public String ImageUrl;
	public int Index;
	public String Name;
}
