package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.net.BaseRequest;

/**
 * Debug server switch: each button points BaseRequest.servletPath at one server.
 */
public class IpAddressActivity extends Activity implements View.OnClickListener {
	private TextView currentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ip_address_activity);
		ImageButton backButton = (ImageButton) findViewById(R.id.btnBack);
		backButton.setImageResource(R.drawable.title_return_ico);
		backButton.setOnClickListener(this);
		((TextView) findViewById(R.id.tvTitle)).setText(R.string.str_title_server);
		currentView = (TextView) findViewById(R.id.tv_current_ip);
		// servletPath is static, so the address chosen here holds for all later requests in this
		// process.
		currentView.setText(BaseRequest.servletPath);
		// Each server button has its own listener class.
		findViewById(R.id.btn_ip_203_0_113_40).setOnClickListener(new Ip203_0_113_40Listener(this));
		findViewById(R.id.btn_ip_203_0_113_122).setOnClickListener(new Ip203_0_113_122Listener(this));
		findViewById(R.id.btn_ip_172_16_40_105).setOnClickListener(new Ip172_16_40_105Listener(this));
		findViewById(R.id.btn_ip_172_16_40_145).setOnClickListener(new Ip172_16_40_145Listener(this));
		findViewById(R.id.btn_ip_172_16_40_165).setOnClickListener(new Ip172_16_40_165Listener(this));
	}

	/** Shows the address that requests now go to. */
	final void applyServerAddress() {
		currentView.setText(BaseRequest.servletPath);
		ToastUtil.show(this, BaseRequest.servletPath);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any click here closes the
		// screen.
		finish();
	}
}
