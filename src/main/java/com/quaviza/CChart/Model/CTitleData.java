/*
 * Holds a chart title's text, overlay flag, manual layout, font size and colour through plain
 * getters and setters. initData and clearData do nothing, so the values are read exactly as set.
 * The title stays null until setTitle is called.
 */
package com.quaviza.CChart.Model;

import android.graphics.Color;

public class CTitleData implements CChartModel {
	
	private String mTitle = null;
	
	private boolean mOverlay = false;
	
	private CManualLayoutData mManualLayoutData = null;
	
	private int mFontSize = 16;
	
	public int mColor = Color.BLACK;

	public void setTitle(String title){
		mTitle = title;
	}
	
	public String getTitle(){
		return mTitle;
	}
	
	public void setFontSize(int fontSize){
		mFontSize = fontSize;
	}
	
	public int getFontSize(){
		return mFontSize;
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
	
	@Override
	public void initData() {
		
	}

	@Override
	public void clearData() {
	
	}

}
