/*
 * A public-field holder; hasStock is a boxed Boolean with no initializer, so it starts as null and
 * unboxing it then throws.
 */
package com.obvonor.dianxuan.entities;

public class GroupAttributeValueVo {
	/** 编辑后商品附加属性Id*/
	public String ValueId;

	/**   属性值*/
	public String Value;

	/**
	 * 该属性值对应的图片
	 */
	public String ImageUrl;
	
	/**
	 * 用于存放编辑产品属性的图片 
	 */
	public String UseAttributeImage;
	
	/**
	 * 判断属性值是否有库存 
	 */
	public Boolean hasStock;
}
