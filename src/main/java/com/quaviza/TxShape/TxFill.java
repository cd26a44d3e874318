/*
 * Base fill type whose layout and draw hooks do nothing, plus helpers for subclasses: a
 * colour-matrix filter chosen by fill mode, and three per-pixel bitmap transforms (two-level
 * threshold, near-colour replacement, duotone). Each bitmap loop checks the volatile closed flag
 * on every pixel and returns null as soon as it is set, so another thread can stop work in
 * progress. getFillPaint returns null here, and subclasses supply the paint.
 */
package com.quaviza.TxShape;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.quaviza.drawinghelper.TxCanvas;

public class TxFill {
	public boolean isGrpFill = false;

	public volatile boolean closed = false;
	
	public void layout(RectF r) {

	}
	
	public void layout(RectF bounds, Path p) {
	}
	public void layout(RectF r, Path p, int fillMode) {
	}

	public void draw(TxCanvas c, RectF r) {

	}
	public void draw(TxCanvas c, RectF r, Path p) {

	}
	public void draw(TxCanvas c, RectF r, Path p, int fillMode) {

	}

	public void clearLayout() {
		
	}
	
	public Paint getFillPaint(RectF r, int fillMode, ColorMatrixColorFilter initColorFilter) {
		return null;
	}
	
	public ColorFilter getColorFiter(int fillMode, ColorMatrixColorFilter initColorFilter) {
		// With no darken or lighten mode and no incoming filter there is nothing to apply, so the
		// paint gets no filter.
		if ((fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_None || 
				fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_Normal) && initColorFilter == null) {
			return null;
		}
		
		float k = 1;
		float p = 0;
		ColorFilter rtnColorFilter = null;
		
		if (fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_Darken) {
			k = 0.6f;
		}
		else if (fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_DarkenLess) {
			k = 0.8f;
		}
		else if (fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_Lighten) {
			k = 0.6f;
			// Lighten scales each channel by 0.6 and adds round(255*0.4)=102, so black becomes 102
			// and white stays 255.
			p = Math.round(255 * (1 - k));
		}
		else if (fillMode == TxShapeGeomPath.TxShapeGeom_FillMode_LightenLess) {
			// LightenLess scales each channel by k and adds an offset, like Lighten but with a
			// smaller k reduction, so colours become slightly lighter while alpha is kept.
			k = 0.8f;
			p = Math.round(255 * (1 - k));
		}
		
		// The last row keeps alpha unchanged, and the fifth column is the offset added to each
		// colour channel.
		float[] rawNumbers = new float[]{
				k, 0, 0, 0, p,
		        0, k, 0, 0, p,
		        0, 0, k, 0, p,
		        0, 0, 0, 1, 0};
		
		ColorMatrix cm = new ColorMatrix(rawNumbers);
		
		// Only whether a filter is passed in matters here: a second matrix that halves each
		// channel and adds 128 is applied after the mode matrix, so Darken on white gives 153 and
		// then about 204.
		if (initColorFilter != null) {
			rawNumbers = new float[]{
					0.5f, 0, 0, 0, 128,
					0, 0.5f, 0, 0, 128,
					0, 0, 0.5f, 0, 128,
					0, 0, 0, 1, 0};
			
			ColorMatrix cm_for_x_filter = new ColorMatrix(rawNumbers);
			
			cm.postConcat(cm_for_x_filter);
		}
		
		rtnColorFilter = new ColorMatrixColorFilter(cm);
		
		return rtnColorFilter;
	}

	protected Bitmap biLevelBitmap(Bitmap bitmap,int thr){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int [] pixels = new int[width * height];

		// The threshold is divided by 1000 in integer arithmetic and then read as a percentage,
		// e.g. 50000 gives 50, so pixels with luminance above 0.5 turn white.
		thr=thr/1000;
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for(int i = 0; i < height; i++) {
			for(int j = 0; j < width; j++) {
				if(closed)  return null;
				int grey = pixels[width * i + j];
				int red = Color.red(grey);
				int green = Color.green(grey);
				int blue = Color.blue(grey);
				// Luminance falls in 0..1; alpha is kept and only the colour goes to pure white or
				// pure black.
				double lum = (0.2126 * red + 0.7152 * green + 0.0722 * blue) / 255.0;
				if(lum>thr/100.0){
					grey=Color.argb(Color.alpha(grey), 255, 255, 255);
				}
				else
					grey=Color.argb(Color.alpha(grey), 0, 0, 0);
				pixels[width * i + j] = grey;
			}
		}
		Bitmap newBitmap = Bitmap.createBitmap(pixels, width, height,
				Bitmap.Config.ARGB_8888);
		return newBitmap;
	}
	protected Bitmap  clrChangeBitmap(Bitmap bitmap,int clrFrom,int clrTo) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int [] pixels = new int[width * height];
		// A pixel is replaced only when its alpha and each colour channel differ from clrFrom by
		// at most 10.
		int delta=11;
		int alp=Color.alpha(clrFrom);
		int red=Color.red(clrFrom);
		int green=Color.green(clrFrom);
		int blue=Color.blue(clrFrom);

		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		for(int i = 0; i < height; i++) {
			for(int j = 0; j < width; j++) {
				if(closed)  return null;
				int grey = pixels[width * i + j];
				int alp1=Color.alpha(grey);
				int r1=Color.red(grey);
				int g1=Color.green(grey);
				int b1=Color.blue(grey);
				if((Math.abs(alp-alp1)<delta)&&(Math.abs(red-r1)<delta)&&
						(Math.abs(green-g1)<delta)&&(Math.abs(blue-b1)<delta)){
					grey=clrTo;
				}
				pixels[width * i + j] = grey;
			}
		}
		// The input bitmap is recycled here, so callers must not use it after a non-null result.
		bitmap.recycle();
		Bitmap newBitmap = Bitmap.createBitmap(pixels, width, height,
				Bitmap.Config.ARGB_8888);
		return newBitmap;
	}

	protected Bitmap processDuotoneBitmap(Bitmap bitmap, int color1, int color2) {
		int MAX = 256;
		int[] gradientArray = new int[MAX];
		
		int r, g, b;
		r = (color1 >> 16) & 0xFF;
		g = (color1 >>  8) & 0xFF;
		b =  color1        & 0xFF;
		
		int r1, g1, b1;
		r1 = (color2 >> 16) & 0xFF;
		g1 = (color2 >>  8) & 0xFF;
		b1 =  color2        & 0xFF;
		
		float idx;

		for(int i = 0; i < MAX; i++) {
			// Index 0 maps to color1 and higher indices blend toward color2; the alpha bits are
			// masked off so each pixel keeps its own alpha.
			idx = (float)(MAX - i) / MAX;
			gradientArray[i] = Color.rgb((int)(r * idx + r1 * (1 - idx)), 
					(int)(g * idx + g1 * (1 - idx)), (int)(b * idx + b1 * (1 - idx))) & 0xFFFFFF;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] colors = new int[width * height];

		try {
			int[] mPixels = new int[width * height];

			bitmap.getPixels(mPixels, 0, width, 0, 0, width, height);

			for(int row = 0; row < height; row++) {
				for(int col = 0; col < width; col++) {

					if (closed) return null;

					int pixel = mPixels[row * width + col];

					int alpha = (pixel >> 24) & 0xFF;
					int R = (pixel >> 16 ) & 0xFF;
					int G = (pixel >> 8) & 0xFF;
					int B = pixel & 0xFF;
					// The integer weights sum to 256, so the shift keeps gray within 0..255 and it
					// always indexes the table.
					int gray = (int)((R * 77l+ G * 151l + B * 28l) >> 8);
					
					colors[row * width + col] = alpha << 24 | gradientArray[gray];
	            }
	        }
		}
		catch (Throwable e) {
			// If processing fails, pixels not yet written stay zero and so come out transparent;
			// the input is still recycled.
			e.printStackTrace();
		}
		bitmap.recycle();
		
		Bitmap newBitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
		
		return newBitmap;
	}
}
