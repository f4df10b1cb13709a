/*
 * Builds RequestInfo descriptions for flow-package queries, product orders and reminder settings,
 * and hands them to one FlowCallbacks requester to run. Most methods create their RequestInfo
 * once, keep it in a field and reuse it on later calls, refreshing only the values they rewrite
 * each time; loadUserProductDetails builds a fresh one on every call. The listener given to the
 * constructor is installed on the requester as tasks are built. orderTask is shared by
 * orderNetProduct and setUserRemind, and each rebuilds it when it last held the other's request
 * type.
 */
package com.cmcc.fj12580.flow.network;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.bean.BestProductReq;
import com.cmcc.fj12580.flow.bean.OrderPreAcceptanceReq;
import com.cmcc.fj12580.flow.bean.OrderPreAcceptanceRes;
import com.cmcc.fj12580.flow.bean.OrderPreAcceptance_PrmIn;
import com.cmcc.fj12580.flow.bean.OrderProductReq;
import com.cmcc.fj12580.flow.bean.OrderProductRes;
import com.cmcc.fj12580.flow.bean.OrderUserRemindReq;
import com.cmcc.fj12580.flow.bean.UserProductDetailsReq;
import com.cmcc.fj12580.flow.bean.UserProductMonthRes;
import com.cmcc.fj12580.flow.bean.UserProductReq;
import com.cmcc.fj12580.flow.bean.UserProductRes;
import com.cmcc.fj12580.flow.bean.UserRemindInfoData;
import com.cmcc.fj12580.flow.bean.UserRemindInfoReq;
import com.cmcc.fj12580.flow.bean.UserRemindInfoRes;
import com.cmcc.fj12580.flow.util.PhoneUtil;
import com.cmcc.fj12580.flow.view.ToastHelper;

import java.util.ArrayList;

/** 流量管家任务管理器 */
public class FlowTaskManager {

	private static final String TAG = FlowTaskManager.class.getSimpleName();
	/**
	 * These codes go into RequestInfo.requestType, so a listener that receives the RequestInfo
	 * back can tell these calls apart.
	 */
	public static final int BEST_PRODUCT_TYPE = 13;// 最优商品
	public static final int ORDER_PRODUCT_TYPE = 12;
	public static final int USER_PRODUCT_TYPE = 11;
	public static final int REMIND_INFO_TYPE = 10;// 流量提醒查询

	private FlowCallbacks.ResponseListener listener;
	private FlowCallbacks.ResponseListener fallbackListener;
	private FlowCallbacks requester;

	/**
	 * Cached per-operation tasks, each null until its method first runs.
	 */
	private RequestInfo userProductTask;
	private RequestInfo orderTask;
	private RequestInfo bestProductTask;
	private RequestInfo monthProductTask;
	private RequestInfo detailsTask;
	private RequestInfo preAcceptTask;
	private RequestInfo remindInfoTask;

	private Context context;

	/**
	 * context stays null here, and later methods pass it unchanged to AccountCipher and PhoneUtil.
	 */
	public FlowTaskManager(FlowCallbacks.ResponseListener listener) {
		this.listener = listener;
		this.requester = new FlowCallbacks();
	}

	public FlowTaskManager(FlowCallbacks.ResponseListener listener, Context context) {
		this.listener = listener;
		this.requester = new FlowCallbacks(context);
		this.context = context;
	}

	/** 查询最优商品 */
	public void loadBestProduct(boolean isShowLoading) {
		// Only the first call configures the task, so isShowLoading passed on later calls is
		// ignored.
		if (null == bestProductTask) {
			bestProductTask = new RequestInfo();
			bestProductTask.notifyRefreshThemeData = true;
			bestProductTask.requestType = BEST_PRODUCT_TYPE;
			bestProductTask.loadingTextId = R.string.msg_loading_bestProduct;

			BestProductReq req = new BestProductReq();

			bestProductTask.requestBean = req;
			bestProductTask.responseClass = ProductResponse.class;
			bestProductTask.showLoading = isShowLoading;
			requester.setResponseListener(listener);
		}
		requester.execute(bestProductTask);
	}

	/** 查询商品详情, pordop 为 0 时使用默认加载提示 */
	public void loadUserProductDetails(ArrayList<Long> productIdAy, final int DutyStatus, final int pordop) {
		// With no network the user sees a toast and nothing is sent.
		if (!AccountCipher.isNetworkAvailable(context)) {
			ToastHelper.show(R.string.error_nonet_again);
			return;
		}else {
			// An empty product list returns silently, with no toast and no request.
			if (!AccountCipher.isEmpty(productIdAy)) {

				RequestInfo details = new RequestInfo();
				// A non-zero pordop is used directly as the string resource id for the loading
				// text.
				if(pordop != 0){
					details.loadingTextId = pordop;
				}else {
					details.loadingTextId = R.string.msg_loading_userProduct;
				}
				UserProductDetailsReq req = new UserProductDetailsReq();
				req.act = 55;

				details.requestBean = req;
				details.responseClass = ProductResponse.class;
				requester.setResponseListener(fallbackListener);
				// The caller's DutyStatus becomes the request type, so the listener can identify
				// this response.
				details.requestType = DutyStatus;
				req.prmIn.product_idAy = productIdAy;

				requester.setResponseListener(listener);
				requester.execute(details);
			}
		}
	}

	/** 查询用户当月开通产品 */
	public void loadUserProductMonth(String msisdn, boolean isShowLoading) {
		if (null == monthProductTask) {
			monthProductTask = new RequestInfo();
			monthProductTask.loadingTextId = R.string.msg_loading_userProduct_month;
		}
		// The task is reused, but showLoading and a new request bean carrying the current msisdn
		// are set on every call.
		monthProductTask.showLoading = isShowLoading;
		UserProductReq req = new UserProductReq();
		req.act = 59;
		req.prmIn.mobile = msisdn;
		monthProductTask.requestBean = req;
		monthProductTask.responseClass = UserProductMonthRes.class;
		requester.setResponseListener(listener);
		requester.execute(monthProductTask);
	}

	/**
	 * 查询用户可办理产品
	 * @param isShowLoading 是否显示加载提示
	 */
	public void loadUserProduct(String msisdn, boolean isShowLoading, boolean isNotifyRefreshThemeData) {
		if (null == userProductTask) {
			userProductTask = new RequestInfo();
			userProductTask.loadingTextId = R.string.msg_loading_userProduct;
			userProductTask.requestBean = new UserProductReq();
			userProductTask.responseClass = UserProductRes.class;
			requester.setResponseListener(listener);
		}
		// The bean is created only once, so the mobile number written into it below replaces the
		// previous call's number.
		userProductTask.showLoading = isShowLoading;
		userProductTask.notifyRefreshThemeData = isNotifyRefreshThemeData;
		// The URL is reassigned on every call, and the other tasks in this class do not set url at
		// all.
		userProductTask.url = "http://203.0.113.10:8088/app/servlet/CommonServlet";
		((UserProductReq) userProductTask.requestBean).prmIn.mobile = msisdn;
		requester.execute(userProductTask);
	}

	/**
	 * 订单预审
     */
	public void preAcceptOrder(OrderPreAcceptance_PrmIn order_PrmIn) {

		if (!AccountCipher.isNetworkAvailable(context)) {
			ToastHelper.show(R.string.error_nonet_again);
			return;
		}else {
			if(null == preAcceptTask){
				preAcceptTask = new RequestInfo();
				preAcceptTask.loadingTextId = R.string.msg_loading_prudenAcceptance;
				preAcceptTask.requestBean = new OrderPreAcceptanceReq();
				preAcceptTask.responseClass = OrderPreAcceptanceRes.class;
				requester.setResponseListener(listener);
			}
			((OrderPreAcceptanceReq) preAcceptTask.requestBean).prmIn = order_PrmIn;
			requester.execute(preAcceptTask);
		}
	}

	/** 订购产品 */
	public void orderNetProduct( final String cardNumber, long productId,final int sendSms,int inureType) {
		// If setUserRemind last replaced orderTask with a reminder request, the task is rebuilt
		// here as an order.
		if (null == orderTask || !(orderTask.requestBean instanceof OrderProductReq)) {
			orderTask = new RequestInfo();
			orderTask.loadingTextId = R.string.pro_OrderNetProduct;
			orderTask.notifyRefreshThemeData = true;
			OrderProductReq req = new OrderProductReq();
			orderTask.requestBean = req;
			orderTask.responseClass = OrderProductRes.class;
			requester.setResponseListener(listener);
		}
		OrderProductReq req=((OrderProductReq) orderTask.requestBean);
		req.prmIn.object_info.obj_id = cardNumber;
		// The home city comes from the card number being ordered for, not from the logged-in
		// account.
		req.prmIn.object_info.home_city = PhoneUtil.getHomeCityCode(context,cardNumber);
		req.prmIn.user_product_list.user_product.product_id = productId;
		req.prmIn.send_sms = sendSms;
		req.prmIn.user_product_list.user_product.inure_type =inureType;
		requester.execute(orderTask);
	}



	/** 查询流量提醒设置 */
	public void loadUserRemindInfo() {
		// The account and home city are read only when the task is created, so later calls resend
		// the same values.
		if (null == remindInfoTask) {
			remindInfoTask = new RequestInfo();
			remindInfoTask.requestType = REMIND_INFO_TYPE ;
			remindInfoTask.loadingTextId = R.string.msg_loading_userRemindInfo;
			UserRemindInfoReq req = new UserRemindInfoReq();
			String account = PhoneUtil.getAccount(context);
			req.prmIn.msisdn = account;
			req.prmIn.home_city = PhoneUtil.getHomeCityCode(context,account);
			remindInfoTask.requestBean = req;
			remindInfoTask.responseClass = UserRemindInfoRes.class;
			requester.setResponseListener(listener);
		}
		requester.execute(remindInfoTask);
	}

	/**
	 * 设置流量提醒
	 * dun_cycle 为空时不发送请求
	 */
	public void setUserRemind(String OPR_TYPE ,String dun_cycle ,boolean isClose) {

		// A null or empty dun_cycle sends nothing.
		if(!TextUtils.isEmpty(dun_cycle)) {
			// Rebuilds the shared orderTask when orderNetProduct last turned it into an order
			// request.
			if (null == orderTask || !(orderTask.requestBean instanceof OrderUserRemindReq)) {
				orderTask = new RequestInfo();
				final OrderUserRemindReq req = new OrderUserRemindReq();
				orderTask.requestBean = req;
				// obj_id is captured only when the task is created.
				String account = PhoneUtil.getAccount(context);
				req.prmIn.object_info.obj_id = account;
				req.prmIn.object_info.home_city = PhoneUtil.getHomeCityCode(context,account);

				orderTask.responseClass = OrderPreAcceptanceRes.class;
				requester.setResponseListener(listener);
			}
			// The loading text is picked on every call because the reused task may switch between
			// opening and closing the reminder.
			if(!isClose) {
			orderTask.loadingTextId = R.string.msg_loading_order_userRemind;
		} else {
			orderTask.loadingTextId = R.string.msg_loading_order_userRemind_close;
		}
		final OrderUserRemindReq req = ((OrderUserRemindReq) orderTask.requestBean);
		req.prmIn.opr_type = OPR_TYPE ;
		// Clearing first means the reused bean carries exactly one entry, holding this dun_cycle.
		req.prmIn.notify_info.clear();
		final UserRemindInfoData remindInfoData = new UserRemindInfoData();
		remindInfoData.dun_cycle = dun_cycle;
			req.prmIn.notify_info.add(remindInfoData);

		requester.execute(orderTask);
	}
	}
	/** 取消所有请求 */
	public void cancelRequests() {
		// Only these three cached tasks are cancelled; the month, pre-acceptance and reminder
		// tasks are not.
		RequestInfo.cancel(userProductTask);
		RequestInfo.cancel(orderTask);
		RequestInfo.cancel(bestProductTask);
	}



}
