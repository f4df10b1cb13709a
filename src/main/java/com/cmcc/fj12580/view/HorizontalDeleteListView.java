/*
 * A ListView that turns raw touch sequences into three gestures once an adapter is set. A press
 * starts an 800 ms timer that fires the long-click listener. On release, a short tap reports an
 * item click. A leftward swipe slides in the row's R.id.ll_delete child. The next press hides that
 * child and consumes the touch. The fields itemnum, oldIndex, ll_delete_new and isScrll carry
 * state from one event of a touch sequence to the next and into the timer callback.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cmcc.common.util.LogUtil;
import com.cmcc.fj12580.R;

/**
 * 水平方向删除
 */
public class HorizontalDeleteListView extends ListView{
	private final String TAG = "HorizontalDeleteListView";
	/**
	 * Milliseconds a press must be held before the long-click listener fires.
	 */
	private final int long_click_time =800;
	/**
	 * Horizontal travel in px below which a release counts as a tap; in ACTION_MOVE, a vertical
	 * move of at least this much cancels the long-click timer.
	 */
	private final int click_offo=20;
	/**
	 * Horizontal travel in px that a swipe must exceed to open the delete view; travel from 20 to
	 * 30 px does nothing.
	 */
	private final int move_offo=30;
	/**
	 * Vertical travel in px at or above which a release is treated as neither a tap nor a swipe.
	 */
	private final int y_offo=40;
	private Context context;
	private float startX, startY ,endX,endY;
	private float tempPost;
	OnLoadingState onLoadingState;
	OnDeleteClickListener deleteClick;
	private int itemnum;
	boolean isScrll;
	public final int delete_view_id = R.id.ll_delete;
	public HorizontalDeleteListView(Context context) {
		super(context);
		this.context=context;
		countdownInit();
		setOnScrollListener(scrollListener);
	}
	public HorizontalDeleteListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		countdownInit();
		setOnScrollListener(scrollListener);
	}
	private LongClickTimer mCountdownHandler; 
	private void countdownInit() {
    	// The 1 ms tick interval does not matter because onTick is empty; only onFinish has an
    	// effect.
    	mCountdownHandler =new LongClickTimer(long_click_time,1);
    }
	private OnLongMClickListener longClick;
	private void startTime() {
    	// Without a long-click listener, the timer is never started.
    	if(longClick!=null) {
    		isLongClick=true;
        	mCountdownHandler.start();
    	}
    }
	 public void cancelTime() {
	    	if(mCountdownHandler!=null) {
	    		isLongClick=false;
	    		mCountdownHandler.cancel();
	    	}
	    }
	private class LongClickTimer extends CountDownTimer {
		public LongClickTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Fires only if no move or release cancelled the press. Subtracting the first visible
			// position turns the adapter position into a child index.
			if(longClick!=null&&isLongClick) {
				if(itemnum>=0) {
	    			longClick.onLongClick(getChildAt(itemnum-getFirstVisiblePosition()),itemnum);
				}
    		}
			// Setting this makes the following ACTION_UP skip actionUp, so a long press is not
			// also reported as a tap or a swipe.
			isScrll=true;
		}

		@Override
		public void onTick(long arg0) {
			
		}
	}
	private boolean isTouchBool=false;
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Until setAdapter runs, every touch goes straight to ListView.
		if(!isTouchBool)return super.onTouchEvent(ev);
		boolean isun=true;
		switch(ev.getAction()){   
		//这条最初绑定ACTION_DOWN事件   
		case MotionEvent.ACTION_DOWN:   
			LogUtil.debug(TAG, "============ACTION_DOWN=================");
			isun=false;
			startX = ev.getX();
			startY = ev.getY();
			startTime();
			// While a delete view is open, this press only closes it and returns true without
			// reaching the superclass. isScrll stays true, so the moves and the release that
			// follow are swallowed too.
			if(oldIndex!=-1){
				if(ll_delete_new!=null){
					oldIndex=-1;
					Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.out);
					ll_delete_new.startAnimation(mAnimation);
					ll_delete_new.setVisibility(View.GONE);
					isScrll=true;
					return true;
				}else{
					isScrll=false;
				}
			}else{
				isScrll=false;
			}
			LogUtil.debug(TAG, "============ACTION_DOWN=============="+isun+"===");
			// pointToPosition returns -1 outside any row; the itemnum >= 0 checks then skip the
			// callbacks.
			itemnum=pointToPosition((int)ev.getX(), (int)ev.getY());
			break;
		case MotionEvent.ACTION_UP:   
			//这里就是绑定ACTION_UP事件
			LogUtil.debug(TAG, "==============ACTION_UP==============1");
			cancelTime();
			if(!isScrll){
				LogUtil.debug(TAG, "==============ACTION_UP==============2");
				endX = ev.getX();
				endY=ev.getY();
				actionUp(ev);
			}
			break;   
		case MotionEvent.ACTION_MOVE:   
				//这里绑定ACTION_MOVE事件
			LogUtil.debug(TAG, "===============ACTION_MOVE==============1===="+ev.getY()+":"+startY+":"+(Math.abs(ev.getY()-startY)>=y_offo));
				if(Math.abs(ev.getY()-startY)>=click_offo){
					LogUtil.debug(TAG, "===============ACTION_MOVE=============3");
					cancelTime();
				}
			// After a long press or a closing press, moves return true without calling the
			// superclass, so the list does not scroll.
			if(isScrll){
				LogUtil.debug(TAG,"============ACTION_MOVE=================2");
				return isun;
			}
			break;   
		default:
			break;
		}
		return super.onTouchEvent(ev); 
	}
	
	private void actionUp(MotionEvent ev) {
		// Example: a press at (200,50) released at (150,60) moves 10 px vertically (under 40) and
		// 50 px leftward (over 30), so the row's delete view opens. A release at (190,55) moves
		// only 10 px horizontally and reports an item click.
		tempPost=Math.abs(endX-startX);
		
		if(Math.abs(endY-startY)<y_offo){
			if(tempPost<click_offo){
				if(mItemClick!=null&&itemnum>=0){
					mItemClick.onMItemClick(itemnum);
				}
			}else if(tempPost>move_offo){
				if(endX<startX){
					LogUtil.debug(TAG, "==============ACTION_UP==============3====="+endX+":"+startX);
					ViewGroup vg =	(ViewGroup)getChildAt(itemnum-getFirstVisiblePosition());
					// vg is null when the row is not on screen. The last adapter position never
					// qualifies: with a count of 5, only positions 0 to 3 can open.
					if(vg!=null&&(getAdapter().getCount()-1>itemnum)){//最后一个不删除
						oldIndex = itemnum;
						ll_delete_new=vg.findViewById(R.id.ll_delete);
						Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.in);
						ll_delete_new.startAnimation(mAnimation);
						ll_delete_new.setVisibility(View.VISIBLE);
						ll_delete_new.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								if(deleteClick!=null){
									// itemnum is read when the delete view is clicked, not
									// captured when the view opened.
									deleteClick.onDeleteClick(ll_delete_new, itemnum);
								}
							}
						});
					}
				}
			}
		}
		
	}  
	
	/**
	 * -1 means no delete view is open; otherwise it holds the position of the row whose delete
	 * view is open.
	 */
	int oldIndex=-1;
	/**
	 * Defaults to true, so the list measures at full height unless hasScollerView(false) is
	 * called.
	 */
	boolean isHas=true;
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		super.setOnScrollListener(l);
	}
	/**
	 * Field initializers run before the constructor bodies, so this is already set when they pass
	 * it to setOnScrollListener.
	 */
	private OnScrollListener scrollListener=new HorizontalDeleteListViewScrollListener(this);
	public void setOnLoadingState(OnLoadingState onLoadingState) {
		this.onLoadingState = onLoadingState;
	}
	public void hasScollerView(boolean isHas){
		this.isHas =isHas;
	}
	View ll_delete_new;
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		if(isHas){
			// The same unbounded AT_MOST measure as FillListView, applied only while isHas is set.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec); 
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec); 
		}
	} 

	private boolean isLongClick;
	public interface OnLoadingState{
		public void setLoadingState();
	}
	
	private OnMItemClickListener mItemClick;
	public interface OnMItemClickListener{
		public void onMItemClick(int postion);
	}
	public void setOnMItemClickListener(OnMItemClickListener mItemClick){
		this.mItemClick=mItemClick;
	}
	
	public interface OnDeleteClickListener{
		public void onDeleteClick(View v ,int postion);
	}
	public void setOnDeleteClickListener(OnDeleteClickListener deleteClick){
		this.deleteClick=deleteClick;
	}
	public void setOnLongMClickListener(OnLongMClickListener longClick){
		this.longClick=longClick;
	}
	public interface OnLongMClickListener{
		public void onLongClick(View v ,int postion);
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Turns on the custom gesture handling in onTouchEvent.
		isTouchBool =true;
	}
}
