/*
 * Shows, read-only, the order summary for the SMS pay path, along with a fixed reminder text. It
 * reads the same extras as the auto pay screen and fills the views in the same order, and it sends
 * no payment request itself. The back button's listener lives in PaySmsCloseListener.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CreateOrder;

/**支付确认界面--短信支付
 */
public class PaySmsActivity extends Activity implements View.OnClickListener {

	private CreateOrder createOrder;
	private TextView orderNoView, runsNoView, dateView, startStationView,
			reachStationView, ticketTypeView, buyNumView, freeChildView,
			freeInfoView, phoneNumView, totalPayView;

	/**
	 * The "lastMoney" extra, displayed with the total when the pay type is "02".
	 */
	private float lastMoney;
	/**
	 * Holds the "str_PayType" extra, which gotoPay in the booking screen fills with payType.
	 */
	private String history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_pay_sms_activity);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			history = bundle.getString("str_PayType");
			lastMoney = bundle.getFloat("lastMoney");
			createOrder = (CreateOrder) bundle
					.getSerializable("createOrder");
		}
		// fillData must run after initViews, because it writes into the views found there.
		initTitle();
		initViews();
		fillData();
	}

	private void initTitle() {
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		TextView titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("确认支付");
		backButton.setOnClickListener(new PaySmsCloseListener(this));
	}

	public void initViews() {
		orderNoView = (TextView) findViewById(R.id.pay_OrderNo);
		runsNoView = (TextView) findViewById(R.id.pay_RunsNo);
		dateView = (TextView) findViewById(R.id.pay_Date);
		startStationView = (TextView) findViewById(R.id.pay_StartStation);
		reachStationView = (TextView) findViewById(R.id.pay_ReachStation);
		reachStationView.setOnClickListener(this);
		ticketTypeView = (TextView) findViewById(R.id.pay_TicketType);
		buyNumView = (TextView) findViewById(R.id.pay_BuyNum);
		freeChildView = (TextView) findViewById(R.id.pay_FreeChild);
		freeInfoView = (TextView) findViewById(R.id.pay_FreeInfo);
		phoneNumView = (TextView) findViewById(R.id.pay_PhoneNum);
		totalPayView = (TextView) findViewById(R.id.pay_TotalPay);
		TextView buyRemind = (TextView) findViewById(R.id.tv_BuyRemind);
		// The reminder under the summary comes from the order_car_success string.
		buyRemind.setText(R.string.order_car_success);

	}

	public void fillData() {
		orderNoView.setText(createOrder.getOrderNo());
		runsNoView.setText(createOrder.getRunsNo());
		dateView.setText(createOrder.getDate());
		startStationView.setText(createOrder.getStartStation());
		startStationView.setOnClickListener(this);
		reachStationView.setText(createOrder.getReachStation());
		ticketTypeView.setText(createOrder.getTicketType());
		buyNumView.setText(createOrder.getBuyNum());
		freeChildView.setText(createOrder.getFreeChild());
		freeInfoView.setText(createOrder.getFreeInfo());
		phoneNumView.setText(createOrder.getPhoneNum());
		// For "02", the lastMoney2 format receives the total string and the lastMoney float; any
		// other pay type shows the total text alone.
		if (history.equals("02")) {
			String payCount = String.format(getString(R.string.lastMoney2),
					createOrder.getTotalPay(), lastMoney);
			totalPayView.setText(payCount);
		} else {
			totalPayView.setText(createOrder.getTotalPay());
		}

	}

	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}

	}

}
