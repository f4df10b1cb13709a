/*
 * Fills a list of branch stores with the name, position text, an optional distance and a dial
 * button. Rows are recycled through a holder kept in the view's tag. Every bind sets each field
 * and visibility afresh, so no value leaks from the previous branch. All rows share the one
 * DialPopup passed in, which BranchDialClickListener reaches through the package-private field.
 */
package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.BrancStoreBean;
import com.cmcc.fj12580.view.DialPopup;

import java.util.List;

public class BranchStoreAdapter extends BaseAdapter {
	
	private Context context;
	private List<BrancStoreBean> branchList;
	/**
	 * Package-private so that each row's click listener can fill and show this same popup.
	 */
	DialPopup dialPopup;
	
	private LayoutInflater inflater;
	
	public BranchStoreAdapter(Context context, List<BrancStoreBean> branchList,DialPopup dialPopup) {
		this.context = context;
		this.branchList = branchList;
		this.dialPopup=dialPopup;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows.
		return branchList == null ? 0 : branchList.size();
	}

	@Override
	public Object getItem(int position) {
		return branchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BranchStoreViewHolder holder;
		
		if (convertView == null) {
			holder = new BranchStoreViewHolder();
			convertView = inflater.inflate(R.layout.company_item, null);
			
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_seller_title);
			holder.infoText = (TextView) convertView.findViewById(R.id.tv_seller_info);
			holder.distanceText = (TextView) convertView.findViewById(R.id.tv_seller_dis);
			holder.dialButton = (ImageButton) convertView.findViewById(R.id.btn_dialup);
			holder.divider = convertView.findViewById(R.id.v_line);
			
			convertView.setTag(holder);
		}
		else {
			holder = (BranchStoreViewHolder) convertView.getTag();
		}
		
		BrancStoreBean branchStore = branchList.get(position);
		holder.titleText.setText(branchStore.getBrancName());
		holder.infoText.setText(branchStore.getPosition());
		
		// Zero means no distance, and the label is hidden. Otherwise the value gets a km suffix,
		// so 3.2 shows as 3.2km. The values 0 and 8 are View.VISIBLE and View.GONE.
		if (branchStore.getDistance() != 0) {
			holder.distanceText.setVisibility(0);
			holder.distanceText.setText(branchStore.getDistance()+"km");
		}
		else {
			holder.distanceText.setVisibility(8);
		}
		
		// The dial button and its divider line are hidden together when the branch has no phone.
		// The listener is still bound below, but a gone button cannot be clicked.
		if (branchStore.getContactPhone() == null || "".equals(branchStore.getContactPhone())) {
			holder.dialButton.setVisibility(8);
			holder.divider.setVisibility(8);
		}
		else {
			holder.dialButton.setVisibility(0);
			holder.divider.setVisibility(0);
		}

		bindDialButton(holder, branchStore);
		
		return convertView;
	}

	/**
	 * 设置拨号按钮事件
	 * @param holder
	 * @param branchStore
	 */
	private void bindDialButton(BranchStoreViewHolder holder, BrancStoreBean branchStore) {
		
		holder.dialButton.setOnClickListener(new BranchDialClickListener(this, branchStore));		
	}
	
	class BranchStoreViewHolder {
		TextView titleText;
		TextView infoText;
		TextView distanceText;
		ImageButton dialButton;
		View divider;
	}
	
}
