package com.quaviza.proxy.PPTX;

public interface IPPTXRenderInterface {
	/**
	 * render slide
	 * 
	 * @param index
	 * @param width
	 * @param height
	 */
	boolean renderSlide(int index, int width, int height);
	
	/**
	 * drawEnd
	 * @param index
	 * @param bitmap
	 */
	void renderSlideEnd(int index, Object bitmap);
	
	/**
	 * cancel slide rendering
	 * @param index
	 */
	void cancelRenderSlide(int index);
}
