package com.obvonor.dianxuan.entities;

/**
 * 购物车
 */
public class CertVo {
	/**
	 * 是否有库存
	 */
	public boolean HasEnoughStock;

	/**
	 * 是否可用
	 */
	public boolean IsValid;
	
	/**
	 * 宝贝图片
	 */
	public String Image;
	
	/**
	 * 宝贝Id
	 */
	public String ProductId;

	/**
	 * 宝贝名称
	 */
	public String Name;

	/**
	 * 积分
	 */
	public String Point;
	
	/**
	 * 宝贝价格
	 */
	public String Price;
	
	/**
	 * 数量
	 */
	public int Quantity;
	
	/**
	 * 是否为手机专享商品
	 */
	public boolean IsMobileExclusive;
	
	/**
	 * 宝贝规格
	 */
	public String SkuContent;
	
	/**
	 * 规格Id
	 */
	public String SkuId;
	
	/**
	 * 库存
	 */
	public int Stock;
	
	/**
	 * 总计
	 */
	public String Total;
	
	/**
	 * 是否有仓库
	 */
	public boolean HasStore;
	
	/**
	 * 积分商品总价
	 */
	public String SubPointTotal;

	/***
	 * 是否选中
	 */
	public boolean Selected=true;

	/** 0 普通购物车 1积分购物车*/
	public int Type=0;
}
