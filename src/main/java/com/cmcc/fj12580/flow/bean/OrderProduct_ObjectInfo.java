package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购产品信息
 */
public class OrderProduct_ObjectInfo {

	/**
	 * Defaults to a user at city 591, so only obj_id needs to be filled in.
	 */
	public int obj_type = 0; // 对象类型 0:用户 1：商机，商机已暂时去掉，默认为用户
	public int home_city = 591; // 地市标识，福州默认591
	public String obj_id; // 对象ID,如为用户是手机号码
}
