/*
 * Turns a list of category values into a line series. init maps each CDataElement to a point in a
 * y-up space whose origin is the value-zero line, and builds the data labels. draw then flips the
 * canvas about baseLine and renders the fill, connecting segments, point symbols and trend lines,
 * then draws the labels in a second pass. Set mRect, dataLst and the styling fields before calling
 * init, and call init before draw, which does nothing while mPoints is null. NaN values become NaN
 * points that break the line and get no symbol or label.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CSerLine implements CChartComponent {
	
	/**
	 * Plot area: its width is split evenly among the categories and its height spans the grid
	 * range.
	 */
	public RectF mRect = new RectF();
	public double[] dataArray;
	/**
	 * Distance from the top of mRect down to the value-zero line, set in init and used as the y
	 * origin by draw and drawText.
	 */
	private float baseLine=0;
	private CGridData mGridData;
	private CDrawingData mDrawingData;
	
	/**
	 * One point per entry of dataLst in the y-up space, with both coordinates NaN for missing
	 * values.
	 */
	private PointF[] mPoints;
	
	public TxFill serFill = null;
	public TxLn serLine = null;
	/**
	 * -1 suppresses point symbols; any other value is passed to CSymbolData.
	 */
	public int symbolType = -2;
	public float serLineWidth = 5.0f;
	public float mXOffset = 0.0f; 
	public float mYOffset = 0.0f;
	public ArrayList<CTrendLineData> mTrlines = null;
	public String mRawNumFmt = null;
	
	public ArrayList<CDataElement> dataLst;
	
	class TextLable{
		public StaticLayout text;
		float x = 0.0f;
		float y = 0.0f;
	}
	/**
	 * Created lazily by createLayout and left null when no label is shown, which makes drawText
	 * return early.
	 */
	public ArrayList<TextLable> mLableLst;
	
	public CSerLine(CGridData gridData,CDrawingData one) {
		mGridData = gridData;
		mDrawingData = one;
		dataLst = new ArrayList<CDataElement>();
	}

	@Override
	public void destroy() {
		
	}

	@Override
	public void init() {
		if (dataLst.size() == 0) {
			return;
		}
		int catCount = dataLst.size();
		// Example: grid 0..100, mRect 400x300 and 4 categories give heightRatio 3, catWidth 100
		// and baseLine 300, so value 50 at index 1 maps to (150, 150).
		double maxHeight =  (mGridData.getGridMax() - mGridData.getGridMin());
		double heightRatio = mRect.height() * 1.0 / maxHeight;
		float catWidth = mRect.width() / catCount;
		// baseLine is gridMax scaled to pixels, so with a grid starting at 0 it equals the rect
		// height and value 0 sits on the bottom edge.
		baseLine = (float)(heightRatio * mGridData.getGridMax());
		mPoints = new PointF[catCount];
		for(int x = 0; x < catCount; ++x) {
			CDataElement serLineData = dataLst.get(x);
			mPoints[x] = new PointF();
			float theY = 0.0f;
			if (Float.isNaN(serLineData.val)) {
				mPoints[x].x = Float.NaN;
				mPoints[x].y = Float.NaN;
			} else {
				theY = (float) (serLineData.val * heightRatio); 
				mPoints[x].y = theY;
				// x is the centre of the category slot; y is the value scaled from zero, not from
				// gridMin.
				mPoints[x].x = catWidth * x + catWidth / 2;
				
				// Labels are placed from the same point coordinates, so they share the y-up space
				// that drawText sets up.
				createLayout(mPoints[x].x, mPoints[x].y, serLineData);
			}
		}
	}	
	
	public void draw(Canvas canvas) {
		if (mPoints == null) {
			return;
		}
		canvas.save();
			// After the translate and flip, y grows upwards from the value-zero line, matching how
			// init computed the points.
			canvas.translate(mXOffset, baseLine+mYOffset);//（0,0）光标位置
			canvas.scale(1,-1);
			if (serFill != null) {
				serFill.draw((TxCanvas)canvas, mRect, null);
			}
			
			// The stroke comes from serLine; otherwise it uses the solid fill colour or magenta,
			// at serLineWidth with round caps.
			Paint p = new Paint();
			if (serLine != null) {
				p = serLine.getStrokePaint();
			} else {
				if (serFill instanceof TxSolidFill) {
					p.setColor(((TxSolidFill)serFill).getColor());
				} else {
					p.setColor(0xFFFF00FF);
				}
				p.setStrokeWidth(serLineWidth);
				p.setAntiAlias(true);
				p.setStrokeCap(Paint.Cap.ROUND);
			}
			for(int x = 1 ; p != null && x < mPoints.length; ++x) { // no segments for a no-fill line
				PointF serPointPre = mPoints[x-1];
				PointF serPointNex = mPoints[x];
				// A segment is drawn only when both ends are real values, so a NaN value leaves a
				// gap on both sides of it.
				if (!Float.isNaN(serPointPre.x) && !Float.isNaN(serPointPre.y) && !Float.isNaN(serPointNex.x) && !Float.isNaN(serPointNex.y)) {
					canvas.drawLine(serPointPre.x, serPointPre.y, serPointNex.x, serPointNex.y, p);
				}
			}
			for(int x = 0 ; x < mPoints.length; ++x) {
				PointF serPointNex = mPoints[x];
				if (!Float.isNaN(serPointNex.x) && !Float.isNaN(serPointNex.y) && symbolType != -1) {
					// Each symbol is size 12 and receives the series fill and line.
					CSymbolData symbolData = new CSymbolData(serPointNex.x, serPointNex.y, symbolType, serFill,serLine, 12);
					symbolData.drawSelf(canvas);
				}
			}
			// Trend lines are drawn inside the flipped, offset space, so they line up with the
			// points.
			drawTrendLine(canvas);
		canvas.restore();
		// Labels are drawn after restore, so they use baseLine but not mXOffset or mYOffset.
		drawText(canvas);
	}
	
	private void drawTrendLine(Canvas canvas) {
		if (mTrlines != null) {
			ArrayList<PointF> list = new ArrayList<PointF>();
			for(PointF pot : mPoints) {
				if (!Float.isNaN(pot.x) && !Float.isNaN(pot.y)) {
					list.add(pot);
				}
			}
			// When every point is NaN there is nothing to fit.
			if (list.isEmpty()) {
				return;
			}
			// Sorts by x for the trend fit, and the fit uses the first and last entries as its x
			// range. NaN points are left out before sorting.
			Collections.sort(list, new Comparator() {

				@Override
				public int compare(Object lhs, Object rhs) {
					PointF l = (PointF)lhs;
					PointF r = (PointF)rhs;
					return Float.compare(l.x, r.x);
				}
				
			});
			PointF[] dataPoints = list.toArray(new PointF[list.size()]);
			for (int x = 0; x < mTrlines.size(); ++x) {
				CTrendLineLayout lay = new CTrendLineLayout(mTrlines.get(x));
				// Only the linear and polynomial types are drawn; any other trend line type is
				// skipped.
				if (mTrlines.get(x).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_LINEAR) {
					lay.drawLinear(canvas, dataPoints);
				}
				if (mTrlines.get(x).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_POLY) {
					lay.drawPoly(canvas, dataPoints);
				}
			}
		}
	}
	
	void drawText(Canvas canvas) {
		if (mLableLst == null) {
			return;
		}
		canvas.save();
		// The outer flip puts label origins in the same y-up space as the points. The inner flip
		// for each label turns the text upright, so each layout extends toward smaller y from its
		// stored y.
		canvas.translate(0, baseLine);
		canvas.scale(1 , -1);
		int len = mLableLst.size();
		for(int x = 0; x < len; ++x) {
			TextLable text = mLableLst.get(x);
			canvas.save();
			canvas.translate(text.x, text.y);
			canvas.scale(1 , -1);
			text.text.draw(canvas);
			canvas.restore();
		}
		canvas.restore();
	}
	
	void createLayout(float x, float y, CDataElement serBarData) {
		// NaN raw values and elements with showVal false get no label.
		if (Float.isNaN(serBarData.rawVal)) return;
		if (!serBarData.showVal) return;
		TextPaint p = new TextPaint();
		p.setAntiAlias(true);
		p.setTextSize(20);
		p.setColor(0xFF000000);
		
		if (serBarData.mTxPr != null) {
			p.setColor(serBarData.mTxPr.color);
			p.setTextSize(serBarData.mTxPr.sz);
		}
		String textString = null;
		if (TextUtils.isEmpty(serBarData.showText)) {
			// Without custom text, the raw value is formatted with mRawNumFmt.
			textString = ChartUtils.unitFormat(serBarData.rawVal, 1, mRawNumFmt);
		} else {
			textString = serBarData.showText;
		}
		TextLable lable = new TextLable();
		float w = p.measureText(textString);
		// The width is the measured text width plus one pixel, so truncating it to int cannot
		// force a line wrap.
		StaticLayout slayout = new StaticLayout(textString, p, (int)w + 1, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
		lable.text = slayout;
		// Because the text hangs below its stored y, TOP adds the layout height to put the label's
		// bottom at the point, CENTER adds half to centre it, and BOTTOM subtracts half. LEFT ends
		// the label at the point's x. Example: a 20-pixel-high label for a point at y 150 with TOP
		// spans 170 down to 150.
		if (mDrawingData.getDlbls() != null && mDrawingData.getDlbls().posType == CDlblsData.POS_TYPE_TOP) {
			lable.x = x - slayout.getWidth()/2;
			lable.y = y  + slayout.getHeight();
		} else if (mDrawingData.getDlbls() != null && mDrawingData.getDlbls().posType == CDlblsData.POS_TYPE_CENTER) {
			lable.x = x - slayout.getWidth()/2;
			lable.y = y  + slayout.getHeight()/2;
		} else if (mDrawingData.getDlbls() != null && mDrawingData.getDlbls().posType == CDlblsData.POS_TYPE_BOTTOM) {
			lable.x = x - slayout.getWidth()/2;
			lable.y = y  - slayout.getHeight()/2;
		} else if (mDrawingData.getDlbls() != null && mDrawingData.getDlbls().posType == CDlblsData.POS_TYPE_LEFT) {
			lable.x = x - slayout.getWidth();
			lable.y = y  + slayout.getHeight()/2;
		} else if (mDrawingData.getDlbls() != null && mDrawingData.getDlbls().posType == CDlblsData.POS_TYPE_RIGHT) {
			lable.x = x + slayout.getWidth()/2;
			lable.y = y  + slayout.getHeight()/2;
		} else {
			// With no recognised position, the element's x and y are fractions of mRect added as
			// an offset, with y subtracted.
			lable.x = x  + serBarData.x * mRect.width();
			lable.y = y  - serBarData.y * mRect.height();
		}

		if (mLableLst == null) { 
			mLableLst = new ArrayList<CSerLine.TextLable>();
		}
		mLableLst.add(lable);
	}
	
	

}
