/*
 * Plain data holder with a name, picture and URL, all public Strings.
 */
package com.obvonor.dianxuan.entities;

public class NavigateVo {
	public String Name;
	public String Picture;
	public String Url;
}
