/*
 * Measures and draws one legend entry: the marker and the wrapped text for symbol mIndex of the
 * shared CLegendData. onMeasure must run before onDraw, because it computes the text origin and
 * builds mTextLayout, which onDraw and drawSymbol then reuse. The marker is drawn in view
 * coordinates and the text after translating to the text origin.
 */
package com.quaviza.CChart.Component;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.CLayout.CLayout;

public class CLegendSymbol extends CLayout {
	
	private CLegendData mData = null;
	
	private int mIndex;
	
	private int mSymbolSize = 15;
	
	private int mSymbolLeftPadding = 10;
	
	private int mTextLeftPadding = 5;
	
	private int mTextRightPadding = 10;
	
	private int mSymbolX = 0;//当前要画的符号的坐标
	
	private int mSymbolY = 0;
	
	private int mTextX = 0;
	
	private int mTextY = 0;
	
	private StaticLayout mTextLayout;
	

	public CLegendSymbol(CLegendData data) {
		setData(data);
	}
	
	public void setData(CLegendData data){
		mData = data;
	}

	public void setIndex(int i){
		mIndex = i;
	}
	
	public int getIndex(){
		return mIndex;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		drawSymbol(canvas);
		canvas.translate(mTextX, mTextY);
		if (mTextLayout != null) {
			mTextLayout.draw(canvas);
		}
		canvas.restore();
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mData.getSymbolCount() == 0) {
			setMeasuredDimension(0, 0);
			return;
		}
		int width = 0;// 当前要画的posX
		if(isMarkerShow()){
			mSymbolX =  mSymbolLeftPadding;
			width += mSymbolLeftPadding + mSymbolSize;
		}
		width += mTextLeftPadding;//左边距
		// With the default spacings the text starts at x = 10 + 15 + 5 = 30.
		mTextX = width;
		String text = mData.getSymbolData(mIndex).text;
		
		TextPaint textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(mData.getFontSize());
		textPaint.setColor(mData.mColor);
		// For empty text no layout is built, so a layout from an earlier measure is kept; on a
		// first measure the entry then measures 0 by 0.
		if (!TextUtils.isEmpty(text)) {
			mTextLayout = new StaticLayout(text, textPaint, Math.max(0, getMaxTextSize()), Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
		}
		
		if (mTextLayout == null || mTextLayout.getLineCount() == 0) {
			setMeasuredDimension(0, 0);
			return;
		}
		int textWidth = 0;
		// A single line is as wide as its drawn text; wrapped text takes the full getMaxWidth, so
		// a root width of 1000 gives 30 + 300 + 10 = 340.
		if (mTextLayout.getLineCount() == 1) {
			textWidth = (int) mTextLayout.getPrimaryHorizontal(mTextLayout.getText().length());
		} else {
			textWidth = getMaxWidth();
		}
		width += textWidth;
		width += mTextRightPadding;
		int height = mTextLayout.getHeight();
		setMeasuredDimension(width, height);
	}
	
	private int getMaxWidth() {
		// Thirty percent of the root width, multiplied before dividing: 1000 gives 300, and no
		// root gives 0.
		return (getRootLayout() == null ? 0 : getRootLayout().getWidth()) * 3 / 10;
	}
	
	private int getMaxHeight() {
		return (getRootLayout() == null ? 0 : getRootLayout().getWidth()) * 6 / 10;
	}
	
	private int getMarkerType() {
		int type = -1;
		if (mData.getSymbolCount() > mIndex) {
			type = mData.getSymbolData(mIndex).type;
		}
		// A stored type of -2 is replaced by the type CSymbolData.getSymbolType gives for this
		// index; an index past the symbol count yields -1.
		if (type == -2) {
			return CSymbolData.getSymbolType(getIndex());
		}
		return type;
	}
	
	private boolean isMarkerShow(){
		return true;//始终显示符号
	}
	
	/**
	 * Wrap width for the text is the manual layout fraction w of the root width, or getMaxWidth,
	 * minus the four spacings. A root of 1000 without manual layout gives 300 - 40 = 260, and
	 * onMeasure clamps negative results to 0.
	 */
	private int getMaxTextSize() {
		if (mData.getManualLayoutData() != null && !Float.isNaN(mData.getManualLayoutData().w)) {
			if (getRootLayout() == null) {
				return 0;
			}
			if(isMarkerShow()){
				return (int)(getRootLayout().getWidth() * (mData.getManualLayoutData().w)) - mSymbolLeftPadding - mSymbolSize - mTextLeftPadding - mTextRightPadding;
			}else{
				return (int)(getRootLayout().getWidth() * (mData.getManualLayoutData().w)) - mTextLeftPadding - mTextRightPadding;
			}
		} else {
			if(isMarkerShow()){
				return getMaxWidth() - mSymbolLeftPadding - mSymbolSize - mTextLeftPadding - mTextRightPadding;
			}else{
				return getMaxWidth() - mTextLeftPadding - mTextRightPadding;
			}
		}
	}
	
	public void drawSymbol(Canvas canvas){
		if(isMarkerShow() && mTextLayout != null){
			// Half the first line's bottom is that line's vertical middle, so the marker lines up
			// with the first line even when the text wraps.
			float bottom = mTextLayout.getLineBottom(0);// 获取第一行字符的底部坐标
			CSymbolData marker = new CSymbolData(mSymbolX, bottom / 2.0f + mSymbolY, getMarkerType(), mData.getSymbolData(mIndex).color, mData.getSymbolData(mIndex).ln, mTextLayout.getHeight() / 2);
			marker.drawSelf(canvas);
		}
	}
	
	
}
