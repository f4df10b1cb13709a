/*
 * Form for creating or editing a delivery address. A JSON address in the "data" extra switches to
 * update mode and pre-fills the fields; without it the mode is add. The region is picked through
 * CitySelectDialog with CitySelectListener, and saving validates the fields, copies them into an
 * AddressBean and sends it with ApiRequests.saveAddress, whose reply goes to SaveResultCallback.
 */
package com.cmcc.fj12580;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.common.util.JsonUtil;
import com.cmcc.common.util.LoadingDialog;
import com.cmcc.common.util.ToastUtil;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.net.ApiRequests;
import com.cmcc.fj12580.statistics.MTools;
import com.cmcc.fj12580.view.CitySelectDialog;

/**
 * 新建收货人
 */
public class NBulidSiteActivity extends BaseActivity implements View.OnClickListener{
	private TextView titleView;
	private ImageButton backButton;
	private EditText consigneeEdit;
	private EditText phoneEdit;
	private EditText postcodeEdit;
	private EditText addressEdit;
	TextView regionView;
	private CitySelectDialog citySelectDialog;
	private AddressBean addressBean;
	
	private String addressId;
	private String consigneeName;
	private String phone;
	private String postcode;
	private String detailAddress;
	private String saveMode;
	private String regionText;
	private int isDefault;
	/**
	 * Region code; null or blank blocks saving. In update mode it starts from the stored address.
	 */
	String addrCode;
	private CitySelectDialog.OnCityListener cityListener = new CitySelectListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.build_address_activity);
		citySelectDialog = new CitySelectDialog(this);
		citySelectDialog.setOnCityListener(cityListener);
		// New addresses default to isDefault 1; fillForm replaces it with the stored value.
		isDefault = 1;
		initViews();
		initTitleBar();
	}
	private void initTitleBar(){
		backButton = (ImageButton)findViewById(R.id.btnBack);
		titleView = (TextView)findViewById(R.id.tvTitle);
		backButton.setImageResource(R.drawable.title_return_ico);
		titleView.setText(getString(R.string.str_title_newaddress));
		backButton.setOnClickListener(this);
	}
	private void initViews(){
		consigneeEdit = (EditText)findViewById(R.id.et_consignee);
		phoneEdit = (EditText)findViewById(R.id.et_phone);
		postcodeEdit = (EditText)findViewById(R.id.et_postcode);
		regionView = (TextView)findViewById(R.id.et_region);
		addressEdit = (EditText)findViewById(R.id.et_address);
		String addressJson = this.getIntent().getStringExtra("data");
		// Empty id means add; fillForm sets the stored id when editing.
		addressId = "";
		if(addressJson==null||"".equals(addressJson)){
			saveMode = "add";
		}else{
			saveMode = "update";
			addressBean = JsonUtil.fromJson(addressJson,AddressBean.class);
			fillForm();
		}
		
		regionView.setOnClickListener(this);
		findViewById(R.id.bb_save).setOnClickListener(this);
	}
	
	private void fillForm(){
		consigneeEdit.setText(addressBean.getConsigneeName());
		phoneEdit.setText(addressBean.getTelephone());
		postcodeEdit.setText(addressBean.getZipCode());
		addressEdit.setText(addressBean.getAddress());
		addressId = addressBean.getId();
		addrCode = addressBean.getAddrCode();
		// The region text is filled into regionView by the dialog from the code, not taken from
		// the bean.
		citySelectDialog.queryAddressInfo(addrCode, regionView);
		isDefault = addressBean.getIsDefault();
	}
	
	
	
	/**
	 * 验证表单
	 */
	private void validateAndSubmit(){
		regionText = regionView.getText().toString();
		consigneeName = consigneeEdit.getText().toString();
		phone = phoneEdit.getText().toString();
		postcode = postcodeEdit.getText().toString();
		detailAddress = addressEdit.getText().toString();
		// Checks run in order and stop at the first failure with a toast: name, phone present,
		// phone format per MTools.isMsisdnTel, region code, detail address; the postcode is
		// optional.
		if("".equals(consigneeName.trim())){
			ToastUtil.show(this,"收货人姓名不能为空");
			return;
		}
		if("".equals(phone.trim())){
			ToastUtil.show(this,"手机号不能为空");
			return;
		}
		if(!MTools.isMsisdnTel(phone.trim())){
			ToastUtil.show(this,"手机号不合法");
			return;
		}
		
		if(addrCode==null||"".equals(addrCode.trim())){
			ToastUtil.show(this,"地区不能为空");
			return;
		}
		if("".equals(detailAddress.trim())){
			ToastUtil.show(this,"详细地址不能为空");
			return;
		}
		saveAddress(saveMode, isDefault);
	}
	
	public void saveAddress(String mode, int isDefault){
		// Add mode has no bean yet, so one is made; in update mode the parsed bean is reused,
		// keeping any fields this form does not set.
		if (addressBean == null) {
			addressBean = new AddressBean();
		}
		// A blank postcode such as "   " is sent as an empty string; the other fields are sent
		// untrimmed.
		if("".equals(this.postcode.trim())){
			postcode="";
		}
		addressBean.setId(addressId);
		addressBean.setIsDefault(isDefault);
		addressBean.setConsigneeName(consigneeName);
		addressBean.setTelephone(phone);
		addressBean.setAddrCode(addrCode);
		addressBean.setAddress(detailAddress);
		addressBean.setZipCode(postcode);
		addressBean.setCardType("");
		addressBean.setCard("");
		// The phone number is sent both as telephone and as mobile, and the card fields are always
		// empty.
		addressBean.setMobile(phone);
		submitAddress(mode, isDefault);
	}
	private void submitAddress(String mode,int isDefault){
		// The loading dialog is shown before the request is sent.
		LoadingDialog.show(this);
		ApiRequests.saveAddress(this, addressBean, mode, isDefault, new SaveResultCallback(this));
	}
	@Override
	protected void onDestroy() {
		citySelectDialog.onDestroy();
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.et_region:
				citySelectDialog.show();
				break;
			case R.id.bb_save:
				validateAndSubmit();
			default:
				break;
				
		}
	}

}
