/*
 * Event wrapping a single Boolean that is set once in the constructor and returned unchanged by
 * IsLogined.
 */
package com.obvonor.dianxuan.events;

public class LoginStatusChangedEvent {
	private Boolean isLogined;

	/**
	 * 登录状态变化事件
	 * 
	 * @param isLogined
	 *            True为登录事件，False为登出事件
	 */
	public LoginStatusChangedEvent(Boolean isLogined) {
		this.isLogined = isLogined;
	}

	/**
	 * 登录状态：False为登出，True为登录
	 */
	public Boolean IsLogined() {
		return this.isLogined;
	}
}
