/*
 * Holds one bus station record, the item type that queryRideSites and searchCities register, with
 * every text field starting as an empty string rather than null. getRidesite builds a shortened
 * display name from the raw ridesite and caches it in ridesites, while getRidesites returns the
 * raw value untouched. toString prints the raw name and codes but leaves out the coordinates.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 城市汽车站
 */
public class CityCar implements Serializable {


	/**
	 * Fixed stream identifier, so serialized instances stay readable while the field layout
	 * remains compatible.
	 */
	private static final long serialVersionUID = 5098840240823126589L;
	private String ridesite = "";
	/**
	 * Scratch field that every getRidesite call overwrites; it holds the last shortened name, not
	 * an independent value.
	 */
	private String ridesites ="";
	private String ridesite_code = "";
	private String zjm = "";
	private String area = "";
	private String city = "";
	private String selldate_begin = "";
	private String selldate_end = "";
	private String address = "";
	private String phone = "";
	private String latitude;
	private String longtitude;
	public String getRidesite() {
		// The name is rebuilt from ridesite on each call, so it follows the latest setRidesite,
		// and ridesite must not be null because contains is called on it. The longer suffix is
		// tested first because it contains the shorter one: 东区汽车站 becomes 东区站, whereas testing 车站
		// first would give 东区汽站. Only one branch runs, and replace changes every occurrence.
		this.ridesites = this.ridesite;
		 if(this.ridesites.contains("汽车站")){
			 this.ridesites = this.ridesites.replace("汽车站", "站");
		 }else if(this.ridesites.contains("车站")){ 
			 this.ridesites = this.ridesites.replace("车站", "站"); 
		}
		return ridesites;
	}
	
	public String getRidesites() {
		return ridesite;
	}
	
	
	public void setRidesite(String ridesite) {
		this.ridesite = ridesite;
	}

	public String getRidesite_code() {
		return ridesite_code;
	}

	public void setRidesite_code(String ridesite_code) {
		this.ridesite_code = ridesite_code;
	}

	public String getZjm() {
		return zjm;
	}

	public void setZjm(String zjm) {
		this.zjm = zjm;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSelldate_begin() {
		return selldate_begin;
	}

	public void setSelldate_begin(String selldate_begin) {
		this.selldate_begin = selldate_begin;
	}

	public String getSelldate_end() {
		return selldate_end;
	}

	public void setSelldate_end(String selldate_end) {
		this.selldate_end = selldate_end;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	@Override
	public String toString() {
		return "CityCar [ridesite=" + ridesite + ", ridesite_code=" + ridesite_code + ", zjm=" + zjm + ", area=" + area
				+ ", city=" + city + ", selldate_begin=" + selldate_begin + ", selldate_end=" + selldate_end
				+ ", address=" + address + ", phone=" + phone + "]";
	}
	

}
