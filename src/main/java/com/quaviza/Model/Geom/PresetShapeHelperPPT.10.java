package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelperPPT {
	/**
	 * Starts out null. It must be assigned a map before addMapP or addMapQ run, or their first put
	 * throws a NullPointerException.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;

	private static void addMapP()
	{
		BaseGeomNode n = null;
		PathNode p = null;
		
		// parallelogram
		n = new BaseGeomNode();
		n.addAv("adj0", "val 5400");
		n.addGd("@0", "val adj0");
		n.addGd("@1", "sum wdoc 0 adj0");
		n.addGd("@2", "prod adj0 1 2");
		n.addGd("@3", "sum wdoc 0 @2");
		n.addGd("@4", "mid adj0 wdoc");
		n.addGd("@5", "mid @1 0");
		n.addGd("@6", "prod hdoc wdoc adj0");
		n.addGd("@7", "prod @6 1 2");
		n.addGd("@8", "sum hdoc 0 @7");
		n.addGd("@9", "prod wdoc 1 2");
		n.addGd("@10", "sum adj0 0 @9");
		n.addGd("@11", "if @10 @8 0");
		n.addGd("@12", "if @10 @7 hdoc");
		// Shapes built with the "@N" guides give their points on a 0..21600 grid, matching the two
		// 21600 arguments. The shapes built with named guides pass null and use edge names such as
		// l, r, hc and vc instead.
		p = n.addPathReturn("21600", "21600", null, null);
		// The top edge starts at adj0 and the bottom edge ends at @1. Together these offset one
		// edge against the other, so adj0 sets the slant.
		p.addMoveTo("@0", "0");
		p.addLnTo("0", "21600");
		p.addLnTo("@1", "21600");
		p.addLnTo("21600", "0");
		p.addClose();
		g_shapes.put("parallelogram", n);
		
		// pentagon
		n = new BaseGeomNode();
		p = n.addPathReturn("21600", "21600", null, null);
		p.addMoveTo("10800", "0");
		p.addLnTo("0", "8259");
		p.addLnTo("4200", "21600");
		p.addLnTo("17400", "21600");
		p.addLnTo("21600", "8259");
		p.addClose();
		g_shapes.put("pentagon", n);
		
		// pie
		n = new BaseGeomNode();
		// Angles are in 60000ths of a degree, so 16200000 is 270 degrees.
		n.addAv("adj0", "val 0");
		n.addAv("adj1", "val 16200000");
		n.addGd("stAng", "pin 0 adj0 21599999");
		n.addGd("enAng", "pin 0 adj1 21599999");
		// If sw1 is greater than 0, it is used as the sweep. Otherwise 21600000 is added to it.
		// For example, start 16200000 and end 0 give sw1 = -16200000 and a sweep of 5400000, which
		// is 90 degrees. Equal angles give a full 360-degree sweep.
		n.addGd("sw1", "+- enAng 0 stAng");
		n.addGd("sw2", "+- sw1 21600000 0");
		n.addGd("swAng", "?: sw1 sw1 sw2");
		n.addGd("wt1", "sin wd2 stAng");
		n.addGd("ht1", "cos hd2 stAng");
		n.addGd("dx1", "cat2 wd2 ht1 wt1");
		n.addGd("dy1", "sat2 hd2 ht1 wt1");
		n.addGd("x1", "+- hc dx1 0");
		n.addGd("y1", "+- vc dy1 0");
		n.addGd("wt2", "sin wd2 enAng");
		n.addGd("ht2", "cos hd2 enAng");
		n.addGd("dx2", "cat2 wd2 ht2 wt2");
		n.addGd("dy2", "sat2 hd2 ht2 wt2");
		n.addGd("x2", "+- hc dx2 0");
		n.addGd("y2", "+- vc dy2 0");
		// 2700000 is 45 degrees. This puts the text rectangle's corners on the ellipse at the
		// diagonals.
		n.addGd("idx", "cos wd2 2700000");
		n.addGd("idy", "sin hd2 2700000");
		n.addGd("il", "+- hc 0 idx");
		n.addGd("ir", "+- hc idx 0");
		n.addGd("it", "+- vc 0 idy");
		n.addGd("ib", "+- vc idy 0");
		n.addRect("il", "ir", "it", "ib");
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("x1", "y1");
		p.addArcTo("wd2", "hd2", "stAng", "swAng");
		p.addLnTo("hc", "vc");
		p.addClose();
		g_shapes.put("pie", n);
		
		// pieWedge
		n = new BaseGeomNode();
		// 13500000 is 225 degrees, where cos and sin are negative. As a result, x1 and y1 fall
		// left of r and above b.
		n.addGd("g1", "cos w 13500000");
		n.addGd("g2", "sin h 13500000");
		n.addGd("x1", "+- r g1 0");
		n.addGd("y1", "+- b g2 0");
		n.addRect("x1", "y1", "r", "b");
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("l", "b");
		p.addArcTo("w", "h", "cd2", "cd4");
		p.addLnTo("r", "b");
		p.addClose();
		g_shapes.put("pieWedge", n);
		
		// plaque
		n = new BaseGeomNode();
		n.addAv("adj0", "val 3600");
		n.addGd("@0", "val adj0");
		n.addGd("@1", "sum wdoc 0 adj0");
		n.addGd("@2", "sum hdoc 0 adj0");
		// 7071/10000 is about cos 45 degrees.
		n.addGd("@3", "prod @0 7071 10000");
		n.addGd("@4", "sum wdoc 0 @3");
		n.addGd("@5", "sum hdoc 0 @3");
		n.addGd("@6", "val wdoc");
		n.addGd("@7", "val hdoc");
		n.addGd("@8", "prod wdoc 1 2");
		n.addGd("@9", "prod hdoc 1 2");
		p = n.addPathReturn("21600", "21600", null, null);
		p.addMoveTo("@0", "0");
		p.addArcTo("@0", "@0", "0", "cd4");
		p.addLnTo("0", "@2");
		p.addArcTo("@0", "@0", "3cd4", "cd4");
		p.addLnTo("@1", "21600");
		p.addArcTo("@0", "@0", "cd2", "cd4");
		p.addLnTo("21600", "@0");
		p.addArcTo("@0", "@0", "cd4", "cd4");
		p.addClose();
		g_shapes.put("plaque", n);
		
		// plaqueTabs
		n = new BaseGeomNode();
		// md is the diagonal length, sqrt(w*w + h*h). Each corner tab's radius is one twentieth of
		// it.
		n.addGd("md", "mod w h 0");
		n.addGd("dx", "*/ 1 md 20");
		n.addGd("y1", "+- 0 b dx");
		n.addGd("x1", "+- 0 r dx");
		n.addRect("dx", "dx", "x1", "y1");
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("l", "t");
		p.addLnTo("dx", "t");
		p.addArcTo("dx", "dx", "0", "cd4");
		p.addClose();
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("l", "y1");
		p.addArcTo("dx", "dx", "3cd4", "cd4");
		p.addLnTo("l", "b");
		p.addClose();
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("r", "t");
		p.addLnTo("r", "dx");
		p.addArcTo("dx", "dx", "cd4", "cd4");
		p.addClose();
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("x1", "b");
		p.addArcTo("dx", "dx", "cd2", "cd4");
		p.addLnTo("r", "b");
		p.addClose();
		g_shapes.put("plaqueTabs", n);
		
		// plus
		n = new BaseGeomNode();
		n.addAv("adj0", "val 5400");
		n.addGd("@0", "val adj0");
		n.addGd("@1", "sum wdoc 0 adj0");
		n.addGd("@2", "sum hdoc 0 adj0");
		n.addGd("@3", "prod @0 2929 10000");
		n.addGd("@4", "sum wdoc 0 @3");
		n.addGd("@5", "sum hdoc 0 @3");
		n.addGd("@6", "val wdoc");
		n.addGd("@7", "val hdoc");
		n.addGd("@8", "prod wdoc 1 2");
		n.addGd("@9", "prod hdoc 1 2");
		p = n.addPathReturn("21600", "21600", null, null);
		p.addMoveTo("@0", "0");
		p.addLnTo("@0", "@0");
		p.addLnTo("0", "@0");
		p.addLnTo("0", "@2");
		p.addLnTo("@0", "@2");
		p.addLnTo("@0", "21600");
		p.addLnTo("@1", "21600");
		p.addLnTo("@1", "@2");
		p.addLnTo("21600", "@2");
		p.addLnTo("21600", "@0");
		p.addLnTo("@1", "@0");
		p.addLnTo("@1", "0");
		p.addClose();
		g_shapes.put("plus", n);
		
	}
	
	private static void addMapQ()
	{
		BaseGeomNode n = null;
		PathNode p = null;
		
		// quadArrow
		n = new BaseGeomNode();
		n.addAv("adj0", "val 22500");
		n.addAv("adj1", "val 22500");
		n.addAv("adj2", "val 22500");
		// adj1 is pinned first because it sets the upper bound of adj0, and q1 in turn bounds
		// adj2. With the defaults: a2 = 22500, maxAdj1 = 45000, a1 = 22500, q1 = 55000, maxAdj3 =
		// 27500, a3 = 22500.
		n.addGd("a2", "pin 0 adj1 50000");
		n.addGd("maxAdj1", "*/ a2 2 1");
		n.addGd("a1", "pin 0 adj0 maxAdj1");
		n.addGd("q1", "+- 100000 0 maxAdj1");
		n.addGd("maxAdj3", "*/ q1 1 2");
		n.addGd("a3", "pin 0 adj2 maxAdj3");
		// x1 is the arrowhead length taken from ss, so it is the same on both axes. The path
		// reuses x1 as a y value for the top arrow, and y6 mirrors it at the bottom.
		n.addGd("x1", "*/ ss a3 100000");
		n.addGd("dx2", "*/ ss a2 100000");
		n.addGd("x2", "+- hc 0 dx2");
		n.addGd("x5", "+- hc dx2 0");
		n.addGd("dx3", "*/ ss a1 200000");
		n.addGd("x3", "+- hc 0 dx3");
		n.addGd("x4", "+- hc dx3 0");
		n.addGd("x6", "+- r 0 x1");
		n.addGd("y2", "+- vc 0 dx2");
		n.addGd("y5", "+- vc dx2 0");
		n.addGd("y3", "+- vc 0 dx3");
		n.addGd("y4", "+- vc dx3 0");
		n.addGd("y6", "+- b 0 x1");
		n.addGd("il", "*/ dx3 x1 dx2");
		n.addGd("ir", "+- r 0 il");
		n.addRect("il", "y3", "ir", "y4");
		p = n.addPathReturn(null, null, null, null);
		p.addMoveTo("l", "vc");
		p.addLnTo("x1", "y2");
		p.addLnTo("x1", "y3");
		p.addLnTo("x3", "y3");
		p.addLnTo("x3", "x1");
		p.addLnTo("x2", "x1");
		p.addLnTo("hc", "t");
		p.addLnTo("x5", "x1");
		p.addLnTo("x4", "x1");
		p.addLnTo("x4", "y3");
		p.addLnTo("x6", "y3");
		p.addLnTo("x6", "y2");
		p.addLnTo("r", "vc");
		p.addLnTo("x6", "y5");
		p.addLnTo("x6", "y4");
		p.addLnTo("x4", "y4");
		p.addLnTo("x4", "y6");
		p.addLnTo("x5", "y6");
		p.addLnTo("hc", "b");
		p.addLnTo("x2", "y6");
		p.addLnTo("x3", "y6");
		p.addLnTo("x3", "y4");
		p.addLnTo("x1", "y4");
		p.addLnTo("x1", "y5");
		p.addClose();
		g_shapes.put("quadArrow", n);
		
		// quadArrowCallout
		n = new BaseGeomNode();
		n.addAv("adj0", "val 5400");
		n.addAv("adj1", "val 8100");
		n.addAv("adj2", "val 2700");
		n.addAv("adj3", "val 9450");
		n.addGd("@0", "val adj0");
		n.addGd("@1", "val adj1");
		n.addGd("@2", "val adj2");
		n.addGd("@3", "val adj3");
		// Each "sum 21600 0 adjN" mirrors an adjust across the grid, so all four arrows stay
		// symmetric. For example, adj1 = 8100 gives @4 = 13500.
		n.addGd("@4", "sum 21600 0 adj1");
		n.addGd("@5", "sum 21600 0 adj3");
		n.addGd("@6", "sum adj0 21600 0");
		n.addGd("@7", "prod @6 1 2");
		n.addGd("@8", "sum 21600 0 adj0");
		n.addGd("@9", "sum 21600 0 adj2");
		p = n.addPathReturn("21600", "21600", null, null);
		// The same @ values serve as x on the horizontal arrows and as y on the vertical ones.
		p.addMoveTo("@0", "@0");
		p.addLnTo("@3", "@0");
		p.addLnTo("@3", "@2");
		p.addLnTo("@1", "@2");
		p.addLnTo("10800", "0");
		p.addLnTo("@4", "@2");
		p.addLnTo("@5", "@2");
		p.addLnTo("@5", "@0");
		p.addLnTo("@8", "@0");
		p.addLnTo("@8", "@3");
		p.addLnTo("@9", "@3");
		p.addLnTo("@9", "@1");
		p.addLnTo("21600", "10800");
		p.addLnTo("@9", "@4");
		p.addLnTo("@9", "@5");
		p.addLnTo("@8", "@5");
		p.addLnTo("@8", "@8");
		p.addLnTo("@5", "@8");
		p.addLnTo("@5", "@9");
		p.addLnTo("@4", "@9");
		p.addLnTo("10800", "21600");
		p.addLnTo("@1", "@9");
		p.addLnTo("@3", "@9");
		p.addLnTo("@3", "@8");
		p.addLnTo("@0", "@8");
		p.addLnTo("@0", "@5");
		p.addLnTo("@2", "@5");
		p.addLnTo("@2", "@4");
		p.addLnTo("0", "10800");
		p.addLnTo("@2", "@1");
		p.addLnTo("@2", "@3");
		p.addLnTo("@0", "@3");
		p.addClose();
		g_shapes.put("quadArrowCallout", n);
		
	}
}
