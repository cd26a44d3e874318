/*
 * Builds one line-series drawer per data series during layout and draws them all on request.
 * onLayout rebuilds mSerList from mData on each pass, sizes every series to the full view, and
 * gives it one data element per category. drawLine then draws the series in list order, so a
 * layout pass must run before a draw for anything to appear.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;

import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Component.CSerLine;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CTrendLineData;

import java.util.ArrayList;

public class CLineAreaDrawing extends CXYAreaDrawing {

	private ArrayList<CSerLine> mSerList = new ArrayList<CSerLine>();

	@Override
	public void init() {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		mSerList.clear();
		if(mData==null){
			return;
		}
		int mCatCount = mData.getCatCount();
		// With no categories, the data count of the series gives the number of points; if that is
		// also below one, no series are built and drawLine draws nothing.
		if (mCatCount < 1) {
			mCatCount = mData.getDataCount();
			if (mCatCount < 1)
				return;
		}
		
		// mSerList is cleared at the start of each layout pass, so it holds only the series built here.
		for (int i = 0; i< mData.getSerCount(); ++i) {
			CSerLine ser = new CSerLine(mGridData, mData);
			CSerData serData = mData.getSerData(i);
			// Only index 0 of the fill and line colors is read, so every point in a series shares
			// one style.
			ser.serFill = serData.getFillColor(0);
			ser.serLine = serData.getLineColor(0);
			ser.mRect.left = 0;
			ser.mRect.bottom = getHeight();
			ser.mRect.top = 0;
			ser.mRect.right = getWidth();
			ser.symbolType = mData.getSymbol(i);
			for(int j = 0; j<mCatCount; ++j){
				CDataElement ele = new CDataElement();
				setlblEle(ele, i, j);
				ele.val = mData.getData(i, j);
				ele.rawVal = mData.getRawData(i, j);
				ser.dataLst.add(ele);
			}
			ArrayList<CTrendLineData> trlines = serData.getTrendLine();
			if(trlines!=null){
				ser.mTrlines = trlines;
			}
			if(mData.getSerData(i)!=null){
				ser.mRawNumFmt = mData.getSerData(i).mValYNumFmt;
			}
			// init is called only after the points, trend lines and number format are set on the
			// series.
			ser.init();
			mSerList.add(ser);
		}
	}

	@Override
	public boolean drawLine(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		
		for (int j = 0; j < mSerList.size(); j++) {
			mSerList.get(j).draw(canvas);
		}
		
		canvas.restore();
		return true;
	}

}
