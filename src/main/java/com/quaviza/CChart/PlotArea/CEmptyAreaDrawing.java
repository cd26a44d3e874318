package com.quaviza.CChart.PlotArea;

/**
 * Drawing for a chart type that has none of its own (surface charts, an unknown type): it draws
 * nothing, so the plot area keeps only its fill, border and axes.
 */
public class CEmptyAreaDrawing extends CAreaDrawing {

	/**
	 * Nothing is drawn, so there is nothing to set up or release.
	 */
	@Override
	public void init() {
	}

	@Override
	public void destroy() {
	}
}
