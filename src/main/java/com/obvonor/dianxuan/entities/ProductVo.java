/*
 * Product summary whose three picture getters all derive from Picture.
 */
package com.obvonor.dianxuan.entities;

public class ProductVo {
	public String Desc;//描述
	public String Id;
	public String Name;
	public String Picture;
	public String Price;
	public String SaleCount;
	public String Url;

	public String getSmallPicture() {
		return this.Picture;
	}

	/**
	 * Replaces every "thumbs180/180" with "thumbs410/410" and leaves other paths unchanged; a null
	 * Picture throws NullPointerException.
	 */
	public String getNormalPicture() {
		return this.Picture.replace("thumbs180/180", "thumbs410/410");
	}

	public String getBigPicture() {
		return this.Picture;
	}

}
