package com.cmcc.fj12580.flow.view;

/**
 * The two series a chart draws: A (monthly traffic) and B (WLAN use), point for point.
 */
public class GraphDataAdapter {

	private ChartBase.GraphPoint[] seriesA;
	private ChartBase.GraphPoint[] seriesB;

	public GraphDataAdapter(ChartBase.GraphPoint[] seriesA, ChartBase.GraphPoint[] seriesB) {
		setData(seriesA, seriesB);
	}

	/**
	 * The arrays are kept as given. Nothing is redrawn here; the chart redraws on setAdapter or
	 * any other invalidate.
	 */
	public void setData(ChartBase.GraphPoint[] seriesA, ChartBase.GraphPoint[] seriesB) {
		this.seriesA = seriesA;
		this.seriesB = seriesB;
	}

	public ChartBase.GraphPoint[] getSeriesA() {
		return seriesA;
	}

	public ChartBase.GraphPoint[] getSeriesB() {
		return seriesB;
	}
}
