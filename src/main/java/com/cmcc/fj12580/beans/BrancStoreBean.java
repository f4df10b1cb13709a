package com.cmcc.fj12580.beans;

/**
 * A branch store of a shop; distance is in km, 0 when unknown.
 */
public class BrancStoreBean {

	private String brancName;
	private String position;
	/**
	 * A primitive double, so an unset distance reads as 0.0, the same value as unknown. A store at
	 * 0 km cannot be told apart from an unknown distance.
	 */
	private double distance;
	private String contactPhone;

	public String getBrancName() {
		return brancName;
	}

	public void setBrancName(String brancName) {
		this.brancName = brancName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

}
