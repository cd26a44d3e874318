/*
 * Holds a chart's plot area: the main and secondary x and y axes, manual layout, fill and line,
 * and a drawing-assets wrapper that collects the per-type drawing data. Drawing data go into the
 * wrapper keyed by their own area key, and the legend symbol list and marker flag are read back
 * from it. initData prepares the wrapper and then passes the main axes' major gridlines to it, so
 * the axes should be set before it runs.
 */
package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

import java.util.ArrayList;

public class CPlotData implements CChartModel {
	
  private CAxisData mMainXAxisData = null; 
  
  private CAxisData mMainYAxisData = null; 
	
  private CAxisData mSubXAxisData = null; 
	
  private CAxisData mSubYAxisData = null; 
	
  public CManualLayoutData mLayoutData = null;
  
  public TxFill mFill = null;
  
  public TxLn mLine = null;
  
  private CDrawingAssetsWrapper mDrawingAreaWrapper = null;
	
	public CPlotData(){
		super();
		// The wrapper is created once here, so the add and delegate methods below never meet a
		// null wrapper.
		mDrawingAreaWrapper = new CDrawingAssetsWrapper();
	}
	
	public void setSubXAxisData(CAxisData subXAxisData){
		mSubXAxisData = subXAxisData;
	}
	
	public CAxisData getSubXAxisData(){
		return mSubXAxisData;
	}
	
	public void setSubYAxisData(CAxisData subYAxisData){
		mSubYAxisData = subYAxisData;
	}
	
	public CAxisData getSubYAxisData(){
		return mSubYAxisData;
	}
    
	public void setMainXAxisData(CAxisData data){
		mMainXAxisData = data;
	}
	
	public CAxisData getMainXAxisData(){
		return mMainXAxisData;
	}
    
    public void setMainYAxisData(CAxisData data){
    	mMainYAxisData = data;
	}
	
	public CAxisData getMainYAxisData(){
		return mMainYAxisData;
	}
    
	public void addPlotAreaData(CDrawingData data){
		// The key comes from the data itself, so the caller does not choose it.
		mDrawingAreaWrapper.addPlotAreaData(data.getAreaAssetskey(), data);
	}
	
	public CDrawingAssetsWrapper getPlotAreaDataWrapper(){
		return mDrawingAreaWrapper;
	}
	
	public ArrayList<CLegendSymbolData> getSymbolArray(){
		return mDrawingAreaWrapper.getSymbolArray();
	}
	
	public boolean getShowMarker(){
		return mDrawingAreaWrapper.getShowMarker();
	}
	
	@Override
	public void initData() {
		// The wrapper is initialised before the gridlines are copied; a null axis leaves the
		// wrapper's gridline field untouched.
		mDrawingAreaWrapper.initData();
		
		if(mMainYAxisData != null){
			mDrawingAreaWrapper.mYMarjorGridLines = mMainYAxisData.mMarjorGridLines;
		}
		
		if(mMainXAxisData != null){
			mDrawingAreaWrapper.mXMarjorGridLines = mMainXAxisData.mMarjorGridLines;
		}
	}

	@Override
	public void clearData() {
		
	}

}
