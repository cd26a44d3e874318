/*
 * Reads back the coordinates of a quadratic Bézier segment by child position, in the order
 * PathNode.addQuadBezTo adds them: child 0 supplies x1 and y1, and child 1 supplies x2 and y2.
 * Each getter returns null if getChildAtIndex yields no child, and otherwise returns whatever that
 * child's attribute holds.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

public class QuadBezToNode extends BaseNode
{
	public QuadBezToNode()
	{
		super();
	}

	public String getX1()
	{
		String retval = null;
		BaseNode child;

		child = getChildAtIndex(0);

		if (child != null)
		{
			retval = child.getAttr("x");
		}

		return retval;
	}

	public String getY1()
	{
		String retval = null;
		BaseNode child;

		child = getChildAtIndex(0);

		if (child != null)
		{
			retval = child.getAttr("y");
		}

		return retval;
	}

	public String getX2()
	{
		String retval = null;
		BaseNode child;

		child = getChildAtIndex(1);

		if (child != null)
		{
			retval = child.getAttr("x");
		}

		return retval;
	}

	public String getY2()
	{
		String retval = null;
		BaseNode child;

		child = getChildAtIndex(1);

		if (child != null)
		{
			retval = child.getAttr("y");
		}

		return retval;
	}
}
