/*
 * Builds and sends each bus-ticket query. Every static method creates an HttpRequestBuilder around
 * the caller's Context and ResultCallback, sets the base URL, adds action and subAction plus its
 * own parameters, picks how the reply is parsed, and hands the builder to a fresh RequestExecutor.
 * The URL is read from the fj.bus.url system property on each call, with a built-in default, so
 * changing the property affects only later requests; queryScheduleBackup reads fj.busbackup.url
 * instead. The methods return nothing, so results reach the caller only through the callback.
 * Their parameters form a chain: ride sites need an area, provinces add a ridesite_code, reach
 * sites add a province, and schedules add a reachsite_code and a ride date.
 */
package com.cmcc.fj12580.busticket.request;

import android.content.Context;

import com.cmcc.fj12580.busticket.bean.CityCar;
import com.cmcc.fj12580.busticket.bean.Province;
import com.cmcc.fj12580.busticket.bean.StopStation;
import com.cmcc.fj12580.busticket.beanresult.CityCarResBean;
import com.cmcc.fj12580.busticket.beanresult.ProvinceBean;
import com.cmcc.fj12580.busticket.beanresult.StopStationBean;
import com.cmcc.fj12580.busticket.util.HttpRequestBuilder;
import com.cmcc.fj12580.busticket.util.RequestExecutor;
import com.cmcc.fj12580.busticket.util.ResultCallback;

/**
 * 前端请求类
 *
 */
public class BusRequests {

    /**
     * 查询金额
     * @param mobile 用户手机号
     * @param pay_type 支付方式编码
     * @param callback 回调接口
     */
    public static void queryMoney(Context context, String mobile, String pay_type, ResultCallback callback) {
    	// Only mobile and pay_type are sent; with parse type 2 and no bean class registered, the
    	// shape of the object handed to the callback follows the builder's defaults.
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "money");
		requestBuilder.addParam("subAction", "query");
		requestBuilder.addParam("mobile", mobile);
		requestBuilder.addParam("pay_type", pay_type);
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		// Each call uses its own builder and executor instance, and the class keeps no fields of
		// its own.
		requestExecutor.execute(requestBuilder);
    }
    
    /**
     * 查询起始城市汽车站
     * @param area      响应系统订阅的地区
     * @param callback  回调接口
     */
    public static void queryRideSites(Context context, String area, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "ridesite");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("area", area);
		requestBuilder.setParseType(2);
		// Maps the key response to CityCarResBean and item to CityCar; searchCities registers the
		// same pair, so both lists come back as the same bean types.
		requestBuilder.putBeanClass("response", CityCarResBean.class);
		requestBuilder.putBeanClass("item",CityCar.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 查询终点城市省份
     * @param area 响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param callback 回调接口
     */
    public static void queryProvinces(Context context, String area, String ridesite_code, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "province");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.setParseType(2);
		// Same pattern as queryRideSites, with ProvinceBean and Province as the bean classes;
		// ridesite_code names the departure station whose destination provinces are wanted.
		requestBuilder.putBeanClass("response", ProvinceBean.class);
		requestBuilder.putBeanClass("item",Province.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 根据省份查询终点城市汽车站
     * @param area 响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param province 终点站省份
     * @param callback 回调接口
     */
    public static void queryReachSites(Context context, String area, String ridesite_code, String province,
                                       ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "reachsite");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("province", province);
		requestBuilder.setParseType(2);
		// StopStation is the item class here, so each destination entry carries a raw site, its
		// site_code and the tidied name that getSite derives.
		requestBuilder.putBeanClass("response", StopStationBean.class);
		requestBuilder.putBeanClass("item",StopStation.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 根据终点汽车站查询线路及车次信息
     * @param area  响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param reachsite_code 终点汽车站编码
     * @param ridedate 乘车日期
     * @param callback 回调接口
     */
    public static void querySchedule(Context context, String area, String ridesite_code, String reachsite_code,
                                     String ridedate, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "schedule");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("reachsite_code", reachsite_code);
		requestBuilder.addParam("ridedate", ridedate);
		// Parse type 4 is paired with an explicit parser: the builder's public parser field is set
		// to QueryCarParser, which reads the stream through XmlCustomAnalysis.parseQueryCar, and
		// no bean classes are registered. Every call in these request classes that sets parse type
		// 4 also assigns a parser.
		requestBuilder.setParseType(4);
		requestBuilder.parser = new QueryCarParser();
    	RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 使用另一服务器地址，根据终点汽车站查询线路及车次信息
     * @param area  响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param reachsite_code 终点汽车站编码
     * @param ridedate 乘车日期
     * @param callback 回调接口
     */
    public static void queryScheduleBackup(Context context, String area, String ridesite_code, String reachsite_code,
                                     String ridedate, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		// Sends the same parameters as querySchedule to a second server set by fj.busbackup.url,
		// so a caller can retry there with unchanged arguments. It sets request mode 2 and encode
		// type 2 but neither a parse type nor a parser, so parsing follows the builder's defaults.
		requestBuilder.setUrl(System.getProperty("fj.busbackup.url", "http://203.0.113.11:8888/ticketfn/GetData.do"));
		requestBuilder.addParam("action", "schedule");
		requestBuilder.addParam("subAction", "list");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("reachsite_code", reachsite_code);
		requestBuilder.addParam("ridedate", ridedate);
		requestBuilder.setRequestMode(2);
		requestBuilder.setEncodeType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }
    
    /**
     * 搜索指定城市用于查询起始城市汽车站
     * @param key 搜索关键字
     * @param callback 回调接口
     */
    public static void searchCities(Context context, String key, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "city");
		// Searches cities by key with subAction list_by_key instead of list, yet maps results to
		// the same CityCarResBean and CityCar classes as queryRideSites.
		requestBuilder.addParam("subAction", "list_by_key");
		requestBuilder.addParam("key", key);
		requestBuilder.setParseType(2);
		requestBuilder.putBeanClass("response", CityCarResBean.class);
		requestBuilder.putBeanClass("item",CityCar.class);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }
    
    /**
     * 搜索汽车站
     * @param area 响应系统订阅的地区
     * @param key 搜索关键字
     * @param callback 回调接口
     */
    public static void searchRideSites(Context context, String area, String key, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "ridesite");
		requestBuilder.addParam("subAction", "list_by_key");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("key", key);
		// Unlike queryRideSites, no bean classes are registered, so this list_by_key reply is
		// parsed with type 2 alone; searchProvinces and searchReachSites follow the same pattern.
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 按关键字搜索终点省份
     * @param area 响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param key 搜索关键字
     * @param callback 回调接口
     */
    public static void searchProvinces(Context context, String area, String ridesite_code, String key,
                                       ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "province");
		requestBuilder.addParam("subAction", "list_by_key");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("key", key);
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }

    /**
     * 按关键字搜索终点汽车站
     * @param area 响应系统订阅的地区
     * @param ridesite_code 出发地汽车站编码
     * @param province 终点站省份
     * @param key 搜索关键字
     * @param callback 回调接口
     */
    public static void searchReachSites(Context context, String area, String ridesite_code, String province,
                                        String key, ResultCallback callback) {
    	HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context, callback);
		requestBuilder.setUrl(System.getProperty("fj.bus.url", "http://203.0.113.10:8888/destweb"));
		requestBuilder.addParam("action", "reachsite");
		requestBuilder.addParam("subAction", "list_by_key");
		requestBuilder.addParam("area", area);
		requestBuilder.addParam("ridesite_code", ridesite_code);
		requestBuilder.addParam("province", province);
		requestBuilder.addParam("key", key);
		requestBuilder.setParseType(2);
		RequestExecutor requestExecutor = new RequestExecutor();
		requestExecutor.execute(requestBuilder);
    }
}
