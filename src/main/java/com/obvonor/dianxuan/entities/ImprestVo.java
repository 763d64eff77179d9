/*
 * One record with a time, a boxed Double amount that may be null, and an int type.
 */
package com.obvonor.dianxuan.entities;

public class ImprestVo {
	public String HappendAt;
	public Double Money;
	public String Name;
	public int Type;
	public String TypeName;
}
