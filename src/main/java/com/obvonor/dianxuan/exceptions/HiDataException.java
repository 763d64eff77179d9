/*
 * Checked exception carrying a public numeric ErrorCode and its own public Message field, which
 * getMessage() also answers.
 */
package com.obvonor.dianxuan.exceptions;

public class HiDataException extends Exception{

	public static final int ERROR_RESULT_UNKNOW = -100;
	private static final long serialVersionUID = 1L;
	
	public int ErrorCode;      // 错误代码
	public String Message;  //一句话错误描述，用于友好提示

	@Override
	public String getMessage() {
		return Message;
	}
	
	
}
