/*
 * Shows one featured package passed in the launching intent and drives ordering it for the phone
 * number saved in preferences. The order button checks, in turn, that a user id is present, that a
 * phone number is stored and that the package is not already held. It then either prompts the user
 * to tick the explanation box or sends a package-change request whose reply goes to
 * OrderPreMutexCallback. The later steps are non-private methods that share state through
 * orderParams, dealId, rechargeBean and orderId: the mutex message, the confirm and failure
 * dialogs, creating a recharge order, purchasing and checking pay status.
 */
package com.cmcc.fj12580.flow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cmcc.common.util.LogUtil;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.RechargeResult;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.flow.bean.BestProduct;
import com.cmcc.fj12580.flow.bean.OrderPreAcceptance_PrmIn;
import com.cmcc.fj12580.flow.bean.OrderPreMutexData;
import com.cmcc.fj12580.flow.util.CityCodeUtil;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;

// 精品套餐详情页面
public class BestProductDetailActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;

	private CheckBox sendSmsCheckBox;
	private CheckBox seeExplainCheckBox;
	private RadioGroup useTimeGroup;

	/**
	 * Read from the "bestProduct" extra; initOrderParams and initLayout read its fields, so the
	 * extra must be present.
	 */
	private BestProduct product;

	/**
	 * From the "is_have_product" extra, default false; when true the order button only shows a
	 * toast.
	 */
	private boolean isHaveProduct;
	/**
	 * From the "is_show_order" extra, default true; false hides the order layout.
	 */
	private boolean isShowOrder;

	private static final String TAG = BestProductDetailActivity.class
			.getSimpleName();

	private OrderPreAcceptance_PrmIn orderParams;
	private long dealId = 0;
	/**
	 * Read once in onCreate and used for every request; the order button rereads the preference
	 * only to check that a number is bound.
	 */
	private String mobileNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_best_product_detail);
		product = (BestProduct) getIntent().getSerializableExtra("bestProduct");
		isHaveProduct = getIntent().getBooleanExtra("is_have_product", false);
		isShowOrder = getIntent().getBooleanExtra("is_show_order", true);
		mobileNumber = PreferenceStore.getInstance(this).getString("mobileNumber");
		initLayout();
		// Runs after initLayout, once the product extra has been read; it also needs mobileNumber
		// to look up the home city code.
		initOrderParams();
	}

	private void initOrderParams() {
		orderParams = new OrderPreAcceptance_PrmIn();
		orderParams.msisdn = mobileNumber;
		orderParams.deal_type = OrderPreAcceptance_PrmIn.DEAL_TYPE_OTHER;
		dealId = product.deal_id;
		// The deal id is kept as a long in dealId for the SMS order request, while the request
		// parameters carry it as a string.
		orderParams.deal_id = String.valueOf(dealId);
		orderParams.home_city = String.valueOf(CityCodeUtil.getCityCode(
				this, mobileNumber));
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(product.deal_id_name);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvDetailTitle)).setText(product
				.deal_id_name);
	}

	/**
	 * Maps the package category to the product type sent with the recharge order: base 11, refuel
	 * 12, night 13, WLAN 14, anything else 0.
	 */
	private int getProductType() {
		int productType = 0;
		if (product.deal_type == BestProduct.BEST_BASE) {
			productType = 11;
		} else if (product.deal_type == BestProduct.BEST_REFUEL) {
			productType = 12;
		} else if (product.deal_type == BestProduct.BEST_NIGHT) {
			productType = 13;
		} else if (product.deal_type == BestProduct.BEST_WLAN) {
			productType = 14;
		}
		return productType;
	}

	private String getShortProductName() {
		// Returns the text before the first 元, so "10元包" gives "10"; a name without 元 is returned
		// whole.
		return product.name.split("元")[0];
	}

	private void initLayout() {
		if (product != null) {
			initViews();
		}
		if (!isShowOrder) {
			findViewById(R.id.layoutOrder).setVisibility(View.GONE);
		}
		sendSmsCheckBox = (CheckBox) findViewById(R.id.cbSendSMS);
		seeExplainCheckBox = (CheckBox) findViewById(R.id.cbSeeExplain);
		useTimeGroup = (RadioGroup) findViewById(R.id.rgUseTime);
		((TextView) findViewById(R.id.tvProductDetail))
				.setText("　　" + product.deal_id_desc);
		// 删选可订购的时间
		LogUtil.debug(TAG, "套餐类型=====" + product.deal_type);
		// For refuel packages only the this-month option stays, with its compound drawable
		// cleared; the next-month option and the annotation are hidden.
		if (product.deal_type == BestProduct.BEST_REFUEL) {
			RadioButton rbThisMonth = (RadioButton) findViewById(R.id.rbThisMonth);
			findViewById(R.id.rbNextMonth).setVisibility(View.GONE);
			rbThisMonth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			findViewById(R.id.tvProduct_Annotation).setVisibility(View.GONE);
		}
	}

	// 订购按钮
	public void onClickBestPruden(View view) {
		// An empty user id means nobody is logged in, so the login screen opens instead of
		// ordering.
		if (!Global.getInstance().getUserId().equals("")) {
			// 第二步判断手机有没有保存本地
			String mobile = PreferenceStore.getInstance(this).getString("mobileNumber");
			if (mobile != null && !"".equals(mobile)) {
				// Checked before the product and the explanation box, so an already-held package
				// never reaches a request.
				if (isHaveProduct) {
					ToastUtil.showShort(this, "您已经订购了该套餐，无需再次订购！");
					return;
				}

				if (product != null) {
					// An unchecked explanation box shows a prompt dialog and sends nothing.
					if (seeExplainCheckBox.isChecked()) {
						submitOrder();
					} else {
						showConfirmDialog();
					}

				} else {
					ToastUtil.showShort(this, "推荐套餐数据异常!");
				}

			} else {// 未绑定手机号
				showBindPhoneDialog(view);
			}
		} else {
			// 未登陆的话就去登陆
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 显示绑定手机号码Dialog
	 * 
	 * @param v
	 */
	private void showBindPhoneDialog(View v) {
		// A new dialog is built on every call, unlike the other dialogs, which are created once
		// and reused.
		bindPhoneDialog = new BestProductBindPhoneDialog(this, this);
		bindPhoneDialog.setBtnReghtText(R.string.determine);
		bindPhoneDialog.setTitle("你还没有绑定手机号，是否前去版定页面绑定手机号！");
		bindPhoneDialog.showPop(v);
	}

	// 订购验证成功后，订购套餐
	public void submitOrder() {
		LoadingDialog.show(this);
		String useTime = "1";
		// The this-month radio sends inure type "1"; any other choice, including none checked (id
		// -1), sends "3".
		if (useTimeGroup.getCheckedRadioButtonId() == R.id.rbThisMonth) {
			useTime = "1";
		} else {
			useTime = "3";
		}
		orderParams.inure_type = useTime;

		// The reply to this package-change request is handled by OrderPreMutexCallback, which is
		// given this activity.
		ApiRequests
				.changeProductDeal(this, mobileNumber, "2",
						orderParams.deal_id, orderParams.inure_type,
						new OrderPreMutexCallback(
								BestProductDetailActivity.this));
	}

	/**
	 * Sends the SMS-confirmed order with the long dealId. The same radio rule gives 1 or 3, and
	 * the SMS box gives 1 when checked, else 0; PayCheckCallback receives the reply.
	 */
	protected void purchaseProduct() {
		LoadingDialog.showWithMessage(this, "正在订购产品...");
		int useTime = 1;
		int sendSMS = 0;
		if (useTimeGroup.getCheckedRadioButtonId() == R.id.rbThisMonth) {
			useTime = 1;
		} else {
			useTime = 3;
		}
		if (sendSmsCheckBox.isChecked()) {
			sendSMS = 1;
		} else {
			sendSMS = 0;
		}
		ApiRequests.orderProductSms(this, mobileNumber, dealId,
				useTime, sendSMS,
				new PayCheckCallback(BestProductDetailActivity.this));
	}

	/**
	 * Opens the result screen with type 1, the phone number, the product name as price and the
	 * outcome flag. It then finishes, so back does not return here.
	 */
	void startRechargeResult(boolean flag) {
		int type = 1;
		startActivity(new Intent(this, RechargeResult.class)
				.putExtra("phone", mobileNumber)
				.putExtra("price", product.name).putExtra("flag", flag)
				.putExtra("type", type));
		finish();
	}

	/**
	 * 精品套餐订购前提示
	 */
	PopupDialog orderDialog;
	RechargeBean rechargeBean;
	String orderId;

	private void showConfirmDialog() {
		// Created once and reused; only the right button and the title stay visible.
		if (orderDialog == null) {
			orderDialog = new CloseOrderDialog(this, this);
			orderDialog.setBtnReghtText("确定");
			orderDialog.getLeftButton().setVisibility(View.GONE);
			orderDialog.getViewLine().setVisibility(View.GONE);
			orderDialog.getContent1().setVisibility(View.GONE);
			orderDialog.getContent2().setVisibility(View.GONE);
			orderDialog.setTitle("请您选中已了解该套餐情况!");
		}
		orderDialog.showPop(titleView);
	}

	/**
	 * 套餐互斥组装提示
	 * 
	 * @param list
	 * @return
	 */
	String buildMutexMessage(ArrayList<OrderPreMutexData> list) {
		// Builds one sentence per mutex entry, ending with CRLF only when the change flag is
		// recognised.
		StringBuffer sb = new StringBuffer(); // 套餐互斥提示信息
		for (OrderPreMutexData data : list) {

			// An entry whose service id equals this deal is the new package, shown with its start
			// time; any other entry is a current package, shown with its expiry time. Each time
			// value must have at least eight characters, since only those are kept.
			if (data.service_id.equals(String.valueOf(product.deal_id))) {
				sb.append("您办理的套餐(").append(data.service_name).append(")将于")
						.append(data.getInure_time().substring(0, 8));
			} else {
				sb.append("您之前的套餐(").append(data.service_name).append(")将于")
						.append(data.getExpire_time().substring(0, 8));
			}

			// A flag that is neither expire nor inure adds no verb and no line break, so the next
			// entry continues on the same line.
			if (OrderPreMutexData.CHANGE_EXPIRE.equals(data.change_flag)) {
				sb.append("失效").append("\r\n");
			} else if (OrderPreMutexData.CHANGE_INURE.equals(data
					.change_flag)) {
				sb.append("生效").append("\r\n");
			}
		}

		return sb.toString();
	}

	PopupDialog netOrderDialog;

	/**
	 * 提示用户不能订购提示失败
	 */
	void showNotOrderDialog(String message) {
		// Built once; the title is reset on every call and falls back to the dialog_netNotOrder
		// string for a null or empty message.
		if (netOrderDialog == null) {
			netOrderDialog = new CancelDialog(this, this);
			netOrderDialog.setBtnReghtText("确定");
			netOrderDialog.getLeftButton().setVisibility(View.GONE);
			netOrderDialog.getViewLine().setVisibility(View.GONE);
			netOrderDialog.getContent1().setVisibility(View.GONE);
			netOrderDialog.getContent2().setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(message)) {
			this.netOrderDialog.setTitle(getResources().getString(
					R.string.dialog_netNotOrder));
		} else {
			netOrderDialog.setTitle(message);
		}
		netOrderDialog.showPop(titleView);
	}

	private PopupDialog bindPhoneDialog;

	/**
	 * 确认订购
	 */
	private PopupDialog confirmDialog;

	final void showConfirmOrderDialog(String message) {
		// Built once; a null or empty message shows a default confirmation question as the title.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmBestProductDialog(this, this);
			confirmDialog.getContent1().setVisibility(View.GONE);
			confirmDialog.getContent2().setVisibility(View.GONE);
			confirmDialog.setBtnReghtText("确定开通");
		}
		if (TextUtils.isEmpty(message)) {
			this.confirmDialog.setTitle("确认订购吗?");
		} else {
			confirmDialog.setTitle(message);
		}
		confirmDialog.showPop(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}
		// The base handler is still called after the back case; it matches no ids, so it changes
		// nothing.
		super.onClick(v);
	}

	public void initOrder() {
		// Creates a recharge order from the user id, the value 3, the mapped product type, the
		// deal id, the phone, and the full and short names; RechargeBeanCallback receives the
		// reply.
		LoadingDialog.showWithMessage(this, "订单初始化中....");
		// 初始化订单入参接口
		ApiRequests.recharge(this,
				Global.getInstance().getUserId(), 3, getProductType(),
				String.valueOf(dealId), mobileNumber, product.name,
				getShortProductName(), new RechargeBeanCallback(
						BestProductDetailActivity.this));
	}

	final void checkOrderStatus() {
		LoadingDialog.show(this);
		// Requires rechargeBean and orderId to be set first; if rechargeBean is still null, this
		// call throws.
		ApiRequests.payOrder(this, rechargeBean.getOrderNo(),
				orderId, 5, 3,
				new LoadingDismissCallback(BestProductDetailActivity.this));
	}

	/**
	 * When run, puts an app id, the package code and the phone number into a JSON object; any
	 * exception is only printed.
	 */
	class OrderReportRunnable implements Runnable {
		String packageCode;
		String customerTel;

		public OrderReportRunnable(String packageCode, String customerTel) {
			this.packageCode = packageCode;
			this.customerTel = customerTel;
		}

		@Override
		public void run() {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("app_id", "APP_ID_PLACEHOLDER");
				jsonObject.put("package_code", packageCode);
				jsonObject.put("customer_tel", customerTel);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

}
