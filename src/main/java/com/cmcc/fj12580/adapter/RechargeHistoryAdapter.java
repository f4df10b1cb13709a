/*
 * Renders a history list whose elements may be PayHistory or HisInfo records, choosing the fields
 * by runtime type. Each branch sets the id, amount, date and a count line. The leading part of the
 * count line, up to the unit, is measured by unitLength and passed to
 * TextStyleUtil.highlightPrefix. Elements of any other type leave the reused view's text
 * unchanged.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.common.util.DateFormatter;
import com.cmcc.common.util.PreferenceStore;
import com.cmcc.common.util.TextStyleUtil;
import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.HisInfo;
import com.cmcc.fj12580.beans.PayHistory;

import java.util.List;

public class RechargeHistoryAdapter<T> extends BaseAdapter {
	private Context context;
	private List<T> records;

	public RechargeHistoryAdapter(Context ctx, List<T> records) {
		this.context = ctx;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recharge_item, null);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_recharge_count);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.tv_recharge_date);
			holder.amountText = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.rechargeIdText = (TextView) convertView
					.findViewById(R.id.tv_recharge_id);
			holder.flowTypeText = (TextView) convertView
					.findViewById(R.id.tv_flow_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(records.get(position) instanceof PayHistory ){
			PayHistory record = (PayHistory) records.get(position);
			holder.rechargeIdText.setText("NO." + trimOrderNumber(record.getOrderNumber()));
			holder.amountText.setText(record.getRechargeNo());
			holder.dateText.setText(DateFormatter.formatDateTime(record.getPayTime()));
			// Goods type 3 adds the flow-type label from typeNameOf. Other types hide it, so a
			// reused row does not keep the label.
			if (record.getGoodType() == 3) {
				holder.countText.setText(TextStyleUtil.highlightPrefix(context, record.getGoodsName(), unitLength(record.getGoodsName())));
				holder.flowTypeText.setVisibility(View.VISIBLE);
				holder.flowTypeText.setText(typeNameOf(record.getTypeItem()));
			} else {
				holder.countText.setText(TextStyleUtil.highlightPrefix(context, record.getGoodsName(), unitLength(record.getGoodsName())));
				holder.flowTypeText.setVisibility(View.GONE);
			}
		} 
		if(records.get(position) instanceof HisInfo ){
			// Hidden first because a reused view may come from a PayHistory row that showed it.
			holder.flowTypeText.setVisibility(View.GONE);
			HisInfo record = (HisInfo) records.get(position);
			holder.rechargeIdText.setText("NO." + record.getPayment_rec_id());
			// HisInfo rows show the number stored under "mobileNumber" in PreferenceStore instead
			// of a per-record value.
			holder.amountText.setText(PreferenceStore.getInstance(context).getString("mobileNumber"));
			holder.dateText.setText(formatDate(record.getPayment_date()));
			// The amount is divided by 1000 before the unit and the payment type name are
			// appended.
			String countStr = record.getPayment_amount()/1000 + "元" + record.getPayment_type_name();
			holder.countText.setText(TextStyleUtil.highlightPrefix(context, countStr, unitLength(countStr)));
		}
		return convertView;
	}
	
	private String typeNameOf(String type){
		String str = "";
		// parseInt throws NumberFormatException on a non-numeric type; codes other than 11 to 14
		// give an empty label.
		switch (Integer.parseInt(type)) {
		case 11:
			str = "可选包";
			break;
		case 12:
			str = "加油包";
			break;
		case 13:
			str = "夜间包";
			break;
		case 14:
			str = "wlan包";
			break;
		}
		return str;
	}
	
	private String formatDate(String source){
		StringBuffer sb = new StringBuffer();
		// Inserts slashes after the fourth and sixth characters, so "abcdefgh" becomes
		// "abcd/ef/gh". Fewer than six characters make substring throw.
		sb.append(source.substring(0, 4)).append("/").append(source.substring(4, 6)).append("/").append(source.substring(6));
		return sb.toString();
	}
	
	private int unitLength(String source){
		// Returns the length of the text before the first unit marker, checking "Q币" before "元":
		// "100Q币" gives 3 and "50元" gives 2. Text with neither marker gives its full length.
		if(source.contains("Q币")){
			return source.split("Q币")[0].length();
		}else if(source.contains("元")){
			return source.split("元")[0].length();
		}else{
			return source.length();
		}
	}
	
	private String trimOrderNumber(String orderNumber){
		// Drops the first ten characters; an order number shorter than ten throws
		// StringIndexOutOfBoundsException.
		return orderNumber.substring(10,orderNumber.length());
	}

	class ViewHolder {
		TextView countText, amountText, dateText, extraText, rechargeIdText, flowTypeText;
	}
}
