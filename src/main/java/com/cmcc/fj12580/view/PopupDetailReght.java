/*
 * A full-screen popup menu with commodity, comment, collect and share entries, built on
 * MYPopupWindow. Tapping the background closes it. The entry clicks go to a helper listener that
 * is given this object, and subclasses supply the favorite, comment and share callbacks.
 * startAnimView rotates an anchor icon from 0 to -135 degrees and slides the menu in. stopAnimView
 * plays both in reverse. MYPopupWindow delays its real close by the same 300 ms as the rotation.
 */
package com.cmcc.fj12580.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cmcc.fj12580.R;

@SuppressWarnings("deprecation")
public abstract class PopupDetailReght {
	Activity context;
	CheckBox tvCollect;
	private TextView tvComment;
	private TextView tvCommodity;
	private TextView tvShare;
	private View views;
	public View llView;
	MYPopupWindow popupWindow;
	private RotateAnimation animation;
	private RotateAnimation reverseAnimation;
	/**
	 * The collect state starts false for each new popup.
	 */
	boolean isCollect;
	private View animView;
	/**
	 * type and title are stored by setShareContent for the share action to use.
	 */
	int type;
	String title;
	/**
	 * These stay null until set from outside this class body. startAnimView and stopAnimView skip
	 * the slide while they are null.
	 */
	TranslateAnimation popViewAnim_in;
	TranslateAnimation popViewAnim_out;

	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor attaches it to the four entries.
	 */
	private View.OnClickListener mOnClickListener = new PopupDetailReghtClickListener(this);

	public PopupDetailReght(Activity context, boolean showComment) {
		this.context = context;
		isCollect = false;
		views = LayoutInflater.from(context).inflate(R.layout.popup_detail_reght, null);
		views.setOnClickListener(new PopupDetailReghtCloseListener(this));
		llView = views.findViewById(R.id.ll_view);
		tvCommodity = (TextView) views.findViewById(R.id.tvCommodity);
		tvComment = (TextView) views.findViewById(R.id.tvComment);
		tvCollect = (CheckBox) views.findViewById(R.id.tvCollect);
		tvShare = (TextView) views.findViewById(R.id.tvShare);
		//-----------------点击事件
		tvComment.setOnClickListener(mOnClickListener);
		tvCommodity.setOnClickListener(mOnClickListener);
		tvCollect.setOnClickListener(mOnClickListener);
		tvShare.setOnClickListener(mOnClickListener);
		// When comments are off, both the entry and its divider are hidden.
		if (!showComment) {
			tvComment.setVisibility(View.GONE);
			views.findViewById(R.id.viewComment).setVisibility(View.GONE);
		}
		// The popup fills the screen. A tap anywhere outside the menu lands on views, whose
		// listener closes the popup.
		popupWindow = new MYPopupWindow(views, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.alpha_animstyle);
		// MYPopupWindow calls this listener at once on dismiss and closes 300 ms later, which
		// leaves time for the exit animations.
		popupWindow.setOnDismissMListener(new PopupDetailReghtDismissListener(this));
		// Must come after popupWindow is created, because the animation durations read
		// ANIMA_TIME_LENGHT from it.
		animationInit();
	}

	public abstract void onFavoritesListener();

	public abstract void onCommentListener();

	public abstract void onShareListener();

	public void showCollection() {
		tvCollect.setVisibility(View.VISIBLE);
		views.findViewById(R.id.tvCollect).setVisibility(View.VISIBLE);
	}

	public void isCollent(boolean isCollent) {
		tvCollect.setChecked(isCollent);
	}

	/** 计算并显示自己popup--根据父view确定显示位置 */
	public void showPop(View v) {
		popupWindow.showAsDropDown(v, 0, 0);
	}

	public void setShareContent(String title, int type) {
		this.title = title;
		this.type = type;
	}
	

	/** 隐藏菜单事件（出栈） */
	public void dismiss() {
		popupWindow.dismiss();
	}
	private void animationInit() {
		// Rotates about the view's own center. fillAfter keeps the view at -135 degrees when the
		// animation ends, and reverseAnimation returns it to 0 the same way.
		animation = new RotateAnimation(0, -135, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(popupWindow.ANIMA_TIME_LENGHT);
		animation.setFillAfter(true);

		reverseAnimation = new RotateAnimation(-135, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setInterpolator(new LinearInterpolator());
		reverseAnimation.setDuration(popupWindow.ANIMA_TIME_LENGHT);
		reverseAnimation.setFillAfter(true);
	}
	
	public void viewAnimInit(View anim){
		// The pre-draw listener is given both this popup and the view, so it can work with the
		// view's size once the view has been laid out.
		anim.getViewTreeObserver().addOnPreDrawListener(new PopupDetailReghtPreDrawListener(this,anim));
	}

	/**
	 * Remembers v so stopAnimView can rotate the same view back. Clearing first restarts the
	 * rotation even if one is still running.
	 */
	public void startAnimView(View v) {
		animView = v;
		animView.clearAnimation();
		animView.startAnimation(animation);

		if(null != popViewAnim_in){
			llView.clearAnimation();
			llView.startAnimation(popViewAnim_in);
		}
	}

	/**
	 * Does nothing to the icon unless startAnimView ran before, since animView is only set there.
	 */
	public void stopAnimView() {

		if (null != animView) {
			animView.clearAnimation();
			animView.startAnimation(reverseAnimation);
		}

		if(null != popViewAnim_out){
			llView.clearAnimation();
			llView.startAnimation(popViewAnim_out);
		}	
	}

}
