/*
 * Carries one banner entry: an int config type, an image string, a config URL and a type id. Every
 * accessor reads or overwrites its field with no checks or conversion.
 */
package com.cmcc.fj12580.beans;

public class BannerBean {

	private int config_type;
	private String image;
	private String configUrl;
	/**
	 * Kept as a String, unlike the int config_type, so the setter stores any text exactly as
	 * given.
	 */
	private String typeId;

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

	public String getConfigUrl() {
		return configUrl;
	}

	public void setConfigUrl(String configUrl) {
		this.configUrl = configUrl;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
