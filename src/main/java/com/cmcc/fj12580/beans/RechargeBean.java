package com.cmcc.fj12580.beans;

/**
 * The order made for a recharge.
 */
public class RechargeBean {

	/**
	 * The recharge reply carries only this order number.
	 */
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

}
