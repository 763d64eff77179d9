/*
 * Product favorite data; the prices are boxed Double, so they can be null.
 */
package com.obvonor.dianxuan.entities;

/**
 * 收藏
 * 
 */
public class FavoriteVo {
	/**
	 * 收藏编号
	 */
	public String FavoriteId;
	
	/**
	 * 宝贝图片
	 */
	public String ProductImage;
	
	/**
	 * 宝贝Id
	 * 
	 */
	public String ProductId;

	/**
	 * 宝贝名称
	 */
	public String ProductName;

	/**
	 * 价格
	 */
	public Double RankPrice;

	/**
	 * 市场价
	 */
	public Double MarketPrice;

	/**
	 * The boxed Boolean starts as false, not null, but unboxing it after a null has been assigned
	 * throws NullPointerException.
	 */
	public Boolean IsSelected = false;
}
