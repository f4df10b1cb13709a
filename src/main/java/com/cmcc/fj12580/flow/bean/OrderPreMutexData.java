/*
 * One mutual-exclusion rule entry for a product order. The public fields are set directly. The
 * inure and expire setters pass their input through DateUtil.formatCompactDate, so the getters
 * return the reformatted text, not the raw value.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.flow.util.DateUtil;

/**
 * 互斥产品实体
 */
public class OrderPreMutexData {

	/**
	 * These values match change_type's codes: 0 for expiry and 1 for taking effect.
	 */
	public static String CHANGE_EXPIRE = "0";
	public static String CHANGE_INURE = "1";

	public String change_flag; // 规则状态：1-不变、2-开通、3-失效
	public String service_id; // 服务ID：当change_flag为1或3时有效
															// service_id为6个9时，表明这个4G产品不是实体的一个服务产品，只是一个标识 1，
															// 页面不显示；2,
															// 限制开通加包
	public String service_name; // 服务名称
	public String change_type;//1生效，0失效
	private int success;
	private String inure_time;
	private String expire_time;

	public String getInure_time() {
		return inure_time;
	}

	public void setInure_time(String inure_time) {
		
		this.inure_time = DateUtil.formatCompactDate(inure_time);
	}

	public String getExpire_time() {
		
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		
		this.expire_time = DateUtil.formatCompactDate(expire_time);
	}

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}
}
