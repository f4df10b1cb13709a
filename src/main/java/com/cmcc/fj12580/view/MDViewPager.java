/*
 * A ViewPager that pauses a 4-second countdown timer while a finger is down and restarts it when
 * the finger lifts. The timer and the handler are built from helper classes that are given this
 * pager, so they can act on it.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MDViewPager extends ViewPager {
	Handler  handler = new MDViewPagerHandler(this);
	/**
	 * The timer runs 4000 ms in total and ticks every 1000 ms. Each start() restarts the full 4000
	 * ms.
	 */
	private CountDownTimer downTime = new MDViewPagerCountDownTimer(this, 4000, 1000);
	
	int index;
	int lenght;

	public MDViewPager(Context context) {
		super(context);
	}

	public MDViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndex(int index, int lenght) {
		this.index = index;
		this.lenght  = lenght;
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On touch down the countdown stops, so the timer does not act while the user drags. On
		// touch up it starts again from zero. Other actions leave the timer alone.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			timeCancel();
			break;
		case MotionEvent.ACTION_UP:
			refTime();
			break;
		}
		// Paging still goes through ViewPager, so swipes work while the timer is paused.
		return super.onTouchEvent(event);
	}
	
	public void refTime(){
		if(null != downTime)
		downTime.start();
	}
	
	public void  timeCancel(){
		if(null != downTime)
		downTime.cancel();
	}
}
