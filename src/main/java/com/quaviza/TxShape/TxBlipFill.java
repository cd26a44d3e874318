/*
 * Renders an image fill into a rectangle or clip path, either stretched into an optionally inset
 * destination or repeated as a tiled shader. Each draw entry point saves the canvas, clips, and
 * then uses the tile path when tile is set and the stretch path otherwise. Both paths load the
 * bitmap under this object's monitor, trying getImageFromData first and falling back to
 * getImageFromFile. They then apply the color-change and duotone transforms, plus bi-level in the
 * stretch path, before painting. The paint's alpha and color filter come from the public fields,
 * and setContrastAndBrightness converts raw values into the contrast and brightness that
 * getColorFiter reads.
 */
package com.quaviza.TxShape;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.common.ContextWrapper;
import com.quaviza.drawinghelper.TxCanvas;
import com.quaviza.metafile.parser.MetaFileParser;
import com.quaviza.metafile.parser.WmfParseException;
import com.quaviza.tiffDecoder.TiffDecodeReflection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TxBlipFill extends TxFill {
	protected ContextWrapper mContext ;
	public String imagePath = null;
	public byte[] imageData = null;
	public InputStream imageStream = null;
	public TxFillStretch stretch = null;
	public TxFillTile tile = null;
	/**
	 * Fractional crop insets: each side gives the share of the image width or height removed from
	 * that edge, and negative values push the edge outward, leaving transparent padding.
	 */
	public RectF srcRect = null;
	public boolean mGrayScl = false;
	public boolean mDuoTone = false;
	public int duotoneColor0 = 0,duotoneColor1 = 0;
	/**
	 * Brightness offset in channel units and contrast gain; 0 and 1 are neutral, so getColorFiter
	 * falls through to the superclass filter unless one of them differs or mGrayScl is set.
	 */
	public float mBrightness = 0.0f;
	public float mContrast = 1.0f;
	public boolean clrChange = false;
	public int mColorFrom = 0;
	public int mColorTo = 0;
	/**
	 * Values above zero run biLevelBitmap in the stretch path only; the default -1 leaves the
	 * image untouched.
	 */
	public int biLevel=-1;
	/**
	 * Applied as paint alpha min(255, round(alphaModFix*255)), e.g. 0.5 gives 128.
	 */
	public float alphaModFix = 1.0f;
	/**
	 * When set, the stretch path mirrors the image vertically before drawing it.
	 */
	public boolean forChart = false;

	public TxBlipFill(ContextWrapper context) {
		mContext = context;
	}

	/**
	 * Hook for decoding imageData or imageStream; here it yields null, so callers fall back to
	 * imagePath.
	 */
	protected synchronized Bitmap getImageFromData(RectF rect, TxCanvas canvas) throws IOException,WmfParseException {
		return null;
	}
	
	/**
	 * Decodes imgPath into a bitmap sized for rect at the canvas scale, then crops it by srcRect.
	 * WMF and EMF files are rasterised by MetaFileParser, and TIFF goes through
	 * TiffDecodeReflection when a canvas is present. Any other type, or any of those returning
	 * null, is decoded by BitmapFactory.
	 */
	protected Bitmap getImageFromFile(String imgPath,RectF rect, TxCanvas canvas) throws IOException {
		if (imgPath == null) return null;

		Bitmap bitmap = null;
		float scaleX = canvas.scaleX;
		float scaleY = canvas.scaleY;
		AssetManager mAssetManager = null;
		if (mContext != null){
			mAssetManager = mContext.getAssets();
		}
		int dotIndex = imgPath.lastIndexOf(".");
		if (dotIndex >= 0) {
			String suffix = imgPath.substring(dotIndex + 1, imgPath.length());
			if ((suffix.equalsIgnoreCase("wmf"))) {
				float srcScale = 1.0F;
				// srcScale is the fraction of the width kept after cropping; dividing by it
				// renders the metafile wide enough that the kept part fills rect. E.g. rect width
				// 100, scaleX 2, left and right 0.1: srcScale 0.8, w 250, and the crop keeps 200
				// pixels.
				if (srcRect != null) srcScale = (1.0F - srcRect.right - srcRect.left);
				int w = Math.round(scaleX * rect.width() / srcScale);
				InputStream is = new FileInputStream(imgPath);
				MetaFileParser parser = new MetaFileParser(mAssetManager, is,
				MetaFileParser.TYPE_WMF, w, 0);
				bitmap = parser.getBitmap();
				is.close();
				
				
			} else if ((suffix.equalsIgnoreCase("emf"))) {
				float srcScale = 1.0F;
				if (srcRect != null) srcScale = (1.0F - srcRect.right - srcRect.left);
				int w = Math.round(scaleX * rect.width() / srcScale);

				InputStream is = new FileInputStream(imgPath);
				MetaFileParser parser = new MetaFileParser(mAssetManager, is,
				MetaFileParser.TYPE_EMF, w, 0);
				bitmap = parser.getBitmap();
				is.close();
			} else if ((suffix.equalsIgnoreCase("tif") || suffix.equalsIgnoreCase("tiff")) && canvas != null) {
				bitmap = TiffDecodeReflection.getBitmap(mContext.getApplicationContext(), imgPath);			
			}
		}
		if (bitmap == null) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only outWidth and outHeight, so the sample size can be chosen
			// before any pixels are allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgPath, options);        
			options.inJustDecodeBounds = false;		
			int exWidth =(int)(rect.width() * scaleX);
            int exHeight =(int) (rect.height() * scaleY);
            // Downsampling is only considered when the image exceeds the target in both
            // dimensions.
            if (exWidth > 0 && exHeight > 0 && options.outHeight > exHeight && options.outWidth > exWidth) {
                options.inSampleSize = calculateInSampleSize(options, exWidth, exHeight);
            }
			bitmap = BitmapFactory.decodeFile(imgPath, options);
		}
		if (srcRect != null) {
			if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
				Bitmap newBitmap;
				int bw = bitmap.getWidth();
				int bh = bitmap.getHeight();
				int x = (int) (bw * srcRect.left);
				int y = (int) (bh * srcRect.top);
				int w = (int)(bw * (1.0F - srcRect.right - srcRect.left));
				int h = (int)(bh * (1.0F - srcRect.bottom - srcRect.top));
				// The subset path needs the crop to lie inside the bitmap. Negative insets take
				// the else branch, which draws the source offset by (-x, -y) into a transparent
				// bitmap; e.g. left -0.1 on a 100-pixel-wide image gives x -10 and w 110, so the
				// image starts 10 pixels in.
				if (bw >= x + w && bh >= y + h && x >= 0 && y >= 0) {
					newBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
				} else {
					newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
					newBitmap.eraseColor(0);
					Canvas tempCanvas = new Canvas(newBitmap);
					Paint paint = new Paint();
					paint.setAntiAlias(true);
					paint.setFilterBitmap(true);
					tempCanvas.drawBitmap(bitmap, -x, -y, paint);
				}
				// createBitmap can hand back the source itself when the subset covers all of it,
				// so only a distinct source is recycled and the returned bitmap stays valid.
				if (bitmap != newBitmap) {
					bitmap.recycle();	
				}
				return newBitmap;
			}
		}
		return bitmap;
	}

    /**
     * Returns the largest power of two strictly below v, or 1 when v is at most 1; e.g. 5 gives 4
     * and 4 gives 2.
     */
    private static int ceil2(float v)
    {
        int i = 0;
        while (i < 31 && (1 << i) < v) {
            i++;
        }
        return i > 0 ? 1 << (i - 1) : 1;
    }
    
    /**
     * Picks a power-of-two BitmapFactory sample size. Images under 2000 pixels on both sides are
     * never sampled; otherwise the size doubles while both halved dimensions divided by it still
     * exceed the request. E.g. 4000x3000 for a 500x400 request: the halves are 2000 and 1500, the
     * size goes 1, 2, 4 and stops because 2000/4 is not above 500, returning 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
    	int inSampleSize = 1;
    	if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
    		if (options.outHeight < 2000 && options.outWidth < 2000) return 1;
            final int halfHeight = options.outHeight / 2;
            final int halfWidth = options.outWidth / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth){ 
                inSampleSize *= 2;
            }            
        }
  	        
        // Small images keep full resolution: when either side is under 700, a size of 1 or 2 is
        // reset to 1.
        if ((options.outHeight < 700 || options.outWidth < 700) && inSampleSize < 3) {
        	inSampleSize = 1;
        }   	
        
        return inSampleSize;
    }
  

	
	/**
	 * Loads the fill image, preferring in-memory data and falling back to imagePath; IO and
	 * metafile parse failures are printed and yield null.
	 */
	public Bitmap getBitmap(RectF rect,TxCanvas canvas) {
		Object imgSrc = null;
		try {
			// Locking on this serialises loading with the draw paths, which load under the same
			// monitor.
			synchronized(this){
			if (imageData != null || imageStream != null){
				imgSrc = getImageFromData(rect,canvas);
			}
			if (imgSrc == null){
				if (!TextUtils.isEmpty(imagePath)){
					imgSrc = getImageFromFile(imagePath,rect,canvas);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (WmfParseException e) {
			e.printStackTrace();
		}
		return (Bitmap)imgSrc;
	}
	
	/**
	 * Every draw overload brackets its clip and any drawing transform in save/restore, and catches
	 * exceptions before restore, so the canvas state stays balanced and nothing propagates.
	 */
	@Override
	public void draw(TxCanvas canvas, RectF rect) {
		canvas.save();
		try	{	
			canvas.clipRect(rect);
			if (tile != null) drawBlipFillTile(canvas,rect,0);
			else 
				drawBlipFillStretch(canvas,rect,0,null);
		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:" + e.toString());
			}
		canvas.restore();
	}
	
	/**
	 * With a dstRec, the clip to rect is skipped and a stretched image is drawn into dstRec
	 * instead of rect; the tile path ignores dstRec.
	 */
	public void draw(TxCanvas canvas, RectF rect,RectF dstRec){	
		canvas.save();
		try	{	
			if (dstRec == null) canvas.clipRect(rect);
			if (tile != null) drawBlipFillTile(canvas,rect,0);
			else 
				drawBlipFillStretch(canvas,rect,0,dstRec);
		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:" + e.toString());
			}
		canvas.restore();
	}
	
	@Override
	public void draw(TxCanvas canvas, RectF rect,Path clipPath){	
		canvas.save();
		try	{	
			canvas.clipPath(clipPath);
			if (tile != null) drawBlipFillTile(canvas,rect,0);
			else 
				drawBlipFillStretch(canvas,rect,0,null);
		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:" + e.toString());
			}
		canvas.restore();
	}
	
	/**
	 * fillEffect reaches getColorFiter, which passes it to the superclass filter when no
	 * grayscale, contrast or brightness applies.
	 */
	@Override
	public void draw(TxCanvas canvas, RectF rect,Path clipPath,int fillEffect){	
		canvas.save();
		try	{	
			canvas.clipPath(clipPath);
			if (tile != null) drawBlipFillTile(canvas,rect,fillEffect);
			else 
				drawBlipFillStretch(canvas,rect,fillEffect,null);
		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill draw exception:" + e.toString());
			}
		canvas.restore();
	}
	
	private void drawBlipFillTile(TxCanvas canvas, RectF rect,int fillEffect) {
		drawBlipFillTile(canvas,rect,fillEffect,null);
	}
	
	/**
	 * Builds a paint whose BitmapShader repeats the image with the tile modes, scaled by sx and sy
	 * and offset by tx and ty, then fills rect with it. A non-null imgPara skips loading.
	 * OutOfMemoryError is caught alongside exceptions, and in both cases nothing is drawn.
	 */
	protected void drawBlipFillTile(TxCanvas canvas, RectF rect,int fillEffect,Bitmap imgPara) {
		if (tile == null) return;
		Paint layout_TilePaint = null;
		try {
			Bitmap imgSrc = imgPara;
			if (imgSrc == null) {
				synchronized(this){
				if ( imageData != null || imageStream != null)
					imgSrc = getImageFromData(rect,canvas);
				if (imgSrc == null)
					if (!TextUtils.isEmpty(imagePath))	
						imgSrc = getImageFromFile(imagePath,rect,canvas);		        	
				}
			}
			if (imgSrc == null) return;
			// Color change runs before duotone, so duotone acts on the already recoloured image.
			if (clrChange) imgSrc = clrChangeBitmap(imgSrc,mColorFrom,mColorTo);
		
			if (mDuoTone) imgSrc = processDuotoneBitmap (imgSrc,duotoneColor0,duotoneColor1);	
			if (imgSrc == null) return;
			//-------:tile effect
			if (tile.sx != 1.0f || tile.sy != 1.0f){
				final float bw = imgSrc.getWidth();
		        final float bh = imgSrc.getHeight();
		        // Tile scale is baked into the bitmap, so the shader matrix carries only the tx,
		        // ty offset; e.g. sx 0.5 on a 400-pixel-wide image gives 200-pixel tiles.
		        imgSrc = Bitmap.createScaledBitmap(imgSrc, (int) (bw * tile.sx), (int) (bh * tile.sy), false);
			}
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			Shader bitmapShader = new BitmapShader(imgSrc, tile.tileX, tile.tileY);
			paint.setShader(bitmapShader);
			paint.setAlpha(Math.min(255, Math.round(alphaModFix * 255)));
			Matrix matrix = new Matrix();
			matrix.postTranslate(tile.tx, tile.ty);
			paint.getShader().setLocalMatrix(matrix);
			ColorFilter colorFilter = getColorFiter(fillEffect,canvas.colorMatrixFilter);
			if (colorFilter != null) paint.setColorFilter(colorFilter);
			layout_TilePaint = paint;
		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill layoutBlipFillTile exception:" + e.toString());
			return;
		} catch (OutOfMemoryError e) {
			Log.d("pptx2Html", "TxBlipFill layoutBlipFillTile OutOfMemoryError:" + e.toString());
			return;
		}
		if (layout_TilePaint == null) return;
		canvas.drawRect(rect, layout_TilePaint);
	}	

	private void drawBlipFillStretch(TxCanvas canvas,RectF rect,int fillEffect,RectF dstRecF) {
		drawBlipFillStretch(canvas,rect,fillEffect,dstRecF,null);
	}
	
	/**
	 * Draws the image scaled into rect, into the part of rect left after the stretch insets, or
	 * into dstRecF when one is given. The transforms run in order: bi-level, then color change,
	 * then duotone.
	 */
	protected void drawBlipFillStretch(TxCanvas canvas,RectF rect,int fillEffect,RectF dstRecF,Bitmap imgPara) {
		Bitmap layout_StretchImage = null;
		try {
			Bitmap imgSrc = imgPara;
			if ( imgSrc == null) {
				synchronized(this){
				// As in the tile path, file loading is attempted as a fallback when
				// getImageFromData returns null.
				if ( imageData != null || imageStream != null)
					imgSrc = getImageFromData(rect,canvas);
				if (imgSrc == null)
					imgSrc = getImageFromFile(imagePath,rect,canvas);
				}
			}
			if (imgSrc == null) return;
			float dstL = rect.left;
			float dstR = rect.right;
			float dstT = rect.top;
			float dstB = rect.bottom;
			
			if (biLevel > 0) imgSrc = biLevelBitmap(imgSrc,biLevel);
			
			if (clrChange) imgSrc = clrChangeBitmap(imgSrc,mColorFrom,mColorTo);
			
			if (mDuoTone) imgSrc = processDuotoneBitmap (imgSrc,duotoneColor0,duotoneColor1);

			if (imgSrc == null) return;
			if (stretch != null && (stretch.leftP != 0.0F || stretch.rightP != 0.0F
						|| stretch.topP != 0.0F || stretch.bottomP != 0.0F)) {
				dstL = rect.width() * stretch.leftP;
				dstR = rect.width() * (1.0F - stretch.rightP);
				dstT = rect.height() * stretch.topP;
				dstB = rect.height() * (1.0F - stretch.bottomP);
			}
			
			if (imgSrc.getWidth() != (int)(dstR - dstL) || imgSrc.getHeight() != (int)(dstB - dstT)) {
				// scale factors are computed but not applied; the bitmap is scaled when drawn
				float scaleW = (dstR - dstL) / imgSrc.getWidth();
				float scaleH = (dstB - dstT) / imgSrc.getHeight();
			}
			layout_StretchImage = imgSrc;

		} catch (Exception e) {
			Log.d("pptx2Html", "TxBlipFill drawBlipFillStretch exception:" + e.toString());
		} catch (OutOfMemoryError e) {
			Log.d("pptx2Html", "TxBlipFill drawBlipFillStretch OutOfMemoryError:" + e.toString());
			return;
		}
		if (layout_StretchImage == null) return;
		float dstL = rect.left,dstR = rect.right;
		float dstT = rect.top, dstB = rect.bottom;
		// Stretch insets are fractions of rect measured inward from each edge; e.g. rect left 10,
		// width 200, leftP 0.1 and rightP 0.2 give dstL 30 and dstR 170.
		if (stretch != null && (stretch.leftP != 0.0F || stretch.rightP != 0.0F
				|| stretch.topP != 0.0F || stretch.bottomP != 0.0F)) {
			dstL = rect.left + rect.width() * stretch.leftP;
			dstR = rect.left + rect.width() * (1.0F - stretch.rightP);
			dstT = rect.top + rect.height() * stretch.topP;
			dstB = rect.top + rect.height() * (1.0F - stretch.bottomP);
		}
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setAlpha(Math.min(255, Math.round(alphaModFix * 255)));
		ColorFilter colorFilter = getColorFiter(fillEffect,canvas.colorMatrixFilter);
		if (colorFilter != null) paint.setColorFilter(colorFilter);
		
		if (dstRecF == null){
			// translate then scale(1,-1) maps y to (dstB - dstT) - y, mirroring the image
			// vertically; it lands in the same rectangle when dstT is 0. The transform is not
			// undone here, so it relies on the caller's restore.
			if (forChart){
				canvas.translate(0, dstB - dstT);
				canvas.scale(1, -1);
			}
			// A null source rectangle draws the whole bitmap, scaled to the destination.
			canvas.drawBitmap(layout_StretchImage, null, new RectF(dstL,dstT,dstR,dstB), paint);	
		}else
			canvas.drawBitmap(layout_StretchImage, null, dstRecF, paint);		
	}
	
	/**
	 * Divides both inputs by 100000 to set mContrast and mBrightness, and leaves both fields as
	 * they are when both inputs are 0. Positive contrast raises the gain, e.g. 50000 gives
	 * 1.28/0.645, about 1.98, while -50000 gives about 0.50. A brightness of 50000 becomes 127.5
	 * channel units.
	 */
	public void setContrastAndBrightness(float contrast,float brightness){
		if (contrast != 0 || brightness != 0){
			if (contrast >= 0){
				mContrast = 1.28f/(1.28f - contrast/100000*1.27f);
			}else{
				mContrast = (contrast/100000*1.27f + 1.28f) /1.28f;
			}
			mBrightness =brightness/100000*255;
		}
		
	}
	
	@Override
	public ColorFilter getColorFiter(int fillEffect,ColorMatrixColorFilter pageheaderCmf){
		// Grayscale takes precedence over contrast and brightness. A non-null pageheaderCmf
		// further maps each channel to half its value plus 128, so 0 becomes 128 and 255 about
		// 255, compressing colors into the upper half.
		if (mGrayScl){
			ColorMatrix cm = new ColorMatrix();
			cm.setSaturation(0);
			if (pageheaderCmf != null){
				ColorMatrix layout_CustomColorMatrixFilter = new ColorMatrix
					(new float[] {0.5f, 0, 0, 0, 128, 0, 0.5f, 0, 0, 128, 0, 0, 0.5f, 0, 128, 0, 0, 0, 1, 0 });
				cm.postConcat(layout_CustomColorMatrixFilter);
			}
			return new ColorMatrixColorFilter(cm);
		}else if (mContrast !=1.0f ||mBrightness !=0.0f){
			float mBH=mBrightness,mCH = mContrast;
			// Each color channel becomes c*v + (1+c)*b/2 + (1-c)*128, so with b at 0 the value 128
			// stays fixed and contrast spreads values around it; e.g. c 2 maps 64 to 0 and 192 to
			// 256 before clamping, and alpha passes unchanged.
			float[] mCTmp = {
				mCH,0,0 ,0,											((1+mCH)*mBH/2 + (1-mCH)*128),
				0,mCH,0 ,0,											((1+mCH)*mBH/2 + (1-mCH)*128),
				0,0,mCH,0,											((1+mCH)*mBH/2 + (1-mCH)*128),
				0,0,0,  							1, 			0};
			ColorMatrix cm = new ColorMatrix(mCTmp);
			if (pageheaderCmf != null){
				ColorMatrix layout_CustomColorMatrixFilter = new ColorMatrix
					(new float[] {0.5f, 0, 0, 0, 128, 0, 0.5f, 0, 0, 128, 0, 0, 0.5f, 0, 128, 0, 0, 0, 1, 0 });
				cm.postConcat(layout_CustomColorMatrixFilter);
			}
			return new ColorMatrixColorFilter(cm);
		}else
			return super.getColorFiter(fillEffect,pageheaderCmf);
	}
}
