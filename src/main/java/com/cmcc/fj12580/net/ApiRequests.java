/*
 * Wraps each server interface the client uses in one static method. Each method fills a HashMap of
 * named parameters and creates a BusinessRequest with a short interface code. It then sets
 * encryption, the loading indicator, a result type and either a response class or a parser, and
 * sends the request. The static initializer fills the shared BaseRequest.servletPath once, when
 * the class is first used, so every request built here targets the same servlet. Four loaders
 * (city shop list, banner, fast entrances and coupon pictures) go through sendWithCache with a
 * cache key and a refresh flag; every other method calls handleResponse directly, and results
 * reach the caller only through the ResponseCallback passed in.
 */
package com.cmcc.fj12580.net;

import android.content.Context;

import com.cmcc.common.util.AppUtils;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.beans.ActionState;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.beans.AppRecommand;
import com.cmcc.fj12580.beans.BusinessHall;
import com.cmcc.fj12580.beans.CenterCount;
import com.cmcc.fj12580.beans.CollectionBean;
import com.cmcc.fj12580.beans.CommentBean;
import com.cmcc.fj12580.beans.CouponPicBean;
import com.cmcc.fj12580.beans.FavoriteCount;
import com.cmcc.fj12580.beans.HisInfo;
import com.cmcc.fj12580.beans.HoldWord;
import com.cmcc.fj12580.beans.HuiJoumalDetail;
import com.cmcc.fj12580.beans.HuiJoumalInfo;
import com.cmcc.fj12580.beans.HuiJoumalSearch;
import com.cmcc.fj12580.beans.HuiListBean;
import com.cmcc.fj12580.beans.OrderDetailBean;
import com.cmcc.fj12580.beans.OrderListBean;
import com.cmcc.fj12580.beans.OrderResult;
import com.cmcc.fj12580.beans.PayHistory;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.beans.PrepaidCard;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.beans.ShareStencil;
import com.cmcc.fj12580.beans.ShopBean;
import com.cmcc.fj12580.beans.Update;
import com.cmcc.fj12580.beans.UserInfo;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.bean.UserProductMonthData;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端服务接口
 *
 */
public class ApiRequests {
	
	static {
		// Runs once during class initialization, before any method here can build a request. The
		// host part comes from the system property fj.app.url when it is set, otherwise from the
		// built-in default, and the fixed servlet path is appended to it. Changing the property
		// after this class has loaded leaves servletPath as it was.
		BaseRequest.servletPath = System.getProperty("fj.app.url", "http://203.0.113.40:80") + "/hsh12580/servlet/CommonServlet";
	}
	/**
	 * 注册
	 * @param context 上下文对象
	 * @param userName
	 * @param passWord
	 * @param regType
	 * @param smsVCode
	 * @param callback
	 */
	public static void register(Context context, String userName, String passWord,
			String regType, int smsVCode, ResponseCallback callback) {
		// The keys put here are the names the server reads, so renaming a key changes the request
		// itself, not just local code. smsVCode is an int and is boxed to Integer when put into
		// the map.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("passWord", passWord);
		map.put("regType", regType);
		map.put("smsVCode", smsVCode);
		// 封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 0);
		// Registration is sent with encryption on. So are login, sendSmsCode, verifySmsCode,
		// resetPassword, createRideOrder, orderProduct, orderProductSms, payPrepaidCard,
		// rechargeCard, queryHrn and submitReason; every other call here sends plain parameters.
		request.setEncrypted(true);
		request.setParams(map);
		// The loading indicator is shown for registration and login, while the SMS and
		// verification calls keep it hidden.
		request.setShowLoading(true);
		// Result type 3 is set without a response class or parser, the same pairing used by
		// sendSmsCode, verifySmsCode, resetPassword and the other calls that only report an
		// outcome through the callback.
		request.setResultType(3);
		// 发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 发送验证码
	 * @param context 上下文对象
	 * @param mobile
	 * @param callback
	 */
	public static void sendSmsCode(Context context, String mobile,
			ResponseCallback callback) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The only parameter is the mobile number; there is no check on its format before sending.
		map.put("mobile", mobile);
		// 封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 3);
		request.setEncrypted(true);
		request.setParams(map);
		// The loading indicator stays hidden here, unlike register, so the calling screen gets no
		// blocking dialog while the code is requested.
		request.setShowLoading(false);
		request.setResultType(3);
		// 发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 登录
	 * @param context 上下文对象
	 * @param userName
	 * @param passWord
	 * @param loginType
	 * @param callback
	 */
	public static void login(Context context, String userName, String passWord,
			String loginType, ResponseCallback callback) {
		// The map is named parmas in this method and a few others; it plays the same role as
		// params elsewhere.
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("userName", userName);
		parmas.put("passWord", passWord);
		parmas.put("loginType", loginType);
		// 封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 2);
		request.setEncrypted(true);
		request.setParams(parmas);
		// Result type 0 is paired with one bean class, here UserInfo. The same pairing is used by
		// queryPhoneInfo, getCenterCount, getFavoriteCount, getOrderDetail, checkUpdate and the
		// other single-object lookups.
		request.setResponseClass(UserInfo.class);
		request.setShowLoading(true);
		request.setResultType(0);
		
		// 发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 获取指定店铺信息
	 * @param context 上下文对象
	 * @param city
	 * @param start
	 * @param callback
	 */
	public static void loadCityList(boolean isForceUpdate, boolean showDialog, 
			Context context, String city, int start, ResponseCallback callback) {
			 // Builds the cache key by string concatenation, evaluated left to right: the
			 // interface code 9, then the city, the start value and the page size 10, all as text.
			 // For city "A" and start 20 the key is "9" + "A" + "20" + "10" = "9A2010", so each
			 // page of each city is cached under its own key.
			 String newkey =  String.valueOf(9) + city + start + 10;
		String Key = newkey.toString();
		// Asks MDeal whether this key is due for a refresh. That answer is only part of the
		// decision, because an app upgrade, checked next, also forces a reload.
		boolean isupdata = MDeal.isUpDataTime(context, Key);
		// Compares the installed version code with the last one stored under versionCodeList. With
		// stored 11 and current 12, this call stores 12 and forces a refresh; the next call sees
		// 12 > 12 as false and relies on MDeal alone.
		int verCode = PreferenceStore.getInstance(context).getInt("versionCodeList");
		if (AppUtils.getVersionCode(context) > verCode) {
			// The new version is stored before the request is sent. A failed request therefore
			// does not repeat the forced reload on the next call.
			PreferenceStore.getInstance(context).putInt("versionCodeList", AppUtils.getVersionCode(context));
			isupdata = true;
		}
		// 封装请求参数
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		// The version code from AppUtils is sent under the key version here. loadBanner,
		// loadFastList and loadCityUpdate send the same number under verName.
		params.put("version", AppUtils.getVersionCode(context));
		params.put("start", start);
		// The page size is fixed at 10. It is also the trailing part of the cache key built above,
		// so changing one without the other leaves old entries under keys that are no longer
		// built.
		params.put("pageSize", 10);
		BusinessRequest request = new BusinessRequest(context,
				(short) 9);
		request.setEncrypted(false);	
		request.setParams(params);
		request.setShowLoading(showDialog);
		request.setResultType(2);
		// parser is assigned directly as a field rather than through a setter. Every result type 2
		// request in this class supplies its own parser; here it is ShopBeanParser.
		request.parser = new ShopBeanParser();
		// The second argument is true only for the first page (start 0); later pages pass false.
		// The other three cached loaders always pass true. sendWithCache then receives the refresh
		// flag, which is true when MDeal asks for it, the app was upgraded, or the caller forces
		// it; showDialog is passed to it a second time as well.
		request.setCacheKey(Key, start == 0);
		// 发送请求
		request.sendWithCache(callback,
				(isupdata || isForceUpdate), showDialog);
	}
	
	/**
	 * Fetches category data for a city with interface 12 and parses it with CategoryParser. Unlike
	 * loadCityList it builds no cache key and does no upgrade check, so every call goes to the
	 * server through handleResponse.
	 */
	public static void loadCityUpdate(Context context,
			String city, final ResponseCallback callback) {
		 Map<String, Object> params = new HashMap<String, Object>();
		 params.put("city", city);
		 // The key is verName, but the value is the numeric version code, not a version name
		 // string.
		 params.put("verName", AppUtils.getVersionCode(context));
		 BusinessRequest request = new BusinessRequest(context, 
				 (short) 12);
		 request.setEncrypted(false);
		 request.setShowLoading(false);
		 request.setResultType(2);
		 request.setParams(params);
		 request.parser = new CategoryParser();
		 request.handleResponse(callback);
	}

	/**
	 * Sends interface 59 encrypted, with the user id, the mobile number and the code the user
	 * typed. No response class is set, so the server's answer reaches the caller only through the
	 * callback.
	 */
	public static void verifySmsCode(Context context, String userId, String mobile,
			String smsCode, ResponseCallback callback) {
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("userId", userId);
		parmas.put("mobile", mobile);
		parmas.put("smsCode", smsCode);

		BusinessRequest request = new BusinessRequest(context, 
				(short) 59);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(parmas);
		request.handleResponse(callback);
	}

	/**
	 * 充值号码归属地查询
	 * @param mobile 充值号码
	 * @param callback
	 */
	public static void queryPhoneInfo(Context context, String mobile,
									  String region, ResponseCallback callback) {
		Map<String, Object> parmas = new HashMap<String, Object>();
		parmas.put("mobile", mobile);
		// The region is forwarded as given, alongside the number whose home region is being looked
		// up.
		parmas.put("region", region);

		BusinessRequest request = new BusinessRequest(context, 
				(short) 6);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(parmas);
		// The response maps to PhoneInfo at result type 0, as with the other single-object
		// lookups.
		request.setResponseClass(PhoneInfo.class);
		request.setResultType(0);
		request.handleResponse(callback);
	}
	
	/**
	 * 根据行业类别获取店铺信息
	 * @param callback
	 * @param start
	 * @param city
	 */
	public static void getShopsBySort(Context context,boolean showDialog, 
			String city,int id, int sortId, int start, ResponseCallback callback) {
		// Pages through shops of one category: id and sortId select the listing, start selects the
		// window and pageSize is fixed at 10. No cache is used, so each page is fetched fresh.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("id", id);
		params.put("sortId", sortId);
		params.put("start", start);
		params.put("pageSize", 10);
		//封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 69);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		// A list call: result type 1 with ShopBean.class, the same pairing used by searchShops,
		// getShopsByIds and the brand shop calls.
		request.setResponseClass(ShopBean.class);
		request.setResultType(1);
		request.setParams(params);
		//发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 搜索店铺信息
	 * @param content 
	 * @param callback
	 * @param start
	 * @param city
	 */
	public static void searchShops(Context context,boolean showDialog, 
			int category,int subcategory, String city, String county, String content, 
			String distance,String longitude, String latitude, int prodType,
			int orderByField,
			int start, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("category", category);
		params.put("subcategory", subcategory);
		params.put("city", city);
		params.put("county", county);
		// busCircle is always sent as an empty string. The key is present in every search, and no
		// caller value feeds it.
		params.put("busCircle", "");
		params.put("content", content);
		params.put("prodType", prodType);
		params.put("orderByField", orderByField);
		params.put("start", start);
		params.put("pageSize", 10);
		// Location filtering hinges on distance alone. When distance is null, none of distance,
		// longitude or latitude is sent, even if coordinates were passed. When distance is set,
		// longitude and latitude are sent as given, null included.
		if(distance != null){
			params.put("distance", distance);
			params.put("longitude", longitude);
			params.put("latitude", latitude);
		}
		//封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 13);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResponseClass(ShopBean.class);
		request.setResultType(1);
		//发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 加载首页轮播图片
	 * @param isForceUpdate 是否为强制刷新
	 * @param showDialog
	 * @param callback
	 */
	public static void loadBanner(boolean isForceUpdate, boolean showDialog,
			Context context, String city, ResponseCallback callback) {
		// The banner key is code 8 followed by the city, for example city "A" gives "8A". The
		// banner cache is per city only, with no page part.
		String newkey = String.valueOf(8) + city;
		String Key = newkey.toString();

		boolean isupdata = MDeal.isUpDataTime(context, Key);
		// Same upgrade check as loadCityList, but under versionCodeBanner. Each cached loader
		// keeps its own preference key, so one upgrade forces one reload in each of them
		// independently.
		int verCode = PreferenceStore.getInstance(context).getInt("versionCodeBanner");
		if (AppUtils.getVersionCode(context) > verCode) {
			PreferenceStore.getInstance(context).putInt("versionCodeBanner",
					AppUtils.getVersionCode(context));
			isupdata = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		//封装请求参数
		params.put("city", city);
		params.put("verName", AppUtils.getVersionCode(context));
		BusinessRequest request = new BusinessRequest(context,(short) 8);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResultType(2);
		// BannerParser turns the result type 2 response into what the callback receives.
		request.parser = new BannerParser();
		// Caches under the per-city key with the flag true. The call below then passes the
		// combined refresh flag from MDeal, the upgrade check and isForceUpdate.
		request.setCacheKey(Key, true);
		//发送请求
		request.sendWithCache(callback,
				(isupdata || isForceUpdate), showDialog);
	}
	
	/**
	 * 获取个人中心信息
	 * @param context 上下文对象
	 * @param userId    当前登录用户id
	 * @param callback    
	 */
	public static void getCenterCount(Context context, String userId, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the user id is sent. The caller supplies the id of the signed-in user; this method
		// does not read it from Global.
		params.put("userId", userId);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 7);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(params);
		// The result maps to one CenterCount, with no loading indicator, so it can refresh quietly
		// in the background of the personal centre screen.
		request.setResponseClass(CenterCount.class);
		request.setResultType(0);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	/**
	 * 获取快速通道列表
	 * @param context 上下文对象
	 * @param city 城市编号
	 * @param callback
	 */
	public static void loadFastList(boolean isForceUpdate, boolean showDialog,
		Context context, String city, String county, ResponseCallback callback) {

		// The key is code 10, city and county concatenated: city "A" and county "B" give "10AB".
		// Each city and county pair therefore has its own cached fast entrance list.
		String newkey = String.valueOf(10) + city + county;
		String Key = newkey.toString();	
		boolean isupdata = MDeal.isUpDataTime(context, Key);
		// Upgrade check under its own key, versionCodefast. An upgrade forces one reload here
		// regardless of what the banner and city list loaders have already done.
		int verCode = PreferenceStore.getInstance(context).getInt("versionCodefast");
		if (AppUtils.getVersionCode(context) > verCode) {
			PreferenceStore.getInstance(context).putInt("versionCodefast",
					AppUtils.getVersionCode(context));
			isupdata = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("county", county);
		// The version code travels under verName, as in loadBanner.
		params.put("verName", AppUtils.getVersionCode(context));
		BusinessRequest request = new BusinessRequest(context, (short) 10);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResultType(2);
		request.parser = new FastEntranceParser();
		// Cached with the flag true, like loadBanner and loadCouponPics; parsing is done by
		// FastEntranceParser.
		request.setCacheKey(Key, true);
		request.sendWithCache(callback,
				(isupdata || isForceUpdate), showDialog);
	}
	
	/**
	 * 获取首页热词列表
	 * @param context    当前上下文
	 * @param city        当前城市
	 * @param county    当前县区
	 * @param callback
	 */
	public static void getHoldWords(Context context, String city,String county, ResponseCallback callback) {
		
		// Not cached, unlike the nearby home screen loaders. Each call asks the server for the
		// current hot words of the city and county, and each entry maps to HoldWord.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("county", county);
		BusinessRequest request = new BusinessRequest(context,
				 (short) 11);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(params);
		request.setResultType(1);
		request.setResponseClass(HoldWord.class);
		request.handleResponse(callback);
	}
	/**
	 * 订单列表
	 * @param context 上下文对象
	 * @param showDialog 是否显示加载圈
	 * @param userId	用户ID
	 * @param start	分页开始页
	 * @param type	商品类型   
	 * @param callback    
	 */
	public static void getOrderList(Context context,boolean showDialog, 
			String userId, int start, int type, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("start", start);
		params.put("type", type);
		// Page size is fixed at 10; type selects the product type of the orders listed.
		params.put("pageSize", 10);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 22);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		// Both OrderListBean.class and OrderListParser are set, as also happens in loadCouponPics.
		// The other result type 2 calls here set only a parser.
		request.setResponseClass(OrderListBean.class);
		request.setResultType(2);
		request.parser = new OrderListParser();
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 收藏、取消收藏商品
	 * @param userId  用户ID
	 * @param productId 商品ID
	 * @param option 操作类型
	 * @param callback
	 */
	public static void manageProduct(Context context,String userId, String productId,
			 String option, String mobile, String userCity, ResponseCallback callback) {
		// All five values are forwarded unchanged. The same interface 55 is used for both adding
		// and removing a favorite, so the caller must pass an option value the server accepts.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("productId", productId);
		params.put("mobile", mobile);
		params.put("userCity", userCity);
		params.put("option", option);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 55);
		request.setEncrypted(false);
		request.setShowLoading(false);
		// Result type 3 with no response class: the caller learns only the outcome through the
		// callback.
		request.setResultType(3);
		request.setParams(params);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 获取收藏列表
	 * @param showDialog 是否显示加载圈
	 * @param userId     用户ID
	 * @param categoryId 商品类型
	 * @param start 滚动页起始位置
	 * @param callback
	 */
	public static void getCollections(Context context,boolean showDialog, 
			String userId,int categoryId,int start, ResponseCallback callback) {
		// Lists favorites of one category for a user, 10 per page, each entry mapped to
		// CollectionBean.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("categoryId", categoryId);
		params.put("start", start);
		params.put("pageSize", 10);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 56);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setResultType(1);
		request.setResponseClass(CollectionBean.class);
		request.setParams(params);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 删除某条商品信息
	 * @param context    上下文对象
	 * @param userId    用户ID
	 * @param productId 商品ID
	 * @param callback
	 */
	public static void removeFavorite(Context context,String userId,String productId,ResponseCallback callback) {
		// Deletes by user id and product id only; unlike manageProduct it sends no option, mobile
		// or city.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("productId", productId);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 57);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 数量，个数
	 * @param userId 用户ID
	 * @param callback
	 */
	public static void getFavoriteCount(Context context,String userId,ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Only the user id is sent; the counts come back as one FavoriteCount at result type 0.
		params.put("userId", userId);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 58);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setResponseClass(FavoriteCount.class);
		request.setParams(params);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/** 
	 * 保存用户常用地址
	 * @param context 上下文对象
	 * @param bean 常用地址
	 * @param option
	 * @param isDefault 是否为默认收货地址
	 * @param callback
	 */
	public static void saveAddress(Context context,AddressBean bean,String option,int isDefault, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The bean's id and the caller's option go out together. This method does not check them
		// against each other, so whether the call creates or edits an address rests on what the
		// caller passes.
		params.put("id", bean.getId());
		params.put("option", option);
		params.put("isDefault", isDefault);
		// The user id comes from the Global singleton, not from the bean, so the address is saved
		// for whoever is signed in at call time.
		params.put("userId", Global.getInstance().getUserId());
		params.put("consigneeName", bean.getConsigneeName());
		params.put("telephone", bean.getTelephone());
		params.put("addrCode", bean.getAddrCode());
		params.put("address", bean.getAddress());
		params.put("zipCode", bean.getZipCode());
		params.put("cardType", bean.getCardType());
		params.put("card", bean.getCard());
		// A null mobile is replaced by an empty string, so the mobile key always carries a string.
		// The other bean fields are put exactly as the getters return them, null included.
		if(bean.getMobile() == null){
			params.put("mobile", "");
		}else{
			params.put("mobile", bean.getMobile());
		}

		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 19);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(params);
		request.setResultType(3);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 获取常用收货地址列表 (新增/已有)
	 * @param context 上下文对象
	 * @param userId 用户主键
	 * @param isDefault
	 * @param callback
	 */
	public static void getAddressList(Context context, String userId,int isDefault, ResponseCallback callback) {
		// isDefault is forwarded as an int filter, and each returned address is mapped to
		// AddressBean.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("isDefault", isDefault);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 20);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(AddressBean.class);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	/**
	 * 商家评价
	 * @param userId     用户ID
	 * @param productId  商品ID
	 * @param orderId    订单编号
	 * @param anonymous  是否匿名
	 * @param mobile     用户手机号码
	 * @param userName   用户姓名
	 * @param productName 商品名称
	 * @param areaId     地区编号
	 * @param content    评价内容
	 * @param apprise    评价
	 * @param speed      服务速度
	 * @param service    服务态度
	 * @param price      性价比 
	 * @param goodsType  商品类型
	 * @param callback
	 */
	public static void submitComment(Context context,
			String userId, String productId,
			String orderId, int anonymous,
			String mobile,String userName,
			String productName,String areaId,
			String content, String apprise,
			int speed,int service,int price,int goodsType, ResponseCallback callback) {
		// Scores for speed, service and price are ints, while apprise is a String. All of them are
		// sent under their own keys with the product, order and user details.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("productId", productId);
		params.put("orderId", orderId);
		// anonymous is an int flag forwarded as given.
		params.put("anonymous", anonymous);
		params.put("mobile", mobile);
		params.put("userName", userName);
		params.put("content", content);
		params.put("apprise", apprise);
		params.put("speed", speed);
		params.put("service", service);
		params.put("price", price);
		params.put("goodsType", goodsType);
		params.put("productName", productName);
		params.put("areaId", areaId);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 16);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.setResponseClass(AddressBean.class);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	/**
	 * 获取营业厅列表
	 * @param showDialog 是否显示加载圈
	 * @param city
	 * @param country
	 * @param distance
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param start 滚动翻页起始位置
	 * @param callback
	 */
	public static void getBusinessHalls(Context context,boolean showDialog, 
			String city,String country,String distance,
			double longitude,double latitude,int start, ResponseCallback callback) {
		// Longitude and latitude arrive as doubles here and are boxed to Double in the map, while
		// searchShops and queryProductDetail take them as strings.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("country", country);
		params.put("distance", distance);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("start", start);
		// Page size is fixed at 10; each returned hall maps to BusinessHall.
		params.put("pageSize", 10);
		/**
		 * 封装请求参数
		 */
		BusinessRequest request = new BusinessRequest(context, (short) 36);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(BusinessHall.class);
		/**
		 * 发送请求
		 */
		request.handleResponse(callback);
	}
	
	
	/**
	 * 查询商品详细信息
	 * @param context
	 * @param productId
	 * @param longitude
	 * @param latitude
	 * @param reqType
	 * @param callback
	 */
	public static void queryProductDetail(Context context,String productId,String longitude ,String latitude,
			int reqType,final ResponseCallback callback){
		// The coordinates travel with the product id and reqType and are sent even when null.
		// ShopDetailParser builds the result under result type 2.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("productId", productId);
		params.put("reqType", reqType);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		BusinessRequest request = new BusinessRequest(context, (short) 14);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(params);
		request.setResultType(2);
		request.parser = new ShopDetailParser();
		request.handleResponse(callback);
	}
	
	/**
	 * 加载商圈图片信息
	 * @param isForceUpdate
	 * @param showDialog
	 * @param context
	 * @param city
	 * @param callback 
	 */
	public static void loadCouponPics(boolean isForceUpdate, boolean showDialog,
			Context context, String city, int storeType, ResponseCallback callback) {
			// The key is code 51, city and store type concatenated: city "A" with storeType 3
			// gives "51A3".
			String newkey = String.valueOf(51) + city + storeType;
		String Key = newkey.toString();
		boolean isupdata = MDeal.isUpDataTime(context, Key);
		// Upgrade check under its own preference key, versionCodeRE, independent of the other
		// cached loaders.
		int verCode = PreferenceStore.getInstance(context).getInt("versionCodeRE");
		if (AppUtils.getVersionCode(context) > verCode) {
			PreferenceStore.getInstance(context).putInt("versionCodeRE", AppUtils.getVersionCode(context));
			isupdata = true;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("storeType", storeType);
		// Always asks for the first window of 4 pictures. This loader has no paging, so its cache
		// key has no start part.
		params.put("start", 0);
		params.put("pageSize", 4);
		BusinessRequest request = new BusinessRequest(context,(short) 51);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResponseClass(CouponPicBean.class);
		request.setResultType(2);
		// Sets both CouponPicBean.class and CouponPicParser, as getOrderList does, before caching
		// under the key with the flag true.
		request.parser = new CouponPicParser();
		request.setCacheKey(Key, true);
		// 发送请求
		request.sendWithCache(callback, (isupdata || isForceUpdate), showDialog);
	}
	
	/**
	 * 品牌专区店铺
	 * @param context
	 * @param showDialog
	 * @param brandId
	 * @param start
	 * @param callback
	 */
	public static void getBrandShops(Context context, boolean showDialog,
			String brandId, int start,
			 ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// The city is read from the Global selected city code at call time rather than passed in,
		// so the result follows the city chosen in the app.
		params.put("city",Global.getInstance().getSelect_cityCode());
		params.put("brandId", brandId);
		params.put("start", start);
		params.put("pageSize", 10);
		BusinessRequest request = new BusinessRequest(context, (short) 52);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResponseClass(ShopBean.class);
		request.setResultType(1);
		request.handleResponse(callback);
	}
	
	/**
	 * 品牌专区店铺
	 * @param context
	 * @param showDialog
	 * @param brandId
	 * @param start
	 * @param callback
	 */
	public static void getBrandShopsByCity(Context context, boolean showDialog,
			String brandId, int start,
			 ResponseCallback callback) {
		// Builds the same parameters as getBrandShops; the order of puts makes no difference in a
		// HashMap. The only difference is the interface code, 53 instead of 52.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("brandId", brandId);
		params.put("start", start);
		params.put("city",Global.getInstance().getSelect_cityCode());
		params.put("pageSize", 10);
		BusinessRequest request = new BusinessRequest(context, (short) 53);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResponseClass(ShopBean.class);
		request.setResultType(1);
		request.handleResponse(callback);
	}
	
	/**
	 * 加载县区商家优惠券
	 * @param showDialog
	 * @param city
	 * @param county
	 * @param start
	 * @param callback
	 */
	public static void getCountyShops(Context context,boolean showDialog,
			String city, String county,
			int start, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("county", county);
		params.put("start", start);
		params.put("pageSize", 10);
		// defaultCode is fixed at 1 for every call, alongside the city, county and a page size of
		// 10.
		params.put("defaultCode", 1);
		//封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 54);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setParams(params);
		request.setResultType(2);
		// The response is parsed by BusinessCouponParser under result type 2, without a cache.
		request.parser = new BusinessCouponParser();
		//发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 提交班车票订单
	 * @param context
	 * @param userId
	 * @param orderNo
	 * @param rideName
	 * @param rideCode
	 * @param siteName
	 * @param siteCode
	 * @param area
	 * @param city
	 * @param province
	 * @param mobile
	 * @param payType
	 * @param rideDate
	 * @param runsId
	 * @param type
	 * @param payNums
	 * @param freeNum
	 * @param money
	 * @param unitPrice
	 * @param seatNo
	 * @param callback
	 */
	public static void submitRideOrder(Context context, String userId,
			String orderNo, String rideName,  String rideCode,  String siteName,
			String siteCode, String area, String city,
			String province, String mobile, String payType,
			String rideDate, String runsId, String type, String payNums,
			String freeNum, String money, String unitPrice, String seatNo,
			ResponseCallback callback) {
		Map<String , Object> params = new HashMap<String ,Object>();
		params.put("userId", userId);
		// orderType is fixed at 1. The counts and amounts (payNums, freeNum, money, unitPrice) are
		// passed as strings, so the caller formats them before calling.
		params.put("orderType", 1);
		params.put("orderNo", orderNo);
		params.put("rideName", rideName);
		params.put("rideCode", rideCode);
		params.put("siteName", siteName);
		params.put("siteCode", siteCode);
		params.put("area", area);
		params.put("city", city);
		params.put("province", province);
		params.put("mobile", mobile);
		// 支付方式
		params.put("payType", payType);
		params.put("rideDate", rideDate);
		params.put("runsId", runsId);
		params.put("type", type);
		params.put("payNums", payNums);
		params.put("freeNum", freeNum);
		params.put("money", money);
		params.put("unitPrice", unitPrice);
		params.put("seatNo", seatNo);
		BusinessRequest request = new BusinessRequest(context, (short) 62);
		request.setEncrypted(false);
		request.setShowLoading(true);
		request.setResultType(3);
		request.setParams(params);
		// ShopBean.class is set together with result type 3.
		request.setResponseClass(ShopBean.class);
		request.handleResponse(callback);
	}

	/**
	 * 购买，预定产品
	 * @param context
	 * @param channel 渠道号
	 * @param productId 产品ID
	 * @param buyType 购买类型
	 * @param productNum 商品数量
	 * @param mobile 接收号码
	 * @param userId 用户ID
	 * @param vip     VIP
	 * @param userAddrId 常用地址
	 * @param callback
	 */
	public static void createRideOrder(Context context, String channel,
			String productId, int buyType, int productNum, String mobile,
			String userId, String vip,  String userAddrId, 
			ResponseCallback callback) {
		Map<String , Object> params = new HashMap<String ,Object>();
		params.put("channel", channel);
		params.put("productId", productId);
		params.put("buyType", buyType);
		params.put("productNum", productNum);
		params.put("mobile", mobile);
		params.put("userId", userId);
		params.put("vip", vip);
		// userAddrId is added only when it is non-null, so an order without an address omits the
		// key entirely rather than sending a null value.
		if (userAddrId != null) {
			params.put("userAddrId", userAddrId);
		}
		BusinessRequest request = new BusinessRequest(context,
				(short) 21);
		// Sent encrypted, and the outcome maps to one OrderResult under result type 0.
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setParams(params);
		request.setResponseClass(OrderResult.class);
		request.handleResponse(callback);

	}
	
	 /**
	  * 获取根据id组成的店铺
	  * @param context 上下文对象
	  * @param showDialog 是否显示加载圈
	  * @param id     店铺id
	  * @param city 城市
	  * @param start	开始页
	  * @param orderColumn   排序
	  * @param callback
	  */
	public static void getShopsByIds(Context context,boolean showDialog, 
			String id,String city, String county, int start, int orderColumn,
			int productCType, ResponseCallback callback) {
		// id is a single string and is forwarded unchanged. orderColumn chooses the sort and
		// productCType the product kind.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("city", city);
		params.put("county", county);
		params.put("productCType", productCType);
		params.put("start", start);
		params.put("pageSize", 10);
		// Page size is fixed at 10; each returned shop maps to ShopBean.
		params.put("orderColumn", orderColumn);
		//封装请求参数
		BusinessRequest  request = new BusinessRequest(context, 
				(short) 37);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(ShopBean.class);
		//发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 查询订单详情
	 * @param callback
	 */
	public static void getOrderDetail(Context context, String orderNo, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// The order number is the only key; the detail maps to one OrderDetailBean.
		params.put("orderNo", orderNo);
		//封装请求参数
		BusinessRequest request = new BusinessRequest(context, (short) 24);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setResponseClass(OrderDetailBean.class);
		request.setParams(params);
		//发送请求
		request.handleResponse(callback);
	}
	
	/**
	 * 获取发现期刊
	 * @param showDialog
	 * @param city
	 * @param callback
	 */
	public static void getHuiList(Context context, boolean showDialog, String city, int start,
			ResponseCallback callback) {
		
		// Page size is fixed at 10. getVersionHuiList builds the same parameters plus verCode,
		// sends interface 61 and parses with a parser instead of a response class.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("start", start);
		params.put("pageSize", 10);
		params.put("city", city);
		BusinessRequest request = new BusinessRequest(context,
				(short) 32);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(HuiListBean.class);
		request.handleResponse(callback);
	}
	
	/**
	 * 加载期刊列表
	 * @param context 上下文对象
	 * @param columnId  期刊栏目id
	 * @param callback
	 */
	public static void getHuiJournalInfo(Context context,String columnId, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// The column id selects which journal column is listed; each entry maps to HuiJoumalInfo.
		params.put("columnId", columnId);
		BusinessRequest request = new BusinessRequest(context,
				(short) 33);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(HuiJoumalInfo.class);
		request.handleResponse(callback);
	}
	
	/**
	 * 查询期刊明细
	 * @param context
	 * @param parentId
	 * @param callback
	 */
	public static void getHuiJournalDetail(Context context,String parentId, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// parentId names the journal whose detail items are listed; each entry maps to
		// HuiJoumalDetail.
		params.put("parentId", parentId);
		BusinessRequest request = new BusinessRequest(context,
				(short) 34);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(HuiJoumalDetail.class);
		request.handleResponse(callback);
	}

	/**
	 * 重置密码
	 * @param context
	 * @param mobile 电话号码
	 * @param identification 身份标识
	 * @param smsCode 短信验证码
	 * @param psd 密码
	 * @param callback
	 */
	public static void resetPassword(Context context, String mobile,String identification,String smsCode,
			String psd, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// The identity value goes out under the capitalised key Identification, and the new
		// password under psd. Both are in an encrypted request, and the keys must stay exactly as
		// written.
		params.put("Identification", identification);
		params.put("smsCode", smsCode);
		params.put("psd",psd);
		BusinessRequest request = new BusinessRequest(context, (short) 4);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}
	
	/**
	 * 智能推荐
	 * @param context
	 * @param home_county
	 * @param mobile
	 * @param callback
	 */
	public static void getBestProduct(Context context, int home_county, String mobile,
			ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// home_county is an int here, while the county parameters elsewhere in this class are
		// strings.
		params.put("home_county", home_county);
		BusinessRequest request = new BusinessRequest(context, (short) 39);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		// Each recommended product maps to BestProduct under result type 1.
		request.setResponseClass(BestProduct.class);
		request.setParams(params);
		request.handleResponse(callback);
	}

	/**
	 * 月度帐单
	 * @param context
	 * @param mobile
	 * @param callback
	 */
	public static void getUserMonthData(Context context, String mobile,
			ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// Only the mobile number is sent; the monthly data maps to UserProductMonthData entries.
		params.put("mobile", mobile);
		BusinessRequest request = new BusinessRequest(context, (short) 45);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(UserProductMonthData.class);
		request.handleResponse(callback);
	}
	
	/**
	 * 产品信息
	 * @param context
	 * @param start_month
	 * @param mobile
	 * @param callback
	 */
	public static void getStartMonthData(Context context, String start_month,
			String mobile, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// start_month is forwarded as a string in whatever form the caller supplies. The response
		// is parsed by UserProductParser.
		params.put("start_month", start_month);
		BusinessRequest request = new BusinessRequest(context, (short) 40);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(2);
		request.setParams(params);
		request.parser = new UserProductParser();
		request.handleResponse(callback);
	}
	
	/**
	 * Looks up products for a mobile number. product_idAy is sent as one string unchanged. Both
	 * BestProduct.class and BestProductParser are set together with result type 1.
	 */
	public static void getProductByMobile(Context context,  String product_idAy, 
			String mobile, final ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("product_idAy", product_idAy);
		BusinessRequest request = new BusinessRequest(context, (short) 41);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(BestProduct.class);
		request.parser = new BestProductParser();
		request.handleResponse(callback);
	}
	
	/**
	 * 产品订购已办理
	 * @param mobile 号码
	 * @param deal_type
	 * @param deal_id
	 * @param inure_type 生效类型
	 * @param context
	 * @param callback
	 */
	public static void changeProductDeal(Context context, String mobile,  String deal_type, 
			String deal_id, String inure_type, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// opr_type is fixed at 1. Result type 4 is paired with OrderPreMutexDataParser;
		// orderProduct also uses type 4, but with its own parser.
		params.put("opr_type", 1);
		params.put("deal_type", deal_type);
		params.put("inure_type", inure_type);
		params.put("deal_id", deal_id);
		BusinessRequest request = new BusinessRequest(context, (short) 42);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(4);
		request.setParams(params);
		request.parser = new OrderPreMutexDataParser();
		request.handleResponse(callback);
	}
	
	/**
	 * 产品订购状态接口
	 * @param context
	 * @param mobile
	 * @param productId
	 * @param inureType
	 * @param sendSms
	 * @param callback
	 * @throws JSONException 
	 */
	public static void orderProduct(Context context, String mobile, long productId, int inureType,
			int sendSms,	ResponseCallback callback) throws JSONException {
		
		// Builds the nested body that interface 35 receives. object_info identifies the
		// subscriber, with obj_type fixed at 0 and the mobile number as obj_id.
		JSONObject object_info = new JSONObject();
		// JSONObject.put is declared to throw JSONException, which is why this method passes it on
		// to its callers.
		object_info.put("obj_type", 0);
		object_info.put("obj_id", mobile);
		// user_product carries the product id, opr_code fixed at 1, and the inure type.
		JSONObject user_product = new JSONObject();
		user_product.put("product_id", productId);
		user_product.put("opr_code", 1);
		user_product.put("inure_type", inureType);
		// The product is wrapped as {"user_product":{...}} and placed in an array of one. This
		// call therefore always orders exactly one product:
		// [{"user_product":{"product_id":…,"opr_code":1,"inure_type":…}}].
		JSONObject user_product_list = new JSONObject();
		user_product_list.put("user_product", user_product);
		JSONArray user_product_array = new JSONArray();
		user_product_array.put(user_product_list);
		
		// The JSONObject and JSONArray go into the map as objects, not strings, while send_sms is
		// a plain int key beside them.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("send_sms", sendSms);
		params.put("object_info", object_info);
		params.put("user_product_list", user_product_array);
		
		BusinessRequest request = new BusinessRequest(context, (short) 35);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(4);
		request.setParams(params);
		request.parser = new VipProductParser();
		request.handleResponse(callback);
	}
	
	/**
	 * 产品订购，针对于和包彩铃订购
	 * @param context
	 * @param mobile 电话号码
	 * @param productId 产品Id
	 * @param inureType 是否即时生效
	 * @param sendSms 是否短信
	 * @param callback
	 */
	public static void orderProductSms(Context context, String mobile, long productId, int inureType,
			int sendSms, ResponseCallback callback) {

		// Sends the same facts as orderProduct as flat keys (sendSms, mobile, productId, oprCode
		// fixed at 1, inureType) on interface 38, instead of the nested JSON body. It is parsed by
		// VipProductAltParser under result type 3.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("sendSms", sendSms);
		params.put("mobile", mobile);
		params.put("productId", productId);
		params.put("oprCode",1);
		params.put("inureType", inureType);
		BusinessRequest request = new BusinessRequest(context, (short) 38);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.parser = new VipProductAltParser();
		request.handleResponse(callback);
	}

	
	/**
	 * 充值
	 * @param context
	 * @param userId
	 * @param type
	 * @param typeItem
	 * @param commodityId
	 * @param rechargePhone
	 * @param commodityName
	 * @param amount
	 * @param callback
	 */
	public static void recharge(Context context, String userId, int type,
			int typeItem, String commodityId, String rechargePhone, 
			String commodityName, String amount, 
			ResponseCallback callback) {
		
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("type", type);
		params.put("typeItem", typeItem);
		params.put("commodityId", commodityId);
		params.put("commodityName", commodityName);
		params.put("rechargePhone", rechargePhone);
		// The amount is forwarded as a string, so the caller formats it before calling.
		params.put("amount", amount);
		// areaId is not a parameter of this method. It is read from the stored HomeCity
		// preference, so the recharge is tagged with the home city saved on the device at call
		// time.
		params.put("areaId", PreferenceStore.getInstance(context).getString("HomeCity"));
		BusinessRequest request = new BusinessRequest(context, (short) 47);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setParams(params);
		// The outcome maps to one RechargeBean under result type 0.
		request.setResponseClass(RechargeBean.class);
		request.handleResponse(callback);
	}

	
	/**
	 * 
	 * @param context
	 * @param orderNo
	 * @param orderState
	 * @param payType
	 * @param type
	 * @param callback
	 */
	public static void payOrder(Context context, String orderNo, String orderState, int payType, int type,
			ResponseCallback callback) {
		// Sends the order number with the order state, payment type and type, all forwarded
		// unchanged. No response class is set, so only the outcome reaches the callback.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("orderNo", orderNo);
		params.put("orderState", orderState);
		params.put("payType", payType);
		params.put("type", type);
		BusinessRequest request = new BusinessRequest(context, (short) 48);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}
	
	/**
	 * 应用推荐
	 * @param context
	 * @param callback
	 */
	public static void getAppRecommend(Context context, ResponseCallback callback) {
		// No parameter map is built and setParams is never called. The interface code 107 alone
		// selects the recommendation list, and each entry maps to AppRecommand.
		BusinessRequest request = new BusinessRequest(context,
				(short) 107);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setResponseClass(AppRecommand.class);
		request.handleResponse(callback);
	}
	
	/**
	 * 应用评分
	 * @param context
	 * @param callback
	 */
	public static void submitScore(Context context, String userId, String userName, String content, String score, ResponseCallback callback) {
		// The score is sent as a string together with the user id, name and the free text comment.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("userName", userName);
		params.put("content", content);
		params.put("score", score);
		BusinessRequest request = new BusinessRequest(context, (short) 106);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}
	
	/**
	 * 检查更新
	 * @param callback
	 */
	public static void checkUpdate(Context context, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// os is fixed at 1 and is the only parameter. The response maps to one Update under result
		// type 0.
		params.put("os", 1);
		BusinessRequest request = new BusinessRequest(context, (short) 108);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setParams(params);
		request.setResponseClass(Update.class);
		request.setResultType(0);
		request.handleResponse(callback);
	}
	
	/**
	 * 分享图文模板
	 * @param context
	 * @param type
	 * @param county
	 * @param callback
	 */
	public static void getShareStencil(Context context, int type, String county, ResponseCallback callback) {
		// type and county select the share template, which maps to one ShareStencil.
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("type", type);
		params.put("county", county);
		BusinessRequest request = new BusinessRequest(context, (short) 18);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setParams(params);
		request.setResponseClass(ShareStencil.class);
		request.handleResponse(callback);
	}
	
	/**
	 * 查询账户信息
	 * @param context
	 * @param mobile
	 * @param callback
	 */
	public static void getHisInfo(Context context, String mobile, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		// acctbk_item is a fixed list of three item codes that is sent with every query, next to
		// the mobile number.
		params.put("acctbk_item", "11,22,31");
		BusinessRequest request = new BusinessRequest(context, (short) 46);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(HisInfo.class);
		request.handleResponse(callback);
	}
	
	/**
	 * Lists a user's payment records of the given type with interface 49. Each record maps to
	 * PayHistory, and no loading indicator is shown.
	 */
	public static void getPayHistory(Context context, String userId, int type, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("type", type);
		BusinessRequest request = new BusinessRequest(context, (short) 49);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(PayHistory.class);
		request.handleResponse(callback);
	}
	
	/**
	 * Takes only the context and callback and sets no parameters on the request. Each returned
	 * entry maps to ActionState.
	 */
	public static void getActionState(Context context, ResponseCallback callback) {
		BusinessRequest request = new BusinessRequest(context, (short) 50);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setResponseClass(ActionState.class);
		request.handleResponse(callback);
	}
	
	/**
	 * Unlike most paged calls here, the caller chooses pageSize instead of the fixed 10. Results
	 * map to HuiJoumalSearch.
	 */
	public static void searchHuiJournal(Context context,  String city,String content,
			int start , int pageSize,  ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("city", city);
		params.put("content", content);
		params.put("start", start);
		params.put("pageSize", pageSize);
		BusinessRequest request = new BusinessRequest(context,
				(short) 60);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setResponseClass(HuiJoumalSearch.class);
		request.setParams(params);
		request.handleResponse(callback);
	}
	
	/** 
	 * 获取卡券信息
	 * @param context
	 * @param orderNo
	 * @param payType
	 * @param callback
	 */
	public static void payPrepaidCard(Context context, String orderNo, int payType, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// The user id comes from Global, as in saveAddress, so the card is tied to whoever is
		// signed in at call time. The request is encrypted.
		params.put("userId", Global.getInstance().getUserId());
		params.put("orderNo", orderNo);
		params.put("payType", payType);
		BusinessRequest request = new BusinessRequest(context, (short) 101);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(0);
		request.setParams(params);
		request.setResponseClass(PrepaidCard.class);
		request.handleResponse(callback);
	}

	/**
	 * 商品评论列表
	 * @param context
	 * @param productId
	 * @param productFlag
	 * @param start
	 * @param pageSize
	 * @param callback
	 */
	public static void getComments(Context context, String productId, int productFlag,
			int start, int pageSize, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("productId", productId);
		// productFlag is forwarded as given. Here too the caller sets pageSize, and each comment
		// maps to CommentBean.
		params.put("productFlag", productFlag);
		params.put("start", start);
		params.put("pageSize", pageSize);
		BusinessRequest request = new BusinessRequest(context, (short) 17);
		request.setEncrypted(false);
		request.setShowLoading(false);
		request.setResultType(1);
		request.setParams(params);
		request.setResponseClass(CommentBean.class);
		request.handleResponse(callback);
	}

	/**
	 * 卡券充值
	 * @param context
	 * @param rechargePwd
	 * @param rechargeMobile
	 * @param callback
	 */
	public static void rechargeCard(Context context, String rechargePwd,
									String rechargeMobile, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// The card password and the mobile to credit are sent in an encrypted request. Only the
		// outcome comes back, under result type 3.
		params.put("rechargePwd", rechargePwd);
		params.put("rechargeMobile", rechargeMobile);
		BusinessRequest request = new BusinessRequest(context, (short) 102);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}

	/**
	 * 普卡好礼
	 * @param context
	 * @param hrn
	 * @param mobile
	 * @param callback
	 */
	public static void queryHrn(Context context,String hrn, String mobile,
								ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		// hrn and the mobile number go out encrypted on interface 103, and only the outcome is
		// reported.
		params.put("hrn", hrn);
		params.put("mobile", mobile);
		BusinessRequest request = new BusinessRequest(context, (short) 103);
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}

	/**
	 * 提交拒绝理由
	 * @param context
	 * @param userId
	 * @param contactMobile
	 * @param contactName
	 * @param reasonContent
	 * @param orderNo
	 * @param callback
	 */
	public static void submitReason(Context context, String userId,
									String contactMobile, String contactName, String reasonContent,
									String orderNo, ResponseCallback callback) {
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("contactMobile", contactMobile);
		params.put("contactName", contactName);
		// The reason text goes out under the key exactly as written here, reasonCotent. The map
		// key, not the Java parameter name, is what the server receives.
		params.put("reasonCotent", reasonContent);
		params.put("orderNo", orderNo);
		BusinessRequest request = new BusinessRequest(context, (short) 27);
		// Sent encrypted, since it carries the contact name and mobile number with the order
		// number.
		request.setEncrypted(true);
		request.setShowLoading(false);
		request.setResultType(3);
		request.setParams(params);
		request.handleResponse(callback);
	}
	
	/**
	 * 获取发现期刊
	 * @param showDialog
	 * @param city
	 * @param callback
	 */
	public static void getVersionHuiList(Context context, boolean showDialog, String city, int start, int verCode,
									     ResponseCallback callback) {

		Map<String,Object> params = new HashMap<String, Object>();
		params.put("start", start);
		params.put("pageSize", 10);
		params.put("city", city);
		// verCode is supplied by the caller rather than read from AppUtils, unlike the cached
		// loaders that read the installed version themselves.
		params.put("verCode", verCode);
		BusinessRequest request = new BusinessRequest(context, (short) 61);
		request.setEncrypted(false);
		request.setShowLoading(showDialog);
		request.setResultType(2);
		request.setParams(params);
		// Parsed by HuiwantListParser under result type 2. getHuiList instead maps the same
		// listing through HuiListBean under result type 1.
		request.parser = new HuiwantListParser();
		request.handleResponse(callback);
	}
}
