package com.cmcc.fj12580.busticket.statistics;

/**
 * Plain holder of a name, an id and a value, all kept as strings and never checked or converted
 * here.
 */
public class PriceBean {
	private String name;
	private String id;
	private String value;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public String toString() {
		return "PriceBean [name=" + name + ", id=" + id + ", value=" + value
				+ "]";
	}
}
