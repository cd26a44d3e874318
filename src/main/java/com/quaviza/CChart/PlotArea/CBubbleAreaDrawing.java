/*
 * Lays out and draws bubble series. onLayout creates one CBubble per series covering the whole
 * plot. Each bubble gets both grid data sets, its series, the drawing data, one data element per
 * point and any trend lines. drawBubble then draws each series' bubbles and value labels, in
 * series order.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;

import com.quaviza.CChart.Component.CBubble;
import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CTrendLineData;

import java.util.ArrayList;

public class CBubbleAreaDrawing extends CXYAreaDrawing {

	@Override
	public void init() {
		
	}

	private ArrayList<CBubble> mBubbleList = new ArrayList<CBubble>();
	@Override
	public void onLayout( boolean changed, int left, int top, int right, int bottom ){
		super.onLayout(changed, left, top, right, bottom);
		mBubbleList.clear();
		
		if( mData == null ) return;
		
		int catCount = mData.getCatCount();
		// When there are no categories, the data count sets the number of points; with neither, no
		// bubbles are built.
		if( catCount < 1 ) {
			catCount = mData.getDataCount();
			if( catCount < 1 ) 
				return;
		}

		for( int serIndex = 0; serIndex < mData.getSerCount(); serIndex++ ){
			CBubble bubble = new CBubble(mGridData,mXGridData);
			CSerData serData = mData.getSerData(serIndex);
			bubble.mRect.left = 0;
			bubble.mRect.bottom = getHeight();
			bubble.mRect.top = 0;
			bubble.mRect.right = getWidth();
			bubble.setCSerData(serData);
			bubble.setDrawingData(mData);

			for( int cat = 0; cat < catCount; cat++ ){
				CDataElement ele = new CDataElement();
				// setlblEle does not touch val or rawVal, so setting labels before values does not
				// matter.
				setlblEle(ele, serIndex, cat);
				ele.val = mData.getData(serIndex, cat);
				ele.rawVal = mData.getRawData(serIndex, cat);
				bubble.dataLst.add(ele);
			}
			ArrayList<CTrendLineData> trlines = serData.getTrendLine();
			// mTrlines is assigned only when the series has trend lines; otherwise the bubble
			// keeps its own value.
			if( trlines != null ){
				bubble.mTrlines = trlines;
			}
			bubble.init();
			mBubbleList.add(bubble);
		}
	}

	@Override
	public void destroy() {
		
	}
	
	@Override
	public boolean drawBubble( Canvas canvas ) {
		super.onDraw(canvas);

		canvas.save();
		for( int catIndex = 0; catIndex < mBubbleList.size(); catIndex++ ) {
			// Each series draws its bubbles and then its labels before the next series, so a later
			// series' bubbles can cover earlier labels.
			mBubbleList.get(catIndex).drawBubbles(canvas);
			mBubbleList.get(catIndex).drawLabelValue(canvas);
		}
		canvas.restore();
		return true;
	}
}
