/*
 * Carries the four fields of one request and turns them into JSON. generateObject puts REQ_TYPE,
 * PACKAGE_NAME, PUBLIC_KEY and PLATFORM_TYPE under their ConstantRequest keys, and generateReq
 * nests that object under the REQ key, reading the fields at call time.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class GetPhoneNoReqBean extends RequestBean {
	private String reqType;
	private String packageName;
	private String publicKey;
	private String platform_type;
	
	public String getReqType() {
		return reqType;
	}

	public void setReqType(String reqType) {
		this.reqType = reqType;
	}


	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
	
	public String getPlatFormType() {
		return platform_type;
	}


	public void setPlatFormType(String platform_type) {
		this.platform_type = platform_type;
	}

	@Override
	public JSONObject generateObject() {
		// Unset fields are left out, as JSONObject.put with a null value removes the key.
		JSONObject userObj = new JSONObject();
		// Any exception from put is swallowed, and the caller gets the keys added before it.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, reqType);
			userObj.put(ConstantRequest.PACKAGE_NAME, packageName);
			userObj.put(ConstantRequest.PUBLIC_KEY, publicKey);
			userObj.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}

		return userObj;
	}
	
	@Override
	public JSONObject generateReq() {
		JSONObject reqObj = new JSONObject();
		try {
			// A new inner object is built each call, so fields changed between calls appear in the
			// next request.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}

	@Override
	public String toString() {
		// Fields are printed as they are, publicKey included.
		return "GetPhoneNoReqBean [req_type=" + reqType + ", package_name="
				+ packageName + ", publicKey=" + publicKey + ", platform_type="
				+ platform_type + "]";
	}

}
