/*
 * A plain public-field holder; Id is an int, the two amounts are doubles and the rest are strings.
 */
package com.obvonor.dianxuan.entities;

/**
 * 优惠券VO
 */
public class CouponVo {
	public int Id;
	public String Condition;
	public String Time;
	public double OrderUseLimit;
	public double Price;
}
