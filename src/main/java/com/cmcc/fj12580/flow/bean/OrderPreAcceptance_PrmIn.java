package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购互斥产品提交参数
 */
public class OrderPreAcceptance_PrmIn {

	/**
	 * Values for deal_type, sent as strings.
	 */
	public static final String DEAL_TYPE_BASE = "1"; // 类型：基础包
	public static final String DEAL_TYPE_OTHER = "2"; // 类型：叠加包
	
	public String msisdn; // 手机号
	public String home_city; // 地市
	public String deal_type; // 产品类型，1-基础包、2-叠加包（当deal_id为0时，该字段不为空）
	public String deal_id; // 产品ID，为0时表示不选产品，查询全部产品的限制
	public String inure_type; // 生效方式，0-立即生效、1-下月生效（当deal_id为0时，该字段为0）
	/**
	 * Defaults to 1, a check only; set it to 2 to actually order.
	 */
	public String opr_type = "1"; // 操作，1-检查、2-订购
}
