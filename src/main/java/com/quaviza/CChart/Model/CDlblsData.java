/*
 * Describes the data labels of a series: flags choosing what each label shows, a position type
 * code, and an optional array of per-label entries. createDlblList sizes the array, and
 * createDlblData fills one slot at a time. The getLbl accessors read a slot by array position. For
 * a missing array or an out-of-range position they return a default: false, -1 or null.
 */
package com.quaviza.CChart.Model;

public class CDlblsData {
	/**
	 * Position codes stored in posType. They are non-final statics, so every instance sees the
	 * same values.
	 */
	public static int POS_TYPE_UNKNOW 	= 0;
	public static int POS_TYPE_CENTER 	= 1;
	public static int POS_TYPE_INEND 		= 2;
	public static int POS_TYPE_OUTEND 	= 3;
	public static int POS_TYPE_BESTFIT	= 4;

	public static int POS_TYPE_TOP 		= 5;		// 柱状图上的上，出现在垂直条形图上
	public static int POS_TYPE_BOTTOM 	= 6;		// 柱状图上的下，出现在垂直条形图上
	public static int POS_TYPE_INBASE		= 7;		// 柱状图上的中，出现在水平条形图上
	public static int POS_TYPE_LEFT 		= 8;		// 左边
	public static int POS_TYPE_RIGHT 		= 9;		// 右边
	
	public boolean showLegendKey = false;
	public boolean showVal = false;
	public boolean showCatName = false;
	public boolean showSerName = false;
	public boolean showPercent = false;
	public boolean showbubbleSize = false;
	public int posType = POS_TYPE_UNKNOW;
	
	public CDlblData[] CDlblList = null;
	public CTextPr mTxpPr = null;
	
	/**
	 * Replaces any earlier array. Every slot starts null until createDlblData fills it.
	 */
	public void createDlblList(int size){
		CDlblList = new CDlblData[size];
	}
	
	/**
	 * pos is the array slot, while idx is stored as its own value, so slot order and label index
	 * can differ. pos must lie inside the array made by createDlblList.
	 */
	public void createDlblData(int pos, int idx, String text, boolean showVal, CManualLayoutData layoutData, boolean del, CTextPr txpr){
		CDlblList[pos] = new CDlblData();
		CDlblList[pos].mIdx = idx;
		CDlblList[pos].mTxText = text;
		CDlblList[pos].mShowVal = showVal;
		CDlblList[pos].mMaunalData = layoutData;
		CDlblList[pos].mDelete = del;
		CDlblList[pos].mTxpPr = txpr;
	}
	
	public boolean getLblDelete(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			// The checks cover only the array and its bounds, so each slot read here must already
			// have been filled by createDlblData.
			return CDlblList[pos].mDelete;
		}
		return false;
	}
	
	public int getLblIdx(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			return CDlblList[pos].mIdx;
		}
		return -1;
	}
	
	public CManualLayoutData getLblLayout(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			return CDlblList[pos].mMaunalData;
		}
		return null;
	}
	
	public boolean getLblShowVal(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			return CDlblList[pos].mShowVal;
		}
		return false;
	}
	
	public CTextPr getLblTxPr(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			return CDlblList[pos].mTxpPr;
		}
		return null;
	}
	
	public String getLblText(int pos){
		if(CDlblList != null && pos >= 0 && pos < CDlblList.length){
			return CDlblList[pos].mTxText;
		}
		return null;
	}
	
	public int getLblLength(){
		return (null != CDlblList) ? CDlblList.length : 0;
	}
	
	/**
	 * Inner, non-static class, so each entry is tied to an enclosing CDlblsData instance.
	 */
	public class CDlblData 
	{
		public int mIdx = -1;
		public String mTxText = "";
		public CManualLayoutData mMaunalData = null;
		boolean mDelete = false;
		public boolean mShowVal = false;
		public CTextPr mTxpPr = null;
	}

}
