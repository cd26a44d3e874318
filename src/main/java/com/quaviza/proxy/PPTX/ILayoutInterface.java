package com.quaviza.proxy.PPTX;

/**
 * interface LayoutService
 */
public interface ILayoutInterface {
	/**
	 * parser slide PPTX file format Interface
	 * @param index slide Index
	 */
	void prepareDraw(int index);
	
	/**
	 * parser slide PPTX file format Interface
	 * @param index slide Index
	 */
	void prepareDrawEnd(int index);
	/**
	 * slide index
	 * @param index
	 */
	void cancelPrepareDraw(int index);
}
