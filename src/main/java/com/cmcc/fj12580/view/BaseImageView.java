package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 蒙版图片：图片只在 getBitmap() 给出的形状内显示
 */
public abstract class BaseImageView extends ImageView {

	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BaseImageView(Context context) {
		super(context);
		init();
	}

	public BaseImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/** 蒙版形状，尺寸与视图相同 */
	public abstract Bitmap getBitmap();

	@Override
	protected void onDraw(Canvas canvas) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		Bitmap mask = getBitmap();
		canvas.drawBitmap(mask, 0, 0, maskPaint);
		mask.recycle();
		canvas.restoreToCount(layer);
	}
}
