package com.dallanex.huafubao.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dallanex.huafubao.net.ApiAction;
import com.dallanex.huafubao.net.ApiCallback;
import com.dallanex.huafubao.net.ApiRequest;
import com.dallanex.huafubao.net.RequestDispatcher;
import com.dallanex.huafubao.util.PrefsHolder;
import com.dallanex.huafubao.util.ResUtils;
import com.dallanex.huafubao.util.DialogUtils;
import com.dallanex.huafubao.model.BillingInfo;
import com.dallanex.huafubao.model.OrderInfo2;
import com.dallanex.huafubao.model.OrderStateInfo;
import com.dallanex.huafubao.receivers.SMSStatusReceiver;
import com.dallanex.huafubao.receivers.SmsStatusCallback;

public class DallanexQQActivity extends Activity {

	private  int state = PayState.PAY_PAGE;
	Activity hostActivity = this;
	Dialog dialog = null;

	OrderInfo2 order = null;
	BillingInfo billing = null;
	OrderStateInfo orderState = null;
	private SMSStatusReceiver smsReceiver;
	private IntentFilter statusFilter,resultFilter;
	boolean smsMode = true;
	boolean resumed = true;
	boolean paySucceeded = false;
	int counter = 0;

	SmsStatusCallback smsCallback = new SmsCallbackImpl(this);
	private View.OnClickListener returnListener = new ReturnClickListener(this);
	DialogInterface.OnClickListener retryListener = new RetryListener(this);
	DialogInterface.OnCancelListener cancelListener = new CancelListener(this);
	DialogInterface.OnClickListener smsErrorListener = new SmsFailListener(this);

	private TextView titleView;
	private TextView goodsNameView;
	private TextView amountView;
	private TextView phoneView;
	private TextView goodsInfoView;
	private TextView smsInfoView;
	private TextView infoView;
	private Button payButton;
	private Button returnButton;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | 
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	
		setContentView(ResUtils.getLayoutId(this, "hfb_billingcode"));
		if(Build.VERSION.SDK_INT>9) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		statusFilter = new IntentFilter(ResUtils.SMS_STATUS_ACTION);
		resultFilter = new IntentFilter(ResUtils.SMS_RESULT_ACTION);
		if (PrefsHolder.prefs == null)
			PrefsHolder.prefs = getSharedPreferences("huafubao", MODE_PRIVATE);
		if (smsReceiver == null) {
			smsReceiver = new SMSStatusReceiver();
			smsReceiver.callback = smsCallback;
		}
		registerReceiver(smsReceiver, statusFilter);
		registerReceiver(smsReceiver, resultFilter);
		billing = new BillingInfo();
		orderState = new OrderStateInfo();
		order = new OrderInfo2(this);
		Bundle data = getIntent().getExtras();
		order.merId = ResUtils.getBundleString(data, "merId");
		order.goodsId = ResUtils.getBundleString(data, "goodsId");
		order.goodsName = ResUtils.getBundleString(data, "goodsName");
		order.orderId = ResUtils.getBundleString(data, "orderId");
		order.merDate = ResUtils.getBundleString(data, "merDate");
		order.amount = ResUtils.getBundleString(data, "amount");
		order.merPriv = ResUtils.getBundleString(data, "merPriv");
		order.expand = ResUtils.getBundleString(data, "expand");
		order.goodsInf = ResUtils.getBundleString(data, "goodsInf");
		order.qq = ResUtils.getBundleString(data, "QQ");
		order.merId="YOUR_MER_ID";
		billing.goodsName = ResUtils.getBundleString(data, "goodsName");
		billing.amount = order.amount;
		billing.cusPhone = "4001234567";
		showState(PayState.PAY_PAGE);
		ApiRequest req = new ApiRequest(this, ApiAction.DO_WxR5Order);
		req.addParam("merId", "YOUR_MER_ID");
		req.addParam("goodsId", order.goodsId);
		req.addParam("expand", order.qq);
		ApiCallback callback = new OrderCreateCallback(this, this);
		callback.cancelListener = cancelListener;
		callback.setMessage("正在请求订单，请保持网络通畅");
		callback.setButton("确定", retryListener);
RequestDispatcher.send(req, callback);
	} 
	 

	@Override
	protected void onDestroy() {
		
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		finishWithResult();
		super.onDestroy();
	}

	final void showState(int newState) {
		ResUtils.dismissDialog(dialog);
		state = newState;
		switch (newState) {
		case PayState.PAY_PAGE:
			bindViews(ResUtils.getLayoutId(this, "hfb_billingcode"));
			payButton.setOnClickListener(new PayClickListener(this));
			goodsNameView.setText(billing.goodsName);
			String formatedAmount = String.format("%s(不含通信费)", billing.formatAmount());
			amountView.setText(ResUtils.styleText(formatedAmount, billing.formatAmount()));
			phoneView.setText("4001234567");
			// 商品信息最多显示60个字符
			ResUtils.setLimitedText(goodsInfoView, TextUtils.isEmpty(order.goodsInf) ? ""
					: (order.goodsInf.length() >= 60 ? order.goodsInf.substring(0, 60) : order.goodsInf));
			smsInfoView.setText("* 10658008是中国移动通信账户支付专用短信特服号码");
			break;
		case PayState.RESULT_PAGE:
			ResUtils.saveMerchantId(this, order.merId);
			bindViews(ResUtils.getLayoutId(this, "hfb_success"));
			returnButton.setOnClickListener(returnListener);
			String iconName = paySucceeded ? "hfb_succ" : "hfb_fail";
			Drawable icon = hostActivity.getResources().getDrawable(ResUtils.getDrawableId(hostActivity, iconName));
			String message = paySucceeded ? "购买成功" : "购买失败";
			titleView.setText(message);
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
			titleView.setCompoundDrawables(icon, null, null, null);
			
			if (paySucceeded) {
				message = String.format("感谢您使用通信账户支付服务。\n购买【%s】费用为【%s元】\n客服电话：4001234567", 
						ResUtils.formatGoodsName(billing.goodsName), 
						ResUtils.formatPrice(billing.amount));
			} else {
				message=TextUtils.isEmpty(orderState.retMsg)?
								"此手机号码暂时无法完成支付，请稍后再试或使用其他支付方式购买，感谢您的支持！\n客服电话：4001234567"
								:orderState.retMsg;
			}
		
			infoView.setText(message);

			break;
		}
	}

	private void bindViews(int layoutId) {
		setContentView(layoutId);
		titleView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_title"));
		goodsNameView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_goodsName"));
		amountView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_amount"));
		phoneView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_cusphone"));
		goodsInfoView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_goodsInfo"));
		smsInfoView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_smsInfo2"));
		payButton = (Button) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "btn_pay"));
		infoView = (TextView) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "tv_info"));
		returnButton = (Button) findViewById(ResUtils.getViewId(DallanexQQActivity.this, "btn_return"));
	}

	/**
	 * 以短信提交订单；号码为空时提示重新下单
	 */
	static void sendOrderSms(DallanexQQActivity activity, String number, String text) {
		ResUtils.dismissDialog(activity.dialog);
		if (TextUtils.isEmpty(number)) {
			activity.dialog = DialogUtils.showMessage(activity.hostActivity, "下单失败，请重新操作!", "重新下单",
					activity.retryListener);
		} else {
			if (activity.smsMode) {
				activity.dialog = DialogUtils.showLoading(activity, "正在以短信提交订单，请稍候...");
			} else {
				activity.dialog = DialogUtils.showLoading(activity, "正在以短信形式确认支付，请稍候...");
			}
			new Handler().postDelayed(new SmsTimeoutTask(activity), 17000L);
			try {
				ResUtils.sendSms(activity.hostActivity, number, text);
			} catch (Exception e) {
				activity.smsMode = false;
				ResUtils.dismissDialog(activity.dialog);
				activity.dialog = DialogUtils.showNotice(activity, "请允许使用短信权限。", activity.retryListener);
			}
		}
	}

	static void showSmsFailDialog(DallanexQQActivity activity) {
		ResUtils.dismissDialog(activity.dialog);
		activity.dialog = DialogUtils.showConfirm(activity, "短信发送失败！", "确定", activity.smsErrorListener, "取消",
				DialogUtils.dismissListener);
	}

	static void showQueryFailDialog(DallanexQQActivity activity) {
		ResUtils.dismissDialog(activity.dialog);
		DialogUtils.showConfirm(activity, "未查到支付结果，请保持网络通畅", "重新查询", new QueryRetryListener(activity), "退出",
				activity.retryListener);
	}

	static boolean disableSmsMode(DallanexQQActivity activity) {
		activity.smsMode = false;
		return false;
	}

	/**
	 * 按平台订单号查询订单
	 */
	static void queryR5Order(DallanexQQActivity activity) {
		ApiRequest req = new ApiRequest(activity, ApiAction.DO_WxR5Query);
		req.addParam("platOrderId", activity.billing.platOrderId);
		ApiCallback callback = new R5QueryCallback(activity, activity);
		callback.cancelListener = activity.cancelListener;
		callback.setMessage("正在请求订单，请保持网络通畅");
		callback.setButton("确定", activity.retryListener);
		RequestDispatcher.send(req, callback, 3);
	}

	static boolean markStopped(DallanexQQActivity activity) {
		activity.resumed = false;
		return false;
	}


	final void finishWithResult() {
		RequestDispatcher.cancelRequests(hostActivity);
		Bundle data = new Bundle();
		data.putBoolean("succ", paySucceeded);
		data.putString("orderId", order.orderId);
		hostActivity.setResult(5556, hostActivity.getIntent().putExtras(data));
		hostActivity.finish();
	}

	/**
	 * 查询支付结果
	 */
	public final void queryPayResult() {
		ResUtils.dismissDialog(dialog);
		OrderInfo2 order = this.order;
		final ApiRequest request = new ApiRequest(this, ApiAction.DO_WxQueryOrder);
		request.addParam("merId", order.merId);
		request.addParam("orderId",order.orderId);
		request.addParam("merDate",order.merDate);
		ApiCallback callback = new PayQueryCallback(this, this);
		callback.setMessage("正在查询支付结果...");
		callback.cancelable = false;
		callback.keepOpen = true;
		callback.setButton("重新查询", new RequeryListener(this));
		callback.negativeText = "退出";
		callback.negativeListener = retryListener;
		RequestDispatcher.send(request, callback, 3);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (state != PayState.RESULT_PAGE) {
				ResUtils.dismissDialog(dialog);
				DialogUtils.showAlert(hostActivity, "确定", "交易尚未完成，确定放弃交易？",
						retryListener);
			} else {
				finishWithResult();
			}
		}
		return false;
	}

	@Override
	protected void onStart() {
		resumed = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		resumed = false;
		super.onStop();
		RequestDispatcher.cancelRequests(hostActivity);
	}

}
