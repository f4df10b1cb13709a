/*
 * Builds the detail menu's slide animations from the view's measured height just before drawing.
 * For a height of 200, popViewAnim_in runs from -200 to 0 and popViewAnim_out from 0 to -200, each
 * over 300 ms.
 */
package com.cmcc.fj12580.view;

import android.view.View;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.TranslateAnimation;

class PopupDetailReghtPreDrawListener implements OnPreDrawListener {
	final PopupDetailReght	reght;
	private final View			view;

	PopupDetailReghtPreDrawListener(PopupDetailReght reght, View view){
		this.reght = reght;
		this.view = view;
	}

	@Override
	public boolean onPreDraw() {
		int heigth = view.getMeasuredHeight();
		reght.popViewAnim_in = new TranslateAnimation(0, 0, -heigth, 0);
		reght.popViewAnim_in.setDuration(300L);
		reght.popViewAnim_out = new TranslateAnimation(0, 0, 0, -heigth);
		reght.popViewAnim_out.setDuration(300L);
		// Returning true lets the draw go ahead, and the method does not remove itself from the
		// observer.
		return true;
	}

}
