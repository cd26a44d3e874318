/*
 * Adds a layout font size to run properties. updateLayoutFontSize stores the given size in
 * fitScreenSize and multiplies it by a per-font line-spacing ratio, giving szAfterAdapted, which
 * it also returns. The two names in the table use 1.6222 and every other font uses 1.238, so size
 * 10 with an unlisted font gives 12.38.
 */
package com.quaviza.TxTextLayout;

import android.text.TextUtils;

public class TxTextRunPr extends TxRunPr {
	static private LineSpacingRatio[] SUPPORTED_FONTS_LINE_MEASURE = { new LineSpacingRatio("微软雅黑", 1.6222F), new LineSpacingRatio("微软雅黑 Light", 1.6222F)  };
	
	static private class LineSpacingRatio	{
		String fontName = "";
		float ratio = 1F;
		public LineSpacingRatio(String fontName, float ratio)	{
			super();
			this.fontName = fontName;
			this.ratio = ratio;
		}
		
	}
	public float fitScreenSize = 20.0f;
	public float szAfterAdapted = 20.0f;
	public TxTextRunPr() {
	}
	
	@Override
	public void copy(TxTextRunPr rpr) {
		if(rpr == null)
			return;
		super.copy(rpr);
		fitScreenSize = rpr.fitScreenSize;
	}
	
	public float updateLayoutFontSize()	{
		return updateLayoutFontSize(sz);
	}
	public float updateLayoutFontSize(float sz)	{
		fitScreenSize = sz;
		String fontName = null;
		if(font != null)
			fontName = font.getFontName();
		float ratio = getLineSpacingRatio(fontName);
		szAfterAdapted = fitScreenSize * ratio;
		return szAfterAdapted;
	}

	
	/**
	 * Names are matched ignoring case; a null or empty name skips the table and returns the
	 * default ratio.
	 */
	private static float getLineSpacingRatio(String fontName)	{
		if(!TextUtils.isEmpty(fontName))	{
			for (LineSpacingRatio ratio : SUPPORTED_FONTS_LINE_MEASURE) {
				if( fontName.equalsIgnoreCase(ratio.fontName))	{
					return ratio.ratio;
				}
			}
		}
		return 1.238F; /*Everything Else uses the default line measure ratio of 1.238.*/
	}
	
	
}
