/*
 * Carries the fields of one request, including a list of product items, and turns them into JSON.
 * generateObject puts the scalar fields under their ConstantRequest keys, then the items, each
 * serialized by its own generateUserObject, as an array under USER_PRODUCT_LIST; generateReq nests
 * the result under the REQ key. The list must be set before generateReq.
 */
package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomProductReqBean extends RequestBean {
	private String req_type ;
	private String phone ;
	private String package_name ;
	private String public_key;
	private String platform_type;
	private String send_sms;
	private String obj_type;
	/**
	 * Public as well as reachable through its setter; whatever array is here when generateObject
	 * runs is what gets sent.
	 */
	public UserProductItem[] user_product_list;
	
	public String getSend_sms() {
		return send_sms;
	}

	public void setSend_sms(String send_sms) {
		this.send_sms = send_sms;
	}

	public String getObj_type() {
		return obj_type;
	}

	public void setObj_type(String obj_type) {
		this.obj_type = obj_type;
	}

	public UserProductItem[] getUser_product_list() {
		return user_product_list;
	}

	public void setUser_product_list(UserProductItem[] user_product_list) {
		this.user_product_list = user_product_list;
	}

	public String getReqType() {
		return req_type;
	}


	public void setReqType(String req_type) {
		this.req_type = req_type;
	}


	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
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
		// Null scalar fields are omitted, since JSONObject.put with a null value removes the key.
		JSONObject userObj = new JSONObject();
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
			// phone is sent under OBJ_ID, not under a phone key.
			userObj.put(ConstantRequest.OBJ_ID, phone);
			userObj.put(ConstantRequest.PACKAGE_NAME, package_name);
			userObj.put(ConstantRequest.PUBLIC_KEY, public_key);
			userObj.put(ConstantRequest.PLATFORM_TYPE, platform_type);
			userObj.put(ConstantRequest.SEND_SMS, send_sms);
			userObj.put(ConstantRequest.OBJ_TYPE, obj_type);
			// An empty array still produces USER_PRODUCT_LIST with an empty array value.
			JSONArray pis = new JSONArray();
			// If user_product_list is null, the loop throws NullPointerException, the catch
			// swallows it, and the object comes back with the seven scalar keys and no list key; a
			// null element does the same partway through.
			for(UserProductItem upi : user_product_list)
				pis.put(upi.generateUserObject());
			userObj.put(ConstantRequest.USER_PRODUCT_LIST, pis);
		} catch (Exception e) {
		}

		return userObj;
	}
	
	@Override
	public JSONObject generateReq() {
		JSONObject reqObj = new JSONObject();
		try {
			// Each call rebuilds the inner object and array, so edits to the items show up on the
			// next call.
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}
	

	@Override
	public String toString() {
		// The product list is not included in this text.
		return "CustomProductReqBean [req_type=" + req_type + ", phone="
				+ phone + ", package_name=" + package_name + ", send_sms="
				+ send_sms + ", obj_type=" + obj_type + ", public_key="
				+ public_key + ", platform_type=" + platform_type + "]";
	}
	
	

}
