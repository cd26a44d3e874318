package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

/**
 * Relative Rectangle
 * 
 * 
 */
public class CTRelativeRectNode extends BaseNode {
	/**
	 * Left Edge
	 * 
	 * @return The relative offset of the left edge of the rectangle, or null
	 *         if the attribute is omitted
	 */
	public String getLeft() {
		// Every edge getter returns the raw attribute text unparsed, so callers must convert it
		// and handle null when the attribute is absent.
		return this.getAttr("l");
	}

	/**
	 * Top Edge
	 * 
	 * @return The relative offset of the top edge of the rectangle, or null
	 *         if the attribute is omitted
	 */
	public String getTop() {
		// Same contract as getLeft: the raw "t" text, or null.
		return this.getAttr("t");
	}

	/**
	 * Right Edge
	 * 
	 * @return The relative offset of the right edge of the rectangle, or null
	 *         if the attribute is omitted
	 */
	public String getRight() {
		return this.getAttr("r");
	}

	/**
	 * Bottom Edge
	 * 
	 * @return The relative offset of the bottom edge of the rectangle, or null
	 *         if the attribute is omitted
	 */
	public String getBottom() {
		// Same contract as getLeft: the raw "b" text, or null.
		return this.getAttr("b");
	}
}
