package com.quaviza.proxy.PPTX;

import android.graphics.Bitmap;

import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.drawinghelper.TxCanvas;

/**
 * local slide data default the SlideStatus_NotParse
 */
public class LocalSlide {
	/** SlideStatus_NotParse */
	public static int SlideStatus_NotParse = 0;
	/** SlideStatus_Inqueue */
	public static int SlideStatus_Inqueue = 1;
	/** SlideStatus_Draw */
	public static int SlideStatus_Draw = 2;
	/** SlideStatus_NoLayout */
	public static int SlideStatus_NoLayout = 3;

	/** SlideRenderStatus_Normal */
	public static int SlideRenderStatus_Normal = 0;// 初始，等待渲染状态
	/** SlideRenderStatuc_Inqueue */
	public static int SlideRenderStatuc_Inqueue = 1;// 等待渲染状态
	/** SlideRenderStatuc_Failed */
	public static int SlideRenderStatuc_Failed = 2;// 渲染失败状态

	/** slide render status */
	public int status = 0;
	/** isParsed */
	public boolean isParsed = false;
	/** can see in view */
	public Bitmap imageDraw = null;
	/**
	 * first show ;
	 * after draw to the real size's bitmap ,this bitmap can replace the real bitmap's free
	 * but if the slide is redrawing , the bitmap can not free
	 */
	public Bitmap imageTemp = null;
	/** slide data */
	public TxSlide slide = null;

	/**
	 *
	 * @param canvas
	 */
	public void draw(TxCanvas canvas) {
		if (slide != null)
			slide.draw(canvas);
	}

	/**
	 *
	 * @param w
	 * @param h
	 * @return true draw succ
	 */
	public boolean draw(int w, int h) {
		if (slide != null) {
			imageTemp = slide.draw(w, h);
			return imageTemp == null ? false : true;
		}
		return false;
	}

	/**
	 *
	 * @param w
	 * @param h
	 * @return
	 */
	public Bitmap drawBitmap(int w, int h) {
		if (slide != null) {
			return slide.draw(w, h);
		}
		return null;
	}

	/**
	 * finish the slide data
	 */
	public void toFinish() {
		if (slide != null) {
			slide.toFinish();
		}
	}

}
