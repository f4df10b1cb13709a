package com.cmcc.fj12580.beans;

/**
 * One home banner; config_type tells what typeId points at.
 */
public class BannerInfo {

	/**
	 * An int, so an unset type reads as 0.
	 */
	private int config_type;
	private String image;
	/**
	 * typeId is a string whatever config_type is. Parse it as that type needs.
	 */
	private String typeId;
	private String title;

	public int getConfig_type() {
		return config_type;
	}

	public void setConfig_type(int config_type) {
		this.config_type = config_type;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
