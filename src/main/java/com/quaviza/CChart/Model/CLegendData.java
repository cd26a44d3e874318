/*
 * Holds a chart legend's settings: whether it shows, where it sits, whether it overlays the plot,
 * its manual layout, font size and colour, and its list of legend symbols. The symbol list is
 * never set directly. initData pulls it from the chart data given to setChartData, so setChartData
 * must be called first.
 */
package com.quaviza.CChart.Model;

import android.graphics.Color;

import java.util.ArrayList;

public class CLegendData implements CChartModel {
	
	private CChartData mChartData;
	
	private ArrayList<CLegendSymbolData> mSymbolDatas;
	
	private boolean mShouldShow = false;
	
	private boolean mOverlay = false;
	
	private CManualLayoutData mManualLayoutData = null;
	
	/**
	 * One of the Chart_LegendPos_ codes below; the default 0 is Chart_LegendPos_None.
	 */
	private int mPos = 0;
	
	private int mFontSize = 16;
	
	public int mColor = Color.BLACK;
	
	public final static int Chart_LegendPos_None = 0;
	public final static int Chart_LegendPos_Right = 1;
	public final static int Chart_LegendPos_Top = 2;
	public final static int Chart_LegendPos_Bottom = 3;
	public final static int Chart_LegendPos_Left = 4;
	public final static int Chart_LegendPos_TopRight = 5;
	
	
	public void setChartData(CChartData chartData){
		mChartData = chartData;
	}
	
	public void setPostion(int pos){
		mPos = pos;
	}
	
	public int getPostion(){
		return mPos;
	}
	
	public void setShowLegend(boolean show){
		mShouldShow = show;
	}
	
	public boolean getShowLegend(){
		return mShouldShow;
	}
	
	public void setOverlay(boolean overlay){
		mOverlay = overlay;
	}
	
	public boolean getOverlay(){
		return mOverlay;
	}
	
	public void setManualLayoutData(CManualLayoutData manualLayoutData){
		mManualLayoutData = manualLayoutData;
	}
	
	public CManualLayoutData getManualLayoutData(){
		return mManualLayoutData;
	}
	
	/**
	 * Before initData has run the list is null, and the caught exception makes the count 0.
	 */
	public int getSymbolCount(){
		try{
			return mSymbolDatas.size();
		}
		catch(NullPointerException e){
			return 0;
		}
	}
	
	/**
	 * An index outside 0 to count-1, such as 3 on a three-symbol list, gives null.
	 */
	public CLegendSymbolData getSymbolData(int index){
		CLegendSymbolData symbolData = null;
		try{
			symbolData = mSymbolDatas.get(index);
		}
		catch(IndexOutOfBoundsException e){
			// out of range: no symbol
		}
		
		return symbolData;
	}
	
	public void setFontSize(int fontSize){
		mFontSize = fontSize;
	}
	
	public int getFontSize(){
		return mFontSize;
	}
	
	@Override
	public void initData() {
		// Throws if setChartData was not called, since mChartData is still null.
		mSymbolDatas = mChartData.getSymbolArray();
	}

	@Override
	public void clearData() {
		
	}

}
