/*
 * Common base for these screens. It hides the window title and answers clicks and network-request
 * callbacks with no-ops, so subclasses override only what they need. It can also launch an
 * activity from an intent action string.
 */
package com.cmcc.fj12580.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.cmcc.fj12580.flow.network.FlowCallbacks;
import com.cmcc.fj12580.flow.network.RequestInfo;

public class BaseActivity extends Activity implements View.OnClickListener, FlowCallbacks.ResponseListener {

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before any content view is set, so subclasses call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSuccess(RequestInfo info, Object data) {

	}

	@Override
	public void onFailure(RequestInfo info, Object data) {

	}

	@Override
	public void onStart(RequestInfo info) {

	}

	protected void startActivityByAction(Context context, String action) {
		Intent intent = new Intent(action);
		context.startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
