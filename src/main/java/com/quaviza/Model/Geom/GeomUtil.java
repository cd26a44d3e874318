/*
 * Holds the element and attribute names used to read and build geometry nodes, so getProperty,
 * addProperty and addAttr calls share one spelling.
 */
package com.quaviza.Model.Geom;

public class GeomUtil {
	// Tag
	public static final String TAG_AvLst = "avLst";
	public static final String TAG_GdLst = "gdLst";
	public static final String TAG_Rect = "rect";
	public static final String TAG_PathLst = "pathLst";
	public static final String TAG_Path = "path";
	public static final String TAG_PT = "pt";
	/**
	 * name and fmla are the two attributes BaseGeomNode writes on each GdNode it adds to avLst or
	 * gdLst.
	 */
	public static final String TAG_Name = "name";
	public static final String TAG_Fmla = "fmla";
	/**
	 * w, h, fill and stroke are the optional path attributes set by BaseGeomNode.addPathReturn.
	 */
	public static final String TAG_W = "w";
	public static final String TAG_H = "h";
	/**
	 * l, r, t and b are the edges addRect writes onto the rect node.
	 */
	public static final String TAG_L = "l";
	public static final String TAG_R = "r";
	public static final String TAG_T = "t";
	public static final String TAG_B = "b";
	public static final String TAG_X = "x";
	public static final String TAG_Y = "y";
	public static final String TAG_Fill = "fill";
	public static final String TAG_Stroke = "stroke";
	/**
	 * Path command element names; LnToNode and MoveToNode take their point by child index rather
	 * than through these tags.
	 */
	public static final String TAG_MoveTo = "moveTo";
	public static final String TAG_Gd = "gd";
	public static final String TAG_LnTo = "lnTo";
	public static final String TAG_Close = "close";
	public static final String TAG_ArcTo = "arcTo";
	public static final String TAG_CubicBezTo = "cubicBezTo";
	public static final String TAG_QuadBezTo = "quadBezTo";
	public static final String TAG_WR = "wR";// width radius
	public static final String TAG_HR = "hR";
	public static final String TAG_ExtrusionOk = "extrusionOk";
	// <a:eclipseArc>
	public static final String TAG_EclipseArc = "eclipseArc";
	/**
	 * Names for the eclipseArc point values; EclipseArcNode itself takes its points by child
	 * position, not by these keys.
	 */
	public static final String TAG_OvalX1 = "ovalX1";
	public static final String TAG_OvalX2 = "ovalX2";
	public static final String TAG_OvalY1 = "ovalY1";
	public static final String TAG_OvalY2 = "ovalY2";
	public static final String TAG_StX = "StX";
	public static final String TAG_StY = "StY";
	public static final String TAG_EdX = "EdX";
	public static final String TAG_EdY = "EdY";
	public static final String TAG_StAng = "stAng";
	public static final String TAG_SwAng = "swAng";
	public static final String TAG_ellipticalQaudrantX = "ellipticalQaudrantX";
	public static final String TAG_ellipticalQaudrantY = "ellipticalQaudrantY";
}
