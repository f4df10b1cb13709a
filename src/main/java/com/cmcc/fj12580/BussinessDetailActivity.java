/*
 * Shows a title bar with a back button above a FillListView filled by a BusinessAdapter. The
 * adapter is built from this activity alone, so no data is passed to it here and the rows come
 * from the adapter itself. The only click handled is back, which closes the screen.
 */
package com.cmcc.fj12580;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.adapter.BusinessAdapter;
import com.cmcc.fj12580.view.FillListView;

public class BussinessDetailActivity extends Activity implements
		View.OnClickListener {
	private ImageButton backButton;
	private ImageButton extraButton;
	private TextView titleView;
	private FillListView businessList;
	private BusinessAdapter businessAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.busshop_detail);
		initTitleBar();
		initViews();
	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_conpon));
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		businessList = (FillListView) findViewById(R.id.fl_business);
		businessAdapter = new BusinessAdapter(this);
		businessList.setAdapter(businessAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		}
	}
}
