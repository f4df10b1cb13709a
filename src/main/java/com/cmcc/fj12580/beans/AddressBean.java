package com.cmcc.fj12580.beans;

/**
 * A delivery address of the user; isDefault is 1 for the default address.
 */
public class AddressBean {

	/**
	 * The id is a string, so compare ids with equals, not ==.
	 */
	private String id;
	private String consigneeName;
	private String telephone;
	private String mobile;
	private String address;
	private String addrCode;
	private String zipCode;
	/**
	 * An int, so an unset value reads as 0, which does not mark the default.
	 */
	private int isDefault;
	private String card;
	/**
	 * card and cardType are plain strings. Nothing here checks that they match.
	 */
	private String cardType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddrCode() {
		return addrCode;
	}

	public void setAddrCode(String addrCode) {
		this.addrCode = addrCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

}
