/*
 * Carries the fields of one request with a main and a sub msisdn plus opr_type and inure_type, and
 * turns them into JSON. generateObject puts each field under its ConstantRequest key, and
 * generateReq nests that object under the REQ key. All fields are read when generateReq is called,
 * so the setters must run first.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class MutiNoCustomReqBean extends RequestBean {
	private String req_type ;
	private String msisdn;
	private String sub_msisdn;
	private String package_name ;
	private String public_key;
	private String platform_type;
	private String opr_type;
	private String inure_type;
	
	/**
	 * Mixed naming: these accessors use the field names, the others use camel case, and sub_msisdn
	 * is reached through getMsisdnSub and setMsisdnSub.
	 */
	public String getOpr_type() {
		return opr_type;
	}


	public void setOpr_type(String opr_type) {
		this.opr_type = opr_type;
	}


	public String getInure_type() {
		return inure_type;
	}


	public void setInure_type(String inure_type) {
		this.inure_type = inure_type;
	}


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
		// A field left null, for example an unset inure_type, is omitted, since JSONObject.put
		// with a null value removes the key.
		JSONObject userObj = new JSONObject();
		// Exceptions from put are swallowed, so a failure returns the keys put before it and
		// nothing more.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
			userObj.put(ConstantRequest.MSISDN, msisdn);
			// sub_msisdn goes under its own SUB_MSISDN key, separate from the main MSISDN.
			userObj.put(ConstantRequest.SUB_MSISDN, sub_msisdn);
			userObj.put(ConstantRequest.OPR_TYPE, opr_type);
			userObj.put(ConstantRequest.INURE_TYPE, inure_type);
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
			// The inner object is rebuilt each call, so changes made between calls show up in the
			// next request.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}

	@Override
	public String toString() {
		// All eight fields, public_key included, are printed unmasked.
		return "MutiNoCustomReqBean [req_type=" + req_type + ", msisdn="
				+ msisdn + ", sub_msisdn=" + sub_msisdn + ", package_name="
				+ package_name + ", public_key=" + public_key
				+ ", platform_type=" + platform_type + ", opr_type=" + opr_type
				+ ", inure_type=" + inure_type + "]";
	}

	
}
