/*
 * Single-colour fill that paints a rectangle or path with one ARGB colour. getFillPaint asks
 * getColorFiter for a filter and returns one of two cached Paint objects: one that carries the
 * filter and one without. clearLayout drops both Paints. Drawing exceptions are logged, not
 * thrown.
 */
package com.quaviza.TxShape;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

public class TxSolidFill extends TxFill {
	private int		color;
	private Paint	paintColor;
	private Paint	paintColorFilter;
	
	public TxSolidFill()
	{
		color = 0;
		paintColor			= null;
		paintColorFilter	= null;
	}
	
	public TxSolidFill(int clr)
	{
		color = clr;
		paintColor			= null;
		paintColorFilter	= null;
	}

	/**
	 * Each call resets the reused Paint before setting its style, anti-aliasing and colour, so no
	 * settings carry over from an earlier call.
	 */
	private Paint getFillPaint(int fillMode, ColorMatrixColorFilter cmf)
	{
		ColorFilter colorFilter = getColorFiter(fillMode, cmf);
		if(colorFilter != null)
		{
			if(paintColorFilter == null)
				paintColorFilter = new Paint();
			else
				paintColorFilter.reset();
			
			paintColorFilter.setStyle(Paint.Style.FILL);
			paintColorFilter.setAntiAlias(true);
			paintColorFilter.setColor(color);
			paintColorFilter.setColorFilter(colorFilter);
			return paintColorFilter;
		}
		
		if(paintColor == null)
			paintColor = new Paint();
		else
			paintColor.reset();
		
		paintColor.setStyle(Paint.Style.FILL);
		paintColor.setAntiAlias(true);
		paintColor.setColor(color);
		
		return paintColor;
	}
	
	@Override
	public void draw(TxCanvas canvas, RectF rect) {
		try 
		{
			Paint paint = getFillPaint(0, canvas.colorMatrixFilter);
            canvas.drawRect(rect, paint);
		} 
		catch (Exception ex) 
		{
			Log.d("pptx2Html", "TxSolidFill draw exception:" + ex.toString());
		}
	}

	@Override
	public void draw(TxCanvas canvas, RectF rect, Path path) {
		// Delegates with fill mode 0.
		draw(canvas, rect, path, 0);
	}

	@Override
	public void draw(TxCanvas canvas, RectF rect, Path path, int fillMode) {
		try 
		{
			Paint paint = getFillPaint(fillMode, canvas.colorMatrixFilter);
			canvas.drawPath(path, paint);
		} 
		catch (Exception ex) 
		{
			Log.d("pptx2Html", "TxSolidFill draw exception:" + ex.toString());
		}
		
	}
	
	public int getColor()
	{
		return color;
	}

	@Override
	public void clearLayout() {
		paintColor			= null;
		paintColorFilter	= null;
	}
	
}
