package com.quaviza.Model.Geom;

import android.util.SparseIntArray;
import java.util.Map;

/**
 * Builds preset shape geometry keyed by shape name. Each shape is a BaseGeomNode of adjust values,
 * guide formulas, a rectangle and paths whose points name guides or built-ins such as l, t, r, b,
 * hc, vc and ss.
 */
public class PresetShapeHelper
{
	/**
	 * Stays null until a caller assigns a map, and addMapA calls put on it with no check, so it
	 * must be set first. A later put under an existing name replaces that shape.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;
	
	private static SparseIntArray map = new SparseIntArray();
	
	// Fills the shared shape map with the preset geometry definitions for the callout,
	// action button and arc shapes.
	public static void addMapA()
	{
		// Every guide below names only adjust values, built-ins or guides added above it. Keep
		// that order when inserting guides.
		BaseGeomNode bgn;
		PathNode pn;
		/*A*/
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 112500");
		bgn.addAv("adj4", "val -38333");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		// The leader runs from (x1, y1) to (x2, y2) and is left open.
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		
		g_shapes.put("accentBorderCallout1", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 18750");
		bgn.addAv("adj4", "val -16667");
		// The second leader segment ends at (x3, y3). adj6 = -46667 puts it almost half a width
		// left of the box.
		bgn.addAv("adj5", "val 112500");
		bgn.addAv("adj6", "val -46667");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		bgn.addGd("y3", "*/ h adj5 100000");
		bgn.addGd("x3", "*/ w adj6 100000");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		pn.addLnTo("x3","y3");
		
		g_shapes.put("accentBorderCallout2", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 18750");
		bgn.addAv("adj4", "val -16667");
		bgn.addAv("adj5", "val 100000");
		bgn.addAv("adj6", "val -16667");
		// A third bend; adj7 = 112963 puts the end point past the bottom edge.
		bgn.addAv("adj7", "val 112963");
		bgn.addAv("adj8", "val -8333");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		bgn.addGd("y3", "*/ h adj5 100000");
		bgn.addGd("x3", "*/ w adj6 100000");
		bgn.addGd("y4", "*/ h adj7 100000");
		bgn.addGd("x4", "*/ w adj8 100000");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		pn.addLnTo("x3","y3");
		pn.addLnTo("x4","y4");
		
		g_shapes.put("accentBorderCallout3", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 112500");
		bgn.addAv("adj4", "val -38333");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		
		bgn.addRect("l","t","r","b");
		
		// These callouts repeat the guides and leader of the border callouts above. Only the
		// fourth argument of the box path differs, "false" here and null there.
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		
		g_shapes.put("accentCallout1", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 18750");
		bgn.addAv("adj4", "val -16667");
		bgn.addAv("adj5", "val 112500");
		bgn.addAv("adj6", "val -46667");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		bgn.addGd("y3", "*/ h adj5 100000");
		bgn.addGd("x3", "*/ w adj6 100000");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		pn.addLnTo("x3","y3");
		
		g_shapes.put("accentCallout2", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addAv("adj1", "val 18750");
		bgn.addAv("adj2", "val -8333");
		bgn.addAv("adj3", "val 18750");
		bgn.addAv("adj4", "val -16667");
		bgn.addAv("adj5", "val 100000");
		bgn.addAv("adj6", "val -16667");
		bgn.addAv("adj7", "val 112963");
		bgn.addAv("adj8", "val -8333");
		
		bgn.addGd("y1", "*/ h adj1 100000");
		bgn.addGd("x1", "*/ w adj2 100000");
		bgn.addGd("y2", "*/ h adj3 100000");
		bgn.addGd("x2", "*/ w adj4 100000");
		bgn.addGd("y3", "*/ h adj5 100000");
		bgn.addGd("x3", "*/ w adj6 100000");
		bgn.addGd("y4", "*/ h adj7 100000");
		bgn.addGd("x4", "*/ w adj8 100000");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","t");
		pn.addClose();
		pn.addLnTo("x1","b");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addLnTo("x2","y2");
		pn.addLnTo("x3","y3");
		pn.addLnTo("x4","y4");
		
		g_shapes.put("accentCallout3", bgn);
		
		bgn = new BaseGeomNode();
		// dx2 is 3/8 of ss, so the icon fits a square of side 3/4 ss centred on (hc, vc). With ss
		// = 80: dx2 = 30, g9 = vc - 30, g10 = vc + 30, g11 = hc - 30, g12 = hc + 30. "+- a b c" is
		// a + b - c.
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		
		bgn.addRect("l","t","r","b");
		
		// The button box and the icon are two closed subpaths of one path. The icon is repeated in
		// the "darken" path and in the "none" path, so any edit to it must be made in every copy
		// or the layers stop lining up.
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		// The triangle's tip is at (g11, vc) and its base lies on x = g12, so it points left.
		pn.addMoveTo("g11","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g11","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g11","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonBackPrevious", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		// g13 = 3/4 ss is the icon side. With ss = 80, g13 = 60, g16 = g11 + 7.5 and g17 = g11 +
		// 15, so a bar spans g11..g16 and the triangle's tip sits at g17.
		bgn.addGd("g13", "*/ ss 3 4");
		bgn.addGd("g14", "*/ g13 1 8");
		bgn.addGd("g15", "*/ g13 1 4");
		bgn.addGd("g16", "+- g11 g14 0");
		bgn.addGd("g17", "+- g11 g15 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g17","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		pn.addMoveTo("g16","g9");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addLnTo("g16","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g17","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		pn.addMoveTo("g16","g9");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addLnTo("g16","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g17","vc");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addClose();
		pn.addMoveTo("g16","g9");
		pn.addLnTo("g16","g10");
		pn.addLnTo("g11","g10");
		pn.addLnTo("g11","g9");
		pn.addClose();
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonBeginning", bgn);
		
		// Blank has no icon, so it needs no guides and a single path.
		bgn = new BaseGeomNode();
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonBlank", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		// The page uses the narrower half-width dx1 = 9/32 ss (22.5 when ss = 80), so it is taller
		// than wide. g13 = 3/16 ss is the size of the cut corner.
		bgn.addGd("dx1", "*/ ss 9 32");
		bgn.addGd("g11", "+- hc 0 dx1");
		bgn.addGd("g12", "+- hc dx1 0");
		bgn.addGd("g13", "*/ ss 3 16");
		bgn.addGd("g14", "+- g12 0 g13");
		bgn.addGd("g15", "+- g9 g13 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g11","g9");
		pn.addLnTo("g14","g9");
		pn.addLnTo("g12","g15");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g11","g10");
		pn.addClose();
		
		// This path is the page with its corner cut at (g14, g15); the "darken" path below fills
		// only the fold triangle.
		pn = bgn.addPathReturn(null, null, "darkenLess", "false");
		pn.addMoveTo("g11","g9");
		pn.addLnTo("g14","g9");
		pn.addLnTo("g14","g15");
		pn.addLnTo("g12","g15");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g11","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g14","g9");
		pn.addLnTo("g14","g15");
		pn.addLnTo("g12","g15");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g11","g9");
		pn.addLnTo("g14","g9");
		pn.addLnTo("g12","g15");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g11","g10");
		pn.addClose();
		pn.addMoveTo("g12","g15");
		pn.addLnTo("g14","g15");
		pn.addLnTo("g14","g9");
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonDocument", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		bgn.addGd("g13", "*/ ss 3 4");
		// With g13 = 60: g16 = g11 + 45 and g17 = g11 + 52.5. The triangle's tip is at g16,
		// pointing right, and the bar spans g17..g12, mirroring Beginning.
		bgn.addGd("g14", "*/ g13 3 4");
		bgn.addGd("g15", "*/ g13 7 8");
		bgn.addGd("g16", "+- g11 g14 0");
		bgn.addGd("g17", "+- g11 g15 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g16","vc");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addClose();
		pn.addMoveTo("g17","g9");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g17","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g16","vc");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addClose();
		pn.addMoveTo("g17","g9");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g17","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g16","vc");
		pn.addLnTo("g11","g10");
		pn.addLnTo("g11","g9");
		pn.addClose();
		pn.addMoveTo("g17","g9");
		pn.addLnTo("g12","g9");
		pn.addLnTo("g12","g10");
		pn.addLnTo("g17","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonEnd", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		// The tip is at (g12, vc) with its base on x = g11, so this triangle points right.
		pn.addMoveTo("g12","vc");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g12","vc");
		pn.addLnTo("g11","g9");
		pn.addLnTo("g11","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g12","vc");
		pn.addLnTo("g11","g10");
		pn.addLnTo("g11","g9");
		pn.addClose();
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonForwardNext", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g13", "*/ ss 3 4");
		// The glyph is laid out in 7ths, 14ths and 28ths of g13. With g13 = 56, g14 = 8, g15 = 12
		// and g16 = 16.
		bgn.addGd("g14", "*/ g13 1 7");
		bgn.addGd("g15", "*/ g13 3 14");
		bgn.addGd("g16", "*/ g13 2 7");
		bgn.addGd("g19", "*/ g13 3 7");
		bgn.addGd("g20", "*/ g13 4 7");
		bgn.addGd("g21", "*/ g13 17 28");
		bgn.addGd("g23", "*/ g13 21 28");
		bgn.addGd("g24", "*/ g13 11 14");
		bgn.addGd("g27", "+- g9 g16 0");
		bgn.addGd("g29", "+- g9 g21 0");
		bgn.addGd("g30", "+- g9 g23 0");
		bgn.addGd("g31", "+- g9 g24 0");
		bgn.addGd("g33", "+- g11 g15 0");
		bgn.addGd("g36", "+- g11 g19 0");
		bgn.addGd("g37", "+- g11 g20 0");
		bgn.addGd("g41", "*/ g13 1 14");
		bgn.addGd("g42", "*/ g13 3 28");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g33","g27");
		// Arc angles use the same units: cd4 = 90, cd2 = 180 and 3cd4 = 270 degrees. -5400000 is a
		// 90 degree sweep in the opposite direction to cd4.
		pn.addArcTo("g16", "g16", "cd2", "cd2");
		pn.addArcTo("g14", "g15", "0", "cd4");
		pn.addArcTo("g41", "g42", "3cd4", "-5400000");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g36","g30");
		pn.addLnTo("g36","g29");
		pn.addArcTo("g14", "g15", "cd2", "cd4");
		pn.addArcTo("g41", "g42", "cd4", "-5400000");
		pn.addArcTo("g14", "g14", "0", "-10800000");
		pn.addClose();
		pn.addMoveTo("hc","g31");
		// A start angle of 3cd4 makes (hc, g31) the top of the circle. A sweep of 21600000 closes
		// a full circle of radius g42 below it.
		pn.addArcTo("g42", "g42", "3cd4", "21600000");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g33","g27");
		pn.addArcTo("g16", "g16", "cd2", "cd2");
		pn.addArcTo("g14", "g15", "0", "cd4");
		pn.addArcTo("g41", "g42", "3cd4", "-5400000");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g36","g30");
		pn.addLnTo("g36","g29");
		pn.addArcTo("g14", "g15", "cd2", "cd4");
		pn.addArcTo("g41", "g42", "cd4", "-5400000");
		pn.addArcTo("g14", "g14", "0", "-10800000");
		pn.addClose();
		pn.addMoveTo("hc","g31");
		pn.addArcTo("g42", "g42", "3cd4", "21600000");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g33","g27");
		pn.addArcTo("g16", "g16", "cd2", "cd2");
		pn.addArcTo("g14", "g15", "0", "cd4");
		pn.addArcTo("g41", "g42", "3cd4", "-5400000");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g36","g30");
		pn.addLnTo("g36","g29");
		pn.addArcTo("g14", "g15", "cd2", "cd4");
		pn.addArcTo("g41", "g42", "cd4", "-5400000");
		pn.addArcTo("g14", "g14", "0", "-10800000");
		pn.addClose();
		pn.addMoveTo("hc","g31");
		pn.addArcTo("g42", "g42", "3cd4", "21600000");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonHelp", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		bgn.addGd("g13", "*/ ss 3 4");
		// Home is laid out in 16ths of g13. With g13 = 64, g14 = 4 and g15 = 8.
		bgn.addGd("g14", "*/ g13 1 16");
		bgn.addGd("g15", "*/ g13 1 8");
		bgn.addGd("g16", "*/ g13 3 16");
		bgn.addGd("g17", "*/ g13 5 16");
		bgn.addGd("g18", "*/ g13 7 16");
		bgn.addGd("g19", "*/ g13 9 16");
		bgn.addGd("g20", "*/ g13 11 16");
		bgn.addGd("g21", "*/ g13 3 4");
		bgn.addGd("g22", "*/ g13 13 16");
		bgn.addGd("g23", "*/ g13 7 8");
		bgn.addGd("g24", "+- g9 g14 0");
		bgn.addGd("g25", "+- g9 g16 0");
		bgn.addGd("g26", "+- g9 g17 0");
		bgn.addGd("g27", "+- g9 g21 0");
		bgn.addGd("g28", "+- g11 g15 0");
		bgn.addGd("g29", "+- g11 g18 0");
		bgn.addGd("g30", "+- g11 g19 0");
		bgn.addGd("g31", "+- g11 g20 0");
		bgn.addGd("g32", "+- g11 g22 0");
		bgn.addGd("g33", "+- g11 g23 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("hc","g9");
		pn.addLnTo("g11","vc");
		pn.addLnTo("g28","vc");
		pn.addLnTo("g28","g10");
		pn.addLnTo("g33","g10");
		pn.addLnTo("g33","vc");
		pn.addLnTo("g12","vc");
		pn.addLnTo("g32","g26");
		pn.addLnTo("g32","g24");
		pn.addLnTo("g31","g24");
		pn.addLnTo("g31","g25");
		pn.addClose();
		
		// The "darkenLess" and "darken" paths split the house into the chimney and body versus the
		// roof and door, so together they shade each part once.
		pn = bgn.addPathReturn(null, null, "darkenLess", "false");
		pn.addMoveTo("g32","g26");
		pn.addLnTo("g32","g24");
		pn.addLnTo("g31","g24");
		pn.addLnTo("g31","g25");
		pn.addClose();
		pn.addMoveTo("g28","vc");
		pn.addLnTo("g28","g10");
		pn.addLnTo("g29","g10");
		pn.addLnTo("g29","g27");
		pn.addLnTo("g30","g27");
		pn.addLnTo("g30","g10");
		pn.addLnTo("g33","g10");
		pn.addLnTo("g33","vc");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("hc","g9");
		pn.addLnTo("g11","vc");
		pn.addLnTo("g12","vc");
		pn.addClose();
		pn.addMoveTo("g29","g27");
		pn.addLnTo("g30","g27");
		pn.addLnTo("g30","g10");
		pn.addLnTo("g29","g10");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("hc","g9");
		pn.addLnTo("g31","g25");
		pn.addLnTo("g31","g24");
		pn.addLnTo("g32","g24");
		pn.addLnTo("g32","g26");
		pn.addLnTo("g12","vc");
		pn.addLnTo("g33","vc");
		pn.addLnTo("g33","g10");
		pn.addLnTo("g28","g10");
		pn.addLnTo("g28","vc");
		pn.addLnTo("g11","vc");
		pn.addClose();
		// Open strokes redraw inner edges that the filled outline above does not trace.
		pn.addMoveTo("g31","g25");
		pn.addLnTo("g32","g26");
		pn.addMoveTo("g33","vc");
		pn.addLnTo("g28","vc");
		pn.addMoveTo("g29","g10");
		pn.addLnTo("g29","g27");
		pn.addLnTo("g30","g27");
		pn.addLnTo("g30","g10");
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonHome", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g13", "*/ ss 3 4");
		bgn.addGd("g14", "*/ g13 1 32");
		bgn.addGd("g17", "*/ g13 5 16");
		bgn.addGd("g18", "*/ g13 3 8");
		bgn.addGd("g19", "*/ g13 13 32");
		bgn.addGd("g20", "*/ g13 19 32");
		bgn.addGd("g22", "*/ g13 11 16");
		bgn.addGd("g23", "*/ g13 13 16");
		bgn.addGd("g24", "*/ g13 7 8");
		bgn.addGd("g25", "+- g9 g14 0");
		bgn.addGd("g28", "+- g9 g17 0");
		bgn.addGd("g29", "+- g9 g18 0");
		bgn.addGd("g30", "+- g9 g23 0");
		bgn.addGd("g31", "+- g9 g24 0");
		bgn.addGd("g32", "+- g11 g17 0");
		bgn.addGd("g34", "+- g11 g19 0");
		bgn.addGd("g35", "+- g11 g20 0");
		bgn.addGd("g37", "+- g11 g22 0");
		bgn.addGd("g38", "*/ g13 3 32");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		// Starting at angle 3cd4 from the top point (hc, g9) with radius dx2 puts the circle's
		// centre at (hc, vc).
		pn.addMoveTo("hc","g9");
		pn.addArcTo("dx2", "dx2", "3cd4", "21600000");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("hc","g9");
		pn.addArcTo("dx2", "dx2", "3cd4", "21600000");
		pn.addClose();
		pn.addMoveTo("hc","g25");
		pn.addArcTo("g38", "g38", "3cd4", "21600000");
		pn.addMoveTo("g32","g28");
		pn.addLnTo("g32","g29");
		pn.addLnTo("g34","g29");
		pn.addLnTo("g34","g30");
		pn.addLnTo("g32","g30");
		pn.addLnTo("g32","g31");
		pn.addLnTo("g37","g31");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g35","g30");
		pn.addLnTo("g35","g28");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "lighten", "false");
		pn.addMoveTo("hc","g25");
		pn.addArcTo("g38", "g38", "3cd4", "21600000");
		pn.addMoveTo("g32","g28");
		pn.addLnTo("g35","g28");
		pn.addLnTo("g35","g30");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g37","g31");
		pn.addLnTo("g32","g31");
		pn.addLnTo("g32","g30");
		pn.addLnTo("g34","g30");
		pn.addLnTo("g34","g29");
		pn.addLnTo("g32","g29");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("hc","g9");
		pn.addArcTo("dx2", "dx2", "3cd4", "21600000");
		pn.addClose();
		pn.addMoveTo("hc","g25");
		pn.addArcTo("g38", "g38", "3cd4", "21600000");
		pn.addMoveTo("g32","g28");
		pn.addLnTo("g35","g28");
		pn.addLnTo("g35","g30");
		pn.addLnTo("g37","g30");
		pn.addLnTo("g37","g31");
		pn.addLnTo("g32","g31");
		pn.addLnTo("g32","g30");
		pn.addLnTo("g34","g30");
		pn.addLnTo("g34","g29");
		pn.addLnTo("g32","g29");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonInformation", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		bgn.addGd("g13", "*/ ss 3 4");
		// The guides take 21600ths of g13. With g13 = 60, g14 = 60 * 1455 / 21600, about 4.04.
		bgn.addGd("g14", "*/ g13 1455 21600");
		bgn.addGd("g15", "*/ g13 1905 21600");
		bgn.addGd("g16", "*/ g13 2325 21600");
		bgn.addGd("g17", "*/ g13 16155 21600");
		bgn.addGd("g18", "*/ g13 17010 21600");
		bgn.addGd("g19", "*/ g13 19335 21600");
		bgn.addGd("g20", "*/ g13 19725 21600");
		bgn.addGd("g21", "*/ g13 20595 21600");
		bgn.addGd("g22", "*/ g13 5280 21600");
		bgn.addGd("g23", "*/ g13 5730 21600");
		bgn.addGd("g24", "*/ g13 6630 21600");
		bgn.addGd("g25", "*/ g13 7492 21600");
		bgn.addGd("g26", "*/ g13 9067 21600");
		bgn.addGd("g27", "*/ g13 9555 21600");
		bgn.addGd("g28", "*/ g13 13342 21600");
		bgn.addGd("g29", "*/ g13 14580 21600");
		bgn.addGd("g30", "*/ g13 15592 21600");
		bgn.addGd("g31", "+- g11 g14 0");
		bgn.addGd("g32", "+- g11 g15 0");
		bgn.addGd("g33", "+- g11 g16 0");
		bgn.addGd("g34", "+- g11 g17 0");
		bgn.addGd("g35", "+- g11 g18 0");
		bgn.addGd("g36", "+- g11 g19 0");
		bgn.addGd("g37", "+- g11 g20 0");
		bgn.addGd("g38", "+- g11 g21 0");
		bgn.addGd("g39", "+- g9 g22 0");
		bgn.addGd("g40", "+- g9 g23 0");
		bgn.addGd("g41", "+- g9 g24 0");
		bgn.addGd("g42", "+- g9 g25 0");
		bgn.addGd("g43", "+- g9 g26 0");
		bgn.addGd("g44", "+- g9 g27 0");
		bgn.addGd("g45", "+- g9 g28 0");
		bgn.addGd("g46", "+- g9 g29 0");
		bgn.addGd("g47", "+- g9 g30 0");
		bgn.addGd("g48", "+- g9 g31 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g11","g39");
		pn.addLnTo("g11","g44");
		pn.addLnTo("g31","g44");
		pn.addLnTo("g32","g43");
		pn.addLnTo("g33","g43");
		pn.addLnTo("g33","g47");
		pn.addLnTo("g35","g47");
		pn.addLnTo("g35","g45");
		pn.addLnTo("g36","g45");
		pn.addLnTo("g38","g46");
		pn.addLnTo("g12","g46");
		pn.addLnTo("g12","g41");
		pn.addLnTo("g38","g41");
		pn.addLnTo("g37","g42");
		pn.addLnTo("g35","g42");
		pn.addLnTo("g35","g41");
		pn.addLnTo("g34","g40");
		pn.addLnTo("g32","g40");
		pn.addLnTo("g31","g39");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g11","g39");
		pn.addLnTo("g11","g44");
		pn.addLnTo("g31","g44");
		pn.addLnTo("g32","g43");
		pn.addLnTo("g33","g43");
		pn.addLnTo("g33","g47");
		pn.addLnTo("g35","g47");
		pn.addLnTo("g35","g45");
		pn.addLnTo("g36","g45");
		pn.addLnTo("g38","g46");
		pn.addLnTo("g12","g46");
		pn.addLnTo("g12","g41");
		pn.addLnTo("g38","g41");
		pn.addLnTo("g37","g42");
		pn.addLnTo("g35","g42");
		pn.addLnTo("g35","g41");
		pn.addLnTo("g34","g40");
		pn.addLnTo("g32","g40");
		pn.addLnTo("g31","g39");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g11","g39");
		pn.addLnTo("g31","g39");
		pn.addLnTo("g32","g40");
		pn.addLnTo("g34","g40");
		pn.addLnTo("g35","g41");
		pn.addLnTo("g35","g42");
		pn.addLnTo("g37","g42");
		pn.addLnTo("g38","g41");
		pn.addLnTo("g12","g41");
		pn.addLnTo("g12","g46");
		pn.addLnTo("g38","g46");
		pn.addLnTo("g36","g45");
		pn.addLnTo("g35","g45");
		pn.addLnTo("g35","g47");
		pn.addLnTo("g33","g47");
		pn.addLnTo("g33","g43");
		pn.addLnTo("g32","g43");
		pn.addLnTo("g31","g44");
		pn.addLnTo("g11","g44");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonMovie", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		bgn.addGd("g13", "*/ ss 3 4");
		bgn.addGd("g14", "*/ g13 7 8");
		bgn.addGd("g15", "*/ g13 3 4");
		bgn.addGd("g16", "*/ g13 5 8");
		bgn.addGd("g17", "*/ g13 3 8");
		bgn.addGd("g18", "*/ g13 1 4");
		bgn.addGd("g19", "+- g9 g15 0");
		bgn.addGd("g20", "+- g9 g16 0");
		bgn.addGd("g21", "+- g9 g18 0");
		bgn.addGd("g22", "+- g11 g14 0");
		bgn.addGd("g23", "+- g11 g15 0");
		bgn.addGd("g24", "+- g11 g16 0");
		bgn.addGd("g25", "+- g11 g17 0");
		bgn.addGd("g26", "+- g11 g18 0");
		bgn.addGd("g27", "*/ g13 1 8");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		pn.addMoveTo("g12","g21");
		pn.addLnTo("g23","g9");
		pn.addLnTo("hc","g21");
		pn.addLnTo("g24","g21");
		pn.addLnTo("g24","g20");
		// Radii g27 (1/8 of g13) and g17 (3/8 of g13) round the inner and outer bends of the
		// U-turn. The "none" copy traces the same outline in reverse, so its sweep signs and radii
		// swap places.
		pn.addArcTo("g27", "g27", "0", "cd4");
		pn.addLnTo("g25","g19");
		pn.addArcTo("g27", "g27", "cd4", "cd4");
		pn.addLnTo("g26","g21");
		pn.addLnTo("g11","g21");
		pn.addLnTo("g11","g20");
		pn.addArcTo("g17", "g17", "cd2", "-5400000");
		pn.addLnTo("hc","g10");
		pn.addArcTo("g17", "g17", "cd4", "-5400000");
		pn.addLnTo("g22","g21");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g12","g21");
		pn.addLnTo("g23","g9");
		pn.addLnTo("hc","g21");
		pn.addLnTo("g24","g21");
		pn.addLnTo("g24","g20");
		pn.addArcTo("g27", "g27", "0", "cd4");
		pn.addLnTo("g25","g19");
		pn.addArcTo("g27", "g27", "cd4", "cd4");
		pn.addLnTo("g26","g21");
		pn.addLnTo("g11","g21");
		pn.addLnTo("g11","g20");
		pn.addArcTo("g17", "g17", "cd2", "-5400000");
		pn.addLnTo("hc","g10");
		pn.addArcTo("g17", "g17", "cd4", "-5400000");
		pn.addLnTo("g22","g21");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g12","g21");
		pn.addLnTo("g22","g21");
		pn.addLnTo("g22","g20");
		pn.addArcTo("g17", "g17", "0", "cd4");
		pn.addLnTo("g25","g10");
		pn.addArcTo("g17", "g17", "cd4", "cd4");
		pn.addLnTo("g11","g21");
		pn.addLnTo("g26","g21");
		pn.addLnTo("g26","g20");
		pn.addArcTo("g27", "g27", "cd2", "-5400000");
		pn.addLnTo("hc","g19");
		pn.addArcTo("g27", "g27", "cd4", "-5400000");
		pn.addLnTo("g24","g21");
		pn.addLnTo("hc","g21");
		pn.addLnTo("g23","g9");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonReturn", bgn);
		
		bgn = new BaseGeomNode();
		bgn.addGd("dx2", "*/ ss 3 8");
		bgn.addGd("g9", "+- vc 0 dx2");
		bgn.addGd("g10", "+- vc dx2 0");
		bgn.addGd("g11", "+- hc 0 dx2");
		bgn.addGd("g12", "+- hc dx2 0");
		bgn.addGd("g13", "*/ ss 3 4");
		bgn.addGd("g14", "*/ g13 1 8");
		bgn.addGd("g15", "*/ g13 5 16");
		bgn.addGd("g16", "*/ g13 5 8");
		bgn.addGd("g17", "*/ g13 11 16");
		bgn.addGd("g18", "*/ g13 3 4");
		bgn.addGd("g19", "*/ g13 7 8");
		bgn.addGd("g20", "+- g9 g14 0");
		bgn.addGd("g21", "+- g9 g15 0");
		bgn.addGd("g22", "+- g9 g17 0");
		bgn.addGd("g23", "+- g9 g19 0");
		bgn.addGd("g24", "+- g11 g15 0");
		bgn.addGd("g25", "+- g11 g16 0");
		bgn.addGd("g26", "+- g11 g18 0");
		
		bgn.addRect("l","t","r","b");
		
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		// The speaker body spans g11..g24, and its cone widens to the full icon height at g25.
		pn.addMoveTo("g11","g21");
		pn.addLnTo("g11","g22");
		pn.addLnTo("g24","g22");
		pn.addLnTo("g25","g10");
		pn.addLnTo("g25","g9");
		pn.addLnTo("g24","g21");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "darken", "false");
		pn.addMoveTo("g11","g21");
		pn.addLnTo("g11","g22");
		pn.addLnTo("g24","g22");
		pn.addLnTo("g25","g10");
		pn.addLnTo("g25","g9");
		pn.addLnTo("g24","g21");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("g11","g21");
		pn.addLnTo("g24","g21");
		pn.addLnTo("g25","g9");
		pn.addLnTo("g25","g10");
		pn.addLnTo("g24","g22");
		pn.addLnTo("g11","g22");
		pn.addClose();
		// Three open strokes fan out from x = g26 to the right edge g12, ending at g20, vc and
		// g23.
		pn.addMoveTo("g26","g21");
		pn.addLnTo("g12","g20");
		pn.addMoveTo("g26","vc");
		pn.addLnTo("g12","vc");
		pn.addMoveTo("g26","g22");
		pn.addLnTo("g12","g23");
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("l","t");
		pn.addLnTo("r","t");
		pn.addLnTo("r","b");
		pn.addLnTo("l","b");
		pn.addClose();
		
		g_shapes.put("actionButtonSound", bgn);
		
		bgn = new BaseGeomNode();
		// The defaults are 16200000 (270 degrees) and 0, so the arc runs from the top of the
		// ellipse clockwise to its right-most point.
		bgn.addAv("adj1", "val 16200000");
		bgn.addAv("adj2", "val 0");
		
		// Angles are in 60000ths of a degree, so 21600000 is one full turn. pin clamps adj1 into
		// 0..21599999, which keeps a start angle of 21600000 or more below one turn.
		bgn.addGd("stAng", "pin 0 adj1 21599999");
		bgn.addGd("enAng", "pin 0 adj2 21599999");
		bgn.addGd("sw11", "+- enAng 0 stAng");
		bgn.addGd("sw12", "+- sw11 21600000 0");
		// "?: a b c" yields b when a > 0, else c. With the defaults, sw11 = 0 - 16200000 is
		// negative, so swAng = sw12 = 5400000, a 90 degree sweep. Equal start and end angles give
		// sw11 = 0 and a full 360 degree sweep.
		bgn.addGd("swAng", "?: sw11 sw11 sw12");
		// wt1 and ht1 feed cat2/sat2 so that (dx1, dy1) is the point on the wd2 by hd2 ellipse
		// seen at stAng from the centre. With stAng = 270 degrees, wt1 = -wd2 and ht1 = 0, so dx1
		// = 0 and dy1 = -hd2, which puts (x1, y1) at (hc, t).
		bgn.addGd("wt1", "sin wd2 stAng");
		bgn.addGd("ht1", "cos hd2 stAng");
		bgn.addGd("dx1", "cat2 wd2 ht1 wt1");
		bgn.addGd("dy1", "sat2 hd2 ht1 wt1");
		bgn.addGd("wt2", "sin wd2 enAng");
		bgn.addGd("ht2", "cos hd2 enAng");
		bgn.addGd("dx2", "cat2 wd2 ht2 wt2");
		bgn.addGd("dy2", "sat2 hd2 ht2 wt2");
		bgn.addGd("x1", "+- hc dx1 0");
		bgn.addGd("y1", "+- vc dy1 0");
		bgn.addGd("x2", "+- hc dx2 0");
		bgn.addGd("y2", "+- vc dy2 0");
		// sw0 is the sweep from stAng to 0 degrees. If swAng exceeds it, the arc passes its
		// right-most point and the right extent is r; otherwise it is the larger end x. With the
		// defaults, sw0 = 5400000 and da1 = 0, which is not > 0, so ir = max(hc, hc + wd2) = r.
		bgn.addGd("sw0", "+- 21600000 0 stAng");
		bgn.addGd("da1", "+- swAng 0 sw0");
		bgn.addGd("g1", "max x1 x2");
		bgn.addGd("ir", "?: da1 r g1");
		bgn.addGd("sw1", "+- cd4 0 stAng");
		// 27000000 is one turn plus 90 degrees. When stAng is already past 90 degrees, sw1 is not
		// positive, so the distance to the bottom is measured to the next turn's 90 degrees.
		// 32400000 and 37800000 apply the same rule for 180 and 270 degrees.
		bgn.addGd("sw2", "+- 27000000 0 stAng");
		bgn.addGd("sw3", "?: sw1 sw1 sw2");
		bgn.addGd("da2", "+- swAng 0 sw3");
		bgn.addGd("g5", "max y1 y2");
		bgn.addGd("ib", "?: da2 b g5");
		bgn.addGd("sw4", "+- cd2 0 stAng");
		bgn.addGd("sw5", "+- 32400000 0 stAng");
		bgn.addGd("sw6", "?: sw4 sw4 sw5");
		bgn.addGd("da3", "+- swAng 0 sw6");
		bgn.addGd("g9", "min x1 x2");
		bgn.addGd("il", "?: da3 l g9");
		bgn.addGd("sw7", "+- 3cd4 0 stAng");
		bgn.addGd("sw8", "+- 37800000 0 stAng");
		bgn.addGd("sw9", "?: sw7 sw7 sw8");
		bgn.addGd("da4", "+- swAng 0 sw9");
		bgn.addGd("g13", "min y1 y2");
		bgn.addGd("it", "?: da4 t g13");
		bgn.addGd("cang1", "+- stAng 0 cd4");
		bgn.addGd("cang2", "+- enAng cd4 0");
		bgn.addGd("cang3", "+/ cang1 cang2 2");
		
		// This is the box around the swept arc only, not the full ellipse. With the defaults, only
		// ir reaches the ellipse edge, so the box runs from (hc, t) to (r, vc).
		bgn.addRect("il","it","ir","ib");
		
		// The first path joins the arc end back to the centre (hc, vc) and closes it into a slice.
		// The second path repeats the arc alone and leaves it open.
		pn = bgn.addPathReturn(null, null, null, "false");
		pn.addMoveTo("x1","y1");
		pn.addArcTo("wd2", "hd2", "stAng", "swAng");
		pn.addLnTo("hc","vc");
		pn.addClose();
		
		pn = bgn.addPathReturn(null, null, "none", null);
		pn.addMoveTo("x1","y1");
		pn.addArcTo("wd2", "hd2", "stAng", "swAng");
		
		g_shapes.put("arc", bgn);
	}
}
