/*
 * Draws a chart as a shape. setChart wraps the chart in a root layout, and each draw positions the
 * shape, paints a fill and outline, then sizes, measures, lays out and draws the chart inside the
 * shape's box.
 */
package com.quaviza.TxShape;

import android.graphics.RectF;
import android.util.Log;

import com.quaviza.CChart.Component.CCRootLayout;
import com.quaviza.CChart.Component.CChart;
import com.quaviza.drawinghelper.TxCanvas;

public class TxChartShape extends TxShape {
	private TxFill fill = null;
	private TxLn ln = null;
	private CCRootLayout chartLayout = null;
	
	@Override
	public TxFill getFill(TxPage page) {
		if (fill != null) {
			// A group fill defers to the parent shape's fill when a parent exists.
			if (fill.isGrpFill && fatherShape != null)
				return fatherShape.getFill(page);
			else
				return fill;
		}
		return null;

}

	public void setChart(CChart chart){
		chartLayout = new CCRootLayout();
		chartLayout.attachLayout(chart);
	}
	
	/**
	 * Set after the first draw, so init runs once with the slide size while measure, layout and
	 * draw repeat on every draw.
	 */
	boolean layoutInit = false;
	@Override
	public void draw(TxCanvas canvas) {
		if (isHidden) return;
		canvas.save();
		try {		
			super.drawFitScreen(canvas);
			xfm.draw(canvas);		
			RectF renderRect = new RectF(0, 0, xfm.width, xfm.height);
			// Fill and line default to the chart's own on the first draw and are kept from then
			// on.
			if (fill == null && chartLayout != null)
				fill = chartLayout.getChartFill();
			if (ln == null && chartLayout != null)
				ln = chartLayout.getChartLine();  
            if (fill != null)
            	fill.draw(canvas,renderRect);
            if (ln != null)
            	ln.draw(canvas, renderRect);			
      		if (chartLayout != null){
       			chartLayout.setSize(renderRect);
     			if (!layoutInit){
     				if (canvas.mPage != null){
    					chartLayout.mSlideWidth = canvas.mPage.xfm.width;
    					chartLayout.mSlideHeight = canvas.mPage.xfm.height;
    				}
     				chartLayout.init();
     				layoutInit = true;
     			}
     			
     			chartLayout.measure();
     			chartLayout.layout();			
     			chartLayout.draw(canvas);
     		}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("pptx2Html", "TxPicShape draw exception:" + e.toString());
		}
		canvas.restore();
	}
	
	@Override
	public boolean layout(TxPage page, int checkFitScreen, int pageIDWithCol) {
		// Screen fitting is applied before the base layout, whose result is returned.
		super.fitScreen(page,checkFitScreen,pageIDWithCol);
		return super.layout(page,checkFitScreen,pageIDWithCol);
	}
}
