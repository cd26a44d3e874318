/*
 * Builds a marker shape as a Path centred on the origin and draws it at a fixed position. The
 * constructor picks the outline from the type code and the size nLength. For open shapes made only
 * of line segments it also switches the paint to a 2-pixel stroke. drawSelf moves the canvas to
 * the stored position, draws with the line's paint or with the fill, and then restores the canvas.
 * getSymbolType turns a series order into a shape code.
 */
package com.quaviza.CChart.Model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.drawinghelper.TxCanvas;

public class CSymbolData {
	
	/**
	 * Default and None are negative codes, not shapes; the shape codes run from 0 to 9.
	 */
	public final static int Chart_Symbol_Default = -2; 
	public final static int Chart_Symbol_None = -1; 
	public final static int Chart_Symbol_Diamond = 0; 
	public final static int Chart_Symbol_Square = 1; 
	public final static int Chart_Symbol_Triangle = 2; 
	public final static int Chart_Symbol_X = 3; 
	public final static int Chart_Symbol_Star = 4; 
	public final static int Chart_Symbol_Circle = 5; 
	public final static int Chart_Symbol_Plus = 6; 
	public final static int Chart_Symbol_Dot = 7; 
	public final static int Chart_Symbol_Dash = 8;
	public final static int Chart_Symbol_Picture = 9;
	
	private Path mPath;
	
	private TxFill mFill;
	
	private TxLn mLn;
	
	private Paint mPaint;
	
	private float mPosX;
	
	private float mPosY;
	
	public CSymbolData(float posx, float posy, int nType, TxFill fillColor, TxLn lnColor , float nLength){
		mPosX = posx;
		mPosY = posy;
		mFill = fillColor;
		mLn = lnColor;
		
		mPath = new Path();
		mPaint = new Paint();
		
		// A type with no case here, such as Chart_Symbol_Default, leaves the path empty.
		switch (nType) {
		case Chart_Symbol_None:
		{
			// None still draws a flat bar: for nLength 10 the rectangle runs from (-5, -2) to (5,
			// 2).
			mPath.addRect(-nLength/2, -nLength/5, nLength/2, nLength/5, Path.Direction.CCW);
		}
			break;
		case Chart_Symbol_Diamond:
		{
			// The corners sit at the four half-length points, so the diamond spans nLength in each
			// direction.
			mPath.moveTo(0, -nLength/2);
			mPath.lineTo(-nLength/2, 0);
			
			mPath.lineTo(0, nLength/2);
			mPath.lineTo(nLength/2, 0);
			mPath.close();
		}
			break;
		case Chart_Symbol_Square:
		{
			mPath.addRect(-nLength/2, -nLength/2, nLength/2, nLength/2, Path.Direction.CCW);
		}
			break;
		case Chart_Symbol_Triangle:
		{
			mPath.moveTo(0, -nLength/2);
			mPath.lineTo(-nLength/2, nLength/2);
			mPath.lineTo(nLength/2, nLength/2);
			mPath.close();
		}
			break;
		case Chart_Symbol_X:
		{
			// The X has no area to fill, so it is stroked; with the Paint's default fill style
			// these open lines would show nothing.
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(2);
			mPath.moveTo(-nLength/2, -nLength/2);
			mPath.lineTo(nLength/2, nLength/2);
			mPath.moveTo(-nLength/2, nLength/2);
			mPath.lineTo(nLength/2, -nLength/2);
		}
			break;
		case Chart_Symbol_Star:
		{
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(2);
			mPath.moveTo(-nLength/2, -nLength/2);
			mPath.lineTo(nLength/2, nLength/2);
			
			mPath.moveTo(-nLength/2, nLength/2);
			mPath.lineTo(nLength/2, -nLength/2);
			
			mPath.moveTo(0, -nLength/2);
			mPath.lineTo(0, nLength/2);
		}
			break;
		case Chart_Symbol_Circle:
		{
			mPath.addCircle(0, 0, nLength/2, Path.Direction.CCW);
		}
			break;
		case Chart_Symbol_Plus:
		{
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(2);
			
			mPath.moveTo(-nLength/2, 0);
			mPath.lineTo(nLength/2, 0);
			
			mPath.moveTo(0, nLength/2);
			mPath.lineTo(0, -nLength/2);
		}
			break;
		case Chart_Symbol_Dot:
		{
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(2);
			
			// A short stroke from the centre out to the right half-length.
			mPath.moveTo(0, 0);
			mPath.lineTo(nLength/2, 0);
		}
			break;
		case Chart_Symbol_Dash:
		{
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(2);
			
			mPath.moveTo(-nLength/2, 0);
			mPath.lineTo(nLength/2, 0);
		}
			break;
			
		case Chart_Symbol_Picture:
		{
			// Picture uses the same diamond outline as Chart_Symbol_Diamond.
			mPath.moveTo(0, -nLength/2);
			mPath.lineTo(-nLength/2, 0);
			
			mPath.lineTo(0, nLength/2);
			mPath.lineTo(nLength/2, 0);
			mPath.close();
		}
			break;
		}	
	}
		
	public void drawSelf(Canvas c){
		// The save and restore around the translate keep the shift from affecting later drawing on
		// the same canvas.
		c.save();
		c.translate(mPosX, mPosY);
		
		if(mLn != null){
			// With a line set, the path is drawn in the line's colour; the fill object is used
			// only for colour when the line gives no paint.
			Paint edgePaint = mLn.getStrokePaint();
			
			// When the line gives no stroke paint, a copy of the shape's paint is used instead. It
			// takes the fill's colour for a solid fill and magenta otherwise.
			if(edgePaint == null){
				edgePaint = new Paint(mPaint);
				if(mFill instanceof TxSolidFill){
					edgePaint.setColor(((TxSolidFill) mFill).getColor());
				}
				else{
					edgePaint.setColor(Color.MAGENTA);
				}
			}
			
			// The shape's style is applied last, so stroke-only symbols stay stroked whichever
			// paint was chosen.
			edgePaint.setStyle(mPaint.getStyle());
			edgePaint.setAntiAlias(true);
			c.drawPath(mPath, edgePaint);
			
		}
		else{
			if(mFill != null){
				// The canvas must be a TxCanvas here, because it is cast.
				mFill.draw((TxCanvas)c, null, mPath);
			}
		}
		
		c.restore();
	}
	
	public static int getSymbolType(int order){
		int nType = 0;
		// Java's remainder keeps the sign. Order 12 gives 2, which is Triangle, and order -1 gives
		// -1, which is None.
		nType = order%10;
		
		return nType;
	}
}
