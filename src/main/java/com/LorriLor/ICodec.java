/*
 * Contract for a document codec: open a file, report page count and page size, render pages, and
 * release.
 */
package com.LorriLor;

import com.quaviza.common.OfficeErrorCode;

public interface ICodec {
	public OfficeErrorCode OpenDocument(String path);
	 
	void release();
	
	public boolean IsRelease();
	
	public int getPageCount();
	
	public int getPageWidth();
	
	public int getPageHeight();
	
	public boolean renderPage(IPage page, RenderService.RenderCallback cb);
}
