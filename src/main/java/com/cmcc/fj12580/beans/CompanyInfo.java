/*
 * Describes one merchant: identity and name strings, address and business circle, free-text info,
 * distance, opening hours, phone, traffic and parking notes, card and price text, and a longitude
 * and latitude pair. It is a flat holder. Every getter returns its field as stored and every
 * setter overwrites it. Nothing validates a field or derives one field from another.
 */
package com.cmcc.fj12580.beans;

public class CompanyInfo {

	private String companyId;
	private String companyName;
	private String subCompanyName;
	private String companyAddr;
	private String companyCircle;
	private String companyInfo;
	/**
	 * Distance is kept as text rather than computed from longitude and latitude, so it is only as
	 * current as the last value set.
	 */
	private String distances;
	private String businessHours;
	private String companyTel;
	private String trafficInfor;
	/**
	 * Held as a String, so whatever form the caller sets comes back unchanged.
	 */
	private String isCard;
	/**
	 * Coordinates are doubles that start at 0.0, and nothing checks their range. An unset pair
	 * therefore reads as 0.0, 0.0.
	 */
	private double longitude;
	private double latitude;
	private String atmosphere;
	private String consumptionLevel;
	/**
	 * Price text is stored as given, and no numeric price is derived from it.
	 */
	private String priceIntroduce;
	/**
	 * An int, unlike the String isCard, so it reads 0 until set. Its accessors keep the lowercase
	 * s after get and set.
	 */
	private int sParking;
	private String parkingInfo;

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getSubCompanyName() {
		return subCompanyName;
	}

	public void setSubCompanyName(String subCompanyName) {
		this.subCompanyName = subCompanyName;
	}

	public String getCompanyAddr() {
		return companyAddr;
	}

	public void setCompanyAddr(String companyAddr) {
		this.companyAddr = companyAddr;
	}

	public String getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(String companyInfo) {
		this.companyInfo = companyInfo;
	}

	public String getCompanyCircle() {
		return companyCircle;
	}

	public void setCompanyCircle(String companyCircle) {
		this.companyCircle = companyCircle;
	}

	public String getDistances() {
		return distances;
	}

	public void setDistances(String distances) {
		this.distances = distances;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public String getTrafficInfor() {
		return trafficInfor;
	}

	public void setTrafficInfor(String trafficInfor) {
		this.trafficInfor = trafficInfor;
	}

	public String getIsCard() {
		return isCard;
	}

	public void setIsCard(String isCard) {
		this.isCard = isCard;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getAtmosphere() {
		return atmosphere;
	}

	public void setAtmosphere(String atmosphere) {
		this.atmosphere = atmosphere;
	}

	public String getConsumptionLevel() {
		return consumptionLevel;
	}

	public void setConsumptionLevel(String consumptionLevel) {
		this.consumptionLevel = consumptionLevel;
	}

	public String getPriceIntroduce() {
		return priceIntroduce;
	}

	public void setPriceIntroduce(String priceIntroduce) {
		this.priceIntroduce = priceIntroduce;
	}

	public int getsParking() {
		return sParking;
	}

	public void setsParking(int sParking) {
		this.sParking = sParking;
	}

	public String getParkingInfo() {
		return parkingInfo;
	}

	public void setParkingInfo(String parkingInfo) {
		this.parkingInfo = parkingInfo;
	}

}
