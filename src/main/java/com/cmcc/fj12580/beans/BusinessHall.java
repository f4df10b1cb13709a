package com.cmcc.fj12580.beans;

/**
 * A business hall shown on the nearby map.
 */
public class BusinessHall {

	private String name;
	/**
	 * Primitive doubles default to 0.0, so an unset hall sits at latitude 0, longitude 0.
	 */
	private double latitude;
	private double longitude;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
