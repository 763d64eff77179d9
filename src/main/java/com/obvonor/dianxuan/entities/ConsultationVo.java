package com.obvonor.dianxuan.entities;

/**
 *
 * 商品咨询
 */
public class ConsultationVo {
	/**
	 * 商品编号
	 */
	public String ProductId;

	/**
	 * 商品名称
	 */
	public String Name;

	/**
	 * 商品图片
	 */
	public String Url;

	/**
	 * 咨询问题
	 */
	public String Question;

	/**
	 * 咨询回复
	 */
	public String Answer;
}
