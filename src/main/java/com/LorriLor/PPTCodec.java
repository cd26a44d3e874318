/*
 * Adapts a POI slideshow to the codec contract. OpenDocument parses the file and, on success,
 * fills the slide array and page size. The page count, size, release and password calls share
 * these fields under the slideWait lock. Rendering scales a slide so that the page width fills the
 * target bitmap width, then draws it through a Graphics2D over a TxCanvas. renderPage draws into a
 * view page's working bitmap and then promotes it to the page cache, while doPage2Bmp draws into a
 * fresh throwaway page and returns its bitmap.
 */
package com.LorriLor;

import android.graphics.Bitmap;
import android.util.Log;

import com.quaviza.common.ContextWrapper;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.common.OfficeException;
import com.quaviza.drawinghelper.TxCanvas;

import java.io.File;
import java.io.IOException;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.external.and.awt.Dimension;
import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.exceptions.CorruptPowerPointFileException;
import org.apache.poi.hslf.exceptions.EncryptedPowerPointFileException;
import org.apache.poi.hslf.exceptions.HSLFException;
import org.apache.poi.hslf.exceptions.OldPowerPointFormatException;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;

public class PPTCodec implements ICodec {
	private final String TAG = "PPTCodec";
	private SlideShow ppt = null;
	private Slide[] slide = null;
	/**
	 * Lock guarding ppt, slide, pageSize and mReader, so release cannot clear them while open,
	 * count, size or password calls use them.
	 */
	private Object slideWait = new Object();
	private Dimension pageSize;

	private boolean mOpened = false;
	private LorriLor mReader = null;
	/**
	 * Filled from OfficeException.reportException when opening throws an Exception; it is left
	 * unchanged on success and on OutOfMemoryError.
	 */
	public  String mLastErrMsg="";

	private ContextWrapper mContext;

	//初始化
	public PPTCodec(ContextWrapper context,LorriLor lorriLor) {
		mContext = context;
		mReader = lorriLor;
	}
	
	@Override
	public OfficeErrorCode OpenDocument(String path) {
		LorriLor reader;
		// A codec whose reader was cleared by release refuses to open and returns File_Release
		// before any parsing starts.
		synchronized (slideWait) {
			reader = mReader;
			if (reader == null) {
				return OfficeErrorCode.ErrorCode_PPT_File_Release;
			}
		}
		try {
			ppt = new SlideShow(mContext);
			// init and the slide fetch run under the lock, so a concurrent release sees either no
			// state or the complete state.
			synchronized (slideWait) {
				OfficeErrorCode errorCode = ppt.init(new File(path));
				// Slides, page size and mOpened are set only on NO_ERROR; any other code is
				// returned with the slide array left as it was.
				if (errorCode == OfficeErrorCode.ErrorCode_NO_ERROR) {
					// get slide
					slide = ppt.getSlides();
					pageSize = ppt.getPageSize();
					mOpened = true;
					Log.d(TAG, "PPT pageCount:" + slide.length);
				}
				return errorCode;
			}
		} catch (Exception e) {
			// While the reader is quitting, a failure is reported as NO_ERROR, so the shutdown
			// does not surface as an open error.
			if (reader.isQuit()) {
				return OfficeErrorCode.ErrorCode_NO_ERROR;
			}
			mLastErrMsg=OfficeException.reportException(e);
			Log.d(TAG, "PPT open error:" + e.getMessage());
			// Exception types are matched first, most specific first; anything unmatched falls
			// back to parsing its message prefix in getErrorCode.
			if (e instanceof CorruptPowerPointFileException) {
				return OfficeErrorCode.ErrorCode_PPT_Format_Error;
			} else if (e instanceof OfficeXmlFileException) {
				return OfficeErrorCode.ErrorCode_PPT_File_Format_Zip;
			} else if (e instanceof OldPowerPointFormatException) {
				return OfficeErrorCode.ErrorCode_PPT_File_Format_old;
			} else if (e instanceof EncryptedPowerPointFileException
					|| e instanceof EncryptedDocumentException) {
				return OfficeErrorCode.ErrorCode_PPT_File_Encrypt;
			} else if (e instanceof IOException
					|| e instanceof HSLFException
					|| e instanceof IllegalArgumentException
					|| e instanceof IllegalStateException) {
				return OfficeErrorCode.ErrorCode_PPT_Parser_File;
			} else {
				return getErrorCode(e.getMessage());
			}
		} catch (OutOfMemoryError e) {
			Log.d(TAG, "PPT open error:" + e.getMessage());
			return OfficeErrorCode.ErrorCode_PPT_Out_Memory;
		}
	}
	
	/**
	 * 获取PPT文件的页面数目
	 */
	public int getPageCount() {
		synchronized (slideWait) {
			if (slide == null)
				return 0;
			else
				return slide.length;
		}
	}
	
	/**
	 * 获取PPT 页面的宽度
	 */
	public int getPageWidth() {
		synchronized (slideWait) {
			// Returns 0 only when slides are loaded and the deck is empty; otherwise the width
			// comes from pageSize, which is set by the same open or loadRecords call that sets
			// slide.
			if (slide != null && slide.length == 0) 
				return 0;
			else 
				return (int)pageSize.getWidth();
		}
	}
	
	/**
	 * 获取PPT 页面的高度
	 */
	public int getPageHeight() {
		synchronized (slideWait) {
			if (slide != null && slide.length == 0) 
				return 0;
			else 
				return (int)pageSize.getHeight();
		}
	}

	/**
	 * Renders a slide into a new standalone PPTPage of width x height and returns that page's
	 * working bitmap, or null on a bad index, an empty deck, a failed allocation or any exception.
	 * The scale depends only on width: with a page width of 720 and width 360, scale = 0.5 on both
	 * axes, so the drawn height follows the slide's aspect ratio rather than the height argument.
	 */
	public Bitmap doPage2Bmp(final int pageID,int width,int height) {
		if (pageID < 0 || pageID >= getPageCount()) {
			return null;
		}
		PPTPage page = new PPTPage();
		page.setFixedPageSize(Math.round(width), Math.round(height));
		page.setRenderStatue(IPage.RenderStatue.NONE);
		try {
			Log.d("pptload", "pptload_renderBitmap:1");
			int pageWidth = getPageWidth();
			if (pageWidth == 0) {
				return null;
			}
			boolean allocBitmapResult =  page.allocBitmap();
			if(!allocBitmapResult){
				return null;
			}
			Bitmap bitmap = page.getCurBitmap();
			int bitmapWidth =bitmap.getWidth();
			float scale = (float)bitmapWidth / (float)pageWidth;
			Log.d(TAG, "renderBitmap scale:" + scale);
			TxCanvas canvas = new TxCanvas(page);
            canvas.setBitmap(bitmap);
			// The scale is stored on the canvas fields and also applied as a canvas transform;
			// save and restore keep the transform local to this draw.
			canvas.scaleX = scale;
			canvas.scaleY = scale;

			Graphics2D graphics2d = new Graphics2D(canvas, page, null);
			canvas.save();
			canvas.scale(scale, scale);	
			// g包含canvas，canvas包含bitmap，页面被绘制到bitmap上
			synchronized (this) {
				slide[pageID].setMatix(scale, scale);
				slide[pageID].draw(graphics2d, pageID);
			}
			canvas.restore();
			Log.d("pptload", "pptload_renderBitmap:2");
		} catch(Exception e) {
			Log.e(TAG, "renderBitmap exception", e);
			e.printStackTrace();
			return null;
		}
		return page.getCurBitmap();
	}

	//把页面绘制到页面当前的位图上
	public boolean renderBitmap(final PPTPage page,RenderService.RenderCallback callback ) {
		try {
			Log.d("pptload", "pptload_renderBitmap:1");
			int pageWidth = getPageWidth();
			if (pageWidth == 0) {
				return false;
			}
			int pageID = page.getPageIndex();
			Bitmap bitmap = page.getCurBitmap();
			int bitmapWidth =bitmap.getWidth();
			float scale = (float)bitmapWidth / (float)pageWidth;
			Log.d(TAG, "renderBitmap scale:" + scale);
			TxCanvas canvas = new TxCanvas(page);
            canvas.setBitmap(bitmap);
			canvas.scaleX = scale;
			canvas.scaleY = scale;

			Graphics2D graphics2d = new Graphics2D(canvas, page, callback);
			canvas.save();
			canvas.scale(scale, scale);	
			// g包含canvas，canvas包含bitmap，页面被绘制到bitmap上
			synchronized (this) {
				slide[pageID].setMatix(scale, scale);
				slide[pageID].draw(graphics2d, pageID);
			}
			canvas.restore();
			Log.d("pptload", "pptload_renderBitmap:2");
		} catch(Exception e) {
			Log.e(TAG, "renderBitmap exception", e);
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Maps an exception message to an error code by its leading prefix. A null, empty or unmatched
	 * message gives UnUnknow.
	 */
	private OfficeErrorCode getErrorCode(String errorMessage) {
		if (errorMessage == null || errorMessage.length() <= 0) {
			return OfficeErrorCode.ErrorCode_PPT_UnUnknow;
		}
		if (errorMessage.startsWith("PFFE")) {
			return OfficeErrorCode.ErrorCode_PPT_Format_Error;
		} else if (errorMessage.startsWith("PFFOE")) {
			return OfficeErrorCode.ErrorCode_PPT_File_Format_old;
		} else if (errorMessage.startsWith("PFEE")) {
			return OfficeErrorCode.ErrorCode_PPT_File_Encrypt;
		} else if (errorMessage.startsWith("PPFE")) {
			return OfficeErrorCode.ErrorCode_PPT_Parser_File;
		} else if (errorMessage.startsWith("PPPE")) {
			return OfficeErrorCode.ErrorCode_PPT_Parser_Picture;
		} else if (errorMessage.startsWith("PPRE")) {
			return OfficeErrorCode.ErrorCode_PPT_Parser_Record;
		} else if (errorMessage.startsWith("ppt interrupt for checkQuit")) {
			return OfficeErrorCode.ErrorCode_PPT_Interrupt_quit;
		} else {
			return OfficeErrorCode.ErrorCode_PPT_UnUnknow;
		}
	}
	
	@Override
	public void release() {
		// Closes the slideshow and drops all references under the lock. The cleared reader makes
		// later OpenDocument calls return File_Release, and IsRelease then reports true.
		synchronized (slideWait) {
			if(ppt != null){
				ppt.close();
			}
			ppt = null;
			slide = null;
			mReader = null;
		}

}
	/**
	 * Takes no lock, so it does not wait behind an OpenDocument that holds slideWait during init.
	 */
	public void interrupt() {
		if (ppt != null) {
			ppt.interrupt();
		}
	}

	//渲染页面，成功后刷新页面的缓存位图
	@Override
	public boolean renderPage(IPage page, RenderService.RenderCallback callback) {
		PPTPage pptPage = (PPTPage)page;
		if (pptPage.getPageIndex() < 0 || pptPage.getPageIndex() >= getPageCount())
			return false;
		if (renderBitmap(pptPage,callback)) {
			((PPTPage) page).refresh();
			return true;
		}
		return false;
	}
	
	/**
	 * 如果这个对象还没有打开或者已经释放，返回true，否则返回false。
	 */
	public boolean IsRelease() {
		synchronized (slideWait) {
			return ppt == null || slide == null;
		}
	}

	/**
	 * 验证密码
	 * @param pwd
	 */
	public boolean verifyPwd(String pwd) {
		boolean ret=false;
		synchronized (slideWait) {
			if (ppt != null) {
				ret=ppt.verifyPwd(pwd);
			}
		}

		return ret;
	}

	/**
	 * 加载正文
	 */
	public void loadRecords(){
		synchronized (slideWait) {
			if (ppt != null) {
				ppt.loadRecords();
				// get slide
				slide = ppt.getSlides();
				pageSize = ppt.getPageSize();
				mOpened = true;

			}
		}
	}

}
