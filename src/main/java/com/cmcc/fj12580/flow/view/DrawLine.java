/*
 * Custom view drawing a circular progress ring: a full background circle, then an orange arc for
 * the stored progress fraction, starting at the top.
 */
package com.cmcc.fj12580.flow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cmcc.fj12580.R;

/**
 * @ClassName: DrawLine
 * @Description: 绘制进度圈
 */
@SuppressWarnings("unused")
public class DrawLine extends View {
    private float progress;

    public DrawLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 设置进度
     *
     * @param mProgress 进度比例
     */
    public void setProgress(float mProgress) {
        // Only stores the value; the ring shows it when onDraw next runs.
        progress = mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.orange_sycle));
        mPaint.setStyle(Paint.Style.STROKE);//空心
        Paint bgPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        bgPaint.setStyle(Paint.Style.STROKE);//空心
        bgPaint.setColor(getResources().getColor(R.color.circle_bg_sycle));

        mPaint.setStrokeWidth(5);//设置边框宽度
        bgPaint.setStrokeWidth(5);//设置边框宽度
        // Insetting by 5 px, the stroke width, keeps the centered stroke inside the view bounds.
        RectF rectF = new RectF(5, 5, getWidth() - 5, getHeight() - 5);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // Starts at 270 degrees (12 o'clock) and sweeps counterclockwise; progress 0.25 gives a
        // -90 degree sweep, a quarter ring, and 1 gives a full circle.
        canvas.drawArc(rectF, 270, -360 * progress, false, mPaint);
    }
}
