/*
 * Carries the four fields of one request and turns them into JSON. generateObject puts REQ_TYPE,
 * PACKAGE_NAME, PUBLIC_KEY and PLATFORM_TYPE, and generateReq nests that object under the REQ key.
 * Values are taken when generateReq is called.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class AuthReqBean extends RequestBean {
	private String req_type ;
	private String package_name ;
	private String public_key;
	private String platform_type;
	
	public String getReqType() {
		return req_type;
	}


	public void setReqType(String req_type) {
		this.req_type = req_type;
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
		// A null field is omitted, as JSONObject.put with a null value removes the key.
		JSONObject userObj = new JSONObject();
		// Exceptions from put are swallowed, so the caller gets whatever keys were added before
		// the failure.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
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
			// Builds the inner object anew on each call, so no state is shared between requests.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}


	@Override
	public String toString() {
		// Every field is printed as it is, public_key included.
		return "AuthPsdReqBean [req_type=" + req_type + ", package_name="
				+ package_name + ", public_key=" + public_key
				+ ", platform_type=" + platform_type + "]";
	}

}
