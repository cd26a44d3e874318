package com.quaviza.Model.Geom;

import java.util.Map;

// Builds the preset shape geometries for several ribbon, arrow, brace, bracket and
// rounded-rectangle shapes and stores them in g_shapes.
public class PresetShapeHelperPPT {

	/**
	 * Must hold a map before addMapR runs, since every put is unguarded. put replaces an entry
	 * with the same name, so running again overwrites the entries.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;
	
	private static void addMapR() {
		// rect
		BaseGeomNode shapeNode = new BaseGeomNode();
		// The text rectangle is the whole shape.
		shapeNode.addRect("l", "t", "r", "b");
		PathNode pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("l", "t");
		pathNode.addLnTo("r", "t");
		pathNode.addLnTo("r", "b");
		pathNode.addLnTo("l", "b");
		pathNode.addClose();
		g_shapes.put("rect", shapeNode);

		// ribbon
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 5400");
		shapeNode.addAv("adj1", "val 2700");

		// sum a b c is a + b - c, and prod a b c is a * b / c. With adj0 at 5400, the 675 steps
		// give @1..@4 = 6075, 6750, 7425, 8100, and @5..@9 mirror them from wdoc.
		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","sum @0 675 0");
		shapeNode.addGd("@2","sum @1 675 0");
		shapeNode.addGd("@3","sum @2 675 0");
		shapeNode.addGd("@4","sum @3 675 0");
		shapeNode.addGd("@5","sum wdoc 0 @4");
		shapeNode.addGd("@6","sum wdoc 0 @3");
		shapeNode.addGd("@7","sum wdoc 0 @2");
		shapeNode.addGd("@8","sum wdoc 0 @1");
		shapeNode.addGd("@9","sum wdoc 0 @0");
		shapeNode.addGd("@10","val adj1");
		// With adj1 at 2700: @11 = 675 is the fold arc radius, @12 = 1350, @13 = 2025, and @15 =
		// hdoc/2 - 1350 is the height of the end notches.
		shapeNode.addGd("@11","prod @10 1 4");
		shapeNode.addGd("@12","prod @11 2 1");
		shapeNode.addGd("@13","prod @11 3 1");
		shapeNode.addGd("@14","prod hdoc 1 2");
		shapeNode.addGd("@15","sum @14 0 @12");
		shapeNode.addGd("@16","sum hdoc 0 @10");
		shapeNode.addGd("@17","sum hdoc 0 @11");
		shapeNode.addGd("@18","prod wdoc 1 2");
		shapeNode.addGd("@19","sum wdoc 0 2700");
		shapeNode.addGd("@20","sum @18 0 2700");
		shapeNode.addGd("@21","val wdoc");
		shapeNode.addGd("@22","val hdoc");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		pathNode.addMoveTo("0","0");
		pathNode.addLnTo("@3","0");
		// Angles are in 60000ths of a degree: cd4 and 5400000 are a quarter turn, cd2 is 180
		// degrees and 3cd4 is 270. A negative sweep turns the other way.
		pathNode.addArcTo("@11","@11","3cd4","cd4");
		pathNode.addLnTo("@4","@10");
		pathNode.addLnTo("@5","@10");
		pathNode.addLnTo("@5","@11");
		pathNode.addArcTo("@11","@11","cd2","cd4");
		pathNode.addLnTo("@21","0");
		pathNode.addLnTo("@19","@15");
		pathNode.addLnTo("@21","@16");
		pathNode.addLnTo("@9","@16");
		pathNode.addLnTo("@9","@17");
		pathNode.addArcTo("@11","@11","0","cd4");
		pathNode.addLnTo("@1","@22");
		pathNode.addArcTo("@11","@11","cd4","cd4");
		pathNode.addLnTo("@0","@16");
		pathNode.addLnTo("0","@16");
		pathNode.addLnTo("2700","@15");
		pathNode.addClose();

		// Repeats the two folded-under flaps as their own path so they take the darkenLess fill
		// apart from the body.
		pathNode = shapeNode.addPathReturn("21600", "21600", "darkenLess", "false");
		pathNode.addMoveTo("@4","@11");
		pathNode.addArcTo("@11","@11","0","cd4");
		pathNode.addLnTo("@1","@12");
		pathNode.addArcTo("@11","@11","3cd4","-5400000");
		pathNode.addArcTo("@11","@11","cd2","-5400000");
		pathNode.addLnTo("@4","@10");
		pathNode.addClose();
		pathNode.addMoveTo("@5","@11");
		pathNode.addArcTo("@11","@11","cd2","-5400000");
		pathNode.addLnTo("@8","@12");
		pathNode.addArcTo("@11","@11","3cd4","cd4");
		pathNode.addArcTo("@11","@11","0","cd4");
		pathNode.addLnTo("@5","@10");
		pathNode.addClose();

		// Stroke-only pass over the flap outlines plus the vertical lines at @0 and @9. Each
		// moveTo starts a new open piece.
		pathNode = shapeNode.addPathReturn("21600", "21600", "none", null);
		pathNode.addMoveTo("@4","@11");
		pathNode.addArcTo("@11","@11","0","cd4");
		pathNode.addLnTo("@1","@12");
		pathNode.addArcTo("@11","@11","3cd4","-5400000");
		pathNode.addArcTo("@11","@11","cd2","-5400000");
		pathNode.addLnTo("@4","@10");
		pathNode.addMoveTo("@5","@11");
		pathNode.addArcTo("@11","@11","cd2","-5400000");
		pathNode.addLnTo("@8","@12");
		pathNode.addArcTo("@11","@11","3cd4","cd4");
		pathNode.addArcTo("@11","@11","0","cd4");
		pathNode.addLnTo("@5","@10");
		pathNode.addMoveTo("@0","@13");
		pathNode.addLnTo("@0","@16");
		pathNode.addMoveTo("@9","@13");
		pathNode.addLnTo("@9","@16");

		g_shapes.put("ribbon", shapeNode);

		// ribbon2
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 5400");
		shapeNode.addAv("adj1", "val 18900");

		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","sum @0 675 0");
		shapeNode.addGd("@2","sum @1 675 0");
		shapeNode.addGd("@3","sum @2 675 0");
		shapeNode.addGd("@4","sum @3 675 0");
		shapeNode.addGd("@5","sum wdoc 0 @4");
		shapeNode.addGd("@6","sum wdoc 0 @3");
		shapeNode.addGd("@7","sum wdoc 0 @2");
		shapeNode.addGd("@8","sum wdoc 0 @1");
		shapeNode.addGd("@9","sum wdoc 0 @0");
		shapeNode.addGd("@10","val adj1");
		shapeNode.addGd("@11","prod @10 1 4");
		shapeNode.addGd("@12","prod @10 1 2");
		shapeNode.addGd("@13","prod @10 3 4");
		shapeNode.addGd("@14","prod hdoc 3 4");
		shapeNode.addGd("@15","prod hdoc 1 2");
		shapeNode.addGd("@16","prod hdoc 1 4");
		shapeNode.addGd("@17","prod hdoc 3 2");
		shapeNode.addGd("@18","prod hdoc 2 3");
		// With hdoc at 21600 and adj1 at 18900: @19 = 20925, @24 = 675 (the same fold radius as
		// ribbon), @23 = 2700 and @22 = 12150.
		shapeNode.addGd("@19","sum @11 @14 0");
		shapeNode.addGd("@20","sum @12 @15 0");
		shapeNode.addGd("@21","sum @13 @16 0");
		shapeNode.addGd("@22","sum @17 0 @20");
		shapeNode.addGd("@23","sum hdoc 0 @10");
		shapeNode.addGd("@24","sum hdoc 0 @19");
		shapeNode.addGd("@25","prod wdoc 1 2");
		shapeNode.addGd("@26","sum wdoc 0 2700");
		shapeNode.addGd("@27","sum @25 0 2700");
		shapeNode.addGd("@28","val wdoc");
		shapeNode.addGd("@29","val hdoc");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		// Vertical mirror of ribbon: the outline starts on the bottom edge, and the arc sweeps
		// take the opposite sign.
		pathNode.addMoveTo("0","@29");
		pathNode.addLnTo("@3","@29");
		pathNode.addArcTo("@24","@24","cd4","-5400000");
		pathNode.addLnTo("@4","@10");
		pathNode.addLnTo("@5","@10");
		pathNode.addLnTo("@5","@19");
		pathNode.addArcTo("@24","@24","cd2","-5400000");
		pathNode.addLnTo("@28","@29");
		pathNode.addLnTo("@26","@22");
		pathNode.addLnTo("@28","@23");
		pathNode.addLnTo("@9","@23");
		pathNode.addLnTo("@9","@24");
		pathNode.addArcTo("@24","@24","0","-5400000");
		pathNode.addLnTo("@1","0");
		pathNode.addArcTo("@24","@24","3cd4","-5400000");
		pathNode.addLnTo("@0","@23");
		pathNode.addLnTo("0","@23");
		pathNode.addLnTo("2700","@22");
		pathNode.addClose();

		pathNode = shapeNode.addPathReturn("21600", "21600", "darkenLess", "false");
		pathNode.addMoveTo("@4","@19");
		pathNode.addArcTo("@24","@24","0","-5400000");
		pathNode.addLnTo("@1","@20");
		pathNode.addArcTo("@24","@24","cd4","cd4");
		pathNode.addArcTo("@24","@24","cd2","cd4");
		pathNode.addLnTo("@4","@10");
		pathNode.addClose();
		pathNode.addMoveTo("@5","@19");
		pathNode.addArcTo("@24","@24","cd2","cd4");
		pathNode.addLnTo("@8","@20");
		pathNode.addArcTo("@24","@24","cd4","-5400000");
		pathNode.addArcTo("@24","@24","0","-5400000");
		pathNode.addLnTo("@5","@10");
		pathNode.addClose();

		pathNode = shapeNode.addPathReturn("21600", "21600", "none", null);
		pathNode.addMoveTo("@4","@19");
		pathNode.addArcTo("@24","@24","0","-5400000");
		pathNode.addLnTo("@1","@20");
		pathNode.addArcTo("@24","@24","cd4","cd4");
		pathNode.addArcTo("@24","@24","cd2","cd4");
		pathNode.addLnTo("@4","@10");
		pathNode.addMoveTo("@5","@19");
		pathNode.addArcTo("@24","@24","cd2","cd4");
		pathNode.addLnTo("@8","@20");
		pathNode.addArcTo("@24","@24","cd4","-5400000");
		pathNode.addArcTo("@24","@24","0","-5400000");
		pathNode.addLnTo("@5","@10");
		pathNode.addMoveTo("@0","@21");
		pathNode.addLnTo("@0","@23");
		pathNode.addMoveTo("@9","@21");
		pathNode.addLnTo("@9","@23");

		g_shapes.put("ribbon2", shapeNode);

		// rightArrow
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 16200");
		shapeNode.addAv("adj1", "val 5400");

		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","val adj1");
		shapeNode.addGd("@2","+- hdoc 0 adj1");
		shapeNode.addGd("@3","+- 10800 0 adj1");
		shapeNode.addGd("@4","+- wdoc 0 adj0");
		shapeNode.addGd("@5","*/ @4 @3 10800");
		shapeNode.addGd("@6","+- wdoc 0 @5");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		pathNode.addMoveTo("@0","0");
		pathNode.addLnTo("@0","@1");
		pathNode.addLnTo("0","@1");
		pathNode.addLnTo("0","@2");
		pathNode.addLnTo("@0","@2");
		// The head spans the full height and meets at the tip (21600, 10800).
		pathNode.addLnTo("@0","21600");
		pathNode.addLnTo("21600","10800");
		pathNode.addClose();

		g_shapes.put("rightArrow", shapeNode);

		// rightArrowCallout
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 14400");
		shapeNode.addAv("adj1", "val 5400");
		shapeNode.addAv("adj2", "val 18000");
		shapeNode.addAv("adj3", "val 8100");

		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","val adj1");
		shapeNode.addGd("@2","val adj2");
		shapeNode.addGd("@3","val adj3");
		// By default @4 = 16200 and @5 = 13500. The head points and shaft edges mirror adj1 and
		// adj3 about 10800.
		shapeNode.addGd("@4","sum 21600 0 adj1");
		shapeNode.addGd("@5","sum 21600 0 adj3");
		shapeNode.addGd("@6","prod adj0 1 2");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		pathNode.addMoveTo("0","0");
		pathNode.addLnTo("0","21600");
		pathNode.addLnTo("@0","21600");
		pathNode.addLnTo("@0","@5");
		pathNode.addLnTo("@2","@5");
		pathNode.addLnTo("@2","@4");
		pathNode.addLnTo("21600","10800");
		pathNode.addLnTo("@2","@1");
		pathNode.addLnTo("@2","@3");
		pathNode.addLnTo("@0","@3");
		pathNode.addLnTo("@0","0");
		pathNode.addClose();

		g_shapes.put("rightArrowCallout", shapeNode);

		// rightBrace
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 1800");
		shapeNode.addAv("adj1", "val 10800");

		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","sum 21600 0 adj0");
		shapeNode.addGd("@2","sum adj1 0 adj0");
		shapeNode.addGd("@3","sum adj1 adj0 0");
		// 9598/32768 is about 0.2929, which is one minus the cosine of 45 degrees. With adj0 at
		// 1800 this gives 527.
		shapeNode.addGd("@4","prod adj0 9598 32768");
		shapeNode.addGd("@5","sum 21600 0 @4");
		shapeNode.addGd("@6","sum 21600 0 adj1");
		shapeNode.addGd("@7","min adj1 @6");
		shapeNode.addGd("@8","prod @7 1 2");
		shapeNode.addGd("@9","prod adj0 2 1");
		shapeNode.addGd("@10","sum 21600 0 @9");
		shapeNode.addGd("@11","val adj1");
		// @12 = adj1 - (adj1 - adj0) = adj0, @13 = adj0 and @14 = adj0. Every arc here therefore
		// has a horizontal radius of 10800 and a vertical radius of adj0, 1800 by default.
		shapeNode.addGd("@12","sum @11 0 @2");
		shapeNode.addGd("@13","sum @3 0 @11");
		shapeNode.addGd("@14","sum 21600 0 @1");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		pathNode.addMoveTo("0","0");
		pathNode.addArcTo("10800","@0","3cd4","5400000");
		pathNode.addLnTo("10800","@2");
		pathNode.addArcTo("10800","@12","cd2","-5400000");
		pathNode.addArcTo("10800","@13","3cd4","-5400000");
		pathNode.addLnTo("10800","@1");
		pathNode.addArcTo("10800","@14","0","5400000");

		g_shapes.put("rightBrace", shapeNode);

		// rightBracket
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 1800");

		shapeNode.addGd("@0","val adj0");
		shapeNode.addGd("@1","sum 21600 0 adj0");
		shapeNode.addGd("@2","prod adj0 9598 32768");
		shapeNode.addGd("@3","sum 21600 0 @2");

		pathNode = shapeNode.addPathReturn("21600", "21600", null, null);
		pathNode.addMoveTo("0","0");
		// Both arcs have a horizontal radius of 21600, the full width, and a vertical radius of
		// adj0.
		pathNode.addArcTo("21600","@0","3cd4","cd4");
		pathNode.addLnTo("21600","@1");
		pathNode.addArcTo("21600","@0","0","cd4");

		g_shapes.put("rightBracket", shapeNode);
		
		// round1Rect
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj", "val 16667");
		// pin clamps adj to 0..50000, so the corner radius never exceeds half of ss.
		shapeNode.addGd("a", "pin 0 adj 50000");
		shapeNode.addGd("dx1", "*/ ss a 100000");
		shapeNode.addGd("x1", "+- r 0 dx1");
		// 29289/100000 is the same 0.2929 ratio, so the text rectangle's right edge stops where
		// the corner arc crosses its 45-degree line. With adj 16667 and ss 600, dx1 is 100 and idx
		// is 29.
		shapeNode.addGd("idx", "*/ dx1 29289 100000");
		shapeNode.addGd("ir", "+- r 0 idx");
		shapeNode.addRect("l","t","ir","b");
		pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("l","t");
		pathNode.addLnTo("x1","t");
		pathNode.addArcTo("dx1","dx1","3cd4","cd4");
		pathNode.addLnTo("r","b");
		pathNode.addLnTo("l","b");
		pathNode.addClose();

		g_shapes.put("round1Rect", shapeNode);

		// round2DiagRect
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 16667");
		shapeNode.addAv("adj1", "val 0");
		shapeNode.addGd("a1", "pin 0 adj0 50000");
		// adj1 defaults to 0, leaving the top-right and bottom-left corners square.
		shapeNode.addGd("a2", "pin 0 adj1 50000");
		shapeNode.addGd("x1", "*/ ss a1 100000");
		shapeNode.addGd("y1", "+- b 0 x1");
		shapeNode.addGd("a", "*/ ss a2 100000");
		shapeNode.addGd("x2", "+- r 0 a");
		shapeNode.addGd("y2", "+- b 0 a");
		shapeNode.addGd("dx1", "*/ x1 29289 100000");
		shapeNode.addGd("dx2", "*/ a 29289 100000");
		shapeNode.addGd("d", "+- dx1 0 dx2");
		// ?: takes dx1 when d is positive and dx2 otherwise, so the inset follows the larger
		// rounded corner. With adj1 at 0, dx2 is 0 and dx equals dx1.
		shapeNode.addGd("dx", "?: d dx1 dx2");
		shapeNode.addGd("ir", "+- r 0 dx");
		shapeNode.addGd("ib", "+- b 0 dx");
		shapeNode.addRect("dx","dx","ir","ib");
		pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("x1","t");
		pathNode.addLnTo("x2","t");
		pathNode.addArcTo("a","a","3cd4","cd4");
		pathNode.addLnTo("r","y1");
		pathNode.addArcTo("x1","x1","0","cd4");
		pathNode.addLnTo("a","b");
		pathNode.addArcTo("a","a","cd4","cd4");
		// x1 also serves as the vertical offset because the corner arcs are circular with radius
		// x1.
		pathNode.addLnTo("l","x1");
		pathNode.addArcTo("x1","x1","cd2","cd4");
		pathNode.addClose();

		g_shapes.put("round2DiagRect", shapeNode);

		// round2SameRect
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 16667");
		// adj1 defaults to 0, leaving the bottom corners square.
		shapeNode.addAv("adj1", "val 0");
		shapeNode.addGd("a1", "pin 0 adj0 50000");
		shapeNode.addGd("a2", "pin 0 adj1 50000");
		shapeNode.addGd("tx1", "*/ ss a1 100000");
		shapeNode.addGd("tx2", "+- r 0 tx1");
		shapeNode.addGd("bx1", "*/ ss a2 100000");
		shapeNode.addGd("bx2", "+- r 0 bx1");
		shapeNode.addGd("by1", "+- b 0 bx1");
		shapeNode.addGd("d", "+- tx1 0 bx1");
		shapeNode.addGd("tdx", "*/ tx1 29289 100000");
		shapeNode.addGd("bdx", "*/ bx1 29289 100000");
		// Picks the larger of the top and bottom insets so both side edges clear every corner arc.
		shapeNode.addGd("il", "?: d tdx bdx");
		shapeNode.addGd("ir", "+- r 0 il");
		shapeNode.addGd("ib", "+- b 0 bdx");
		shapeNode.addRect("il","tdx","ir","ib");
		pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("tx1","t");
		pathNode.addLnTo("tx2","t");
		pathNode.addArcTo("tx1","tx1","3cd4","cd4");
		pathNode.addLnTo("r","by1");
		pathNode.addArcTo("bx1","bx1","0","cd4");
		pathNode.addLnTo("bx1","b");
		pathNode.addArcTo("bx1","bx1","cd4","cd4");
		pathNode.addLnTo("l","tx1");
		pathNode.addArcTo("tx1","tx1","cd2","cd4");
		pathNode.addClose();

		g_shapes.put("round2SameRect", shapeNode);


		// roundRect
		shapeNode = new BaseGeomNode();
		shapeNode.addAv("adj0", "val 16667");
		shapeNode.addGd("adjr", "*/ adj0 100000 1");
		shapeNode.addGd("a", "pin 0 adjr 50000");
		shapeNode.addGd("x1", "*/ ss a 100000");
		shapeNode.addGd("x2", "+- r 0 x1");
		shapeNode.addGd("y2", "+- b 0 x1");
		// Insets the text rectangle by 0.2929 of the radius on every side so it clears all four
		// arcs.
		shapeNode.addGd("il", "*/ x1 29289 100000");
		shapeNode.addGd("ir", "+- r 0 il");
		shapeNode.addGd("ib", "+- b 0 il");
		shapeNode.addRect("il", "il", "ir", "ib");

		pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("l","x1");
		pathNode.addArcTo("x1","x1","cd2","cd4");
		pathNode.addLnTo("x2","t");
		pathNode.addArcTo("x1","x1","3cd4","cd4");
		pathNode.addLnTo("r","y2");
		pathNode.addArcTo("x1","x1","0","cd4");
		pathNode.addLnTo("x1","b");
		pathNode.addArcTo("x1","x1","cd4","cd4");
		pathNode.addClose();

		g_shapes.put("roundRect", shapeNode);
		
		//rtTriangle
		shapeNode = new BaseGeomNode();
		shapeNode.addGd("it", "*/ h 7 12");
		shapeNode.addGd("ir", "*/ w 7 12");
		shapeNode.addGd("ib", "*/ h 11 12"); 
		// At 7/12 of w, the hypotenuse from (l,t) to (r,b) sits at 7/12 of h measured from the
		// top-left. The text rectangle's top-right corner therefore lies on the slanted edge.
		shapeNode.addRect("wd12", "it", "ir", "ib");
		pathNode = shapeNode.addPathReturn(null, null, null, null);
		pathNode.addMoveTo("l","b");
		pathNode.addLnTo("l","t");
		pathNode.addLnTo("r","b");
		pathNode.addClose();

		g_shapes.put("rtTriangle", shapeNode);	}
}
