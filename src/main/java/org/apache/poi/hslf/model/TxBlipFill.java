/*
 * Paints a shape with a picture, either stretched to the bounds or, when isPattern or isTexture is
 * set, tiled by a repeating shader. layout must run before getFillPaint or draw, because it
 * creates the paint and matrix they use. Pattern pictures have every pixel remapped to the two
 * colors. Plain and texture pictures take their alpha from foregroundColor. Each draw clips to the
 * rectangle or path, then drawCommon renders the bitmap and recycles it.
 */
package org.apache.poi.hslf.model;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.quaviza.TxShape.TxFill;
import com.quaviza.drawinghelper.TxCanvas;
import com.quaviza.metafile.parser.WmfParseException;

import java.io.IOException;

import org.apache.poi.external.and.awt.Color;
import org.apache.poi.hslf.usermodel.PictureData;

public class TxBlipFill extends TxFill{
	private Bitmap getBitmap(RectF bounds) throws IOException, WmfParseException{
		if (this.pictureData == null)
			return null;
		// Tiled fills request the bitmap with both sizes set to -1 instead of the bounds; plain
		// pictures request one for the bounds.
		if (isPattern || isTexture) {
			return this.pictureData.getBitmap(-1.0f, -1.0f);
		}else {
			return this.pictureData.getBitmap(bounds);
		}
	}

	public TxBlipFill(){
		 this.pictureData = null;
		 this.paint = null;
		 this.matrix = null;
		 this.isPattern = false;
		 this.isTexture = false;
		 this.foregroundColor = 0;
		 this.backgroundColor = 0;
		 this.pictureReColor = null;
	}

	@Override
	public void clearLayout() {
	}

	@Override
	public void layout(RectF bounds) {
		// Resets the existing paint and matrix instead of allocating new ones. Any exception is
		// logged and swallowed.
		try {
			if (this.paint == null)
				this.paint = new Paint();
			else
				this.paint.reset();
			this.paint.setAntiAlias(true);
			this.paint.setFilterBitmap(true);
			if (this.matrix == null) {
				this.matrix = new Matrix();
			}else {
				this.matrix.reset();
			}
		}catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill layout exception:"+e.toString());
		}
	}

	@Override
	public void layout(RectF bounds, Path path) {
		layout(bounds);
	}

	@Override
	public void layout(RectF bounds, Path path, int pathSave) {
		layout(bounds);		
	}

	/**
	 * Returns null when there is no bitmap. A plain picture only sets alpha and gets no shader,
	 * while tiled fills get a REPEAT shader. After an exception it is logged and the paint is
	 * still returned.
	 */
	public Paint getFillPaint(RectF bounds, int pathSave) {
		try {
			Bitmap bitmap = getBitmap(bounds);
			if (bitmap == null) {
				return null;
			}
			if (this.isPattern == false && this.isTexture == false){				
				this.paint.setAlpha(android.graphics.Color.alpha(foregroundColor));
			}else {
				if (isPattern){
					int W = bitmap.getWidth();
					int H = bitmap.getHeight();
					
					Bitmap bCopy = bitmap;
					// bCopy is the same object as bitmap, so the remap rewrites the fetched bitmap
					// in place. An exactly opaque black pixel (0xFF000000) becomes
					// backgroundColor, and every other pixel becomes foregroundColor.
					for(int i=0;i<W;i++){
						for(int j=0;j<H;j++){
							int color=bCopy.getPixel(i, j);
							// opaque black pixels take the background color, all others the foreground color
							if(color == 0xFF000000){
								bCopy.setPixel(i, j, backgroundColor);
							}else{
								bCopy.setPixel(i, j, foregroundColor);
							}
						}
					}
				}else{
					this.paint.setAlpha(android.graphics.Color.alpha(foregroundColor));
				}
							
				BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				this.paint.setShader(bs);
			}
		}catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:"+e.toString());
		}
		return this.paint;
	}

	
	private void drawCommon(Canvas canvas, RectF bounds)  {
		try {
			Bitmap bitmap = getBitmap(bounds);
			if (bitmap == null) {
				return;
			}
			// recolor the picture when a recolor is set
			if (this.pictureReColor !=null){
				// The recolored result replaces the bitmap; a null result stops drawing at the
				// next check.
				Bitmap target = processDuotoneBitmap(bitmap,pictureReColor.getRGB(), -1);
				bitmap = target;
			}
			if (bitmap == null)
				return;
			if (this.isPattern == false && this.isTexture == false){				
				// Stretches the picture to the bounds. For example, bounds of 200x100 with a
				// 400x400 bitmap give scaleX 0.5 and scaleY 0.25. The matrix then translates the
				// picture so it starts at the top-left corner of the bounds.
				float scaleX = bounds.width() / (float)bitmap.getWidth();
				float scaleY = bounds.height() / (float)bitmap.getHeight();
				this.paint.setAlpha(android.graphics.Color.alpha(foregroundColor));
				matrix.setScale(scaleX, scaleY);
				matrix.postTranslate(bounds.left, bounds.top);
				canvas.drawBitmap(bitmap, matrix, paint);
			}else {
				if (isPattern){
					int W = bitmap.getWidth();
					int H = bitmap.getHeight();
					
					Bitmap bCopy = bitmap;
					for(int i=0;i<W;i++){
						for(int j=0;j<H;j++){
							int color=bCopy.getPixel(i, j);
							// opaque black pixels take the background color, all others the foreground color
							if(color == 0xFF000000){
								bCopy.setPixel(i, j, backgroundColor);
							}else{
								bCopy.setPixel(i, j, foregroundColor);
							}
						}
					}
				}else{
					this.paint.setAlpha(android.graphics.Color.alpha(foregroundColor));
				}
						    
				// drawPaint floods the whole clip, so the clip set by draw is what limits the
				// tiles to the shape.
				BitmapShader bs = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				this.paint.setShader(bs);				    
				canvas.drawPaint(paint);	
				// Cleared so the shared paint does not keep the shader for a later use.
				paint.setShader(null);
			}
			// Each draw fetches the bitmap again through getBitmap before recycling it.
			bitmap.recycle();
		}catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:"+e.toString());
		}
	}

	/**
	 * Public settings for the fill, read by getBitmap, getFillPaint and drawCommon; set them
	 * before drawing.
	 */
	public PictureData pictureData;
	private Paint paint;
	private Matrix matrix;
	public boolean isPattern;
	public boolean isTexture;
	public int foregroundColor;
	public int backgroundColor;
	public Color pictureReColor;

	@Override
	public void draw(TxCanvas canvas, RectF bounds) {
		canvas.save();
		canvas.clipRect(bounds);
		drawCommon(canvas, bounds);
		canvas.restore();

	}

	@Override
	public void draw(TxCanvas canvas, RectF bounds, Path path) {
		canvas.save();
		canvas.clipPath(path);
		drawCommon(canvas, bounds);
		canvas.restore();
	}

	/**
	 * pathSave is ignored, so this draws exactly as the path-only overload does.
	 */
	@Override
	public void draw(TxCanvas canvas, RectF bounds, Path path, int pathSave) {
		draw(canvas, bounds, path);
	}

}
