/*
 * Abstract base for the plot-area drawers. It holds data, grid data and axes set by the owner, and
 * records the rectangle from onLayout that getWidth and getHeight report. It offers one draw hook
 * per chart kind; each returns false unless a subclass overrides it, and overrides return true.
 * setlblEle copies a series' data-label settings onto a data element for one category. Subclasses
 * call the base onLayout before building their parts from mData.
 */
package com.quaviza.CChart.PlotArea;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.quaviza.CChart.Component.CDataElement;
import com.quaviza.CChart.Component.CXAxis;
import com.quaviza.CChart.Component.CYAxis;
import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CGridData;
import com.quaviza.CChart.Model.CManualLayoutData;

public abstract class CAreaDrawing {
	protected CDrawingData mData;
	public void setData( CDrawingData data ){	mData = data; }

	protected CGridData mGridData;
	public void setGridData(CGridData data){ mGridData = data; }

	protected CGridData mXGridData;
	public void setXGridData(CGridData data){ mXGridData = data; }

	protected CXAxis mMainXAxis;
	public void setMainXAxis( CXAxis mainXAxis ){ mMainXAxis = mainXAxis; }
	
	protected CYAxis mMainYAxis;
	public void setMainYAxis( CYAxis mainYAxis ){ mMainYAxis= mainYAxis; }
	
    /**
     * Width and height read 0 until the first onLayout call.
     */
    private Rect mLayout = new Rect();
    public int getWidth(){ return mLayout.width(); }
    public int getHeight(){ return mLayout.height(); }
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        mLayout.left = left;
        mLayout.top = top;
        mLayout.right = right;
        mLayout.bottom = bottom;
    }
	

    /**
     * Only writes a debug log naming the concrete class; subclasses call it at the start of their
     * draw hooks.
     */
    public void onDraw( Canvas canvas ){
    	Log.d("CAreaDrawing", "init: "+this.getClass().getName());
    }
    
    public abstract void init();
    public abstract void destroy();
    public boolean drawXY( Canvas canvas ){ return false; }
    public boolean drawBar( Canvas canvas ){ return false; }
    public boolean drawLine( Canvas canvas ){ return false; }
    public boolean drawSymbol( Canvas canvas ){ return false; }
    public boolean drawPies( Canvas canvas ){ return false; }
    public boolean drawRadar( Canvas canvas ){ return false; }
    public boolean drawBubble( Canvas canvas ){ return false; }
	public boolean drawLabel( Canvas canvas ){ return false; }

	/**
	 * Applies the series-level text properties and showVal first, then any per-label overrides
	 * whose idx equals catidx. mData must be set and serindex must be valid.
	 */
	public void setlblEle( CDataElement ele, int serindex, int catidx){
		CDlblsData lblData = mData.getSerData(serindex).getDlbls();
		if( lblData != null ){
			ele.mTxPr = lblData.mTxpPr;
			ele.showVal = lblData.showVal;
			int lblIdex = catidx;
			// The label at position catidx is tried first. With label idx values 0, 2, 5 and
			// catidx 2, position 2 holds 5, so the loop finds idx 2 at position 1.
			int idx = lblData.getLblIdx(lblIdex);
			// no matching label at the category position: search the label whose idx matches
			if( idx != catidx ){
				for( int i = 0 ; i<lblData.getLblLength(); i++ ){
					idx = lblData.getLblIdx(i);
					if( idx == catidx ){ lblIdex = i; break; }
				}
			}

			// With no matching label, the element keeps only the series-level settings.
			if( idx != catidx ) return;

			// A deleted label hides the value whatever the series setting says.
			if( lblData.getLblDelete(lblIdex) ) { ele.showVal = false; return; }

			CManualLayoutData layout = lblData.getLblLayout(lblIdex);
			if( layout != null ){
				ele.x = layout.x;
				ele.y = layout.y;
			}
			// The per-label flag is ORed in, so it can turn the value on but not off; only
			// deletion hides it.
			ele.showVal |= lblData.getLblShowVal(lblIdex);
			if( lblData.getLblTxPr(lblIdex) != null ){
				ele.mTxPr = lblData.getLblTxPr(lblIdex);
			}
			// showText and index are overwritten whenever a label matches.
			ele.showText = lblData.getLblText(lblIdex);
			ele.index = lblData.CDlblList[lblIdex].mIdx;
		}
	}
}
