/*
 * Shows an about screen with the app version and four contact entries, all handled by one onClick
 * switch over the view id. The microblog entry launches an installed app by package name if the
 * package manager knows it, and otherwise shows a toast. The website, phone and last entries each
 * build an Intent and start an external activity with it.
 */
package com.cmcc.fj12580;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.AppInfoUtil;
import com.cmcc.common.util.ToastUtil;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView versionView;
	private TextView websiteView;
	private TextView weixinView;

	private TextView microblogView;

	private TextView phoneView;
	private TextView contentView;
	/**
	 * Package name checked by isAppInstalled and then launched by launchApp.
	 */
	private String weiboPackage = "com.sina.weibo";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_aboutus));
	}

	private void initViews() {
		versionView = (TextView) findViewById(R.id.tv_version);
		microblogView = (TextView) findViewById(R.id.bb_microblog);
		websiteView = (TextView) findViewById(R.id.bb_website);
		phoneView = (TextView) findViewById(R.id.bb_phone);
		contentView = (TextView) findViewById(R.id.tv_content);
		weixinView = (TextView) findViewById(R.id.bb_weixin);

		// The string resource is a format pattern, and the version name from AppInfoUtil fills its
		// placeholder.
		versionView.setText(String.format(
				getString(R.string.str_version_code), AppInfoUtil.getVersionName(this)));
		// backButton is assigned in initTitleBar, so onCreate must call initTitleBar before
		// initViews or this line would fail.
		backButton.setOnClickListener(this);
		microblogView.setOnClickListener(this);
		websiteView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		weixinView.setOnClickListener(this);
	}

	/**
	 * Shared by the click cases and replaced by a new Intent on each click.
	 */
	private Intent intent;
	private int pendingRequest;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.bb_microblog:
			if (isAppInstalled(weiboPackage)) {
				launchApp(weiboPackage);
			} else {
				ToastUtil.show(this, "你当前尚未安装微博");
			}
			break;
		case R.id.bb_website:
			intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri uri = Uri.parse("http://weibo.com/exampleaccount");
			intent.setData(uri);
			startActivity(intent);
			break;
		case R.id.bb_phone:
			intent = new Intent();
			// ACTION_DIAL only opens the dialer with the number filled in and does not place the
			// call.
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + "5550100"));
			startActivity(intent);
			break;
		case R.id.bb_weixin:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("http://weixin.qq.com/r/EXAMPLECODE"));
			startActivity(intent);
			break;
		}
	}

	/**
	 * A null or empty name returns false at once. A NameNotFoundException leaves info null, which
	 * also yields false, so true means getPackageInfo succeeded.
	 */
	private boolean isAppInstalled(String packageName) {
		if (packageName == null || "".equals(packageName))
			return false;
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return info == null ? false : true;
	}

	private void launchApp(String packageName) {
		PackageManager packageManager = getPackageManager();
		// Null when the package has no launchable activity; in that case the click does nothing
		// and no toast is shown.
		Intent intent = packageManager.getLaunchIntentForPackage(packageName);
		if (intent != null) {
			startActivity(intent);// 直接启动
		}
	}
}
