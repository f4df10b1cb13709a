/*
 * Lists payment methods for FirmOrderActivity, keeping in filteredPayWays only those whose id is
 * "2" or "4"; that list backs the count, the items and the positions. getView marks the row at
 * selectedPosition with a check icon. bindPayType then picks an icon and fields by the parsed id,
 * reading balances from the activity's accountInfo. setSelectedPosition changes the choice and
 * redraws.
 */
package com.cmcc.fj12580.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.FirmOrderActivity;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.PayWay;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

	private FirmOrderActivity activity;
	
	private List<PayWay> payWays;
	
	/**
	 * Subset of payWays in their original order; every position the adapter exposes indexes this
	 * list, not payWays.
	 */
	private List<PayWay> filteredPayWays;

	/**
	 * Starts at 0, so the first filtered method is checked until another row is selected.
	 */
	private int selectedPosition;
	
	/**
	 * Indices into icons, so the order of the drawable array must match these values.
	 */
	private final int 
		TYPE_PHONE = 0,
		TYPE_POINTS = 1,
		TYPE_ONLINE = 2;
	
	private int[] icons = {
		R.drawable.mobilemoney_img,
		R.drawable.credits_img,
		R.drawable.bank_img
	};
	
	public PayTypeAdapter(FirmOrderActivity activity, List<PayWay> payways){
		this.filteredPayWays = new ArrayList<PayWay>();
		this.payWays = payways;
		this.activity = activity;
		this.selectedPosition = 0;

		for ( int i=0; i<payways.size(); i++ ) {
			// equals is called on getId, so a null id throws NullPointerException. Ids are
			// compared as strings here but parsed as integers in getView.
			if ( payways.get(i).getId().equals("2") || payways.get(i).getId().equals("4") ) {
				this.filteredPayWays.add(this.payWays.get(i));
			}
		}

	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return filteredPayWays.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredPayWays.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.pay_type_item, null);
			
			holder.icon = (ImageView) convertView.findViewById(R.id.type_icon);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_checked);
			holder.nameText = (TextView) convertView.findViewById(R.id.pay_type);
			holder.infoText = (TextView) convertView.findViewById(R.id.pay_tyep_info);
			holder.rechargeButton = (TextView) convertView.findViewById(R.id.sub_recharge);
			holder.valueText = (TextView) convertView.findViewById(R.id.my_value);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}	
		
		updateCheckState(holder, position);
		
		// Integer.parseInt needs a numeric id. An id outside 1 to 4 hits the default case and
		// leaves the row's icon and fields as the reused view last had them.
		bindPayType(holder, Integer.parseInt(filteredPayWays.get(position).getId()));
		// Runs after bindPayType, so the pay way's own name replaces the string-resource name that
		// the bind methods set.
		holder.nameText.setText(filteredPayWays.get(position).getName());
		
		return convertView;
	}
	
	private void bindPayType(ViewHolder holder, int payId) {
		switch ( payId ) {
			case 1:
				bindOnlinePay(holder);
				break;
			case 2:
				bindPhonePay(holder);
				break;
			case 3:
				bindOnlinePay(holder);
				break;
			case 4: 
				bindPointsPay(holder);
				break;
			default:
				break;
		}
	}
	
	private void bindPhonePay(ViewHolder holder) {
		holder.icon.setImageResource(icons[TYPE_PHONE]);
		holder.rechargeButton.setVisibility(View.GONE);
		holder.infoText.setVisibility(View.VISIBLE);
		holder.valueText.setVisibility(View.VISIBLE);
		holder.nameText.setText(activity.getString(R.string.str_phone_pay));  
		holder.infoText.setText(activity.getString(R.string.str_available_balance));
		// With no accountInfo the value text is left unchanged, so a reused row can still show an
		// earlier amount.
		if ( activity.accountInfo != null )
			holder.valueText.setText("" + String.format("%.2f",activity.accountInfo.getPoints()) + "元");
	}
	
	private void bindPointsPay(ViewHolder holder) {
		holder.icon.setImageResource(icons[TYPE_POINTS]);
		holder.rechargeButton.setVisibility(View.GONE);
		holder.infoText.setVisibility(View.VISIBLE);
		holder.valueText.setVisibility(View.VISIBLE);
		holder.nameText.setText(activity.getString(R.string.str_coint_pay));
		holder.infoText.setText(activity.getString(R.string.str_available_coint));
		// The credit is appended as it is, with the points unit. The phone row instead formats its
		// balance to two decimals, so 12.5 shows as "12.50".
		if ( activity.accountInfo != null )
			holder.valueText.setText("" + activity.accountInfo.getCredit() + "积分");
	}
	
	private void bindOnlinePay(ViewHolder holder) {
		// Online methods hide the info and value lines, so only the icon and the name remain.
		holder.icon.setImageResource(icons[TYPE_ONLINE]);
		holder.rechargeButton.setVisibility(View.GONE);
		holder.infoText.setVisibility(View.GONE);
		holder.valueText.setVisibility(View.GONE);
		holder.nameText.setText(activity.getString(R.string.str_cyber_pay));
	}
	
	class ViewHolder {
		ImageView	icon,
					checkIcon;
		TextView	nameText,
					infoText,
					valueText,
					rechargeButton;
	}
	
	private void updateCheckState(ViewHolder holder, int position) {
		if(selectedPosition == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
	}

}
