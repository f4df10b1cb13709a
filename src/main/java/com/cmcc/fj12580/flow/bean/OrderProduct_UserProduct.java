package com.cmcc.fj12580.flow.bean;

/**
 * @description: 订购产品
 */
public class OrderProduct_UserProduct {

	public long product_id; // 用户选择的产品ID
	public int opr_code = 1; // 默认订购状态 1：订购、2：取消
	/**
	 * Here 0 is next month and 1 is now, the opposite of inure_type in OrderPreAcceptance_PrmIn.
	 */
	public int inure_type; // 产品生效方式 0：下月生效、1：立即生效
}
