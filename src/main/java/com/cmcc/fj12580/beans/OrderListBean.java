package com.cmcc.fj12580.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of the order lists; orderMoney is the total of buyCount items.
 */
public class OrderListBean implements Serializable {

	/**
	 * Keep this unchanged while the fields stay compatible, or serialized orders fail to read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	private String orderNo;
	private String productId;
	private String productName;
	private int productFlag;
	private String picUrl;
	/**
	 * These are boxed, unlike OrderDetailBean, so they may be null. Unboxing a null one into a
	 * primitive throws NullPointerException.
	 */
	private Double orderMoney;
	/**
	 * orderMoney is the total, so the unit price is orderMoney / buyCount, e.g. 30.0 / 3 = 10.0.
	 * Check buyCount for null and 0 first.
	 */
	private Integer buyCount;
	private Integer scorePrice;
	/**
	 * Serializing this object also writes these entries, so PayWay must be Serializable too when
	 * the list holds any, or NotSerializableException is thrown.
	 */
	private ArrayList<PayWay> payWays;
	/**
	 * status and orderStatus are separate ints, each 0 when unset.
	 */
	private int status;
	private int orderStatus;
	private String overTime;
	private String consignee;
	private String mobilePhone;
	private String coaddress;
	private String zipCode;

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

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public Double getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(Double orderMoney) {
		this.orderMoney = orderMoney;
	}

	public Integer getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(Integer buyCount) {
		this.buyCount = buyCount;
	}

	public Integer getScorePrice() {
		return scorePrice;
	}

	public void setScorePrice(Integer scorePrice) {
		this.scorePrice = scorePrice;
	}

	public ArrayList<PayWay> getPayWays() {
		return payWays;
	}

	public void setPayWays(ArrayList<PayWay> payWays) {
		this.payWays = payWays;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOverTime() {
		return overTime;
	}

	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getCoaddress() {
		return coaddress;
	}

	public void setCoaddress(String coaddress) {
		this.coaddress = coaddress;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
