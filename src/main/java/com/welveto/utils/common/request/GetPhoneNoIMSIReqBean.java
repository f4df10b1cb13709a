/*
 * Carries the fields of one request and turns them into JSON: generateObject puts REQ_TYPE,
 * PACKAGE_NAME, PUBLIC_KEY, IMSI, MSISDN and PLATFORM_TYPE, and generateReq nests that object
 * under the REQ key. Values are read when generateReq is called, so fields set afterwards reach
 * only later requests.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class GetPhoneNoIMSIReqBean extends RequestBean {
	private String reqType;
	private String packageName;
	private String publicKey;
	private String imsi;
	private String msisdn;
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

	public String getIMSI() {
		return imsi;
	}

	public void setIMSI(String imsi) {
		this.imsi = imsi;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	@Override
	public JSONObject generateObject() {
		// A null field, for example an unset msisdn, is left out, because JSONObject.put with a
		// null value removes the key.
		JSONObject userObj = new JSONObject();
		// Exceptions from put are swallowed, so a failure returns only the keys put before it.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, reqType);
			userObj.put(ConstantRequest.PACKAGE_NAME, packageName);
			userObj.put(ConstantRequest.PUBLIC_KEY, publicKey);
			userObj.put(ConstantRequest.IMSI, imsi);
			userObj.put(ConstantRequest.MSISDN, msisdn);
			userObj.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}

		return userObj;
	}
	
	@Override
	public JSONObject generateReq() {
		JSONObject reqObj = new JSONObject();
		try {
			// The inner object is rebuilt on each call, so two generateReq calls never share an
			// object.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}

	@Override
	public String toString() {
		// All fields, including publicKey, imsi and msisdn, are printed unmasked.
		return "GetPhoneNoIMSIReqBean [req_type=" + reqType + ", package_name="
				+ packageName + ", publicKey=" + publicKey + ", imsi=" + imsi
				+ ", msisdn=" + msisdn + ", platform_type=" + platform_type
				+ "]";
	}

}
