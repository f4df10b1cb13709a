package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

public class QueryOrderBusinessReqBean extends RequestBean{
	
	/**
	 * Fields here use camelCase names, unlike the snake_case names in sibling beans. Only the
	 * ConstantRequest keys matter on the wire, so renaming a field changes nothing sent.
	 */
	private String reqType;
	
	private String phone;
	
	private String packageName;
	
	private String publicKey;
	
	private String platform_type;

	/**
	 * @return the reqType
	 */
	public String getReqType() {
		return reqType;
	}

	/**
	 * @param reqType the reqType to set
	 */
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}

	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * @return the publicKey
	 */
	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * @param publicKey the publicKey to set
	 */
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
	

	/**
	 * @return the platform_type
	 */
	public String getPlatFormType() {
		return platform_type;
	}

	/**
	 * @param platform_type the platform_type to set
	 */
	public void setPlatFormType(String platform_type) {
		this.platform_type = platform_type;
	}

	@Override
	public JSONObject generateObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(ConstantRequest.REQ_TYPE, reqType);
			jsonObject.put(ConstantRequest.PHONE_NO, phone);
			jsonObject.put(ConstantRequest.PACKAGE_NAME, packageName);
			jsonObject.put(ConstantRequest.PUBLIC_KEY, publicKey);
			jsonObject.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}
		return jsonObject;
	}
	@Override
	public JSONObject generateReq() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}
		
		return jsonObject;
	}

	@Override
	public String toString() {
		return "QueryOrderBusinessReqBean [reqType=" + reqType + ", phone="
				+ phone + ", packageName=" + packageName + ", publicKey="
				+ publicKey + ", platform_type=" + platform_type + "]";
	}

	
	
}
