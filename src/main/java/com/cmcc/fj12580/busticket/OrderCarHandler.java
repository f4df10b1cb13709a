/*
 * Turns messages posted for the order screen into UI, running on the looper of the thread that
 * created the handler. Any authCode in the message's data fills the verification code field. The
 * loading dialog is then dismissed, and the what value picks at most one reaction: a dialog, a
 * toast or an activity launch.
 */
package com.cmcc.fj12580.busticket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.R;

class OrderCarHandler extends Handler {
	final OrderCarActivity activity;

	OrderCarHandler(OrderCarActivity orderCarActivity) {
		super();
		this.activity = orderCarActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle bundle = new Bundle();

		String authCode = msg.getData().getString("authCode");
		if (authCode != null) {
			activity.freeKidEdit = ((EditText) activity.pageView.findViewById(R.id.edit_AuthCode));
			activity.freeKidEdit.setText(authCode);
		}
		LoadingDialog.dismiss();

		if (1 == msg.what) {
			activity.phoneErrorDialog.showPop(activity.titleView);
		} else if (2 == msg.what) {
			// The format gets three floats: lastMoney, orderMoney and the shortfall between them.
			// For example, lastMoney 5.0 and orderMoney 12.5 give 7.5.
			activity.topUpDialog.setTitle(String.format(activity.getString(R.string.lastMoney3),
					new Object[] { Float.valueOf(activity.lastMoney), Float.valueOf(activity.orderMoney),
							Float.valueOf(activity.orderMoney - activity.lastMoney) }));
			activity.topUpDialog.showPop(activity.titleView);
		} else if (3 == msg.what) {
			ToastUtil.showCentered(activity, msg.obj.toString());
		} else if (4 == msg.what) {
			// The durations 0 and 1 passed to makeText are Toast.LENGTH_SHORT and
			// Toast.LENGTH_LONG.
			Toast.makeText(activity, "网络异常，请稍后再试！", 0).show();
		} else if (8 == msg.what) {
			Toast.makeText(activity, "输入的手机号码不正确哈！请重新输入:)", 1).show();
		} else if (9 == msg.arg1) {
			activity.freeKidEdit = ((EditText) activity.pageView.findViewById(R.id.edit_AuthCode));
			activity.freeKidEdit.setHint("获取验证码失败，请确认您的手机号！");
		} else if (123 == msg.what) {
			activity.startActivity(((Intent) msg.obj));
		} else if (124 == msg.what) {
			activity.startActivity(((Intent) msg.obj));
		}
	}

}
