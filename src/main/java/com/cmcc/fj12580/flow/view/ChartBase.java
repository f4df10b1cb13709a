package com.cmcc.fj12580.flow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.cmcc.fj12580.R;

/**
 * Base of the flow charts: works out the drawing area and the value range of the adapter's two
 * series and hands them to drawChart. Bars start at 0, so minY is 0 and diffY the largest value
 * (traffic of A, hours of B).
 */
public abstract class ChartBase extends View {

	/** One point of a series: its label, its x index, the traffic and, for WLAN, the time used. */
	public static class GraphPoint {
		public String label;
		public int x;
		public double traffic;
		public double hours;

		public GraphPoint() {
		}

		/**
		 * Traffic and hours come in as long values and are stored as double for the scaling.
		 */
		public GraphPoint(String label, int x, long traffic) {
			this.label = label;
			this.x = x;
			this.traffic = traffic;
		}

		public GraphPoint(String label, int x, long traffic, long hours) {
			this(label, x, traffic);
			this.hours = hours;
		}
	}

	protected Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected float textSize;
	protected float textOffset;
	private String title;
	private String[] horizontalLabels;
	private String[] verticalLabels;
	private GraphDataAdapter adapter;

	public ChartBase(Context context, String title) {
		super(context);
		this.title = title;
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics());
		textOffset = textSize / 2;
		labelPaint.setTextSize(textSize);
		labelPaint.setColor(getResources().getColor(R.color.tv_flow_grey));
	}

	/** Labels under the chart; null leaves the labelling to drawChart. */
	public void setHorizontalLabels(String[] labels) {
		horizontalLabels = labels;
	}

	/** Labels at the left edge, top to bottom; null draws none. */
	public void setVerticalLabels(String[] labels) {
		verticalLabels = labels;
	}

	public void setAdapter(GraphDataAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	/**
	 * Draws the two series into the area below border, graphwidth wide and graphheight high, and
	 * returns the point under the first bar.
	 */
	public abstract float[] drawChart(Canvas canvas, GraphPoint[] pointsA, GraphPoint[] pointsB,
			float graphwidth, float graphheight, float border, double minX, double minY,
			double diffX, double diffY, float horstart, int colA, int colB);

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Unless the parent fixes it, the chart takes sixteen lines of text in height.
		int height = (int) (textSize * 16);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float border = textSize * 2;
		float top = 0;
		if (title != null) {
			canvas.drawText(title, 0, textSize, labelPaint);
			top = textSize;
		}
		// Only the title is drawn while either series is missing or A is empty. An empty B is
		// allowed.
		if (adapter == null || adapter.getSeriesA() == null || adapter.getSeriesB() == null
				|| adapter.getSeriesA().length == 0) {
			return;
		}
		GraphPoint[] pointsA = adapter.getSeriesA();
		GraphPoint[] pointsB = adapter.getSeriesB();
		// The x range comes from series A alone.
		double minX = pointsA[0].x;
		double maxX = pointsA[0].x;
		double maxY = 0;
		for (int i = 0; i < pointsA.length; i++) {
			minX = Math.min(minX, pointsA[i].x);
			maxX = Math.max(maxX, pointsA[i].x);
			maxY = Math.max(maxY, pointsA[i].traffic);
			// B is read only up to A's length, so extra B points never affect the scale. A's
			// traffic and B's hours share one y scale.
			if (i < pointsB.length) {
				maxY = Math.max(maxY, pointsB[i].hours);
			}
		}
		// An all-zero chart still gets a range, so no bar height divides by zero.
		double diffY = maxY > 0 ? maxY : 1;
		float graphwidth = getWidth() - 1;
		// The height left after the title, a border above and below, one line of labels and a 10
		// px gap. With textSize 24, the default height of 384 and a title, this is 384 - 24 - 96 -
		// 24 - 10 = 230.
		float graphheight = getHeight() - top - 2 * border - textSize - 10;
		canvas.save();
		// This shifts the origin below the title, so drawChart works in coordinates starting at 0.
		canvas.translate(0, top);
		// minY and horstart are always 0 here, and the point drawChart returns is not used.
		drawChart(canvas, pointsA, pointsB, graphwidth, graphheight, border, minX, 0,
				maxX - minX, diffY, 0, getResources().getColor(R.color.green),
				getResources().getColor(R.color.orange));
		canvas.restore();
		// This is the baseline for the bottom labels. Continuing the example: 24 + 48 + 230 + 10 +
		// 48 = 360.
		float bottom = top + border + graphheight + 10 + 2 * textSize;
		if (horizontalLabels != null && horizontalLabels.length > 0) {
			// Labels are drawn from the left edge of equal slots, not centred on bars.
			float step = graphwidth / horizontalLabels.length;
			for (int i = 0; i < horizontalLabels.length; i++) {
				canvas.drawText(horizontalLabels[i], i * step, bottom, labelPaint);
			}
		}
		if (verticalLabels != null && verticalLabels.length > 1) {
			// The first label sits at the top of the graph and the last at its bottom. At least
			// two labels are needed to get a step, so a single label draws nothing.
			float step = graphheight / (verticalLabels.length - 1);
			for (int i = 0; i < verticalLabels.length; i++) {
				canvas.drawText(verticalLabels[i], 0, top + border + 10 + i * step, labelPaint);
			}
		}
	}
}
