/*
 * Lets the user pick a membership option from a list and confirm ordering it. The selected
 * position, kept by OpenVipAdapter, indexes productIds, and purchaseVip orders that product by SMS
 * for the mobile number stored in preferences.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.adapter.OpenVipAdapter;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员Activity
 *
 */
public class OpenVipActivity extends BaseActivity implements View.OnClickListener{
	private ImageButton backButton;
	private TextView titleView;
	OpenVipAdapter vipAdapter;
	private PopupDialog confirmPopup;
	/**
	 * Backing list handed to OpenVipAdapter.
	 */
	private List<String> vipTypes = new ArrayList<String>();
	/**
	 * One product id per selectable position; the selected position must be a valid index here.
	 */
	private long[] productIds = new long[] {120300023970L};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_vip_cativity);
		initTitleBar();
		initList();
		initPopup();
	}
	
	private void initTitleBar(){
		backButton = (ImageButton)findViewById(R.id.btnBack);
		titleView = (TextView)findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_open_vip));
		backButton.setOnClickListener(this);
	}
	
	private void initList(){
		findViewById(R.id.bb_login).setOnClickListener(this);
		ListView vipList = (ListView)findViewById(R.id.lv_delicacy);
		vipAdapter = new OpenVipAdapter(this, vipTypes);
		vipList.setAdapter(vipAdapter);
		vipList.setOnItemClickListener(new VipItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			this.finish();
			break;
		case R.id.bb_login:
			// -1 means no option chosen, so the confirm popup is shown only after a choice.
			if(vipAdapter.getSelectedPosition()==-1){
				ToastUtil.show(this, "请选择开通类型");
				return;
			}
			showConfirmPopup(v, "你确定开通12580会员吗？");
			break;
		default:
			break;
		}
	}
	private void initPopup(){
		// Made once and reused; showConfirmPopup only changes its title before showing it.
		confirmPopup = new VipPopupDialog(this, this);
		confirmPopup.setBtnReghtText(R.string.determine);
	}
	
	private void showConfirmPopup(View v,String str){
		confirmPopup.setTitle(str);
		confirmPopup.showPop(v);
	}
	
	final void purchaseVip(){
		String phoneNum = PreferenceStore.getInstance(this).getString("mobileNumber");
		LoadingDialog.show(this);
		// Both numeric arguments after the product id are 1, and VipOrderResponse receives the
		// reply.
		ApiRequests.orderProductSms(this, phoneNum, productIds[vipAdapter.getSelectedPosition()], 1, 1, new VipOrderResponse(this));
	}
	
}
