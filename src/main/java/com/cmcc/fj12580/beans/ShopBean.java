package com.cmcc.fj12580.beans;

import java.io.Serializable;

/**
 * One shop product of a list; payWay holds the pay way ids separated by commas, latitude and longitude are decimal strings.
 */
public class ShopBean implements Serializable {

	/**
	 * Fixed so that serialized instances still read back while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String shopId;
	private String shopName;
	private String productId;
	private String productName;
	private int productFlag;
	private String picUrl;
	private String description;
	private int payNums;
	/**
	 * Prices stay strings as sent. They must be parsed before any arithmetic.
	 */
	private String marketPrice;
	private String vipPrice;
	private String channelPrice;
	/**
	 * A boxed Integer, unlike the int fields, so it can be null when no point price is set;
	 * unboxing a null throws.
	 */
	private Integer scorePrice;
	/**
	 * An int flag as sent, not a boolean.
	 */
	private int ifMember;
	/**
	 * Comma-separated PayWay ids; for example "2,4" offers both the phone bill and points.
	 */
	private String payWay;
	/**
	 * Decimal text. Parse it before any distance arithmetic.
	 */
	private String latitude;
	private String longitude;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getPayNums() {
		return payNums;
	}

	public void setPayNums(int payNums) {
		this.payNums = payNums;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getChannelPrice() {
		return channelPrice;
	}

	public void setChannelPrice(String channelPrice) {
		this.channelPrice = channelPrice;
	}

	public Integer getScorePrice() {
		return scorePrice;
	}

	public void setScorePrice(Integer scorePrice) {
		this.scorePrice = scorePrice;
	}

	public int getIfMember() {
		return ifMember;
	}

	public void setIfMember(int ifMember) {
		this.ifMember = ifMember;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
