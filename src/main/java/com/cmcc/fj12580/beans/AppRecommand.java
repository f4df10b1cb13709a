package com.cmcc.fj12580.beans;

/**
 * A recommended app of the settings list.
 */
public class AppRecommand {

	private String appName;
	private String appIntro;
	/**
	 * icon holds a string, not a resource id.
	 */
	private String icon;
	/**
	 * All fields are strings and stay null until set.
	 */
	private String packageName;
	private String downloadUrl;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppIntro() {
		return appIntro;
	}

	public void setAppIntro(String appIntro) {
		this.appIntro = appIntro;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
