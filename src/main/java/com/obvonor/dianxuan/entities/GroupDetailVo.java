/*
 * A public-field record in which prices, counts and remaining time are all Strings, so callers
 * must parse them. productInfo and groupItems are created eagerly, so they are non-null unless a
 * caller reassigns them.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;

/**
 * 拼团明细
 */
public class GroupDetailVo {
	/**
	 * 活动编号
	 */
	public String ActivityId;

	public String ProductId;
	public String ProductName;
	/**
	 * 活动图片
	 */
	public String ActivityImage;
	/**
	 * 拼团价
	 */
	public String FightPrice;
	/**
	 * 原价
	 */
	public String SalePrice;
	/**
	 * 参团数量要求
	 */
	public String MaxCount;

	public String MaxJoinCount;
	/**
	 * 开团几小时后失效
	 */
	public String LimitedHour;

	/**
	 * StartTime and EndTime are plain strings with no format enforced here, so comparing or
	 * counting down from them requires parsing first.
	 */
	public String StartTime;
	/**
	 * 活动结束时间
	 */
	public String EndTime;
	/**
	 * 剩余时间(秒)
	 */
	public String RemainTime;
	
	/**
	 * 团数
	 */
	public String GroupCounts;
	
	/**
	 * 状态 1，代表进行中，2，代表活动已结束，活动过期，3，代表已下架
	 */
	public String Status;
	
	/**
	 * 活动状态字串
	 */
	public String StatusText;
	/**
	 * 单品详情
	 */
	public GroupProductInfoVo productInfo=new GroupProductInfoVo();

	/**
	 * 开团组队信息
	 */
	public ArrayList<GroupItemVo> groupItems = new ArrayList<>();
}
