/*
 * Draws one trend line, linear or polynomial, over points the caller has already filtered of NaN
 * and sorted by x, styled from a CTrendLineData.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.CUtils.CLeastSquareMethod;
import com.quaviza.TxShape.TxSolidFill;

public class CTrendLineLayout {
	
	private CTrendLineData mTrline = null;
	
	public CTrendLineLayout(CTrendLineData trline) {
		mTrline = trline;
	}
	
	/**
	 * Uses ordinary least squares: slope a is Σ(dx·dy)/Σ(dx²) about the means, and b makes the
	 * line pass through the mean point. The line is drawn from the first to the last x, and points
	 * must be non-empty. Example: (0,0), (1,2), (2,4) have means (1,2) and sums 4 and 2, so a is
	 * 2, b is 0 and the line runs (0,0) to (2,4).
	 */
	public void drawLinear(Canvas canvas,PointF[] points) {
		
		float sx = 0.0f;
		float sy = 0.0f;
		for(int x = 0; x < points.length; ++x) {
			sx += points[x].x;
			sy += points[x].y;
		}

		sx = sx / points.length;
		sy = sy / points.length;

		float sumXY = 0.0f;
		float sumXX = 0.0f;

		for(int x = 0; x < points.length; ++x) {
			sumXY = sumXY + (points[x].x - sx) * (points[x].y - sy);
			sumXX = sumXX + (points[x].x - sx) * (points[x].x - sx);
		}
		// When every x is the same, sumXX is 0 and the slope becomes infinite or NaN.
		float a = sumXY / sumXX;
		float b = sy - a * sx;
		PointF start = new PointF(points[0].x,a * points[0].x + b);
		PointF end = new PointF(points[points.length - 1].x,a * points[points.length - 1].x + b);
		

		Paint paint = new Paint() ;
		// Without a line style, the paint takes the solid fill colour or magenta and keeps Paint's
		// default zero stroke width, which draws a hairline.
		if (mTrline.mLine != null) {
			paint = mTrline.mLine.getStrokePaint();
		} else {
			if (mTrline.mFill instanceof TxSolidFill) {
				paint.setColor(((TxSolidFill)mTrline.mFill).getColor());
			} else {
				paint.setColor(0xFFFF00FF);
				
			}
			paint.setAntiAlias(true);
			paint.setStrokeCap(Paint.Cap.ROUND);
		}

		canvas.drawLine(start.x, start.y, end.x,end.y,paint);
	}
	
	public void drawPoly(Canvas canvas,PointF[] points){
		int len = points.length; 
		// order is the number of coefficients, one more than the polynomial degree.
		int order = mTrline.mOrder+1;
		double[] x = new double[len];
		double[] y = new double[len];
		
		for(int k=0;k<len;k++){
			x[k] = points[k].x;
			y[k] = points[k].y;
		}

		if(order>len){
			// This lowers the degree stored on the CTrendLineData itself, so it stays reduced for
			// later draws; for example, 3 points with degree 4 become degree 2.
			mTrline.mOrder = len-1;
		}
		
		CLeastSquareMethod lsm = new CLeastSquareMethod(x,y,mTrline.mOrder+1);

		
		Paint p = new Paint();
		if (mTrline.mLine != null) {
			p = mTrline.mLine.getStrokePaint();
		} else {
			if (mTrline.mFill instanceof TxSolidFill) {
				p.setColor(((TxSolidFill)mTrline.mFill).getColor());
			} else {
				p.setColor(0xFFFF00FF);
				
			}
			p.setAntiAlias(true);
			p.setStrokeCap(Paint.Cap.ROUND);
		}
		
		int count = 150;
		float minX = points[0].x;
		float maxX = points[len-1].x;
		// The curve is drawn as 149 segments (k from 1 to 149), each one 150th of the x range, so
		// the last segment ends at minX + 149·step.
		float step = (maxX - minX) / (count);
		for(int k=1;k<count;++k){
			double fx = points[0].x + (k-1) * step;
			
			double nextFx = points[0].x + k * step;
			
			float y1 = (float) lsm.fit(fx);
			float y2 = (float) lsm.fit(nextFx);
			
			canvas.drawLine((float)fx, y1, (float)nextFx, y2, p);
		}
	
	}
	
}
