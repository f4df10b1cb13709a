/*
 * Displays one bitmap with zoom and pan driven by two matrices: supportMatrix fits the bitmap
 * inside the view and is rebuilt on each layout, while displayMatrix holds the user's zoom and pan
 * on top of it. computeMatrix combines the two, and the result is applied with setImageMatrix
 * after each change. Zoom levels are reported relative to the fit scale, so minZoom is the fitted
 * size and maxZoom twice that. Animated zoom and fling post Runnables to the view's Handler, and
 * each frame recomputes its position from the elapsed time.
 */
package com.cmcc.fj12580.imglook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class MyImageView extends ImageView {
    
    private static final boolean DEBUG = false;

    private int imageWidth;
	private int imageHeight;

	/**
	 * Factor applied by one zoomIn or zoomOut step.
	 */
	static final float ZOOM_STEP = 1.25f;

	protected Matrix supportMatrix = new Matrix();
	protected Matrix displayMatrix = new Matrix();
	private final Matrix tempMatrix = new Matrix();
	/**
	 * Scratch buffer shared by every getMatrixValue call.
	 */
	private final float[] matrixValues = new float[9];

	protected Bitmap bitmap = null;

	protected Handler handler = new Handler();
	float maxZoom;
	float minZoom;
	int viewWidth = -1, viewHeight = -1;

	public MyImageView( Context context ) {
		super( context );
		init();
	}

	public MyImageView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		init();
	}

	@Override
	public void setImageBitmap( Bitmap bm ) {
		super.setImageBitmap( bm );
		bitmap = bm;
		// bm must be non-null, since its size is read here.
		setImageHeight( bm.getHeight() );
		setImageWidth( bm.getWidth() );

		Drawable d = getDrawable();
		if( null != d ) {
			d.setDither( true );
		}
	}

	protected void center( boolean horizontal, boolean vertical ) {
		if( bitmap == null ) return;

		// Maps the bitmap's bounds through the combined matrix to find where the image sits on
		// screen.
		Matrix m = computeMatrix();
		RectF rect = new RectF( 0, 0, bitmap.getWidth(), bitmap.getHeight() );
		m.mapRect( rect );

		float height = rect.height();
		float width = rect.width();

		float deltaX = 0, deltaY = 0;

		if( vertical ) {
			int viewableHeight = getHeight();
			// Example: a 720-tall image with its top at 600 in a 1920-tall view gives deltaY =
			// (1920 - 720) / 2 - 600 = 0; an image taller than the view is only moved to close a
			// gap at its top or bottom edge.
			if( height < viewableHeight ) {
				deltaY = (viewableHeight - height) / 2 - rect.top;
			} else if( rect.top > 0 ) {
				deltaY = -rect.top;
			} else if( rect.bottom < viewableHeight ) {
				deltaY = getHeight() - rect.bottom;
			}
		}

		if( horizontal ) {
			int viewableWidth = getWidth();
			if( width < viewableWidth ) {
				deltaX = (viewableWidth - width) / 2 - rect.left;
			} else if( rect.left > 0 ) {
				deltaX = -rect.left;
			} else if( rect.right < viewableWidth ) {
				deltaX = viewableWidth - rect.right;
			}
		}
		panBy( deltaX, deltaY );
		setImageMatrix( computeMatrix() );
	}

	private void init() {
		// The MATRIX scale type is needed for setImageMatrix to take effect.
		setScaleType( ScaleType.MATRIX );
	}

	private void fitBitmap( Bitmap bm, Matrix matrix ) {
		float viewWidth = getWidth(), viewHeight = getHeight();
		float bitmapWidth = bm.getWidth(), bitmapHeight = bm.getHeight();

		matrix.reset();

		// Example: a 1080x1920 view and a 2160x1440 bitmap give min(0.5, 1.33) = 0.5, a 1080x720
		// image shifted down by 600 to sit centred; minZoom becomes 0.5 and maxZoom 1.0.
		float scale = Math.min( viewWidth / bitmapWidth, viewHeight / bitmapHeight );
		minZoom = scale;
		maxZoom = scale * 2;
		matrix.postScale( scale, scale );
		matrix.postTranslate( (viewWidth - bitmapWidth * scale) / 2,
		        (viewHeight - bitmapHeight * scale) / 2 );
	}

	protected float getMatrixValue( Matrix matrix, int index ) {
		matrix.getValues( matrixValues );
		return matrixValues[index];
	}

	protected float getMatrixScaleX( Matrix matrix ) {
		return getMatrixValue( matrix, Matrix.MSCALE_X );
	}

	public float getZoom() {
		// With an identity displayMatrix this equals minZoom, the fitted scale.
		return getMatrixScaleX( displayMatrix ) * minZoom;
	}

	public float getDisplayScale() {
		return getMatrixScaleX( displayMatrix );
	}

	public float getMinZoom() {
		return minZoom;
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	protected Matrix computeMatrix() {
		// Returns the shared tempMatrix, so the next call overwrites the result and callers must
		// not keep it.
		tempMatrix.set( supportMatrix );
		tempMatrix.postConcat( displayMatrix );
		return tempMatrix;
	}

	@Override
	protected void onLayout( boolean changed, int left, int top, int right, int bottom ) {
		super.onLayout( changed, left, top, right, bottom );
		viewWidth = right - left;
		viewHeight = bottom - top;
		// Refits on every layout but leaves displayMatrix untouched, so the user's zoom and pan
		// carry over.
		if( bitmap != null ) {
			fitBitmap( bitmap, supportMatrix );
			setImageMatrix( computeMatrix() );
		}
	}

	protected void zoomTo( float scale, float centerX, float centerY ) {
		if( scale > maxZoom ) {
			scale = maxZoom;
		} else if( scale < minZoom ) {
			scale = minZoom;
		}

		ImageLookLog.log( false, "[MyImageView.zoomTo]" + ("scale=" + scale + ",mMaxZoom=" + maxZoom + ",mMinZoom=" + minZoom) );

		// Example: at zoom 0.5, a target of 1.0 gives mulScale 2, which doubles the display scale
		// so that getZoom returns 1.0.
		float mulScale = scale / getZoom();
		displayMatrix.postScale( mulScale, mulScale, centerX, centerY );
		setImageMatrix( computeMatrix() );
		center( true, true );

	}

	protected void animateZoom( final float scale, final float centerX, final float centerY,
	        float durationMs ) {
		// Linear interpolation: each frame computes the zoom from the elapsed time, capped at
		// durationMs so the last frame lands exactly on scale, and the Runnable reposts itself
		// until then.
		final float incrementPerMs = (scale - getZoom()) / durationMs;
		final float oldScale = getZoom();
		final long startTime = System.currentTimeMillis();
		final float f = durationMs;

		handler.post( new Runnable() {

			@Override
			public void run() {

				long now = System.currentTimeMillis();
				float currentMs = Math.min( f, now - startTime );
				float target = oldScale + (incrementPerMs * currentMs);
				zoomTo( target, centerX, centerY );

				if( currentMs < f ) {
					handler.post( this );
				}
			}
		} );
	}

	public void zoomToCenter( final float scale ) {
		zoomTo( scale, getWidth() / 2f, getHeight() / 2f );
	}

	protected void zoomToPoint( final float scale, final float x, final float y ) {
		float width = getWidth();
		float height = getHeight();
		float centerX = width / 2;
		float centerY = height / 2;

		// Moves the point (x, y) to the view centre first, then zooms about the centre.
		translateImage( centerX - x, centerY - y );
		zoomTo( scale, centerX, centerY );
	}

	protected void zoomIn() {
		zoomInBy( ZOOM_STEP );
	}

	protected void zoomOut() {
		zoomOutBy( ZOOM_STEP );
	}

	protected void zoomInBy( float scale ) {
		// Multiplies the display scale about the view centre, without the clamping or centring
		// that zoomTo applies.
		if( getZoom() >= maxZoom ) {
			return;
		}
		if( bitmap == null ) {
			return;
		}
		float width = getWidth();
		float height = getHeight();
		float centerX = width / 2;
		float centerY = height / 2;
		displayMatrix.postScale( scale, scale, centerX, centerY );
		setImageMatrix( computeMatrix() );
	}

	protected void zoomOutBy( float scale ) {
		if( bitmap == null ) {
			return;
		}
		float width = getWidth();
		float height = getHeight();
		float centerX = width / 2;
		float centerY = height / 2;
		Matrix newDisplayMatrix = new Matrix( displayMatrix );
		newDisplayMatrix.postScale( 1f / scale, 1f / scale, centerX, centerY );
		// A display scale below 1 would be smaller than the fitted size, so it is reset to 1,
		// which also clears any pan; for example 1.2 / 1.25 = 0.96 is reset to 1.
		if( getMatrixScaleX( newDisplayMatrix ) < 1f ) {
			displayMatrix.setScale( 1f, 1f, centerX, centerY );
		} else {
			displayMatrix.postScale( 1f / scale, 1f / scale, centerX, centerY );
		}
		setImageMatrix( computeMatrix() );
		center( true, true );
	}

	public void panBy( float dx, float dy ) {
		displayMatrix.postTranslate( dx, dy );
		setImageMatrix( computeMatrix() );
	}

	float zoomFlingX = 0;

	protected void animateFlingX( float velocityX, float durationMs ) {
		zoomFlingX = 0;
		// zoomFlingX holds the offset already applied, so each frame pans only the difference.
		// Example: velocityX 300 over 300 ms is 1 px/ms; at 120 ms, with 100 already applied, the
		// frame pans 20. The total movement equals velocityX.
		final float incrementPerMs = velocityX / durationMs;
		final long startTime = System.currentTimeMillis();
		final float f = durationMs;

		handler.post( new Runnable() {

			@Override
			public void run() {

				long now = System.currentTimeMillis();
				float currentMs = Math.min( f, now - startTime );
				float target = (incrementPerMs * currentMs);
				float delta = (target - zoomFlingX);
				zoomFlingX = target;
				panBy( delta, 0 );

				if( currentMs < f ) {
					handler.post( this );
				}
			}
		} );
	}

	float zoomFlingY = 0;

	protected void animateFlingY( float velocityY, float durationMs ) {
		// Works like animateFlingX on the vertical axis, using zoomFlingY.
		zoomFlingY = 0;
		final float incrementPerMs = velocityY / durationMs;
		final long startTime = System.currentTimeMillis();
		final float f = durationMs;

		handler.post( new Runnable() {

			@Override
			public void run() {

				long now = System.currentTimeMillis();
				float currentMs = Math.min( f, now - startTime );
				float target = (incrementPerMs * currentMs);
				float delta = (target - zoomFlingY);
				zoomFlingY = target;
				panBy( 0, delta );

				if( currentMs < f ) {
					handler.post( this );
				}
			}
		} );
	}

	protected void translateImage( float deltaX, float deltaY ) {
		panBy( deltaX, deltaY );
		setImageMatrix( computeMatrix() );

	};

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		if( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ) {
			// Tracking the first back press lets onKeyUp recognise it as a complete press.
			event.startTracking();
			return true;
		} else {
			return super.onKeyDown( keyCode, event );
		}
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event ) {
		if( keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled() ) {
			// A back press while zoomed in returns the image to its fitted size and is consumed;
			// otherwise the press goes to the default handling.
			if( getZoom() > minZoom ) {
				zoomToCenter( minZoom );
				return true;
			}
		}
		return super.onKeyUp( keyCode, event );
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth( int imageWidth ) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight( int imageHeight ) {
		this.imageHeight = imageHeight;
	}
}
