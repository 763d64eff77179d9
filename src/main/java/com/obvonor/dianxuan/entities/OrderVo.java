/*
 * Plain data holder for one order line, with boxed numbers that may be null and boolean flags for
 * which order actions apply.
 */
package com.obvonor.dianxuan.entities;

public class OrderVo {
	public Double Amount;
	public String OrderId;
	public String ProductId;
	public String ProductImage;
	public String ProductName;
	public String ProductSkuText;
	public Double ProductPrice;
	public Integer ProductAmount;
	public Integer Quantity;
	public Integer Status;
	public String StatusText;

	public boolean CanCloseOrder;
	public boolean CanFinishOrder;
	public boolean CanRefundOrder;
	public boolean CanReturnOrder;
	public boolean CanShowOrderTakeCode;

	public boolean CanPreviewOrder;
	public boolean CanShowLogistics;

	public boolean IsShowCreview;

	/**
	 * HasHeader and HasFooter are set to false explicitly, which matches the boolean default.
	 */
	public boolean HasHeader = false;
	public boolean HasFooter = false;

	public String productStatueText;
}
