package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * 无线城市密码认证请求: 号码以 ACCOUNT 发送, 另带 LOGIN_TYPE
 */
public class WirelessAuthPsdReqBean extends RequestBean {
	private String req_type ;
	private String psd ;
	private String account;
	private String login_type;
	private String package_name ;
	private String public_key;
	private String platform_type;

	public void setReqType(String req_type) {
		this.req_type = req_type;
	}

	public void setPsd(String psd) {
		this.psd = psd;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setLoginType(String login_type) {
		this.login_type = login_type;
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
		JSONObject userObj = new JSONObject();
		// A failing put is swallowed, and the keys added before it remain.
		try {
			userObj.put(ConstantRequest.REQ_TYPE, req_type);
			userObj.put(ConstantRequest.PSD, psd);
			// The number goes under ACCOUNT. A null value, as with every put here, leaves the key
			// out.
			userObj.put(ConstantRequest.ACCOUNT, account);
			userObj.put(ConstantRequest.LOGIN_TYPE, login_type);
			userObj.put(ConstantRequest.PACKAGE_NAME, package_name);
			userObj.put(ConstantRequest.PUBLIC_KEY, public_key);
			userObj.put(ConstantRequest.PLATFORM_TYPE, platform_type);
		} catch (Exception e) {
		}

		return userObj;
	}

	@Override
	public JSONObject generateReq() {
		// The result is {REQ: {...}}, with generateObject rebuilt on each call from the current
		// fields.
		JSONObject reqObj = new JSONObject();
		try {
			reqObj .put(ConstantRequest.REQ, generateObject());
		} catch (Exception e) {
		}

		return reqObj;
	}
}
