package com.cmcc.fj12580.beans;

/**
 * The detail of one order; orderTime is in milliseconds.
 */
public class OrderDetailBean {

	private String orderNo;
	private String productId;
	private String productName;
	/**
	 * Primitive fields read as 0 when unset, so productFlag, payNums and orderMoney cannot tell
	 * "missing" from zero.
	 */
	private int productFlag;
	private String productDescription;
	private String picUrl;
	private double orderMoney;
	private int payNums;
	/**
	 * A long holds millisecond times beyond int range. Keep it long when passing it on.
	 */
	private long orderTime;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductFlag() {
		return productFlag;
	}

	public void setProductFlag(int productFlag) {
		this.productFlag = productFlag;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public double getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(double orderMoney) {
		this.orderMoney = orderMoney;
	}

	public int getPayNums() {
		return payNums;
	}

	public void setPayNums(int payNums) {
		this.payNums = payNums;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

}
