/*
 * Renders one slide to a bitmap on a new thread per call via PPTX2Local.slide2Bmp and hands the
 * bitmap, or null on an exception, to the callback; stop clears both references.
 */
package com.quaviza.proxy.PPTX;

import android.graphics.Bitmap;

public class PPTXBmpRenderService{

    private PPTX2Local renderMgr = null;
    
    private TalmeTixImpl mCb;
    
    public PPTXBmpRenderService(PPTX2Local render,TalmeTixImpl cb) {
        renderMgr = render;
        mCb = cb;
    }
    
	public void convertItemAtIndex(final int index,final int width,final int height) {
		 Runnable convertRun = new Runnable(){

			@Override
			public void run() {
				
				try {
					Bitmap bmp = renderMgr.slide2Bmp(index, width, height);
					if (mCb != null) {
						mCb.notifyPage2BmpResult(bmp);
					}
				} catch (Exception e1) {
					if (mCb != null) {
						mCb.notifyPage2BmpResult(null);
					}	
				}
			}
			
		};
		// Concurrent calls each start a thread but serialize on slide2Bmp's lock.
		Thread thread = new Thread(convertRun, "PPTX2BMPRender");
		thread.start();
	}
	
	public void stop(){
		mCb = null;
		renderMgr = null;
	}
}
