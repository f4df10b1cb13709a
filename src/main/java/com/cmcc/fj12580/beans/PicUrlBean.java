package com.cmcc.fj12580.beans;

import java.io.Serializable;

/**
 * One picture of a product.
 */
public class PicUrlBean implements Serializable {

	/**
	 * Fixed so that serialized instances still read back while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String picUrl;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
