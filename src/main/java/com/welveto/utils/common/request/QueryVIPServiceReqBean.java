package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * <p>
 * VIP开通状态查询
 */

public class QueryVIPServiceReqBean extends RequestBean{
	
	private String req_type;
	
	private String msisdn;
	
	/**
	 * Sent under ConstantRequest.SERVICE_ID alongside msisdn. It is the one field that sets this
	 * request apart from the plain msisdn queries.
	 */
	private String service_id;
	
	private String package_name;
	
	private String public_key;
	
	private String platform_type;

	
	
	/**
	 * @return the service_id
	 */
	public String getServiceId() {
		return service_id;
	}

	/**
	 * @param service_id the service_id to set
	 */
	public void setServiceId(String service_id) {
		this.service_id = service_id;
	}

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
			jsonObject.put(ConstantRequest.SERVICE_ID, service_id);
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
		return "QueryVIPServiceReqBean [req_type=" + req_type + ", msisdn="
				+ msisdn + ", service_id=" + service_id + ", package_name="
				+ package_name + ", public_key=" + public_key
				+ ", platform_type=" + platform_type + "]";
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

	

}
