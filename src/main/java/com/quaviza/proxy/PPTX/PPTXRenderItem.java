/*
 * Holds one slide render request: index, target size, userdata and a callback, ordered by priority
 * with lower values first.
 */
package com.quaviza.proxy.PPTX;

public class PPTXRenderItem implements Comparable<PPTXRenderItem>{
	public int width = 0;
	public int height = 0;
	public int priority = 2;
	public int index;
	public Object userdata = null;
	Runnable runnable = null;

	@Override
	public int compareTo(PPTXRenderItem o) {
		return this.priority > o.priority ? 1:(this.priority < o.priority?-1:0);
	}
}
