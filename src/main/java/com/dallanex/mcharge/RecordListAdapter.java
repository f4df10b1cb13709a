/*
 * Shows ChargeListItem records in a list in one of two layouts, chosen by showActions. New rows
 * are built by FormField and their child views are cached in a RecordViewHolder tag. On every
 * getView, the row is filled from the record: a result of "0" shows the success icon and anything
 * else shows the failure icon. The row also shows the time and a description.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class RecordListAdapter extends BaseAdapter {

	private int selectedIndex = 0;
	private boolean showActions;
	Context context;
	ArrayList records;
	ListView listView;
	private FormField itemViewBuilder;

	public RecordListAdapter(ArrayList records, boolean showActions,
			Context context, ListView listView) {
		this.records = records;
		this.showActions = showActions;
		this.context = context;
		this.listView = listView;
	}

	/**
	 * A changeOrPay of "0" gives the recharge wording. Any other value gives the payment wording.
	 * Both show the phone number and the formatted amount.
	 */
	private void setDescription(TextView tvResult, ChargeListItem data) {
		if ("0".equals(data.getChangeOrPay())) {
			tvResult.setText(data.getPhoneNumber() + "  充值"
					+ CommonUtil.formatAmount(data.getAmount()) + "元");
		} else {
			tvResult.setText(data.getPhoneNumber() + "  缴费"
					+ CommonUtil.formatAmount(data.getAmount()) + "元");
		}
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View view = null;
		// Every element of records must be a ChargeListItem, or this cast fails.
		ChargeListItem data = (ChargeListItem) records.get(pos);
		RecordViewHolder holder;
		if (convertView == null) {
			holder = new RecordViewHolder();
			// A FormField is built only for rows with no view to recycle. The field is overwritten
			// each time, so it holds only the latest builder.
			itemViewBuilder = new FormField(context, data, showActions);
			view = itemViewBuilder.buildView();
			if (showActions) {
				// The numeric ids 327680 to 327685 must match the ids FormField assigns to its
				// child views, or findViewById returns null.
				holder.setLeadingIcon((ImageView) view
						.findViewById(327680));
				holder.setStatusIcon((ImageView) view
						.findViewById(327681));
				holder.setTimeView((TextView) view
						.findViewById(327682));
				holder.setDescriptionView((TextView) view
						.findViewById(327683));

				holder.setDeleteButton((Button) view
						.findViewById(327685));

				holder.bind(data);
			} else {
				// This layout has an action button (327684) instead of the leading icon and the
				// delete button.
				holder.setStatusIcon((ImageView) view
						.findViewById(327681));
				holder.setTimeView((TextView) view
						.findViewById(327682));
				holder.setDescriptionView((TextView) view
						.findViewById(327683));
				holder.setActionButton((Button) view
						.findViewById(327684));
			}
			// The holder is stored on the view so recycled rows skip the lookups.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (RecordViewHolder) view.getTag();
		}

		if (showActions) {
			ImageView ivResult = holder.getStatusIcon();
			if ("0".equals(data.getResult())) {
				ivResult.setImageResource(ResourceUtil.getDrawableId(context,
						"ump_record_succeed"));
			} else {
				ivResult.setImageResource(ResourceUtil.getDrawableId(context,
						"ump_record_failed"));
			}
			holder.getTimeView().setText(data.getRecordTime());
			setDescription(holder.getDescriptionView(), data);

			// The listener is reattached on every call, so a recycled row acts on the record it
			// currently shows.
			holder.getItemView().setOnClickListener(
					new DeleteClickListener(this, data));
		} else {
			ImageView ivResult = holder.getStatusIcon();
			if ("0".equals(data.getResult())) {
				ivResult.setImageResource(ResourceUtil.getDrawableId(context,
						"ump_record_succeed"));
				Button btnNext = holder.getActionButton();
				if (btnNext != null) {
					// INVISIBLE hides the button but keeps its space in the row layout.
					btnNext.setVisibility(View.INVISIBLE);
				}
			} else {
				ivResult.setImageResource(ResourceUtil.getDrawableId(context,
						"ump_record_failed"));
				Button btnNext = holder.getActionButton();
				if (btnNext != null) {
					// On failure, only recharge records ("0") show the button. Payment records
					// remove it with GONE, so it takes no space.
					if ("0".equals(data.getChangeOrPay())) {
						btnNext.setVisibility(View.VISIBLE);
					} else {
						btnNext.setVisibility(View.GONE);
					}
					btnNext.setOnClickListener(new RecordButtonClickListener(
							this, data));
				}
			}
			holder.getTimeView().setText(data.getRecordTime());
			setDescription(holder.getDescriptionView(), data);
		}
		return view;
	}
}
