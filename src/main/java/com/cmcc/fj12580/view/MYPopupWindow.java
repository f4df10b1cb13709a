/*
 * A PopupWindow whose dismiss() first tells its own listener, then waits 300 ms before the real
 * close. That gap lets an exit animation finish. MYPopupWindowRunnable calls superDismiss() after
 * the delay to do the close.
 */
package com.cmcc.fj12580.view;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

public class MYPopupWindow extends PopupWindow{
	/**
	 * Public so users can match their animation length to the close delay. PopupDetailReght uses
	 * it for its rotation duration.
	 */
	public final int ANIMA_TIME_LENGHT = 300;
	
	public MYPopupWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}
	

	@Override
	public void dismiss() {
		if(null != mOnDismissMListener)
		mOnDismissMListener.onDismiss();
		//延迟关闭窗口，等待消失动画结束
		handler.postDelayed(new MYPopupWindowRunnable(this), ANIMA_TIME_LENGHT);
	}
	
	/** The real close, run by MYPopupWindowRunnable once the delay is over. */
	final void superDismiss() {
		super.dismiss();
	}

	/**
	 * A Handler made with no Looper argument is tied to the Looper of the thread that builds this
	 * window. The delayed close runs on that thread.
	 */
	private Handler handler = new Handler();
	
	private OnDismissMListener mOnDismissMListener;

	public void setOnDismissMListener(OnDismissMListener listener){
		mOnDismissMListener = listener;
	}
	
	public interface OnDismissMListener{
		void onDismiss();
	}
	
}
