/*
 * Public-field holder for one ad; callers set and read fields directly.
 */
package com.obvonor.dianxuan.entities;

/**
 * 首页广告：图片、链接、名称
 */
public class AdVo {
	public String Name;
	public String Picture;
	public String Url;
}
