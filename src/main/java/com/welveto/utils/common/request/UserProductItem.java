package com.welveto.utils.common.request;

import com.welveto.utils.common.network.ConstantRequest;

import org.json.JSONObject;

/**
 * 订购产品列表中的一项
 */
public class UserProductItem {
	private String product_id;
	private String opr_code;
	private String inure_type;

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setOpr_code(String opr_code) {
		this.opr_code = opr_code;
	}

	public void setInure_type(String inure_type) {
		this.inure_type = inure_type;
	}

	/**
	 * Not wrapped in REQ, so it goes as an element of a larger request.
	 */
	public JSONObject generateUserObject() {
		JSONObject userObj = new JSONObject();
		// A key whose value is null is left out, because put with null removes it. An exception
		// stops the puts, and the keys added so far are returned.
		try {
			userObj.put(ConstantRequest.PRODUCT_ID, product_id);
			userObj.put(ConstantRequest.OPR_CODE, opr_code);
			userObj.put(ConstantRequest.INURE_TYPE, inure_type);
		} catch (Exception e) {
		}

		return userObj;
	}
}
