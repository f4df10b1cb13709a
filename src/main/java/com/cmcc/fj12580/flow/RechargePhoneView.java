package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.RechargeResult;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.flow.adapter.AmountGridAdapter;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.net.ResponseCallback;
import com.cmcc.fj12580.net.ResultCode;
import com.cmcc.fj12580.statistics.Global;
import com.dallanex.mcharge.UmpLoadingActivity;

import java.util.List;

/**
 * Phone-bill recharge panel: the user enters a number and picks an amount, then confirms. An
 * order (type 2) is created on the server, the card SDK pays it, and the result is reported back.
 */
public class RechargePhoneView extends BaseInflateLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** Province of the numbers this app recharges (Fujian); the card SDK refuses other ones. */
	private static final String PROVINCE_CODE = "591";

	private EditText phoneEdit;
	private GridView amountGrid;
	private AmountGridAdapter amountAdapter;
	/** Amounts in yuan. */
	private String[] amounts;
	private String phoneNumber, amount;

	AlertDialog refundDialog;
	RechargeBean rechargeBean;
	Context context;

	public RechargePhoneView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.recharge_phone;
	}

	@Override
	protected void initData(Context context) {
		phoneEdit = (EditText) findViewById(R.id.et_phoneNum);
		amountGrid = (GridView) findViewById(R.id.gv_phone_money);
		amounts = getResources().getStringArray(R.array.phone_amounts);
	}

	@Override
	protected void initViews(Context context) {
		amountAdapter = new AmountGridAdapter(amounts, context);
		amountGrid.setAdapter(amountAdapter);
		refundDialog = new AlertDialog.Builder(context).setTitle("提示")
				.setMessage(R.string.phone_refund_notice).setPositiveButton("确定", null).create();
		// 活动状态（退款说明等）交给Global，取消充值时据此提示
		ApiRequests.getActionState(context, new ResponseCallback() {
			@Override
			public void onResponse(int resultCode, List list, String resultMsg, int total) {
				if (resultCode == ResultCode.SUCCESS && list != null) {
					Global.getInstance().setAtionStateList(list);
				}
			}
		});
	}

	@Override
	protected void initListeners(Context context) {
		amountGrid.setOnItemClickListener(this);
		findViewById(R.id.btn_phone_recharge).setOnClickListener(this);
	}

	/**
	 * Opens the login screen when nobody is logged in; otherwise fills in the bound number if the
	 * field is still empty.
	 */
	public boolean ensureLogin() {
		if (Global.getInstance().getUserId().equals("")) {
			context.startActivity(new Intent(context, LoginActivity.class));
			return false;
		}
		String mobileNumber = PreferenceStore.getInstance(context).getString("mobileNumber");
		if (phoneEdit.getText().length() == 0 && mobileNumber != null) {
			phoneEdit.setText(mobileNumber);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		amountAdapter.selectedPosition = position;
		amountAdapter.notifyDataSetChanged();
		amount = amounts[position];
	}

	@Override
	public void onClick(View v) {
		if (!ensureLogin()) {
			return;
		}
		phoneNumber = phoneEdit.getText().toString().trim();
		if (!phoneNumber.matches("1\\d{10}")) {
			ToastUtil.showToast(context, "请输入正确的手机号码");
		} else if (amount == null) {
			ToastUtil.showToast(context, "请选择充值金额");
		} else {
			ConfirmPhoneRechargeDialog dialog = new ConfirmPhoneRechargeDialog(this, (Activity) context);
			dialog.setTitleCenter("为" + phoneNumber + "充值" + amount + "元");
			dialog.setBtnReghtText(R.string.determine);
			dialog.showPop(this);
		}
	}

	/** 创建话费充值订单，成功后由InitResponseHandler启动支付 */
	void requestRecharge() {
		LoadingDialog.showWithText(context, "正在进行充值初始化...");
		ApiRequests.recharge(context, Global.getInstance().getUserId(), 2, 1, amount, phoneNumber,
				"话费" + amount + "元", amount, new InitResponseHandler(this));
	}

	/** 调用银行卡支付：金额以分为单位，结果回到RechargeMain的请求码0 */
	void startUmpPay() {
		Intent intent = new Intent(context, UmpLoadingActivity.class);
		intent.putExtra("phoneNum", phoneNumber);
		intent.putExtra("provinceCode", PROVINCE_CODE);
		intent.putExtra("amount", String.valueOf(Integer.parseInt(amount) * 100));
		((Activity) context).startActivityForResult(intent, 0);
	}

	/**
	 * Only result code "0000" counts as paid; no result data (the SDK was left) counts as not paid.
	 * The status is reported to the server and the result screen opens in every case.
	 */
	public void onPayResult(int requestCode, int resultCode, Intent data) {
		boolean paid = false;
		String message = "支付失败";
		if (data != null) {
			paid = "0000".equals(data.getStringExtra("umpResultCode"));
			if (data.getStringExtra("umpResultMessage") != null) {
				message = data.getStringExtra("umpResultMessage");
			}
		}
		if (paid) {
			message = "充值成功";
		}
		ApiRequests.payOrder(context, rechargeBean.getOrderNo(), paid ? "1" : "0", 5, 2,
				new QueryResponseHandler(this));
		Intent intent = new Intent(context, RechargeResult.class);
		intent.putExtra("flag", paid);
		intent.putExtra("content", message);
		intent.putExtra("phone", phoneNumber);
		intent.putExtra("price", amount);
		intent.putExtra("type", 4);
		context.startActivity(intent);
	}

}
