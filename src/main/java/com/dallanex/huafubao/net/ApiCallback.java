package com.dallanex.huafubao.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dallanex.huafubao.util.DialogUtils;
import com.dallanex.huafubao.util.ResUtils;

import org.json.JSONObject;

/**
 * 接口回调：请求时显示message的等待框，网络失败时提示并给出按钮，成功时交给onResponse
 */
public abstract class ApiCallback {

	private static final String NETWORK_ERROR = "网络连接失败，请保持网络通畅后重试";

	protected final Activity host;
	/** 等待框被取消时 */
	public DialogInterface.OnCancelListener cancelListener;
	/** 等待框能否取消 */
	public boolean cancelable = true;
	/** 收到应答后等待框保持显示，由onResponse关闭 */
	public boolean keepOpen = false;
	/** 网络失败提示的第二个按钮 */
	public String negativeText;
	public DialogInterface.OnClickListener negativeListener;
	/** 等待框 */
	public Dialog loading;

	private String message = "";
	private String buttonText = "确定";
	private DialogInterface.OnClickListener buttonListener;

	public ApiCallback(Activity host) {
		this.host = host;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setButton(String text, DialogInterface.OnClickListener listener) {
		this.buttonText = text;
		this.buttonListener = listener;
	}

	/**
	 * The loading dialog is created on the thread that calls send, so that thread must be able to
	 * show dialogs.
	 */
	final void onStart() {
		loading = DialogUtils.showLoading(host, message, cancelable, cancelListener);
	}

	final void onResult(JSONObject response) {
		// A response that arrives after the host began finishing is dropped, and onResponse is not
		// called.
		if (host.isFinishing()) {
			return;
		}
		// With keepOpen set, onResponse owns the loading dialog and must close it.
		if (!keepOpen) {
			ResUtils.dismissDialog(loading);
		}
		onResponse(response);
	}

	final void onFailure() {
		// The loading dialog is closed even when the host is finishing.
		ResUtils.dismissDialog(loading);
		if (host.isFinishing()) {
			return;
		}
		// Without negativeText, the failure notice has a single button.
		if (negativeText == null) {
			DialogUtils.showMessage(host, NETWORK_ERROR, buttonText, buttonListener);
		} else {
			DialogUtils.showConfirm(host, NETWORK_ERROR, buttonText, buttonListener, negativeText,
					negativeListener);
		}
	}

	/** 平台的应答 */
	protected abstract void onResponse(JSONObject response);
}
