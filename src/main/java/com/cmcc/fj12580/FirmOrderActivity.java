package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.fj12580.adapter.PayTypeAdapter;
import com.cmcc.fj12580.beans.PayWay;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.view.FillListView;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Order payment screen: shows the created order from the "Obundle" extra, lets the user pick a
 * pay way (phone bill or points), checks the balance and pays the order. Closing after a payment
 * returns 2000.
 */
public class FirmOrderActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;

	TextView totalView;
	private FillListView payWayList;

	private Bundle orderBundle;
	private String orderNo;
	private int buyType;

	int count;
	double unitPrice;
	int pointsPrice;
	/**
	 * Money for the phone bill way, points for the points way; set by the pay way listener.
	 */
	double totalPrice;
	int selectedPayIndex;

	List<PayWay> payWays = new ArrayList<PayWay>();
	PayTypeAdapter payWayAdapter;
	public PhoneInfo accountInfo;

	private PopupDialog paidDialog, rechargeDialog, noticeDialog;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firm_order_activity);

		// The "Obundle" extra must be present, since every order field is read from it.
		orderBundle = getIntent().getBundleExtra("Obundle");
		orderNo = orderBundle.getString("OrderNo");
		buyType = orderBundle.getInt("buyType");
		// A missing count means one item.
		count = orderBundle.getInt("buynumber", 1);
		unitPrice = parseNumber(orderBundle.getString("newPrice"));
		// The int cast truncates, so "12.9" points becomes 12.
		pointsPrice = (int) parseNumber(orderBundle.getString("integral"));
		// A null list leaves payWays empty, and then pay does nothing at all.
		List<PayWay> ways = (List<PayWay>) orderBundle.getSerializable("payWay");
		if (ways != null) {
			payWays.addAll(ways);
		}

		initTitleBar();
		initViews();
		initDialogs();
	}

	/**
	 * Null or "" gives 0. Any other text that isn't a number throws NumberFormatException.
	 */
	private static double parseNumber(String value) {
		if (value == null || "".equals(value)) {
			return 0;
		}
		return Double.parseDouble(value);
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_firmorder));
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		((TextView) findViewById(R.id.tvGoodsTitle)).setText(orderBundle.getString("productName"));
		((TextView) findViewById(R.id.tv_order_no)).setText(orderNo);
		((TextView) findViewById(R.id.number_edit)).setText(String.valueOf(count));
		((TextView) findViewById(R.id.tv_price)).setText("￥" + unitPrice);
		// Only buy type 0 is delivered, so only it shows the consignee.
		if (buyType == 0) {
			((TextView) findViewById(R.id.tv_consignee)).setText(orderBundle.getString("Consignee"));
			((TextView) findViewById(R.id.tv_phone)).setText(orderBundle.getString("cophone"));
			((TextView) findViewById(R.id.tv_address)).setText(orderBundle.getString("coaddress"));
		} else {
			findViewById(R.id.addreLayout).setVisibility(View.GONE);
		}
		totalView = (TextView) findViewById(R.id.tv_totle);
		findViewById(R.id.submit).setOnClickListener(this);

		payWayList = (FillListView) findViewById(R.id.lv_payway);
		payWayAdapter = new PayTypeAdapter(this, payWays);
		payWayList.setAdapter(payWayAdapter);
		PayWayItemClickListener payWayListener = new PayWayItemClickListener(this);
		payWayList.setOnItemClickListener(payWayListener);
		// The first way is checked from the start, so its total is shown.
		if (payWayAdapter.getCount() > 0) {
			payWayListener.onItemClick(payWayList, null, 0, 0);
		}
	}

	private void initDialogs() {
		// Cancelling the paid dialog goes through FirmOrderFinishListener.
		paidDialog = new PaidOrderDialog(this, this);
		paidDialog.setCancelListener(new FirmOrderFinishListener(this));
		paidDialog.setBtnReghtText(R.string.view_now);

		rechargeDialog = new GoRechargeDialog(this, this);
		rechargeDialog.setBtnReghtText(R.string.determine);

		noticeDialog = new EmptyPopupDialog(this, this);
		noticeDialog.setBtnReghtText(R.string.determine);
		// Single-button dialog, used for plain notices.
		noticeDialog.oneButton();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The balances are read again each time, for example after a recharge.
		String phoneHomeCity = PreferenceStore.getInstance(this).getString("HomeCity");
		String mobile = PreferenceStore.getInstance(this).getString("mobileNumber");
		// accountInfo stays null until this query answers, and pay is ignored until then.
		LoadingDialog.show(this);
		ApiRequests.queryPhoneInfo(this, mobile, phoneHomeCity,
				new PhoneInfoCallback(this));
	}

	/**
	 * Does nothing until the account info has arrived. A phone bill or points balance below the
	 * total opens the recharge prompt or the points notice instead of paying.
	 */
	private void pay(View v) {
		if (accountInfo == null || payWayAdapter.getCount() == 0) {
			return;
		}
		// The selected pay way's id must be numeric, and selectedPayIndex must lie inside the
		// adapter.
		int payType = Integer.parseInt(((PayWay) payWayAdapter.getItem(selectedPayIndex)).getId());
		// Type 2 is checked against getPoints and type 4 against getCredit. The shortfall is shown
		// to two decimals: with a total of 30 and a balance of 12.5 it reads "17.50".
		if (payType == 2 && accountInfo.getPoints() < totalPrice) {
			rechargeDialog.setTitle("您的话费余额不足，至少需充值:"
					+ String.format("%.2f", totalPrice - accountInfo.getPoints()) + "元,是否前去充值！");
			rechargeDialog.showPop(v);
		} else if (payType == 4 && accountInfo.getCredit() < totalPrice) {
			noticeDialog.setTitle("您的积分不足！");
			noticeDialog.showPop(v);
		} else {
			LoadingDialog.show(this);
			ApiRequests.payOrder(this, orderNo, "0", payType, buyType,
					new PayCallback(this));
		}
	}

	/**
	 * A paid order offers the paid orders list (closing with 2000 either way); otherwise the
	 * message is shown in the notice popup.
	 */
	void showResultDialog(boolean paid, String message) {
		// Anchored on totalView because callers may have no clicked view to pass.
		PopupDialog dialog = paid ? paidDialog : noticeDialog;
		dialog.setTitle(message);
		dialog.showPop(totalView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.submit:
			pay(v);
			break;
		default:
			break;
		}
	}
}
