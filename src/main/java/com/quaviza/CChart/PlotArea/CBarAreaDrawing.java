/*
 * Lays out and draws bar-chart categories and their trend lines. onLayout builds one CBarGroup per
 * category, holding each series' value, label settings and fill. For bar direction 2 with positive
 * overlap or style 3, a group's rectangle is a band stacked from the top; otherwise it is a
 * vertical slot of one category width. drawBar shifts the canvas to each group's left edge and
 * draws the group. It then fits trend lines through the per-series points in each group's mPoints.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.quaviza.CChart.Component.CBarGroup;
import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Component.CTrendLineLayout;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.TxShape.TxFill;

import java.util.ArrayList;

public class CBarAreaDrawing extends CXYAreaDrawing {
	
	@Override
	public void init() {
		
	}
	
	/**
	 * mBarList is cleared and rebuilt on each layout pass.
	 */
	private ArrayList<CBarGroup> mBarList = new ArrayList<CBarGroup>();
	@Override
	public void onLayout( boolean changed, int left, int top, int right, int bottom ){
		super.onLayout(changed, left, top, right, bottom);
		mBarList.clear();
		
		if( mData == null ) return;
		
		int catCount = mData.getCatCount();
		if( catCount < 1 ) return;
		int serCount = mData.getSerCount();
		
		// The same gap width and overlap go to every group before init.
		float gapWidth = mData.getGapWidth();
		float overlap = mData.getOverlap();
		// Running top of the next band: with a unit height of 40, the bands are 0–40, 40–80 and
		// 80–120.
		float barHeight = 0;

		for( int cat = 0; cat < catCount; cat++ ){
			CBarGroup barGroup =  new CBarGroup(mGridData,mData);
			// horizontal bars: categories are laid out top to bottom
			if( mData.getBarDir() == 2 && ( overlap > 0 || mData.getStyle() == 3) ){
				barGroup.style = mData.getStyle();
				barGroup.mRect.left = 0;
				barGroup.mRect.top = barHeight;
				barGroup.mRect.bottom = getmUnitCatHeight() +barHeight;
				barGroup.mRect.right = getWidth();
				barHeight += getmUnitCatHeight();
			}else{
				// With a unit width of 50, category 2 spans x from 100 to 150 over the full
				// height.
				barGroup.mRect.left = (getUnitCatWidth() * cat); 
				barGroup.mRect.top = 0; 
				barGroup.mRect.bottom = getHeight() ;
				barGroup.mRect.right = (getUnitCatWidth() * ( cat + 1 ));
			}


			for( int ser = 0; ser < serCount; ser++ ){
				mData.getSerData(ser).getOrder();
				CDataElement ele =  new CDataElement();
				ele.val = mData.getData(ser, cat);
				ele.rawVal = mData.getRawData(ser, cat);
				setlblEle(ele, ser, cat);
				barGroup.dataList.add(ele);
				
				// Fill is looked up by category, so one series can use a different fill for each
				// bar.
				TxFill color = mData.getSerData(ser).getFillColor(cat);
				barGroup.serColorList.add(color);
			}
			if( mData.getSerData(cat) != null ){
				barGroup.mRawNumFmt = mData.getSerData(cat).mValYNumFmt;
			}
			barGroup.setGapAndOverlap(gapWidth, overlap);
			// init runs after setGapAndOverlap, so the group can use those settings.
			barGroup.init();
			mBarList.add(barGroup);
		}
	}
	
	@Override
	public void destroy() {
		
	}

	@Override
	public boolean drawBar( Canvas canvas ) {
		super.onDraw(canvas);
		
		for( int catIndex= 0; catIndex < mBarList.size(); catIndex++ ){
			canvas.save();
			// Only the horizontal offset is applied here; the group draws relative to its own left
			// edge.
			canvas.translate(mBarList.get(catIndex).mRect.left, 0);
			mBarList.get(catIndex).draw(canvas);
			canvas.restore();
		}
		drawTrendLine(canvas);
		return true;
	}

	/**
	 * For each series with trend-line data, takes that series' point from each group, skipping
	 * null points. Adding the group's left edge puts all points in one coordinate space.
	 */
	private void drawTrendLine(Canvas canvas) {
		if( mBarList.isEmpty() ) return;
		for( int i = 0; i < mData.getSerCount(); i++ ){	
			ArrayList<CTrendLineData> trlines = mData.getSerData(i). getTrendLine();
			if( trlines != null ){
				ArrayList<PointF> pointFArrayList = new ArrayList<PointF>();
				for(CBarGroup barGroup: mBarList){
					// mPoints must have an entry for every series index.
					if(barGroup.mPoints[i] == null) continue;
					PointF point = new PointF();
					point.x = barGroup.mPoints[i].x + barGroup.mRect.left;
					point.y = barGroup.mPoints[i].y;
					pointFArrayList.add(point);
				}
				PointF[] pointFs = pointFArrayList.toArray(new PointF[pointFArrayList.size()]);
				canvas.save();
				// flip so that values grow upwards from the base line
				canvas.translate(0, mBarList.get(0).baseLine);
				canvas.scale(1,-1);
				for( int j = 0; j < trlines.size(); j++ ){
					CTrendLineLayout layout = new CTrendLineLayout( trlines.get(j) );
					// Only linear and polynomial trend lines are drawn; other types are passed
					// over.
					if( trlines.get(j).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_LINEAR)
						layout.drawLinear(canvas, pointFs);
					if( trlines.get(j).mTrendLineType == CTrendLineData.TRENDLINE_TYPE_POLY)
						layout.drawPoly(canvas, pointFs);
				}
				canvas.restore();
			}
		}
	}
}
