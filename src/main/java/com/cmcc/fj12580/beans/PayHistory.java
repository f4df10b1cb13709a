package com.cmcc.fj12580.beans;

/**
 * One recharge record; goodType 3 is a data package.
 */
public class PayHistory {

	private String orderNumber;
	private String rechargeNo;
	/**
	 * Kept as a long, as the server sends it. Nothing here converts or formats it.
	 */
	private long payTime;
	/**
	 * An int code compared by value. The class comment names the only value given a meaning.
	 */
	private int goodType;
	private String goodsName;
	/**
	 * Free text shown with the record. It is not parsed here.
	 */
	private String typeItem;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRechargeNo() {
		return rechargeNo;
	}

	public void setRechargeNo(String rechargeNo) {
		this.rechargeNo = rechargeNo;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
		this.payTime = payTime;
	}

	public int getGoodType() {
		return goodType;
	}

	public void setGoodType(int goodType) {
		this.goodType = goodType;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getTypeItem() {
		return typeItem;
	}

	public void setTypeItem(String typeItem) {
		this.typeItem = typeItem;
	}

}
