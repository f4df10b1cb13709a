package com.cmcc.fj12580.beans;

/**
 * One article found by the journal search.
 */
public class HuiJoumalSearch {

	/**
	 * All fields are strings and stay null until set. contentImage is a string, not a resource id.
	 */
	private String id;
	private String columnName;
	private String contentName;
	private String contentAbstrace;
	private String contentImage;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public String getContentAbstrace() {
		return contentAbstrace;
	}

	public void setContentAbstrace(String contentAbstrace) {
		this.contentAbstrace = contentAbstrace;
	}

	public String getContentImage() {
		return contentImage;
	}

	public void setContentImage(String contentImage) {
		this.contentImage = contentImage;
	}

}
