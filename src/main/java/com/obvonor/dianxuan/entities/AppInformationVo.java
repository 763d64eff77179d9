/*
 * A serializable set of public update-info fields with no logic.
 */
package com.obvonor.dianxuan.entities;

import java.io.Serializable;

/**
 * APP自动更新
 * 
 */
public class AppInformationVo implements Serializable {

	/**
	 * Fixed at 1, so Java serialization still reads streams written before compatible field
	 * additions instead of failing on a computed-ID mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 站点编号
	 */
	public String SiteCode;

	/**
	 * 最新版本号
	 */
	public String Version;

	/**
	 * 标题
	 */
	public String Title;

	/**
	 * 安装包路径
	 */
	public String AppUrl;

	/**
	 * 版本描述
	 */
	public String Description;

	/**
	 * 是否强制更新
	 */
	public boolean Forcible;

	/**
	 * 是否存在新版本
	 */
	public boolean existNew;

	/**
	 * 启动页
	 */
	public String splashImage;
}
