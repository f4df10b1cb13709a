package com.dallanex.mcharge;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dallanex.mcharge.net.UmpHttpController;
import com.dallanex.mcharge.view.WheelView;

import java.util.Calendar;
import java.util.Map;
import java.util.Timer;

/**
 * 信用卡支付页：新卡（卡号、预留手机号、短信验证码）或上次使用的卡，填有效期和安全码后提交支付
 */
public class PayActivity extends UmpHttpController implements WheelPicker.OnPickListener {

	/** 页面显示上次使用的卡 */
	boolean historyMode;
	/** 以上次使用的卡支付 */
	boolean isHistory;
	/** 同一笔交易一分钟内只能获取一次验证码 */
	boolean canSendCode = true;
	/** 获取验证码后的一分钟已过 */
	boolean timerFired = false;
	/** 充值的手机号 */
	String payInfo;
	/** 充值金额（分） */
	String amount;
	String tradeNo = "";
	String mobileId;
	String origAmt;
	String terminalId;
	String cardIdLast;
	String orderNo = "";
	int step = 0;
	int progress = 0;
	int baseProgress = 0;
	int expiryYear;
	int expiryMonth;
	AlertDialog dialog;

	EditText phoneInput;
	EditText phoneEdit;
	EditText cardExpireInput;
	EditText expiryInput;
	EditText cvv2Input;
	EditText verifyCodeInput;
	EditText cardNumberInput;

	private String bankName;
	private int firstYear;
	private ProgressCallback progressCallback = new PayProgressListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		payInfo = intent.getStringExtra("PhoneNumber");
		// mobileId and origAmt keep the values as received; the saved record and the result page
		// use these.
		mobileId = payInfo;
		amount = intent.getStringExtra("AMount");
		origAmt = amount;
		cardIdLast = intent.getStringExtra("cardLast");
		bankName = intent.getStringExtra("bankName");
		terminalId = CommonUtil.getTerminalId(this);
		// History mode needs both the last card digits and the bank name; if either is missing,
		// new-card entry is shown.
		historyMode = !TextUtils.isEmpty(cardIdLast) && !TextUtils.isEmpty(bankName);
		Calendar now = Calendar.getInstance();
		firstYear = now.get(Calendar.YEAR);
		expiryYear = firstYear;
		// Calendar months are 0-based, while expiryMonth runs from 1 to 12.
		expiryMonth = now.get(Calendar.MONTH) + 1;
		setContentView(new RechargeCardView(this).buildContentView(payInfo, CommonUtil.formatAmount(amount),
				historyMode, cardIdLast, bankName));
		initViews();
		initListeners();
	}

	final void initViews() {
		// Copied once here; it decides which fields isInputValid checks.
		isHistory = historyMode;
		phoneInput = (EditText) findViewById(4104);
		phoneEdit = phoneInput;
		verifyCodeInput = (EditText) findViewById(4105);
		cardNumberInput = (EditText) findViewById(4099);
		expiryInput = (EditText) findViewById(4114);
		cardExpireInput = expiryInput;
		cvv2Input = (EditText) findViewById(4115);
		// the expiry is picked with the wheels, not typed
		expiryInput.setFocusable(false);
	}

	final void initListeners() {
		findViewById(4097).setOnClickListener(new FinishActivityListener(this));
		findViewById(4098).setOnClickListener(new OpenBankListListener(this));
		findViewById(4101).setOnClickListener(new PaySubmitListener(this));
		expiryInput.setOnClickListener(new ExpiryClickListener(this));
		if (historyMode) {
			// With a saved card only the pay button is wired; the send-code, touch and formatting
			// listeners exist only for a new card.
			findViewById(4103).setOnClickListener(new PayClickListener(this));
		} else {
			View sendCode = findViewById(4100);
			sendCode.setOnClickListener(new SendCodeClickListener(this));
			sendCode.setOnTouchListener(new PayTouchListener(this));
			cardNumberInput.addTextChangedListener(new CardNumberWatcherFactory(this, 23, cardNumberInput)
					.createWatcher());
			phoneInput.addTextChangedListener(new CardNumberFormatter(this, phoneInput).createWatcher());
		}
	}

	/** 获取验证码的按钮被按下时：一分钟已过则可再次获取 */
	final void onTouchRelease() {
		// Sending is re-enabled only after the one-minute timer has fired; an earlier press
		// changes nothing.
		if (timerFired) {
			timerFired = false;
			canSendCode = true;
		}
	}

	final void requestVerifyCode(String orderNo, String phone, String payInfo) {
		// Cleared here; it is restored by a failed reply, by a network error, or by a touch after
		// the one-minute timer.
		canSendCode = false;
		sendShortMessage(payInfo, phone, amount);
	}

	/** 有效期以支付公钥加密 */
	final String encryptExpiry(String expiry) {
		return RsaUtil.encrypt(expiry, RsaPublicKeys.publicKeyTwo);
	}

	final boolean isInputValid() {
		// A saved card skips the card number, phone and SMS code checks; expiry and security code
		// are always checked.
		if (!isHistory) {
			// The spaces added by the formatters are removed before validation.
			if (!InputValidator.checkCardNumber(this, cardNumberInput.getText().toString().replaceAll(" ", ""))
					|| !InputValidator.checkPhone(this, phoneInput.getText().toString().replaceAll(" ", ""))) {
				return false;
			}
			if (step < 1) {
				DialogUtil.showAlert(this, "提示", "请先获取短信验证码");
				return false;
			}
			if (!InputValidator.checkSmsCode(this, verifyCodeInput.getText().toString())) {
				return false;
			}
		}
		return InputValidator.checkExpiry(this, expiryInput.getText().toString())
				&& InputValidator.checkSecurityCode(this, cvv2Input.getText().toString());
	}

	/** 提交后清除安全码和验证码 */
	final void clearInputs() {
		cvv2Input.setText("");
		// Guarded because findViewById gives null when the current layout has no code field.
		if (verifyCodeInput != null) {
			verifyCodeInput.setText("");
		}
	}

	/** 弹出有效期（年、月）滚轮 */
	final void showExpiryPicker() {
		// Repeated taps are ignored while the picker is already open.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		View pickerView = new WheelPickerLayout(this).buildView();
		WheelView yearWheel = (WheelView) pickerView.findViewById(9896);
		WheelView monthWheel = (WheelView) pickerView.findViewById(6897);
		// Year values start at the current year and end at firstYear + 20. Months are zero-padded,
		// so 3 shows as "03".
		yearWheel.setAdapter(new NumericWheelAdapter(firstYear, firstYear + 20));
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		// Indices are offsets: firstYear + 5 is index 5, and month m is index m - 1. onChanged
		// reverses this mapping.
		yearWheel.setCurrentItem(expiryYear - firstYear);
		monthWheel.setCurrentItem(expiryMonth - 1);
		new WheelPicker(yearWheel, monthWheel, this);
		dialog = new AlertDialog.Builder(this).setTitle("选择有效期").setView(pickerView).create();
		pickerView.findViewById(6997).setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.setOnDismissListener(new ExpiryDismissListener(this));
		dialog.show();
	}

	@Override
	public void onChanged(int firstIndex, int secondIndex) {
		expiryYear = firstYear + firstIndex;
		expiryMonth = secondIndex + 1;
	}

	@Override
	public void submitRequest(PaymentRequest request) {
		showProgress("正在支付，请稍候...");
		super.submitRequest(request);
	}

	@Override
	public void onResult(RequestTask requestTask) {
		// Replies arriving after the page has started finishing are dropped, including the base
		// class handling.
		if (isFinishing()) {
			return;
		}
		Map response = ResponseParser.parse((String) requestTask.result);
		// "0000" is the only success code; a missing retCode counts as failure.
		boolean ok = "0000".equals(response.get("retCode"));
		String message = (String) response.get("retMsg");
		// Mode 1 is the SMS code request and mode 4 is the payment.
		if (requestTask.mode == 1) {
			if (ok) {
				tradeNo = (String) response.get("tradeNo");
				orderNo = tradeNo;
				progressCallback.onProgress(0, 50);
				// A daemon timer, so it does not keep the process alive; it fires once after
				// 60,000 ms.
				new Timer(true).schedule(new TimerFlagTask(this), 60 * 1000);
				DialogUtil.showAlert(this, "提示", "验证码已发送，请注意查收短信");
			} else {
				canSendCode = true;
				DialogUtil.showAlert(this, "提示", TextUtils.isEmpty(message) ? "获取验证码失败" : message);
			}
		} else if (requestTask.mode == 4) {
			// The record is saved before branching, so failed payments are listed too, with result
			// "1".
			ChargeRecordDatabase.getInstance(this).saveRecord(mobileId, origAmt, ok ? "0" : "1", "0");
			// 支付结果交回发起充值的页面（各页以FORWARD_RESULT转交）
			setResult(RESULT_OK, new Intent().putExtra("umpResultCode", (String) response.get("retCode"))
					.putExtra("umpResultMessage", message));
			if (ok) {
				baseProgress = progress;
				progressCallback.onProgress(1, 50);
				Intent intent = new Intent(this, ResultActivity.class);
				intent.putExtra("PhoneNumber", mobileId);
				intent.putExtra("AMount", CommonUtil.formatAmount(origAmt));
				intent.putExtra("time", CommonUtil.currentTime());
				startActivity(intent);
				// Finishing after starting the result page keeps back navigation from returning to
				// the filled form.
				finish();
			} else {
				showFailure();
			}
		}
		super.onResult(requestTask);
	}

	/** 充值失败：弹出失败页，确定后可重新填写 */
	private void showFailure() {
		dialog = new AlertDialog.Builder(this).create();
		RechargeResultPage page = new RechargeResultPage(this, CommonUtil.currentTime(), mobileId,
				CommonUtil.formatAmount(origAmt));
		dialog.setView(page.buildFailureView(new DismissDialogListener(this, dialog)));
		dialog.show();
	}

	@Override
	public void showNetworkError(RequestTask requestTask) {
		if (requestTask.mode == 1) {
			// A failed code request must allow an immediate retry.
			canSendCode = true;
		}
		super.showNetworkError(requestTask);
	}
}
