package com.cmcc.fj12580.beans;

/**
 * Favorite counts by kind; each is an int that reads as 0 when unset.
 */
public class FavoriteCount {

	private int groupbuyResult;
	private int couponResult;
	private int goodResult;

	public int getGroupbuyResult() {
		return groupbuyResult;
	}

	public void setGroupbuyResult(int groupbuyResult) {
		this.groupbuyResult = groupbuyResult;
	}

	public int getCouponResult() {
		return couponResult;
	}

	public void setCouponResult(int couponResult) {
		this.couponResult = couponResult;
	}

	public int getGoodResult() {
		return goodResult;
	}

	public void setGoodResult(int goodResult) {
		this.goodResult = goodResult;
	}

}
