/*
 * Sends the order steps of the bus-ticket flow: bookTicket places a booking, queryOrderQueue
 * checks a queued order, and payOrder pays one, each through a new HttpRequestBuilder and
 * RequestExecutor as in BusRequests. The later two calls take an orderno instead of booking
 * details. The encrypt string is passed on as given and is never computed here. Every method reads
 * the base URL from the fj.bus.url system property, with a built-in default, and returns nothing,
 * so results arrive only through the callback.
 */
package com.cmcc.fj12580.busticket.request;

import android.content.Context;

import com.cmcc.fj12580.busticket.bean.OrderState_AutoCode;

import com.cmcc.fj12580.busticket.util.HttpRequestBuilder;
import com.cmcc.fj12580.busticket.util.RequestExecutor;
import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * 前端请求类
 *
 */
public class OrderRequests {

    /**
     * 预订票
     * @param mobile 用户手机号
     * @param pay_type 支付方式编码
     * @param area 响应系统订阅的地区
     * @param ridesite_code 始发站编码
     * @param reachsite_code 终点汽车站编码
     * @param ridedate 乘车日期
     * @param runsId 班次号
     * @param type 票种
     * @param number 订单票数
     * @param freeNum 百合卡票数
     * @param privilege 是否享受优惠
     * @param sub_channel 分渠道
     * @param encrypt 加密串
     * @param callback 回调接口
     */
    public static void bookTicket(Context context, String mobile, String pay_type, String area, String ridesite_code,
                                  String reachsite_code, String ridedate, String runsId, String type, String number,
                                  String freeNum, String privilege, String sub_channel, String encrypt,
                                  ResultCallback callback) {
    	// All thirteen business values are added as strings under their own names, and counts such
    	// as number and freeNum are not validated here.
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "book");
		requestBuilder.addParam("subAction", "apply");
		requestBuilder.addParam("mobile", mobile);
		requestBuilder.addParam("pay_type", pay_type);
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("reachsite_code", reachsite_code);
		requestBuilder.addParam("ridedate", ridedate);
		requestBuilder.addParam("runsId", runsId);
		requestBuilder.addParam("type", type);
		requestBuilder.addParam("number", number);
		requestBuilder.addParam("freeNum", freeNum);
		requestBuilder.addParam("privilege", privilege);
		requestBuilder.addParam("sub_channel", sub_channel);
		requestBuilder.addParam("encrypt", encrypt);
		// Parse type 2 with no registered bean classes, so the booking reply is shaped by the
		// builder's defaults; PushOrderRequests.bookTicketPush sends the same parameters with a
		// dedicated parser instead.
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 查询排队订单状态
     * @param orderno 订单编号
     * @param encrypt 加密串
     * @param callback 回调接口
     */
    public static void queryOrderQueue(Context context, String orderno, String encrypt, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "queue");
		requestBuilder.addParam("subAction", "query");
		requestBuilder.addParam("orderno", orderno);
		requestBuilder.addParam("encrypt", encrypt);
		// Same queue action as queryOrderQueuePush, but with subAction query and no push callback.
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 支付订单
     * @param orderno 订单编号
     * @param money 订单付款金额
     * @param code 优惠券
     * @param encrypt 加密串
     * @param callback 回调接口
     */
    public static void payOrder(Context context, String orderno, String money, String code, String encrypt, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "pay");
		requestBuilder.addParam("subAction", "apply");
		requestBuilder.addParam("orderno", orderno);
		requestBuilder.addParam("money", money);
		requestBuilder.addParam("code", code);
		requestBuilder.addParam("encrypt", encrypt);
		requestBuilder.setParseType(2);
		// Only the payment reply is mapped: OrderState_AutoCode under the response key, with no
		// item class.
		requestBuilder.putBeanClass("response", OrderState_AutoCode.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }
}
