package com.dallanex.huafubao.model;

import android.text.TextUtils;

import com.dallanex.huafubao.util.ResUtils;

/**
 * 封装支付结果及订单详情
 * 
 */
public final class BillingInfo {

	/** 支付结果,响应码 */
	public String retCode = "";
	/** 支付结果,响应码描述 */
	public String retMsg = "";
	/** 商户名称 */
	public String merName = "";

	/** 商品名称 */
	public String goodsName = "";
	/** 用户支付金额 */
	public String amount = "";
	/** 用户手机号，回显用 */
	public String cusPhone = "";
	/** 用户支付的业务类型，2为一次性支付，其他为包月支付 */
	public int servType;
	/** 包月支付包月月数 */
	public int servMonth = 0;
	/** 本次支付下发的第一条短信的接收号码 */
	public String mo1Called = "";
	/** 本次支付下发的第一条短信的信息 */
	public String mo1Msg = "";
	/** 本次支付下发的第二条短信的接收号码 */
	public String mo2Called = "";
	/** 本次支付下发的第二条短信的信息 */
	public String mo2Msg = "";
	/** 版本号 */
	public String version = "";
	/** 该响应包的签名, 签名信息 */
	public String sign = "";
	/** 支付渠道 */
	public String payChnl = "";
	/** 直接支付方式标识 */
	public String isDirectPay = "0";
	/** 用户的标识。 */
	public String cID = "";
	/** 支付平台订单号 */
	public String platOrderId = "";
	/** 商户订单号 */
	public String orderId = "";
	/** 该订单的提交时间 */
	public String orderDate = "";

	/** 订单是否下发成功 */
	public boolean isOrderSucc = false;

	public final String formatAmount() {
		String strType = "";
		servType=2;
		try {
			strType = servType == 2 ? "元" : (servMonth == 1 ? "元/月" : ("元/" + servMonth + "月"));
		} catch (Exception e) {
		}
		// 金额格式化
		return ResUtils.formatPrice(this.amount) + strType;
	}


	public final String getDisplayMessage() {
		String info=TextUtils.isEmpty(retMsg)?
				"此手机号码暂时无法完成支付，请稍后再试或使用其他支付方式购买，感谢您的支持！\n客服电话：4001234567":"下单失败".equals(retMsg)?"此手机号码暂时无法完成支付，请稍后再试或使用其他支付方式购买，感谢您的支持！\n客服电话：4001234567":retMsg;
		return info;
	}

	@Override
	public final String toString() {
		return "Billing [retCode=" + retCode + ", retMsg=" + retMsg + ", merName=" + merName + ", goodsName="
				+ goodsName + ", amount=" + amount + ", cusPhone=" + cusPhone + ", servType=" + servType
				+ ", servMonth=" + servMonth + ", mo1Called=" + mo1Called + ", mo1Msg=" + mo1Msg + ", mo2Called="
				+ mo2Called + ", mo2Msg=" + mo2Msg + ", version=" + version + ", sign=" + sign + ", payChnl=" + payChnl
				+ ", isDirectPay=" + isDirectPay + ", cID=" + cID + ", platOrderId=" + platOrderId + ", orderId="
				+ orderId + ", orderDate=" + orderDate + ", isOrderSucc=" + isOrderSucc + "]";
	}

}
