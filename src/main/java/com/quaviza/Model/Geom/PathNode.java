/*
 * Builds a geometry path as a tree of child nodes, one per drawing segment, and reads the path's
 * own size, fill and stroke attributes with defaults. Each add method wraps its coordinates as
 * text, either in PtNode children carrying "x" and "y" attributes or as attributes on the segment
 * itself, and then appends that segment to this node. Segments therefore keep the order in which
 * the add methods are called. Any null argument makes an add method return without appending
 * anything.
 */
package com.quaviza.Model.Geom;

import com.quaviza.Model.BaseNode;

public class PathNode extends BaseNode
{
	public PathNode()
	{
		super();
	}

	/**
	 * Reads the "w" attribute as a whole number. A missing attribute or text Long.parseLong
	 * rejects, such as "12.5", leaves the result at 0, so callers cannot tell a bad value from a
	 * real zero.
	 */
	public long getW()
	{
		long retval = 0;

		String w_value = getAttr("w");

		if (w_value != null)
		{
			try
			{
				retval = Long.parseLong(w_value);
			}
			catch(NumberFormatException e)
			{

			}			
		}

		return retval;
	}

	/**
	 * Works like getW but reads "h": "300" gives 300, while a missing attribute or "abc" gives 0.
	 */
	public long getH()
	{
		long retval = 0;

		String h_value = getAttr("h");

		if (h_value != null)
		{
			try
			{
				retval = Long.parseLong(h_value);
			}
			catch(NumberFormatException e)
			{

			}			
		}

		return retval;
	}

	/**
	 * A missing "fill" falls back to "norm". Any value that is present is returned unchanged, with
	 * no check that it is a known mode.
	 */
	public String getFillMode()
	{
		String retval = getAttr("fill");

		if (retval == null)
		{
			retval = "norm";
		}

		return retval;
	}

	/**
	 * Stroke is on by default. Only "false" or "0", compared ignoring case, turn it off, so
	 * "FALSE" gives false but "no" or "off" still give true.
	 */
	public boolean getStroke()
	{
		boolean retval = true;

		String stroke_value = getAttr("stroke");

		if (stroke_value == null)
		{
			return retval;
		}

		if (stroke_value.equalsIgnoreCase("false") || stroke_value.equalsIgnoreCase("0"))
		{
			retval = false;
		}

		return retval;
	}

	/**
	 * The close segment carries no points. It is appended after whatever segments were added
	 * before this call.
	 */
	public void addClose()
	{
		CloseNode close;

		close = new CloseNode();

		close.name = "close";

		addChild(close);
	}

	public void addMoveTo(String x, String y)
	{
		// A null coordinate drops the whole segment silently, and no exception is thrown.
		if (x == null || y == null)
			return;

		MoveToNode moveTo;
		PtNode pt;

		moveTo = new MoveToNode();

		moveTo.name = "moveTo";

		pt = new PtNode();

		pt.addAttr("x", x);
		pt.addAttr("y", y);

		// The point is attached to the segment before the segment joins the path, so the segment
		// is complete once it is visible as a child.
		moveTo.addChild(pt);

		addChild(moveTo);
	}

	public void addLnTo(String x, String y)
	{
		if (x == null || y == null)
			return;

		LnToNode lnTo;
		PtNode pt;

		lnTo = new LnToNode();

		lnTo.name = "lnTo";

		pt = new PtNode();

		pt.addAttr("x", x);
		pt.addAttr("y", y);

		lnTo.addChild(pt);

		addChild(lnTo);
	}

	/**
	 * The radii and angles are stored as attributes rather than as PtNode children, and
	 * startNewPath is left at its default.
	 */
	public void addArcTo( String wR, String hR, String stAng, String swAng)
	{
		if (wR == null || hR == null || stAng == null || swAng == null )
			return ;

		ArcToNode arcTo = new ArcToNode();

		arcTo.name = "arcTo";
		arcTo.addAttr("wR", wR);
		arcTo.addAttr("hR", hR);
		arcTo.addAttr("stAng", stAng);
		arcTo.addAttr("swAng", swAng);

		addChild(arcTo);
    }

    /**
     * Stores the same four attributes as addArcTo but also copies isNew into startNewPath.
     */
    public void addAngleEllipseto(String wR, String hR, String stAng, String swAng,boolean isNew)
    {
        if (wR == null || hR == null || stAng == null || swAng == null)
            return ;

        ArcToNode arcTo = new ArcToNode();

        arcTo.name = "arcTo";
        arcTo.startNewPath = isNew;
        arcTo.addAttr("wR", wR);
        arcTo.addAttr("hR", hR);
        arcTo.addAttr("stAng", stAng);
        arcTo.addAttr("swAng", swAng);

        addChild(arcTo);

    }

	/**
	 * All eight coordinates must be non-null, or nothing is added.
	 */
	public void addEclipseArc(String ovalX1, String ovalY1, String ovalX2, String ovalY2, String stX, String stY, String edX, String edY, boolean isClockwise,boolean isNew)
	{
		if (ovalX1 == null || ovalY1 == null || ovalX2 == null || ovalY2 == null || stX == null || stY == null || edX == null || edY == null)
			return;

		EclipseArcNode eclipseArc;
		PtNode pt1;
		PtNode pt2;
		PtNode pt3;
		PtNode pt4;

		eclipseArc = new EclipseArcNode();

		eclipseArc.name = "eclipseArc";
		eclipseArc.isClockwise = isClockwise;
        eclipseArc.startNewPath = isNew ;
		pt1 = new PtNode();

		pt1.addAttr("x", ovalX1);
		pt1.addAttr("y", ovalY1);

		pt2 = new PtNode();

		pt2.addAttr("x", ovalX2);
		pt2.addAttr("y", ovalY2);

		pt3 = new PtNode();

		pt3.addAttr("x", stX);
		pt3.addAttr("y", stY);

		pt4 = new PtNode();

		pt4.addAttr("x", edX);
		pt4.addAttr("y", edY);

		// Only child position tells these points apart: index 0 and index 1 hold the two oval
		// points, index 2 holds the start point and index 3 holds the end point.
		eclipseArc.addChild(pt1);
		eclipseArc.addChild(pt2);
		eclipseArc.addChild(pt3);
		eclipseArc.addChild(pt4);

		addChild(eclipseArc);
	}

	/**
	 * The two points become children 0 and 1, which QuadBezToNode's getters read back by index.
	 */
	public void addQuadBezTo(String x1, String y1, String x2, String y2)
	{
		if (x1 == null || y1 == null || x2 == null || y2 == null)
			return;

		QuadBezToNode quadBezTo;
		PtNode pt1;
		PtNode pt2;

		quadBezTo = new QuadBezToNode();

		quadBezTo.name = "quadBezTo";

		pt1 = new PtNode();

		pt1.addAttr("x", x1);
		pt1.addAttr("y", y1);

		quadBezTo.addChild(pt1);

		pt2 = new PtNode();

		pt2.addAttr("x", x2);
		pt2.addAttr("y", y2);

		quadBezTo.addChild(pt2);

		addChild(quadBezTo);
	}

	/**
	 * The three points are added as children 0, 1 and 2 in argument order, still as unparsed text.
	 */
	public void addCubicBezTo(String x1, String y1, String x2, String y2, String x3, String y3)
	{
		if (x1 == null || y1 == null || x2 == null || y2 == null || x3 == null || y3 == null)
			return;

		CubicBezToNode cubicBezTo;
		PtNode pt1;
		PtNode pt2;
		PtNode pt3;

		cubicBezTo = new CubicBezToNode();

		cubicBezTo.name = "cubicBezTo";

		pt1 = new PtNode();

		pt1.addAttr("x", x1);
		pt1.addAttr("y", y1);

		cubicBezTo.addChild(pt1);

		pt2 = new PtNode();

		pt2.addAttr("x", x2);
		pt2.addAttr("y", y2);

		cubicBezTo.addChild(pt2);

		pt3 = new PtNode();

		pt3.addAttr("x", x3);
		pt3.addAttr("y", y3);

		cubicBezTo.addChild(pt3);

		addChild(cubicBezTo);
	}
}
