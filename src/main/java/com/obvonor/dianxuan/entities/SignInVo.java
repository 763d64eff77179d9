/*
 * Sign-in result with three int fields, each defaulting to 0.
 */
package com.obvonor.dianxuan.entities;

public class SignInVo {
	public int Integral;
	public int Points;
	public int Status;
}
