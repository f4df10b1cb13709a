package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * <p>
 * 查询VIP用户信息请求
 */
public class QueryVipUserInfoReqBean extends RequestBean{

	private String req_type;

	private String obj_id;

	private String obj_type;

	private String is_check;

	private String password;

	private String home_city;

	private String package_name;

	private String public_key;

	private String platform_type;

	public void setReqType(String req_type) {
		this.req_type = req_type;
	}

	public void setObj_id(String obj_id) {
		this.obj_id = obj_id;
	}

	public void setObj_type(String obj_type) {
		this.obj_type = obj_type;
	}

	public void setIs_check(String is_check) {
		this.is_check = is_check;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setHome_city(String home_city) {
		this.home_city = home_city;
	}

	public void setPackageName(String package_name) {
		this.package_name = package_name;
	}

	public void setPublicKey(String public_key) {
		this.public_key = public_key;
	}

	public void setPlatFormType(String platform_type) {
		this.platform_type = platform_type;
	}

	@Override
	public JSONObject generateObject() {
		JSONObject jsonObject = new JSONObject();
		// A failing put is swallowed. The object then holds only the keys added before it.
		try {
			// org.json removes a key put with null, so unset fields are absent rather than null in
			// the JSON.
			jsonObject.put(ConstantRequest.REQ_TYPE, req_type);
			jsonObject.put(ConstantRequest.OBJ_ID, obj_id);
			jsonObject.put(ConstantRequest.OBJ_TYPE, obj_type);
			jsonObject.put(ConstantRequest.IS_CHECK, is_check);
			jsonObject.put(ConstantRequest.PASSWORD, password);
			jsonObject.put(ConstantRequest.HOME_CITY, home_city);
			jsonObject.put(ConstantRequest.PACKAGE_NAME, package_name);
			jsonObject.put(ConstantRequest.PUBLIC_KEY, public_key);
			jsonObject.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}
		return jsonObject;
	}

	@Override
	public JSONObject generateReq() {
		// Nests the fields one level down as {REQ: {REQ_TYPE: ..., OBJ_ID: ...}}. The inner object
		// is rebuilt from current fields on each call.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}
		return jsonObject;
	}
}
