package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * <p>
 * 查询号卡信息
 *
 */
public class QuerySimInfoReqBean extends RequestBean {
	   
	private String  req_type;
	 
	private String phone;
	
	/**
	 * Sent under ConstantRequest.PASSWORD. It is masked in the toString output.
	 */
	private String psd;

	private String package_name;
	
	private String  public_key;
	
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
	 * @return the psd
	 */
	public String getPsd() {
		return psd;
	}


	/**
	 * @param psd the psd to set
	 */
	public void setPsd(String psd) {
		this.psd = psd;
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
			jsonObject.put(ConstantRequest.PASSWORD, psd);//密码 
			
			//目前接口指的是手机号
			jsonObject.put(ConstantRequest.MSISDN, phone);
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
		return "QuerySimInfoReqBean [req_type=" + req_type + ", psd=" + (psd == null ? null : "***")
				+ ", phone=" + phone + ", package_name=" + package_name
				+ ", public_key=" + public_key + ", platform_type="
				+ platform_type + "]";
	}

	   
}
