package com.cmcc.fj12580.busticket.request;

import android.content.Context;

import com.cmcc.fj12580.busticket.bean.OrderInfo;
import com.cmcc.fj12580.busticket.beanresult.OrderListResBean;
import com.cmcc.fj12580.busticket.util.HttpRequestBuilder;
import com.cmcc.fj12580.busticket.util.RequestExecutor;
import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * 订单查询
 *
 */
public class OrderQuery {

    /**
     * 查询用户的订单
     * @param type 查询方式
     * @param mobile 用户手机号
     * @param orderno 订单编号，空为全部
     * @param status 订单状态，空为全部
     * @param begin_date 下单日期起
     * @param end_date 下单日期止
     * @param start 起始序号
     * @param end 结束序号
     * @param callback 回调接口
     */
    public static void query(Context context, String type, String mobile, String orderno, String status,
                             String begin_date, String end_date, String start, String end, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		// The fj.bus.url system property overrides the default server address.
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "order");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("type", type);
		requestBuilder.addParam("mobile", mobile);
		// A null orderno or status is sent as an empty value, which queries all.
		requestBuilder.addParam("orderno", orderno);
		requestBuilder.addParam("status", status);
		requestBuilder.addParam("begin_date", begin_date);
		requestBuilder.addParam("end_date", end_date);
		requestBuilder.addParam("start", start);
		requestBuilder.addParam("end", end);
		requestBuilder.setParseType(2);
		// Order matters: the first bean class is the root element and the second the list element.
		// With two entries the reply goes through parseStreamPair, and swapping them breaks
		// parsing.
		requestBuilder.putBeanClass("response", OrderListResBean.class);
		requestBuilder.putBeanClass("order", OrderInfo.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }
}
