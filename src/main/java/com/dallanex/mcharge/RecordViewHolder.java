package com.dallanex.mcharge;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 充值记录一行中的控件
 */
class RecordViewHolder {
	/**
	 * A field stays null when its setter is never called.
	 */
	private ImageView leadingIcon;
	private ImageView statusIcon;
	private TextView timeView;
	private TextView descriptionView;
	private Button deleteButton;
	private Button actionButton;

	void setLeadingIcon(ImageView leadingIcon) {
		this.leadingIcon = leadingIcon;
	}

	void setStatusIcon(ImageView statusIcon) {
		this.statusIcon = statusIcon;
	}

	ImageView getStatusIcon() {
		return statusIcon;
	}

	void setTimeView(TextView timeView) {
		this.timeView = timeView;
	}

	TextView getTimeView() {
		return timeView;
	}

	void setDescriptionView(TextView descriptionView) {
		this.descriptionView = descriptionView;
	}

	TextView getDescriptionView() {
		return descriptionView;
	}

	void setDeleteButton(Button deleteButton) {
		this.deleteButton = deleteButton;
	}

	void setActionButton(Button actionButton) {
		this.actionButton = actionButton;
	}

	Button getActionButton() {
		return actionButton;
	}

	/** 编辑状态下对本行记录操作的控件：删除按钮 */
	Button getItemView() {
		// Returns null until setDeleteButton has been called.
		return deleteButton;
	}

	/** 删除按钮记下本行的记录 */
	void bind(ChargeListItem data) {
		// Throws NullPointerException if setDeleteButton was not called first.
		deleteButton.setTag(data);
	}
}
