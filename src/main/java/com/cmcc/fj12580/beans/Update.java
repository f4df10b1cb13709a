package com.cmcc.fj12580.beans;

/**
 * The newest client version the server offers.
 */
public class Update {

	/**
	 * A numeric version that can be compared as an int. versionName is only the display form.
	 */
	private int versionCode;
	private String versionName;
	private String url;
	/**
	 * Text about the version, shown as it is sent.
	 */
	private String content;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
