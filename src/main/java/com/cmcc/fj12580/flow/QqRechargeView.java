/*
 * Builds the recharge panel and drives its purchase flow. The user picks a type in a dialog and an
 * amount in the grid, and their listeners write rechargeType, price, goodsId and payAmount into
 * this view's fields. Pressing buy checks login, then the stored mobile number, then the form, and
 * the confirm popup calls requestRechargeInfo. RechargeInfoCallback stores the returned order and
 * calls startDallanexPayment. The outcome arrives through onError or onPayResult, and each sets
 * payResult and reports it before showing any alert or result page.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.LoginActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.RechargeResult;
import com.cmcc.fj12580.beans.RechargeBean;
import com.cmcc.fj12580.flow.adapter.AmountGridAdapter;
import com.cmcc.fj12580.flow.adapter.TypeListAdapter;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.PopupDialog;
import com.dallanex.huafubao.HuafubaoListener;
import com.dallanex.huafubao.DallanexQQ;

import java.util.HashMap;
import java.util.Map;

/**
 * Recharge panel for QQ: the user picks a type and an amount, then confirms. An order is created
 * on the server, Dallanex pays it, and the result is reported back.
 */
public class QqRechargeView extends BaseInflateLayout implements
		View.OnClickListener, HuafubaoListener {

	/**
	 * Shows the chosen type name. It is package-visible because the type listener sets its text
	 * and the amount listener prefixes that text to price for type 1.
	 */
	TextView typeText;
	private EditText qqNumberEdit;

	/**
	 * qqNumber and typeName are read from the form in validateAndSubmit. qqNumber is then sent
	 * with the order, the payment request and the result page.
	 */
	private String qqNumber, mobileNumber, typeName, buyCount;

	private String[] typeNames;
	/**
	 * Set by AmountItemClickListener. payAmount is a whole-number string that centsToYuan divides
	 * by 100 for the order request.
	 */
	String price, goodsId, payAmount;
	/**
	 * 0 means the type named "Q币" is chosen and 1 means any other type. It decides how the amount
	 * listener fills the order fields and which prompt validation shows.
	 */
	int rechargeType = 0;
	public static int MODE_QB = 0, MODE_SELECT = 1;

	GridView amountGrid;
	private ListView typeList;
	AmountGridAdapter amountAdapter;
	TypeListAdapter typeAdapter;

	/**
	 * typeNums is the amount list shown in the grid and is replaced when the type changes.
	 * goodsIds is indexed by amount position, and goodsIdsByType by type position minus one.
	 */
	String[] typeNums, goodsIds,goodsIdsByType;
	/**
	 * Set true by any tap in the amount grid. validateAndSubmit stops at the amount prompt while
	 * it is false.
	 */
	boolean amountSelected = false;

	/**
	 * "1" or "0", sent by reportOrderStatus as the payment state.
	 */
	private String payResult;
	/**
	 * Order stored by RechargeInfoCallback. reportOrderStatus reads its order number, so it must
	 * be set before a payment outcome is reported.
	 */
	RechargeBean rechargeBean;

	private PopupDialog popupDialog;
	private String savedQqNumber;

	/**
	 * Several methods cast this to Activity, so the view must be created with an Activity context.
	 */
	Context context;

	/** 构造 */
	public QqRechargeView(Context context) {
		super(context);
		this.context = context;
	}

	/** 初始化监听器 */
	@Override
	protected void initListeners(Context context) {
		typeText.setOnClickListener(this);
		findViewById(R.id.bb_subBuy).setOnClickListener(this);
		amountGrid.setOnItemClickListener(new AmountItemClickListener(this));
	}

	/** 设置页面xml布局文件 */
	@Override
	protected int getLayoutResId() {
		return R.layout.recharge_qb;
	}

	/** 初始化基本数据 */
	@Override
	protected void initData(Context context) {
		// The buy button re-reads the stored number at click time, so a number bound after this
		// point is still seen.
		mobileNumber = PreferenceStore.getInstance(context).getString("mobileNumber");

		typeText = (TextView) findViewById(R.id.tv_type);
		qqNumberEdit = (EditText) findViewById(R.id.et_qqNum);
		amountGrid = (GridView) findViewById(R.id.gv_recharge_money);

	}

	/** 初始化显示 */
	@Override
	protected void initViews(Context context) {
		
		savedQqNumber = PreferenceStore.getInstance(context).getString(
				"rechargeQQNumber");
		// A previously saved number is prefilled. A null or empty value leaves the field as
		// inflated.
		if (savedQqNumber != null && !"".equals(savedQqNumber)) {
			qqNumberEdit.setText(savedQqNumber);
		}
		
		// The grid starts on the type 0 amounts. TypeItemClickListener swaps typeNums and the
		// adapter when another type is picked.
		typeNums = getResources().getStringArray(R.array.qq_typeNum);
		typeNames = getResources().getStringArray(R.array.qq_typeNames);
		goodsIds = getResources().getStringArray(R.array.qq_goodsIds);
		goodsIdsByType=getResources().getStringArray(R.array.qq_goodsId);

		typeAdapter = new TypeListAdapter(typeNames, context);
		amountAdapter = new AmountGridAdapter(typeNums, context);
		amountGrid.setAdapter(amountAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/** 类型选择 */
		case R.id.tv_type:
			showTypeDialog(typeNames, MODE_SELECT);
			break;

		case R.id.bb_subBuy:
			// An empty user id sends the user to LoginActivity instead of checking the phone
			// binding.
			if (!Global.getInstance().getUserId().equals("")){
				String mobileNumber = PreferenceStore.getInstance(context)
						.getString("mobileNumber");
				if (mobileNumber == null || "".equals(mobileNumber)) {
					showBindPhoneDialog(v);
				} else {
					// 用户已登录且已绑定手机号，校验后提交数据
					validateAndSubmit();
				}
			}else{
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				context.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Anchors the bind prompt to the tapped button. Its confirm button opens the binding screen.
	 */
	private void showBindPhoneDialog(View v){
		popupDialog = new BindPhoneDialog(this,(Activity)context);
		popupDialog.setBtnReghtText(R.string.determine);
		popupDialog.setTitle("你还没有绑定手机号，是否前去版定页面绑定手机号！");
		popupDialog.showPop(v);
	}
	
	/**
	 * Checks type, buyCount, QQ number and amount selection in that order, and toasts the first
	 * that fails. Only when all pass is the number saved for the next prefill and the confirm
	 * popup shown.
	 */
	private void validateAndSubmit() {
		typeName = typeText.getText().toString().trim();
		qqNumber = qqNumberEdit.getText().toString().trim();

		if ("".equals(typeName)) {
			ToastUtil.showToast(context, "请输入充值类型");
		} else if ("".equals(buyCount)) {
			ToastUtil.showToast(context, "请输入购买数量");
		} else if ("".equals(qqNumber)) {
			ToastUtil.showToast(context, "请输入充值QQ号码");
		} else if (!amountSelected) {
			// The prompt wording follows rechargeType: amount for type 0, period for other types.
			if (rechargeType == 0) {
				ToastUtil.showToast(context, "请选择充值金额");
			} else {
				ToastUtil.showToast(context, "请选择开通的周期");
			}
		} else {
			// 保存充值的号码
			PreferenceStore.getInstance(context).putString("rechargeQQNumber",qqNumber);
			showConfirmDialog();
		}
	}

	/** PopupDialog的初始化以及相关操作，点击确认按钮提交数据完成充值 */
	private void showConfirmDialog() {
		// The popup is anchored to this whole view. Its confirm button calls requestRechargeInfo.
		PopupDialog popupDialog = new ConfirmRechargeDialog(this,(Activity)context);
		popupDialog.setTitleCenter("本功能仅限使用本机号码扣费充值");
		popupDialog.setBtnReghtText("确定");
		popupDialog.showPop(QqRechargeView.this);
	}
	
	/** 创建用于接口请求的参数 */
	private Map<String, String> buildRequestParams(String qq, String goodsId,
			String goodsName, String amount, String goodsInf) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("QQ", qq);
		params.put("goodsId", goodsId);
		params.put("goodsName", goodsName);
		params.put("amount", amount);
		params.put("goodsInf", goodsInf);
		return params;
	}

	/** 调用Umpay的充值接口(先确定充值的商品信息) */
	final void startDallanexPayment() {
		// The DallanexQQ request gets price as goodsName and payAmount unconverted as amount,
		// unlike the order request, which sends it through centsToYuan. goodsInf is empty, and
		// this view receives the outcome.
		new DallanexQQ((Activity)context, this).setRequest(buildRequestParams(qqNumber, goodsId, price, payAmount, ""));
	}

	/** 展示充值类型的选择dialog */
	private void showTypeDialog(final String[] typeNames, final int mode) {
		final Dialog dialog = new Dialog(context, R.style.FullHeightDialog);
		// The dialog is two thirds of this view's current width, so 720 px gives a 480 px dialog.
		int dialogWidth = getWidth() * 2 / 3;
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(context).inflate(
				R.layout.recharge_select_type, null);

		dialog.setContentView(view, ll);
		typeList = (ListView) dialog.getWindow().findViewById(
				R.id.lv_show_type);
		typeList.setAdapter(typeAdapter);
		// The listener closes this dialog after a pick, so each open builds a fresh dialog and
		// listener.
		typeList.setOnItemClickListener(new TypeItemClickListener(this,typeNames,dialog));
		dialog.show();
	}

	/** 查询支付发起是否成功，如否，则上报支付状态 */
	@Override
	public boolean onError(int errortype, String arg1) {
		// Error types 2, 3 and 5 show the message in an alert and return true. Type 1 and any
		// other type return false with no alert. Every error first reports payment state "0".
		boolean isShowAlert = false;
		switch (errortype) {
		case 1:
			isShowAlert = false;
			break;
		case 2:
			isShowAlert = true;
			break;
		case 3:
			isShowAlert = true;
			break;
		case 5:
			isShowAlert = true;
			break;
		default:
			isShowAlert = false;
			break;
		}
		payResult = "0";
		reportOrderStatus();
		if (isShowAlert) {
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			ad.setTitle("商户提示").setMessage(arg1).setPositiveButton("确定", null);
			ad.create().show();// 创建对话框并显示
		}
		return isShowAlert;
	}

	/** 到充值结果界面,两个参数flag（成功与否）；content：提示语信息("支付成功"，"支付失败")  */
	private void gotoResultPage(String content, boolean flag) {
		Intent intent = new Intent(context, RechargeResult.class);
		intent.putExtra("flag", flag);
		intent.putExtra("content", content);
		// phone carries the QQ number, and price carries the text set by the amount listener.
		intent.putExtra("phone",qqNumber);
		intent.putExtra("price", price);
		intent.putExtra("type", 5);
		context.startActivity(intent);
	}

	/** 初始化充值信息，进而调用充值接口 */
	public void requestRechargeInfo() {
		// Dismissed by RechargeInfoCallback once the reply arrives.
		LoadingDialog.showWithText(context, "正在进行充值初始化...");
		// payAmount goes through centsToYuan, so an amount must have been picked first. For
		// example, "1500" is sent as "15".
		ApiRequests.recharge(context, Global.getInstance()
				.getUserId(), 1, 1, goodsId, qqNumber, price,centsToYuan(payAmount), new RechargeInfoCallback(this));
	}

	/** 充值接口返回后的处理，根据result判断是否失败，然后成功的话再上传数据 */
	public void onPayResult(int requestCode, int resultCode, Intent data) {
		// Missing result data counts as failure; otherwise the "succ" extra decides. Each branch
		// reports the state before opening the result page.
		if (data == null) {
			payResult = "0";
			reportOrderStatus();
			gotoResultPage("支付失败", false);
		} else {
			boolean isSuccess = data.getExtras().getBoolean("succ");
			if (isSuccess) {
				payResult = "1";
				reportOrderStatus();
				gotoResultPage("支付成功", true);
			} else {
				payResult = "0";
				reportOrderStatus();
				gotoResultPage("支付失败", false);
			}
		}

	}

	/** 上报订单状态 */
	private void reportOrderStatus() {
		// Dismissed by OrderStatusCallback. rechargeBean must be non-null, which only holds after
		// the order request has succeeded.
		LoadingDialog.show(context);
		ApiRequests.payOrder(context,
				rechargeBean.getOrderNo(),
				payResult, 5, 1, new OrderStatusCallback(this));
	}
	
	/** 分转元 */
	private String centsToYuan(String cents){
		// Integer division drops the remainder, so "1050" gives "10". A null or non-numeric string
		// throws NumberFormatException.
		int c = Integer.parseInt(cents);
		int y = c / 100;
		return String.valueOf(y);
	}

}
