package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * <p>
 * 匹配号卡套餐
 */
public class MutiNoSelectReqBean extends RequestBean{
	
	/**
	 * Wire value sent under ConstantRequest.REQ_TYPE. The server uses it to tell this request
	 * apart from the others that share the same field set.
	 */
	private String req_type;
	
	private String msisdn;
	
	private String package_name;
	
	private String public_key;
	
	private String platform_type;

	/**
	 * @return the req_type
	 */
	public String getReqType() {
		return req_type;
	}

	/**
	 * @param req_type the req_type to set
	 */
	public void setReqType(String req_type) {
		this.req_type = req_type;
	}


	/**
	 * @return the msisdn
	 */
	public String getMsisdn() {
		return msisdn;
	}

	/**
	 * @param msisdn the msisdn to set
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	/**
	 * @return the package_name
	 */
	public String getPackageName() {
		return package_name;
	}

	/**
	 * @param package_name the package_name to set
	 */
	public void setPackageName(String package_name) {
		this.package_name = package_name;
	}

	/**
	 * @return the public_key
	 */
	public String getPublicKey() {
		return public_key;
	}

	/**
	 * @param public_key the public_key to set
	 */
	public void setPublicKey(String public_key) {
		this.public_key = public_key;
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
			jsonObject.put(ConstantRequest.REQ_TYPE, req_type);
			jsonObject.put(ConstantRequest.MSISDN, msisdn);
			jsonObject.put(ConstantRequest.PACKAGE_NAME, package_name);
			jsonObject.put(ConstantRequest.PUBLIC_KEY, public_key);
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
		return "MutiNoSelectReqBean [req_type=" + req_type + ", msisdn="
				+ msisdn + ", package_name=" + package_name + ", public_key="
				+ public_key + ", platform_type=" + platform_type + "]";
	}
	
	

}
