package com.cmcc.fj12580.imglook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Picture gallery: two fingers zoom the selected picture (ZoomTouchListener), a zoomed picture is
 * dragged instead of the gallery, and the other gestures go to the detector the screen sets.
 */
@SuppressWarnings("deprecation")
public class PicGallery extends Gallery {

	/**
	 * The picture that pans go to. Null leaves all scrolling to the gallery.
	 */
	MyImageView selectedImageView;
	private GestureDetector gestureDetector;

	public PicGallery(Context context) {
		super(context);
		// Both constructors install the zoom listener, so pinch works however the view is created.
		setOnTouchListener(new ZoomTouchListener(this));
	}

	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new ZoomTouchListener(this));
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector != null) {
			// The detector sees every event, but its result is ignored and the gallery still
			// handles the event.
			gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// A zoomed picture moves under the finger; at its fitted size the gallery scrolls.
		if (selectedImageView != null && selectedImageView.getZoom() > selectedImageView.getMinZoom()) {
			// onScroll distances are the old position minus the new one, so they are negated to
			// follow the finger.
			selectedImageView.panBy(-distanceX, -distanceY);
			return true;
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
