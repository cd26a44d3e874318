/*
 * Builds and draws a doughnut chart as concentric rings, one per series. init turns each series'
 * non-NaN values into slices with fill, line, explosion and a whole-degree sweep proportional to
 * the series sum, storing the series in reverse order. drawPies centres the canvas and calls
 * drawPie. drawPie splits the band between the hole and the full radius into equal rings. For each
 * ring it clips out the inner circle and draws the slices from mStartDegree, in the direction set
 * by mClockWise.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import com.quaviza.CChart.Model.CPiePartionData;
import com.quaviza.CUtils.COperation;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;

public class CDoughnutArea extends CPieAreaDrawing {
	/**
	 * Filled in reverse series order, so index 0 holds the last series.
	 */
	private ArrayList<ArrayList<CPiePartionData>> pieDatas = new ArrayList<ArrayList<CPiePartionData>>();

	@Override
	public void init() {
		// init appends without clearing, so each call adds another full set of rings.
		for (int j = mData.getSerCount() - 1; j >= 0; j--){
			ArrayList<CPiePartionData> pieDataArray = new ArrayList<CPiePartionData>();
			pieDatas.add(pieDataArray);
			
			Float[] values = mData.getData(j);
			
			ArrayList<Float> valueList = new ArrayList<Float>();
			double sum = 0;
			for( int index = 0; index < values.length; index++ ){
				if( !Float.isNaN(values[index]) ){
					valueList.add(values[index]);
					sum += values[index];
				}
			}
			
			for( int i = 0; i < valueList.size(); i++ ){
				CPiePartionData pieData = new CPiePartionData();
				// The index and the style lookups use the position among non-NaN values: values 5,
				// NaN, 3 give indices 0 and 1.
				pieData.index = i;
				pieData.val = valueList.get(i);
				pieData.fill = mData.getSerData(j).getFillColor(i);
				pieData.ln = mData.getSerData(j).getLineColor(i);
				pieData.explosion = mData.getSerData(j).getExplosion(i);
				// Sweeps are rounded to the nearest degree: values 1 and 2 give 120 and 240. Seven
				// equal values give 51 each, which totals 357.
				pieData.degree = (int) ( pieData.val * 360.0/sum + 0.5);
				pieDataArray.add(pieData);
			}
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public boolean drawPies(Canvas canvas) {
		super.onDraw(canvas);

		// mRadius is reset on every draw before drawPie scales it, so repeated draws do not shrink
		// the hole.
		mRadius = Math.min(getWidth(), getHeight()) * 0.5f;

		canvas.save();
		canvas.translate(getWidth()/2, getHeight()/2);
		// Any exception while drawing the rings is swallowed, including a failed TxCanvas cast.
		try{
			drawPie( canvas );
		}catch( Exception e ){}
		canvas.restore();
		return true;
	}
	
	private void drawPie(Canvas canvas){
		canvas.save();
		float FullRadius = Math.min(getWidth(), getHeight()) * 0.5f;
		float explosion = mData.getHoleSize();
        
        // the hole size is a percentage of the full radius
        mRadius = mRadius *(explosion/100.0f);

		// With a full radius of 100, a hole size of 50 and two series, mRadius is 50 and step is
		// 25. j=0 (the last series) gets the ring from 75 to 100, and j=1 gets 50 to 75.
		float step = (FullRadius - mRadius)/pieDatas.size();
		int count = pieDatas.size() - 1;
		for( int j = 0; j < pieDatas.size(); j++ ){
			ArrayList<CPiePartionData> list = pieDatas.get(j);
			float outRadius = mRadius + (count - j + 1) * step;
			float inRadius = mRadius + (count - j) * step;

			canvas.save();
			Path pathInner = new Path();
			pathInner.addCircle(0, 0, inRadius, Path.Direction.CW);
			// Clipping out the inner circle turns the wedges drawn from the centre into ring
			// segments.
			canvas.clipPath(pathInner ,Region.Op.DIFFERENCE);
			int startDegree = mStartDegree;
			for( int i = 0; i < list.size(); i++ ){
				CPiePartionData data = list.get(i);
				
				int degree = data.degree;
				if( !mClockWise ) degree=-degree;

				float explose = data.explosion;
				// The wedge tip is the point computed for radius outRadius times explosion at the
				// slice's middle angle.
				PointF center = COperation.calcArcEndPointXY(0, 0, outRadius*explose, startDegree+degree/2.0f);
				Path pathOut = new Path();
				pathOut.moveTo(center.x, center.y);

				RectF rectOut = new RectF(	center.x - outRadius, 
						  					center.y - outRadius, 
						  					center.x + outRadius,
                                            center.y + outRadius);
				
				// Sweeps below 360, which includes every counter-clockwise (negative) sweep, use
				// arcTo; 360 or more draws a full oval.
				if( degree < 360)
					pathOut.arcTo(rectOut, startDegree, degree, true);
				else
					pathOut.addOval(rectOut, Path.Direction.CW);
				pathOut.lineTo(center.x, center.y);

				// rectOut is replaced by the path's exact bounds, which the fill then receives.
				pathOut.computeBounds(rectOut, true);

				if( data.fill != null )
					data.fill.draw((TxCanvas)canvas, rectOut, pathOut);
				if( data.ln != null )
					data.ln.draw((TxCanvas)canvas, pathOut);
				
				// The next slice starts where this one ends, so rounding errors add up around the
				// ring.
				startDegree += degree;
			}
			canvas.restore();
		}
		canvas.restore();
	}
}
