package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.adapter.AppRecommendAdapter;
import com.cmcc.fj12580.beans.AppRecommand;
import com.cmcc.fj12580.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推荐: the recommended apps from getAppRecommend, each with its install or open button.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	List<AppRecommand> settingList = new ArrayList<AppRecommand>();
	AppRecommendAdapter settingAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_apps);
		// The adapter is bound before the request, so the list is in place when
		// SettingListCallback replies.
		settingAdapter = new AppRecommendAdapter(this, settingList);
		((ListView) findViewById(R.id.lv_apps)).setAdapter(settingAdapter);
		// Only one request is made, on opening; nothing here reloads the list later.
		LoadingDialog.show(this);
		ApiRequests.getAppRecommend(this, new SettingListCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnBack) {
			finish();
		}
	}
}
