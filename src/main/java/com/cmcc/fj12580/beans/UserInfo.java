package com.cmcc.fj12580.beans;

/**
 * The logged-in user as the login acts return it.
 */
public class UserInfo {

	private String userId;
	/**
	 * A string, so leading digits of the number are kept.
	 */
	private String mobile;
	private String name;
	private String homeCity;
	private String brand;
	/**
	 * An int flag as the server sends it, not a boolean.
	 */
	private int isVip;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHomeCity() {
		return homeCity;
	}

	public void setHomeCity(String homeCity) {
		this.homeCity = homeCity;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

}
