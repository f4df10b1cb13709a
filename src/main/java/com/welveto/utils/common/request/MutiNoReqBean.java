/*
 * Carries the fields of one request with a main and a sub msisdn, and turns them into JSON.
 * generateObject puts REQ_TYPE, MSISDN, SUB_MSISDN, PACKAGE_NAME, PUBLIC_KEY and PLATFORM_TYPE
 * under their ConstantRequest keys, and generateReq nests that object under the REQ key. Fields
 * are read at generateReq time.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class MutiNoReqBean extends RequestBean {
	private String req_type ;
	private String msisdn;
	private String sub_msisdn;
	private String package_name ;
	private String public_key;
	private String platform_type;
	
	public String getReqType() {
		return req_type;
	}


	public void setReqType(String req_type) {
		this.req_type = req_type;
	}


	public String getMsisdn() {
		return msisdn;
	}


	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}


	/**
	 * Exposes sub_msisdn under the name MsisdnSub; the JSON key is SUB_MSISDN.
	 */
	public String getMsisdnSub() {
		return sub_msisdn;
	}


	public void setMsisdnSub(String sub_msisdn) {
		this.sub_msisdn = sub_msisdn;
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
		// Null fields are left out, as JSONObject.put with a null value removes the key.
		JSONObject userObj = new JSONObject();
		// Any exception from put is swallowed, so the returned object holds only the keys put
		// before it.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
			userObj.put(ConstantRequest.MSISDN, msisdn);
			userObj.put(ConstantRequest.SUB_MSISDN, sub_msisdn);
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
			// Each call builds a new inner object, so no JSON is shared between requests.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}

	@Override
	public String toString() {
		// Every field is printed as it is, public_key included.
		return "AuthPsdReqBean [req_type=" + req_type + ", msisdn=" + msisdn
				+ ", sub_msisdn=" + sub_msisdn + ", package_name="
				+ package_name + ", public_key=" + public_key
				+ ", platform_type=" + platform_type + "]";
	}
	
}
