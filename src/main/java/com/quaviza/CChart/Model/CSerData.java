/*
 * Describes one chart series: its name text, category and value maps keyed by string, optional
 * x-value and bubble-size maps, data labels, per-point overrides, trend lines, marker data and
 * number formats. The series order drives sorting through compareByOrder. It also drives the
 * automatic marker choice in getSymbol, which depends as well on the drawing type given to
 * setDrawingType. Per-point lookups index the CDptData array by position, and fill, line and
 * explosion each fall back in their own way.
 */
package com.quaviza.CChart.Model;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class CSerData{

    private String mSerText = null;
    private HashMap<String, String> mCatMap = null;
    private HashMap<String, String> mValMap  = null;
    
    //x/y散布图的横坐标值
    private HashMap<String, String> mValXMap  = null;
    //气泡图的气泡的大小值
    private HashMap<String, String> mBubbleSizeMap  = null;
    
    private CDlblsData mDlblsData = null;
    
    private int mSymbol = CSymbolData.Chart_Symbol_Default;
    private int mOrder = 0;
    private int mSmooth = 0;
    
    /**
     * Only autoMarkerSymbol reads this. The default 0 is not one of the types it accepts, so a
     * series left at 0 gets no automatic marker.
     */
    private int mDrawingType = 0;
    
    public String mValYNumFmt;
    public String mCatNumFmt;
    
    /**
     * A per-point override: the point's index as text, its fill, line and pie explosion.
     */
    public class CDptData{
    	public String mIndex;
    	public TxFill mFill = null;
    	public TxLn mLine = null;
    	public float explosion = 0;
    }
    
    private CDptData[] mDptData = null;
    
    private ArrayList<CTrendLineData> mTrendLineData = null;
    
    private CMarkerData mMarkerData = null;
    
	public CSerData(){
		super();
	}
	
	public void setOrder(int order){
		mOrder = order;
	}
	
	public int getOrder(){
		return mOrder;
	}
	
	public void setSmooth(int smooth){
		mSmooth = smooth;
	}
	
	public int getSmooth(){
		return mSmooth;
	}
	
	public void setDlbls(CDlblsData data){
		mDlblsData = data;
	}
	
	public CDlblsData getDlbls(){
		return mDlblsData;
	}
	
	public void setCatMap(HashMap<String, String> catMap){
		mCatMap = catMap;
	}
	
	public HashMap<String, String> getCatMap(){
		return mCatMap;
	}
	
	public void setValMap(HashMap<String, String> valMap){
		mValMap = valMap;
	}
	
	public HashMap<String, String> getValMap(){
		return mValMap;
	}
	
	public void setValXMap(HashMap<String, String> valMap){
		mValXMap = valMap;
	}
	
	public HashMap<String, String> getValXMap(){
		return mValXMap;
	}
	
	public void setBubbleSizeMap(HashMap<String, String> sizeMap){
		mBubbleSizeMap = sizeMap;
	}
	
	public HashMap<String, String> getBubbleSizeMap(){
		return mBubbleSizeMap;
	}
    
	public void setSerText(String serText){
		mSerText = serText;
	}
	
	public String getSerText(){
		return mSerText;
	}
	
	public void setDrawingType(int type){
		mDrawingType = type;
	}
	
	public void setSymbol(int symbol){
		mSymbol = symbol;
	}
	
	/**
	 * An explicit symbol is returned as it is, and only the Default value is resolved. Example:
	 * order 13 with drawing type 7 gives 13 % 10 = 3, which is Chart_Symbol_X. Drawing type 1
	 * gives Chart_Symbol_None.
	 */
	public int getSymbol(){
		int symbolType = mSymbol;
		if(symbolType == CSymbolData.Chart_Symbol_Default){
			if(autoMarkerSymbol()){
				symbolType = CSymbolData.getSymbolType(getOrder());
			}
			else{
				// other drawing types get no marker symbol
				symbolType = CSymbolData.Chart_Symbol_None;
			}
		}
		return symbolType;
	}
	
	/**
	 * True only for drawing types 7, 8, 11 and 12.
	 */
	public boolean autoMarkerSymbol(){
		boolean ret = false;
		switch (mDrawingType) {
		case 7:
		case 8:
		case 11:
		case 12:
			ret = true;			
			break;
			
		default:
			break;
		}
		
		return ret;
	}
	
	public static Comparator<CSerData> compareByOrder() {
		Comparator<CSerData> comp = new Comparator<CSerData>() {
            @Override
            public int compare(CSerData s1, CSerData s2) {
        	   int order1 = s1.getOrder();
        	   int order2 = s2.getOrder();
               
               // Negative when s1 has the lower order, so a sort puts series in ascending order.
               return order1 - order2;
            }
        };

        return comp;
	}
	
	public void setDptData(CDptData[] data){
		mDptData = data;
	}
	
	public TxFill getFillColor(int idx){
		// take partition number from c:dPt into account, falling back to the first one
		if(mDptData != null){
			// Example: with three entries, index 5 misses here and the code below returns entry
			// 0's fill.
			if(idx >=0 && idx < mDptData.length){
				return mDptData[idx].mFill;
			}
		}
		if(mDptData != null){
			if(mDptData.length>0){
				return mDptData[0].mFill;
			}
		}
		// Reached only when there are no per-point entries.
		return null;
	}
	
	public TxLn getLineColor(int idx){
		
		// Unlike getFillColor there is no fallback, so an out-of-range index gives null.
		if(mDptData != null){
			if(idx >=0 && idx < mDptData.length){
				return mDptData[idx].mLine;
			}
		}
		return null;
	}
	
	public float getExplosion(int idx){
		if(mDptData != null){
			if(idx >=0 && idx < mDptData.length){
				return mDptData[idx].explosion;
			}
		}
		// -1 marks a missing point and keeps it apart from an entry's default explosion of 0.
		return -1;
	}
	
	public void setTrendLine(ArrayList<CTrendLineData> data){
		mTrendLineData = data;
	}
	
	public ArrayList<CTrendLineData> getTrendLine(){
		return mTrendLineData;
	}
	
	public void setMarkerData(CMarkerData data){		
		mMarkerData = data;
	}
	
	public CMarkerData getMarkerData(){		
		return mMarkerData;
	}
}
