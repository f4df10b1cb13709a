package com.cmcc.fj12580.beans;

/**
 * One brand of the coupon pager.
 */
public class CouponPicBean {

	private String brandId;
	/**
	 * The logo is a string, not a resource id, and stays null until set.
	 */
	private String brandLogo;
	private String brandName;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getBrandLogo() {
		return brandLogo;
	}

	public void setBrandLogo(String brandLogo) {
		this.brandLogo = brandLogo;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
