/*
 * Builds one stock-chart glyph from dataArray. The first and last values mark the ends of a box,
 * and the values between them give the range for two vertical wick lines. All of them are scaled
 * with the grid into a y-up space anchored at baseLine. init computes the paths and mPoints from
 * mRect, the grid and the gap set by setGapAndOverlap, and draw strokes or fills those paths after
 * flipping the canvas. Call init before draw; any path left null is skipped.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.quaviza.CChart.Model.CGridData;
import com.quaviza.TxShape.TxFill;

import java.util.ArrayList;

public class CStockGroup implements CChartComponent {
	
	public int style=0;
	public float[] dataArray;
	private CGridData mGridData;
	
	public RectF mRect = new RectF();
	/**
	 * Pixel distance from the top of mRect to the y origin: the zero line when the grid spans
	 * zero, otherwise the bottom edge at gridMin.
	 */
	public float baseLine = 0;
	public ArrayList<TxFill> serColorList = new ArrayList<TxFill>();
	
	private float mOverlap;
	private float mGapWidth;

	public PointF[] mPoints;
	public RectF[] mSerRects;
	
	Path lowLines=null;
	Path highLines=null;
	Path downBars = null;
	Path upBars = null;
	
	public CStockGroup(CGridData gridData) {
		mGridData = gridData;
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void init() {
		if (dataArray == null || dataArray.length < 1) {
			return;
		}
		double maxHeight =  (mGridData.getGridMax() - mGridData.getGridMin());
		double heightRatio = mRect.height() * 1.0 / maxHeight;
		double tempMax = maxHeight;
		float tempMin = mGridData.getGridMin();
		// When the grid spans zero, values are measured from zero; otherwise they are measured
		// from gridMin, and baseLine is then the full rect height.
		if (mGridData.getGridMax() > 0 && mGridData.getGridMin() < 0) {
			tempMin = 0;
			tempMax = mGridData.getGridMax();
		}
		baseLine = (float)(heightRatio * tempMax);
		float startX = 0.0f;
		float barWidth = mRect.width();
		// The wicks sit at half the gap fraction of the rect width.
		startX = barWidth * mGapWidth / 2;
		float[] dataArr = dataArray;
		int count = dataArr.length;
		Float maxValue = null;
		Float minValue = null;
		boolean fillHallw = true;
		// Only the pass with x == 0 does any work, so the glyph is built once from the whole
		// array.
		for (int x = 0; x < count; ++x) {
			if (x == 0) {
				Float highPrice = dataArr[x];
				Float lowPrice = dataArr[count - 1];
				// Scans indices 1 to count-2, leaving out the first and last values.
				for(int y = 1; y < count - 1; ++y) {
					if (y == 1) {
						maxValue = dataArr[y];
						minValue = dataArr[y];
					} else {
						if (maxValue < dataArr[y]) {
							maxValue = dataArr[y];
						}
						if (minValue > dataArr[y]) {
							minValue = dataArr[y];
						}
					}
				}
				// with fewer than three values there is no high/low range
				if (maxValue != null && highPrice > maxValue) {
					// A first value above every middle value becomes the top of the range, and
					// then no box is drawn.
					maxValue = highPrice;
					fillHallw = false;
				}
				if (minValue != null) {
					// Example: data {10, 15, 5, 12} on grid 0..20 with rect height 200 gives ratio
					// 10, so min is 50, max 150, first 100 and last 120. The wicks run 50 to 100
					// and 120 to 150, and since 100 < 120 an up box spans 100 to 120.
					minValue = (float) ((minValue - tempMin) * heightRatio);
				}
				if (maxValue != null) {
					maxValue = (float) ((maxValue - tempMin) * heightRatio);
				}
				if (highPrice != null) {
					highPrice = (float) ((highPrice - tempMin) * heightRatio);
				}
				if (lowPrice != null) {
					lowPrice = (float) ((lowPrice - tempMin) * heightRatio);
				}
				float theX = startX;
				if (highPrice != null && minValue != null) {
					// One wick runs from the lowest middle value to the first value, the other
					// from the last value to the highest middle value.
					lowLines = getLinePath(theX, minValue, theX, highPrice);
					
				}
				if (maxValue != null && lowPrice != null) {
					highLines = getLinePath(theX, lowPrice, theX, maxValue);
				}
				if (highPrice != null && lowPrice != null) {
					// The box is half the rect width and centred. A first value above the last
					// gives downBars, otherwise upBars.
					if (fillHallw) {
						if (highPrice > lowPrice) {
							float fillWidth = barWidth * 0.5f;
							float fillX = (barWidth - fillWidth)/2;
							downBars = getUpDownBars(fillX, highPrice, fillX, lowPrice, fillWidth);
						} else {
							float fillWidth = barWidth * 0.5f;
							float fillX = (barWidth - fillWidth)/2;
							upBars = getUpDownBars(fillX, highPrice, fillX, lowPrice, fillWidth);
						}
					}
				}
				
			}
		}
		mPoints = new PointF[dataArray.length];
		for(int x = 0; x < mPoints.length; ++x) {
			mPoints[x] = new PointF();
			mPoints[x].x = startX;
			// These points use raw values times the ratio, without the tempMin shift applied to
			// the paths.
			mPoints[x].y = dataArray[x] * (float) heightRatio;
		}

	}
	
	Path getLinePath(float x1, float y1, float x2, float y2) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		return path;
	}
	
	Path getUpDownBars(float x1,float y1,float x2,float y2, float w) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x1, y2);
		path.lineTo(x1 + w, y2);
		path.lineTo(x1 + w, y1);
		path.lineTo(x1, y1);
		return path;
	}
	
	public void draw(Canvas canvas) {
		canvas.save();
			// Same origin and upward y as the path coordinates computed in init.
			canvas.translate(0, baseLine);
			canvas.scale(1, -1);
			Paint paint  = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(0xFF000000);
			// Wicks are 5-pixel black strokes; downBars are filled grey.
			paint.setStrokeWidth(5);
			paint.setStyle(Paint.Style.STROKE);
			if (lowLines != null) {
				canvas.drawPath(lowLines, paint);
			}
			if (highLines != null) {
				canvas.drawPath(highLines, paint);
			}			
			if (downBars != null) {
				paint.setStrokeWidth(2);
				paint.setColor(0xFF888888);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawPath(downBars, paint);				
			}
			if (upBars != null) {
				paint.setStrokeWidth(2);
				// upBars are stroked in whatever colour the paint holds by then: grey if downBars
				// was drawn, black otherwise.
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawPath(upBars, paint);
			}
		canvas.restore();
	}

	/**
	 * Both values are fractions of the rect width; init reads only the gap.
	 */
	public void setGapAndOverlap(float gapWidth, float overlap) {
		mOverlap = overlap;
		mGapWidth = gapWidth;
	}

}
