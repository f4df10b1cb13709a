package com.cmcc.fj12580.beans;

/**
 * One journal of the journal list.
 */
public class HuiListBean {

	/**
	 * The id is a string. JournalAdapter shows only the title.
	 */
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
