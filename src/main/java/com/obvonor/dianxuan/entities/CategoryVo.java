package com.obvonor.dianxuan.entities;

/**
 * 商品分类
 */
public class CategoryVo {
	/**
	 * 分类编号
	 */
	public String Cid;

	public String Desc;

	/**
	 * 是否存在子分类
	 */
	public boolean HasChildren;

	/**
	 * 分类名称
	 */
	public String Name;

	/**
	 * 分类图片
	 */
	public String Picture;
	
	/**
	 * 子分类
	 */
	public String subCategories;
}
