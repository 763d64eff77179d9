/*
 * Plain data holder with four public String fields for one topic entry.
 */
package com.obvonor.dianxuan.entities;

public class HomeTopicVo {
	public String Id;
	public String Name;
	public String Picture;
	public String Url;
}
