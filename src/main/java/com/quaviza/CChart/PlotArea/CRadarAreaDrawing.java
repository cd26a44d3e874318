/*
 * Draws a radar chart around the canvas center: a grid of concentric polygons, one closed polyline
 * per series, value labels and category labels. init fixes the value range and ring count from the
 * grid data, or scans the data for extremes when there is none. drawRadar computes the radius and
 * runs drawGrid, drawRadarLine and drawText in that order. drawRadarLine fills dataList with the
 * label elements that drawText reads, so the text pass depends on the line pass of the same draw.
 * Category spokes are 360 divided by the category count apart, starting at the top.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.Model.Charts.ChartUtils;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;

import java.util.ArrayList;

public class CRadarAreaDrawing extends CAreaDrawing {

	private int mStartDegree = -90;
	private float mRadius = 0;
	/**
	 * Both bounds start at 0, so a range scanned from the data in init always includes zero.
	 */
	private double m_MinValue = 0;
	private double m_MaxValue = 0;
	/**
	 * Number of grid rings; it stays 4 unless the grid data supplies a step count.
	 */
	private int mRadarGradeSize = 4;
	/**
	 * Optional grid stroke; when it is null or gives no paint, drawGrid uses a black anti-aliased
	 * stroke.
	 */
	public TxLn mMarjorGridLines = null;

	@Override
	public void init() {
		dataList = new ArrayList<CDataElement>();
		if (mGridData != null) {
			mRadarGradeSize = mGridData.getGridPosStepCount();
			m_MaxValue = mGridData.getGridMax();
			m_MinValue = mGridData.getGridMin();
		} else {
			for (int i = 0; i < mData.getSerCount(); i++) {
				for (int j = 0; j < mData.getCatCount(); j++) {
					Float value = mData.getData(i, j);
					if (value > m_MaxValue) {
						m_MaxValue = value;
					}
					if (value < m_MinValue) {
						m_MinValue = value;
					}
				}
			}
		}

	}

	@Override
	public void destroy() {
	}

	@Override
	public boolean drawRadar(Canvas canvas) {
		this.mRadius = Math.min(this.getWidth(), this.getHeight()) * 0.5f;
		
		canvas.save();
		// Translate
		canvas.translate(getWidth() / 2, getHeight()/2);

		try {
			drawGrid(canvas);
			drawRadarLine(canvas);
			drawText(canvas);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		canvas.restore();
		return true;
	}

	private void drawGrid(Canvas canvas) {
		canvas.save();
		Paint mPaint = null;
		if(this.mMarjorGridLines!=null){
			mPaint = this.mMarjorGridLines.getStrokePaint();
		}
		if(mPaint==null){
			mPaint =new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(0xff000000);
		}

		// draw grids
		int cat = mData.getCatCount();
		FloatPoint[][] mPoints = new FloatPoint[this.mRadarGradeSize][];

		// Integer degree step between spokes: 5 categories give 72.
		int perSize = 360 / cat;
		for (int c = 0; c < this.mRadarGradeSize; c++) {

			// Ring c has radius mRadius*(size-c)/size, so ring 0 is the outermost; with 4 rings
			// the radii are 1, 0.75, 0.5 and 0.25 of mRadius.
			float g = mRadius * ((this.mRadarGradeSize - c) / (float) this.mRadarGradeSize);
			int tempStart = this.mStartDegree;
			mPoints[c] = new FloatPoint[cat];
			for (int i = 0; i < cat; i++) {
				mPoints[c][i] = new FloatPoint();
				int tempEnd = tempStart;
				double degree = Math.PI * tempEnd / 180;
				mPoints[c][i].x = (float) (g * Math.cos(degree));
				mPoints[c][i].y = (float) (g * Math.sin(degree));
				tempEnd = tempStart + perSize;
				tempStart = tempEnd;

			}

		}
		for (int c = 0; c < mRadarGradeSize; c++) {
			for (int i = 0; i < cat; i++) {
				// (i+1)%cat joins the last vertex back to the first, which closes each ring.
				canvas.drawLine(mPoints[c][i].x, mPoints[c][i].y, mPoints[c][(i+1)%cat].x, mPoints[c][(i+1)%cat].y, mPaint);
			}
		}
		// 画从中间辐射出来的线
		for (int i = 0; i < cat; i++) {
			// Spokes end at outer-ring vertices; starting at i+1 still reaches every vertex once.
			canvas.drawLine(0, 0, mPoints[0][(i + 1) % cat].x, mPoints[0][(i + 1) % cat].y, mPaint);
		}

		canvas.restore();
	}

	/**
	 * Label elements built by drawRadarLine and drawn by drawText; init creates the list and each
	 * line pass clears it.
	 */
	ArrayList<CDataElement> dataList = null;

	/**
	 * Keeps only elements with showVal set. The x and y that setlblEle leaves are scaled by the
	 * view size and added to the point position, giving a label offset from the data point.
	 */
	void createLblEle(float xVal, float yVal, float rawVal, int i, int j) {
		CDataElement ele = new CDataElement();
		ele.rawVal = rawVal;
		setlblEle(ele, i, j);

		if (ele.showVal) {
			ele.x = ele.x * getWidth() + xVal;
			ele.y = ele.y * getHeight() + yVal;
			dataList.add(ele);
		}
	}

	private void drawRadarLine(Canvas canvas) {
		canvas.save();
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		mPaint.setStyle(Paint.Style.STROKE);

		int ser = mData.getSerCount();
		int cat = mData.getCatCount();

		FloatPoint[][] mPoints = new FloatPoint[ser][];

		int perSize = 360 / cat;
		dataList.clear();
		for (int s = 0; s < ser; s++) {
			int tempStart = this.mStartDegree;
			
			Float[] vals = mData.getData(s);
			ArrayList<Float> values = new ArrayList<Float>();
			// Each series must have at least cat values, since values.get(j) is read for every
			// category.
			for(int vi = 0; vi<vals.length; ++vi){
				values.add(vals[vi]);
			}

			float h = 0;
			mPoints[s] = new FloatPoint[cat];
			for (int j = 0; j < cat; j++) {
				// Maps the value linearly from [min, max] to [0, mRadius]: with min 0, max 100 and
				// radius 200, a value of 25 gives 50.
				h = (float) (mRadius * (values.get(j) - m_MinValue) / (m_MaxValue - m_MinValue));

				mPoints[s][j] = new FloatPoint();
				double tempEnd = tempStart;
				double degree = Math.PI * tempEnd / 180;
				mPoints[s][j].x = (float) (h * Math.cos(degree));
				mPoints[s][j].y = (float) (h * Math.sin(degree));
				tempEnd = tempStart + perSize;
				tempStart = (int) tempEnd;
				createLblEle(mPoints[s][j].x, mPoints[s][j].y, mData.getRawData(s, j), s, j);
			}

		}
		
		for (int s = 0; s < ser; s++){
			mData.getSerData(s).getOrder();
			TxFill mSerFill = mData.getSerData(s).getFillColor(0);
			TxLn mSerLine = mData.getSerData(s).getLineColor(0);
			int color = 0xff00ffff;
			// A series line style supplies the whole paint. Otherwise the paint takes the solid
			// fill color, or cyan when the fill is not solid, with stroke width 5.
			if (mSerLine != null) {
				mPaint = mSerLine.getStrokePaint();
			}
			else {
				if (mSerFill instanceof TxSolidFill) {
					color = ((TxSolidFill) mSerFill).getColor();
				}
				mPaint.setColor(color);
				mPaint.setStrokeWidth(5);
			}
			
			for (int i = 0; i < cat; i++) {
				canvas.drawLine(mPoints[s][i].x, mPoints[s][i].y, mPoints[s][(i+1)%cat].x, mPoints[s][(i+1)%cat].y, mPaint);
				
			}
			
			// style 7: filled radar
			if (mData.getStyle() == 7) {
				Path radarPath = new Path();
				// The outline is already drawn, so the paint switches to a fill with alpha 128 for
				// the polygon.
				mPaint.setStyle(Paint.Style.FILL);
				for (int i = 0; i < cat; i++) {
					if(i==0){
						radarPath.moveTo(mPoints[s][i].x, mPoints[s][i].y);
						Log.d("yooo", "radar start point x:"+mPoints[s][i].x+" y: "+mPoints[s][i].y); 
					}
					// The last lineTo wraps to index 0, so the path returns to its first vertex
					// before close.
					radarPath.lineTo(mPoints[s][(i+1)%cat].x, mPoints[s][(i+1)%cat].y);
					Log.d("yooo", "radar lineto point x:"+mPoints[s][(i+1)%cat].x+" y: "+mPoints[s][(i+1)%cat].y); 
				}
				
				mPaint.setAlpha(128);
				radarPath.close();
				canvas.drawPath(radarPath, mPaint);
			}
			// style 6: radar with markers
			else if(mData.getStyle() == 6){
				for(int i = 0; i<cat; ++i){
					int symbolType = 0;
					try{
						symbolType = mData.getSerData(s).getSymbol();
						// -2 is replaced by the symbol type CSymbolData.getSymbolType returns for
						// the series index. -1 skips the marker, and an exception leaves type 0.
						if(symbolType==-2){
							symbolType = CSymbolData.getSymbolType(s);
						}
					}
					catch(Exception ex){
						
					}
					if(symbolType==-1){
						continue;
					}
				
					
					int symSize = 20;
					
					CSymbolData sym = new CSymbolData(mPoints[s][i].x, mPoints[s][i].y, symbolType, mSerFill, mSerLine, symSize);				
					
					sym.drawSelf(canvas);
				}
			}
		}
		
		canvas.restore();
	}

	protected void drawText(Canvas canvas) {

		// Category labels are drawn only when grid data exists and has mShowCatAx set.
		if (mGridData != null && mGridData.mShowCatAx) {
			drawCatText(canvas);
		}
		canvas.save();
		TextPaint p = new TextPaint();
		p.setAntiAlias(true);
		for (int v = 0; v < dataList.size(); ++v) {
			CDataElement ele = dataList.get(v);
			if (ele == null || !ele.showVal) {
				continue;
			}
			float sz = 20;
			p.setTextSize(sz);
			p.setColor(0xff000000);
			if (ele.mTxPr != null) {
				p.setColor(ele.mTxPr.color);
				p.setTextSize(ele.mTxPr.sz);
			}
			String lbl;
			if (TextUtils.isEmpty(ele.showText)) {
				lbl = ChartUtils.getValString(ele.rawVal, 1);
			} else {
				lbl = ele.showText;
			}

			float len = p.measureText(lbl);
			// The layout width is the measured text width plus one, so a single-line label does
			// not wrap.
			StaticLayout st = new StaticLayout(lbl, p, (int) len + 1, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			canvas.save();
			canvas.translate(ele.x, ele.y);
			st.draw(canvas);
			canvas.restore();
		}
		canvas.restore();

	}

	class FloatPoint {
		float x;
		float y;
	}

	void drawCatText(Canvas canvas) {
		canvas.save();

		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		float sz = 20;
		paint.setTextSize(sz);
		paint.setColor(0xff000000);
		// Labels step like the spokes and sit at the full radius, pushed outward by half their box
		// along the angle. At -90 degrees the box bottom lands on the outer vertex, so the top
		// label sits just above it.
		int degree = 360 / mData.getCatCount();
		int stDegree = this.mStartDegree;
		for (int i = 0; i < mData.getCatCount(); i++) {
			String lbl = mData.getCatData().getCatAtIndex(i);

			StaticLayout myStaticLayout = new StaticLayout(lbl, paint, (int) (mRadius * 0.5), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
			int textWidth = myStaticLayout.getWidth();
			int textHeight = myStaticLayout.getHeight();
			double radio = stDegree;
			double cosRadio = Math.PI * radio / 180;
			float x1 = (float) (0.5f * textWidth * Math.cos(cosRadio));
			float y1 = (float) (0.5f * textHeight * Math.sin(cosRadio));
			float x = (float) (mRadius * Math.cos(cosRadio) - 0.5f * textWidth + x1);
			float y = (float) (mRadius * Math.sin(cosRadio) - 0.5f * textHeight + y1);
			canvas.save();
			canvas.translate(x, y);
			myStaticLayout.draw(canvas);
			canvas.restore();

			stDegree += degree;
		}
		canvas.restore();
	}
}
