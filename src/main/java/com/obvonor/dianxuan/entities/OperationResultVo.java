/*
 * A message with a boxed Success flag; unboxing the flag while it is null throws
 * NullPointerException.
 */
package com.obvonor.dianxuan.entities;

public class OperationResultVo {
	public String Message;
	public Boolean Success;
}
