/*
 * Supplies BaseImageView with an ARGB_8888 bitmap of the view's size holding a filled,
 * anti-aliased black oval.
 */
package com.cmcc.fj12580.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/** 
 * 彩店的LOGO圆形模板
 */
public class CircleImageView extends BaseImageView{

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	
	public CircleImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	
	public Bitmap getBitmap(int width, int height) {
		// Bitmap.Config为：保存图片数据的方式
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		/*
		 * ARGB_8888 保存到内存中占4个字节 ARGB_4444 保存到内存中占2个字节(不常用)
		 * ARGB_8888大于ARGB_4444，采用ARGB_8888格式加载图片。
		 * RGB_565 ：PNG背景透明即不支持的格式 ALPHA_8：只保存透明度
		 */

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);// 设置画笔无锯齿

		int color = Color.BLACK;// 需要显示圆的颜色
		paint.setColor(color);
		// The oval fills the whole width×height rectangle, so it is a circle only when the two are
		// equal; 100×60 gives an ellipse.
		RectF rectF = new RectF(0, 0, width, height);
		canvas.drawOval(rectF, paint);

		return output;
	}

	@Override
	public Bitmap getBitmap() {
		// Uses the current view size; createBitmap rejects zero width or height, so this needs the
		// view to be laid out first.
		return getBitmap(getWidth(), getHeight());
	}
	

}
