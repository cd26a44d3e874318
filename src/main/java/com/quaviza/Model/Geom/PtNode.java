/*
 * A point node whose coordinates are held as "x" and "y" attributes.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

public class PtNode extends BaseNode
{
	public PtNode()
	{
		super();
	}
}
