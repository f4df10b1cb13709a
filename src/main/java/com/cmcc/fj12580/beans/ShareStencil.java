/*
 * Holds a share template's content and URL, plus a success code that starts at 1 rather than 0.
 */
package com.cmcc.fj12580.beans;

public class ShareStencil {

	private String templateContent;
	private String templateUrl;
	private int success = 1;
	
	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public String getTemplateContent() {
		return templateContent;
	}

	public void setTemplateContent(String templateContent) {
		this.templateContent = templateContent;
	}

	/**
	 * Returns "" for a null URL, so callers need no null check here. templateContent gets no such
	 * treatment and may still be null.
	 */
	public String getTemplateUrl() {
		return templateUrl != null ? templateUrl : "";
	}

	public void setTemplateUrl(String templateUrl) {
		this.templateUrl = templateUrl;
	}

}
