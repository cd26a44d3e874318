package com.quaviza.proxy.PPTX;

public interface IPPTXView {
	/**
	 * render end with bitmap
	 * @param index
	 * @param bitmap
	 */
	void notifyDraw(int index, Object bitmap);
}
