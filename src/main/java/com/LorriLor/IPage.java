/*
 * Contract for a page that owns its bitmaps, knows its index, size and render status, and draws
 * its last finished image into a rectangle.
 */
package com.LorriLor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

public interface IPage {
	
	/**
	 * Render status a page moves through; pages start at NONE and return to it when their bitmap
	 * is freed.
	 */
	public enum RenderStatue {
		NONE,
		INQUEUE,
		RENDERED
	}

	public void setFixedPageSize(int width,int height);
	
	public void setRenderStatue(RenderStatue rs);
    public RenderStatue getRenderStatue();


	public void setPageIndex(int index);

	public int getPageIndex();

	public void release();

	public void setRenderService(RenderService rs);
	
	public void refresh();

	public boolean allocBitmap();

	public void deallocBitmap();

	public boolean checkUpdated();

	public Bitmap getBitmap();

	public void drawPage(Canvas canvas, RectF rect);
}
