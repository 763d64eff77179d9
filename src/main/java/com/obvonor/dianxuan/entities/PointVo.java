package com.obvonor.dianxuan.entities;

/**
 * Point is an int, and the other fields are strings.
 */
public class PointVo {
	public String HappendAt;
	public String Mark;
	public String Name;
	public int Point;
}
