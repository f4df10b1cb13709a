/*
 * Implements two-finger pinch zoom on the gallery's selected image. On touch down it records the
 * image's current zoom. On each two-pointer move it multiplies that zoom by the ratio of the
 * current finger distance to the first distance seen. It returns false, so the touch still goes on
 * to the view's own handling.
 */
package com.cmcc.fj12580.imglook;

import android.view.MotionEvent;
import android.view.View;

/** 双指缩放 */
class ZoomTouchListener implements View.OnTouchListener {
	final PicGallery gallery;
	ZoomTouchListener(PicGallery gallery) {
		this.gallery = gallery;
	}
	
	float startDistance;
	float startScale;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View selectedView = gallery.getSelectedView();
		if (selectedView instanceof MyImageView) {
			gallery.selectedImageView = (MyImageView)selectedView;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startDistance = 0;
				startScale = gallery.selectedImageView.getZoom();
		    }
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 2) {
				float disX = event.getX(0) - event.getX(1);
		        float disY = event.getY(0) - event.getY(1);
		        float distance = (float) Math.sqrt(disX * disX + disY * disY);
		        // The first two-finger move after a down only records the baseline distance,
		        // because down sets it back to 0.
		        if (startDistance == 0) {
		            startDistance = distance;
		        } else {
		            // Example: a baseline of 100px, a current distance of 150px and a start zoom
		            // of 2 give 1.5 * 2 = 3.
		            float newScale = distance / startDistance;
					float scale = newScale * startScale;
					// disX + getX(1) equals getX(0), so the zoom is centred on the first pointer's
					// position.
					gallery.selectedImageView.zoomTo(scale, disX + event.getX(1), disY + event.getY(1));
		        }
		    }
		}
		return false;
	}
}
