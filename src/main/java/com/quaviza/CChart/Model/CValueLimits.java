/*
 * Computes axis value ranges from a series-by-category grid, read as values[ser][cat], and picks
 * the range that matches the chart style. initMaxMinValues uses a type code to choose the bar or
 * line routine. Each routine builds a new instance, records the style, and scans categories 0 to
 * catCount-1, skipping NaN values. The bar routine fills three pairs: per-value group limits,
 * signed per-category totals for stacking, and those totals as fractions of each category's
 * absolute sum for percent charts. The line routine copies its group limits into the other two
 * pairs.
 */
package com.quaviza.CChart.Model;

import android.util.Log;

public class CValueLimits {
    public static String TAG = "CValueLimits";
	public float mGroupMinVal = 0f;
	public float mGroupMaxVal = 0f;
	
	public float mPercentMinVal = 0f;
	public float mPercentMaxVal = 0f;
	
	public float mStackMinVal = 0f;
	public float mStackMaxVal = 0f;
	
    private int mStyle = 0;
    public void setStyle(int style){
    	mStyle = style;
    }
    public int getStyle(){ return mStyle; }
    
	/**
	 * Style 3 reads the percent pair and style 4 the stack pair. Any other style, including the
	 * default 0, reads the group pair.
	 */
	public float getMaxVal(){
		if( getStyle() == 3 )
			return mPercentMaxVal;
		else if( getStyle() == 4 )
			return mStackMaxVal;
		else
			return mGroupMaxVal;
	}

	public float getMinVal(){
		if( getStyle() == 3 )
			return mPercentMinVal;
		else if( getStyle() == 4 )
			return mStackMinVal;
		else
			return mGroupMinVal;
	}

	/**
	 * Types 3, 4 and 11 get bar limits, and types 1, 2, 5, 7, 8, 12 and 13 get line limits. Any
	 * other type returns null, so callers must be ready for null.
	 */
	public static CValueLimits initMaxMinValues( int type, int style, Float[][] values, int catCount ) {
		CValueLimits valueLimits = null;

		switch(type){
		case 3:
		case 4:
		case 11:
			valueLimits = initBarMaxMinValues( style, values, catCount );
			break;
		case 1:
		case 2:
		case 5:
		case 7:
		case 8:
		case 12:
		case 13:
			valueLimits = initLineMaxMinValues( style, values, catCount );
			break;
		default:
			;
		}
		
		return valueLimits;
	}
	
	public static CValueLimits initLineMaxMinValues( int style, Float[][] values, int catCount ) {
		CValueLimits valueLimits = new CValueLimits();
		valueLimits.setStyle(style);
		
		// The minimum is boxed so that null can mean no category scanned yet; with catCount 0 the
		// group minimum keeps its default of 0.
		Float GroupMinVal = null;
		for( int cat = 0; cat < catCount;  cat++ ){
			// maxVal starts at 0, so a category whose values are -3 and -5 reports a maximum of 0.
			// MinVal is reset only if series 0 is not NaN: values 4, 7 give a minimum of 4, but
			// NaN, 4, 7 give 0.
			float maxVal = 0;
			float MinVal = 0;
			for( int ser=0; ser < values.length; ser++ ){
				// Every row needs a non-null Float for each category below catCount, or unboxing
				// or indexing throws.
				float value = values[ser][cat];
				if( !Float.isNaN(value)){
					if( ser == 0 ) MinVal = value;
					if( maxVal < value ) maxVal = value;
					if( MinVal > value ) MinVal = value;
				}
			}

			// The group maximum starts at 0 and only grows, so it is never negative.
			if( valueLimits.mGroupMaxVal < maxVal ) valueLimits.mGroupMaxVal = maxVal;
			// Unlike the maximum, the first category seeds the minimum, so it can be positive:
			// category minimums 4 and 6 give 4.
			if( GroupMinVal == null ) GroupMinVal = MinVal;
			else if( GroupMinVal > MinVal ) GroupMinVal = MinVal;
		}
		
		if( GroupMinVal != null )
			valueLimits.mGroupMinVal = GroupMinVal;
		// line charts use the group limits for every style
		valueLimits.mPercentMaxVal = valueLimits.mStackMaxVal = valueLimits.mGroupMaxVal;
		valueLimits.mPercentMinVal = valueLimits.mStackMinVal = valueLimits.mGroupMinVal;

		Log.d(TAG, "max percent val:"+valueLimits.mPercentMaxVal + "\tmin percent val:"+valueLimits.mPercentMinVal );
		Log.d(TAG, "max stack val:"+valueLimits.mStackMaxVal + "\tmin stack val:"+valueLimits.mStackMinVal );
		Log.d(TAG, "max group val:"+valueLimits.mGroupMaxVal + "\tmin group val:"+valueLimits.mGroupMinVal );
		return valueLimits;
	}

	public static CValueLimits initBarMaxMinValues( int style, Float[][] values, int catCount ) {
		CValueLimits valueLimits = new CValueLimits();
		valueLimits.setStyle(style);
		
		for( int cat = 0; cat < catCount;  cat++ ){
			float maxVal = 0;
			float MinVal = 0;
			// Positive values add to maxCatTotal and all other non-NaN values to minCatTotal;
			// zeros change neither.
			float maxCatTotal = 0; 
			float minCatTotal = 0;
			float maxPercentVal = 0;
			float minPercentVal = 0;
					
			for( int ser=0; ser < values.length; ser++ ){
				float value = values[ser][cat];
				if( !Float.isNaN(value)){
					if( ser == 0 ) MinVal = value;
					if( maxVal < value ) maxVal = value;
					if( MinVal > value ) MinVal = value;
					if( value > 0 )
						maxCatTotal += value;
					else
						minCatTotal += value;
				}
			}
			
			// Float division does not throw. When both totals are 0 the result is NaN, which fails
			// every comparison below and leaves the percent limits unchanged. For values 30 and
			// -10 the divisor is 40, giving 0.75 and -0.25.
			try{
				maxPercentVal = maxCatTotal/(Math.abs(minCatTotal)+maxCatTotal);
				minPercentVal = minCatTotal/(Math.abs(minCatTotal)+maxCatTotal);
			}catch( Exception e){}
			
			// Only the group minimum is seeded from the first category; the maximum starts at 0.
			if( cat == 0 ) 
				valueLimits.mGroupMinVal = MinVal;
			if( valueLimits.mGroupMaxVal < maxVal ) valueLimits.mGroupMaxVal = maxVal;
			if( valueLimits.mGroupMinVal > MinVal ) valueLimits.mGroupMinVal = MinVal;

			// The percent and stack pairs are never seeded, so each range always includes 0.
			if( valueLimits.mPercentMaxVal < maxPercentVal ) valueLimits.mPercentMaxVal = maxPercentVal;
			if( valueLimits.mPercentMinVal > minPercentVal ) valueLimits.mPercentMinVal = minPercentVal;
			
			if( valueLimits.mStackMaxVal < maxCatTotal ) valueLimits.mStackMaxVal = maxCatTotal;
			if( valueLimits.mStackMinVal > minCatTotal ) valueLimits.mStackMinVal = minCatTotal;
		}
        Log.d(TAG, "max percent val:"+valueLimits.mPercentMaxVal + "\tmin percent val:"+valueLimits.mPercentMinVal );
        Log.d(TAG, "max stack val:"+valueLimits.mStackMaxVal + "\tmin stack val:"+valueLimits.mStackMinVal );
        Log.d(TAG, "max group val:"+valueLimits.mGroupMaxVal + "\tmin group val:"+valueLimits.mGroupMinVal );
		return valueLimits;
	}
}
