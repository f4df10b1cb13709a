package com.dallanex.huafubao.net;

/**
 * 话费支付平台的接口
 */
public final class ApiAction {

	/** 支付平台地址 */
	public static final String SERVER_URL = System.getProperty("fj.huafubao.url",
			"http://hfb.payment.example:8080/hfbpay/sdk");

	/** 下单 */
	public static final String DO_WxR5Order = "DO_WxR5Order";
	/** 按平台订单号查询订单（取计费短信） */
	public static final String DO_WxR5Query = "DO_WxR5Query";
	/** 查询支付结果 */
	public static final String DO_WxQueryOrder = "DO_WxQueryOrder";
}
