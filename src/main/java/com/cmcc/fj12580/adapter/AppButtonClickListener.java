/*
 * Click handler for the install button of one recommended-app row: on each click it reads the
 * button's current label and asks the adapter either to download the app or to launch the
 * installed one.
 */
package com.cmcc.fj12580.adapter;

import android.view.View;

class AppButtonClickListener implements View.OnClickListener {

	final AppRecommendAdapter adapter;
	private final AppRecommendAdapter.AppViewHolder holder;
	private final String downloadUrl;
	private final String appName;
	private final String packageName;

	AppButtonClickListener(AppRecommendAdapter adapter,
			AppRecommendAdapter.AppViewHolder holder, String downloadUrl, String appName,
			String packageName) {
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.downloadUrl = downloadUrl;
		this.appName = appName;
		this.packageName = packageName;
	}

	@Override
	public void onClick(View v) {

		// The label is read at click time, so the action follows whatever bindInstallButton last
		// set on this row; any other label does nothing.
		if ("安装".equals(holder.installButton.getText())) {
			
			adapter.downloadApp(downloadUrl, appName);

		}

		if ("打开".equals(holder.installButton.getText())) {

			adapter.launchApp(packageName);

		}

	}

}
