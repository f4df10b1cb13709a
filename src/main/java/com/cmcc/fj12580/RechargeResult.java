/*
 * Shows the outcome of an order or recharge from intent extras and offers a button to the matching
 * follow-up screen. onCreate reads content, type, phone, price and the success flag, binds the
 * views, and handleResultType picks a layout by type. Types 1 and 5 show an order result with
 * phone and amount, 2 and 3 show the content message, and 4 shows a phone result. Type 0 or any
 * other value leaves the layout as inflated. Each of these variants falls back to showFailure when
 * the flag is false, and tapping the record button runs navigateByType and then finishes this
 * screen.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 订购结果
 */
public class RechargeResult extends Activity implements View.OnClickListener {

	// result type from the "type" extra, selects the display and the follow-up screen
	private int type;
	private String content; // 提示
	private boolean success; // 是否成功

	private String phone; // 电话
	private String price; // 价格

	private ImageButton backButton;
	private TextView titleView;

	private ImageView resultIcon;
	private TextView stateView;
	private TextView numberView;
	private TextView priceView;
	private Button hisButton; // 查看记录

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_result_activity);

		content = getIntent().getStringExtra("content");
		// A missing type defaults to 0, which shows no result variant and opens no follow-up
		// screen.
		type = getIntent().getIntExtra("type", 0);
		phone = getIntent().getStringExtra("phone");
		price = getIntent().getStringExtra("price");
		// The flag defaults to false, so a missing extra shows the failure view for types 1 to 5.
		success = getIntent().getBooleanExtra("flag", false);

		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		resultIcon = (ImageView) findViewById(R.id.iv_result_icon);
		stateView = (TextView) findViewById(R.id.tv_result_state);
		numberView = (TextView) findViewById(R.id.tv_resule_no);
		priceView = (TextView) findViewById(R.id.tv_resule_price);
		hisButton = (Button) findViewById(R.id.button_his);
		hisButton.setOnClickListener(this);

		handleResultType();
	}

	/**
	 * The failure view keeps only the icon and the content message; number, price and the record
	 * button are hidden, so no follow-up navigation is offered.
	 */
	private void showFailure() {
		resultIcon.setImageResource(R.drawable.pay_fail_ico);
		stateView.setText(content);
		numberView.setVisibility(View.GONE);
		priceView.setVisibility(View.GONE);
		hisButton.setVisibility(View.GONE);
	}

	private void handleResultType() {

		switch (type) {
		case 1:
		case 5:
			showOrderResult();
			break;
		case 2:
			showMessage(content);
			break;
		case 3:
			showMessage(content);
			break;
		case 4:
			showPhoneResult();
			break;
		case 0:
		default:
			break;
		}
	}

	/**
	 * Shows the failure view when success is false.
	 */
	private void showPhoneResult() {
		titleView.setText(getString(R.string.str_title_recharge_result));
		if (success) {
			// The record button is hidden in the phone result, and only the phone number is shown
			// beneath the message.
			hisButton.setVisibility(View.GONE);
			resultIcon.setImageResource(R.drawable.success_fail_ico);
			stateView.setText(content);
			numberView.setText("电话:" + phone);
			priceView.setVisibility(View.GONE);
		} else {
			showFailure();
		}
	}

	private void showOrderResult() {
		titleView.setText(getString(R.string.str_title_recharge_result));
		if (success) {
			hisButton.setText("查看充值记录");
			resultIcon.setImageResource(R.drawable.success_fail_ico);
			stateView.setText("订购成功");
			numberView.setText("电话:" + phone);
			priceView.setText("金额:" + price);
		} else {
			showFailure();
		}
	}

	private void showMessage(String message) {
		// Types 2 and 3 use their own title string, and on success the button label invites an
		// immediate look.
		titleView.setText(getString(R.string.str_title_recharges_result));
		if (success) {
			hisButton.setText("立即查看");
			resultIcon.setImageResource(R.drawable.success_fail_ico);
			stateView.setText(message);
			numberView.setVisibility(View.GONE);
			priceView.setVisibility(View.GONE);
		} else {
			showFailure();
		}
	}

	/**
	 * Opens the follow-up screen for the type. Type 1 opens history on the flow tab, and types 4
	 * and 5 open it on the QB tab (4 passes the raw index 2). Type 2 opens paid orders and type 3
	 * the coupon list. Type 2 also sets result code 2000 for the caller before finishing.
	 */
	private void navigateByType() {
		switch (type) {
		case 1:
			startActivity(new Intent(RechargeResult.this,
					RechargeHisActivity.class).putExtra("currIndex", RechargeHisActivity.FLOW_TAB));
			break;
		case 2:
			startActivity(new Intent(RechargeResult.this,
					PaidOrderActivity.class));
			setResult(2000);
			finish();
			break;
		case 3:
			startActivity(new Intent(RechargeResult.this,
					OrderCouponActivity.class));
			break;
		case 4:
			startActivity(new Intent(RechargeResult.this,
					RechargeHisActivity.class).putExtra("currIndex", 2));
			break;
		case 5:
			startActivity(new Intent(RechargeResult.this,
					RechargeHisActivity.class).putExtra("currIndex", RechargeHisActivity.QB_TAB));
			break;
		case 0:
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			// Type 2 reports result 2000 whichever way the screen is left, through back or through
			// the record button.
			if (type == 2) {
				setResult(2000);
			}
			finish();
			break;
		case R.id.button_his:
			navigateByType();
			finish();
			break;
		default:
			break;
		}

	}

}
