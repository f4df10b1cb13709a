/*
 * Shows the order confirmation form for one bus run, built from route strings and a serialized
 * LineCar passed in the launching Intent. Tapping the book button runs validateInput, which on
 * success opens the confirm dialog. submitOrder then sets payType to "02" or "04" and takes the
 * seat id of the chosen ticket type; "02" first calls queryMoney, and any other type goes straight
 * to createOrder. createOrder, confirmOrder, saveOrderInfo and gotoPay are package-visible steps
 * driven by separate callback, dialog and handler classes, which share state through fields such
 * as createOrder, orderMoney, lastMoney and extraInfo.
 */
package com.cmcc.fj12580.busticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.common.util.ViewEffects;
import com.cmcc.fj12580.BaseActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.busticket.bean.CreateOrder;
import com.cmcc.fj12580.busticket.bean.LineCar;
import com.cmcc.fj12580.busticket.bean.TicketCar;
import com.cmcc.fj12580.busticket.request.BusRequests;
import com.cmcc.fj12580.busticket.request.PushOrderRequests;
import com.cmcc.fj12580.busticket.statistics.SmsInboxObserver;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.ListDialog;
import com.cmcc.fj12580.view.PopupDialog;
import com.cmcc.fj12580.view.PopupViewDialog;
import com.cmcc.fj12580.view.TrendsTextView;

import java.util.ArrayList;

/**汽车票预订界面
 */
public class OrderCarActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message code that gotoPay posts, carrying the PayAutoActivity intent as obj, when the
	 * "isAuth" preference is true.
	 */
	private final int authPayWhat = 123;
	/**
	 * Static, so every instance shares it: submitOrder sets it, and createOrder, gotoPay and
	 * saveOrderInfo send it on.
	 */
	public static String payType;
	/**
	 * Message code that gotoPay posts, carrying the PaySmsActivity intent, when "isAuth" is false
	 * or absent.
	 */
	private final int smsPayWhat = 124;
	/**
	 * Ticket types of the chosen run, taken from LineCar; positions match ticketTypes and the
	 * Integer index kept in ticketTypeView's tag.
	 */
	ArrayList<TicketCar> ticketCars = null;
	View pageView;
	private ArrayAdapter<String> ticketTypeAdapter;
	ListDialog ticketTypeDialog;
	private ArrayList<String> ticketTypes;
	EditText freeKidEdit;
	

	/**
	 * Receives the pay-screen intents and message 4 from gotoPay, and is also handed to the SMS
	 * observer in onResume.
	 */
	Handler handler = new OrderCarHandler(this);
	int retryCount = 5;
	final int timeoutMillis = 5000;
	private String date;
	private String areaName;
	private String province;
	/**
	 * Codes and names taken from the Intent and sent unchanged to bookTicketPush and
	 * submitRideOrder.
	 */
	private String startStation, reachStation, rideSiteCode, siteCode;
	private String area;
	private View payTypeLayout;
	private View ticketTypeLayout;
	private View buyNumLayout, freeNumLayout, phoneNumLayout;
	EditText buyNumEdit;
	private EditText freeNumEdit;//免票数量
	private TextView freeKidNumView;
	private TextView fareView;
	private TextView limitView;
	private Button bookButton;
	public TextView payTypeView;
	TextView ticketTypeView;
	public TextView phoneNumView;
	private TextView ticketPriceView;
	private String freeKidNum;
	private String limit;
	private String buyNum;//购票数量
	private String freeNum;//免票数量
	private String phoneNum;
	/**
	 * Set by submitOrder from ticketCars at the selected index, then sent with the booking and the
	 * saved order.
	 */
	public String seatId;
	private String runsId;
	private LineCar carLine;
	private PopupDialog submitDialog;
	/**
	 * Cleared at the start of createOrder; confirmOrder and gotoPay dereference it, so it must be
	 * non-null before either runs.
	 */
	CreateOrder createOrder;
	private ImageButton backButton;
	TextView titleView;

	String extraInfo;
	/**
	 * Sent as text to submitRideOrder, so 25.5f goes out as "25.5".
	 */
	float orderMoney;
	/**
	 * Forwarded to the pay screen as the float extra "lastMoney".
	 */
	float lastMoney;
	PopupViewDialog phoneInputDialog;
	
	private String history;
	
	private SmsInboxObserver smsObserver;//短信观察
	PopupDialog phoneErrorDialog;
	PopupDialog topUpDialog;
	/**
	 * Handles a pick in the ticket type list dialog opened from onClick.
	 */
	private AdapterView.OnItemClickListener ticketTypeClickListener = new OrderCarOptionClickListener(
			OrderCarActivity.this);


	private void initTitle() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText("订单确认");
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_car_order_activity);
		// 取得Intent对象及其携带的数据
		Intent intent = getIntent();
		// The date, station names and codes are read as strings; history is forwarded to the pay
		// screen as "str_History".
		date = intent.getStringExtra("date");// 日期
		areaName = intent.getStringExtra("areaname");// 区域名称
		province = intent.getStringExtra("province");
		startStation = intent.getStringExtra("startStation");
		reachStation = intent.getStringExtra("reachStation");
		area = intent.getStringExtra("area");
		rideSiteCode = intent.getStringExtra("ridesite_code");
		siteCode = intent.getStringExtra("site_code");
		history = intent.getStringExtra("str_History");

		// 取得Bundle中Intent携带的数据包
		Bundle bundle = intent.getExtras();
		// The run's ticket list, limit, free child count and runsId come only from the serialized
		// "car" extra.
		if (bundle != null) {
			carLine = (LineCar) bundle.getSerializable("car");
			ticketCars = carLine.getTicketCar();
			freeKidNum = carLine.getFreeKidNum();
			limit = carLine.getLimt();
			runsId = carLine.getRunsId();			
		}
		// 界面布局控件
		initTitle();
		((TextView) findViewById(R.id.tvStart)).setText(areaName);
		((TrendsTextView) findViewById(R.id.tvStartTicket)).setText(startStation);
		((TextView) findViewById(R.id.tvStop)).setText(province);
		((TrendsTextView) findViewById(R.id.tvStopTicket)).setText(reachStation);
		((TextView) findViewById(R.id.tvTime)).setText(date);
		buyNumEdit = (EditText) findViewById(R.id.et_BuyNum);
		limitView = (TextView) findViewById(R.id.book_tv_Limt);
		freeKidNumView = (TextView) findViewById(R.id.book_tv_FreeKidNum);
		freeNumEdit = (EditText) findViewById(R.id.et_FreeNum);
		// 预订按钮
		bookButton = (Button) findViewById(R.id.btn_book);
		bookButton.setOnClickListener(this);
		// The hints show the per-order ticket limit and the number of free child places left.
		limitView.setHint("不超过"+limit+"张");
		freeKidNumView.setHint("剩余"+freeKidNum+"张");
		phoneNumView = (TextView) findViewById(R.id.tv_PhoneNum);
		// The payer number is prefilled from the stored "mobileNumber".
		phoneNumView.setText(PreferenceStore.getInstance(this).getString("mobileNumber"));		
		payTypeView = (TextView) findViewById(R.id.sp_PayType);
		payTypeLayout = findViewById(R.id.layout_PayType);
		payTypeLayout.setOnClickListener(this);
		ticketTypeLayout = findViewById(R.id.layout_TicketType);
		ticketTypeLayout.setOnClickListener(this);
		buyNumLayout = findViewById(R.id.layout_BuyNum);
		buyNumLayout.setOnClickListener(this);
		freeNumLayout = findViewById(R.id.layout_FreeNum);
		freeNumLayout.setOnClickListener(this);
		phoneNumLayout = findViewById(R.id.layout_PhoneNum);
		phoneNumLayout.setOnClickListener(this);
		ticketTypeView = (TextView) findViewById(R.id.sp_TicketType);
		// Labels are added in ticketCars order, so a list position maps straight to a TicketCar.
		ticketTypes = new ArrayList<String>();
		for (TicketCar ticketCar : ticketCars) {
			ticketTypes.add(ticketCar.getTypePrice());
		}
		ticketTypeAdapter = new ArrayAdapter<String>(this,
				R.layout.bus_mspinner, ticketTypes);
		// The first type is shown by default, with its index 0 as the tag. submitOrder casts the
		// tag back to Integer, so any code that changes the selection must keep an Integer index
		// there.
		ticketTypeView.setText(ticketTypes.get(0));
		ticketTypeView.setTag(0);

		initDialogs();
	}

	/**
	 * Each dialog is built once here and reused on every tap.
	 */
	private void initDialogs() {

		ticketTypeDialog = new ListDialog(this);

		// 提交页面
		submitDialog = new OrderCarConfirmDialog(this, this);
		submitDialog.twoButton();
		submitDialog.setBtnReghtText(R.string.determine);
		submitDialog.setTitle(R.string.bus_submt_prompt);

		// 充值信息
		topUpDialog = new OrderCarRechargeDialog(this, this);
		topUpDialog.twoButton();
		topUpDialog.setBtnReghtText(R.string.top_up);

		// One-button dialog showing the bus_er_phone title.
		phoneErrorDialog = new OrderCarEmptyDialog(this, this);
		phoneErrorDialog.oneButton();
		phoneErrorDialog.setBtnReghtText(R.string.determine);
		phoneErrorDialog.setTitle(R.string.bus_er_phone);

		initPhoneDialog(this);
	}

	/**
	 * 输入校验
	 * 
	 * @return 校验是否通过
	 */
	public boolean validateInput() {
		// Checks run in order and stop at the first failure, which highlights the row and shows a
		// toast. The rules are: payer phone not empty, adult count neither blank nor "0" and no
		// more than limit, then the free child rules. Only when every check passes does it show
		// the confirm dialog and return true.
		boolean result = false;
		View layout = null;
		phoneNum = phoneNumView.getText().toString();
		if (phoneNum.equals("")) {
			layout = phoneNumView;
			ViewEffects.highlight(this, layout);
			ToastUtil.show(this, "尚未添加支付手机号码");
			return result;
		}
		buyNum = buyNumEdit.getText().toString();
		if (buyNum.equals("") || buyNum.equals("0")) {
			layout = buyNumLayout;
			ViewEffects.highlight(this, layout);
			ToastUtil.show(this, "请填写正确的成人票数");
			return result;
		}
		int buynums = Integer.valueOf(buyNum);
		// With limit "5", an entry of 6 fails here, and 5 passes.
		if (Integer.valueOf(limit) < buynums) {
			layout = buyNumLayout;
			ViewEffects.highlight(this, layout);
			ToastUtil.show(this, "一次最多只能买" + limit + "张票 :)");
			return result;
		}
		freeNum = freeNumEdit.getText().toString();
		// When free child places remain, a blank entry becomes "0", so the request sends "0". With
		// freeKidNum "4" and buyNum "2", an entry of 3 passes the first check but fails the
		// second.
		if (!freeKidNum.equals("0")) {
			int freeNums = 0;
			if (!"".equals(freeNum)) {
				freeNums = Integer.valueOf(freeNum);
			} else {
				freeNum = "0";
				freeNums = 0;
			}
			if (freeNums > Integer.valueOf(freeKidNum)) {
				layout = freeNumLayout;
				ViewEffects.highlight(this, layout);
				ToastUtil.show(this, "免票儿童数只有" + String.valueOf(freeKidNum)
						+ "张啦:");
				return result;
			}

			if (freeNums > buynums) {
				layout = freeNumLayout;
				ViewEffects.highlight(this, layout);
				ToastUtil.show(this, "携带免票儿童数不能超过普通票数哦~:)");
				return result;
			}
		} else {
			// When no free child places remain, any non-blank value other than "0" is rejected; a
			// blank entry is left as typed.
			if ((!freeNum.equals("0")) && !"".equals(freeNum.trim())) {
				layout = freeNumLayout;
				ViewEffects.highlight(this, layout);
				ToastUtil.show(this, "现在已经没有儿童票了~:)");
				return result;
			}
		}

		result = true;
		// The confirm dialog is anchored at the book button; submitOrder is reached from that
		// dialog's class.
		submitDialog.showPop(bookButton);
		return result;

	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {
		// The pay type comes from the label shown in payTypeView: "话费支付" gives "02", and any other
		// text gives "04".
		String payTypeNow = payTypeView.getText().toString();
		if (payTypeNow.equals("话费支付")) {
			payType = "02";
		} else {
			payType = "04";
		}
		
		int seatIndex = (Integer) ticketTypeView.getTag();
		seatId = ticketCars.get(seatIndex).getSeatId();
		// The loading dialog is shown before either request is sent.
		LoadingDialog.show(this);
		if (payType != null && "02".equals(payType)) {
			sendVerifyCode();
		} else {
			createOrder();
		}
	}

	/**
	 * Sends queryMoney for phoneNum, as set by validateInput, with type "02";
	 * OrderCarVerifyCodeCallback handles the reply.
	 */
	private void sendVerifyCode() {
		BusRequests.queryMoney(OrderCarActivity.this, phoneNum, "02", new OrderCarVerifyCodeCallback(this));
	}


	/**
	 * 订单发起请求
	 */
	final void createOrder() {

		// Cleared first, so a stale order from an earlier attempt is never reused.
		createOrder = null;
		String payPhoneNum = phoneNumView.getText().toString().trim();
		// The "AuthCode" in this preferences file goes with the booking; gotoPay decides auto
		// versus SMS payment by its "isAuth" flag.
		SharedPreferences settings = getSharedPreferences("userPhoneNum", MODE_PRIVATE);
		boolean isAuth = settings.getBoolean("isAuth", false);
		String authCode = settings.getString("AuthCode", "");

		// Sends the validated counts (buyNum, freeNum) with the route and seat, the fixed values
		// "no" and "1", and the stored AuthCode, or "" if none is stored.
		PushOrderRequests.bookTicketPush(OrderCarActivity.this,
				payPhoneNum, payType, area, rideSiteCode, siteCode, date,
				runsId, seatId, buyNum, freeNum, "no", "1", authCode,
				new OrderCarCreateCallback(this));
	}

	/**
	 * 确认订单
	 */
	final void confirmOrder() {

		// The same bookId is passed as both of the first two arguments; success and error go to
		// separate listener classes.
		String bookId = createOrder.getBookId();
		PushOrderRequests.queryOrderQueuePush(this, bookId, bookId,
				new OrderCarQueueListener(this),
				new OrderCarQueueErrorListener(this));

	}

	final void gotoPay() {
		boolean autoPay;
		SharedPreferences settings = getSharedPreferences("userPhoneNum", MODE_PRIVATE);
		autoPay = settings.getBoolean("isAuth", false);
		Intent intent ;
		// When the order lacks a date or start station, message 4 is posted and no pay screen is
		// opened.
		if (createOrder.getDate() == null || createOrder.getStartStation() == null) {
			handler.sendEmptyMessage(4);
			return;
		}
		if (autoPay) {
			intent = new Intent(this, PayAutoActivity.class); 

		} else {
			intent = new Intent(this, PaySmsActivity.class); 

		}
		// payType travels under "str_PayType", which both pay screens read into their history
		// field. The history from this screen travels under "str_History".
		intent.putExtra("str_PayType", payType);
		intent.putExtra("str_History", history);
		intent.putExtra("lastMoney", lastMoney);
		Bundle bundle = new Bundle();
		bundle.putSerializable("createOrder", createOrder); 
		intent.putExtras(bundle);
		// The intent is posted to the handler rather than started here; its what code tells the
		// handler which pay screen it carries.
		if (autoPay) {
			handler.sendMessage(handler.obtainMessage(authPayWhat, intent));
		} else {
			handler.sendMessage(handler.obtainMessage(smsPayWhat, intent));
		}

	}

	protected void onResume() {
		super.onResume();
		smsObserver = new SmsInboxObserver(OrderCarActivity.this,
				handler, getContentResolver());
		getContentResolver().registerContentObserver(Uri.parse("content://sms"),
				true, smsObserver);
		
	}

	protected void onPause() {
		super.onPause();
		getContentResolver().unregisterContentObserver(smsObserver);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_PhoneNum:
			// The phone dialog is anchored at the title view.
			phoneInputDialog.showPop(titleView);
			break;
		case R.id.layout_TicketType:
			ticketTypeDialog.intDialogType("汽车票种类", ticketTypeAdapter,
					ticketTypeClickListener);
			ticketTypeDialog.show(this, view.getId());
			break;
		case R.id.layout_BuyNum:
			// Focuses the count field and opens the soft keyboard for it; the free count row below
			// does the same.
			buyNumEdit.requestFocus(1);
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(buyNumEdit, 0);
			break;
		case R.id.layout_FreeNum:
			freeNumEdit.requestFocus(1);
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.showSoftInput(freeNumEdit, 0);
			break;
		case R.id.btn_book:
			// The boolean result is ignored, because on success validateInput opens the confirm
			// dialog itself.
			validateInput();
			break;
		case R.id.btnBack:
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 输入手机号弹出框
	 * 
	 * @param activity
	 */
	private void initPhoneDialog(final Activity activity) {
		// The inflated layout's phone EditText is handed to OrderCarPhoneDialog, so that class can
		// read the number the user typed.
		View parent = LayoutInflater.from(activity).inflate(
				R.layout.enterphonenum, null);
		EditText userPhone = (EditText) parent
				.findViewById(R.id.edit_UserPhoneNum);
		phoneInputDialog = new OrderCarPhoneDialog(this, this, userPhone,
				activity);
		phoneInputDialog.twoButton();
		phoneInputDialog.setBtnReghtText(R.string.determine);
		phoneInputDialog.setTitle("请输入手机号！");
		phoneInputDialog.setChildView(parent);

	}

	/**
	 * Shows the loading dialog and sends queryMoney with type "02" for the entered number. The
	 * callback is given the number, so it can use it once the reply arrives.
	 */
	void verifyPhoneNum(String phoneNum) {
		LoadingDialog.show(this);
		BusRequests.queryMoney(this, phoneNum, "02",
				new OrderCarPhoneCheckCallback(this, phoneNum)
				);
	}

	
	/**
	 * Records the order with the user id from Global, the order number from createOrder, the route
	 * fields, the displayed phone, payType, counts, orderMoney as text, extraInfo and a final
	 * empty string.
	 */
	void saveOrderInfo(CreateOrder createOrder) {
		ApiRequests.submitRideOrder(OrderCarActivity.this, Global.getInstance().getUserId(), 
				createOrder.getOrderNo(), 
				startStation, 
				rideSiteCode, 
				reachStation,
				siteCode, 
				area, 
				areaName, 
				province,					
				phoneNumView.getText().toString(), 
				payType, 
				date, 
				runsId, 
				seatId, 
				buyNum,
				freeNum,
				String.valueOf(orderMoney),
				extraInfo,
				"",
				new OrderCarSaveCallback(this));		
	}

	
}
