package com.dallanex.huafubao;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dallanex.huafubao.ui.DallanexQQActivity;

import java.util.Map;

/**
 * 话费支付入口：校验商户传入的参数后打开支付页，结果以请求码5554返回给调用的Activity
 */
public class DallanexQQ {

	/** 错误类型：参数缺失 */
	public static final int ERROR_PARAMS = 2;
	/** 错误类型：金额错误 */
	public static final int ERROR_AMOUNT = 3;

	private Activity activity;
	private HuafubaoListener listener;

	public DallanexQQ(Activity activity, HuafubaoListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setRequest(Map<String, String> request) {
		// Missing parameters are reported before a bad amount, and a null map counts as missing
		// parameters.
		if (request == null || TextUtils.isEmpty(request.get("goodsId")) || TextUtils.isEmpty(request.get("QQ"))) {
			listener.onError(ERROR_PARAMS, "支付参数错误，请重新选择商品");
			return;
		}
		String amount = request.get("amount");
		// Only a positive whole number with no leading zero passes: "100" does, while "0", "010"
		// and "1.5" do not.
		if (TextUtils.isEmpty(amount) || !amount.matches("[1-9][0-9]*")) {
			listener.onError(ERROR_AMOUNT, "支付金额错误");
			return;
		}
		Intent intent = new Intent(activity, DallanexQQActivity.class);
		// Every request entry becomes an extra, not only the keys checked above.
		for (Map.Entry<String, String> entry : request.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
		// The outcome reaches the calling activity's onActivityResult with this request code.
		activity.startActivityForResult(intent, 5554);
	}
}
