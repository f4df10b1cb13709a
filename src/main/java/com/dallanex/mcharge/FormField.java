package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 充值记录的一行：结果图标、时间、说明，编辑状态下带删除按钮，否则带重新充值按钮；获得焦点时高亮
 */
class FormField extends ViewFactory {
	private Context context;
	private ChargeListItem item;
	private boolean showActions;
	boolean enabled = true;

	FormField(Context context, ChargeListItem item, boolean showActions) {
		super(context);
		this.context = context;
		this.item = item;
		this.showActions = showActions;
	}

	View buildView() {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(marginMedium, paddingSmall, marginMedium, paddingSmall);
		row.setFocusable(true);
		row.setOnFocusChangeListener(new FocusHighlightListener(this));
		if (showActions) {
			ImageView leadingIcon = new ImageView(context);
			// These fixed ids identify the children, so 327680 to 327685 must stay distinct within
			// the row.
			leadingIcon.setId(327680);
			leadingIcon.setImageResource(ResourceUtil.getDrawableId(context, "notice_icon"));
			row.addView(leadingIcon);
		}
		ImageView statusIcon = new ImageView(context);
		statusIcon.setId(327681);
		statusIcon.setPadding(marginSmall, 0, marginSmall, 0);
		row.addView(statusIcon);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(LinearLayout.VERTICAL);
		// Zero width with weight 1 gives the text column all the space left over after the icons
		// and the button.
		LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		textsParams.weight = 1;
		texts.setLayoutParams(textsParams);
		TextView timeView = new TextView(context);
		timeView.setId(327682);
		timeView.setTextColor(Colors.colorGrey);
		timeView.setTextSize(TextSizes.sizeSmall);
		texts.addView(timeView);
		TextView descriptionView = new TextView(context);
		descriptionView.setId(327683);
		descriptionView.setTextColor(Color.BLACK);
		descriptionView.setTextSize(TextSizes.sizeNormal);
		texts.addView(descriptionView);
		row.addView(texts);
		// The edit state shows only delete (327685); otherwise only retry (327684), never both at
		// once.
		if (showActions) {
			row.addView(createButton(context, "btn_pop_on", "btn_pop_off", "删除", 327685));
		} else {
			row.addView(createButton(context, "btn_pop_on", "btn_pop_off", "重新充值", 327684));
		}
		return row;
	}

	void highlight(View view) {
		// The focused row gets a light tint, and unhighlight restores a transparent background.
		view.setBackgroundColor(0xFFFFF3E0);
	}

	void unhighlight(View view) {
		view.setBackgroundColor(Color.TRANSPARENT);
	}
}
