/*
 * Draws a paired bar chart on a canvas: for each index, a green bar for pointsMonth traffic and an
 * orange bar beside it for pointsHours hours, both rising from one baseline, with a label under
 * the pair and trimmed values above each bar. Widths come from the available width and point
 * count, and heights from the scale parameters. textSize, textOffset and barPaint come from
 * ChartBase.
 */
package com.cmcc.fj12580.flow.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.network.AccountCipher;
import com.cmcc.fj12580.flow.util.TrafficFormat;

public class DualBarChart extends ChartBase {


    private Context context = null;
    public static int barSpacing = 8;

    public DualBarChart(Context context, String title) {
        super(context, title);
        this.context = context;
    }

    /**
     * pointsHours needs at least as many entries as pointsMonth, since one loop indexes both; the
     * returned array holds the first pair's label center x and its baseline y plus textOffset.
     */
    @Override
    public float[] drawChart(Canvas canvas, GraphPoint[] pointsMonth, GraphPoint[] pointsHours,
                             float offset, float height, float paddingLeft, double maxA, double minA,
                             double maxB, double minB, float lineSpacing, int colA, int colB) {

        float[] targetTextCoordinates = new float[2];
        final Paint textPaint = new Paint();
        final Paint linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.line_grey));
        linePaint.setStrokeWidth(3);
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GREEN);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, Resources
                .getSystem().getDisplayMetrics()));
        AccountCipher.dip2px(context, 20);
        float wideGap = 2 * paddingLeft - 25;
        float widthA = (offset - (wideGap + pointsMonth.length * colA)) / (pointsMonth.length);
        // Pair step and bar width: e.g. offset 700, paddingLeft 50 and 6 points give a step of 100
        // + 5 = 105 px and bars (100 - 8 - 20) / 2 = 36 px wide.
        widthA = (offset - 2 * paddingLeft) / (pointsMonth.length) + 5;
        float widthB = ((offset - 2 * paddingLeft) / (pointsMonth.length) - barSpacing - 20) / 2;
        float textHeight = getTextHeight(textPaint);
        context.getString(R.string.month);
        Resources res = getResources();
        // Bars share this bottom edge; the grey axis line is drawn 2 px above it across the whole
        // view width.
        float bottomY = paddingLeft + height + 10 - 1;
        float zeroY = paddingLeft + height + 10 - 1;
        canvas.drawLine(0, zeroY - 2, getWidth(), zeroY - 2, linePaint);
        float currentAxisX = 0;

        double maxValue = 0;

        barPaint.setColor(res.getColor(R.color.month_color));
        float currentAxisXHours = 0;

        double maxValueHours = 0;
        for (int i = 0; i < pointsMonth.length; i++) {
            // Bar height is height * (traffic - minA) / minB, so minB is the value that fills the
            // full height; e.g. height 200, minA 0, minB 1000 and traffic 500 give 100 px.
            float monthRate = (float) ((float) (pointsMonth[i].traffic - minA) / minB);
            float monthHeight = height * monthRate;
            // 月绘制
            float left = paddingLeft + i * widthA;
            float top = paddingLeft - monthHeight + height + 10;
            float right = left + widthB;
            float bottom = paddingLeft + height + 10 - 1;
            float textX = left + (right - left) / 2;
            // Bars shorter than 5 px are raised 5 px so zero or tiny values stay visible.
            if (bottom - top < 5) {
                top -= 5;
            }
            if (currentAxisX == 0) {
                currentAxisX = top;
            }
            if (maxValue < pointsMonth[i].traffic) {
                maxValue = pointsMonth[i].traffic;
            }

            textPaint.setTextSize(textSize);
            textPaint.setColor(Color.BLUE);
            RectF targetRect = new RectF(left, top, right, bottom);
            barPaint.setColor(context.getResources().getColor(R.color.green));
            canvas.drawRect(targetRect, barPaint);

            textPaint.setColor(Color.GRAY);
            //柱状图下显示时间
            canvas.drawText(String.valueOf(pointsMonth[i].label), textX + 10, bottom + textHeight, textPaint);
            // The hours branch records the same point for the first pair, since textXHours equals
            // textX.
            if (i == 0) {
                targetTextCoordinates[0] = textX;
                targetTextCoordinates[1] = bottom + textHeight + textOffset;
            }
            //月区的数据
            String month = TrafficFormat.formatTrafficAmount(pointsMonth[i].traffic);
            // The formatted traffic drops its last three characters, or only the last one when it
            // is shorter than three; e.g. a six-character string keeps its first three.
            if (month.length() >= 3) {
                month = month.substring(0, month.length() - 3);
            } else {
                month = month.substring(0, month.length() - 1);
            }
            //柱状图上消息字符的显示
            canvas.drawText(month, textX - 2, top - textHeight + getTextHeight(textPaint) - textOffset +
                    barSpacing, textPaint);
            // 小时绘制
            float monthRateHours = (float) ((float) (pointsHours[i].hours - minA) / minB);
            float monthHeightHours = height * monthRateHours;
            top = paddingLeft - monthHeightHours + height + 10;
            bottom = paddingLeft + height + 10 - 1;
            float textXHours = left + (right - left) / 2;
            if (bottom - top < 5) {
                top -= 5;
            }
            if (currentAxisXHours == 0) {
                currentAxisXHours = top;
            }
            if (currentAxisXHours > top) {
                currentAxisXHours = top;
            }
            if (maxValueHours < pointsHours[i].hours) {
                maxValueHours = pointsHours[i].hours;
            }
            // The hours bar sits barSpacing right of the month bar with the same width; its value
            // text is centered at textX + widthB + 8, e.g. left 0 and widthB 36 give 62, the
            // middle of the bar from 44 to 80.
            RectF roundRect = new RectF(left + widthB + barSpacing, top, left + widthB + barSpacing +
                    widthB, bottom);
            barPaint.setColor(context.getResources().getColor(R.color.orange));
            canvas.drawRect(roundRect, barPaint);

            textPaint.setColor(Color.GRAY);
            if (i == 0) {
                targetTextCoordinates[0] = textXHours;
                targetTextCoordinates[1] = bottom + textHeight + textOffset;
            }
            //小时区的显示数据
            String hours = TrafficFormat.formatHours(pointsHours[i].hours);
            // A non-empty hours string loses its last character; an empty one stays empty.
            if (hours.length() >= 1) {
                hours = hours.substring(0, hours.length() - 1);
            } else {
                hours = hours.substring(0, hours.length());
            }
            //柱状图右上方消息的显示
            canvas.drawText(hours, right - left + (textXHours - 2) + 10, top - textHeight + getTextHeight
                    (textPaint) - textOffset + barSpacing, textPaint);
        }
        return targetTextCoordinates;
    }

    /**
     * ascent is negative, so -ascent + descent is the full text line height, truncated to int.
     */
    private static int getTextHeight(Paint textPaint) {
        return (int) (-textPaint.ascent() + textPaint.descent());
    }
}
