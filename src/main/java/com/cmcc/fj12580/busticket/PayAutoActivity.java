/*
 * Shows the order details of a CreateOrder received in the extras and lets the user confirm
 * payment with one button. onCreate reads the extras, then runs initTitle, initViews and fillData
 * in that order, because fillData writes into the views that initViews finds. The pay button calls
 * pay, which sends payOrder with the order number, the total and the stored "AuthCode";
 * PayAutoCallback handles the reply. An SMS content observer is registered only while the screen
 * is resumed.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.bean.OrderState_AutoCode;
import com.cmcc.fj12580.busticket.request.OrderRequests;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.busticket.statistics.SmsInboxObserver;

/** 支付确认界面
 * 
 */
public class PayAutoActivity extends Activity implements View.OnClickListener {

	private CreateOrder createOrder;
	private SmsInboxObserver smsObserver;
	private TextView orderNoView, runsNoView, dateView, startStationView,
			reachStationView, ticketTypeView, buyNumView, freeChildView,
			freeInfoView, phoneNumView, totalPayView;
	private ImageButton payButton;

	/**
	 * Shown next to the total when the pay type is "02".
	 */
	float lastMoney;
	/**
	 * Holds the "str_PayType" extra, which fillData compares with "02".
	 */
	String history = null;

	/**
	 * Handler bound to this activity through PayAutoHandler.
	 */
	Handler handler = new PayAutoHandler(this);
	
	OrderState_AutoCode autoCodeState;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_pay_auto_activity);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The pay type is read from the "str_PayType" key, and the history extra is not read
			// here.
			history = bundle.getString("str_PayType");
			lastMoney = bundle.getFloat("lastMoney");
			createOrder = (CreateOrder) bundle
					.getSerializable("createOrder");
		}
		initTitle();
		initViews();
		fillData();
	}

	private void initTitle() {
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		TextView titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("确认支付");
		backButton.setOnClickListener(new PayAutoCloseListener(PayAutoActivity.this));
	}

	public void initViews() {
		orderNoView = (TextView) findViewById(R.id.pay_OrderNo);
		runsNoView = (TextView) findViewById(R.id.pay_RunsNo);
		dateView = (TextView) findViewById(R.id.pay_Date);
		startStationView = (TextView) findViewById(R.id.pay_StartStation);
		reachStationView = (TextView) findViewById(R.id.pay_ReachStation);
		startStationView.setOnClickListener(this);
		ticketTypeView = (TextView) findViewById(R.id.pay_TicketType);
		buyNumView = (TextView) findViewById(R.id.pay_BuyNum);
		freeChildView = (TextView) findViewById(R.id.pay_FreeChild);
		freeInfoView = (TextView) findViewById(R.id.pay_FreeInfo);
		phoneNumView = (TextView) findViewById(R.id.pay_PhoneNum);
		totalPayView = (TextView) findViewById(R.id.pay_TotalPay);
		payButton = (ImageButton) findViewById(R.id.btn_AuthSurepay);
		payButton.setOnClickListener(this);
	}

	public void fillData() {
		orderNoView.setText(createOrder.getOrderNo());
		runsNoView.setText(createOrder.getRunsNo());
		dateView.setText(createOrder.getDate());
		startStationView.setText(createOrder.getStartStation());
		reachStationView.setText(createOrder.getReachStation());
		ticketTypeView.setText(createOrder.getTicketType());
		buyNumView.setText(createOrder.getBuyNum());
		freeChildView.setText(createOrder.getFreeChild());
		freeInfoView.setText(createOrder.getFreeInfo());
		phoneNumView.setText(createOrder.getPhoneNum());
		// Pay type "02" (phone bill) shows the total together with lastMoney through the lastMoney2
		// format; other values show the total alone.
		if (history.equals("02")) {
			String payCount = String.format(getString(R.string.lastMoney2),
					createOrder.getTotalPay(), lastMoney);
			totalPayView.setText(payCount);
		} else {
			totalPayView.setText(createOrder.getTotalPay());
		}

	}

	/**
	 * Shows the loading dialog, then sends the order number twice, as the order number and as the
	 * last argument. The total and the AuthCode saved under "userPhoneNum" are sent too, with ""
	 * when none is stored.
	 */
	private void pay() {
		LoadingDialog.show(this);
		String ordeorderNo = createOrder.getOrderNo();
		SharedPreferences settings = getSharedPreferences("userPhoneNum", MODE_PRIVATE);
		String authCode = settings.getString("AuthCode", "");	
		OrderRequests.payOrder(PayAutoActivity.this,
				ordeorderNo,
				createOrder.getTotalPay(),
				authCode,
				ordeorderNo,
				new PayAutoCallback(this));
	}

	/**
	 * Sends queryMoney for the displayed phone with type "02"; the result goes to
	 * PayAutoPayCallback.
	 */
	final void sendVerifyCode() {
		BusRequests.queryMoney(PayAutoActivity.this, phoneNumView.getText().toString(), "02", new PayAutoPayCallback(this));
	}

	protected void onResume() {
		super.onResume();
		// The observer gets a new Handler created on the main thread, so its posts run on the main
		// looper.
		smsObserver = new SmsInboxObserver(PayAutoActivity.this,
				new Handler(), getContentResolver());
		getContentResolver().registerContentObserver(Uri.parse("content://sms"),
				true, smsObserver);
	}


	protected void onPause() {
		super.onPause();
		// Unregistering here keeps the observer from running after the screen leaves the front.
		getContentResolver().unregisterContentObserver(smsObserver);
	}
	public void onClick(View view) {
		switch (view.getId()) {
		// Only the pay button starts a request; other ids fall through to the default case.
		case R.id.btn_AuthSurepay:
			pay();
			break;
		default:
			break;
		}

	}

}
