/*
 * Activity base that sends charge requests through the shared RequestDispatcher. Each request is
 * built as a parameter list from a function code and a query string or name/value pairs, tagged
 * with a type number, and handed over with a ControllerHandler bound to this activity. It also
 * shows and hides a reusable progress dialog and a network-error alert. onCreate must run before
 * any request method, because it sets the dispatcher.
 */
package com.dallanex.mcharge.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import com.dallanex.mcharge.CompareHelper;
import com.dallanex.mcharge.ControllerHandler;
import com.dallanex.mcharge.DismissListener;
import com.dallanex.mcharge.CommonUtil;
import com.dallanex.mcharge.PaymentRequest;
import com.dallanex.mcharge.RequestDispatcher;
import com.dallanex.mcharge.RequestParams;
import com.dallanex.mcharge.RequestTask;

import java.util.ArrayList;

public class UmpHttpController extends Activity {
	private ProgressDialog progressDialog;
	private RequestDispatcher chargeManager;
	/**
	 * Built when the instance is created and bound to this activity; the dispatcher sends replies
	 * through it.
	 */
	private Handler handler = new ControllerHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chargeManager = RequestDispatcher.getInstance(this);

	}

	private Handler getHandler() {
		return handler;
	}

	/**
	 * chargeManager is assigned in onCreate, so any call before then fails with a null reference.
	 */
	private void sendRequest(int type, ArrayList entity) {
		chargeManager.postRequest(entity, type, getHandler());
	}

	public void queryCardType(Context context) {
		// Builds function code 300010 with the query "cardType=1&terminalId=" followed by this
		// device's terminal ID.
		ArrayList message = RequestParams.buildParams(
				"300010", "cardType=" + "1"
						+ "&terminalId=" + CommonUtil.getTerminalId(context));
		sendRequest(7, message);
	}

	public void submitRequest(PaymentRequest request) {
		sendRequest(4, RequestParams.buildParams(
				request.getFunCode(), request.toString()));
	}

	/**
	 * This body is empty, so calling it here does nothing.
	 */
	public void onResult(RequestTask requestTask) {

	}

	public void queryMobile(String mobileId) {
		CompareHelper.compare("300009请求参数",
				"mobileId:" + mobileId);
		sendRequest(6,
				RequestParams.buildParams(
						"300009", "mobileId="
								+ mobileId));
	}

	public void sendAll(ArrayList message) {
		sendRequest(0, message);
	}

	public void dismissProgress() {
		// This can be called even if no progress dialog was ever created.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * The task argument is not read; each call builds a new alert with one button that uses a
	 * DismissListener bound to this activity.
	 */
	public void showNetworkError(RequestTask requestTask) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("提示");
		b.setMessage("网络异常，请稍后再试");

		DialogInterface.OnClickListener ckl = new DismissListener(this);
		b.setPositiveButton("确定", ckl);
		b.create();
		b.show();
	}

	public void showProgress(String message) {
		// The dialog is created once and reused afterwards.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);

		}
		// A call made while the dialog is already showing changes nothing, so its message stays as
		// it was.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	/**
	 * 发送短信
	 */
	public void sendShortMessage(String pickupMobileId, String mobileId,
			String amount) {
		// Progress is shown before the request is queued. The request uses function code 300008
		// with five pairs, of which channelId and busiType are fixed values.
		showProgress("正在下发短信");
		sendRequest(1,
				RequestParams.buildParamsFromPairs(
						"300008", new String[][] {
								{ "pickupMobileId",
										pickupMobileId },
								{ "mobileId", mobileId },
								{ "amount", amount },
								{ "channelId",
										"C2111000" },
								{ "busiType",
										" 2" } }));
	}

}
