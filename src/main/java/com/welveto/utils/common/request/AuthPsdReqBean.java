/*
 * Carries the fields of one request and turns them into JSON: generateObject puts each field under
 * its ConstantRequest key, with phone stored under PHONE_NO, and generateReq wraps that object
 * under the REQ key. The body is read from the fields at the moment generateReq runs, so every
 * setter must be called first.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class AuthPsdReqBean extends RequestBean {
	private String req_type ;
	private String psd ;
	private String phone;
	private String package_name ;
	private String public_key;
	private String platform_type;
	
	public String getReqType() {
		return req_type;
	}


	public void setReqType(String req_type) {
		this.req_type = req_type;
	}

	public String getPsd() {
		return psd;
	}

	public void setPsd(String psd) {
		this.psd = psd;
	}

	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPackageName() {
		return package_name;
	}


	public void setPackageName(String package_name) {
		this.package_name = package_name;
	}


	public String getPublicKey() {
		return public_key;
	}


	public void setPublicKey(String public_key) {
		this.public_key = public_key;
	}
	
	public String getPlatFormType() {
		return platform_type;
	}


	public void setPlatFormType(String platform_type) {
		this.platform_type = platform_type;
	}

	@Override
	public JSONObject generateObject() {
		// Null fields are dropped, since JSONObject.put with a null value removes the key rather
		// than writing null.
		JSONObject userObj = new JSONObject();
		// Any exception from put is swallowed, so a failure yields an object holding only the keys
		// put before it, never an error.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
			userObj.put(ConstantRequest.PSD, psd);
			userObj.put(ConstantRequest.PHONE_NO, phone);
			userObj.put(ConstantRequest.PACKAGE_NAME, package_name);
			userObj.put(ConstantRequest.PUBLIC_KEY, public_key);
			userObj.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}

		return userObj;
	}
	
	@Override
	public JSONObject generateReq() {
		JSONObject reqObj = new JSONObject();
		try {
			// A fresh inner object is built each time, so later setter calls show up in the next
			// generateReq.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}


	/**
	 * psd is masked in this text; public_key appears as it is.
	 */
	@Override
	public String toString() {
		// psd prints as three asterisks when set and as null when not, so its length never shows
		// in logs.
		return "AuthPsdReqBean [req_type=" + req_type + ", psd=" + (psd == null ? null : "***")
				+ ", phone=" + phone + ", package_name=" + package_name
				+ ", public_key=" + public_key + ", platform_type="
				+ platform_type + "]";
	}
	
}
