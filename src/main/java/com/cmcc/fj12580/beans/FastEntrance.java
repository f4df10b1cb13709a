package com.cmcc.fj12580.beans;

import java.io.Serializable;

/**
 * A quick entry of the home tab; cla names the screen class it opens.
 */
public class FastEntrance implements Serializable {

	/**
	 * Keep this unchanged while the fields stay compatible, or saved entries fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String mappId;
	private String searchType;
	private String title;
	/**
	 * An int, so an unset type reads as 0. cla is only a name string, not a Class.
	 */
	private int type;
	private String cla;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMappId() {
		return mappId;
	}

	public void setMappId(String mappId) {
		this.mappId = mappId;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCla() {
		return cla;
	}

	public void setCla(String cla) {
		this.cla = cla;
	}

}
