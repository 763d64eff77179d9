/*
 * Holds a product's details and derives image counts and lists from its standards. Each standard's
 * values are scanned, and those whose hasImage is true are counted or collected. The constructor
 * sets the three lists to empty and both flags to false, so the scans never meet a null list
 * unless one is reassigned.
 */
package com.obvonor.dianxuan.entities;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailVo {
	public String ActivityUrl;
	public String ConsultationCount;
	public String CouponContent;
	public String DefaultSKUId;
	public String Desc;
	public Double Freight;
	public String GiftContent;
	public boolean HasStore;
	public String Id;
	public String MarketPrice;
	public double MobileExclusive;
	public String Name;
	public String Price;
	public String ProductReduce;
	public String PromotionContent;
	public String PromotionTitle;
	public String PromotionType;
	public String ReviewCount;
	public String SaleCount;
	public String Stock;
	public boolean IsUnSale;
	public List<String> Images;
	public List<ProductStandardVo> Standards;
	public List<ProductSkuVo> SKUs;

	public int FightGroupActivityId;
	public boolean IsSupportPodrequest;
	public boolean IsFavorite;
	public boolean HasPromotion;

	public ProductDetailVo() {
		IsFavorite = false;
		HasPromotion = false;
		Images = new ArrayList<String>();
		Standards = new ArrayList<ProductStandardVo>();
		SKUs = new ArrayList<ProductSkuVo>();
	}

	/**
	 * -1 marks the count as not yet computed. GetSkuImageCount caches its result here, so later
	 * changes to Standards are not reflected unless this is reset to a negative value.
	 */
	public int SkuImageCount = -1;

	public int GetSkuImageCount() {
		// With two standards whose values hold 2 and 1 images, the first call stores 3, and later
		// calls return 3 without scanning.
		if (SkuImageCount < 0) {
			SkuImageCount = 0;
			ProductStandardVo sDtd;
			for (int i = 0; i < Standards.size(); i++) {
				sDtd = Standards.get(i);
				for (int j = 0; j < sDtd.Values.size(); j++) {
					// hasImage is a boxed Boolean, so a value whose hasImage is null throws
					// NullPointerException when unboxed here.
					if (sDtd.Values.get(j).hasImage) {
						SkuImageCount++;
					}
				}
			}
		}
		return SkuImageCount;
	}

	/**
	 * Not cached: each call builds a new list in standard order, then value order.
	 */
	public List<ProductStandardValueVo> GetSkuImages() {
		List<ProductStandardValueVo> skuVos = new ArrayList<ProductStandardValueVo>();
		ProductStandardVo sDtd;
		for (int i = 0; i < Standards.size(); i++) {
			sDtd = Standards.get(i);
			for (int j = 0; j < sDtd.Values.size(); j++) {
				if (sDtd.Values.get(j).hasImage) {
					skuVos.add(sDtd.Values.get(j));
				}
			}
		}
		return skuVos;
	}
}
