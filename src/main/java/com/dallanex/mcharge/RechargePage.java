/*
 * Builds the phone-recharge screen in code on top of ViewFactory's helpers. createContentView
 * assembles the whole tree and returns its root. That root is a title bar whose vertical outer
 * layout also receives the page body. The body holds a scrolling column (a greeting row that
 * starts hidden, a number input with a contacts icon, a tip, a confirm button and a description
 * block) and a bottom image that the scroll area sits above. The description TextView exists only
 * after createContentView or createDescriptionSection has run, so setDescription and
 * setDescriptionSpanned must be called after one of them. createBankListBar builds a separate
 * back-only header and stores it in the same titleBar field.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class RechargePage extends ViewFactory {

	public RechargePage(Context c) {
		super(c);
		// ViewFactory keeps its own context private, so this subclass stores a copy that every
		// builder below draws from.
		context2 = c;
	}
	
	/**
	 * Assigned each time createDescriptionSection runs, so the two setters write to the most
	 * recently built description view.
	 */
	private TextView descriptionText;
	private ScrollView scrollView;
	private TextView accountLabel;
	/**
	 * Starts GONE in createGreetingView; no code in this class makes it visible.
	 */
	private RelativeLayout greetingLayout;
	Context context2;
	private final TextWatcher phoneWatcher = new PhoneTextWatcher(this);
	/**
	 * Reassigned by both createContentView and createBankListBar, so it holds whichever bar was
	 * built last.
	 */
	private LinearLayout titleBar;

	/**
	 * Greeting row: a vertical stack on the left holds the greeting text (id 4) and the account
	 * label (id 5, left empty here), and the pay-now button (id 6) is pinned to the right edge;
	 * the row has 12dp top and bottom margins.
	 */
	private View createGreetingView(Context context) {
		greetingLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int margin = DensityUtil.dip2px(context, 12);
		lp.setMargins(0, margin, 0, margin);
		greetingLayout.setLayoutParams(lp);
		greetingLayout.setVisibility(View.GONE);
		LinearLayout userLayout = new LinearLayout(context);
		userLayout.setOrientation(LinearLayout.VERTICAL);
		TextView greetingsView = new TextView(context);
		greetingsView.setId(4);
		accountLabel = new TextView(context);
		accountLabel.setId(5);
		// The number is read once, when the view is built; a later change to
		// MobileChargeActivity.phoneNumber does not update this text.
		greetingsView.setText("全球通用户" + MobileChargeActivity.phoneNumber + "您好！");
		userLayout.addView(greetingsView);
		userLayout.addView(accountLabel);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rp.addRule(RelativeLayout.ALIGN_BOTTOM);
		rp.rightMargin = 0;
		Button payNowBtn = createButton(context, "btn_on", "btn_off",
				"立即缴费", 6);
		payNowBtn.setId(6);
		payNowBtn.setLayoutParams(rp);
		greetingLayout.addView(userLayout);
		greetingLayout.addView(payNowBtn);
		return greetingLayout;
	}
	/**
	 * Horizontal row: the notice icon followed by grey tip text, both vertically centred, placed
	 * 4dp below the view above it.
	 */
	private View createTipView(Context context) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, DensityUtil.dip2px(context, 4), 0, 0);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		ImageView exclaImage = new ImageView(context);
		exclaImage.setImageResource(ResourceUtil.getDrawableId(context, "notice_icon"));
		TextView textView = new TextView(context);
		textView.setTextColor(Colors.colorGrey);
		textView.setText("您可以为本机或他人手机号码充值。");
		layout.addView(exclaImage);
		layout.addView(textView);
		layout.setLayoutParams(lp);
		return layout;
	}
	/**
	 * Description block: a black title whose top margin is the caller's pixel value and whose
	 * bottom margin is 5dp, then a divider, then the grey small-text description view with a 10dp
	 * top margin and 5dp side padding.
	 */
	public View createDescriptionSection(Context context, int margin) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, DensityUtil.dip2px(context, 8), 0, 0);
		layout.setLayoutParams(lp);
		TextView label = new TextView(context);
		label.setTextSize(TextSizes.sizeNormal);
		label.setTextColor(Color.BLACK);
		label.setText("充值说明");
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp2.topMargin = margin;
		lp2.bottomMargin = DensityUtil.dip2px(context, 5);
		label.setLayoutParams(lp2);
		descriptionText = new TextView(context);
		LinearLayout.LayoutParams plp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		plp2.topMargin = DensityUtil.dip2px(context, 10);
		descriptionText.setLayoutParams(plp2);
		descriptionText.setTextColor(Colors.colorGrey);
		descriptionText.setTextSize(TextSizes.sizeSmall);
		// Adds 5 pixels of extra space between lines, keeping a line-height multiplier of 1.
		descriptionText.setLineSpacing(5, 1);
		descriptionText.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
		layout.addView(label);
		layout.addView(createDivider(context));
		layout.addView(descriptionText);
		return layout;
	}
	public void setDescriptionSpanned(Spanned spanned) {
		descriptionText.setText(spanned);
	}
	
	public void setDescription(String s) {
		// Trimming runs before the replacement, so " a_nb " shows as the two lines "a" and "b",
		// while a "_n" at either end survives the trim and becomes a leading or trailing line
		// break; "_n" has no regex metacharacters, so replaceAll matches it literally.
		s = s.trim();
		s = s.replaceAll("_n", "\n");
		descriptionText.setText(s);
	}
	
	/**
	 * No click listeners are set in this method; the views carry ids instead: back 24, record 1,
	 * contacts 3, number input 7, confirm 85 and pay-now 6.
	 */
	public View createContentView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout container = new RelativeLayout(context2);
		container.setLayoutParams(params);
		container.setBackgroundResource(ResourceUtil.getDrawableId(context2, "ump_background"));
		scrollView = new ScrollView(context2);
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Keeps the scroll area above the powered_by image, which is given id 629125 further down;
		// both ids must stay equal, or the scroll view no longer stops above the image.
		rp.addRule(RelativeLayout.ABOVE, 629125);
		scrollView.setLayoutParams(rp);
		scrollView.setPadding(DensityUtil.dip2px(context2, 10), 0, DensityUtil.dip2px(context2, 10), 0);
		scrollView.setVerticalScrollBarEnabled(false);
		Button backButton = ViewFactory.createButton(context2, "btn_back_on", "btn_back_off", "返回", 24);
		Button recordButton = ViewFactory.createButton(context2, "btn_on", "btn_off", "充值记录", 1);
		titleBar = createTitleBar(context2, "话费充值", backButton, recordButton);
		LinearLayout layout = new LinearLayout(context2);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(createGreetingView(context2));
		ImageView topline = createHorizontalLine(context2);
		ImageView bottomline = createHorizontalLine(context2);
		layout.addView(topline);
		
		// Contacts icon: a clickable image (id 3) with on/off drawables, handed to
		// createLabelledItem, which pins it to the right of the number row.
		ImageView phonebookButton = new ImageView(context2);
		phonebookButton.setClickable(true);
		phonebookButton.setImageDrawable(new StateDrawableFactory(context2)
				.createButtonBackground("contact_on", "contact_off"));
		phonebookButton.setId(3);
		
		// Passing the icon makes createLabelledItem wrap the label and input row in a
		// RelativeLayout with the icon on the right.
		layout.addView(createLabelledItem(context2, "充值号码", "请输入充值手机号码", 7, phonebookButton));
		layout.addView(bottomline);
		layout.addView(createTipView(context2));
		Button btn = new Button(context2);
		btn.setText("确认充值");
		// Confirm button: 280dp by 44dp, centred horizontally, 8dp below the tip.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context2, 280), DensityUtil.dip2px(context2,44));
		params1.gravity = Gravity.CENTER_HORIZONTAL;
		params1.topMargin = DensityUtil.dip2px(context2, 8);
		btn.setLayoutParams(params1);
		btn.setTextSize(TextSizes.sizeNormal);
		btn.setTextColor(Color.WHITE);
		btn.setBackgroundDrawable(new StateDrawableFactory(context2).createButtonBackground("ump_bt_on", "ump_bt_off"));
		btn.setId(85);
		layout.addView(btn);
		// marginMedium is ViewFactory's 10dp value in pixels, used here as the top margin of the
		// description title.
		layout.addView(createDescriptionSection(context2, marginMedium));
		scrollView.addView(layout);
		container.addView(scrollView);
		ImageView image = new ImageView(context2);
		image.setId(629125);
		image.setImageResource(ResourceUtil.getDrawableId(context2, "powered_by"));
		// Full width and pinned to the container's bottom; the container is a RelativeLayout, so
		// both this rule and the scroll view's ABOVE rule take effect.
		rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		image.setLayoutParams(rp);
		container.addView(image);
		// The outer title-bar layout is vertical, so the container goes under the toolbar row.
		titleBar.addView(container);
		return titleBar;
	}
	
	/**
	 * 分割线
	 */
	public View createDivider(Context context) {
		// Full-width, wrap-height view that shows the line_h drawable as its background.
		ImageView label = new ImageView(context);
		label.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		label.setScaleType(ImageView.ScaleType.FIT_XY);
		label.setBackgroundResource(ResourceUtil.getDrawableId(context, "line_h"));
		return label;
	}
	/**
	 * 支持银行列表界面的TitleBar
	 */
	public LinearLayout createBankListBar(){
		// Header with only a back button (id 24) and no right button; clicks go to a
		// BankListClickListener bound to this page.
		Button backButton = ViewFactory.createButton(context2, "btn_back_on", "btn_back_off", "返回", 24);
		titleBar = createTitleBar(context2, "支持银行", backButton, null);
		backButton.setOnClickListener(new BankListClickListener(this));
		return titleBar;
	}

}
