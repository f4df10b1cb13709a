/*
 * Drives a list with a single selectable option row. getView fills row 0 with a fixed package
 * label and price. updateCheckState picks the checked or unchecked icon by comparing the row with
 * selectedPosition. setSelectedPosition stores a new choice and triggers a redraw, so that
 * comparison runs again.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;

import java.util.List;

/**
 * 权益包选好界面
 */
public class OpenVipAdapter extends BaseAdapter {

private Context context;
	private List<String> items;
	/**
	 * -1 matches no row, so the option starts unchecked until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	public OpenVipAdapter(Context ctx,List<String> payway){
		this.context = ctx;
		this.items = payway;
	}
	
	@Override
	public int getCount() {
		// Always reports exactly one row, whatever the size of the list passed to the constructor,
		// so getView only ever sees position 0.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return position;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_open_vip, null);
			
			holder.styleText = (TextView) convertView.findViewById(R.id.open_style);
			holder.consigneeText = (TextView) convertView.findViewById(R.id.tv_consignee);
			holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(position==0){
			holder.styleText.setText("包月套餐");
			holder.consigneeText.setText("¥3.00");
		}
		// Runs on every bind, including reused views, so a recycled row never keeps an earlier
		// check icon.
		updateCheckState(holder, position);
		
		return convertView;
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	public int getSelectedPosition() {
		return this.selectedPosition;
	}
	
	public class ViewHolder {
		public TextView styleText, consigneeText, phoneText;
		public ImageView checkIcon;
	}
	
	private void updateCheckState(ViewHolder holder, int position) {
		if(selectedPosition == position) {
			holder.checkIcon.setImageResource(R.drawable.address_checked_ico);
		} else {
			holder.checkIcon.setImageResource(R.drawable.address_unchecked_ico);
		}
	}

}
