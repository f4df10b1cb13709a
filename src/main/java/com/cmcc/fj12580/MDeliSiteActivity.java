package com.cmcc.fj12580;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.fj12580.adapter.AddressListAdapter;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.Global;
import com.cmcc.fj12580.view.HorizontalDeleteListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址管理: the user's delivery addresses, reloaded each time the screen shows, with a button
 * for a new one.
 */
public class MDeliSiteActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private HorizontalDeleteListView addressListView;

	List<AddressBean> addressList = new ArrayList<AddressBean>();
	AddressListAdapter addressAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deli_site_activity);
		backButton = (ImageButton) findViewById(R.id.btnBack);
		titleView = (TextView) findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_address));
		backButton.setOnClickListener(this);
		findViewById(R.id.add_new_address).setOnClickListener(this);

		addressListView = (HorizontalDeleteListView) findViewById(R.id.lv_address);
		addressAdapter = new AddressListAdapter(this, addressList);
		addressListView.setAdapter(addressAdapter);
		addressListView.setOnMItemClickListener(new DeliSiteItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before reloading so stale addresses and a stale selection don't show while the
		// list loads again, for example after returning from NBulidSiteActivity.
		addressList.clear();
		addressAdapter.clearSelection();
		addressAdapter.notifyDataSetChanged();
		LoadingDialog.show(this);
		ApiRequests.getAddressList(this, Global.getInstance().getUserId(), 0,
				new DeliSiteListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.add_new_address:
			startActivity(new Intent(this, NBulidSiteActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before the activity's own teardown.
		addressAdapter.release();
		super.onDestroy();
	}
}
