/*
 * Lays out and draws area-chart series. onLayout builds one CAreaPath per series, each spanning
 * the whole plot. A path's upper edge holds that series' values. Its lower edge is zero for the
 * first series, and for styles 3 and 4 it holds the previous series' values. drawLine paints the
 * paths after the base class logs.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;

import com.quaviza.CChart.Component.CAreaPath;
import com.quaviza.CChart.Component.CDataElement;

import java.util.ArrayList;

public class CAreaAreaDrawing extends CXYAreaDrawing {

	@Override
	public void init() {
		
	}

	/**
	 * Only onLayout fills this list, so drawLine before any layout draws nothing.
	 */
	private ArrayList<CAreaPath> mAreaList = new ArrayList<CAreaPath>();
	@Override
	public void onLayout( boolean changed, int left, int top, int right, int bottom ){
		super.onLayout(changed, left, top, right, bottom);
		mAreaList.clear();
		
		if( mData == null ) return;
		
		int catCount = mData.getCatCount();
		if( catCount < 1 ) return;

		// mAreaList is rebuilt on each layout pass.
		for( int serIndex = 0; serIndex < mData.getSerCount(); serIndex++ ){
			CAreaPath ser = new CAreaPath(mGridData);
			ser.color = mData.getSerData(serIndex).getFillColor(serIndex);

			ser.mRect.left = 0;
			ser.mRect.bottom = getHeight();
			ser.mRect.top = 0;
			ser.mRect.right = getWidth();

			for( int cat = 0; cat < catCount; cat++ ){
				CDataElement ele = new CDataElement();
				ele.val = mData.getData(serIndex, cat);
				ele.rawVal = mData.getRawData(serIndex, cat);
				setlblEle(ele, serIndex, cat);
				ser.dataUpperElmentLst.add(cat, ele );
				if( serIndex == 0 ){
					ele = new CDataElement();
					ele.val = 0;
					ele.rawVal = 0;
					ser.dataLowerElmentLst.add(cat, ele);
				}else{
					// stacked and percent styles sit on top of the previous series
					if( mData.getStyle() == 4 || mData.getStyle() == 3 ){
						ele = new CDataElement();
						// Only the series directly below is read, so each lower edge follows the
						// upper edge of serIndex-1.
						ele.val = mData.getData(serIndex-1, cat);
						ele.rawVal = mData.getRawData(serIndex-1, cat);
						ser.dataLowerElmentLst.add(cat, ele);
					}else{
						ele = new CDataElement();
						ele.val = 0;
						ele.rawVal = 0;
						ser.dataLowerElmentLst.add(cat, ele);
					}
				}
			}
			// init runs only after both edge lists hold every category.
			ser.init();
			mAreaList.add(ser);
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public boolean drawLine(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();
		// The last series is painted first, so series 0 ends up on top of the others.
		for( int catIndex = mAreaList.size()-1; catIndex >= 0; catIndex-- ) {
			mAreaList.get(catIndex).draw(canvas);
		}
		canvas.restore();
		return true;
	}

}
