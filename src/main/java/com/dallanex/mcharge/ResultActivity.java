package com.dallanex.mcharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/**
 * 充值成功页：金额、时间、号码，确定后回到充值首页
 */
public class ResultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		// The extra keys are case-sensitive and must match the sender's exactly. A missing extra
		// arrives as null.
		RechargeResultPage page = new RechargeResultPage(this, intent.getStringExtra("time"),
				intent.getStringExtra("PhoneNumber"), intent.getStringExtra("AMount"));
		// setContentView runs after requestWindowFeature, because a window feature requested after
		// content is added throws.
		setContentView(page.buildSuccessView());
		findViewById(65544).setOnClickListener(new ResultClickListener(this));
	}
}
