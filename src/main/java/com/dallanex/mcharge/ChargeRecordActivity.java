package com.dallanex.mcharge;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 充值记录页
 */
public class ChargeRecordActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before setContentView, or the platform throws.
		setContentView(new RecordListView(this).buildView());
	}
}
