package com.cmcc.fj12580.beans;

import java.util.List;

/**
 * A store with its coupons (the "storeProducts" list).
 */
public class BusinessCoupon {

	private String storeId;
	private String storeName;
	/**
	 * Coupons are ShopBean entries. The list stays null until set, so check it before iterating.
	 */
	private List<ShopBean> coupon;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public List<ShopBean> getCoupon() {
		return coupon;
	}

	public void setCoupon(List<ShopBean> coupon) {
		this.coupon = coupon;
	}

}
