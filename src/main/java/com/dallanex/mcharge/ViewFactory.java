/*
 * Builds the shared Android widgets of these screens in code, with no XML layouts. The constructor
 * converts a fixed set of dp sizes to pixels through DensityUtil.dip2px and keeps them in
 * protected fields for subclasses such as RechargePage. Static builders make state-drawable
 * buttons and title bars and use only the context they are given. Instance builders assemble
 * labelled input rows from createEditText, createVerticalLine, createImage and the layout-param
 * helpers. createLabelledItem and createEditText write some of these dimension fields again from
 * the context passed to them. Subclass code that reads those fields after such a call sees the
 * values for that context.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewFactory {
	
	/**
	 * Every dimension field holds pixels converted from dp; createEditText rewrites marginMedium
	 * and marginSmall, and createLabelledItem rewrites all of them except paddingLarge.
	 */
	protected int marginLarge;
	protected int lineWidth;
	protected int marginTiny;
	protected int marginXSmall;
	protected int labelWidth;
	protected int rowHeight;
	protected int paddingMedium;
	protected int buttonSize;
	protected int paddingSmall;
	protected int fieldWidth;
	protected int inputHeight;
	protected int maxWidth;
	protected int marginMedium;
	protected int marginSmall;
	protected int paddingLarge;
	private Context context;
	
	/**
	 * Each size is converted once here with the given context; the stored context itself is
	 * private and not visible to subclasses.
	 */
	public ViewFactory(Context context) {
		this.context = context;
		marginLarge = DensityUtil.dip2px(context, 20);
		lineWidth = DensityUtil.dip2px(context, 2);
		marginTiny = DensityUtil.dip2px(context, 3);
		marginXSmall = DensityUtil.dip2px(context, 4);
		labelWidth = DensityUtil.dip2px(context, 80);
		rowHeight = DensityUtil.dip2px(context, 46);
		marginMedium = DensityUtil.dip2px(context, 10);
		marginSmall = DensityUtil.dip2px(context, 5);
		paddingMedium = DensityUtil.dip2px(context, 15);
		buttonSize = DensityUtil.dip2px(context, 40);
		paddingSmall = DensityUtil.dip2px(context, 8);
		fieldWidth = DensityUtil.dip2px(context, 180);
		maxWidth = DensityUtil.dip2px(context, 300);
		inputHeight = DensityUtil.dip2px(context, 50);
		paddingLarge = DensityUtil.dip2px(context, 20);
	}
		
	/**
	 * The button's background switches between the on and off drawables, looked up by name,
	 * through StateDrawableFactory. It gets 12dp side padding, no vertical padding, white text and
	 * the given id, and being static it uses none of the dimension fields.
	 */
	public static Button createButton(Context context, String on, String off,
			String text, int id) {
		Button button = new Button(context);
		button.setBackgroundDrawable(new StateDrawableFactory(context)
				.createButtonBackground(on, off));
		button.setText(text);
		int padding = DensityUtil.dip2px(context, 12);
		button.setPadding(padding, 0, padding, 0);
		button.setTextColor(Color.WHITE);
		button.setId(id);
		return button;
	}

	/**
	 * Returns a vertical LinearLayout whose only child is the toolbar row, so callers can add
	 * content beneath it, as RechargePage does with its page body. In the row, left is pinned left
	 * with a 6dp margin and right is pinned right with 6dp, both vertically centred. Either button
	 * may be null and is then skipped, and the title is centred in the whole row.
	 */
	public static LinearLayout createTitleBar(Context context, String title,
			Button left, Button right) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundResource(ResourceUtil.getDrawableId(context, "tool_bar"));
		relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				 LayoutParams.WRAP_CONTENT));
		// Left button first: in a RelativeLayout, children added later draw above earlier ones.
		if (left != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(DensityUtil.dip2px(context, 6), 0, 0, 0);
			left.setLayoutParams(lp);
			relativeLayout.addView(left);
		}
		if (right != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(0, 0, DensityUtil.dip2px(context, 6), 0);
			right.setLayoutParams(lp);
			relativeLayout.addView(right);
		}
		// The title is added last, so it draws above both buttons where they meet.
		TextView textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		textView.setTextSize(TextSizes.sizeTitle);
		textView.setText(title);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		textView.setLayoutParams(lp);
		relativeLayout.addView(textView);
		layout.addView(relativeLayout);
		return layout;
	}
	
	
	/**
	 * 增加了左右两按钮的隐藏变量，布局为四角两按钮，中间文字，TextView居中
	 */
	public static LinearLayout createExtendedTitleBar(Context context, String title,
			Button left, Button right, Button leftHide, Button rightHide) {
		// Same structure as createTitleBar, with a hidden button stacked on each side.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundResource(ResourceUtil.getDrawableId(context, "tool_bar"));
		relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				 LayoutParams.WRAP_CONTENT));
		if (left != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			// The margin here is 5 raw pixels, not a dip2px-converted value like createTitleBar's
			// 6dp.
			lp.setMargins(5, 0, 0, 0);
			left.setLayoutParams(lp);
			relativeLayout.addView(left);
		}
		// Each hidden button gets the same position as its visible partner and starts GONE, so a
		// caller can swap them by toggling visibility. It is added after its partner, so it draws
		// on top if both are shown.
		if (leftHide != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(5, 0, 0, 0);
			leftHide.setLayoutParams(lp);
			leftHide.setVisibility(View.GONE);
			relativeLayout.addView(leftHide);
		}
		if (right != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(0, 0, 5, 0);
			right.setLayoutParams(lp);
			relativeLayout.addView(right);
		}
		if (rightHide != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
			lp.setMargins(0, 0, 5, 0);
			rightHide.setLayoutParams(lp);
			rightHide.setVisibility(View.GONE);
			relativeLayout.addView(rightHide);
		}
		TextView textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		// Size 18 is in scaled pixels, TextView's default unit, in place of the
		// TextSizes.sizeTitle used by createTitleBar.
		textView.setTextSize(18);
		textView.setText(title);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		textView.setLayoutParams(lp);
		relativeLayout.addView(textView);
		layout.addView(relativeLayout);
		return layout;
	}

	/**
	 * Shows the named drawable, stretched with FIT_XY to whatever size its layout params give it.
	 */
	public View createImage(Context context, String name) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(ResourceUtil.getDrawableId(context, name));
		return image;
	}
	
	/**
	 *  输入项标签入口：
	 * @param rightIconId 提示信息后的小图标
	 */
	public View createLabelledItem(Context context, String label, String hint, int id, View rightIconId) {
		// Rewrites the inherited dimension fields from the context passed in, so they match it
		// even if it differs from the constructor's; paddingLarge is not among them.
		marginLarge = DensityUtil.dip2px(context, 20);
		lineWidth = DensityUtil.dip2px(context, 2);
		marginTiny = DensityUtil.dip2px(context, 3);
		marginXSmall = DensityUtil.dip2px(context, 4);
		labelWidth = DensityUtil.dip2px(context, 80);
		rowHeight = DensityUtil.dip2px(context, 46);
		marginMedium = DensityUtil.dip2px(context, 10);
		marginSmall = DensityUtil.dip2px(context, 5);
		paddingMedium = DensityUtil.dip2px(context, 15);
		buttonSize = DensityUtil.dip2px(context, 40);
		paddingSmall = DensityUtil.dip2px(context, 8);
		fieldWidth = DensityUtil.dip2px(context, 180);
		maxWidth = DensityUtil.dip2px(context, 300);
		inputHeight = DensityUtil.dip2px(context, 50);
		// The outer vertical layout holds a single horizontal row: label, vertical divider, then
		// the edit text.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		//布局1：标签+输入框
		LinearLayout layout1 = new LinearLayout(context);
		layout1.setGravity(Gravity.CENTER_VERTICAL);
		layout1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		//标签
		TextView textView = new TextView(context);
		textView.setTextSize(TextSizes.sizeLabel);
		textView.setTextColor(Color.BLACK);
		textView.setText(label);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Label margins: none on the left, marginSmall (5dp) on the top, right and bottom.
		lp.setMargins(0, marginSmall, marginSmall, marginSmall);
		textView.setLayoutParams(lp);
		textView.setPadding(0, 0, 0, 0);
		layout1.addView(textView);
		
		//分割线
		ImageView line = createVerticalLine(context);
		layout1.addView(line);
		
		//输入框
		EditText editText = createEditText(context, hint, id, 0);
		layout1.addView(editText);
		
		layout.addView(layout1);
		
		//标签+分割线+输入框的布局
		View v = layout;
		
		//通讯录按钮的放置
		if(rightIconId != null) {
			RelativeLayout layout2 = new RelativeLayout(context);
			lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			int margin = DensityUtil.dip2px(context, 10);
			lp.setMargins(marginSmall, 0, margin, 0);
			layout2.setLayoutParams(lp);
			layout2.addView(layout);
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rp.addRule(RelativeLayout.CENTER_VERTICAL);
			rp.leftMargin = marginSmall;
			// setLayoutParams replaces any params the caller had set on the icon.
			rightIconId.setLayoutParams(rp);
			// Added after the row, so the icon draws above the full-width edit text where they
			// overlap.
			layout2.addView(rightIconId);
			v = layout2;
		}
		return v;
	}
	
	
	/**
	 * 输入行：上下分割线之间为标签+分割线+输入框，右侧可放置图标
	 */
	public View createInputRow(Context context, String label, String hint, View rightIconId, int id) {
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		
		//上层布局：图标+标签+输入框
		RelativeLayout viewLayout = new RelativeLayout(context);
		rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		
		//标签+分割线位置
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rp.addRule(RelativeLayout.ALIGN_LEFT);
		rp.addRule(RelativeLayout.CENTER_VERTICAL);
		
		//标签+分割线
		LinearLayout tmpLayout = new LinearLayout(context);
		tmpLayout.setGravity(Gravity.CENTER_VERTICAL);
		tmpLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Id 2 is the anchor for the edit text's RIGHT_OF rule below; RelativeLayout resolves
		// anchors among its direct children, which here means tmpLayout.
		tmpLayout.setId(2);
		tmpLayout.setLayoutParams(rp);
		
		//标签
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		int margin = DensityUtil.dip2px(context, 6);
		int margin1 = DensityUtil.dip2px(context, 12);
		// Label margins: 6dp on the left and 12dp above and below.
		lp.setMargins(margin, margin1, 0, margin1);
		TextView textview = new TextView(context);
		textview.setTextSize(TextSizes.sizeSmall);
		textview.setTextColor(Color.BLACK);
		textview.setId(2);
		textview.setText(label);
		textview.setLayoutParams(lp);
		tmpLayout.addView(textview);
		
		//分割线
		View panel = createImage(context, "line_v");
		// MATCH_PARENT height lets the separator stretch to the label group's height.
		panel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		tmpLayout.addView(panel);
		viewLayout.addView(tmpLayout);
		
		//输入框位置参数：相对父布局垂直居中，相对分割线位于后边
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The field fills the space to the right of the label group and is vertically centred.
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		lp2.addRule(RelativeLayout.RIGHT_OF, 2);
		EditText editText = new EditText(context);
		editText.setPadding(DensityUtil.dip2px(context, 6), 0, 0, 0);
		// TYPE_CLASS_PHONE brings up a phone-number keyboard.
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.setGravity(Gravity.CENTER_VERTICAL);
		editText.setId(id);
		editText.setTextColor(Color.BLACK);
		// Alpha 0 makes the background fully transparent, so only the row's lines frame the field.
		editText.setBackgroundColor(Color.argb(0, 0, 0, 0));
		editText.setHint(hint);
		editText.setTextSize(TextSizes.sizeSmall);
		editText.setLayoutParams(lp2);
		viewLayout.addView(editText);
		
		lp2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp2.addRule(RelativeLayout.CENTER_VERTICAL);
		// The icon is pinned to the right edge; being added after the edit text, it draws over the
		// field's right end.
		if (rightIconId != null)
		{
			rightIconId.setLayoutParams(lp2);
			viewLayout.addView(rightIconId);
		}
		
		//总布局
		View line = createImage(context, "line_h");
		rowLayout.addView(line);
		rowLayout.addView(viewLayout);
		line = createImage(context, "line_h");
		rowLayout.addView(line);
		return rowLayout;
	}
	
	/**
	 * Builds a single-line, bold, black edit text with no background, using the given hint and id.
	 * It rewrites marginMedium and marginSmall from this context. The field ends with full width,
	 * wrap height, marginSmall on the left, marginMedium above and below, and no padding.
	 */
	public EditText createEditText(Context context, String hint, int id, int width) {
		EditText editText = new EditText(context);
		if (width == 0) editText.setLayoutParams(matchWrapParams());
		else if (width == 1) editText.setLayoutParams(wrapParams());
		else editText.setLayoutParams(fixedWidthParams(width));
		marginMedium = DensityUtil.dip2px(context, 10);
		marginSmall = DensityUtil.dip2px(context, 5);
		editText.setId(id);
		// A new params object, so the margins set next affect only this field.
		LinearLayout.LayoutParams lp = matchWrapParams();
		lp.setMargins(marginSmall, marginMedium, 0, marginMedium);
		editText.setLayoutParams(lp);
		// Zero padding on the transparent background keeps the text flush against the margins.
		editText.setPadding(0, 0, 0, 0);
		editText.setHint(hint);
		editText.setSingleLine(true);
		editText.setTextSize(TextSizes.sizeNormal);
		editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		editText.setTextColor(Color.BLACK);
		editText.setBackgroundColor(Color.argb(0, 0, 0, 0));
		return editText;
	}

	/**创建分割线**/
	public ImageView createVerticalLine(Context context) {
		// The line_v drawable has wrap width and MATCH_PARENT height, and FIT_XY stretches it to
		// the full height of the row it sits in.
		ImageView line = new ImageView(context);
		line.setImageResource(ResourceUtil.getDrawableId(context, "line_v"));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		line.setScaleType(ImageView.ScaleType.FIT_XY);
		line.setLayoutParams(lp);
		return line;
	}
	/**
	 * 创建线性布局参数：宽度填满父布局
	 */
	public LinearLayout.LayoutParams matchWrapParams() {
		// A new object per call, so callers can change margins without affecting other views.
		return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * 指定宽度的线性布局参数
	 * @param width 宽度
	 */
	public LinearLayout.LayoutParams fixedWidthParams(int width) {
		// The width is in pixels, as LayoutParams expects; the height wraps the content.
		return new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
	}
	
	/**创建水平分割线*/
	public ImageView createHorizontalLine(Context context) {
		// No layout params are set, so the parent's defaults apply on addView. In a vertical
		// LinearLayout that means full width and wrap height, which is how RechargePage adds it.
		ImageView line = new ImageView(context);
		line.setScaleType(ImageView.ScaleType.FIT_XY);
		line.setBackgroundResource(ResourceUtil.getDrawableId(context, "line_h"));
		return line;
	}
	
	/**
	 * 创建线性布局参数
	 */
	public LinearLayout.LayoutParams wrapParams() {
		// A new object per call, wrapping content in both directions.
		return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
}
