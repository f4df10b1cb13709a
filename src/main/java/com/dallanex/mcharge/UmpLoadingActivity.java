/*
 * Validates the caller's phone number, optional province code and optional amount in fen, then
 * shows a loading screen. It drives network queries that end in either the pay screen or the
 * amount selection screen. onCreate rejects bad input through finishWithResult and otherwise posts
 * StartupRunnable after one second. In onResult, mode 6 stores the phone's fee data in the feeMap
 * field, which routeByFeeRule reads. Other modes fill the static responseData, which
 * handleQueryResult and saveTerminalInfo read before queryMobile is called. Failures appear as
 * retry or error dialogs.
 */
package com.dallanex.mcharge;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dallanex.mcharge.net.UmpHttpController;

import java.util.Map;

/**
 * <p>
 * Description: 加载页，校验商户传入的参数并查询手机号信息
 * </p>
 */
public class UmpLoadingActivity extends UmpHttpController {

	/**
	 * Null-checked before each use in onActivityResult, so contact results are ignored when no
	 * input field is present.
	 */
	private EditText phoneInput;

	/**
	 * 商户传入的手机号码
	 */
	private String phoneNumber = "";

	/**
	 * 省份编码
	 */
	public String provinceCode;

	/**
	 * 金额
	 */
	public int amount = -1;

	private Handler handler2 = new Handler();

	/**
	 * Strips every non-digit, then keeps at most the last len digits, e.g. "+86 123-4567-8901"
	 * becomes "8612345678901" and, with len 11, "12345678901"; shorter input is returned whole.
	 */
	private String lastDigits(String input, int len) {
		input = input.replaceAll("[^0-9]", "");
		return input.substring(input.length() - len < 0 ? 0 : input.length()
				- len, input.length());
	}

	private void showErrorDialog(String message, String title, String code) {
		// An empty message falls back to a generic network error text; confirm goes to
		// ConfirmClickListener and cancel to LoadingCancelListener.
		DialogUtil.showAlertWithListeners(this, "提示", TextUtils.isEmpty(message) ? "网络异常，请稍后再试"
				: message, new ConfirmClickListener(this),
				new LoadingCancelListener(this));
	}

	// 打开充值界面
	private void startPayActivity(String phoneNumber, String fee, String cardLast,
			String bankName, String notice) {
		phoneNumber = phoneNumber.replaceAll(" ", "");
		Intent intent = new Intent(this, PayActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("PhoneNumber", phoneNumber);
		intent.putExtra("AMount", fee);
		intent.putExtra("cardLast", cardLast);
		intent.putExtra("bankName", bankName);
		startActivity(intent);
		finish();
	}

	private void handleQueryResult(Map responseData) {
		// On "0000" the terminal details are saved before the phone query is sent; any other code
		// stops the progress display and offers a retry.
		if ("0000".equals((String) responseData.get("retCode"))) {
			// 保存最新的支付版本号和序列号
			saveTerminalInfo();
			startQuery(phoneNumber);
		} else {
			dismissProgress();
			showRetryDialog(null);
		}
	}

	/**
	 * 从intent中获取caller传递的参数：检查手机号码和金额的合法性
	 * 
	 * @return boolean
	 */
	private boolean getHandler() {
		Intent intent = getIntent();
		// phoneNum is mandatory and must pass isValidPhone. provinceCode and amount are optional.
		// amount stays -1 unless it parses to a positive integer; a non-numeric value is caught
		// and ignored.
		if (intent != null && intent.hasExtra("phoneNum")) {
			String iPhoneNumber = intent.getStringExtra("phoneNum");
			CompareHelper.compare("", "商户传入手机号" + iPhoneNumber);
			if (CommonUtil.isValidPhone(iPhoneNumber)) {
				phoneNumber = iPhoneNumber;
			} else {
				return false;
			}

			if (intent != null && intent.hasExtra("provinceCode")) {
				String iProvinceCode = intent.getStringExtra("provinceCode");
				provinceCode = iProvinceCode;
				CompareHelper.compare("", "商户传入省份编码:" + iProvinceCode);
			}

			if (intent != null && intent.hasExtra("amount")) {
				String iAmount = intent.getStringExtra("amount");
				CompareHelper.compare("", "商户传入金额分:" + iAmount);
				try {
					if (!TextUtils.isEmpty(iAmount)) {
						int amountInt = Integer.parseInt(iAmount);
						if (amountInt > 0) {
							amount = amountInt;
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 联网过程：最终进入到金额选择页
	 * 
	 * @param feeMap
	 */
	private void goToAmountSelect(Map feeMap) {
		// routeByFeeRule reads the feeMap field set in onResult, not this parameter.
		routeByFeeRule(phoneNumber);
	}

	/**
	 * 进入金额选择页哦
	 * 
	 * @param phoneNumber
	 */
	private void routeByFeeRule(String phoneNumber) {
		boolean isNeedAmount = false;
		Intent intent = new Intent(this, SelectAmountActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("PhoneNumber", phoneNumber);
		if (feeMap.get("feeRule") != null) {
			// Example: "2#1000|2000|5000" gives rule code "2" and fen amounts 1000, 2000 and 5000,
			// sent on as yuan amounts 10, 20 and 50.
			String feeRules[] = ((String) feeMap.get("feeRule")).split("#");
			// 获取计费规则编码，当前仅处理编码为2的规则
			if ("2".equals(feeRules[0])) {
				// 获取提示所需要的金额,此处金额字符串以|分隔的方式传入
				String strAmounts[] = feeRules[1].split("\\|");
				int[] iAmounts = new int[strAmounts.length];
				// 设置需要传入的金额数组
				for (int i = 0; i < iAmounts.length; i++) {
					int iAmount = Integer.parseInt(strAmounts[i]);
					CompareHelper.compare("比较金额", iAmount + "：：" + amount);
					// A caller amount of -1 never matches, so when no amount was given the
					// selection page always opens.
					if (iAmount == amount) {
						isNeedAmount = true;
					}
					// 转换为元为单位
					iAmounts[i] = iAmount / 100;
				}
				intent.putExtra("AMount", iAmounts);

				// 获取时间提示内容
				String notice = "";
				if (!TextUtils.isEmpty((String) feeMap.get("timeNotice"))) {
					notice = (String) feeMap.get("timeNotice");
				}
				// 设置提示文字的传入
				intent.putExtra("prompt", notice);
				// A listed amount goes straight to the pay screen in fen; otherwise the user picks
				// from the grid. Only rule code 2 reaches either branch.
				if (!isNeedAmount) {
					CompareHelper.compare("", "不支持的金额，进入金额选择页面");
					startActivity(intent);
				} else {
					CompareHelper.compare("", "支持的金额，进入充值页面");
					startPayActivity(phoneNumber, String.valueOf(amount), "", "", "");
				}
				finish();

			}
		} else {
			CommonUtil
					.showAlert(this, "提示", "不支持您的手机号码充值，请确认您输入的手机号是否正确！");
		}
	}

	private Map feeMap;

	final boolean pickContact() {
		QueryRequest queryRequest = new QueryRequest(this);
		// Sends the query built by QueryRequest through sendAll and always reports true.
		sendAll(queryRequest.sendQuery());
		return true;
	}

	private void saveTerminalInfo() {
		// Reads the static responseData, so it must run after onResult's default branch has
		// assigned it.
		final String terminalId = (String) (responseData.get("terminalId"));
		if (terminalId != null && terminalId != "") {
			PrefsUtil.setConfig(this, "terminalId", terminalId);
		}
		if (!TextUtils.isEmpty((String) (responseData.get("newestUmpSeq")))) {
			PrefsUtil.setConfig(this, "newestUmpSeq", (String) (responseData
					.get("newestUmpSeq")));
			// A version number is stored only alongside a non-empty sequence number, for both the
			// Ump and Upop pairs.
			if (!TextUtils.isEmpty((String) (responseData.get("newestUmpVer")))) {
				PrefsUtil.setConfig(this, "newestUmpVer", (String) (responseData
						.get("newestUmpVer")));
			}
		}
		if (!TextUtils.isEmpty((String) (responseData.get("newestUpopSeq")))) {
			PrefsUtil.setConfig(this, "newestUpopSeq", (String) (responseData
					.get("newestUpopSeq")));
			if (!TextUtils
					.isEmpty((String) (responseData.get("newestUpopVer")))) {
				PrefsUtil.setConfig(this, "newestUpopVer",
						(String) (responseData.get("newestUpopVer")));
			}
		}
	}

	private void showRetryDialog(String message) {
		DialogUtil.showAlertWithListeners(this, "提示", TextUtils.isEmpty(message) ? "网络异常，请稍后再试"
				: message, new RetryClickListener(this),
				new CancelClickListener2(this));
	}

	private void startQuery(String phoneNumber) {
		queryMobile(phoneNumber);
	}

	/**
	 * 网络请求结果回调
	 * 
	 * @param requestTask
	 */
	@Override
	public void onResult(RequestTask requestTask) {
		if (isFinishing()) {
			return;
		}
		String response = (String) requestTask.result;
		switch (requestTask.mode) {
		// Mode 6 is the phone fee query; other modes go to the default branch.
		case 6:
			feeMap = ResponseParser.parse(response);
			if ("0000".equals((String) feeMap.get("retCode"))) {
				if (TextUtils.isEmpty(provinceCode)) {
					CompareHelper.compare("", "没有指定省份则进入金额判断流程");
					goToAmountSelect(feeMap);
					// 当设置了省份编码，为固定省份编码，如果省份编码与查询结果中获取的相同，
					// 则可以进行支付，否则不支持其他省份手机支付
				} else {
					CompareHelper.compare("", "先获取该手机号对应的省份编码，以判断是否允许该手机支付");
					String iProvinceCode = (String) feeMap.get("provCode");
					CompareHelper.compare("", "查询到的省份:" + iProvinceCode
							+ "传入的省份：" + provinceCode);
					// provinceCode is non-empty here, so equals cannot be called on null; a
					// mismatch offers a retry instead of routing.
					if (provinceCode.equals(iProvinceCode)) {
						CompareHelper.compare("", "支持该省份,进入金额判断流程");
						goToAmountSelect(feeMap);
					} else {
						// The retry branches return before super.onResult is reached, unlike the
						// routed and default paths.
						showRetryDialog("不支持该省份的手机号码充值，请确认您输入的手机号是否正确！");
						return;
					}
				}
			} else {
				showRetryDialog("不支持您的手机号码充值，请确认您输入的手机号是否正确！");
				return;
			}
			break;
		default:
			responseData = ResponseParser.parse(response);
			handleQueryResult(responseData);
			break;
		}

		super.onResult(requestTask);
	}

	/**
	 * 完成调用返回
	 * 
	 * @param resultCode
	 * @param errorMsg
	 */
	public void finishWithResult(String resultCode, String errorMsg) {
		Intent data = new Intent();
		data.putExtra("umpResultMessage", errorMsg);
		data.putExtra("umpResultCode", resultCode);
		// Errors are reported with RESULT_OK too; the caller tells outcomes apart by the
		// umpResultCode and umpResultMessage extras.
		setResult(Activity.RESULT_OK, data);
		System.out.println("返回参数错误");
		finish();
	}

	/*
	 * 网络异常时回调
	 */
	@Override
	public void showNetworkError(RequestTask requestTask) {
		if (isFinishing()) {
			return;
		}
		showErrorDialog("网络异常，请稍后再试", "网络错误", "");
	}

	public static Map responseData;

	/**
	 * 通讯录回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			String mobilenum = "";
			if (data == null) {
				Toast.makeText(UmpLoadingActivity.this, "Data为空！",
						Toast.LENGTH_LONG).show();
				return;
			}
			Uri uri = data.getData();
			if (uri == null) {
				// Without a URI, the number comes from the "data1" extra; a "numbers" array with
				// more than one entry is rejected and the field cleared.
				Bundle extras = data.getExtras();
				Object phone = extras.get("data1");
				Object name = extras.get("numbers");
				if (phone == null) {
					Toast
							.makeText(UmpLoadingActivity.this, "Uri为空！",
									Toast.LENGTH_LONG).show();
					return;
				}
				if (((String[]) name).length > 1) {
					Toast.makeText(UmpLoadingActivity.this,
							"暂时不支持同时为多个号码充值！", Toast.LENGTH_LONG).show();
					if (phoneInput != null) {
						phoneInput.setText("");
					}
					return;
				}
				mobilenum = phone.toString();
			} else {
				ContentResolver reContentResolverol = getContentResolver();
				Cursor cursor = reContentResolverol.query(uri, null, null,
						null, null);
				// With a URI, the number is read from the "data1" column of the first row; an
				// empty or missing cursor leaves the number empty.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					int numberindex = cursor.getColumnIndex("data1");
					mobilenum = cursor.getString(numberindex);
				} else {
					Toast.makeText(UmpLoadingActivity.this, "cursor为空！",
							Toast.LENGTH_LONG).show();
					mobilenum = "";
				}
			}
			mobilenum = lastDigits(mobilenum, 11);
			if (phoneInput == null) {
				return;
			}
			// 回显手机号码
			phoneInput.setText(mobilenum);
			// The cursor is placed one position further once past three digits and two further at
			// eight or more, e.g. 11 digits puts it at 13 and 5 digits at 6.
			if (mobilenum.length() >= 8) {
				phoneInput.setSelection(mobilenum.length() + 2);
			} else if (mobilenum.length() > 3) {
				phoneInput.setSelection(mobilenum.length() + 1);
			} else {
				phoneInput.setSelection(mobilenum.length());
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 去掉窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 重置SelectAmountActivity的状态
		SelectAmountActivity.activeInstance = null;

		// 判断传入参数是否合法
		if (!getHandler()) {
			finishWithResult("1002", "传入参数错误");
		} else {
			RelativeLayout relativeLayout = new RelativeLayout(this);
			relativeLayout.setBackgroundResource(ResourceUtil.getDrawableId(
					this, "ump_loading_init"));
			setContentView(relativeLayout, new LinearLayout.LayoutParams(-1, -1));
			// The loading background stays for one second before StartupRunnable continues the
			// flow.
			relativeLayout.postDelayed(new StartupRunnable(this), 1000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back hides the keyboard and closes the page, consuming the key so default handling does
		// not also run.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			CommonUtil.hideKeyboard(this);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
