package com.cmcc.fj12580.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.beans.AddressBean;
import com.cmcc.fj12580.statistics.DBCity;

import java.util.List;

/**
 * Delivery addresses with one checked row; the region name is looked up from the address code in
 * the area database. Tapping the check icon checks that row.
 */
public class AddressListAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<AddressBean> addresses;
	private DBCity cityDB = new DBCity();
	/**
	 * -1 means no address is checked.
	 */
	private int selectedPosition = -1;

	public AddressListAdapter(Context ctx, List<AddressBean> addresses) {
		this.context = ctx;
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.address_item, null);
			holder.consigneeText = (TextView) convertView.findViewById(R.id.tv_consignee);
			holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_address);
			// Set once per inflated row. The adapter is the single listener and reads the row from
			// the icon's tag.
			holder.checkIcon.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddressBean address = addresses.get(position);
		holder.consigneeText.setText(address.getConsigneeName());
		holder.phoneText.setText(address.getTelephone());
		// Region names first, then the street address.
		cityDB.queryAddressInfo(address.getAddrCode(), holder.addressText, address.getAddress(), this);
		// Re-tagged on every bind, because a recycled row may now show another position.
		holder.checkIcon.setTag(position);
		if (selectedPosition == position) {
			holder.checkIcon.setImageResource(R.drawable.address_checked_ico);
		} else {
			holder.checkIcon.setImageResource(R.drawable.address_unchecked_ico);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		select((Integer) v.getTag());
	}

	public void select(int position) {
		// A plain list index, so it does not move when addresses are added, removed or reordered.
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	public void clearSelection() {
		// Does not redraw; call notifyDataSetChanged for the rows to lose the check.
		this.selectedPosition = -1;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Closes the area database; call it when the list is no longer shown.
	 */
	public void release() {
		// The database is opened with the adapter, and only this call closes it.
		cityDB.closeDatabase();
	}

	class ViewHolder {
		TextView consigneeText, phoneText, addressText;
		ImageView checkIcon;
	}
}
