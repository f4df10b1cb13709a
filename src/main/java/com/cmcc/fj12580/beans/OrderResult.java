package com.cmcc.fj12580.beans;

/**
 * The reply to a submitted order.
 */
public class OrderResult {

	/**
	 * Number the server gave the submitted order. Held as text, so any leading zeros are kept.
	 */
	private String orderNo;
	/**
	 * Kept as the raw int the server sends. No value of it is interpreted here.
	 */
	private int goodsType;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

}
