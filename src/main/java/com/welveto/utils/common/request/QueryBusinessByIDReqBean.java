package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * <p> 
 * 根据副卡号码+主卡套餐ID 查询套餐请求 
 */
public class QueryBusinessByIDReqBean extends RequestBean{
	
	private String req_type;
	
	/**
	 * The product ID is sent together with phone. Per the class comment, phone is the secondary
	 * number and product_id identifies the primary card's package.
	 */
	private String product_id;
	
	private String phone;
	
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
	 * @return the product_id
	 */
	public String getProductId() {
		return product_id;
	}

	/**
	 * @param product_id the product_id to set
	 */
	public void setProductId(String product_id) {
		this.product_id = product_id;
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
			jsonObject.put(ConstantRequest.PRODUCT_ID, product_id);
			jsonObject.put(ConstantRequest.PHONE_NO, phone);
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
		return "QueryBusinessByIDReqBean [req_type=" + req_type
				+ ", product_id=" + product_id + ", phone=" + phone
				+ ", package_name=" + package_name + ", public_key="
				+ public_key + ", platform_type=" + platform_type + "]";
	}
	
	

}
