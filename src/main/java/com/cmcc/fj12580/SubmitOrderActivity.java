/*
 * Lets the user submit an order for one product passed in the "Obundle" intent extra. The user
 * picks a quantity within the purchase limit and, when buyType is 0, a delivery address; the order
 * is sent once the phone account's points cover price times quantity. onCreate reads the bundle,
 * binds views, fills prices and loads addresses before building the dialogs, and every onResume
 * re-queries phone info. Requests pass callback objects built with this activity, and members such
 * as phoneInfo, addressList, submitOrder and handleResult are package-visible. Outcomes go back to
 * the caller through setResult with code 2000.
 */
package com.cmcc.fj12580;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.adapter.AddressListAdapter;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.beans.PhoneInfo;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.statistics.MDeal;
import com.cmcc.fj12580.view.FillListView;
import com.cmcc.fj12580.view.HorizontalDeleteListView;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderActivity extends BaseActivity implements
		View.OnClickListener, HorizontalDeleteListView.OnDeleteClickListener {

	TextView titleView;

	private ImageButton backButton, decreaseButton, increaseButton;
	private Button submitButton;
	private TextView priceText, addAddressText, numberText, goodsTitleText,
			limitText, totalText, integralText;
	private String productId;
	PhoneInfo phoneInfo;
	private String integralValue;

	PopupDialog deleteDialog;

	private FillListView addressListView;
	private View addressLayout;
	/**
	 * selectedAddressIndex is -1 when no address is chosen; it is refreshed from the adapter at
	 * each submit.
	 */
	int selectedAddressIndex = -1, buyType, unusedCount;
	private int limitNumber;

	private PopupDialog submitDialog, paySuccessDialog;

	/**
	 * Kept between 1 and limitNumber by the minus and plus buttons.
	 */
	int quantity;

	private String price;

	// 地址列表
	List<AddressBean> addressList = new ArrayList<AddressBean>();
	AddressListAdapter addressAdapter;

	// 商品详情
	Bundle intentBundle;
	private String newPrice, mobileNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order_activity);

		// Must be read before loadProductData, which takes every product value from this bundle.
		intentBundle = getIntent().getBundleExtra("Obundle");

		initViews();
		bindViews();
		loadProductData();
		updateAddressVisibility();

		initSubmitDialog();
		initPaySuccessDialog();
		initDeleteDialog();
		initRechargeDialog();
	}

	private LinearLayout addButtonLayout;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_submitorder));

	}

	private void bindViews() {
		addressListView = (FillListView) findViewById(R.id.lv_address);
		addAddressText = (TextView) findViewById(R.id.add_new_address);
		numberText = (TextView) findViewById(R.id.number_edit);
		goodsTitleText = (TextView) findViewById(R.id.tvGoodsTitle);
		limitText = (TextView) findViewById(R.id.tv_limit);
		priceText = (TextView) findViewById(R.id.tv_price);
		integralText = (TextView) findViewById(R.id.tv_Integral);
		totalText = (TextView) findViewById(R.id.tv_totle);
		submitButton = (Button) findViewById(R.id.submit);
		decreaseButton = (ImageButton) findViewById(R.id.button1);
		increaseButton = (ImageButton) findViewById(R.id.button2);
		addressLayout = findViewById(R.id.addreLayout);
		addButtonLayout = (LinearLayout) findViewById(R.id.addButton);

		addressAdapter = new AddressListAdapter(this, addressList);

		addressListView.setAdapter(addressAdapter);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addAddressText.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		increaseButton.setOnClickListener(this);

		addressListView.setOnItemLongClickListener(itemLongClickListener);
		addressListView.setOnItemClickListener(itemClickListener);
	}

	private void loadProductData() {
		quantity = 1;
		mobileNumber = PreferenceStore.getInstance(this).getString("mobileNumber");
		limitNumber = intentBundle.getInt("Limitnumber", 0);
		newPrice = intentBundle.getString("newPrice");
		integralValue = intentBundle.getString("integral");
		productId = intentBundle.getString("productId");
		buyType = intentBundle.getInt("buyType");
		this.price = newPrice;

		// A positive limit is shown to the user; otherwise the cap becomes Integer.MAX_VALUE so
		// the plus button is never stopped.
		if (limitNumber > 0) {
			limitText.setText("最多购买" + limitNumber + "件");
		} else {
			limitText.setText("");
			limitNumber = Integer.MAX_VALUE;
		}
		goodsTitleText.setText(intentBundle.getString("productName"));
		// The opening total is the unit price, since quantity starts at 1.
		totalText.setText("¥" + price);
		numberText.setText(new StringBuilder(String.valueOf(quantity))
				.toString());
		showPrices();
	}

	private void showPrices() {
		// Both fields are cleared first, so a null or empty price or point value leaves its field
		// blank.
		priceText.setText("");
		integralText.setText("");
		if (null != newPrice && !"".equals(newPrice)) {
			priceText.setText("￥" + newPrice);
		}

		if (null != integralValue && !"".equals(integralValue)) {
			this.integralText.setText(integralValue + "积分");
		}
	}

	private void updateAddressVisibility() {
		// buyType 0 needs a delivery address, so the address list and add button are shown and
		// addresses are fetched if none are held yet; any other type hides them.
		if (buyType == 0) {
			addButtonLayout.setVisibility(View.VISIBLE);
			addressLayout.setVisibility(View.VISIBLE);
			if (addressList.size() < 1) {
				loadAddresses();
			}
		} else {
			addressLayout.setVisibility(View.GONE);
			addButtonLayout.setVisibility(View.GONE);
		}
	}

	private void loadAddresses() {
		LoadingDialog.show(this);
		ApiRequests.getAddressList(this, Global.getInstance().getUserId(), 0,
				new AddressListCallback(this));
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AddressLongClickListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new AddressItemClickListener(this);

	private HorizontalDeleteListView.OnMItemClickListener deleteClickListener = new AddressSwipeClickListener(this);


	private void submit(View v) {
		// The adapter's current selection is copied here so checkAndOrder and submitWithAddress
		// see the latest choice.
		selectedAddressIndex = addressAdapter.getSelectedPosition();
		// Nothing happens while phoneInfo is null.
		if (null != phoneInfo) {
			if (phoneInfo.getPoints() < Double.parseDouble(price) * quantity) {
				if (phoneInfo.getPoints() > Double.parseDouble(price)
						* quantity) {
					checkAndOrder();
				} else {
					// The shortfall is shown in the recharge dialog, e.g. price 10.5, quantity 2
					// and 15 points give 21 - 15 = 6.0.
					float balance = (float) (Double.parseDouble(price)
							* quantity - phoneInfo.getPoints());
					rechargeDialog
							.setTitle("您的话费余额不足，至少需充值:" + balance + "元,是否前去充值！");
					rechargeDialog.showPop(v);
				}
			} else {
				// Points equal to or above the cost go straight to the order checks.
				checkAndOrder();
			}
		}
	}

	private PopupDialog rechargeDialog;

	private void initRechargeDialog() {
		rechargeDialog = new RechargeDialog(this, this);
		rechargeDialog.setBtnReghtText(R.string.determine);
	}

	private void checkAndOrder() {
		// Only buyType 0 requires a selected address; other types order without one.
		if (buyType == 0) {
			if (selectedAddressIndex != -1) {
				submitWithAddress();
			} else {
				ToastUtil.show(this, R.string.no_address);
			}
		} else {
			submitWithAddress();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 23 is the new-address screen; result 11 from it clears and refetches the address
		// list.
		if (requestCode == 23 && resultCode == 11) {
			addressList.clear();
			addressAdapter.notifyDataSetChanged();
			loadAddresses();
		} else if (resultCode == 2000) {
			if (requestCode == 22) {
				setResult(2000, data);
				finish();
			}
		} else if (resultCode == 1000) {
			if (requestCode == 22) {
				finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.button1:
			// Never goes below 1; the total is recomputed to two decimals, e.g. 10.5 × 3 gives
			// ¥31.50.
			quantity--;
			if (quantity < 1) {
				quantity = 1;
			}
			numberText.setText(new StringBuilder(String.valueOf(quantity))
					.toString());
			totalText.setText("¥"
					+ String.format("%.2f",
							Double.parseDouble(price) * quantity));
			break;
		case R.id.button2:
			quantity++;
			// Capped at limitNumber, which is Integer.MAX_VALUE when the product has no limit.
			if (quantity > limitNumber) {
				quantity = limitNumber;
			}
			numberText.setText(new StringBuilder(String.valueOf(quantity))
					.toString());
			totalText.setText("¥"
					+ String.format("%.2f",
							Double.parseDouble(price) * quantity));
			break;
		case R.id.add_new_address:
			// Request code 23 is matched in onActivityResult to refresh the addresses.
			startActivityForResult(new Intent(this, NBulidSiteActivity.class),
					23);
			break;
		case R.id.submit:
			submit(view);
			break;
		default:
			break;
		}
	}

	void deleteAddress(AddressBean address, int index) {
		LoadingDialog.show(this);
		// The address is deleted through the save-address request with the "delete" action; the
		// index goes to the callback.
		ApiRequests.saveAddress(this, address, "delete", 0,
				new AddressDeleteCallback(this, index));
	}

	@Override
	public void onDeleteClick(View view, int position) {
		// position indexes addressList, the list the adapter shows.
		deleteAddress(addressList.get(position), position);
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before the activity itself is torn down.
		addressAdapter.release();
		super.onDestroy();
	}

	private String vipState;

	private String getVipState() {
		// A VIP state of 1 maps to "true" and anything else to "false"; the result is also kept in
		// vipState, which submitOrder reads.
		if (MDeal.getLoginUserVipState(this) == 1) {
			vipState = "true";
		} else {
			vipState = "false";
		}
		return vipState;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Phone info is queried on every resume, so the points check uses data fetched after
		// returning from another screen.
		loadHomeCity();
	}

	private void loadHomeCity() {
		// 获取用户电话信息
		String phoneHomeCity = PreferenceStore.getInstance(this).getString("HomeCity");
		String mobile = PreferenceStore.getInstance(this).getString("mobileNumber");
		LoadingDialog.show(this);
		ApiRequests.queryPhoneInfo(this, mobile, phoneHomeCity,
				new PhoneInfoCallback3(this));
	}

	void submitOrder(String addressId) {
		getVipState();
		mobileNumber = PreferenceStore.getInstance(this).getString("mobileNumber");
		LoadingDialog.show(this);
		// The mobile number is read again from preferences just before sending; addressId is null
		// for orders without delivery.
		ApiRequests.createRideOrder(this, "0",
				productId, buyType, quantity, mobileNumber,
				Global.getInstance().getUserId(), vipState, addressId,
				new OrderSubmitCallback(this));
	}

	private void handlePaySuccess(Intent data) {
		// Flags MineFragment's data as dirty before returning a successful result.
		MineFragment.markDataDirty();
		returnResult("支付成功", true);
	}

	private void gotoFirmOrder(Intent data) {
		// The passed-in intent is reused: it is retargeted to FirmOrderActivity and given the
		// product bundle, under request code 22, which onActivityResult matches.
		data.setClass(this, FirmOrderActivity.class);
		data.putExtra("Obundle", intentBundle);
		startActivityForResult(data, 22);
	}

	void handleResult(int resultCode, Intent data) {
		// Result 0 continues to order confirmation and 1 means paid; other values are ignored.
		switch (resultCode) {
		case 0:
			gotoFirmOrder(data);
			break;
		case 1:
			handlePaySuccess(data);

			break;
		default:
			break;
		}
	}

	private void initDeleteDialog() {
		deleteDialog = new AddressDeleteDialog(this, this);
		deleteDialog.setBtnReghtText(R.string.determine);
		deleteDialog.setTitle("确定是否删除?");
	}

	private void submitWithAddress() {
		if (buyType == 0) {
			if (selectedAddressIndex != -1) {
				// The selected index refers to addressList, so the id sent is that row's address
				// id.
				submitOrder(addressList.get(selectedAddressIndex).getId());
			} else {
				ToastUtil.show(this, R.string.no_address);
			}
		} else {
			// Types other than 0 send no address id.
			submitOrder(null);
		}
	}

	private void initSubmitDialog() {
		submitDialog = new OrderSubmitDialog(this, this);
		submitDialog.setBtnReghtText(R.string.determine);
		submitDialog.setTitle(R.string.submint_order);
	}

	private void initPaySuccessDialog() {
		paySuccessDialog = new PaidOrderDialog2(this, this);
		// Cancelling the paid dialog runs SubmitOrderFinishListener.
		paySuccessDialog.setCancelListener(new SubmitOrderFinishListener(this));
		paySuccessDialog.setBtnReghtText(R.string.view_now);
		paySuccessDialog.setTitle(R.string.order_pay_success);
	}

	private void returnResult(String string, boolean flag) {
		// Built for RechargeResult with a flag, a message and type 2, then handed to the caller
		// with result code 2000 before closing.
		Intent intent = new Intent(this, RechargeResult.class);
		intent.putExtra("flag", flag);
		intent.putExtra("content", string);
		intent.putExtra("type", 2);
		setResult(2000, intent);
		finish();
	}

	public void showDataError() {
		// Shows a data error prompt whose OK button runs SubmitOrderDismissListener.
		new AlertDialog.Builder(this)
				.setTitle(R.string.str_prompt)
				.setMessage("数据异常！")
				.setPositiveButton(R.string.determine,
						new SubmitOrderDismissListener(this)).show();
	}
}
