/*
 * Describes one trendline of a series: its type code, text, flags for showing R-squared and the
 * equation, fill, line, optional label and drawing order. convertType turns a type name into one
 * of the codes below.
 */
package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

public class CTrendLineData {
	
	public static  int TRENDLINE_TYPE_EXP = 1;
	public static  int TRENDLINE_TYPE_LINEAR = 2;
	public static  int TRENDLINE_TYPE_LOG = 3;
	public static  int TRENDLINE_TYPE_MOVAVE = 4;
	public static  int TRENDLINE_TYPE_POLY = 5;
	public static  int TRENDLINE_TYPE_POWER = 6;
	
	public class CLblData{
		public String mLblText = "";
		public TxFill mFill = null;
		public TxLn mLine = null;		
		public CManualLayoutData mMaunalData = null;
	}
	
	/**
	 * 0 means no known type, which is also what convertType returns for an unknown name.
	 */
	public int mTrendLineType = 0;
	public String mTrendLineText = "";
	public int mDispRSqr = 0;
	public int mDispEq = 0;
	
	public TxFill mFill = null;
	public TxLn mLine = null;
	
	public CLblData mLblData = null;
	
	public int mOrder = 0;
	
	/**
	 * Replaces any label created earlier on this trendline.
	 */
	public void createLblData(String lblText,TxFill fill, TxLn ln, CManualLayoutData mData){
		mLblData = new CLblData();
		mLblData.mLblText = lblText;
		mLblData.mFill = fill;
		mLblData.mLine = ln;
		mLblData.mMaunalData = mData;
	}
	
	/**
	 * Matching ignores case, so "Linear" gives 2. A null name throws from equalsIgnoreCase.
	 */
	public static int convertType(String stype){
		int type = 0;
		
		if(stype.equalsIgnoreCase("exp")){
			type = TRENDLINE_TYPE_EXP;
		}
		else	if(stype.equalsIgnoreCase("linear")){
			type = TRENDLINE_TYPE_LINEAR;
		}
		else if(stype.equalsIgnoreCase("log")){
			type = TRENDLINE_TYPE_LOG;
		}
		else if(stype.equalsIgnoreCase("movingAvg")){
			type = TRENDLINE_TYPE_MOVAVE;
		}
		else if(stype.equalsIgnoreCase("poly")){
			type = TRENDLINE_TYPE_POLY;
		}
		else if(stype.equalsIgnoreCase("power")){
			type = TRENDLINE_TYPE_POWER;
		}
		
		return type;
	}
	
}
