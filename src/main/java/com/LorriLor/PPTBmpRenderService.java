/*
 * Converts one slide to a bitmap on a new thread for each request. The work goes through the
 * codec, and the bitmap, or null after any exception, is passed to the reader callback.
 */
package com.LorriLor;

import android.graphics.Bitmap;

public class PPTBmpRenderService {

	private LorriLor mCb;
	private PPTCodec  mCodec = null;

	public PPTBmpRenderService( PPTCodec render,LorriLor cb){
		mCodec = render;
		mCb=cb;
	}

	//在独立线程中把指定页转换为位图，结果通过回调返回
	public void convertItemAtIndex(final int index, final int thumbctrlWidth, final int thumbctrlHeight) {
		Runnable convertRun = new Runnable() {
			@Override
			public void run() {
				try {
					Bitmap bmp = mCodec.doPage2Bmp(index, thumbctrlWidth, thumbctrlHeight);
					if (mCb != null) {
						mCb.notifyPage2BmpResult(bmp);
					}
				} catch (Exception e) {
					if (mCb != null) {
						mCb.notifyPage2BmpResult(null);
					}
				}
			}
		};
		Thread thread1 = new Thread(convertRun, "PPT2BMPRender");
		thread1.start();
	}

	/**
	 * A conversion thread that reads the fields after this finds a null codec, lands in the catch,
	 * and with mCb cleared reports nothing.
	 */
	public void stop() {
		mCb = null;
		mCodec = null;
	}

}
