/*
 * Shows the title and content passed in by a notification click, looking up its layout and view
 * ids by name at run time instead of through generated R constants.
 */
package com.cmcc.fj12580.pushRequst;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 自定义通知跳转页面
 */
public class CustomActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources resources = this.getResources();
		String packageName = this.getPackageName();
		// getIdentifier returns 0 when no resource has that name, so these names must match the
		// layout and ids in the app package's resources.
		setContentView(resources.getIdentifier("custom_activity", "layout",
				packageName));

		TextView titleTV = (TextView) findViewById(resources.getIdentifier(
				"title", "id", packageName));
		TextView contentTV = (TextView) findViewById(resources.getIdentifier(
				"content", "id", packageName));
		Intent intent = getIntent();
		String title = intent.getStringExtra("notification_title");
		String content = intent.getStringExtra("notification_content");
		titleTV.setText(title);
		contentTV.setText(content);
	}

}
