package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 目的省份
 */
public class Province implements Serializable {

	/**
	 * Changing this value makes previously serialized Province instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String province;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

}
