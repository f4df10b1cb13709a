package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for the AMap maps SDK's MapView (a map renderer; not served by any registry): a plain
 * view with no map tiles. It draws the markers and the own position at their places for the
 * camera, pans when dragged, and on a tap calls the marker or map click listener; a marker's info
 * window is shown as a child view above it.
 */
public class MapView extends FrameLayout {

	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int touchSlop;
	private final float density;
	private float downX, downY, lastX, lastY;
	private boolean dragging;
	private View infoWindow;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xE0));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		density = context.getResources().getDisplayMetrics().density;
	}

	public AMap getMap() {
		return map;
	}

	/**
	 * Empty here, although the SDK's MapView needs these lifecycle calls to run the map.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		map.setMyLocationEnabled(false);
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Projection projection = map.getProjection();
		for (Marker marker : map.markers) {
			MarkerOptions options = marker.getOptions();
			float[] xy = projection.toScreenLocation(options.getPosition());
			int icon = options.getIcon() == null ? 0 : options.getIcon().getResourceId();
			drawIcon(canvas, icon, xy, options.getAnchorU(), options.getAnchorV(), Color.RED);
		}
		if (map.myLocation != null) {
			float[] xy = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
			int icon = map.myLocationStyle == null || map.myLocationStyle.getMyLocationIcon() == null ? 0
					: map.myLocationStyle.getMyLocationIcon().getResourceId();
			drawIcon(canvas, icon, xy, 0.5f, 0.5f, Color.BLUE);
		}
	}

	private void drawIcon(Canvas canvas, int resourceId, float[] xy, float anchorU, float anchorV, int color) {
		Drawable drawable = null;
		if (resourceId != 0) {
			try {
				drawable = getResources().getDrawable(resourceId, null);
			} catch (RuntimeException e) {
				drawable = null;
			}
		}
		if (drawable == null) {
			paint.setColor(color);
			canvas.drawCircle(xy[0], xy[1], 8 * density, paint);
			return;
		}
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : (int) (24 * density);
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) (24 * density);
		int left = (int) (xy[0] - w * anchorU);
		int top = (int) (xy[1] - h * anchorV);
		drawable.setBounds(left, top, left + w, top + h);
		drawable.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			dragging = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				Projection projection = map.getProjection();
				LatLng target = projection.fromScreenLocation(getWidth() / 2f - (event.getX() - lastX),
						getHeight() / 2f - (event.getY() - lastY));
				map.camera = new CameraPosition(target, map.camera.zoom);
				if (map.cameraChangeListener != null) {
					map.cameraChangeListener.onCameraChange(map.camera);
				}
				lastX = event.getX();
				lastY = event.getY();
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				map.moveCamera(map.camera);
			} else {
				onTap(event.getX(), event.getY());
			}
			return true;
		default:
			return true;
		}
	}

	private void onTap(float x, float y) {
		Projection projection = map.getProjection();
		Marker hit = null;
		// Taps count within 24 dp of a marker's point, not inside its icon's bounds as in the SDK.
		double best = 24 * density;
		for (Marker marker : map.markers) {
			float[] xy = projection.toScreenLocation(marker.getPosition());
			double distance = Math.hypot(xy[0] - x, xy[1] - y);
			if (distance <= best) {
				best = distance;
				hit = marker;
			}
		}
		if (hit != null) {
			if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(hit)) {
				hit.showInfoWindow();
			}
		} else if (map.mapClickListener != null) {
			map.mapClickListener.onMapClick(projection.fromScreenLocation(x, y));
		}
	}

	/** Puts the window above the marker, replacing any other; null takes it away. */
	void showInfoWindow(Marker marker, View window) {
		if (infoWindow != null) {
			removeView(infoWindow);
			infoWindow = null;
		}
		if (marker == null) {
			return;
		}
		if (window == null) {
			TextView text = new TextView(getContext());
			text.setText(marker.getTitle());
			text.setBackgroundColor(Color.WHITE);
			text.setTextColor(Color.BLACK);
			window = text;
		}
		if (window.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) window.getParent()).removeView(window);
		}
		// Placed once; unlike the SDK's window, it stays where it is when the map is dragged.
		float[] xy = map.getProjection().toScreenLocation(marker.getPosition());
		window.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = Math.max(0, (int) (xy[0] - window.getMeasuredWidth() / 2f));
		params.topMargin = Math.max(0, (int) (xy[1] - window.getMeasuredHeight() - 24 * density));
		infoWindow = window;
		addView(window, params);
	}
}
