package com.dallanex.huafubao.model;

import android.content.Context;

/**
 * 商户传入的订单信息
 */
public final class OrderInfo2 {

	/** 商户号 */
	public String merId = "";
	/** 商品号 */
	public String goodsId = "";
	/** 商品名称 */
	public String goodsName = "";
	/** 商户订单号 */
	public String orderId = "";
	/** 商户日期 */
	public String merDate = "";
	/** 金额（分） */
	public String amount = "";
	/** 商户私有信息 */
	public String merPriv = "";
	/** 扩展信息 */
	public String expand = "";
	/** 商品描述 */
	public String goodsInf = "";
	/** 充值的QQ号 */
	public String qq = "";

	private Context context;

	/**
	 * Every field starts as "", so reading a field that was never set does not give null.
	 */
	public OrderInfo2(Context context) {
		this.context = context;
	}
}
