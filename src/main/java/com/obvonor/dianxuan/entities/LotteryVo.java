/*
 * Plain data holder for a lottery entry; only Type is numeric, an int.
 */
package com.obvonor.dianxuan.entities;

public class LotteryVo {
	public String Content;
	public String Integral;
	public String Name;
	public String Times;
	public int Type;
}
