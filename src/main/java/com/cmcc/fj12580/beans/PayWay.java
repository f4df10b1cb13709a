package com.cmcc.fj12580.beans;

import java.io.Serializable;

/**
 * A way to pay: id 2 is the phone bill, 4 points.
 */
public class PayWay implements Serializable {

	/**
	 * Fixed so that serialized instances still read back while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A string, so ids compare as text, such as "2" and "4", and can be matched against
	 * ShopBean.payWay.
	 */
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
