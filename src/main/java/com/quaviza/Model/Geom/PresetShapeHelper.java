package com.quaviza.Model.Geom;

import android.text.TextUtils;
import android.util.SparseIntArray;
import java.util.HashMap;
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
	
    // Remembers which first letters have already had their shapes added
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

	/**
	 * Preset shape geometry definitions, kept in a shared map keyed by preset name.
	 * Each definition is built from adjust values, guides, a text rectangle and path data.
	 */
    /**
     * Must be assigned a map before addMapB runs, or the first put throws NullPointerException.
     * put replaces any entry with the same name, so calling addMapB twice rebuilds each shape.
     */

    /**
     * Registers the shapes from bentArrow to bracketPair. In every shape, each guide refers only
     * to adjust values, built-in names or guides defined above it. Keep that order when inserting
     * guides.
     */
    public static void addMapB()
    {
        BaseGeomNode node1 = new BaseGeomNode();

        node1.addAv("adj1", "val 25000" );
        node1.addAv("adj2", "val 25000" );
        node1.addAv("adj3", "val 25000" );
        node1.addAv("adj4", "val 43750" );
        // a2 is pinned to 0..50000. maxAdj1 is twice a2, so the shaft thickness a1 never exceeds
        // the arrowhead width. With the defaults, maxAdj1 = 50000 and a1 stays 25000.
        node1.addGd("a2", "pin 0 adj2 50000" );
        node1.addGd("maxAdj1", "*/ a2 2 1" );
        node1.addGd("a1", "pin 0 adj1 maxAdj1" );
        node1.addGd("a3", "pin 0 adj3 50000" );
        // Worked numbers for ss = 1000 with the defaults: th = 250, aw2 = 250, th2 = 125, dh2 =
        // 125 and ah = 250.
        node1.addGd("th", "*/ ss a1 100000" );
        node1.addGd("aw2", "*/ ss a2 100000" );
        node1.addGd("th2", "*/ th 1 2" );
        node1.addGd("dh2", "+- aw2 0 th2" );
        node1.addGd("ah", "*/ ss a3 100000" );
        node1.addGd("bw", "+- r 0 ah" );
        node1.addGd("bh", "+- b 0 dh2" );
        node1.addGd("bs", "min bw bh" );
        // The limit on adj4 is the smaller of the body's free width and height, rescaled to ss.
        // This keeps the outer bend radius bd inside the body.
        node1.addGd("maxAdj4", "*/ 100000 bs ss" );
        node1.addGd("a4", "pin 0 adj4 maxAdj4" );
        node1.addGd("bd", "*/ ss a4 100000" );
        // Inner bend radius is the outer radius minus the thickness, clamped at 0. With ss = 1000
        // and adj4 = 43750: bd = 437.5 and bd2 = 187.5.
        node1.addGd("bd3", "+- bd 0 th" );
        node1.addGd("bd2", "max bd3 0" );
        node1.addGd("x3", "+- th bd2 0" );
        node1.addGd("x4", "+- r 0 ah" );
        node1.addGd("y3", "+- dh2 th 0" );
        node1.addGd("y4", "+- y3 dh2 0" );
        node1.addGd("y5", "+- dh2 bd 0" );
        node1.addGd("y6", "+- y3 bd2 0" );

        node1.addRect("l", "t", "r", "b");

        PathNode path1 = node1.addPathReturn( null, null, null, null );

        path1.addMoveTo("l", "b" );
        path1.addLnTo("l", "y5" );
        path1.addArcTo("bd", "bd", "cd2", "cd4" );
        path1.addLnTo("x4", "dh2" );
        path1.addLnTo("x4", "t" );
        path1.addLnTo("r", "aw2" );
        path1.addLnTo("x4", "y4" );
        path1.addLnTo("x4", "y3" );
        path1.addLnTo("x3", "y3" );
        // A negative sweep runs the inner bend back against the direction of the outer arc.
        path1.addArcTo("bd2", "bd2", "3cd4", "-5400000" );
        path1.addLnTo("th", "b" );
        path1.addClose( );

        g_shapes.put( "bentArrow", node1);

        BaseGeomNode node2 = new BaseGeomNode();

        node2.addRect("l", "t", "r", "b");

        PathNode path2 = node2.addPathReturn( null, null, "none", null );
        // This path is left open: a connector is a polyline and has no addClose.
        path2.addMoveTo("l","t");
        path2.addLnTo("r","t");
        path2.addLnTo("r","b");

        g_shapes.put("bentConnector2", node2);

        BaseGeomNode node3 = new BaseGeomNode();

        node3.addAv("adj1", "val 50000" );
        // adj1 is not pinned. Values outside 0..100000 place the vertical jog outside the box. The
        // default 50000 puts it at mid-width.
        node3.addGd("x1", "*/ w adj1 100000" );
        node3.addRect("l", "t", "r", "b");

        PathNode path3 = node3.addPathReturn( null, null, "none", null );
        path3.addMoveTo("l","t");
        path3.addLnTo("x1","t");
        path3.addLnTo("x1","b");
        path3.addLnTo("r","b");

        g_shapes.put("bentConnector3", node3);

        BaseGeomNode node4 = new BaseGeomNode();

        node4.addAv("adj1", "val 50000" );
        node4.addAv("adj2", "val 50000" );
        node4.addGd("x1", "*/ w adj1 100000" );
        node4.addGd("x2", "+/ x1 r 2" );
        node4.addGd("y2", "*/ h adj2 100000" );
        node4.addGd("y1", "+/ t y2 2" );

        node4.addRect("l", "t", "r", "b");

        PathNode path4 = node4.addPathReturn( null, null, "none", null );

        path4.addMoveTo("l","t");
        path4.addLnTo("x1","t");
        path4.addLnTo("x1","y2");
        path4.addLnTo("r","y2");
        path4.addLnTo("r","b");

        g_shapes.put("bentConnector4", node4);

        BaseGeomNode node5 = new BaseGeomNode();

        node5.addAv("adj1", "val 50000" );
        node5.addAv("adj2", "val 50000" );
        node5.addAv("adj3", "val 50000" );
        node5.addGd("x1", "*/ w adj1 100000" );
        node5.addGd("x3", "*/ w adj3 100000" );
        node5.addGd("x2", "+/ x1 x3 2" );
        node5.addGd("y2", "*/ h adj2 100000" );
        node5.addGd("y1", "+/ t y2 2" );
        node5.addGd("y3", "+/ b y2 2" );

        node5.addRect("l", "t", "r", "b");

        PathNode path5 = node5.addPathReturn( null, null, "none", null );
        path5.addMoveTo("l", "t" );
        path5.addLnTo("x1", "t" );
        path5.addLnTo("x1", "y2" );
        path5.addLnTo("x3", "y2" );
        path5.addLnTo("x3", "b" );
        path5.addLnTo("r", "b" );

        g_shapes.put("bentConnector5", node5);

        BaseGeomNode node6 = new BaseGeomNode();

        node6.addAv("adj1", "val 25000" );
        node6.addAv("adj2", "val 25000" );
        node6.addAv("adj3", "val 25000" );
        node6.addGd("a1", "pin 0 adj1 50000" );
        node6.addGd("a2", "pin 0 adj2 50000" );
        node6.addGd("a3", "pin 0 adj3 50000" );
        node6.addGd("y1", "*/ ss a3 100000" );
        // dx1 is twice dx3. The arrowhead therefore spans x1..r and is centred on x3. With ss =
        // 1000 and the defaults: x3 = r - 250 and x1 = r - 500.
        node6.addGd("dx1", "*/ ss a2 50000" );
        node6.addGd("x1", "+- r 0 dx1" );
        node6.addGd("dx3", "*/ ss a2 100000" );
        node6.addGd("x3", "+- r 0 dx3" );
        // dx2 is half the shaft width, so the shaft spans x2..x4 around x3. With ss = 1000: x2 = r
        // - 375 and x4 = r - 125.
        node6.addGd("dx2", "*/ ss a1 200000" );
        node6.addGd("x2", "+- x3 0 dx2" );
        node6.addGd("x4", "+- x3 dx2 0" );
        node6.addGd("dy2", "*/ ss a1 100000" );
        node6.addGd("y2", "+- b 0 dy2" );
        node6.addGd("x0", "*/ x4 1 2" );
        node6.addGd("y3", "+/ y2 b 2" );
        node6.addGd("y15", "+/ y1 b 2" );

        // The text box covers only the horizontal leg, from y2 down to b, and ends at the shaft's
        // right edge.
        node6.addRect("l", "y2", "x4", "b");

        PathNode path6 = node6.addPathReturn( null, null, null, null );
        path6.addMoveTo("l", "y2" );
        path6.addLnTo("x2", "y2" );
        path6.addLnTo("x2", "y1" );
        path6.addLnTo("x1", "y1" );
        path6.addLnTo("x3", "t" );
        path6.addLnTo("r","y1" );
        path6.addLnTo("x4", "y1" );
        path6.addLnTo("x4", "b" );
        path6.addLnTo("l", "b" );
        path6.addClose( );

        g_shapes.put("bentUpArrow", node6);

        BaseGeomNode node7 = new BaseGeomNode();

        node7.addAv("adj", "val 12500" );
        // Pinning to 50000 keeps the inset x1 at most ss/2, so the inner face never inverts. With
        // ss = 1000 and the default, x1 = 125.
        node7.addGd("a", "pin 0 adj 50000" );

        node7.addGd("x1", "*/ ss a 100000" );
        node7.addGd("x2", "+- r 0 x1" );
        node7.addGd("y2", "+- b 0 x1" );

        node7.addRect("x1", "x1", "x2", "y2");

        // Face first, then the four edge trapezoids. Each edge gets its own third argument:
        // lightenLess, darkenLess, lighten or darken.
        PathNode path7 = node7.addPathReturn( null, null, null, "false" );
        path7.addMoveTo("x1", "x1" );
        path7.addLnTo("x2", "x1" );
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("x1", "y2" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "lightenLess", "false" );
        path7.addMoveTo("l","t");
        path7.addLnTo("r","t");
        path7.addLnTo("x2", "x1" );
        path7.addLnTo("x1", "x1" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "darkenLess", "false" );
        path7.addMoveTo("l","b");
        path7.addLnTo("x1", "y2" );
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("r","b");
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "lighten", "false" );
        path7.addMoveTo("l","t");
        path7.addLnTo("x1", "x1" );
        path7.addLnTo("x1", "y2" );
        path7.addLnTo("l", "b" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "darken", "false" );
        path7.addMoveTo("r","t");
        path7.addLnTo("r","b");
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("x2", "x1" );
        path7.addClose( );

        // One path holds the outer box, the inner face and four corner diagonals. Each piece
        // starts with its own moveTo.
        path7 = node7.addPathReturn( null, null, "none", null );
        path7.addMoveTo("l","t");
        path7.addLnTo("r","t");
        path7.addLnTo("r","b");
        path7.addLnTo("l","b");
        path7.addClose( );

        path7.addMoveTo("x1","x1");
        path7.addLnTo("x2","x1");
        path7.addLnTo("x2","y2");
        path7.addLnTo("x1","y2");
        path7.addClose();

        path7.addMoveTo("l","t");
        path7.addLnTo("x1","x1");

        path7.addMoveTo("l","b");
        path7.addLnTo("x1","y2");

        path7.addMoveTo("r","t");
        path7.addLnTo("x2","x1");

        path7.addMoveTo("r","b");
        path7.addLnTo("x2","y2");

        g_shapes.put("bevel",node7);

        BaseGeomNode node8 = new BaseGeomNode();

        node8.addAv("adj1", "val 10800000" );
        node8.addAv("adj2", "val 0" );
        node8.addAv("adj3", "val 25000" );
        // Angles are pinned just under a full turn (21600000). 0 and 21600000 would describe the
        // same direction.
        node8.addGd("stAng", "pin 0 adj1 21599999" );
        node8.addGd("istAng", "pin 0 adj2 21599999" );
        node8.addGd("a3", "pin 0 adj3 50000" );
        // "?:" picks the second operand when the first is above 0, otherwise the third. A
        // non-positive difference is wrapped by adding a full turn. Defaults: sw11 = -10800000, so
        // swAng = 10800000, a half turn.
        node8.addGd("sw11", "+- istAng 0 stAng" );
        node8.addGd("sw12", "+- sw11 21600000 0" );
        node8.addGd("swAng", "?: sw11 sw11 sw12" );
        // The inner arc uses the negated sweep, tracing back from istAng to stAng to close the
        // band.
        node8.addGd("iswAng", "+- 0 0 swAng" );
        // cat2/sat2 with sin/cos give the point at angle stAng on the ellipse with radii wd2 and
        // hd2. The same is done for istAng and for the inner radii below.
        node8.addGd("wt1", "sin wd2 stAng" );
        node8.addGd("ht1", "cos hd2 stAng" );
        node8.addGd("wt3", "sin wd2 istAng" );
        node8.addGd("ht3", "cos hd2 istAng" );
        node8.addGd("dx1", "cat2 wd2 ht1 wt1" );
        node8.addGd("dy1", "sat2 hd2 ht1 wt1" );
        node8.addGd("dx3", "cat2 wd2 ht3 wt3" );
        node8.addGd("dy3", "sat2 hd2 ht3 wt3" );
        node8.addGd("x1", "+- hc dx1 0" );
        node8.addGd("y1", "+- vc dy1 0" );
        node8.addGd("x3", "+- hc dx3 0" );
        node8.addGd("y3", "+- vc dy3 0" );
        // dr is the band thickness. The inner radii shrink both half-axes by it.
        node8.addGd("dr", "*/ ss a3 100000" );
        node8.addGd("iwd2", "+- wd2 0 dr" );
        node8.addGd("ihd2", "+- hd2 0 dr" );
        node8.addGd("wt2", "sin iwd2 istAng" );
        node8.addGd("ht2", "cos ihd2 istAng" );
        node8.addGd("wt4", "sin iwd2 stAng" );
        node8.addGd("ht4", "cos ihd2 stAng" );
        node8.addGd("dx2", "cat2 iwd2 ht2 wt2" );
        node8.addGd("dy2", "sat2 ihd2 ht2 wt2" );
        node8.addGd("dx4", "cat2 iwd2 ht4 wt4" );
        node8.addGd("dy4", "sat2 ihd2 ht4 wt4" );
        node8.addGd("x2", "+- hc dx2 0" );
        node8.addGd("y2", "+- vc dy2 0" );
        node8.addGd("x4", "+- hc dx4 0" );
        node8.addGd("y4", "+- vc dy4 0" );
        node8.addGd("sw0", "+- 21600000 0 stAng" );
        // da1 is above 0 only when the sweep passes angle 0. Only then is the right edge of the
        // text box r; otherwise it is the largest endpoint x. The blocks below do the same for
        // cd4, cd2 and 3cd4. 27000000, 32400000 and 37800000 are those angles plus a full turn,
        // used when stAng lies past them.
        node8.addGd("da1", "+- swAng 0 sw0" );
        node8.addGd("g1", "max x1 x2" );
        node8.addGd("g2", "max x3 x4" );
        node8.addGd("g3", "max g1 g2" );
        node8.addGd("ir", "?: da1 r g3" );
        node8.addGd("sw1", "+- cd4 0 stAng" );
        node8.addGd("sw2", "+- 27000000 0 stAng" );
        node8.addGd("sw3", "?: sw1 sw1 sw2" );
        node8.addGd("da2", "+- swAng 0 sw3" );
        node8.addGd("g5", "max y1 y2" );
        node8.addGd("g6", "max y3 y4" );
        node8.addGd("g7", "max g5 g6" );
        node8.addGd("ib", "?: da2 b g7" );
        node8.addGd("sw4", "+- cd2 0 stAng" );
        node8.addGd("sw5", "+- 32400000 0 stAng" );
        node8.addGd("sw6", "?: sw4 sw4 sw5" );
        node8.addGd("da3", "+- swAng 0 sw6" );
        node8.addGd("g9", "min x1 x2" );
        node8.addGd("g10", "min x3 x4" );
        node8.addGd("g11", "min g9 g10" );
        node8.addGd("il", "?: da3 l g11" );
        node8.addGd("sw7", "+- 3cd4 0 stAng" );
        node8.addGd("sw8", "+- 37800000 0 stAng" );
        node8.addGd("sw9", "?: sw7 sw7 sw8" );
        node8.addGd("da4", "+- swAng 0 sw9" );
        node8.addGd("g13", "min y1 y2" );
        node8.addGd("g14", "min y3 y4" );
        node8.addGd("g15", "min g13 g14" );
        // Defaults: sw7 = 5400000 > 0 and da4 = 5400000 > 0. So it = t, because the half-turn arc
        // reaches the top.
        node8.addGd("it", "?: da4 t g15" );
        node8.addGd("x5", "+/ x1 x4 2" );
        node8.addGd("y5", "+/ y1 y4 2" );
        node8.addGd("x6", "+/ x3 x2 2" );
        node8.addGd("y6", "+/ y3 y2 2" );
        node8.addGd("cang1", "+- stAng 0 cd4" );
        node8.addGd("cang2", "+- istAng cd4 0" );
        node8.addGd("cang3", "+/ cang1 cang2 2" );

        node8.addRect("il", "it", "ir", "ib");

        PathNode path8 = node8.addPathReturn( null, null, null, null );
        path8.addMoveTo("x1","y1");
        path8.addArcTo("wd2","hd2","stAng","swAng");
        path8.addLnTo("x2","y2");
        path8.addArcTo("iwd2","ihd2","istAng","iswAng");
        path8.addClose();

        g_shapes.put( "blockArc", node8);

        BaseGeomNode node9 = new BaseGeomNode();

        node9.addAv("adj1", "val 18750" );
        // Callout adjust values are not pinned. Negative or >100000 values put the leader outside
        // the box. For w = 1000, x1 = -83.33.
        node9.addAv("adj2", "val -8333" );
        node9.addAv("adj3", "val 112500" );
        node9.addAv("adj4", "val -38333" );
        node9.addGd("y1", "*/ h adj1 100000" );
        node9.addGd("x1", "*/ w adj2 100000" );
        node9.addGd("y2", "*/ h adj3 100000" );
        node9.addGd("x2", "*/ w adj4 100000" );

        node9.addRect("l", "t", "r", "b");

        // Closed box first, then an open leader line as a separate path.
        PathNode path9 = node9.addPathReturn( null, null, null, null );
        path9.addMoveTo("l","t");
        path9.addLnTo("r","t");
        path9.addLnTo("r","b");
        path9.addLnTo("l","b");
        path9.addClose( );

        path9 = node9.addPathReturn( null, null, "none", null );
        path9.addMoveTo("x1", "y1" );
        path9.addLnTo("x2", "y2" );

        g_shapes.put( "borderCallout1", node9);

        BaseGeomNode node10 = new BaseGeomNode();

        node10.addAv("adj1", "val 18750" );
        node10.addAv("adj2", "val -8333" );
        node10.addAv("adj3", "val 18750" );
        node10.addAv("adj4", "val -16667" );
        node10.addAv("adj5", "val 112500" );
        node10.addAv("adj6", "val -46667" );
        node10.addGd("y1", "*/ h adj1 100000" );
        node10.addGd("x1", "*/ w adj2 100000" );
        node10.addGd("y2", "*/ h adj3 100000" );
        node10.addGd("x2", "*/ w adj4 100000" );
        node10.addGd("y3", "*/ h adj5 100000" );
        node10.addGd("x3", "*/ w adj6 100000" );

        node10.addRect("l", "t", "r", "b");

        PathNode path10 = node10.addPathReturn( null, null, null, null );
        path10.addMoveTo("l","t");
        path10.addLnTo("r","t");
        path10.addLnTo("r","b");
        path10.addLnTo("l","b");
        path10.addClose( );

        path10 = node10.addPathReturn( null, null, "none", null );
        path10.addMoveTo("x1", "y1" );
        path10.addLnTo("x2", "y2" );
        path10.addLnTo("x3", "y3" );

        g_shapes.put( "borderCallout2", node10);

        BaseGeomNode node11 = new BaseGeomNode();

        node11.addAv("adj1", "val 18750" );
        node11.addAv("adj2", "val -8333" );
        node11.addAv("adj3", "val 18750" );
        node11.addAv("adj4", "val -16667" );
        node11.addAv("adj5", "val 100000" );
        node11.addAv("adj6", "val -16667" );
        node11.addAv("adj7", "val 112963" );
        node11.addAv("adj8", "val -8333" );
        node11.addGd("y1", "*/ h adj1 100000" );
        node11.addGd("x1", "*/ w adj2 100000" );
        node11.addGd("y2", "*/ h adj3 100000" );
        node11.addGd("x2", "*/ w adj4 100000" );
        node11.addGd("y3", "*/ h adj5 100000" );
        node11.addGd("x3", "*/ w adj6 100000" );
        node11.addGd("y4", "*/ h adj7 100000" );
        node11.addGd("x4", "*/ w adj8 100000" );

        node11.addRect("l", "t", "r", "b");

        PathNode path11 = node11.addPathReturn( null, null, null, null );
        path11.addMoveTo("l","t");
        path11.addLnTo("r","t");
        path11.addLnTo("r","b");
        path11.addLnTo("l","b");
        path11.addClose( );

        path11 = node11.addPathReturn( null, null, "none", null );
        path11.addMoveTo("x1", "y1" );
        path11.addLnTo("x2", "y2" );
        path11.addLnTo("x3", "y3" );
        path11.addLnTo("x4", "y4" );

        g_shapes.put( "borderCallout3", node11);

        BaseGeomNode node12 = new BaseGeomNode();

        node12.addAv("adj", "val 8333" );
        // Pinned to 25000, so x2 = 2 * x1 stays at most ss/2. Each brace's two arcs of radius x1
        // meet at the point between y2 and y3, which span 2 * x1 around vc.
        node12.addGd("a", "pin 0 adj 25000" );

        node12.addGd("x1", "*/ ss a 100000" );
        node12.addGd("x2", "*/ ss a 50000" );
        node12.addGd("x3", "+- r 0 x2" );
        node12.addGd("x4", "+- r 0 x1" );
        node12.addGd("y2", "+- vc 0 x1" );
        node12.addGd("y3", "+- vc x1 0" );
        node12.addGd("y4", "+- b 0 x1" );
        // For x1 = 8333, it = 8333 * 29289 / 100000 = 2440.6. The text box is inset by x1 + it
        // from each side.
        node12.addGd("it", "*/ x1 29289 100000" );
        node12.addGd("il", "+- x1 it 0" );
        node12.addGd("ir", "+- r 0 il" );
        node12.addGd("ib", "+- b 0 it" );

        node12.addRect("il", "il", "ir", "ib");

        // The first path is closed across both braces and has "false" as its last argument. The
        // second draws only the two braces as separate open subpaths.
        PathNode path12 = node12.addPathReturn( null, null, null, "false" );

        path12.addMoveTo("x2", "b" );
        path12.addArcTo("x1", "x1", "cd4", "cd4" );
        path12.addLnTo("x1", "y3" );
        path12.addArcTo("x1", "x1", "0", "-5400000" );
        path12.addArcTo("x1", "x1", "cd4", "-5400000" );
        path12.addLnTo("x1", "x1"  );
        path12.addArcTo("x1", "x1", "cd2", "cd4" );
        path12.addLnTo("x3", "t" );
        path12.addArcTo("x1", "x1", "3cd4", "cd4" );
        path12.addLnTo("x4", "y2" );
        path12.addArcTo("x1", "x1", "cd2", "-5400000" );
        path12.addArcTo("x1", "x1", "3cd4", "-5400000" );
        path12.addLnTo("x4", "y4" );
        path12.addArcTo("x1", "x1", "0", "cd4" );
        path12.addClose( );

        path12 = node12.addPathReturn( null, null, "none", null );
        path12.addMoveTo("x2", "b" );
        path12.addArcTo("x1", "x1", "cd4", "cd4" );
        path12.addLnTo("x1", "y3" );
        path12.addArcTo("x1", "x1", "0", "-5400000" );
        path12.addArcTo("x1", "x1", "cd4", "-5400000" );
        path12.addLnTo("x1", "x1"  );
        path12.addArcTo("x1", "x1", "cd2", "cd4" );

        path12.addMoveTo("x3", "t" );
        path12.addArcTo("x1", "x1", "3cd4", "cd4" );
        path12.addLnTo("x4", "y2" );
        path12.addArcTo("x1", "x1", "cd2", "-5400000" );
        path12.addArcTo("x1", "x1", "3cd4", "-5400000" );
        path12.addLnTo("x4", "y4" );
        path12.addArcTo("x1", "x1", "0", "cd4" );

        g_shapes.put( "bracePair", node12 );

        BaseGeomNode node13 = new BaseGeomNode();

        node13.addAv("adj", "val 16667" );
        // Pinned to 50000, so corner radius x1 is at most ss/2 and opposite corners never overlap.
        node13.addGd("a", "pin 0 adj 50000" );

        node13.addGd("x1", "*/ ss a 100000" );
        node13.addGd("x2", "+- r 0 x1" );
        node13.addGd("y2", "+- b 0 x1" );

        // For ss = 1000 and the default: x1 = 166.67 and il = 166.67 * 29289 / 100000 = 48.8.
        node13.addGd("il", "*/ x1 29289 100000" );
        node13.addGd("ir", "+- r 0 il" );
        node13.addGd("ib", "+- b 0 il" );

        node13.addRect("il", "il", "ir", "ib");

        PathNode path13 = node13.addPathReturn( null, null, null, "false" );
        path13.addMoveTo("l", "x1" );
        path13.addArcTo("x1", "x1", "cd2", "cd4" );
        path13.addLnTo("x2", "t" );
        path13.addArcTo("x1", "x1", "3cd4", "cd4" );
        path13.addLnTo("r", "y2" );
        path13.addArcTo("x1", "x1", "0", "cd4" );
        path13.addLnTo("x1", "b" );
        path13.addArcTo("x1", "x1", "cd4", "cd4" );
        path13.addClose( );

        // The outline draws only the left and right brackets as two open subpaths. The top and
        // bottom edges stay undrawn.
        path13 = node13.addPathReturn( null, null, "none", null );
        path13.addMoveTo("x1", "b" );
        path13.addArcTo("x1", "x1", "cd4", "cd4" );
        path13.addLnTo("l", "x1" );
        path13.addArcTo("x1", "x1", "cd2", "cd4" );

        path13.addMoveTo("x2", "t" );
        path13.addArcTo("x1", "x1", "3cd4", "cd4" );
        path13.addLnTo("r", "y2" );
        path13.addArcTo("x1", "x1", "0", "cd4" );

        g_shapes.put( "bracketPair", node13 );
    }

	/**
	* Holds the preset shape geometry definitions, keyed by preset shape name.
	*/
    /**
     * This must hold a map before addMapC runs, since every put is made on it. A later put under
     * the same name replaces the earlier shape.
     */

    // Adds the callout, chart, cloud, corner, cube and curved connector and arrow presets.
    public static void addMapC()
    {
        {
            BaseGeomNode n = new BaseGeomNode();
            // Adjust values are parts of 100000 of h or w and are not pinned. A negative adj2 puts
            // the leader's start left of the box.
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 112500");
            n.addAv("adj4","val -38333");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");

            n.addRect("l","t","r","b");

            // The box is filled with its stroke turned off. The leader is a separate unfilled
            // path, so it can run outside the box.
            PathNode p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");

            g_shapes.put("callout1",n);


            n = new BaseGeomNode();
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 18750");
            n.addAv("adj4","val -16667");
            n.addAv("adj5","val 112500");
            n.addAv("adj6","val -46667");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");
            n.addGd("y3", "*/ h adj5 100000");
            n.addGd("x3", "*/ w adj6 100000");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");
            p.addLnTo("x3","y3");

            g_shapes.put("callout2",n);



            n = new BaseGeomNode();
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 18750");
            n.addAv("adj4","val -16667");
            n.addAv("adj5","val 100000");
            n.addAv("adj6","val -16667");
            n.addAv("adj7","val 112963");
            n.addAv("adj8","val -8333");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");
            n.addGd("y3", "*/ h adj5 100000");
            n.addGd("x3", "*/ w adj6 100000");
            n.addGd("y4", "*/ h adj7 100000");
            n.addGd("x4", "*/ w adj8 100000");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");
            p.addLnTo("x3","y3");
            p.addLnTo("x4","y4");

            g_shapes.put("callout3",n);



            n = new BaseGeomNode();
            n.addAv("adj","val 25000");

            // maxAdj = 50000*h/ss caps y1 at a quarter of h. For h = 1000 and ss = 400, maxAdj is
            // 125000 and the default gives y1 = 50, a text rect from 100 to 950, and y3 = 950.
            n.addGd("maxAdj","*/ 50000 h ss");
            n.addGd("a","pin 0 adj maxAdj");
            n.addGd("y1","*/ ss a 200000");
            n.addGd("y2","+- y1 y1 0");
            n.addGd("y3","+- b 0 y1");

            n.addRect("l","y2","r","y3");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","y1");
            // The top ellipse has radii wd2 and y1. Each arc here is half of it.
            p.addArcTo("wd2","y1","cd2","-10800000");
            p.addLnTo("r","y3");
            p.addArcTo("wd2","y1","0","cd2");
            p.addClose();

            // This path fills the whole top ellipse as two half arcs, so the lit lid covers the
            // body's upper curve.
            p = n.addPathReturn(null,null,"lighten","false");
            p.addMoveTo("l","y1");
            p.addArcTo("wd2","y1","cd2","cd2");
            p.addArcTo("wd2","y1","0","cd2");
            p.addClose();

            // The outline path draws the lid's far rim that the filled body leaves out.
            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("r","y1");
            p.addArcTo("wd2","y1","0","cd2");
            p.addArcTo("wd2","y1","cd2","cd2");
            p.addLnTo("r","y3");
            p.addArcTo("wd2","y1","0","cd2");
            p.addLnTo("l","y1");

            g_shapes.put("can",n);



            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("5","0");
            p.addLnTo("5","10");
            p.addMoveTo("0","5");
            p.addLnTo("10","5");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartPlus",n);




            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("0","0");
            p.addLnTo("10","10");
            p.addMoveTo("0","10");
            p.addLnTo("10","0");
            p.addMoveTo("5","0");
            p.addLnTo("5","10");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartStar",n);




            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("0","0");
            p.addLnTo("10","10");
            p.addMoveTo("0","10");
            p.addLnTo("10","0");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartX",n);




            n = new BaseGeomNode();

            n.addAv("adj","val 50000");

            // maxAdj lets the point depth x1 reach the full width. With w = 1000, h = 400, ss =
            // 400 and the default, x1 = 200 and x2 = 800.
            n.addGd("maxAdj","*/ 100000 w ss");
            n.addGd("a","pin 0 adj maxAdj");
            n.addGd("x1","*/ ss a 100000");
            n.addGd("x2","+- r 0 x1");
            n.addGd("x3","*/ x2 1 2");

            // dx is 0 or negative once the point depth reaches half the width. In that case the
            // text rect falls back to the full l..r span.
            n.addGd("dx","+- x2 0 x1");
            n.addGd("il","?: dx x1 l");
            n.addGd("ir","?: dx x2 r");

            n.addRect("il","t","ir","b");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("x2","t");
            p.addLnTo("r","vc");
            p.addLnTo("x2","b");
            p.addLnTo("l","b");
            p.addLnTo("x1","vc");
            p.addClose();

            g_shapes.put("chevron",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 2700000");
            n.addAv("adj2","val 16200000");

            n.addGd("stAng","pin 0 adj1 21599999");
            n.addGd("enAng","pin 0 adj2 21599999");

            // The sweep goes from stAng to enAng. A difference of 0 or below gets 21600000 added.
            // The defaults 2700000 and 16200000 give 13500000. With the two swapped the sweep is
            // 8100000, and equal angles give a full turn.
            n.addGd("sw1","+- enAng 0 stAng");
            n.addGd("sw2","+- sw1 21600000 0");
            n.addGd("swAng","?: sw1 sw1 sw2");

            n.addGd("wt1","sin wd2 stAng");
            n.addGd("ht1","cos hd2 stAng");

            // cat2/sat2 give the offset of the ellipse point at stAng. Starting there puts the arc
            // on the ellipse, and the close line becomes the chord.
            n.addGd("dx1","cat2 wd2 ht1 wt1");
            n.addGd("dy1","sat2 hd2 ht1 wt1");

            n.addGd("wt2","sin wd2 enAng");
            n.addGd("ht2","cos hd2 enAng");

            n.addGd("dx2","cat2 wd2 ht2 wt2");
            n.addGd("dy2","sat2 hd2 ht2 wt2");

            n.addGd("x1","+- hc dx1 0");
            n.addGd("y1","+- vc dy1 0");
            n.addGd("x2","+- hc dx2 0");
            n.addGd("y2","+- vc dy2 0");

            n.addGd("x3","+/ x1 x2 2");
            n.addGd("y3","+/ y1 y2 2");

            n.addGd("midAng0","*/ swAng 1 2");
            n.addGd("midAng","+- stAng midAng0 cd2");

            // The text rect is inset to the 45 degree points of the ellipse.
            n.addGd("idx","cos wd2 2700000");
            n.addGd("idy","sin hd2 2700000");
            n.addGd("il","+- hc 0 idx");
            n.addGd("ir","+- hc idx 0");
            n.addGd("it","+- vc 0 idy");
            n.addGd("ib","+- vc idy 0");

            n.addRect("il","it","ir","ib");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x1","y1");
            p.addArcTo("wd2","hd2","stAng","swAng");
            p.addClose();

            g_shapes.put("chord",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 12500");
            n.addAv("adj2","val 1142319");
            n.addAv("adj3","val 20457681");
            n.addAv("adj4","val 10800000");
            n.addAv("adj5","val 12500");

            // a5 is held to 0..25000 and a1 to 0..2*a5. As a result the band thickness th is never
            // more than twice thh. With ss = 1000 and the defaults, th and thh are both 125.
            n.addGd("a5","pin 0 adj5 25000");
            n.addGd("maxAdj1","*/ a5 2 1");
            n.addGd("a1","pin 0 adj1 maxAdj1");
            // enAng is pinned from 1 while stAng may be 0.
            n.addGd("enAng","pin 1 adj3 21599999");
            n.addGd("stAng","pin 0 adj4 21599999");

            n.addGd("th","*/ ss a1 100000");
            n.addGd("thh","*/ ss a5 100000");
            n.addGd("th2","*/ th 1 2");
            // rw1/rh1 are the outer radii, rw2/rh2 = rw1 - th are the inner radii, and rw3/rh3 lie
            // halfway between. With wd2 = 500, th = thh = 125 and th2 = 62.5, this gives rw1 =
            // 437.5, rw2 = 312.5 and rw3 = 375.
            n.addGd("rw1","+- wd2 th2 thh");
            n.addGd("rh1","+- hd2 th2 thh");
            n.addGd("rw2","+- rw1 0 th");
            n.addGd("rh2","+- rh1 0 th");
            n.addGd("rw3","+- rw2 th2 0");
            n.addGd("rh3","+- rh2 th2 0");
            n.addGd("wtH","sin rw3 enAng");
            n.addGd("htH","cos rh3 enAng");
            n.addGd("dxH","cat2 rw3 htH wtH");
            n.addGd("dyH","sat2 rh3 htH wtH");
            n.addGd("xH","+- hc dxH 0");
            n.addGd("yH","+- vc dyH 0");
            n.addGd("rI","min rw2 rh2");
            n.addGd("u1","*/ dxH dxH 1");
            n.addGd("u2","*/ dyH dyH 1");
            n.addGd("u3","*/ rI rI 1");
            n.addGd("u4","+- u1 0 u3");
            n.addGd("u5","+- u2 0 u3");
            n.addGd("u6","*/ u4 u5 u1");
            n.addGd("u7","*/ u6 1 u2");
            n.addGd("u8","+- 1 0 u7");
            n.addGd("u9","sqrt u8");
            n.addGd("u10","*/ u4 1 dxH");
            n.addGd("u11","*/ u10 1 dyH");
            n.addGd("u12","+/ 1 u9 u11");
            // u13 through u21 turn the inner-circle geometry into an angle past enAng and fold it
            // into a single signed turn. A u13 or u16 that is 0 or negative gets 21600000 added,
            // and a u18 above cd2 has a full turn taken off.
            n.addGd("u13","at2 1 u12");
            n.addGd("u14","+- u13 21600000 0");
            n.addGd("u15","?: u13 u13 u14");
            n.addGd("u16","+- u15 0 enAng");
            n.addGd("u17","+- u16 21600000 0");
            n.addGd("u18","?: u16 u16 u17");
            n.addGd("u19","+- u18 0 cd2");
            n.addGd("u20","+- u18 0 21600000");
            n.addGd("u21","?: u19 u20 u18");
            n.addGd("maxAng","abs u21");
            // aAng is kept between 0 and maxAng, so the tip angle ptAng = enAng + aAng cannot pass
            // the limit worked out above.
            n.addGd("aAng","pin 0 adj2 maxAng");
            n.addGd("ptAng","+- enAng aAng 0");

            n.addGd("wtA","sin rw3 ptAng");
            n.addGd("htA","cos rh3 ptAng");
            n.addGd("dxA","cat2 rw3 htA wtA");
            n.addGd("dyA","sat2 rh3 htA wtA");
            n.addGd("xA","+- hc dxA 0");
            n.addGd("yA","+- vc dyA 0");
            n.addGd("wtE","sin rw1 stAng");
            n.addGd("htE","cos rh1 stAng");
            n.addGd("dxE","cat2 rw1 htE wtE");
            n.addGd("dyE","sat2 rh1 htE wtE");
            n.addGd("xE","+- hc dxE 0");
            n.addGd("yE","+- vc dyE 0");
            n.addGd("dxG","cos thh ptAng");
            n.addGd("dyG","sin thh ptAng");
            n.addGd("xG","+- xH dxG 0");
            n.addGd("yG","+- yH dyG 0");
            n.addGd("dxB","cos thh ptAng");
            n.addGd("dyB","sin thh ptAng");
            n.addGd("xB","+- xH 0 dxB");
            n.addGd("yB","+- yH 0 dyB");
            n.addGd("sx1","+- xB 0 hc");
            n.addGd("sy1","+- yB 0 vc");
            n.addGd("sx2","+- xG 0 hc");
            n.addGd("sy2","+- yG 0 vc");
            n.addGd("rO","min rw1 rh1");
            // Dividing by rw1 and rh1 and multiplying by rO maps the outer ellipse onto a circle
            // of radius rO. This lets the line-circle intersection below use plain circle terms.
            // sdxF and sdyF scale the result back.
            n.addGd("x1O","*/ sx1 rO rw1");
            n.addGd("y1O","*/ sy1 rO rh1");
            n.addGd("x2O","*/ sx2 rO rw1");
            n.addGd("y2O","*/ sy2 rO rh1");
            n.addGd("dxO","+- x2O 0 x1O");
            n.addGd("dyO","+- y2O 0 y1O");
            n.addGd("dO","mod dxO dyO 0");
            n.addGd("q1","*/ x1O y2O 1");
            n.addGd("q2","*/ x2O y1O 1");
            n.addGd("DO","+- q1 0 q2");
            n.addGd("q3","*/ rO rO 1");
            n.addGd("q4","*/ dO dO 1");
            n.addGd("q5","*/ q3 q4 1");
            n.addGd("q6","*/ DO DO 1");
            n.addGd("q7","+- q5 0 q6");
            // q7 goes negative when the line through B and G misses the circle. Taking max with 0
            // keeps sqrt from getting a negative operand.
            n.addGd("q8","max q7 0");
            n.addGd("sdelO","sqrt q8");
            // sdyO is -1 when dyO is negative and 1 otherwise, including when dyO is 0. This way
            // q9 never drops the dxO term.
            n.addGd("ndyO","*/ dyO -1 1");
            n.addGd("sdyO","?: ndyO -1 1");
            n.addGd("q9","*/ sdyO dxO 1");
            n.addGd("q10","*/ q9 sdelO 1");
            n.addGd("q11","*/ DO dyO 1");
            // "+/ a b c" is (a + b) / c, so dxF1 and dxF2 are the two roots (q11 + q10) / q4 and
            // (q11 - q10) / q4.
            n.addGd("dxF1","+/ q11 q10 q4");
            n.addGd("q12","+- q11 0 q10");
            n.addGd("dxF2","*/ q12 1 q4");
            n.addGd("adyO","abs dyO");
            n.addGd("q13","*/ adyO sdelO 1");
            n.addGd("q14","*/ DO dxO -1");
            n.addGd("dyF1","+/ q14 q13 q4");
            n.addGd("q15","+- q14 0 q13");
            n.addGd("dyF2","*/ q15 1 q4");
            n.addGd("q16","+- x2O 0 dxF1");
            n.addGd("q17","+- x2O 0 dxF2");
            n.addGd("q18","+- y2O 0 dyF1");
            n.addGd("q19","+- y2O 0 dyF2");
            // q20 and q21 are the distances from each root to (x2O, y2O). When q22 is above 0,
            // root 1 is nearer and is the one kept. The same test picks C from v20 and v21 below.
            n.addGd("q20","mod q16 q18 0");
            n.addGd("q21","mod q17 q19 0");
            n.addGd("q22","+- q21 0 q20");
            n.addGd("dxF","?: q22 dxF1 dxF2");
            n.addGd("dyF","?: q22 dyF1 dyF2");
            n.addGd("sdxF","*/ dxF rw1 rO");
            n.addGd("sdyF","*/ dyF rh1 rO");
            n.addGd("xF","+- hc sdxF 0");
            n.addGd("yF","+- vc sdyF 0");
            n.addGd("x1I","*/ sx1 rI rw2");
            n.addGd("y1I","*/ sy1 rI rh2");
            n.addGd("x2I","*/ sx2 rI rw2");
            n.addGd("y2I","*/ sy2 rI rh2");
            n.addGd("dxI","+- x2I 0 x1I");
            n.addGd("dyI","+- y2I 0 y1I");
            n.addGd("dI","mod dxI dyI 0");
            n.addGd("v1","*/ x1I y2I 1");
            n.addGd("v2","*/ x2I y1I 1");
            n.addGd("DI","+- v1 0 v2");
            n.addGd("v3","*/ rI rI 1");
            n.addGd("v4","*/ dI dI 1");
            n.addGd("v5","*/ v3 v4 1");
            n.addGd("v6","*/ DI DI 1");
            n.addGd("v7","+- v5 0 v6");
            n.addGd("v8","max v7 0");
            n.addGd("sdelI","sqrt v8");
            n.addGd("v9","*/ sdyO dxI 1");
            n.addGd("v10","*/ v9 sdelI 1");
            n.addGd("v11","*/ DI dyI 1");
            n.addGd("dxC1","+/ v11 v10 v4");
            n.addGd("v12","+- v11 0 v10");
            n.addGd("dxC2","*/ v12 1 v4");
            n.addGd("adyI","abs dyI");
            n.addGd("v13","*/ adyI sdelI 1");
            n.addGd("v14","*/ DI dxI -1");
            n.addGd("dyC1","+/ v14 v13 v4");
            n.addGd("v15","+- v14 0 v13");
            n.addGd("dyC2","*/ v15 1 v4");
            n.addGd("v16","+- x1I 0 dxC1");
            n.addGd("v17","+- x1I 0 dxC2");
            n.addGd("v18","+- y1I 0 dyC1");
            n.addGd("v19","+- y1I 0 dyC2");
            n.addGd("v20","mod v16 v18 0");
            n.addGd("v21","mod v17 v19 0");
            n.addGd("v22","+- v21 0 v20");
            n.addGd("dxC","?: v22 dxC1 dxC2");
            n.addGd("dyC","?: v22 dyC1 dyC2");
            n.addGd("sdxC","*/ dxC rw2 rI");
            n.addGd("sdyC","*/ dyC rh2 rI");
            n.addGd("xC","+- hc sdxC 0");
            n.addGd("yC","+- vc sdyC 0");
            // The inner arc start comes from at2. A result of 0 or below gets a full turn added,
            // so istAng lies in (0, 21600000].
            n.addGd("ist0","at2 sdxC sdyC");
            n.addGd("ist1","+- ist0 21600000 0");
            n.addGd("istAng","?: ist0 ist0 ist1");
            // If isw1 is above 0, a full turn is taken off. This makes iswAng never positive, so
            // the inner arc runs back toward stAng.
            n.addGd("isw1","+- stAng 0 istAng");
            n.addGd("isw2","+- isw1 0 21600000");
            n.addGd("iswAng","?: isw1 isw2 isw1");
            n.addGd("p1","+- xF 0 xC");
            n.addGd("p2","+- yF 0 yC");
            n.addGd("p3","mod p1 p2 0");
            n.addGd("p4","*/ p3 1 2");
            n.addGd("p5","+- p4 0 thh");
            // When half the distance from F to C exceeds thh, the points xGp/yGp and xBp/yBp move
            // onto F and C. Otherwise they stay at G and B.
            n.addGd("xGp","?: p5 xF xG");
            n.addGd("yGp","?: p5 yF yG");
            n.addGd("xBp","?: p5 xC xB");
            n.addGd("yBp","?: p5 yC yB");
            n.addGd("en0","at2 sdxF sdyF");
            n.addGd("en1","+- en0 21600000 0");
            n.addGd("en2","?: en0 en0 en1");
            // The outer sweep runs from stAng to en2. A difference of 0 or below gets a full turn
            // added, so swAng is never 0 or negative.
            n.addGd("sw0","+- en2 0 stAng");
            n.addGd("sw1","+- sw0 21600000 0");
            n.addGd("swAng","?: sw0 sw0 sw1");

            n.addGd("wtI","sin rw3 stAng");
            n.addGd("htI","cos rh3 stAng");
            n.addGd("dxII","cat2 rw3 htI wtI");
            n.addGd("dyII","sat2 rh3 htI wtI");
            n.addGd("xI","+- hc dxII 0");
            n.addGd("yI","+- vc dyII 0");

            n.addGd("aI","+- stAng 0 cd4");
            n.addGd("aA","+- ptAng cd4 0");
            n.addGd("aB","+- ptAng cd2 0");

            // 2700000 is 45 degrees in the 60000-per-degree angle unit. The text rect is the
            // square inscribed at that angle on the outer ellipse.
            n.addGd("idx","cos rw1 2700000");
            n.addGd("idy","sin rh1 2700000");
            n.addGd("il","+- hc 0 idx");
            n.addGd("ir","+- hc idx 0");
            n.addGd("it","+- vc 0 idy");
            n.addGd("ib","+- vc idy 0");

            n.addRect("il","it","ir","ib");

            p = n.addPathReturn(null,null,null,null);

            // The outline runs along the outer arc, through the head points, and back along the
            // inner arc before closing.
            p.addMoveTo("xE","yE");
            p.addArcTo("rw1","rh1","stAng","swAng");
            p.addLnTo("xGp","yGp");
            p.addLnTo("xA","yA");
            p.addLnTo("xBp","yBp");
            p.addLnTo("xC","yC");
            p.addArcTo("rw2","rh2","istAng","iswAng");
            p.addClose();

            g_shapes.put("circularArrow",n);



            n = new BaseGeomNode();

            // The inset is a fraction of 21600. For w = 21600, il comes out as 2977.
            n.addGd("il", "*/ w 2977 21600");
            n.addGd("it", "*/ h 3262 21600");
            n.addGd("ir", "*/ w 17087 21600");
            n.addGd("ib", "*/ h 17337 21600");
            n.addGd("g27", "*/ w 67 21600");
            n.addGd("g28", "*/ h 21577 21600");
            n.addGd("g29", "*/ w 21582 21600");
            n.addGd("g30", "*/ h 1235 21600");

            n.addRect("il","it","ir","ib");

            // Every point and radius in this outline is a literal in the 43200 by 43200 space
            // passed with the path, so no guides are needed.
            p = n.addPathReturn("43200","43200",null,null);

            p.addMoveTo("3900","14370");
            p.addArcTo("6753","9190","-11429249","7426832");
            p.addArcTo("5333","7267","-8646143","5396714");
            p.addArcTo("4365","5945","-8748475","5983381");
            p.addArcTo("4857","6595","-7859164","7034504");
            p.addArcTo("5333","7273","-4722533","6541615");
            p.addArcTo("6775","9220","-2776035","7816140");
            p.addArcTo("5785","7867","37501","6842000");
            p.addArcTo("6752","9215","1347096","6910353");
            p.addArcTo("7720","10543","3974558","4542661");
            p.addArcTo("4360","5918","-16496525","8804134");
            p.addArcTo("4345","5945","-14809710","9151131");
            p.addClose();

            // Each moveTo opens its own subpath, so these arcs are drawn as separate, unfilled
            // strokes.
            p = n.addPathReturn("43200","43200","none",null);

            p.addMoveTo("4693","26177");
            p.addArcTo("4345","5945","5204520","1585770");
            p.addMoveTo("6928","34899");
            p.addArcTo("4360","5918","4416628","686848");
            p.addMoveTo("16478","39090");
            p.addArcTo("6752","9215","8257449","844866");
            p.addMoveTo("28827","34751");
            p.addArcTo("6752","9215","387196","959901");
            p.addMoveTo("34129","22954");
            p.addArcTo("5785","7867","-4217541","4255042");
            p.addMoveTo("41798","15354");
            p.addArcTo("5333","7273","1819082","1665090");
            p.addMoveTo("38324","5426");
            p.addArcTo("4857","6595","-824660","891534");
            p.addMoveTo("29078","3952");
            p.addArcTo("4857","6595","-8950887","1091722");
            p.addMoveTo("22141","4720");
            p.addArcTo("4365","5945","-9809656","1061181");
            p.addMoveTo("14000","5192");
            p.addArcTo("6753","9190","-4002417","739161");
            p.addMoveTo("4127","15789");
            p.addArcTo("6753","9190","9459261","711490");

            g_shapes.put("cloud",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val -20833");
            n.addAv("adj2","val 62500");

            // The tail point is offset from the centre by the adjust values as parts of 100000 of
            // w and h. With w = 1000, the default adj1 gives dxPos = -208.33.
            n.addGd("dxPos","*/ w adj1 100000");
            n.addGd("dyPos","*/ h adj2 100000");
            n.addGd("xPos","+- hc dxPos 0");
            n.addGd("yPos","+- vc dyPos 0");
            // ht and wt, then g2 and g3, locate the point where the line from the centre toward
            // the tail meets the ellipse. g8 is the distance from the tail point to that crossing.
            n.addGd("ht","cat2 hd2 dxPos dyPos");
            n.addGd("wt","sat2 wd2 dxPos dyPos");
            n.addGd("g2","cat2 wd2 ht wt");
            n.addGd("g3","sat2 hd2 ht wt");
            n.addGd("g4","+- hc g2 0");
            n.addGd("g5","+- vc g3 0");
            n.addGd("g6","+- g4 0 xPos");
            n.addGd("g7","+- g5 0 yPos");
            n.addGd("g8","mod g6 g7 0");
            n.addGd("g9","*/ ss 6600 21600");
            // g11 = (g8 - g9) / 3 spaces the three bubbles along that line. g14..g17 and g21..g24
            // step from the tail point toward the ellipse by g13 and g20.
            n.addGd("g10","+- g8 0 g9");
            n.addGd("g11","*/ g10 1 3");
            n.addGd("g12","*/ ss 1800 21600");
            n.addGd("g13","+- g11 g12 0");
            n.addGd("g14","*/ g13 g6 g8");
            n.addGd("g15","*/ g13 g7 g8");
            n.addGd("g16","+- g14 xPos 0");
            n.addGd("g17","+- g15 yPos 0");
            n.addGd("g18","*/ ss 4800 21600");
            n.addGd("g19","*/ g11 2 1");
            n.addGd("g20","+- g18 g19 0");
            n.addGd("g21","*/ g20 g6 g8");
            n.addGd("g22","*/ g20 g7 g8");
            n.addGd("g23","+- g21 xPos 0");
            n.addGd("g24","+- g22 yPos 0");
            n.addGd("g25","*/ ss 1200 21600");

            // Bubble radii are 600, 1200 and 1800 parts of ss over 21600. For ss = 21600 they come
            // out as exactly those numbers.
            n.addGd("g26","*/ ss 600 21600");
            n.addGd("x23","+- xPos g26 0");

            n.addGd("x24","+- g16 g25 0");
            n.addGd("x25","+- g23 g12 0");



            n.addGd("il", "*/ w 2977 21600");
            n.addGd("it", "*/ h 3262 21600");
            n.addGd("ir", "*/ w 17087 21600");
            n.addGd("ib", "*/ h 17337 21600");
            n.addGd("g27", "*/ w 67 21600");
            n.addGd("g28", "*/ h 21577 21600");
            n.addGd("g29", "*/ w 21582 21600");
            n.addGd("g30", "*/ h 1235 21600");

            n.addGd("pang", "at2 dxPos dyPos");

            n.addRect("il","it","ir","ib");

            // The body is the same outline as the plain cloud. Change both copies together.
            p = n.addPathReturn("43200","43200",null,null);

            p.addMoveTo("3900","14370");
            p.addArcTo("6753","9190","-11429249","7426832");
            p.addArcTo("5333","7267","-8646143","5396714");
            p.addArcTo("4365","5945","-8748475","5983381");
            p.addArcTo("4857","6595","-7859164","7034504");
            p.addArcTo("5333","7273","-4722533","6541615");
            p.addArcTo("6775","9220","-2776035","7816140");
            p.addArcTo("5785","7867","37501","6842000");
            p.addArcTo("6752","9215","1347096","6910353");
            p.addArcTo("7720","10543","3974558","4542661");
            p.addArcTo("4360","5918","-16496525","8804134");
            p.addArcTo("4345","5945","-14809710","9151131");
            p.addClose();


            p = n.addPathReturn(null,null,null,null);

            // Starting at x23 = xPos + g26 with start angle 0 and a 21600000 sweep centres the
            // smallest circle on the tail point. The other two start one radius right of g16 and
            // g23 in the same way.
            p.addMoveTo("x23","yPos");
            p.addArcTo("g26","g26","0","21600000");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x24","g17");
            p.addArcTo("g25","g25","0","21600000");
            p.addClose();


            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x25","g24");
            p.addArcTo("g12","g12","0","21600000");
            p.addClose();


            p = n.addPathReturn("43200","43200","none",null);

            p.addMoveTo("4693","26177");
            p.addArcTo("4345","5945","5204520","1585770");
            p.addMoveTo("6928","34899");
            p.addArcTo("4360","5918","4416628","686848");
            p.addMoveTo("16478","39090");
            p.addArcTo("6752","9215","8257449","844866");
            p.addMoveTo("28827","34751");
            p.addArcTo("6752","9215","387196","959901");
            p.addMoveTo("34129","22954");
            p.addArcTo("5785","7867","-4217541","4255042");
            p.addMoveTo("41798","15354");
            p.addArcTo("5333","7273","1819082","1665090");
            p.addMoveTo("38324","5426");
            p.addArcTo("4857","6595","-824660","891534");
            p.addMoveTo("29078","3952");
            p.addArcTo("4857","6595","-8950887","1091722");
            p.addMoveTo("22141","4720");
            p.addArcTo("4365","5945","-9809656","1061181");
            p.addMoveTo("14000","5192");
            p.addArcTo("6753","9190","-4002417","739161");
            p.addMoveTo("4127","15789");
            p.addArcTo("6753","9190","9459261","711490");


            g_shapes.put("cloudCallout",n);



            n = new BaseGeomNode();
            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");

            // maxAdj1 lets dy1 reach h and maxAdj2 lets x1 reach w. For w = 1000, h = 400, ss =
            // 400 and the defaults, both come out as 200.
            n.addGd("maxAdj1","*/ 100000 h ss");
            n.addGd("maxAdj2","*/ 100000 w ss");
            n.addGd("a1","pin 0 adj1 maxAdj1");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("x1","*/ ss a2 100000");
            n.addGd("dy1","*/ ss a1 100000");
            n.addGd("y1","+- b 0 dy1");
            n.addGd("cx1","*/ x1 1 2");
            n.addGd("cy1","+/ y1 b 2");
            // When w is greater than h, the text rect covers the lower arm up to r. Otherwise it
            // covers the upright arm up to x1.
            n.addGd("d","+- w 0 h");
            n.addGd("it","?: d y1 t");
            n.addGd("ir","?: d r x1");

            n.addRect("l","it","ir","b");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("x1","t");
            p.addLnTo("x1","y1");
            p.addLnTo("r","y1");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            g_shapes.put("corner",n);



            n = new BaseGeomNode();

            // "mod w h 0" is sqrt(w² + h²). For w = 300 and h = 400 this gives md = 500, and each
            // corner triangle has legs dx = 25.
            n.addGd("md","mod w h 0");
            n.addGd("dx","*/ 1 md 20");
            // "+- 0 b dx" is 0 + b - dx, so y1 and x1 sit dx in from the bottom and right edges.
            n.addGd("y1","+- 0 b dx");
            n.addGd("x1","+- 0 r dx");

            n.addRect("dx","dx","x1","y1");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("dx","t");
            p.addLnTo("l","dx");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","y1");
            p.addLnTo("dx","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x1","t");
            p.addLnTo("r","t");
            p.addLnTo("r","dx");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("r","y1");
            p.addLnTo("r","b");
            p.addLnTo("x1","b");
            p.addClose();

            g_shapes.put("cornerTabs",n);




            n = new BaseGeomNode();

            n.addAv("adj","val 25000");

            // a is pinned to 0..100000. With ss = 400 and the default 25000, the depth y1 is 100
            // and x4 = r - 100.
            n.addGd("a","pin 0 adj 100000");
            n.addGd("y1","*/ ss a 100000");
            n.addGd("y4","+- b 0 y1");
            n.addGd("y2","*/ y4 1 2");
            n.addGd("y3","+/ y1 b 2");
            n.addGd("x4","+- r 0 y1");
            n.addGd("x2","*/ x4 1 2");
            n.addGd("x3","+/ y1 r 2");

            n.addRect("l","y1","x4","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","y1");
            p.addLnTo("x4","y1");
            p.addLnTo("x4","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("x4","y1");
            p.addLnTo("r","t");
            p.addLnTo("r","y4");
            p.addLnTo("x4","b");
            p.addClose();

            p = n.addPathReturn(null,null,"lightenLess","false");

            p.addMoveTo("l","y1");
            // y1 is used here as an x coordinate, so the top and side faces slant by the same
            // depth both ways.
            p.addLnTo("y1","t");
            p.addLnTo("r","t");
            p.addLnTo("x4","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","y1");
            p.addLnTo("y1","t");
            p.addLnTo("r","t");
            p.addLnTo("r","y4");
            p.addLnTo("x4","b");
            p.addLnTo("l","b");
            p.addClose();

            // These extra moveTo subpaths draw the inner front edges inside the same unfilled
            // outline path.
            p.addMoveTo("l","y1");
            p.addLnTo("x4","y1");
            p.addLnTo("r","t");

            p.addMoveTo("x4","y1");
            p.addLnTo("x4","b");

            g_shapes.put("cube",n);



            n = new BaseGeomNode();

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            // The control points at (wd2, t) and (r, hd2) bend the single curve from the top-left
            // corner to the bottom-right corner.
            p.addCubicBezTo("wd2","t","r","hd2","r","b");

            g_shapes.put("curvedConnector2",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");

            // x1 and x3 sit halfway from each edge to x2. With w = 1000 and the default, they are
            // 250, 500 and 750. Both curves meet at (x2, vc).
            n.addGd("x2","*/ w adj1 100000");
            n.addGd("x1","+/ l x2 2");
            n.addGd("x3","+/ r x2 2");
            n.addGd("y3","*/ h 3 4");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x1","t","x2","hd4","x2","vc");
            p.addCubicBezTo("x2","y3","x3","b","r","b");

            g_shapes.put("curvedConnector3",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");

            // Each control point is a midpoint between a neighbouring guide and an edge or between
            // two guides, so the segments join with no kink.
            n.addGd("x2","*/ w adj1 100000");
            n.addGd("x1","+/ l x2 2");
            n.addGd("x3","+/ r x2 2");
            n.addGd("x4","+/ x2 x3 2");
            n.addGd("x5","+/ x3 r 2");
            n.addGd("y4","*/ h adj2 100000");
            n.addGd("y1","+/ t y4 2");
            n.addGd("y2","+/ t y1 2");
            n.addGd("y3","+/ y1 y4 2");
            n.addGd("y5","+/ b y4 2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x1","t","x2","y2","x2","y1");
            p.addCubicBezTo("x2","y3","x4","y4","x3","y4");
            p.addCubicBezTo("x5","y4","r","y5","r","b");

            g_shapes.put("curvedConnector4",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 50000");

            // x1 is midway between x3 and x6, and the middle curve runs through (x1, y4).
            n.addGd("x3","*/ w adj1 100000");
            n.addGd("x6","*/ w adj3 100000");
            n.addGd("x1","+/ x3 x6 2");
            n.addGd("x2","+/ l x3 2");
            n.addGd("x4","+/ x3 x1 2");
            n.addGd("x5","+/ x6 x1 2");
            n.addGd("x7","+/ x6 r 2");
            n.addGd("y4","*/ h adj2 100000");
            n.addGd("y1","+/ t y4 2");
            n.addGd("y2","+/ t y1 2");
            n.addGd("y3","+/ y1 y4 2");
            n.addGd("y5","+/ b y4 2");
            n.addGd("y6","+/ y5 y4 2");
            n.addGd("y7","+/ y5 b 2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x2","t","x3","y2","x3","y1");
            p.addCubicBezTo("x3","y3","x4","y4","x1","y4");
            p.addCubicBezTo("x5","y4","x6","y6","x6","y5");
            p.addCubicBezTo("x6","y7","x7","b","r","b");

            g_shapes.put("curvedConnector5",n);

            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            // aw may reach w/2. wR = wd2 - (th + aw)/4. With w = 1000, h = 500, ss = 500 and the
            // defaults, th = 125, aw = 250 and wR = 156.25.
            n.addGd("maxAdj2","*/ 50000 w ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 100000");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("wR","+- wd2 0 q1");
            n.addGd("q7","*/ wR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            // idy = h * sqrt((2wR)² - th²) / (2wR). maxAdj3 turns it back into a bound for a3.
            n.addGd("q11","sqrt q10");
            n.addGd("idy","*/ q11 h q7");
            n.addGd("maxAdj3","*/ 100000 idy ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss adj3 100000");
            n.addGd("x3","+- wR th 0");
            n.addGd("q2","*/ h h 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dx","*/ q5 wR h");
            n.addGd("x5","+- wR dx 0");
            n.addGd("x7","+- x3 dx 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("x4","+- x5 0 dh");
            n.addGd("x8","+- x7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("x6","+- r 0 aw2");
            n.addGd("y1","+- b 0 ah");
            // mswAng is the negated swAng, so the first arc in the fill runs back the way the
            // outline's last arc goes.
            n.addGd("swAng","at2 ah dx");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("iy","+- b 0 idy");
            n.addGd("ix","+/ wR x3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idy q12");
            n.addGd("stAng","+- 3cd4 swAng 0");
            n.addGd("stAng2","+- 3cd4 0 dang2");
            n.addGd("swAng2","+- dang2 0 cd4");
            n.addGd("swAng3","+- cd4 dang2 0");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("x6","b");
            p.addLnTo("x4","y1");
            p.addLnTo("x5","y1");
            p.addArcTo("wR","h","stAng","mswAng");
            p.addLnTo("x3","t");
            p.addArcTo("wR","h","3cd4","swAng");
            p.addLnTo("x8","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("l","b");
            p.addArcTo("wR","h","cd2","swAng3");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("l","b");
            p.addArcTo("wR","h","cd2","cd4");
            p.addLnTo("x3","t");
            p.addArcTo("wR","h","3cd4","swAng");
            p.addLnTo("x8","y1");
            p.addLnTo("x6","b");
            p.addLnTo("x4","y1");
            p.addLnTo("x5","y1");
            p.addArcTo("wR","h","stAng","mswAng");

            g_shapes.put("curvedDownArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 h ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            // Here a1 is pinned to a2, so th is never wider than aw. The down and up arrows pin a1
            // to 100000 instead.
            n.addGd("a1","pin 0 adj1 a2");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("hR","+- hd2 0 q1");
            n.addGd("q7","*/ hR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idx","*/ q11 w q7");
            n.addGd("maxAdj3","*/ 100000 idx ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss a3 100000");
            n.addGd("y3","+- hR th 0");
            n.addGd("q2","*/ w w 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dy","*/ q5 hR w");
            n.addGd("y5","+- hR dy 0");
            n.addGd("y7","+- y3 dy 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("y4","+- y5 0 dh");
            n.addGd("y8","+- y7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("y6","+- b 0 aw2");
            n.addGd("x1","+- l ah 0");
            n.addGd("swAng","at2 ah dy");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("ix","+- l idx 0");
            n.addGd("iy","+/ hR y3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idx q12");
            n.addGd("swAng2","+- dang2 0 swAng");
            n.addGd("swAng3","+- swAng dang2 0");
            n.addGd("stAng3","+- 0 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","y6");
            p.addLnTo("x1","y4");
            p.addLnTo("x1","y5");
            p.addArcTo("w","hR","swAng","swAng2");
            p.addArcTo("w","hR","stAng3","swAng3");
            p.addLnTo("x1","y8");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("r","y3");
            // An x radius of w starting at angle 0 from r centres this arc on the left edge.
            // Sweeping -5400000 ends it at (l, th).
            p.addArcTo("w","hR","0","-5400000");
            p.addLnTo("l","t");
            p.addArcTo("w","hR","3cd4","cd4");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("r","y3");
            p.addArcTo("w","hR","0","-5400000");
            p.addLnTo("l","t");
            p.addArcTo("w","hR","3cd4","cd4");
            p.addLnTo("r","y3");
            p.addArcTo("w","hR","0","swAng");
            p.addLnTo("x1","y8");
            p.addLnTo("l","y6");
            p.addLnTo("x1","y4");
            p.addLnTo("x1","y5");
            p.addArcTo("w","hR","swAng","swAng2");


            g_shapes.put("curvedLeftArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 h ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 a2");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("hR","+- hd2 0 q1");
            n.addGd("q7","*/ hR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idx","*/ q11 w q7");
            n.addGd("maxAdj3","*/ 100000 idx ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss a3 100000");
            n.addGd("y3","+- hR th 0");
            n.addGd("q2","*/ w w 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dy","*/ q5 hR w");
            n.addGd("y5","+- hR dy 0");
            n.addGd("y7","+- y3 dy 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("y4","+- y5 0 dh");
            n.addGd("y8","+- y7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("y6","+- b 0 aw2");
            n.addGd("x1","+- r 0 ah");
            n.addGd("swAng","at2 ah dy");
            n.addGd("stAng","+- cd2 0 swAng");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("ix","+- r 0 idx");
            n.addGd("iy","+/ hR y3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idx q12");
            n.addGd("swAng2","+- dang2 0 cd4");
            n.addGd("swAng3","+- cd4 dang2 0");
            n.addGd("stAng3","+- cd2 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","hR");
            // Mirrors the left arrow side to side: x1 and ix are measured in from r.
            p.addArcTo("w","hR","cd2","mswAng");
            p.addLnTo("x1","y4");
            p.addLnTo("r","y6");
            p.addLnTo("x1","y8");
            p.addLnTo("x1","y7");
            p.addArcTo("w","hR","stAng","swAng");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("r","th");
            p.addArcTo("w","hR","3cd4","swAng2");
            p.addArcTo("w","hR","stAng3","swAng3");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","hR");
            p.addArcTo("w","hR","cd2","mswAng");
            p.addLnTo("x1","y4");
            p.addLnTo("r","y6");
            p.addLnTo("x1","y8");
            p.addLnTo("x1","y7");
            p.addArcTo("w","hR","stAng","swAng");
            p.addLnTo("l","hR");
            p.addArcTo("w","hR","cd2","cd4");
            p.addLnTo("r","th");
            p.addArcTo("w","hR","3cd4","swAng2");


            g_shapes.put("curvedRightArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 w ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 100000");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("wR","+- wd2 0 q1");
            n.addGd("q7","*/ wR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idy","*/ q11 h q7");
            n.addGd("maxAdj3","*/ 100000 idy ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss adj3 100000");
            n.addGd("x3","+- wR th 0");
            n.addGd("q2","*/ h h 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dx","*/ q5 wR h");
            n.addGd("x5","+- wR dx 0");
            n.addGd("x7","+- x3 dx 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("x4","+- x5 0 dh");
            n.addGd("x8","+- x7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("x6","+- r 0 aw2");
            n.addGd("y1","+- t ah 0");
            n.addGd("swAng","at2 ah dx");
            n.addGd("mswAng","+- 0 0 swAng");
            // Mirrors the down arrow top to bottom: y1 and iy are measured down from t instead of
            // up from b.
            n.addGd("iy","+- t idy 0");
            n.addGd("ix","+/ wR x3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idy q12");
            n.addGd("swAng2","+- dang2 0 swAng");
            n.addGd("mswAng2","+- 0 0 swAng2");

            n.addGd("stAng3","+- cd4 0 swAng");
            n.addGd("swAng3","+- swAng dang2 0");
            n.addGd("stAng2","+- cd4 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("x6","t");
            p.addLnTo("x8","y1");
            p.addLnTo("x7","y1");
            p.addArcTo("wR","h","stAng3","swAng3");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("x4","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");
            p.addMoveTo("wR","b");
            p.addArcTo("wR","h","cd4","cd4");
            p.addLnTo("th","t");
            p.addArcTo("wR","h","cd2","-5400000");
            p.addClose();


            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("x4","y1");
            p.addLnTo("x6","t");
            p.addLnTo("x8","y1");
            p.addLnTo("x7","y1");
            p.addArcTo("wR","h","stAng3","swAng");
            p.addLnTo("wR","b");
            p.addArcTo("wR","h","cd4","cd4");
            p.addLnTo("th","t");
            p.addArcTo("wR","h","cd2","-5400000");




            g_shapes.put("curvedUpArrow",n);


        }
    }

    /**
     * Shared table of preset geometries keyed by shape name; it must be assigned a map before
     * addMapD runs, or the first put throws NullPointerException.
     */

    // Fills g_shapes with the preset geometries from "decagon" to "downArrowCallout".
    public static void addMapD()
    {
        BaseGeomNode retNode_0 = new BaseGeomNode();
        retNode_0.addAv("vf", "val 105146");
        // Angles 2160000 and 4320000 are 36 and 72 degrees, the vertex steps of a ten-sided ring;
        // vf stretches only the vertical radius.
        retNode_0.addGd("shd2", "*/ hd2 vf 100000");
        retNode_0.addGd("dx1", "cos wd2 2160000");
        retNode_0.addGd("dx2", "cos wd2 4320000");
        retNode_0.addGd("x1", "+- hc 0 dx1");
        retNode_0.addGd("x2", "+- hc 0 dx2");
        retNode_0.addGd("x3", "+- hc dx2 0");
        retNode_0.addGd("x4", "+- hc dx1 0");
        retNode_0.addGd("dy1", "sin shd2 4320000");
        retNode_0.addGd("dy2", "sin shd2 2160000");
        retNode_0.addGd("y1", "+- vc 0 dy1");
        retNode_0.addGd("y2", "+- vc 0 dy2");
        retNode_0.addGd("y3", "+- vc dy2 0");
        retNode_0.addGd("y4", "+- vc dy1 0");
        retNode_0.addRect("x1", "y2", "x4", "y3");
        PathNode pathNode0 = retNode_0.addPathReturn(null, null, null, null);
        // The vertices run clockwise from the left middle point; reordering them makes the outline
        // cross itself.
        pathNode0.addMoveTo("l", "vc");
        pathNode0.addLnTo("x1", "y2");
        pathNode0.addLnTo("x2", "y1");
        pathNode0.addLnTo("x3", "y1");
        pathNode0.addLnTo("x4", "y2");
        pathNode0.addLnTo("r", "vc");
        pathNode0.addLnTo("x4", "y3");
        pathNode0.addLnTo("x3", "y4");
        pathNode0.addLnTo("x2", "y4");
        pathNode0.addLnTo("x1", "y3");
        pathNode0.addClose();
        g_shapes.put("decagon", retNode_0);

        BaseGeomNode retNode_1 = new BaseGeomNode();
        retNode_1.addAv("adj", "val 50000");
        retNode_1.addGd("a", "pin 0 adj 100000");
        retNode_1.addGd("x2", "*/ w a 100000");
        // With adj 50000 and w 1000: x2 = 500, x1 = 250, x3 = (500 + 1000) / 2 = 750.
        retNode_1.addGd("x1", "*/ x2 1 2");
        retNode_1.addGd("x3", "+/ x2 r 2");
        retNode_1.addGd("y2", "*/ h a 100000");
        retNode_1.addGd("y1", "*/ y2 1 2");
        retNode_1.addGd("y3", "+/ y2 b 2");
        retNode_1.addRect("l", "t", "x3", "y3");
        PathNode pathNode1 = retNode_1.addPathReturn(null, null, null, null);
        pathNode1.addMoveTo("l", "y2");
        pathNode1.addLnTo("x2", "t");
        pathNode1.addLnTo("r", "t");
        pathNode1.addLnTo("l", "b");
        pathNode1.addClose();
        g_shapes.put("diagStripe", retNode_1);

        BaseGeomNode retNode_2 = new BaseGeomNode();
        retNode_2.addGd("ir", "*/ w 3 4");
        retNode_2.addGd("ib", "*/ h 3 4");
        // The text box spans the middle half of each side.
        retNode_2.addRect("wd4", "hd4", "ir", "ib");
        PathNode pathNode2 = retNode_2.addPathReturn(null, null, null, null);
        pathNode2.addMoveTo("l", "vc");
        pathNode2.addLnTo("hc", "t");
        pathNode2.addLnTo("r", "vc");
        pathNode2.addLnTo("hc", "b");
        pathNode2.addClose();
        g_shapes.put("diamond", retNode_2);

        BaseGeomNode retNode_3 = new BaseGeomNode();
        // Vertices are fixed fractions of width and height, so the shape stretches with its frame
        // instead of staying regular.
        retNode_3.addGd("x1", "*/ w 2894 21600");
        retNode_3.addGd("x2", "*/ w 7906 21600");
        retNode_3.addGd("x3", "*/ w 13694 21600");
        retNode_3.addGd("x4", "*/ w 18706 21600");
        retNode_3.addGd("y1", "*/ h 2894 21600");
        retNode_3.addGd("y2", "*/ h 7906 21600");
        retNode_3.addGd("y3", "*/ h 13694 21600");
        retNode_3.addGd("y4", "*/ h 18706 21600");
        retNode_3.addRect("x1", "y1", "x4", "y4");
        PathNode pathNode3 = retNode_3.addPathReturn(null, null, null, null);
        pathNode3.addMoveTo("l", "y2");
        pathNode3.addLnTo("x1", "y1");
        pathNode3.addLnTo("x2", "t");
        pathNode3.addLnTo("x3", "t");
        pathNode3.addLnTo("x4", "y1");
        pathNode3.addLnTo("r", "y2");
        pathNode3.addLnTo("r", "y3");
        pathNode3.addLnTo("x4", "y4");
        pathNode3.addLnTo("x3", "b");
        pathNode3.addLnTo("x2", "b");
        pathNode3.addLnTo("x1", "y4");
        pathNode3.addLnTo("l", "y3");
        pathNode3.addClose();
        g_shapes.put("dodecagon", retNode_3);

        BaseGeomNode retNode_4 = new BaseGeomNode();
        retNode_4.addAv("adj", "val 25000");
        // The ring thickness is capped at 50000, half of ss, so the inner radii never go below
        // zero.
        retNode_4.addGd("a", "pin 0 adj 50000");
        retNode_4.addGd("dr", "*/ ss a 100000");
        retNode_4.addGd("iwd2", "+- wd2 0 dr");
        retNode_4.addGd("ihd2", "+- hd2 0 dr");
        // At 45 degrees the text box is the square inscribed in the outer ellipse.
        retNode_4.addGd("idx", "cos wd2 2700000");
        retNode_4.addGd("idy", "sin hd2 2700000");
        retNode_4.addGd("il", "+- hc 0 idx");
        retNode_4.addGd("ir", "+- hc idx 0");
        retNode_4.addGd("it", "+- vc 0 idy");
        retNode_4.addGd("ib", "+- vc idy 0");
        retNode_4.addRect("il", "it", "ir", "ib");
        PathNode pathNode4 = retNode_4.addPathReturn(null, null, null, null);
        pathNode4.addMoveTo("l", "vc");
        pathNode4.addArcTo("wd2", "hd2", "cd2", "cd4");
        pathNode4.addArcTo("wd2", "hd2", "3cd4", "cd4");
        pathNode4.addArcTo("wd2", "hd2", "0", "cd4");
        pathNode4.addArcTo("wd2", "hd2", "cd4", "cd4");
        pathNode4.addClose();
        // The hole is traced with negative 90-degree swings, the opposite direction to the outer
        // ring.
        pathNode4.addMoveTo("dr", "vc");
        pathNode4.addArcTo("iwd2", "ihd2", "cd2", "-5400000");
        pathNode4.addArcTo("iwd2", "ihd2", "cd4", "-5400000");
        pathNode4.addArcTo("iwd2", "ihd2", "0", "-5400000");
        pathNode4.addArcTo("iwd2", "ihd2", "3cd4", "-5400000");
        pathNode4.addClose();
        g_shapes.put("donut", retNode_4);

        BaseGeomNode retNode_5 = new BaseGeomNode();
        retNode_5.addAv("adj1", "val 6250");
        retNode_5.addAv("adj2", "val 0");
        retNode_5.addGd("a1", "pin 0 adj1 12500");
        // Positive a2 shifts the bottom wave to the right and negative a2 shifts the top wave,
        // since ?: picks of2 only when it is above zero.
        retNode_5.addGd("a2", "pin -10000 adj2 10000");
        retNode_5.addGd("y1", "*/ h a1 100000");
        retNode_5.addGd("dy2", "*/ y1 10 3");
        retNode_5.addGd("y2", "+- y1 0 dy2");
        retNode_5.addGd("y3", "+- y1 dy2 0");
        retNode_5.addGd("y4", "+- b 0 y1");
        retNode_5.addGd("y5", "+- y4 0 dy2");
        retNode_5.addGd("y6", "+- y4 dy2 0");
        // With w 1000 and a2 5000: dx1 = 50, of2 = 100, dx2 = 0, dx8 = 100, so the top wave runs
        // 0..900 and the bottom wave 100..1000.
        retNode_5.addGd("dx1", "*/ w a2 100000");
        retNode_5.addGd("of2", "*/ w a2 50000");
        retNode_5.addGd("x1", "abs dx1");
        retNode_5.addGd("dx2", "?: of2 0 of2");
        retNode_5.addGd("x2", "+- l 0 dx2");
        retNode_5.addGd("dx8", "?: of2 of2 0");
        retNode_5.addGd("x8", "+- r 0 dx8");
        retNode_5.addGd("dx3", "+/ dx2 x8 6");
        retNode_5.addGd("x3", "+- x2 dx3 0");
        retNode_5.addGd("dx4", "+/ dx2 x8 3");
        retNode_5.addGd("x4", "+- x2 dx4 0");
        retNode_5.addGd("x5", "+/ x2 x8 2");
        retNode_5.addGd("x6", "+- x5 dx3 0");
        retNode_5.addGd("x7", "+/ x6 x8 2");
        retNode_5.addGd("x9", "+- l dx8 0");
        retNode_5.addGd("x15", "+- r dx2 0");
        retNode_5.addGd("x10", "+- x9 dx3 0");
        retNode_5.addGd("x11", "+- x9 dx4 0");
        retNode_5.addGd("x12", "+/ x9 x15 2");
        retNode_5.addGd("x13", "+- x12 dx3 0");
        retNode_5.addGd("x14", "+/ x13 x15 2");
        retNode_5.addGd("x16", "+- r 0 x1");
        retNode_5.addGd("xAdj", "+- hc dx1 0");
        retNode_5.addGd("il", "max x2 x9");
        retNode_5.addGd("ir", "min x8 x15");
        retNode_5.addGd("it", "*/ h a1 50000");
        retNode_5.addGd("ib", "+- b 0 it");
        retNode_5.addRect("il", "it", "ir", "ib");
        PathNode pathNode5 = retNode_5.addPathReturn(null, null, null, null);
        pathNode5.addMoveTo("x2", "y1");
        pathNode5.addCubicBezTo("x3", "y2", "x4", "y3", "x5", "y1");
        pathNode5.addCubicBezTo("x6", "y2", "x7", "y3", "x8", "y1");
        pathNode5.addLnTo("x15", "y4");
        pathNode5.addCubicBezTo("x14", "y6", "x13", "y5", "x12", "y4");
        pathNode5.addCubicBezTo("x11", "y6", "x10", "y5", "x9", "y4");
        pathNode5.addClose();
        g_shapes.put("doubleWave", retNode_5);

        BaseGeomNode retNode_6 = new BaseGeomNode();
        retNode_6.addAv("adj1", "val 50000");
        retNode_6.addAv("adj2", "val 50000");
        // Capping a2 at 100000*h/ss keeps the head depth dy1 within the height.
        retNode_6.addGd("maxAdj2", "*/ 100000 h ss");
        retNode_6.addGd("a1", "pin 0 adj1 100000");
        retNode_6.addGd("a2", "pin 0 adj2 maxAdj2");
        retNode_6.addGd("dy1", "*/ ss a2 100000");
        retNode_6.addGd("y1", "+- b 0 dy1");
        retNode_6.addGd("dx1", "*/ w a1 200000");
        retNode_6.addGd("x1", "+- hc 0 dx1");
        retNode_6.addGd("x2", "+- hc dx1 0");
        // The text box ends where the slanted head edge crosses the shaft. Example with w = h =
        // 1000 and both adjustments at 50000: dy1 = 500, x1 = 250, dy2 = 250, y2 = 750.
        retNode_6.addGd("dy2", "*/ x1 dy1 wd2");
        retNode_6.addGd("y2", "+- y1 dy2 0");
        retNode_6.addRect("x1", "t", "x2", "y2");
        PathNode pathNode6 = retNode_6.addPathReturn(null, null, null, null);
        pathNode6.addMoveTo("l", "y1");
        pathNode6.addLnTo("x1", "y1");
        pathNode6.addLnTo("x1", "t");
        pathNode6.addLnTo("x2", "t");
        pathNode6.addLnTo("x2", "y1");
        pathNode6.addLnTo("r", "y1");
        pathNode6.addLnTo("hc", "b");
        pathNode6.addClose();
        g_shapes.put("downArrow", retNode_6);

        BaseGeomNode retNode_7 = new BaseGeomNode();
        retNode_7.addAv("adj1", "val 25000");
        retNode_7.addAv("adj2", "val 25000");
        retNode_7.addAv("adj3", "val 25000");
        retNode_7.addAv("adj4", "val 64977");
        // The head width 2*dx1 is capped at w, and a1 is capped at twice a2 so the shaft is never
        // wider than the head.
        retNode_7.addGd("maxAdj2", "*/ 50000 w ss");
        retNode_7.addGd("a2", "pin 0 adj2 maxAdj2");
        retNode_7.addGd("maxAdj1", "*/ a2 2 1");
        retNode_7.addGd("a1", "pin 0 adj1 maxAdj1");
        retNode_7.addGd("maxAdj3", "*/ 100000 h ss");
        retNode_7.addGd("a3", "pin 0 adj3 maxAdj3");
        // q2 turns a3 into a share of h; limiting a4 to 100000 - q2 keeps the box bottom y2 above
        // the head top y3.
        retNode_7.addGd("q2", "*/ a3 ss h");
        retNode_7.addGd("maxAdj4", "+- 100000 0 q2");
        retNode_7.addGd("a4", "pin 0 adj4 maxAdj4");
        retNode_7.addGd("dx1", "*/ ss a2 100000");
        retNode_7.addGd("dx2", "*/ ss a1 200000");
        retNode_7.addGd("x1", "+- hc 0 dx1");
        retNode_7.addGd("x2", "+- hc 0 dx2");
        retNode_7.addGd("x3", "+- hc dx2 0");
        retNode_7.addGd("x4", "+- hc dx1 0");
        retNode_7.addGd("dy3", "*/ ss a3 100000");
        retNode_7.addGd("y3", "+- b 0 dy3");
        retNode_7.addGd("y2", "*/ h a4 100000");
        retNode_7.addGd("y1", "*/ y2 1 2");
        retNode_7.addRect("l", "t", "r", "y2");
        PathNode pathNode7 = retNode_7.addPathReturn(null, null, null, null);
        pathNode7.addMoveTo("l", "t");
        pathNode7.addLnTo("r", "t");
        pathNode7.addLnTo("r", "y2");
        pathNode7.addLnTo("x3", "y2");
        pathNode7.addLnTo("x3", "y3");
        pathNode7.addLnTo("x4", "y3");
        pathNode7.addLnTo("hc", "b");
        pathNode7.addLnTo("x1", "y3");
        pathNode7.addLnTo("x2", "y3");
        pathNode7.addLnTo("x2", "y2");
        pathNode7.addLnTo("l", "y2");
        pathNode7.addClose();
        g_shapes.put("downArrowCallout", retNode_7);

    }

    /**
     * Must be assigned a map before addMapE runs; every block below calls put on it, and a null
     * map throws NullPointerException. A repeated call replaces entries under the same keys.
     */

    /**
     * Registers three preset geometries under "ellipse", "ellipseRibbon" and "ellipseRibbon2".
     * Every guide refers only to built-in names or to guides added above it, so new guides go
     * below what they use.
     */
    public static void addMapE()
    {
        {
            BaseGeomNode ellipseShape = new BaseGeomNode();

            // Angles are in 60000ths of a degree, so 2700000 is 45 degrees. With w = 200, wd2 =
            // 100 and idx is about 70.7, giving the largest rectangle inside the ellipse for the
            // text box.
            ellipseShape.addGd("idx", "cos wd2 2700000");
            ellipseShape.addGd("idy", "sin hd2 2700000");

            ellipseShape.addGd("il", "+- hc 0 idx");
            ellipseShape.addGd("ir", "+- hc idx 0");
            ellipseShape.addGd("it", "+- vc 0 idy");
            ellipseShape.addGd("ib", "+- vc idy 0");

            ellipseShape.addRect("il", "it", "ir", "ib");

            PathNode ellipsePath = ellipseShape.addPathReturn(null, null, null, null);
            // Each arc starts from the pen position, so its start angle must match where the pen
            // is. From (l, vc) at 180 degrees, four quarter swings (cd4) pass through the top,
            // right and bottom and back.
            ellipsePath.addMoveTo("l", "vc");
            ellipsePath.addArcTo("wd2", "hd2", "cd2", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "3cd4", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "0", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "cd4", "cd4");
            ellipsePath.addClose();

            g_shapes.put("ellipse", ellipseShape);
        }
        // Ribbon
        {
            BaseGeomNode ribbonShape = new BaseGeomNode();

            ribbonShape.addAv("adj1", "val 25000");
            ribbonShape.addAv("adj2", "val 50000");
            ribbonShape.addAv("adj3", "val 12500");

            // Adjust values are fractions of 100000. With a1 = 25000, q10 = 75000, q11 = 37500 and
            // q12 = -12500, so minAdj3 = 0 and a3 is held in [0, 25000].
            ribbonShape.addGd("a1", "pin 0 adj1 100000");
            ribbonShape.addGd("a2", "pin 25000 adj2 75000");
            ribbonShape.addGd("q10", "+- 100000 0 a1");
            ribbonShape.addGd("q11", "*/ q10 1 2");
            ribbonShape.addGd("q12", "+- a1 0 q11");
            ribbonShape.addGd("minAdj3", "max 0 q12");
            ribbonShape.addGd("a3", "pin minAdj3 adj3 a1");
            // dx2 is half the centre band width. With w = 1000 and a2 = 50000, dx2 = 250, x2 =
            // 250, x3 = 375 and x5 = 750.
            ribbonShape.addGd("dx2", "*/ w a2 200000");
            ribbonShape.addGd("x2", "+- hc 0 dx2"); 
            ribbonShape.addGd("x3", "+- x2 wd8 0");
            ribbonShape.addGd("x4", "+- r 0 x3");
            ribbonShape.addGd("x5", "+- r 0 x2");
            ribbonShape.addGd("x6", "+- r 0 wd8");
            ribbonShape.addGd("dy1", "*/ h a3 100000");
            // f1 scales the curve y = f1 * (x - x*x/w). It is 0 at x = 0 and at x = w, and it
            // peaks at dy1 at hc, so every edge of the ribbon bows by dy1.
            ribbonShape.addGd("f1", "*/ 4 dy1 w");
            ribbonShape.addGd("q1", "*/ x3 x3 w");
            ribbonShape.addGd("q2", "+- x3 0 q1");
            ribbonShape.addGd("y1", "*/ f1 q2 1");
            // A quadratic control point halfway along x at height f1 times that half lies on the
            // curve's tangent at the left edge, whose slope is f1. The bezier therefore follows
            // the curve from (l, t) to (x3, y1).
            ribbonShape.addGd("cx1", "*/ x3 1 2");
            ribbonShape.addGd("cy1", "*/ f1 cx1 1");
            ribbonShape.addGd("cx2", "+- r 0 cx1");
            ribbonShape.addGd("q111", "*/ h a1 100000");
            ribbonShape.addGd("dy3", "+- q111 0 dy1");
            ribbonShape.addGd("q3", "*/ x2 x2 w");
            ribbonShape.addGd("q4", "+- x2 0 q3");
            ribbonShape.addGd("q5", "*/ f1 q4 1");
            ribbonShape.addGd("y3", "+- q5 dy3 0");
            // cy3 works out to 2 * (dy1 + dy3) - y3. A symmetric quadratic bezier peaks halfway
            // between its endpoint y and its control y, so the centre arc's apex sits at dy1 +
            // dy3.
            ribbonShape.addGd("q6", "+- dy1 dy3 y3");
            ribbonShape.addGd("q7", "+- q6 dy1 0");
            ribbonShape.addGd("cy3", "+- q7 dy3 0");
            ribbonShape.addGd("rh", "+- b 0 q111");
            ribbonShape.addGd("q8", "*/ dy1 14 16");
            // The "+/" operator is (x + y) / z. This puts the tail notch at wd8 midway between
            // 14/16 of dy1 and rh.
            ribbonShape.addGd("y2", "+/ q8 rh 2"); 
            ribbonShape.addGd("y5", "+- q5 rh 0");
            ribbonShape.addGd("y6", "+- y3 rh 0");
            ribbonShape.addGd("cx4", "*/ x2 1 2");
            ribbonShape.addGd("q9", "*/ f1 cx4 1");
            ribbonShape.addGd("cy4", "+- q9 rh 0");
            ribbonShape.addGd("cx5", "+- r 0 cx4");
            ribbonShape.addGd("cy6", "+- cy3 rh 0");
            ribbonShape.addGd("y7", "+- y1 dy3 0");
            // Same apex rule as cy3: 2 * q111 - y7 makes the fold arc between x3 and x4 peak at
            // q111.
            ribbonShape.addGd("cy7", "+- q111 q111 y7");
            ribbonShape.addGd("y8", "+- b 0 dy1");

            ribbonShape.addRect("x2","q1","x5","y6");

            // stroke="false"
            {
                // Path 1 fills the whole ribbon without an outline. Path 2 shades only the
                // folded-under parts. Path 3 strokes the outline and fold lines without fill.
                PathNode ribbonPath1 = ribbonShape.addPathReturn(null, null, null, "false");
                ribbonPath1.addMoveTo("l","t");
                ribbonPath1.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbonPath1.addLnTo("x2","y3");                
                ribbonPath1.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath1.addLnTo("x4","y1");                
                ribbonPath1.addQuadBezTo("cx2","cy1","r","t");                
                ribbonPath1.addLnTo("x6","y2");                
                ribbonPath1.addLnTo("r","rh");                
                ribbonPath1.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbonPath1.addLnTo("x5","y6");                
                ribbonPath1.addQuadBezTo("hc","cy6","x2","y6");                
                ribbonPath1.addLnTo("x2","y5");                
                ribbonPath1.addQuadBezTo("cx4","cy4","l","rh");                
                ribbonPath1.addLnTo("wd8","y2");                
                ribbonPath1.addClose();
            }
            // fill="darkenLess" stroke="false"
            {
                PathNode ribbonPath2 = ribbonShape.addPathReturn(null, null, "darkenLess", "false");
                ribbonPath2.addMoveTo("x3","y7");                
                ribbonPath2.addLnTo("x3","y1");                
                ribbonPath2.addLnTo("x2","y3");                
                ribbonPath2.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath2.addLnTo("x4","y1");                
                ribbonPath2.addLnTo("x4","y7");                
                ribbonPath2.addQuadBezTo("hc","cy7","x3","y7");                
                ribbonPath2.addClose();
            }
            // fill="none"
            {
                PathNode ribbonPath3 = ribbonShape.addPathReturn(null, null, "none", null);
                ribbonPath3.addMoveTo("l","t");
                ribbonPath3.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbonPath3.addLnTo("x2","y3");                
                ribbonPath3.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath3.addLnTo("x4","y1");                
                ribbonPath3.addQuadBezTo("cx2","cy1","r","t");                
                ribbonPath3.addLnTo("x6","y2");                
                ribbonPath3.addLnTo("r","rh");                
                ribbonPath3.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbonPath3.addLnTo("x5","y6");                
                ribbonPath3.addQuadBezTo("hc","cy6","x2","y6");                
                ribbonPath3.addLnTo("x2","y5");                
                ribbonPath3.addQuadBezTo("cx4","cy4","l","rh");                
                ribbonPath3.addLnTo("wd8","y2");                
                ribbonPath3.addClose();
                // After the close, these move/line pairs add open fold lines. They must stay after
                // addClose, or they would join the closed outline.
                ribbonPath3.addMoveTo("x2","y5");                
                ribbonPath3.addLnTo("x2","y3");                
                ribbonPath3.addMoveTo("x5","y3");                
                ribbonPath3.addLnTo("x5","y5");                
                ribbonPath3.addMoveTo("x3","y1");                
                ribbonPath3.addLnTo("x3","y7");                
                ribbonPath3.addMoveTo("x4","y7");                
                ribbonPath3.addLnTo("x4","y1");                
            }
            
            g_shapes.put("ellipseRibbon", ribbonShape);
        }
        // ribbon2
        {
            // Vertical mirror of ellipseRibbon. Each u value is the matching ellipseRibbon y,
            // measured up from the bottom, and the guide beside it turns it into y = b - u.
            BaseGeomNode ribbon2Shape = new BaseGeomNode();
            ribbon2Shape.addAv("adj1", "val 25000");
            ribbon2Shape.addAv("adj2", "val 50000");
            ribbon2Shape.addAv("adj3", "val 12500");

            ribbon2Shape.addGd("a1", "pin 0 adj1 100000");
            ribbon2Shape.addGd("a2","pin 25000 adj2 75000");
            ribbon2Shape.addGd("q10","+- 100000 0 a1");
            ribbon2Shape.addGd("q11","*/ q10 1 2");
            ribbon2Shape.addGd("q12","+- a1 0 q11");
            ribbon2Shape.addGd("minAdj3","max 0 q12");
            ribbon2Shape.addGd("a3","pin minAdj3 adj3 a1");
            ribbon2Shape.addGd("dx2","*/ w a2 200000");
            ribbon2Shape.addGd("x2","+- hc 0 dx2");
            ribbon2Shape.addGd("x3","+- x2 wd8 0");
            ribbon2Shape.addGd("x4","+- r 0 x3");
            ribbon2Shape.addGd("x5","+- r 0 x2");
            ribbon2Shape.addGd("x6","+- r 0 wd8");
            ribbon2Shape.addGd("dy1","*/ h a3 100000");
            ribbon2Shape.addGd("f1","*/ 4 dy1 w");
            ribbon2Shape.addGd("q1","*/ x3 x3 w");
            ribbon2Shape.addGd("q2","+- x3 0 q1");
            ribbon2Shape.addGd("u1","*/ f1 q2 1");
            ribbon2Shape.addGd("y1","+- b 0 u1");
            ribbon2Shape.addGd("cx1","*/ x3 1 2");
            ribbon2Shape.addGd("cu1","*/ f1 cx1 1");
            ribbon2Shape.addGd("cy1","+- b 0 cu1");
            ribbon2Shape.addGd("cx2","+- r 0 cx1");
            ribbon2Shape.addGd("q111","*/ h a1 100000");
            ribbon2Shape.addGd("dy3","+- q111 0 dy1");
            ribbon2Shape.addGd("q3","*/ x2 x2 w");
            ribbon2Shape.addGd("q4","+- x2 0 q3");
            ribbon2Shape.addGd("q5","*/ f1 q4 1");
            ribbon2Shape.addGd("u3","+- q5 dy3 0");
            ribbon2Shape.addGd("y3","+- b 0 u3");
            // u3 is used here, not y3, so the apex rule works in the mirrored frame. cu3 becomes 2
            // * (dy1 + dy3) - u3 before it is flipped.
            ribbon2Shape.addGd("q6","+- dy1 dy3 u3");
            ribbon2Shape.addGd("q7","+- q6 dy1 0");
            ribbon2Shape.addGd("cu3","+- q7 dy3 0");
            ribbon2Shape.addGd("cy3","+- b 0 cu3");
            ribbon2Shape.addGd("rh","+- b 0 q111");
            ribbon2Shape.addGd("q8","*/ dy1 14 16");
            ribbon2Shape.addGd("u2","+/ q8 rh 2");
            ribbon2Shape.addGd("y2","+- b 0 u2");
            ribbon2Shape.addGd("u5","+- q5 rh 0");
            ribbon2Shape.addGd("y5","+- b 0 u5");
            ribbon2Shape.addGd("u6","+- u3 rh 0");
            ribbon2Shape.addGd("y6","+- b 0 u6");
            ribbon2Shape.addGd("cx4","*/ x2 1 2");
            ribbon2Shape.addGd("q9","*/ f1 cx4 1");
            ribbon2Shape.addGd("cu4","+- q9 rh 0");
            ribbon2Shape.addGd("cy4","+- b 0 cu4");
            ribbon2Shape.addGd("cx5","+- r 0 cx4");
            ribbon2Shape.addGd("cu6","+- cu3 rh 0");
            ribbon2Shape.addGd("cy6","+- b 0 cu6");
            ribbon2Shape.addGd("u7","+- u1 dy3 0");
            ribbon2Shape.addGd("y7","+- b 0 u7");
            ribbon2Shape.addGd("cu7","+- q111 q111 u7");
            ribbon2Shape.addGd("cy7","+- b 0 cu7");
            // The top comes before the bottom: y6 is the mirrored centre edge, which lies above
            // rh.
            ribbon2Shape.addRect("x2","y6","x5","rh");
                        
            // stroke="false"
            {
                PathNode ribbon2Path1 = ribbon2Shape.addPathReturn(null, null, null, "false");
                ribbon2Path1.addMoveTo("l","b");
                ribbon2Path1.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbon2Path1.addLnTo("x2","y3");                
                ribbon2Path1.addQuadBezTo("hc","cy3","x5","y3");                
                ribbon2Path1.addLnTo("x4","y1");                
                ribbon2Path1.addQuadBezTo("cx2","cy1","r","b");                
                ribbon2Path1.addLnTo("x6","y2");                
                ribbon2Path1.addLnTo("r","q1");                
                ribbon2Path1.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbon2Path1.addLnTo("x5","y6");                
                ribbon2Path1.addQuadBezTo("hc","cy6","x2","y6");                
                ribbon2Path1.addLnTo("x2","y5");                
                ribbon2Path1.addQuadBezTo("cx4","cy4","l","q1");                
                ribbon2Path1.addLnTo("wd8","y2");                
                ribbon2Path1.addClose();
            }
            // fill="darkenLess" stroke="false"
            {
                PathNode ribbon2Path2 = ribbon2Shape.addPathReturn(null, null, "darkenLess", "false");
                ribbon2Path2.addMoveTo("x3","y7");                
                ribbon2Path2.addLnTo("x3","y1");                
                ribbon2Path2.addLnTo("x2","y3");                
                ribbon2Path2.addQuadBezTo("hc","cy3","x5","y3");                
                ribbon2Path2.addLnTo("x4","y1");                
                ribbon2Path2.addLnTo("x4","y7");                
                ribbon2Path2.addQuadBezTo("hc","cy7","x3","y7");                
                ribbon2Path2.addClose();
            }
            // fill="none"
            {
                PathNode ribbon2Path3 = ribbon2Shape.addPathReturn(null, null, "none", null);
                // Traces path 1's outline in the reverse order, reusing each quadratic's control
                // point. Swapping a quadratic bezier's endpoints leaves its curve unchanged.
                ribbon2Path3.addMoveTo("l","b");                
                ribbon2Path3.addLnTo("wd8","y2");                
                ribbon2Path3.addLnTo("l","q1");                
                ribbon2Path3.addQuadBezTo("cx4","cy4","x2","y5");                
                ribbon2Path3.addLnTo("x2","y6");                
                ribbon2Path3.addQuadBezTo("hc","cy6","x5","y6");                
                ribbon2Path3.addLnTo("x5","y5");                
                ribbon2Path3.addQuadBezTo("cx5","cy4","r","q1");                
                ribbon2Path3.addLnTo("x6","y2");                
                ribbon2Path3.addLnTo("r","b");                
                ribbon2Path3.addQuadBezTo("cx2","cy1","x4","y1");                
                ribbon2Path3.addLnTo("x5","y3");                
                ribbon2Path3.addQuadBezTo("hc","cy3","x2","y3");                
                ribbon2Path3.addLnTo("x3","y1");                
                ribbon2Path3.addQuadBezTo("cx1","cy1","l","b");                
                ribbon2Path3.addClose();
                ribbon2Path3.addMoveTo("x2","y3");                
                ribbon2Path3.addLnTo("x2","y5");                
                ribbon2Path3.addMoveTo("x5","y5");                
                ribbon2Path3.addLnTo("x5","y3");                
                ribbon2Path3.addMoveTo("x3","y7");                
                ribbon2Path3.addLnTo("x3","y1");                
                ribbon2Path3.addMoveTo("x4","y1");                
                ribbon2Path3.addLnTo("x4","y7");                
            }

            g_shapes.put("ellipseRibbon2", ribbon2Shape);
        }
    }    

	// Fills the shared shape map with geometry nodes for the flowchart presets and several
	// other preset shapes.
    /**
     * Starts null and addMapF only calls put on it, so a map must be assigned here first or the
     * first put throws NullPointerException. Running addMapF again overwrites the same preset
     * keys.
     */

    public static void addMapF( ){
		
	    {//flowChartAlternateProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "+- r 0 ssd6");
	      fgNode.addGd("y2", "+- b 0 ssd6");
	      // 29289/100000 is about 1 - cos 45°, which puts the text rect corners where the corner
	      // arcs cross 45°. With ss = 120, ssd6 = 20 and il ≈ 5.86.
	      fgNode.addGd("il", "*/ ssd6 29289 100000");
	      fgNode.addGd("ir", "+- r 0 il");
	      fgNode.addGd("ib", "+- b 0 il");
	      fgNode.addRect("il","il","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "ssd6");
	      // Each arc continues from the current point. This one starts at 180° and sweeps 90° up
	      // to the top edge, and the later arcs turn the other corners the same way.
	      pNode.addArcTo("ssd6", "ssd6", "cd2", "cd4");
	      pNode.addLnTo("x2", "t");
	      pNode.addArcTo("ssd6", "ssd6", "3cd4", "cd4");
	      pNode.addLnTo("r", "y2");
	      pNode.addArcTo("ssd6", "ssd6", "0", "cd4");
	      pNode.addLnTo("ssd6", "b");
	      pNode.addArcTo("ssd6", "ssd6", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartAlternateProcess",fgNode);
	  }
	  
	  {//flowChartCollate
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      // The first two arguments give a 2 by 2 path space stretched over the shape box, so
	      // (1,1) is the centre.
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      // The two triangles touch only at the centre point, giving an hourglass.
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("2", "2");
	      pNode.addLnTo("0", "2");
	      pNode.addLnTo("1", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartCollate",fgNode);
	  }
	  
	  {//flowChartConnector
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // 2700000 is 45°, so idx ≈ 0.707·wd2 and the text rect is the rectangle inscribed in the
	      // ellipse. With w = 200, idx ≈ 70.7, il ≈ 29.3 and ir ≈ 170.7.
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      // Starts at the left middle, and four 90° arcs run clockwise back to it.
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartConnector",fgNode);
	  }
	  
	  {//flowChartDecision
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDecision",fgNode);
	  }
	  
	  {//flowChartDelay
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      // Text starts at the flat left edge and stops at the 45° point of the right
	      // half-ellipse.
	      fgNode.addRect("l","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("hc", "t");
	      // Sweeping cd2 from 270° traces the right half-ellipse from top centre to bottom centre.
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd2");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDelay",fgNode);
	  }
	  
	  {//flowChartDisplay
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 5 6");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,null);
	      pNode.addMoveTo("0", "3");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDisplay",fgNode);
	  }
	  
	  {//flowChartDocument
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // y1 is where the right edge meets the wavy bottom, and text stops there. With h = 216,
	      // y1 = 173.22 and y2 = 201.72.
	      fgNode.addGd("y1", "*/ h 17322 21600");
	      fgNode.addGd("y2", "*/ h 20172 21600");
	      fgNode.addRect("l","t","r","y1");
	      
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "17322");
	      pNode.addCubicBezTo("10800", "17322", "10800", "23922", "0", "20172");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDocument",fgNode);
	  }
	  
	  {//flowChartExtract
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 3 4");
	      // The triangle is at least half as wide as the box only below vc, so text is limited to
	      // wd4..3w/4 in the lower half.
	      fgNode.addRect("wd4","vc","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "2");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartExtract",fgNode);
	  }
	  
	  {//flowChartInputOutput
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x3", "*/ w 2 5");
	      fgNode.addGd("x4", "*/ w 3 5");
	      fgNode.addGd("x5", "*/ w 4 5");
	      fgNode.addGd("x6", "*/ w 9 10");
	      fgNode.addRect("wd5","t","x5","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "5");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("4", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartInputOutput",fgNode);
	  }
	  
      {//flowChartInternalStorage
          BaseGeomNode fgNode = new BaseGeomNode();
          fgNode.addRect("wd8","hd8","r","b");
          
          // A filled base path comes first and the unfilled paths follow, so their lines are drawn
          // over the fill rather than hidden by it.
          PathNode pNode = fgNode.addPathReturn("1","1",null,"false");
          pNode.addMoveTo("0", "0");
          pNode.addLnTo("1", "0");
          pNode.addLnTo("1", "1");
          pNode.addLnTo("0", "1");
          pNode.addClose();
          
          // In the 8 by 8 space these are the inner lines one eighth in from the left and top. The
          // text rect starts at wd8, hd8 to stay clear of them.
          pNode = fgNode.addPathReturn("8","8","none",null);
          pNode.addMoveTo("1", "0");
          pNode.addLnTo("1", "8");
          pNode.addMoveTo("0", "1");
          pNode.addLnTo("8", "1");
          
          pNode = fgNode.addPathReturn("1","1","none",null);
          pNode.addMoveTo("0", "0");
          pNode.addLnTo("1", "0");
          pNode.addLnTo("1", "1");
          pNode.addLnTo("0", "1");
          pNode.addClose();
          
          g_shapes.put("flowChartInternalStorage",fgNode);
      }
	  
	  {//flowChartMagneticDisk
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y3", "*/ h 5 6");
	      // Text sits between the bottom of the top ellipse at 2/6 of h and the start of the lower
	      // curve at 5/6.
	      fgNode.addRect("l","hd3","r","y3");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,"false");
	      pNode.addMoveTo("0", "1");
	      // Radii 3 by 1 in the 6-unit space make each cap a half-ellipse spanning the full width.
	      pNode.addArcTo("3", "1", "cd2", "cd2");
	      pNode.addLnTo("6", "5");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      pNode.addClose();
	      
	      // Redraws the front half of the top ellipse as an unfilled stroke so its rim shows
	      // across the body.
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("6", "1");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addArcTo("3", "1", "cd2", "cd2");
	      pNode.addLnTo("6", "5");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticDisk",fgNode);
	  }
	  
	  {//flowChartMagneticDrum
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 2 3");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,"false");
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      // Starts at the bottom of the right ellipse and sweeps through 180° to its top, drawing
	      // its left half as the visible rim.
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("5", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticDrum",fgNode);
	  }
	  
	  {//flowChartMagneticTape
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
          // at2 w h is the angle of the box diagonal: 45° when w equals h.
          fgNode.addGd("ang1", "at2 w h");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("hc", "b");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      // The last arc sweeps ang1 rather than a full quarter, and the straight lines then carry
	      // the outline out to the bottom-right corner to form the tape tail.
	      pNode.addArcTo("wd2", "hd2", "0", "ang1");
	      pNode.addLnTo("r", "ib");
	      pNode.addLnTo("r", "b");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticTape",fgNode);
	  }
	  
	  {//flowChartManualInput
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // The sloped top falls to 1/5 of the height on the left, so text starts at hd5 below it.
	      fgNode.addRect("l","hd5","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("5", "5");
	      pNode.addLnTo("0", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartManualInput",fgNode);
	  }
	  
	  {//flowChartManualOperation
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x3", "*/ w 4 5");
	      fgNode.addGd("x4", "*/ w 9 10");
	      // The bottom edge runs from 1/5 to 4/5 of the width, and text is kept within those
	      // marks.
	      fgNode.addRect("wd5","t","x3","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("4", "5");
	      pNode.addLnTo("1", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartManualOperation",fgNode);
	  }
	  
	  {//flowChartMerge
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 3 4");
	      fgNode.addRect("wd4","t","x2","vc");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMerge",fgNode);
	  }
	  
	  {//flowChartMultidocument
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y2", "*/ h 3675 21600");
	      fgNode.addGd("y8", "*/ h 20782 21600");
	      fgNode.addGd("x3", "*/ w 9298 21600");
	      fgNode.addGd("x4", "*/ w 12286 21600");
	      fgNode.addGd("x5", "*/ w 18595 21600");
	      fgNode.addRect("l","y2","x5","y8");
	      
	      // Three closed subpaths, one per stacked page. The rear pages cover only the parts that
	      // show above and to the right of the page in front.
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,"false");
	      pNode.addMoveTo("0", "20782");
	      pNode.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
	      pNode.addLnTo("18595", "3675");
	      pNode.addLnTo("0", "3675");
	      pNode.addClose();
	      pNode.addMoveTo("1532", "3675");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("20000", "1815");
	      pNode.addLnTo("20000", "16252");
	      pNode.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
	      pNode.addLnTo("18595", "3675");
	      pNode.addClose();
	      pNode.addMoveTo("2972", "1815");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "14392");
	      pNode.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
	      pNode.addLnTo("20000", "1815");
	      pNode.addClose();
	      
	      // The rear-page subpaths are left open here, so no line is drawn where they meet the
	      // page in front.
	      pNode = fgNode.addPathReturn("21600","21600","none",null);
	      pNode.addMoveTo("0", "3675");
	      pNode.addLnTo("18595", "3675");
	      pNode.addLnTo("18595", "18022");
	      pNode.addCubicBezTo("9298", "18022", "9298", "23542", "0", "20782");
	      pNode.addClose();
	      pNode.addMoveTo("1532", "3675");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("20000", "1815");
	      pNode.addLnTo("20000", "16252");
	      pNode.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
	      pNode.addMoveTo("2972", "1815");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "14392");
	      pNode.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
	      
	      pNode = fgNode.addPathReturn("21600","21600","none","false");
	      pNode.addMoveTo("0", "20782");
	      pNode.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
	      pNode.addLnTo("18595", "16352");
	      pNode.addCubicBezTo("18595", "16352", "19298", "16252", "20000", "16252");
	      pNode.addLnTo("20000", "14467");
	      pNode.addCubicBezTo("20000", "14467", "20800", "14392", "21600", "14392");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("2972", "1815");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("1532", "3675");
	      pNode.addLnTo("0", "3675");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMultidocument",fgNode);
	  }
	  
	  {//flowChartOfflineStorage
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x4", "*/ w 3 4");
	      fgNode.addRect("wd4","t","x4","vc");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,"false");
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      // In the 5 by 5 space this line at 4/5 height runs from 2/5 to 3/5. The triangle is 1/5
	      // of the box wide at that height, so the line ends exactly on its sides.
	      pNode = fgNode.addPathReturn("5","5","none",null);
	      pNode.addMoveTo("2", "4");
	      pNode.addLnTo("3", "4");
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOfflineStorage",fgNode);
	  }
	  
	  {//flowChartOffpageConnector
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // The point starts at 8/10 of the height, so text stops at 4/5.
	      fgNode.addGd("y1", "*/ h 4 5");
	      fgNode.addRect("l","t","r","y1");
	      
	      PathNode pNode = fgNode.addPathReturn("10","10",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("10", "0");
	      pNode.addLnTo("10", "8");
	      pNode.addLnTo("5", "10");
	      pNode.addLnTo("0", "8");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOffpageConnector",fgNode);
	  }
	  
	  {//flowChartOnlineStorage
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 5 6");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("6", "0");
	      // -10800000 is -180°. The negative sweep bends the right side inward, while the left arc
	      // bulges outward.
	      pNode.addArcTo("1", "3", "3cd4", "-10800000");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOnlineStorage",fgNode);
	  }
	  
	  {//flowChartOr
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      // hc and vc meet the box edges at points that lie on the ellipse, so the cross ends
	      // exactly on the outline.
	      pNode.addMoveTo("hc", "t");
	      pNode.addLnTo("hc", "b");
	      pNode.addMoveTo("l", "vc");
	      pNode.addLnTo("r", "vc");
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOr",fgNode);
	  }
	  
	  {//flowChartPredefinedProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 7 8");
	      fgNode.addRect("wd8","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("1","1",null,"false");
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      // The bars at 1/8 and 7/8 match the text rect from wd8 to 7w/8.
	      pNode = fgNode.addPathReturn("8","8","none",null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("1", "8");
	      pNode.addMoveTo("7", "0");
	      pNode.addLnTo("7", "8");
	      
	      pNode = fgNode.addPathReturn("1","1","none",null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPredefinedProcess",fgNode);
	  }
	  
	  {//flowChartPreparation
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 4 5");
	      fgNode.addRect("wd5","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("10","10",null,null);
	      pNode.addMoveTo("0", "5");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("8", "0");
	      pNode.addLnTo("10", "5");
	      pNode.addLnTo("8", "10");
	      pNode.addLnTo("2", "10");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPreparation",fgNode);
	  }
	  
	  {//flowChartProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addRect("l","t","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("1","1",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartProcess",fgNode);
	  }
	  
	  {//flowChartPunchedCard
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addRect("l","hd5","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("5", "5");
	      pNode.addLnTo("0", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPunchedCard",fgNode);
	  }
	  
	  {//flowChartPunchedTape
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y2", "*/ h 9 10");
	      fgNode.addGd("ib", "*/ h 4 5");
	      // Each wave spans 0..4 of the 20-unit height, which is 1/5 of h. Keeping text between
	      // hd5 and 4h/5 keeps it clear of both wavy edges.
	      fgNode.addRect("l","hd5","r","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("20","20",null,null);
	      pNode.addMoveTo("0", "2");
	      // A -180° arc and then a +180° arc with radii 5 by 2 make one S-shaped wave across each
	      // 10-unit half of the edge.
	      pNode.addArcTo("5", "2", "cd2", "-10800000");
	      pNode.addArcTo("5", "2", "cd2", "cd2");
	      pNode.addLnTo("20", "18");
	      pNode.addArcTo("5", "2", "0", "-10800000");
	      pNode.addArcTo("5", "2", "0", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPunchedTape",fgNode);
	  }
	  
	  {//flowChartSort
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,"false");
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("2", "1");
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartSort",fgNode);
	  }
	  
	  {//flowChartSummingJunction
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("il", "it");
	      pNode.addLnTo("ir", "ib");
	      pNode.addMoveTo("ir", "it");
	      pNode.addLnTo("il", "ib");
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartSummingJunction",fgNode);
	  }
	  
	  {//flowChartTerminator
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("il", "*/ w 1018 21600");
	      fgNode.addGd("ir", "*/ w 20582 21600");
	      fgNode.addGd("it", "*/ h 3163 21600");
	      fgNode.addGd("ib", "*/ h 18437 21600");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,null);
	      // Horizontal radius 3475 and vertical radius 10800, half of 21600, make each end a
	      // half-ellipse spanning the full height.
	      pNode.addMoveTo("3475", "0");
	      pNode.addLnTo("18125", "0");
	      pNode.addArcTo("3475", "10800", "3cd4", "cd2");
	      pNode.addLnTo("3475", "21600");
	      pNode.addArcTo("3475", "10800", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartTerminator",fgNode);
	  }
	  
	  {//foldedCorner
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // adj is in 100000ths of ss and is pinned to 0..50000, so the fold is at most half the
	      // short side. With ss = 120 and adj 16667, dy2 ≈ 20 and dy1 = 4.
	      fgNode.addAv("adj", "val 16667");
	      fgNode.addGd("a", "pin 0 adj 50000");
	      fgNode.addGd("dy2", "*/ ss a 100000");
	      fgNode.addGd("dy1", "*/ dy2 1 5");
	      fgNode.addGd("x1", "+- r 0 dy2");
	      fgNode.addGd("x2", "+- x1 dy1 0");
	      fgNode.addGd("y2", "+- b 0 dy2");
	      fgNode.addGd("y1", "+- y2 dy1 0");
	      fgNode.addRect("l","t","r","y2");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "y2");
	      pNode.addLnTo("x1", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      
	      // "darkenLess" shades the fold triangle apart from the body fill.
	      pNode = fgNode.addPathReturn(null,null,"darkenLess","false");
	      pNode.addMoveTo("x1", "b");
	      pNode.addLnTo("x2", "y1");
	      pNode.addLnTo("r", "y2");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("x1", "b");
	      pNode.addLnTo("x2", "y1");
	      pNode.addLnTo("r", "y2");
	      pNode.addLnTo("x1", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addLnTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "y2");
	      
	      g_shapes.put("foldedCorner",fgNode);
	  }
	  
	  {//frame
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addAv("adj1", "val 12500");
	      // One thickness taken from ss is used on both axes, so the border is even on all sides.
	      // With ss = 200 and adj1 12500, x1 = 25.
	      fgNode.addGd("a1", "pin 0 adj1 50000");
	      fgNode.addGd("x1", "*/ ss a1 100000");
	      fgNode.addGd("x4", "+- r 0 x1");
	      fgNode.addGd("y4", "+- b 0 x1");
	      fgNode.addRect("x1", "x1","x4","y4");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      // The inner subpath runs the opposite way round from the outer one, so it leaves a hole
	      // under either the nonzero or the even-odd fill rule.
	      pNode.addMoveTo("x1", "x1");
	      pNode.addLnTo("x1", "y4");
	      pNode.addLnTo("x4", "y4");
	      pNode.addLnTo("x4", "x1");
	      pNode.addClose();
	      
	      g_shapes.put("frame",fgNode);
	  }
	  
	  {//funnel
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("d", "*/ ss 1 20");
	      fgNode.addGd("rw2", "+- wd2 0 d");
	      fgNode.addGd("rh2", "+- hd4 0 d");
	      // 480000 is 8°, and da is the angle at which the rim arcs meet the sloped sides.
	      fgNode.addGd("t1", "cos wd2 480000");
	      fgNode.addGd("t2", "sin hd4 480000");
	      fgNode.addGd("da", "at2 t1 t2");
	      fgNode.addGd("2da", "*/ da 2 1");
	      fgNode.addGd("stAng1", "+- cd2 0 da");
	      fgNode.addGd("swAng1", "+- cd2 2da 0");
	      fgNode.addGd("swAng3", "+- cd2 0 2da");
	      fgNode.addGd("rw3", "*/ wd2 1 4");
	      fgNode.addGd("rh3", "*/ hd4 1 4");
	      fgNode.addGd("ct1", "cos hd4 stAng1");
	      fgNode.addGd("st1", "sin wd2 stAng1");
	      // m1 is the square root of ct1² + st1², so n1 = wd2·hd4/m1 is the ellipse radius at
	      // stAng1. That places x1,y1 on the top ellipse centred at (hc, hd4).
	      fgNode.addGd("m1", "mod ct1 st1 0");
	      fgNode.addGd("n1", "*/ wd2 hd4 m1");
	      fgNode.addGd("dx1", "cos n1 stAng1");
	      fgNode.addGd("dy1", "sin n1 stAng1");
	      fgNode.addGd("x1", "+- hc dx1 0");
	      fgNode.addGd("y1", "+- hd4 dy1 0");
	      fgNode.addGd("ct3", "cos rh3 da");
	      fgNode.addGd("st3", "sin rw3 da");
	      fgNode.addGd("m3", "mod ct3 st3 0");
	      fgNode.addGd("n3", "*/ rw3 rh3 m3");
	      fgNode.addGd("dx3", "cos n3 da");
	      fgNode.addGd("dy3", "sin n3 da");
	      fgNode.addGd("x3", "+- hc dx3 0");
	      // The small bottom ellipse rests on the bottom edge, with its centre rh3 above b.
	      fgNode.addGd("vc3", "+- b 0 rh3");
	      fgNode.addGd("y2", "+- vc3 dy3 0");
	      fgNode.addGd("x2", "+- wd2 0 rw2");
	      fgNode.addGd("cd", "*/ cd2 2 1");
	      fgNode.addRect("l", "t", "r", "b");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("x1", "y1");
	      // Starts at 180°−da and sweeps 180°+2da over the top, ending at da on the right.
	      pNode.addArcTo("wd2", "hd4", "stAng1", "swAng1");
	      pNode.addLnTo("x3", "y2");
	      // Runs from da along the underside to 180°−da, and close then draws the left slope.
	      pNode.addArcTo("rw3", "rh3", "da", "swAng3");
	      pNode.addClose();
	      pNode.addMoveTo("x2", "hd4");
	      // A full ellipse swept at -21600000 runs opposite to the outline, so it cuts the funnel
	      // mouth as a hole inset by d.
	      pNode.addArcTo("rw2", "rh2", "cd2", "-21600000");
	      pNode.addClose();
	      
	      g_shapes.put("funnel",fgNode);
	  }
	}

	/**
	 * Preset shape definitions. addMapG builds the preset gear shape
	 * definitions (gear6 and gear9) and stores them in the shared shape map.
	 */
	/**
	 * This must hold a map before addMapG runs, or the first put throws NullPointerException.
	 * Calling addMapG again replaces the "gear6" and "gear9" entries with new nodes.
	 */

	/**
	 * Guides are evaluated in the order listed, so each guide may refer only to names defined
	 * above it. Moving a line below its first use breaks the chain. Angles are in 60000ths of a
	 * degree.
	 */
	public static void addMapG() {
	BaseGeomNode bgm = new BaseGeomNode();

		// adj1 sets tooth height and adj2 sets tooth width, both in 100000ths of ss. Each is
		// clamped before use, adj1 to 0..20000 and adj2 to 0..5358.
		bgm.addAv("adj1","val 15000");
		bgm.addAv("adj2","val 3526");
		bgm.addGd("a1", "pin 0 adj1 20000");
		bgm.addGd("a2", "pin 0 adj2 5358");
		// th is the tooth height. For example, ss 100000 with a1 15000 gives th 15000.
		bgm.addGd("th", "*/ ss a1 100000");
		bgm.addGd("lFD", "*/ ss a2 100000");
		bgm.addGd("th2", "*/ th 1 2");
		bgm.addGd("l2", "*/ lFD 1 2");
		bgm.addGd("l3", "+- th2 l2 0");
		// Subtracting th from the half sizes keeps the tooth tips inside the bounds, because the
		// tips stand th beyond the body ellipse.
		bgm.addGd("rh", "+- hd2 0 th");
		bgm.addGd("rw", "+- wd2 0 th");
		bgm.addGd("dr", "+- rw 0 rh");
		// This picks rh when rw - rh is positive and rw otherwise, so it always yields the smaller
		// radius.
		bgm.addGd("maxr", "?: dr rh rw");
		// ha is half the angular width of a tooth base, atan2(l3, maxr). Each tooth spans from its
		// centre angle minus ha to its centre angle plus ha.
		bgm.addGd("ha", "at2 maxr l3");
		// Tooth 1 is centred at 19800000, which is 330 degrees. The six teeth step by 60 degrees:
		// 330, 30, 90, 150, 210 and 270.
		bgm.addGd("aA1", "+- 19800000 0 ha");
		bgm.addGd("aD1", "+- 19800000 ha 0");
		bgm.addGd("ta11", "cos rw aA1");
		bgm.addGd("ta12", "sin rh aA1");
		// This maps the polar angle onto the ellipse with radii rw and rh. The guides that follow
		// find the point on that ellipse at that angle, with radius rw*rh / sqrt((rh cos b)^2 +
		// (rw sin b)^2).
		bgm.addGd("bA1", "at2 ta11 ta12");
		bgm.addGd("cta1", "cos rh bA1");
		bgm.addGd("sta1", "sin rw bA1");
		bgm.addGd("ma1", "mod cta1 sta1 0");
		bgm.addGd("na1", "*/ rw rh ma1");
		bgm.addGd("dxa1", "cos na1 bA1");
		bgm.addGd("dya1", "sin na1 bA1");
		bgm.addGd("xA1", "+- hc dxa1 0");
		bgm.addGd("yA1", "+- vc dya1 0");
		bgm.addGd("td11", "cos rw aD1");
		bgm.addGd("td12", "sin rh aD1");
		bgm.addGd("bD1", "at2 td11 td12");
		bgm.addGd("ctd1", "cos rh bD1");
		bgm.addGd("std1", "sin rw bD1");
		bgm.addGd("md1", "mod ctd1 std1 0");
		bgm.addGd("nd1", "*/ rw rh md1");
		bgm.addGd("dxd1", "cos nd1 bD1");
		bgm.addGd("dyd1", "sin nd1 bD1");
		bgm.addGd("xD1", "+- hc dxd1 0");
		bgm.addGd("yD1", "+- vc dyd1 0");
		// F and E are offset by lFD from D and A using the chord angle a1111. C and B are then
		// offset by th from F and E.
		bgm.addGd("xAD1", "+- xA1 0 xD1");
		bgm.addGd("yAD1", "+- yA1 0 yD1");
		bgm.addGd("lAD1", "mod xAD1 yAD1 0");
		bgm.addGd("a1111", "at2 yAD1 xAD1");
		bgm.addGd("dxF1", "sin lFD a1111");
		bgm.addGd("dyF1", "cos lFD a1111");
		bgm.addGd("xF1", "+- xD1 dxF1 0");
		bgm.addGd("yF1", "+- yD1 dyF1 0");
		bgm.addGd("xE1", "+- xA1 0 dxF1");
		bgm.addGd("yE1", "+- yA1 0 dyF1");
		bgm.addGd("yC1t", "sin th a1111");
		bgm.addGd("xC1t", "cos th a1111");
		bgm.addGd("yC1", "+- yF1 yC1t 0");
		bgm.addGd("xC1", "+- xF1 0 xC1t");
		bgm.addGd("yB1", "+- yE1 yC1t 0");
		bgm.addGd("xB1", "+- xE1 0 xC1t");
		// Tooth 6 at 270 degrees (3cd4) points straight up, so its corners are offset along the
		// axes instead of by a chord angle.
		bgm.addGd("aD6", "+- 3cd4 ha 0");
		bgm.addGd("td61", "cos rw aD6");
		bgm.addGd("td62", "sin rh aD6");
		bgm.addGd("bD6", "at2 td61 td62");
		bgm.addGd("ctd6", "cos rh bD6");
		bgm.addGd("std6", "sin rw bD6");
		bgm.addGd("md6", "mod ctd6 std6 0");
		bgm.addGd("nd6", "*/ rw rh md6");
		bgm.addGd("dxd6", "cos nd6 bD6");
		bgm.addGd("dyd6", "sin nd6 bD6");
		bgm.addGd("xD6", "+- hc dxd6 0");
		bgm.addGd("yD6", "+- vc dyd6 0");
		bgm.addGd("xA6", "+- hc 0 dxd6");
		bgm.addGd("xF6", "+- xD6 0 lFD");
		bgm.addGd("xE6", "+- xA6 lFD 0");
		bgm.addGd("yC6", "+- yD6 0 th");
		// This is the arc sweep between teeth, from the end of tooth 6's base to the start of
		// tooth 1's base.
		bgm.addGd("swAng1", "+- bA1 0 bD6");
		bgm.addGd("aA2", "+- 1800000 0 ha");
		bgm.addGd("aD2", "+- 1800000 ha 0");
		bgm.addGd("ta21", "cos rw aA2");
		bgm.addGd("ta22", "sin rh aA2");
		bgm.addGd("bA2", "at2 ta21 ta22");
		// Tooth 2 at 30 degrees mirrors tooth 1 across the horizontal centre line. Only y values
		// are reflected, as h - y, and the x values are reused.
		bgm.addGd("yA2", "+- h 0 yD1");
		bgm.addGd("td21", "cos rw aD2");
		bgm.addGd("td22", "sin rh aD2");
		bgm.addGd("bD2", "at2 td21 td22");
		bgm.addGd("yD2", "+- h 0 yA1");
		bgm.addGd("yC2", "+- h 0 yB1");
		bgm.addGd("yB2", "+- h 0 yC1");
		bgm.addGd("xB2", "val xC1");
		bgm.addGd("swAng2", "+- bA2 0 bD1");
		// Tooth 3 at 90 degrees (cd4) mirrors tooth 6 vertically.
		bgm.addGd("aD3", "+- cd4 ha 0");
		bgm.addGd("td31", "cos rw aD3");
		bgm.addGd("td32", "sin rh aD3");
		bgm.addGd("bD3", "at2 td31 td32");
		bgm.addGd("yD3", "+- h 0 yD6");
		bgm.addGd("yB3", "+- h 0 yC6");
		bgm.addGd("aD4", "+- 9000000 ha 0");
		bgm.addGd("td41", "cos rw aD4");
		bgm.addGd("td42", "sin rh aD4");
		bgm.addGd("bD4", "at2 td41 td42");
		// Tooth 4 at 150 degrees is tooth 1 reflected through the centre. Its x values are w - x
		// here, and the path uses tooth 2's reflected y values.
		bgm.addGd("xD4", "+- w 0 xD1");
		bgm.addGd("xC4", "+- w 0 xC1");
		bgm.addGd("xB4", "+- w 0 xB1");
		bgm.addGd("aD5", "+- 12600000 ha 0");
		bgm.addGd("td51", "cos rw aD5");
		bgm.addGd("td52", "sin rh aD5");
		bgm.addGd("bD5", "at2 td51 td52");
		// Tooth 5 at 210 degrees mirrors tooth 1 across the vertical centre line.
		bgm.addGd("xD5", "+- w 0 xA1");
		bgm.addGd("xC5", "+- w 0 xB1");
		bgm.addGd("xB5", "+- w 0 xC1");
		// This connection point sits at the midpoint of tooth 1's top edge B1-C1.
		bgm.addGd("xCxn1", "+/ xB1 xC1 2");
		bgm.addGd("yCxn1", "+/ yB1 yC1 2");
		bgm.addGd("yCxn2", "+- b 0 yCxn1");
		bgm.addGd("xCxn4", "+/ r 0 xCxn1");
		bgm.addRect("xD5", "yA1", "xA1", "yD2");
		PathNode pn = bgm.addPathReturn(null, null, null, null);
		pn.addMoveTo("xA1", "yA1");
		pn.addLnTo("xB1", "yB1");
		pn.addLnTo("xC1", "yC1");
		pn.addLnTo("xD1", "yD1");
		// The path visits each tooth as A, B, C, D, then arcs along the body ellipse to the next
		// tooth. Reusing swAng1 and swAng2 for all six gaps relies on the mirror symmetry of the
		// teeth.
		pn.addArcTo("rw", "rh", "bD1", "swAng2");
		pn.addLnTo("xC1", "yB2");
		pn.addLnTo("xB1", "yC2");
		pn.addLnTo("xA1", "yD2");
		pn.addArcTo("rw", "rh", "bD2", "swAng1");
		pn.addLnTo("xF6", "yB3");
		pn.addLnTo("xE6", "yB3");
		pn.addLnTo("xA6", "yD3");
		pn.addArcTo("rw", "rh", "bD3", "swAng1");
		pn.addLnTo("xB4", "yC2");
		pn.addLnTo("xC4", "yB2");
		pn.addLnTo("xD4", "yA2");
		pn.addArcTo("rw", "rh", "bD4", "swAng2");
		pn.addLnTo("xB5", "yC1");
		pn.addLnTo("xC5", "yB1");
		pn.addLnTo("xD5", "yA1");
		pn.addArcTo("rw", "rh", "bD5", "swAng1");
		pn.addLnTo("xE6", "yC6");
		pn.addLnTo("xF6", "yC6");
		pn.addLnTo("xD6", "yD6");
		pn.addArcTo("rw", "rh", "bD6", "swAng1");
		pn.addClose();
		g_shapes.put("gear6",bgm);

		// A fresh node is required here, because the gear6 node is now held by the map and further
		// guides would be added to it.
		bgm = new BaseGeomNode();

		bgm.addAv("adj1","val 10000");
		bgm.addAv("adj2","val 1763");
		bgm.addGd("a1", "pin 0 adj1 20000");
		bgm.addGd("a2", "pin 0 adj2 2679");
		bgm.addGd("th", "*/ ss a1 100000");
		bgm.addGd("lFD", "*/ ss a2 100000");
		bgm.addGd("th2", "*/ th 1 2");
		bgm.addGd("l2", "*/ lFD 1 2");
		bgm.addGd("l3", "+- th2 l2 0");
		bgm.addGd("rh", "+- hd2 0 th");
		bgm.addGd("rw", "+- wd2 0 th");
		bgm.addGd("dr", "+- rw 0 rh");
		bgm.addGd("maxr", "?: dr rh rw");
		bgm.addGd("ha", "at2 maxr l3");
		// Tooth 1 is at 18600000, which is 310 degrees. The nine teeth step by 40 degrees, ending
		// at 270 degrees (3cd4).
		bgm.addGd("aA1", "+- 18600000 0 ha");
		bgm.addGd("aD1", "+- 18600000 ha 0");
		bgm.addGd("ta11", "cos rw aA1");
		bgm.addGd("ta12", "sin rh aA1");
		bgm.addGd("bA1", "at2 ta11 ta12");
		bgm.addGd("cta1", "cos rh bA1");
		bgm.addGd("sta1", "sin rw bA1");
		bgm.addGd("ma1", "mod cta1 sta1 0");
		bgm.addGd("na1", "*/ rw rh ma1");
		bgm.addGd("dxa1", "cos na1 bA1");
		bgm.addGd("dya1", "sin na1 bA1");
		bgm.addGd("xA1", "+- hc dxa1 0");
		bgm.addGd("yA1", "+- vc dya1 0");
		bgm.addGd("td11", "cos rw aD1");
		bgm.addGd("td12", "sin rh aD1");
		bgm.addGd("bD1", "at2 td11 td12");
		bgm.addGd("ctd1", "cos rh bD1");
		bgm.addGd("std1", "sin rw bD1");
		bgm.addGd("md1", "mod ctd1 std1 0");
		bgm.addGd("nd1", "*/ rw rh md1");
		bgm.addGd("dxd1", "cos nd1 bD1");
		bgm.addGd("dyd1", "sin nd1 bD1");
		bgm.addGd("xD1", "+- hc dxd1 0");
		bgm.addGd("yD1", "+- vc dyd1 0");
		bgm.addGd("xAD1", "+- xA1 0 xD1");
		bgm.addGd("yAD1", "+- yA1 0 yD1");
		bgm.addGd("lAD1", "mod xAD1 yAD1 0");
		bgm.addGd("a11111", "at2 yAD1 xAD1");
		bgm.addGd("dxF1", "sin lFD a11111");
		bgm.addGd("dyF1", "cos lFD a11111");
		bgm.addGd("xF1", "+- xD1 dxF1 0");
		bgm.addGd("yF1", "+- yD1 dyF1 0");
		bgm.addGd("xE1", "+- xA1 0 dxF1");
		bgm.addGd("yE1", "+- yA1 0 dyF1");
		bgm.addGd("yC1t", "sin th a1");
		bgm.addGd("xC1t", "cos th a1");
		bgm.addGd("yC1", "+- yF1 yC1t 0");
		bgm.addGd("xC1", "+- xF1 0 xC1t");
		bgm.addGd("yB1", "+- yE1 yC1t 0");
		bgm.addGd("xB1", "+- xE1 0 xC1t");
		bgm.addGd("aA2", "+- 21000000 0 ha");
		bgm.addGd("aD2", "+- 21000000 ha 0");
		bgm.addGd("ta21", "cos rw aA2");
		bgm.addGd("ta22", "sin rh aA2");
		bgm.addGd("bA2", "at2 ta21 ta22");
		bgm.addGd("cta2", "cos rh bA2");
		bgm.addGd("sta2", "sin rw bA2");
		bgm.addGd("ma2", "mod cta2 sta2 0");
		bgm.addGd("na2", "*/ rw rh ma2");
		bgm.addGd("dxa2", "cos na2 bA2");
		bgm.addGd("dya2", "sin na2 bA2");
		bgm.addGd("xA2", "+- hc dxa2 0");
		bgm.addGd("yA2", "+- vc dya2 0");
		bgm.addGd("td21", "cos rw aD2");
		bgm.addGd("td22", "sin rh aD2");
		bgm.addGd("bD2", "at2 td21 td22");
		bgm.addGd("ctd2", "cos rh bD2");
		bgm.addGd("std2", "sin rw bD2");
		bgm.addGd("md2", "mod ctd2 std2 0");
		bgm.addGd("nd2", "*/ rw rh md2");
		bgm.addGd("dxd2", "cos nd2 bD2");
		bgm.addGd("dyd2", "sin nd2 bD2");
		bgm.addGd("xD2", "+- hc dxd2 0");
		bgm.addGd("yD2", "+- vc dyd2 0");
		bgm.addGd("xAD2", "+- xA2 0 xD2");
		bgm.addGd("yAD2", "+- yA2 0 yD2");
		bgm.addGd("lAD2", "mod xAD2 yAD2 0");
		bgm.addGd("a2", "at2 yAD2 xAD2");
		bgm.addGd("dxF2", "sin lFD a2");
		bgm.addGd("dyF2", "cos lFD a2");
		bgm.addGd("xF2", "+- xD2 dxF2 0");
		bgm.addGd("yF2", "+- yD2 dyF2 0");
		bgm.addGd("xE2", "+- xA2 0 dxF2");
		bgm.addGd("yE2", "+- yA2 0 dyF2");
		bgm.addGd("yC2t", "sin th a2");
		bgm.addGd("xC2t", "cos th a2");
		bgm.addGd("yC2", "+- yF2 yC2t 0");
		bgm.addGd("xC2", "+- xF2 0 xC2t");
		bgm.addGd("yB2", "+- yE2 yC2t 0");
		bgm.addGd("xB2", "+- xE2 0 xC2t");
		bgm.addGd("swAng1", "+- bA2 0 bD1");
		bgm.addGd("aA3", "+- 1800000 0 ha");
		bgm.addGd("aD3", "+- 1800000 ha 0");
		bgm.addGd("ta31", "cos rw aA3");
		bgm.addGd("ta32", "sin rh aA3");
		bgm.addGd("bA3", "at2 ta31 ta32");
		bgm.addGd("cta3", "cos rh bA3");
		bgm.addGd("sta3", "sin rw bA3");
		bgm.addGd("ma3", "mod cta3 sta3 0");
		bgm.addGd("na3", "*/ rw rh ma3");
		bgm.addGd("dxa3", "cos na3 bA3");
		bgm.addGd("dya3", "sin na3 bA3");
		bgm.addGd("xA3", "+- hc dxa3 0");
		bgm.addGd("yA3", "+- vc dya3 0");
		bgm.addGd("td31", "cos rw aD3");
		bgm.addGd("td32", "sin rh aD3");
		bgm.addGd("bD3", "at2 td31 td32");
		bgm.addGd("ctd3", "cos rh bD3");
		bgm.addGd("std3", "sin rw bD3");
		bgm.addGd("md3", "mod ctd3 std3 0");
		bgm.addGd("nd3", "*/ rw rh md3");
		bgm.addGd("dxd3", "cos nd3 bD3");
		bgm.addGd("dyd3", "sin nd3 bD3");
		bgm.addGd("xD3", "+- hc dxd3 0");
		bgm.addGd("yD3", "+- vc dyd3 0");
		bgm.addGd("xAD3", "+- xA3 0 xD3");
		bgm.addGd("yAD3", "+- yA3 0 yD3");
		bgm.addGd("lAD3", "mod xAD3 yAD3 0");
		bgm.addGd("a3", "at2 yAD3 xAD3");
		bgm.addGd("dxF3", "sin lFD a3");
		bgm.addGd("dyF3", "cos lFD a3");
		bgm.addGd("xF3", "+- xD3 dxF3 0");
		bgm.addGd("yF3", "+- yD3 dyF3 0");
		bgm.addGd("xE3", "+- xA3 0 dxF3");
		bgm.addGd("yE3", "+- yA3 0 dyF3");
		bgm.addGd("yC3t", "sin th a3");
		bgm.addGd("xC3t", "cos th a3");
		bgm.addGd("yC3", "+- yF3 yC3t 0");
		bgm.addGd("xC3", "+- xF3 0 xC3t");
		bgm.addGd("yB3", "+- yE3 yC3t 0");
		bgm.addGd("xB3", "+- xE3 0 xC3t");
		bgm.addGd("swAng2", "+- bA3 0 bD2");
		bgm.addGd("aA4", "+- 4200000 0 ha");
		bgm.addGd("aD4", "+- 4200000 ha 0");
		bgm.addGd("ta41", "cos rw aA4");
		bgm.addGd("ta42", "sin rh aA4");
		bgm.addGd("bA4", "at2 ta41 ta42");
		bgm.addGd("cta4", "cos rh bA4");
		bgm.addGd("sta4", "sin rw bA4");
		bgm.addGd("ma4", "mod cta4 sta4 0");
		bgm.addGd("na4", "*/ rw rh ma4");
		bgm.addGd("dxa4", "cos na4 bA4");
		bgm.addGd("dya4", "sin na4 bA4");
		bgm.addGd("xA4", "+- hc dxa4 0");
		bgm.addGd("yA4", "+- vc dya4 0");
		bgm.addGd("td41", "cos rw aD4");
		bgm.addGd("td42", "sin rh aD4");
		bgm.addGd("bD4", "at2 td41 td42");
		bgm.addGd("ctd4", "cos rh bD4");
		bgm.addGd("std4", "sin rw bD4");
		bgm.addGd("md4", "mod ctd4 std4 0");
		bgm.addGd("nd4", "*/ rw rh md4");
		bgm.addGd("dxd4", "cos nd4 bD4");
		bgm.addGd("dyd4", "sin nd4 bD4");
		bgm.addGd("xD4", "+- hc dxd4 0");
		bgm.addGd("yD4", "+- vc dyd4 0");
		bgm.addGd("xAD4", "+- xA4 0 xD4");
		bgm.addGd("yAD4", "+- yA4 0 yD4");
		bgm.addGd("lAD4", "mod xAD4 yAD4 0");
		bgm.addGd("a4", "at2 yAD4 xAD4");
		bgm.addGd("dxF4", "sin lFD a4");
		bgm.addGd("dyF4", "cos lFD a4");
		bgm.addGd("xF4", "+- xD4 dxF4 0");
		bgm.addGd("yF4", "+- yD4 dyF4 0");
		bgm.addGd("xE4", "+- xA4 0 dxF4");
		bgm.addGd("yE4", "+- yA4 0 dyF4");
		bgm.addGd("yC4t", "sin th a4");
		bgm.addGd("xC4t", "cos th a4");
		bgm.addGd("yC4", "+- yF4 yC4t 0");
		bgm.addGd("xC4", "+- xF4 0 xC4t");
		bgm.addGd("yB4", "+- yE4 yC4t 0");
		bgm.addGd("xB4", "+- xE4 0 xC4t");
		bgm.addGd("swAng3", "+- bA4 0 bD3");
		// Teeth 5 to 8 (110, 150, 190 and 230 degrees) mirror teeth 4 to 1 across the vertical
		// centre line. Only their arc angles are computed, and their x values are w - x.
		bgm.addGd("aA5", "+- 6600000 0 ha");
		bgm.addGd("aD5", "+- 6600000 ha 0");
		bgm.addGd("ta51", "cos rw aA5");
		bgm.addGd("ta52", "sin rh aA5");
		bgm.addGd("bA5", "at2 ta51 ta52");
		bgm.addGd("td51", "cos rw aD5");
		bgm.addGd("td52", "sin rh aD5");
		bgm.addGd("bD5", "at2 td51 td52");
		bgm.addGd("xD5", "+- w 0 xA4");
		bgm.addGd("xC5", "+- w 0 xB4");
		bgm.addGd("xB5", "+- w 0 xC4");
		bgm.addGd("swAng4", "+- bA5 0 bD4");
		bgm.addGd("aD6", "+- 9000000 ha 0");
		bgm.addGd("td61", "cos rw aD6");
		bgm.addGd("td62", "sin rh aD6");
		bgm.addGd("bD6", "at2 td61 td62");
		bgm.addGd("xD6", "+- w 0 xA3");
		bgm.addGd("xC6", "+- w 0 xB3");
		bgm.addGd("xB6", "+- w 0 xC3");
		bgm.addGd("aD7", "+- 11400000 ha 0");
		bgm.addGd("td71", "cos rw aD7");
		bgm.addGd("td72", "sin rh aD7");
		bgm.addGd("bD7", "at2 td71 td72");
		bgm.addGd("xD7", "+- w 0 xA2");
		bgm.addGd("xC7", "+- w 0 xB2");
		bgm.addGd("xB7", "+- w 0 xC2");
		bgm.addGd("aD8", "+- 13800000 ha 0");
		bgm.addGd("td81", "cos rw aD8");
		bgm.addGd("td82", "sin rh aD8");
		bgm.addGd("bD8", "at2 td81 td82");
		bgm.addGd("xA8", "+- w 0 xD1");
		bgm.addGd("xD8", "+- w 0 xA1");
		bgm.addGd("xC8", "+- w 0 xB1");
		bgm.addGd("xB8", "+- w 0 xC1");
		// Tooth 9 at 270 degrees points straight up and is built along the axes, like gear6's
		// tooth 6.
		bgm.addGd("aA9", "+- 3cd4 0 ha");
		bgm.addGd("aD9", "+- 3cd4 ha 0");
		bgm.addGd("td91", "cos rw aD9");
		bgm.addGd("td92", "sin rh aD9");
		bgm.addGd("bD9", "at2 td91 td92");
		bgm.addGd("ctd9", "cos rh bD9");
		bgm.addGd("std9", "sin rw bD9");
		bgm.addGd("md9", "mod ctd9 std9 0");
		bgm.addGd("nd9", "*/ rw rh md9");
		bgm.addGd("dxd9", "cos nd9 bD9");
		bgm.addGd("dyd9", "sin nd9 bD9");
		bgm.addGd("xD9", "+- hc dxd9 0");
		bgm.addGd("yD9", "+- vc dyd9 0");
		bgm.addGd("ta91", "cos rw aA9");
		bgm.addGd("ta92", "sin rh aA9");
		bgm.addGd("bA9", "at2 ta91 ta92");
		bgm.addGd("xA9", "+- hc 0 dxd9");
		bgm.addGd("xF9", "+- xD9 0 lFD");
		bgm.addGd("xE9", "+- xA9 lFD 0");
		bgm.addGd("yC9", "+- yD9 0 th");
		bgm.addGd("swAng5", "+- bA9 0 bD8");
		bgm.addGd("xCxn1", "+/ xB1 xC1 2");
		bgm.addGd("yCxn1", "+/ yB1 yC1 2");
		bgm.addGd("xCxn2", "+/ xB2 xC2 2");
		bgm.addGd("yCxn2", "+/ yB2 yC2 2");
		bgm.addGd("xCxn3", "+/ xB3 xC3 2");
		bgm.addGd("yCxn3", "+/ yB3 yC3 2");
		bgm.addGd("xCxn4", "+/ xB4 xC4 2");
		bgm.addGd("yCxn4", "+/ yB4 yC4 2");
		bgm.addGd("xCxn5", "+/ r 0 xCxn4");
		bgm.addGd("xCxn6", "+/ r 0 xCxn3");
		bgm.addGd("xCxn7", "+/ r 0 xCxn2");
		bgm.addGd("xCxn8", "+/ r 0 xCxn1");
		bgm.addRect("xA8", "yD1", "xD1", "yD3");

		pn = bgm.addPathReturn(null, null, null, null);
pn.addMoveTo("xA1", "yA1");
pn.addLnTo("xB1", "yB1");
pn.addLnTo("xC1", "yC1");
pn.addLnTo("xD1", "yD1");
pn.addArcTo("rw", "rh", "bD1", "swAng1");
pn.addLnTo("xB2", "yB2");
pn.addLnTo("xC2", "yC2");
pn.addLnTo("xD2", "yD2");
pn.addArcTo("rw", "rh", "bD2", "swAng2");
pn.addLnTo("xB3", "yB3");
pn.addLnTo("xC3", "yC3");
pn.addLnTo("xD3", "yD3");
pn.addArcTo("rw", "rh", "bD3", "swAng3");
pn.addLnTo("xB4", "yB4");
pn.addLnTo("xC4", "yC4");
pn.addLnTo("xD4", "yD4");
pn.addArcTo("rw", "rh", "bD4", "swAng4");
pn.addLnTo("xB5", "yC4");
pn.addLnTo("xC5", "yB4");
pn.addLnTo("xD5", "yA4");
pn.addArcTo("rw", "rh", "bD5", "swAng3");
pn.addLnTo("xB6", "yC3");
pn.addLnTo("xC6", "yB3");
pn.addLnTo("xD6", "yA3");
pn.addArcTo("rw", "rh", "bD6", "swAng2");
pn.addLnTo("xB7", "yC2");
pn.addLnTo("xC7", "yB2");
pn.addLnTo("xD7", "yA2");
pn.addArcTo("rw", "rh", "bD7", "swAng1");
pn.addLnTo("xB8", "yC1");
pn.addLnTo("xC8", "yB1");
pn.addLnTo("xD8", "yA1");
pn.addArcTo("rw", "rh", "bD8", "swAng5");
pn.addLnTo("xE9", "yC9");
pn.addLnTo("xF9", "yC9");
pn.addLnTo("xD9", "yD9");
pn.addArcTo("rw", "rh", "bD9", "swAng5");
pn.addClose();
g_shapes.put("gear9",bgm);
	}

	// Fills the shape map with preset geometry nodes and their paths,
	// such as the half frame, heart and seal shapes.
    /**
     * g_shapes must be assigned a map before addMapH or addMapI runs. Both put into it directly,
     * so a null map throws NullPointerException. Putting a name that is already present replaces
     * the earlier node.
     */

    public static void addMapH()
    {
		BaseGeomNode bn = null;
		PathNode path = null;
		//-----------------------------------------------------------------------------
		 //------halfFrame------
		bn = new BaseGeomNode();
		bn.addAv("adj1", "val 33333");
		bn.addAv("adj2", "val 33333");
		// maxAdj2 = 100000*w/ss caps x1 at the width. With w=200 and h=100 (ss=100), maxAdj2 is
		// 200000, and the default adj2 of 33333 gives x1=33.3.
		bn.addGd("maxAdj2", "*/ 100000 w ss");
		bn.addGd("a2", "pin 0 adj2 maxAdj2");
		bn.addGd("x1", "*/ ss a2 100000");
		bn.addGd("g1", "*/ h x1 w");
		bn.addGd("g2", "+- h 0 g1");
		// This must stay after x1, because adj1's limit shrinks as adj2 grows: g1 maps x1 onto the
		// height. In the same example g1=16.7, g2=83.3, maxAdj1=83333 and y1=33.3.
		bn.addGd("maxAdj1", "*/ 100000 g2 ss");
		bn.addGd("a1", "pin 0 adj1 maxAdj1");
		bn.addGd("y1", "*/ ss a1 100000");
		// dx2 and dy2 rescale the arm widths across the aspect ratio, so the slanted inner ends
		// stay parallel to the diagonal.
		bn.addGd("dx2", "*/ y1 w h");
		bn.addGd("x2", "+- r 0 dx2");
		bn.addGd("dy2", "*/ x1 h w");
		bn.addGd("y2", "+- b 0 dy2");
		bn.addGd("cx1", "*/ x1 1 2");
		bn.addGd("cy1", "+/ y2 b 2");
		bn.addGd("cx2", "+/ x2 r 2");
		bn.addGd("cy2", "*/ y1 1 2");
		bn.addRect("l", "t", "r", "b");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "t");
		path.addLnTo("r", "t");
		path.addLnTo("x2", "y1");
		path.addLnTo("x1", "y1");
		path.addLnTo("x1", "y2");
		path.addLnTo("l", "b");
		path.addClose();
		g_shapes.put("halfFrame", bn);
		//-----------------------------------------------------------------------------
		 //------heart------
		bn = new BaseGeomNode();
		bn.addGd("dx1", "*/ w 49 48");
		bn.addGd("dx2", "*/ w 10 48");
		bn.addGd("x1", "+- hc 0 dx1");
		bn.addGd("x2", "+- hc 0 dx2");
		bn.addGd("x3", "+- hc dx2 0");
		bn.addGd("x4", "+- hc dx1 0");
		// y1 lies a third of the height above t, so the upper control points fall outside the box.
		bn.addGd("y1", "+- t 0 hd3");
		bn.addGd("il", "*/ w 1 6");
		bn.addGd("ir", "*/ w 5 6");
		bn.addGd("ib", "*/ h 2 3");
		bn.addRect("il", "hd4", "ir", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("hc", "hd4");
		path.addCubicBezTo("x3", "y1", "x4", "hd4", "hc", "b");
		path.addCubicBezTo("x1", "hd4", "x2", "y1", "hc", "hd4");
		path.addClose();
		g_shapes.put("heart", bn);
		//-----------------------------------------------------------------------------
		 //------heptagon------
		bn = new BaseGeomNode();
		bn.addAv("hf", "val 102572");
		bn.addAv("vf", "val 105210");
		// hf and vf stretch the half-extents so the vertices reach the box edges. svc also scales
		// the centre, so vc=50 gives svc=52.6.
		bn.addGd("swd2", "*/ wd2 hf 100000");
		bn.addGd("shd2", "*/ hd2 vf 100000");
		bn.addGd("svc", "*/ vc  vf 100000");
		bn.addGd("dx1", "*/ swd2 97493 100000");
		bn.addGd("dx2", "*/ swd2 78183 100000");
		bn.addGd("dx3", "*/ swd2 43388 100000");
		bn.addGd("dy1", "*/ shd2 62349 100000");
		bn.addGd("dy2", "*/ shd2 22252 100000");
		bn.addGd("dy3", "*/ shd2 90097 100000");
		bn.addGd("x1", "+- hc 0 dx1");
		bn.addGd("x2", "+- hc 0 dx2");
		bn.addGd("x3", "+- hc 0 dx3");
		bn.addGd("x4", "+- hc dx3 0");
		bn.addGd("x5", "+- hc dx2 0");
		bn.addGd("x6", "+- hc dx1 0");
		bn.addGd("y1", "+- svc 0 dy1");
		bn.addGd("y2", "+- svc dy2 0");
		bn.addGd("y3", "+- svc dy3 0");
		bn.addGd("ib", "+- b 0 y1");
		bn.addRect("x2", "y1", "x5", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("x1", "y2");
		path.addLnTo("x2", "y1");
		path.addLnTo("hc", "t");
		path.addLnTo("x5", "y1");
		path.addLnTo("x6", "y2");
		path.addLnTo("x4", "y3");
		path.addLnTo("x3", "y3");
		path.addClose();
		g_shapes.put("heptagon", bn);
		//-----------------------------------------------------------------------------
		 //------hexagon------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 25000");
		bn.addAv("vf", "val 115470");
		bn.addGd("maxAdj", "*/ 50000 w ss");
		bn.addGd("a", "pin 0 adj maxAdj");
		bn.addGd("shd2", "*/ hd2 vf 100000");
		bn.addGd("x1", "*/ ss a 100000");
		bn.addGd("x2", "+- r 0 x1");
		// Angles are in 60000ths of a degree, so 3600000 is 60 degrees and dy1 = shd2*sin 60.
		bn.addGd("dy1", "sin shd2 3600000");
		bn.addGd("y1", "+- vc 0 dy1");
		bn.addGd("y2", "+- vc dy1 0");
		// q1 to q8 choose the text inset. A "?:" guide takes its second operand when the first is
		// positive, otherwise its third. With w=h=100 and adj 25000: maxAdj 50000, q1 -25000, q2
		// 0, q3 2, q4 2, q5 0, q6 -1, q7 2, q8 4, so il = 100*4/24 = 16.7.
		bn.addGd("q1", "*/ maxAdj -1 2");
		bn.addGd("q2", "+- a q1 0");
		bn.addGd("q3", "?: q2 4 2");
		bn.addGd("q4", "?: q2 3 2");
		bn.addGd("q5", "?: q2 q1 0");
		bn.addGd("q6", "+/ a q5 q1");
		bn.addGd("q7", "*/ q6 q4 -1");
		bn.addGd("q8", "+- q3 q7 0");
		bn.addGd("il", "*/ w q8 24");
		bn.addGd("it", "*/ h q8 24");
		bn.addGd("ir", "+- r 0 il");
		bn.addGd("ib", "+- b 0 it");
		bn.addRect("il", "it", "ir", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "vc");
		path.addLnTo("x1", "y1");
		path.addLnTo("x2", "y1");
		path.addLnTo("r", "vc");
		path.addLnTo("x2", "y2");
		path.addLnTo("x1", "y2");
		path.addClose();
		g_shapes.put("hexagon", bn);
		//-----------------------------------------------------------------------------
		 //------homePlate------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 50000");
		// Capping dx1 at w keeps x1 from passing l.
		bn.addGd("maxAdj", "*/ 100000 w ss");
		bn.addGd("a", "pin 0 adj maxAdj");
		bn.addGd("dx1", "*/ ss a 100000");
		bn.addGd("x1", "+- r 0 dx1");
		bn.addGd("ir", "+/ x1 r 2");
		bn.addGd("x2", "*/ x1 1 2");
		bn.addRect("l", "t", "ir", "b");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "t");
		path.addLnTo("x1", "t");
		path.addLnTo("r", "vc");
		path.addLnTo("x1", "b");
		path.addLnTo("l", "b");
		path.addClose();
		g_shapes.put("homePlate", bn);
		//-----------------------------------------------------------------------------
		 //------horizontalScroll------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 12500");
		// The pin keeps the roll size ch at no more than a quarter of ss. With ss=200 and the
		// default, ch=25, ch2=12.5 and ch4=6.25.
		bn.addGd("a", "pin 0 adj 25000");
		bn.addGd("ch", "*/ ss a 100000");
		bn.addGd("ch2", "*/ ch 1 2");
		bn.addGd("ch4", "*/ ch 1 4");
		bn.addGd("y3", "+- ch ch2 0");
		bn.addGd("y4", "+- ch ch 0");
		bn.addGd("y6", "+- b 0 ch");
		bn.addGd("y7", "+- b 0 ch2");
		bn.addGd("y5", "+- y6 0 ch2");
		bn.addGd("x3", "+- r 0 ch");
		bn.addGd("x4", "+- r 0 ch2");
		bn.addRect("ch", "ch", "x4", "y6");
		// This path fills without a stroke. The next one shades only the rolled ends, and the
		// third, with fill none, draws the outlines. Dropping any of them loses the fill, the
		// shading or the edges.
		path = bn.addPathReturn( null, null, null, "false"); 
		path.addMoveTo("r", "ch2");
		path.addArcTo( "ch2", "ch2", "0", "cd4");
		path.addLnTo("x4", "ch2");
		path.addArcTo( "ch4", "ch4", "0", "cd2");
		path.addLnTo("x3", "ch");
		path.addLnTo("ch2", "ch");
		// A negative swing angle sweeps counter-clockwise, and -5400000 is a quarter turn.
		path.addArcTo( "ch2", "ch2", "3cd4", "-5400000");
		path.addLnTo("l", "y7");
		path.addArcTo( "ch2", "ch2", "cd2", "-10800000");
		path.addLnTo("ch", "y6");
		path.addLnTo("x4", "y6");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addClose();
		path.addMoveTo("ch2", "y4");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addArcTo( "ch4", "ch4", "0", "-10800000");
		path.addClose();
		path = bn.addPathReturn( null, null, "darkenLess", "false"); 
		path.addMoveTo("ch2", "y4");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addArcTo( "ch4", "ch4", "0", "-10800000");
		path.addClose();
		path.addMoveTo("x4", "ch");
		path.addArcTo( "ch2", "ch2", "cd4", "-16200000");
		path.addArcTo( "ch4", "ch4", "cd2", "-10800000");
		path.addClose();
		path = bn.addPathReturn( null, null, "none", null); 
		path.addMoveTo("l", "y3");
		path.addArcTo( "ch2", "ch2", "cd2", "cd4");
		path.addLnTo("x3", "ch");
		path.addLnTo("x3", "ch2");
		path.addArcTo( "ch2", "ch2", "cd2", "cd2");
		path.addLnTo("r", "y5");
		path.addArcTo( "ch2", "ch2", "0", "cd4");
		path.addLnTo("ch", "y6");
		path.addLnTo("ch", "y7");
		path.addArcTo( "ch2", "ch2", "0", "cd2");
		path.addClose();
		// Each moveTo from here starts an open subpath for an inner curl line, and these are never
		// closed.
		path.addMoveTo("x3", "ch");
		path.addLnTo("x4", "ch");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addMoveTo("x4", "ch");
		path.addLnTo("x4", "ch2");
		path.addArcTo( "ch4", "ch4", "0", "cd2");
		path.addMoveTo("ch2", "y4");
		path.addLnTo("ch2", "y3");
		path.addArcTo( "ch4", "ch4", "cd2", "cd2");
		path.addArcTo( "ch2", "ch2", "0", "cd2");
		path.addMoveTo("ch", "y3");
		path.addLnTo("ch", "y6");
		g_shapes.put("horizontalScroll", bn);
		//-----------------------------------------------------------------------------
    
    }

    public static void addMapI()
    {
	BaseGeomNode bn = null;
	PathNode path = null;
	//-----------------------------------------------------------------------------
	 //------irregularSeal1------
	bn = new BaseGeomNode();
	// These guides are path points scaled from the 21600 grid. x5 matches point 4627, so w=216
	// gives 46.27. When a path point moves, its guide must change too, or the text rect no longer
	// lines up with the outline.
	bn.addGd("x5", "*/ w 4627 21600");
	bn.addGd("x12", "*/ w 8485 21600");
	bn.addGd("x21", "*/ w 16702 21600");
	bn.addGd("x24", "*/ w 14522 21600");
	bn.addGd("y3", "*/ h 6320 21600");
	bn.addGd("y6", "*/ h 8615 21600");
	bn.addGd("y9", "*/ h 13937 21600");
	bn.addGd("y18", "*/ h 13290 21600");
	bn.addRect("x5", "y3", "x21", "y9");
	// Points here are plain numbers on a 21600 by 21600 grid stretched to the shape, not guide
	// names.
	path = bn.addPathReturn( "21600", "21600", null, null); 
	path.addMoveTo("10800", "5800");
	path.addLnTo("14522", "0");
	path.addLnTo("14155", "5325");
	path.addLnTo("18380", "4457");
	path.addLnTo("16702", "7315");
	path.addLnTo("21097", "8137");
	path.addLnTo("17607", "10475");
	path.addLnTo("21600", "13290");
	path.addLnTo("16837", "12942");
	path.addLnTo("18145", "18095");
	path.addLnTo("14020", "14457");
	path.addLnTo("13247", "19737");
	path.addLnTo("10532", "14935");
	path.addLnTo("8485", "21600");
	path.addLnTo("7715", "15627");
	path.addLnTo("4762", "17617");
	path.addLnTo("5667", "13937");
	path.addLnTo("135", "14587");
	path.addLnTo("3722", "11775");
	path.addLnTo("0", "8615");
	path.addLnTo("4627", "7617");
	path.addLnTo("370", "2295");
	path.addLnTo("7312", "6320");
	path.addLnTo("8352", "2295");
	path.addClose();
	g_shapes.put("irregularSeal1", bn);
	//-----------------------------------------------------------------------------
	 //------irregularSeal2------
	bn = new BaseGeomNode();
	// This uses the same scheme as irregularSeal1. For example, y17's 15935 is the y of point
	// (12180, 15935).
	bn.addGd("x2", "*/ w 9722 21600");
	bn.addGd("x5", "*/ w 5372 21600");
	bn.addGd("x16", "*/ w 11612 21600");
	bn.addGd("x19", "*/ w 14640 21600");
	bn.addGd("y2", "*/ h 1887 21600");
	bn.addGd("y3", "*/ h 6382 21600");
	bn.addGd("y8", "*/ h 12877 21600");
	bn.addGd("y14", "*/ h 19712 21600");
	bn.addGd("y16", "*/ h 18842 21600");
	bn.addGd("y17", "*/ h 15935 21600");
	bn.addGd("y24", "*/ h 6645 21600");
	bn.addRect("x5", "y3", "x19", "y17");
	path = bn.addPathReturn( "21600", "21600", null, null); 
	path.addMoveTo("11462", "4342");
	path.addLnTo("14790", "0");
	path.addLnTo("14525", "5777");
	path.addLnTo("18007", "3172");
	path.addLnTo("16380", "6532");
	path.addLnTo("21600", "6645");
	path.addLnTo("16985", "9402");
	path.addLnTo("18270", "11290");
	path.addLnTo("16380", "12310");
	path.addLnTo("18877", "15632");
	path.addLnTo("14640", "14350");
	path.addLnTo("14942", "17370");
	path.addLnTo("12180", "15935");
	path.addLnTo("11612", "18842");
	path.addLnTo("9872", "17370");
	path.addLnTo("8700", "19712");
	path.addLnTo("7527", "18125");
	path.addLnTo("4917", "21600");
	path.addLnTo("4805", "18240");
	path.addLnTo("1285", "17825");
	path.addLnTo("3330", "15370");
	path.addLnTo("0", "12877");
	path.addLnTo("3935", "11592");
	path.addLnTo("1172", "8270");
	path.addLnTo("5372", "7817");
	path.addLnTo("4502", "3625");
	path.addLnTo("8550", "6382");
	path.addLnTo("9722", "1887");
	path.addClose();
	g_shapes.put("irregularSeal2", bn);
	//-----------------------------------------------------------------------------
    
    }

	// Fills the shape map with the preset geometry definitions for the shapes from leftArrow through lineInv.
	/**
	 * Starts null; addMapL only writes to it and never creates it.
	 */
	
	/**
	 * Adds the shapes leftArrow through lineInv to g_shapes, one new BaseGeomNode per name.
	 * g_shapes must be set to a map first: while it is null, the first put throws
	 * NullPointerException. A name already in the map is replaced.
	 */
	public static void addMapL()
	{
		BaseGeomNode theNode; 				
		PathNode thePath;
				
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 50000");
		theNode.addAv("adj2", "val 50000");
		// Lets the head length dx2 reach the full width. For w=200 and h=100, maxAdj2 = 200000 and
		// dx2 can be at most 200.
		theNode.addGd("maxAdj2", "*/ 100000 w ss");
		theNode.addGd("a1", "pin 0 adj1 100000");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("dx2", "*/ ss a2 100000");
		theNode.addGd("x2", "+- l dx2 0");
		theNode.addGd("dy1", "*/ h a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc dy1 0");
		// x1 is where the shaft edge y1 meets the head's slanted side, so the text rectangle
		// starts on the slope. For w=200 and h=100 with the defaults: dx2 = 50, y1 = 25, dx1 =
		// 25*50/50 = 25, so x1 = 25.
		theNode.addGd("dx1", "*/ y1 dx2 hd2");
		theNode.addGd("x1", "+- x2  0 dx1");
		theNode.addRect("x1", "y1", "r", "y2");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x2", "y1");
		thePath.addLnTo("r", "y1");
		thePath.addLnTo("r", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "b");						
		thePath.addClose();				
		g_shapes.put("leftArrow", theNode);
		
		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addAv("adj4", "val 64977");
		theNode.addGd("maxAdj2", "*/ 50000 h ss");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		// With a1 at most 2·a2, and dy2 dividing by 200000 while dy1 divides by 100000, the
		// shaft's half height dy2 never exceeds the head's half height dy1.
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("maxAdj3", "*/ 100000 w ss");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		// maxAdj4 = 100000 - q2 keeps the box clear of the arrow. For w=200, h=100 and a3=25000:
		// x1 = 25, q2 = 12500, maxAdj4 = 87500, so dx2 ≤ 175 and x2 ≥ 25 = x1.
		theNode.addGd("q2", "*/ a3 ss w");
		theNode.addGd("maxAdj4", "+- 100000 0 q2");
		theNode.addGd("a4", "pin 0 adj4 maxAdj4");
		theNode.addGd("dy1", "*/ ss a2 100000");
		theNode.addGd("dy2", "*/ ss a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc 0 dy2");
		theNode.addGd("y3", "+- vc dy2 0");
		theNode.addGd("y4", "+- vc dy1 0");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ w a4 100000");
		theNode.addGd("x2", "+- r 0 dx2");
		theNode.addGd("x3", "+/ x2 r 2");
		theNode.addRect("x2", "t", "r", "b");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x1", "y1");
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("r", "t");
		thePath.addLnTo("r", "b");
		thePath.addLnTo("x2", "b");
		thePath.addLnTo("x2", "y3");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x1", "y4");
		thePath.addClose();				
		g_shapes.put("leftArrowCallout", theNode);

		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 8333");
		theNode.addAv("adj2", "val 50000");
		theNode.addGd("a2", "pin 0 adj2 100000");
		// q2 is the shorter span above or below the point at y3. Halving it and scaling by h/ss
		// caps y1, so the two arcs on each side fit that span. For a2 = 50000 and h = ss, y1 ≤ h/4
		// and the two arcs fill h/2.
		theNode.addGd("q1", "+- 100000 0 a2");
		theNode.addGd("q2", "min q1 a2");
		theNode.addGd("q3", "*/ q2 1 2");
		theNode.addGd("maxAdj1", "*/ q3 h ss");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("y1", "*/ ss a1 100000");
		theNode.addGd("y3", "*/ h a2 100000");
		theNode.addGd("y4", "+- y3 y1 0");
		// dx1 and dy1 use 45 degrees (2700000) to put the text rectangle's corners on the arcs.
		theNode.addGd("dx1", "cos wd2 2700000");
		theNode.addGd("dy1", "sin y1 2700000");
		theNode.addGd("il", "+- r 0 dx1");
		theNode.addGd("it", "+- y1 0 dy1");
		theNode.addGd("ib", "+- b dy1 y1");
		theNode.addRect("il", "it", "r", "ib");
		// The outline is added twice. The closed copy passes "false" as the last argument, and the
		// open copy passes fill "none", so the outline has no closing edge.
		thePath = theNode.addPathReturn(null, null, null, "false");			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("wd2", "y1", "cd4", "cd4");
		thePath.addLnTo("hc", "y4");
		thePath.addArcTo("wd2", "y1", "0", "-5400000");
		thePath.addArcTo("wd2", "y1", "cd4", "-5400000");
		thePath.addLnTo("hc", "y1");
		thePath.addArcTo("wd2", "y1", "cd2", "cd4");
		thePath.addClose();
		thePath = theNode.addPathReturn(null, null, "none", null);			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("wd2", "y1", "cd4", "cd4");
		thePath.addLnTo("hc", "y4");
		thePath.addArcTo("wd2", "y1", "0", "-5400000");
		thePath.addArcTo("wd2", "y1", "cd4", "-5400000");
		thePath.addLnTo("hc", "y1");
		thePath.addArcTo("wd2", "y1", "cd2", "cd4");
		g_shapes.put("leftBrace", theNode);
	

		theNode = new BaseGeomNode();
		theNode.addAv("adj", "val 8333");
		// Caps y1 at half the height, so the top and bottom arcs meet at most at vc. For h=100 and
		// ss=100, maxAdj = 50000 and y1 ≤ 50.
		theNode.addGd("maxAdj", "*/ 50000 h ss");
		theNode.addGd("a", "pin 0 adj maxAdj");
		theNode.addGd("y1", "*/ ss a 100000");
		theNode.addGd("y2", "+- b 0 y1");
		theNode.addGd("dx1", "cos w 2700000");
		theNode.addGd("dy1", "sin y1 2700000");
		theNode.addGd("il", "+- r 0 dx1");
		theNode.addGd("it", "+- y1 0 dy1");
		theNode.addGd("ib", "+- b dy1 y1");
		theNode.addRect("il", "it", "r", "ib");
		// Added twice as in leftBrace: a closed copy with "false" last and an open outline with
		// fill "none".
		thePath = theNode.addPathReturn(null, null, null, "false");			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("w", "y1", "cd4", "cd4");
		thePath.addLnTo("l", "y1");
		thePath.addArcTo("w", "y1", "cd2", "cd4");
		thePath.addClose();	
		thePath = theNode.addPathReturn(null, null, "none", null);			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("w", "y1", "cd4", "cd4");
		thePath.addLnTo("l", "y1");
		thePath.addArcTo("w", "y1", "cd2", "cd4");		
		g_shapes.put("leftBracket", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 12500");
		theNode.addAv("adj2", "val -1142319");
		theNode.addAv("adj3", "val 1142319");
		theNode.addAv("adj4", "val 10800000");
		theNode.addAv("adj5", "val 12500");
		theNode.addGd("a5", "pin 0 adj5 25000");
		theNode.addGd("maxAdj1", "*/ a5 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// The end angle is pinned from 1 and the start angle from 0, both below one full turn of
		// 21600000.
		theNode.addGd("enAng", "pin 1 adj3 21599999");
		theNode.addGd("stAng", "pin 0 adj4 21599999");
		theNode.addGd("th", "*/ ss a1 100000");
		theNode.addGd("thh", "*/ ss a5 100000");
		theNode.addGd("th2", "*/ th 1 2");
		theNode.addGd("rw1", "+- wd2 th2 thh");
		theNode.addGd("rh1", "+- hd2 th2 thh");
		theNode.addGd("rw2", "+- rw1 0 th");
		theNode.addGd("rh2", "+- rh1 0 th");
		theNode.addGd("rw3", "+- rw2 th2 0");
		theNode.addGd("rh3", "+- rh2 th2 0");
		theNode.addGd("wtH", "sin rw3 enAng");
		theNode.addGd("htH", "cos rh3 enAng");
		theNode.addGd("dxH", "cat2 rw3 htH wtH");
		theNode.addGd("dyH", "sat2 rh3 htH wtH");
		theNode.addGd("xH", "+- hc dxH 0");
		theNode.addGd("yH", "+- vc dyH 0");
		theNode.addGd("rI", "min rw2 rh2");
		// u1 through u22 turn the head point H and the inner radius rI into the limit on how far
		// the head may swing from enAng. At u21, angles past cd2 are folded into the negative
		// half, so abs gives the smaller turn.
		theNode.addGd("u1", "*/ dxH dxH 1");
		theNode.addGd("u2", "*/ dyH dyH 1");
		theNode.addGd("u3", "*/ rI rI 1");
		theNode.addGd("u4", "+- u1 0 u3");
		theNode.addGd("u5", "+- u2 0 u3");
		theNode.addGd("u6", "*/ u4 u5 u1");
		theNode.addGd("u7", "*/ u6 1 u2");
		theNode.addGd("u8", "+- 1 0 u7");
		theNode.addGd("u9", "sqrt u8");
		theNode.addGd("u10", "*/ u4 1 dxH");
		theNode.addGd("u11", "*/ u10 1 dyH");
		theNode.addGd("u12", "+/ 1 u9 u11");
		theNode.addGd("u13", "at2 1 u12");
		theNode.addGd("u14", "+- u13 21600000 0");
		// Brings an atan2 result into the positive range. A positive value is kept and anything
		// else gets a full turn (21600000) added, so -5400000 becomes 16200000 and 0 becomes
		// 21600000. The same pattern recurs below for en2, istAng0, ist and the sweeps.
		theNode.addGd("u15", "?: u13 u13 u14");
		theNode.addGd("u16", "+- u15 0 enAng");
		theNode.addGd("u17", "+- u16 21600000 0");
		theNode.addGd("u18", "?: u16 u16 u17");
		theNode.addGd("u19", "+- u18 0 cd2");
		theNode.addGd("u20", "+- u18 0 21600000");
		theNode.addGd("u21", "?: u19 u20 u18");
		theNode.addGd("u22", "abs u21");
		theNode.addGd("minAng", "*/ u22 -1 1");
		// adj2 is forced negative whatever its sign, and aAng is pinned into minAng..0, so in this
		// shape the head angle is never positive. The default -1142319 is about -19 degrees, at
		// 60000 units per degree.
		theNode.addGd("u23", "abs adj2");
		theNode.addGd("a2", "*/ u23 -1 1");
		theNode.addGd("aAng", "pin minAng a2 0");
		theNode.addGd("ptAng", "+- enAng aAng 0");
		theNode.addGd("wtA", "sin rw3 ptAng");
		theNode.addGd("htA", "cos rh3 ptAng");
		theNode.addGd("dxA", "cat2 rw3 htA wtA");
		theNode.addGd("dyA", "sat2 rh3 htA wtA");
		theNode.addGd("xA", "+- hc dxA 0");
		theNode.addGd("yA", "+- vc dyA 0");
		theNode.addGd("wtE", "sin rw1 stAng");
		theNode.addGd("htE", "cos rh1 stAng");
		theNode.addGd("dxE", "cat2 rw1 htE wtE");
		theNode.addGd("dyE", "sat2 rh1 htE wtE");
		theNode.addGd("xE", "+- hc dxE 0");
		theNode.addGd("yE", "+- vc dyE 0");
		theNode.addGd("wtD", "sin rw2 stAng");
		theNode.addGd("htD", "cos rh2 stAng");
		theNode.addGd("dxD", "cat2 rw2 htD wtD");
		theNode.addGd("dyD", "sat2 rh2 htD wtD");
		theNode.addGd("xD", "+- hc dxD 0");
		theNode.addGd("yD", "+- vc dyD 0");
		theNode.addGd("dxG", "cos thh ptAng");
		theNode.addGd("dyG", "sin thh ptAng");
		theNode.addGd("xG", "+- xH dxG 0");
		theNode.addGd("yG", "+- yH dyG 0");
		theNode.addGd("dxB", "cos thh ptAng");
		theNode.addGd("dyB", "sin thh ptAng");
		theNode.addGd("xB", "+- xH 0 dxB 0");
		theNode.addGd("yB", "+- yH 0 dyB 0");
		theNode.addGd("sx1", "+- xB 0 hc");
		theNode.addGd("sy1", "+- yB 0 vc");
		theNode.addGd("sx2", "+- xG 0 hc");
		theNode.addGd("sy2", "+- yG 0 vc");
		theNode.addGd("rO", "min rw1 rh1");
		theNode.addGd("x1O", "*/ sx1 rO rw1");
		theNode.addGd("y1O", "*/ sy1 rO rh1");
		theNode.addGd("x2O", "*/ sx2 rO rw1");
		theNode.addGd("y2O", "*/ sy2 rO rh1");
		theNode.addGd("dxO", "+- x2O 0 x1O");
		theNode.addGd("dyO", "+- y2O 0 y1O");
		// Scales both points from the ellipse rw1 by rh1 onto a circle of radius rO, so the
		// line–circle intersection below can be solved on a circle. sdxF and sdyF scale the answer
		// back by rw1/rO and rh1/rO.
		theNode.addGd("dO", "mod dxO dyO 0");
		theNode.addGd("q1", "*/ x1O y2O 1");
		theNode.addGd("q2", "*/ x2O y1O 1");
		// DO is the cross product x1O*y2O - x2O*y1O and dO the chord length. q7 = rO²·dO² - DO² is
		// the discriminant of the line meeting the circle. max with 0 keeps sqrt from getting a
		// negative value when the line misses, which makes both roots the same point.
		theNode.addGd("DO", "+- q1 0 q2");
		theNode.addGd("q3", "*/ rO rO 1");
		theNode.addGd("q4", "*/ dO dO 1");
		theNode.addGd("q5", "*/ q3 q4 1");
		theNode.addGd("q6", "*/ DO DO 1");
		theNode.addGd("q7", "+- q5 0 q6");
		theNode.addGd("q8", "max q7 0");
		theNode.addGd("sdelO", "sqrt q8");
		theNode.addGd("ndyO", "*/ dyO -1 1");
		// Sign of dyO, with zero counted as positive: dyO = -5 gives -1, and dyO = 0 or 5 gives 1.
		// A zero here would drop the sdelO term from both roots.
		theNode.addGd("sdyO", "?: ndyO -1 1");
		theNode.addGd("q9", "*/ sdyO dxO 1");
		theNode.addGd("q10", "*/ q9 sdelO 1");
		theNode.addGd("q11", "*/ DO dyO 1");
		theNode.addGd("dxF1", "+/ q11 q10 q4");
		theNode.addGd("q12", "+- q11 0 q10");
		theNode.addGd("dxF2", "*/ q12 1 q4");
		theNode.addGd("adyO", "abs dyO");
		theNode.addGd("q13", "*/ adyO sdelO 1");
		theNode.addGd("q14", "*/ DO dxO -1");
		theNode.addGd("dyF1", "+/ q14 q13 q4");
		theNode.addGd("q15", "+- q14 0 q13");
		theNode.addGd("dyF2", "*/ q15 1 q4");
		theNode.addGd("q16", "+- x2O 0 dxF1");
		theNode.addGd("q17", "+- x2O 0 dxF2");
		theNode.addGd("q18", "+- y2O 0 dyF1");
		theNode.addGd("q19", "+- y2O 0 dyF2");
		// Of the two roots, keeps the one nearer to (x2O, y2O). q22 > 0 means root 1 is closer, so
		// dxF1 and dyF1 are taken.
		theNode.addGd("q20", "mod q16 q18 0");
		theNode.addGd("q21", "mod q17 q19 0");
		theNode.addGd("q22", "+- q21 0 q20");
		theNode.addGd("dxF", "?: q22 dxF1 dxF2");
		theNode.addGd("dyF", "?: q22 dyF1 dyF2");
		theNode.addGd("sdxF", "*/ dxF rw1 rO");
		theNode.addGd("sdyF", "*/ dyF rh1 rO");
		theNode.addGd("xF", "+- hc sdxF 0");
		theNode.addGd("yF", "+- vc sdyF 0");
		theNode.addGd("x1I", "*/ sx1 rI rw2");
		theNode.addGd("y1I", "*/ sy1 rI rh2");
		theNode.addGd("x2I", "*/ sx2 rI rw2");
		theNode.addGd("y2I", "*/ sy2 rI rh2");
		theNode.addGd("dxI", "+- x2I 0 x1I");
		theNode.addGd("dyI", "+- y2I 0 y1I");
		theNode.addGd("dI", "mod dxI dyI 0");
		theNode.addGd("v1", "*/ x1I y2I 1");
		theNode.addGd("v2", "*/ x2I y1I 1");
		theNode.addGd("DI", "+- v1 0 v2");
		theNode.addGd("v3", "*/ rI rI 1");
		theNode.addGd("v4", "*/ dI dI 1");
		theNode.addGd("v5", "*/ v3 v4 1");
		theNode.addGd("v6", "*/ DI DI 1");
		theNode.addGd("v7", "+- v5 0 v6");
		theNode.addGd("v8", "max v7 0");
		theNode.addGd("sdelI", "sqrt v8");
		theNode.addGd("v9", "*/ sdyO dxI 1");
		theNode.addGd("v10", "*/ v9 sdelI 1");
		theNode.addGd("v11", "*/ DI dyI 1");
		theNode.addGd("dxC1", "+/ v11 v10 v4");
		theNode.addGd("v12", "+- v11 0 v10");
		theNode.addGd("dxC2", "*/ v12 1 v4");
		theNode.addGd("adyI", "abs dyI");
		theNode.addGd("v13", "*/ adyI sdelI 1");
		theNode.addGd("v14", "*/ DI dxI -1");
		theNode.addGd("dyC1", "+/ v14 v13 v4");
		theNode.addGd("v15", "+- v14 0 v13");
		theNode.addGd("dyC2", "*/ v15 1 v4");
		theNode.addGd("v16", "+- x1I 0 dxC1");
		theNode.addGd("v17", "+- x1I 0 dxC2");
		theNode.addGd("v18", "+- y1I 0 dyC1");
		theNode.addGd("v19", "+- y1I 0 dyC2");
		theNode.addGd("v20", "mod v16 v18 0");
		theNode.addGd("v21", "mod v17 v19 0");
		theNode.addGd("v22", "+- v21 0 v20");
		theNode.addGd("dxC", "?: v22 dxC1 dxC2");
		theNode.addGd("dyC", "?: v22 dyC1 dyC2");
		theNode.addGd("sdxC", "*/ dxC rw2 rI");
		theNode.addGd("sdyC", "*/ dyC rh2 rI");
		theNode.addGd("xC", "+- hc sdxC 0");
		theNode.addGd("yC", "+- vc sdyC 0");
		theNode.addGd("ist0", "at2 sdxC sdyC");
		theNode.addGd("ist1", "+- ist0 21600000 0");
		theNode.addGd("istAng0", "?: ist0 ist0 ist1");
		theNode.addGd("isw1", "+- stAng 0 istAng0");
		theNode.addGd("isw2", "+- isw1 21600000 0");
		theNode.addGd("iswAng0", "?: isw1 isw1 isw2");
		theNode.addGd("istAng", "+- istAng0 iswAng0 0");
		theNode.addGd("iswAng", "+- 0 0 iswAng0");
		theNode.addGd("p1", "+- xF 0 xC");
		theNode.addGd("p2", "+- yF 0 yC");
		theNode.addGd("p3", "mod p1 p2 0");
		theNode.addGd("p4", "*/ p3 1 2");
		theNode.addGd("p5", "+- p4 0 thh");
		// When half the F–C distance exceeds thh, the head's base corners move out to the arc ends
		// F and C. Otherwise the offsets G and B around H are used.
		theNode.addGd("xGp", "?: p5 xF xG");
		theNode.addGd("yGp", "?: p5 yF yG");
		theNode.addGd("xBp", "?: p5 xC xB");
		theNode.addGd("yBp", "?: p5 yC yB");
		theNode.addGd("en0", "at2 sdxF sdyF");
		theNode.addGd("en1", "+- en0 21600000 0");
		theNode.addGd("en2", "?: en0 en0 en1");
		theNode.addGd("sw0", "+- en2 0 stAng");
		theNode.addGd("sw1", "+- sw0 0 21600000");
		// A positive sweep loses a full turn, so swAng is zero or negative. stAng0 and swAng0 run
		// the same outer arc from F with a non-negative sweep, so it ends at stAng, where the path
		// began at E.
		theNode.addGd("swAng", "?: sw0 sw1 sw0");
		theNode.addGd("stAng0", "+- stAng swAng 0");
		theNode.addGd("swAng0", "+- 0 0 swAng");
		theNode.addGd("wtI", "sin rw3 stAng");
		theNode.addGd("htI", "cos rh3 stAng");
		theNode.addGd("dxII", "cat2 rw3 htI wtI");
		theNode.addGd("dyII", "sat2 rh3 htI wtI");
		theNode.addGd("xI", "+- hc dxII 0");
		theNode.addGd("yI", "+- vc dyII 0");
		theNode.addGd("aI", "+- stAng cd4 0");
		theNode.addGd("aA", "+- ptAng 0 cd4");
		theNode.addGd("aB", "+- ptAng cd2 0");
		// The text rectangle is the box at 45 degrees (2700000) on the outer ellipse, about 0.707
		// of rw1 and rh1 from the centre.
		theNode.addGd("idx", "cos rw1 2700000");
		theNode.addGd("idy", "sin rh1 2700000");
		theNode.addGd("il", "+- hc 0 idx");
		theNode.addGd("ir", "+- hc idx 0");
		theNode.addGd("it", "+- vc 0 idy");
		theNode.addGd("ib", "+- vc idy 0");
		theNode.addRect("il", "it", "ir", "ib");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("xE", "yE");
		thePath.addLnTo("xD", "yD");
		thePath.addArcTo("rw2", "rh2", "istAng", "iswAng");
		thePath.addLnTo("xBp", "yBp");
		thePath.addLnTo("xA", "yA");
		thePath.addLnTo("xGp", "yGp");
		thePath.addLnTo("xF", "yF");
		thePath.addArcTo("rw1", "rh1", "stAng0", "swAng0");
		thePath.addClose();
		g_shapes.put("leftCircularArrow", theNode);
		
		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 50000");
		theNode.addAv("adj2", "val 50000");
		// Caps each head at half the width. For w=200 and h=100, x2 is at most 100 = hc, so the
		// two heads can meet but never cross.
		theNode.addGd("maxAdj2", "*/ 50000 w ss");
		theNode.addGd("a1", "pin 0 adj1 100000");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("x2", "*/ ss a2 100000");
		theNode.addGd("x3", "+- r 0 x2");
		theNode.addGd("dy", "*/ h a1 200000");
		theNode.addGd("y1", "+- vc 0 dy");
		theNode.addGd("y2", "+- vc dy 0");
		// Same slope crossing as leftArrow. x1 is on the left head and x4 mirrors it on the right.
		theNode.addGd("dx1", "*/ y1 x2 hd2");
		theNode.addGd("x1", "+- x2 0 dx1");
		theNode.addGd("x4", "+- x3 dx1 0");
		theNode.addRect("x1", "y1", "x4", "y2");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x2", "y1");
		thePath.addLnTo("x3", "y1");
		thePath.addLnTo("x3", "t");
		thePath.addLnTo("r", "vc");
		thePath.addLnTo("x3", "b");
		thePath.addLnTo("x3", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "b");
		thePath.addClose();
		g_shapes.put("leftRightArrow", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addAv("adj4", "val 48123");
		theNode.addGd("maxAdj2", "*/ 50000 h ss");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("maxAdj3", "*/ 50000 w ss");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		// Same limit with an arrow on each side, so the divisor is wd2. For w=200 and h=100: q2 =
		// 25000, maxAdj4 = 75000, dx2 ≤ 75 and x2 ≥ 25 = x1.
		theNode.addGd("q2", "*/ a3 ss wd2");
		theNode.addGd("maxAdj4", "+- 100000 0 q2");
		theNode.addGd("a4", "pin 0 adj4 maxAdj4");
		theNode.addGd("dy1", "*/ ss a2 100000");
		theNode.addGd("dy2", "*/ ss a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc 0 dy2");
		theNode.addGd("y3", "+- vc dy2 0");
		theNode.addGd("y4", "+- vc dy1 0");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("x4", "+- r 0 x1");
		theNode.addGd("dx2", "*/ w a4 200000");
		theNode.addGd("x2", "+- hc 0 dx2");
		theNode.addGd("x3", "+- hc dx2 0");
		theNode.addRect("x2", "t", "x3", "b");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x1", "y1");
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x3", "t");
		thePath.addLnTo("x3", "y2");
		thePath.addLnTo("x4", "y2");
		thePath.addLnTo("x4", "y1");
		thePath.addLnTo("r", "vc");
		thePath.addLnTo("x4", "y4");
		thePath.addLnTo("x4", "y3");
		thePath.addLnTo("x3", "y3");
		thePath.addLnTo("x3", "b");
		thePath.addLnTo("x2", "b");
		thePath.addLnTo("x2", "y3");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x1", "y4");		
		thePath.addClose();
		g_shapes.put("leftRightArrowCallout", theNode);
	

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 12500");
		theNode.addAv("adj2", "val 1142319");
		theNode.addAv("adj3", "val 20457681");
		theNode.addAv("adj4", "val 11942319");
		theNode.addAv("adj5", "val 12500");
		theNode.addGd("a5", "pin 0 adj5 25000");
		theNode.addGd("maxAdj1", "*/ a5 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("enAng", "pin 1 adj3 21599999");
		theNode.addGd("stAng", "pin 0 adj4 21599999");
		theNode.addGd("th", "*/ ss a1 100000");
		theNode.addGd("thh", "*/ ss a5 100000");
		theNode.addGd("th2", "*/ th 1 2");
		theNode.addGd("rw1", "+- wd2 th2 thh");
		theNode.addGd("rh1", "+- hd2 th2 thh");
		theNode.addGd("rw2", "+- rw1 0 th");
		theNode.addGd("rh2", "+- rh1 0 th");
		theNode.addGd("rw3", "+- rw2 th2 0");
		theNode.addGd("rh3", "+- rh2 th2 0");
		theNode.addGd("wtH", "sin rw3 enAng");
		theNode.addGd("htH", "cos rh3 enAng");
		theNode.addGd("dxH", "cat2 rw3 htH wtH");
		theNode.addGd("dyH", "sat2 rh3 htH wtH");
		theNode.addGd("xH", "+- hc dxH 0");
		theNode.addGd("yH", "+- vc dyH 0");
		theNode.addGd("rI", "min rw2 rh2");
		theNode.addGd("u1", "*/ dxH dxH 1");
		theNode.addGd("u2", "*/ dyH dyH 1");
		theNode.addGd("u3", "*/ rI rI 1");
		theNode.addGd("u4", "+- u1 0 u3");
		theNode.addGd("u5", "+- u2 0 u3");
		theNode.addGd("u6", "*/ u4 u5 u1");
		theNode.addGd("u7", "*/ u6 1 u2");
		theNode.addGd("u8", "+- 1 0 u7");
		theNode.addGd("u9", "sqrt u8");
		theNode.addGd("u10", "*/ u4 1 dxH");
		theNode.addGd("u11", "*/ u10 1 dyH");
		theNode.addGd("u12", "+/ 1 u9 u11");
		theNode.addGd("u13", "at2 1 u12");
		theNode.addGd("u14", "+- u13 21600000 0");
		theNode.addGd("u15", "?: u13 u13 u14");
		theNode.addGd("u16", "+- u15 0 enAng");
		theNode.addGd("u17", "+- u16 21600000 0");
		theNode.addGd("u18", "?: u16 u16 u17");
		theNode.addGd("u19", "+- u18 0 cd2");
		theNode.addGd("u20", "+- u18 0 21600000");
		theNode.addGd("u21", "?: u19 u20 u18");
		// Here aAng is pinned into 0..maxAng, so the head angle is never negative.
		theNode.addGd("maxAng", "abs u21");		
		theNode.addGd("aAng", "pin 0 adj2 maxAng");
		theNode.addGd("ptAng", "+- enAng aAng 0");
		theNode.addGd("wtA", "sin rw3 ptAng");
		theNode.addGd("htA", "cos rh3 ptAng");
		theNode.addGd("dxA", "cat2 rw3 htA wtA");
		theNode.addGd("dyA", "sat2 rh3 htA wtA");
		theNode.addGd("xA", "+- hc dxA 0");
		theNode.addGd("yA", "+- vc dyA 0");
		theNode.addGd("dxG", "cos thh ptAng");
		theNode.addGd("dyG", "sin thh ptAng");
		theNode.addGd("xG", "+- xH dxG 0");
		theNode.addGd("yG", "+- yH dyG 0");
		theNode.addGd("dxB", "cos thh ptAng");
		theNode.addGd("dyB", "sin thh ptAng");
		theNode.addGd("xB", "+- xH 0 dxB 0");
		theNode.addGd("yB", "+- yH 0 dyB 0");
		theNode.addGd("sx1", "+- xB 0 hc");
		theNode.addGd("sy1", "+- yB 0 vc");
		theNode.addGd("sx2", "+- xG 0 hc");
		theNode.addGd("sy2", "+- yG 0 vc");
		theNode.addGd("rO", "min rw1 rh1");
		theNode.addGd("x1O", "*/ sx1 rO rw1");
		theNode.addGd("y1O", "*/ sy1 rO rh1");
		theNode.addGd("x2O", "*/ sx2 rO rw1");
		theNode.addGd("y2O", "*/ sy2 rO rh1");
		theNode.addGd("dxO", "+- x2O 0 x1O");
		theNode.addGd("dyO", "+- y2O 0 y1O");
		theNode.addGd("dO", "mod dxO dyO 0");
		theNode.addGd("q1", "*/ x1O y2O 1");
		theNode.addGd("q2", "*/ x2O y1O 1");
		theNode.addGd("DO", "+- q1 0 q2");
		theNode.addGd("q3", "*/ rO rO 1");
		theNode.addGd("q4", "*/ dO dO 1");
		theNode.addGd("q5", "*/ q3 q4 1");
		theNode.addGd("q6", "*/ DO DO 1");
		theNode.addGd("q7", "+- q5 0 q6");
		theNode.addGd("q8", "max q7 0");
		theNode.addGd("sdelO", "sqrt q8");
		theNode.addGd("ndyO", "*/ dyO -1 1");
		theNode.addGd("sdyO", "?: ndyO -1 1");
		theNode.addGd("q9", "*/ sdyO dxO 1");
		theNode.addGd("q10", "*/ q9 sdelO 1");
		theNode.addGd("q11", "*/ DO dyO 1");
		theNode.addGd("dxF1", "+/ q11 q10 q4");
		theNode.addGd("q12", "+- q11 0 q10");
		theNode.addGd("dxF2", "*/ q12 1 q4");
		theNode.addGd("adyO", "abs dyO");
		theNode.addGd("q13", "*/ adyO sdelO 1");
		theNode.addGd("q14", "*/ DO dxO -1");
		theNode.addGd("dyF1", "+/ q14 q13 q4");
		theNode.addGd("q15", "+- q14 0 q13");
		theNode.addGd("dyF2", "*/ q15 1 q4");
		theNode.addGd("q16", "+- x2O 0 dxF1");
		theNode.addGd("q17", "+- x2O 0 dxF2");
		theNode.addGd("q18", "+- y2O 0 dyF1");
		theNode.addGd("q19", "+- y2O 0 dyF2");
		theNode.addGd("q20", "mod q16 q18 0");
		theNode.addGd("q21", "mod q17 q19 0");
		theNode.addGd("q22", "+- q21 0 q20");
		theNode.addGd("dxF", "?: q22 dxF1 dxF2");
		theNode.addGd("dyF", "?: q22 dyF1 dyF2");
		theNode.addGd("sdxF", "*/ dxF rw1 rO");
		theNode.addGd("sdyF", "*/ dyF rh1 rO");
		theNode.addGd("xF", "+- hc sdxF 0");
		theNode.addGd("yF", "+- vc sdyF 0");
		theNode.addGd("x1I", "*/ sx1 rI rw2");
		theNode.addGd("y1I", "*/ sy1 rI rh2");
		theNode.addGd("x2I", "*/ sx2 rI rw2");
		theNode.addGd("y2I", "*/ sy2 rI rh2");
		theNode.addGd("dxI", "+- x2I 0 x1I");
		theNode.addGd("dyI", "+- y2I 0 y1I");
		theNode.addGd("dI", "mod dxI dyI 0");
		theNode.addGd("v1", "*/ x1I y2I 1");
		theNode.addGd("v2", "*/ x2I y1I 1");
		theNode.addGd("DI", "+- v1 0 v2");
		theNode.addGd("v3", "*/ rI rI 1");
		theNode.addGd("v4", "*/ dI dI 1");
		theNode.addGd("v5", "*/ v3 v4 1");
		theNode.addGd("v6", "*/ DI DI 1");
		theNode.addGd("v7", "+- v5 0 v6");
		theNode.addGd("v8", "max v7 0");
		theNode.addGd("sdelI", "sqrt v8");
		theNode.addGd("v9", "*/ sdyO dxI 1");
		theNode.addGd("v10", "*/ v9 sdelI 1");
		theNode.addGd("v11", "*/ DI dyI 1");
		theNode.addGd("dxC1", "+/ v11 v10 v4");
		theNode.addGd("v12", "+- v11 0 v10");
		theNode.addGd("dxC2", "*/ v12 1 v4");
		theNode.addGd("adyI", "abs dyI");
		theNode.addGd("v13", "*/ adyI sdelI 1");
		theNode.addGd("v14", "*/ DI dxI -1");
		theNode.addGd("dyC1", "+/ v14 v13 v4");
		theNode.addGd("v15", "+- v14 0 v13");
		theNode.addGd("dyC2", "*/ v15 1 v4");
		theNode.addGd("v16", "+- x1I 0 dxC1");
		theNode.addGd("v17", "+- x1I 0 dxC2");
		theNode.addGd("v18", "+- y1I 0 dyC1");
		theNode.addGd("v19", "+- y1I 0 dyC2");
		theNode.addGd("v20", "mod v16 v18 0");
		theNode.addGd("v21", "mod v17 v19 0");
		theNode.addGd("v22", "+- v21 0 v20");
		theNode.addGd("dxC", "?: v22 dxC1 dxC2");
		theNode.addGd("dyC", "?: v22 dyC1 dyC2");
		theNode.addGd("sdxC", "*/ dxC rw2 rI");
		theNode.addGd("sdyC", "*/ dyC rh2 rI");
		theNode.addGd("xC", "+- hc sdxC 0");
		theNode.addGd("yC", "+- vc sdyC 0");		
		theNode.addGd("wtI", "sin rw3 stAng");
		theNode.addGd("htI", "cos rh3 stAng");
		theNode.addGd("dxI", "cat2 rw3 htI wtI");
		theNode.addGd("dyI", "sat2 rh3 htI wtI");
		theNode.addGd("xI", "+- hc dxI 0");
		theNode.addGd("yI", "+- vc dyI 0");
		// The second head sits aAng before stAng, mirroring the first head at aAng past enAng.
		theNode.addGd("lptAng", "+- stAng 0 aAng");
		theNode.addGd("wtL", "sin rw3 lptAng");
		theNode.addGd("htL", "cos rh3 lptAng");
		theNode.addGd("dxL", "cat2 rw3 htL wtL");
		theNode.addGd("dyL", "sat2 rh3 htL wtL");
		theNode.addGd("xL", "+- hc dxL 0");
		theNode.addGd("yL", "+- vc dyL 0");
		theNode.addGd("dxK", "cos thh lptAng");
		theNode.addGd("dyK", "sin thh lptAng");
		theNode.addGd("xK", "+- xI dxK 0");
		theNode.addGd("yK", "+- yI dyK 0");
		theNode.addGd("dxJ", "cos thh lptAng");
		theNode.addGd("dyJ", "sin thh lptAng");
		theNode.addGd("xJ", "+- xI 0 dxJ 0");
		theNode.addGd("yJ", "+- yI 0 dyJ 0");
		theNode.addGd("p1", "+- xF 0 xC");
		theNode.addGd("p2", "+- yF 0 yC");
		theNode.addGd("p3", "mod p1 p2 0");
		theNode.addGd("p4", "*/ p3 1 2");
		theNode.addGd("p5", "+- p4 0 thh");
		theNode.addGd("xGp", "?: p5 xF xG");
		theNode.addGd("yGp", "?: p5 yF yG");
		theNode.addGd("xBp", "?: p5 xC xB");
		theNode.addGd("yBp", "?: p5 yC yB");
		theNode.addGd("en0", "at2 sdxF sdyF");
		theNode.addGd("en1", "+- en0 21600000 0");
		theNode.addGd("en2", "?: en0 en0 en1");
		// od2 is how far F lies past enAng, normalised to a positive turn. st2 is stAng moved back
		// by that amount and kept within one turn; it starts the outer arc.
		theNode.addGd("od0", "+- en2 0 enAng");
		theNode.addGd("od1", "+- od0 21600000 0");
		theNode.addGd("od2", "?: od0 od0 od1");
		theNode.addGd("st0", "+- stAng 0 od2");
		theNode.addGd("st1", "+- st0 21600000 0");
		theNode.addGd("st2", "?: st0 st0 st1");
		theNode.addGd("sw0", "+- en2 0 st2");
		theNode.addGd("sw1", "+- sw0 21600000 0");
		theNode.addGd("swAng", "?: sw0 sw0 sw1");
		theNode.addGd("ist0", "at2 sdxC sdyC");
		theNode.addGd("ist1", "+- ist0 21600000 0");
		theNode.addGd("istAng", "?: ist0 ist0 ist1");
		// id2 is C's offset from enAng, taken as zero or negative. ien2 is stAng moved the
		// opposite way and kept within one turn; it ends the inner arc, whose sweep iswAng is made
		// zero or negative.
		theNode.addGd("id0", "+- istAng 0 enAng");
		theNode.addGd("id1", "+- id0 0 21600000");
		theNode.addGd("id2", "?: id0 id1 id0");
		theNode.addGd("ien0", "+- stAng 0 id2");
		theNode.addGd("ien1", "+- ien0 0 21600000");
		theNode.addGd("ien2", "?: ien1 ien1 ien0");
		theNode.addGd("isw1", "+- ien2 0 istAng");
		theNode.addGd("isw2", "+- isw1 0 21600000");
		theNode.addGd("iswAng", "?: isw1 isw2 isw1");
		theNode.addGd("wtE", "sin rw1 st2");
		theNode.addGd("htE", "cos rh1 st2");
		theNode.addGd("dxE", "cat2 rw1 htE wtE");
		theNode.addGd("dyE", "sat2 rh1 htE wtE");
		theNode.addGd("xE", "+- hc dxE 0");
		theNode.addGd("yE", "+- vc dyE 0");
		theNode.addGd("wtD", "sin rw2 ien2");
		theNode.addGd("htD", "cos rh2 ien2");
		theNode.addGd("dxD", "cat2 rw2 htD wtD");
		theNode.addGd("dyD", "sat2 rh2 htD wtD");
		theNode.addGd("xD", "+- hc dxD 0");
		theNode.addGd("yD", "+- vc dyD 0");
		// Same switch as p5 for the second head: past thh the corners move to E and D instead of K
		// and J.
		theNode.addGd("xKp", "?: p5 xE xK");
		theNode.addGd("yKp", "?: p5 yE yK");
		theNode.addGd("xJp", "?: p5 xD xJ");
		theNode.addGd("yJp", "?: p5 yD yJ");
		theNode.addGd("aL", "+- lptAng 0 cd4");
		theNode.addGd("aA", "+- ptAng cd4 0");
		theNode.addGd("aB", "+- ptAng cd2 0");
		theNode.addGd("aJ", "+- lptAng cd2 0");
		theNode.addGd("idx", "cos rw1 2700000");
		theNode.addGd("idy", "sin rh1 2700000");
		theNode.addGd("il", "+- hc 0 idx");
		theNode.addGd("ir", "+- hc idx 0");
		theNode.addGd("it", "+- vc 0 idy");
		theNode.addGd("ib", "+- vc idy 0");
		theNode.addRect("il", "it", "ir", "ib");

		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("xL", "yL");
		thePath.addLnTo("xKp", "yKp");
		thePath.addLnTo("xE", "yE");
		thePath.addArcTo("rw1", "rh1", "st2", "swAng");
		thePath.addLnTo("xGp", "yGp");
		thePath.addLnTo("xA", "yA");
		thePath.addLnTo("xBp", "yBp");
		thePath.addLnTo("xC", "yC");
		thePath.addArcTo("rw2", "rh2", "istAng", "iswAng");
		thePath.addLnTo("xJp", "yJp");
		thePath.addClose();
		g_shapes.put("leftRightCircularArrow", theNode);


        theNode = new BaseGeomNode();
        theNode.addAv("adj1", "val 50000");
        theNode.addAv("adj2", "val 50000");
        theNode.addAv("adj3", "val 16667");
        theNode.addGd("a3", "pin 0 adj3 33333");
        theNode.addGd("maxAdj1", "+- 100000 0 a3");
        theNode.addGd("a1", "pin 0 adj1 maxAdj1");
        theNode.addGd("w1", "+- wd2 0 wd32");
        // Keeps the head length x1 within w1 = wd2 - wd32, so the heads stop short of the centre
        // fold.
        theNode.addGd("maxAdj2", "*/ 100000 w1 ss");
        theNode.addGd("a2", "pin 0 adj2 maxAdj2");
        theNode.addGd("x1", "*/ ss a2 100000");
        theNode.addGd("x4", "+- r 0 x1");
        theNode.addGd("dy1", "*/ h a1 200000");
        // The divisor is negative, so dy2 is minus half of h*a3/100000. For a3=16667 and h=100,
        // dy2 is about -8.3, and ly1 = 50 - 8.3 - 25 ≈ 16.7.
        theNode.addGd("dy2", "*/ h a3 -200000");
        theNode.addGd("ly1", "+- vc dy2 dy1");
        theNode.addGd("ry4", "+- vc dy1 dy2");
        theNode.addGd("ly2", "+- ly1 dy1 0");
        // Right-band y values mirror left-band ones from the bottom. Each is b minus a left value,
        // e.g. ry1 = b - ly4, where ly4 = 2·ly2.
        theNode.addGd("ry3", "+- b 0 ly2");
        theNode.addGd("ly4", "*/ ly2 2 1");
        theNode.addGd("ry1", "+- b 0 ly4");
        theNode.addGd("ly3", "+- ly4 0 ly1");
        theNode.addGd("ry2", "+- b 0 ly3");
        // hR is a quarter of the fold height a3*ss/100000. It is the vertical radius of the fold
        // arcs, whose horizontal radius is wd32.
        theNode.addGd("hR", "*/ a3 ss 400000");
        theNode.addGd("x2", "+- hc 0 wd32");
        theNode.addGd("x3", "+- hc wd32 0");
        theNode.addGd("y1", "+- ly1 hR 0");
        theNode.addGd("y2", "+- ry2 0 hR");
        theNode.addRect("x1", "ly1", "x4", "ry4");
        // First of three paths: the body passes "false" as the last argument, the darkenLess path
        // shades the fold, and the last, with fill "none", draws the outline.
        thePath = theNode.addPathReturn(null, null, null, "false");
        thePath.addMoveTo("l", "ly2");
        thePath.addLnTo("x1", "t");
        thePath.addLnTo("x1", "ly1");
        thePath.addLnTo("hc", "ly1");
        thePath.addArcTo("wd32", "hR", "3cd4", "cd2");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x4", "ry2");
        thePath.addLnTo("x4", "ry1");
        thePath.addLnTo("r", "ry3");
        thePath.addLnTo("x4", "b");
        thePath.addLnTo("x4", "ry4");
        thePath.addLnTo("hc", "ry4");
        thePath.addArcTo("wd32", "hR", "cd4", "cd4");
        thePath.addLnTo("x2", "ly3");
        thePath.addLnTo("x1", "ly3");
        thePath.addLnTo("x1", "ly4");
        thePath.addClose();
        thePath = theNode.addPathReturn(null, null, "darkenLess", "false");
        thePath.addMoveTo("x3", "y1");
        thePath.addArcTo("wd32", "hR", "0", "cd4");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x3", "ry2");
        thePath.addClose();
        thePath = theNode.addPathReturn(null, null, "none", null);
        thePath.addMoveTo("l", "ly2");
        thePath.addLnTo("x1", "t");
        thePath.addLnTo("x1", "ly1");
        thePath.addLnTo("hc", "ly1");
        thePath.addArcTo("wd32", "hR", "3cd4", "cd2");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x4", "ry2");
        thePath.addLnTo("x4", "ry1");
        thePath.addLnTo("r", "ry3");
        thePath.addLnTo("x4", "b");
        thePath.addLnTo("x4", "ry4");
        thePath.addLnTo("hc", "ry4");
        thePath.addArcTo("wd32", "hR", "cd4", "cd4");
        thePath.addLnTo("x2", "ly3");
        thePath.addLnTo("x1", "ly3");
        thePath.addLnTo("x1", "ly4");
        thePath.addClose();
        // These segments start new subpaths after addClose, so they stay open lines at x3 and x2.
        thePath.addMoveTo("x3", "y1");
        thePath.addLnTo("x3", "ry2");
        thePath.addMoveTo("x2", "y2");
        thePath.addLnTo("x2", "ly3");
        g_shapes.put("leftRightRibbon", theNode);
        
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addGd("a2", "pin 0 adj2 50000");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// maxAdj3 = (100000 - 2·a2)/2. When w equals ss, this keeps x1 ≤ x2, so the side heads do
		// not overlap the upward head at hc.
		theNode.addGd("q1", "+- 100000 0 maxAdj1");
		theNode.addGd("maxAdj3", "*/ q1 1 2");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ ss a2 100000");
		theNode.addGd("x2", "+- hc 0 dx2");
		theNode.addGd("x5", "+- hc dx2 0");
		theNode.addGd("dx3", "*/ ss a1 200000");
		theNode.addGd("x3", "+- hc 0 dx3");
		theNode.addGd("x4", "+- hc dx3 0");
		theNode.addGd("x6", "+- r 0 x1");
		theNode.addGd("dy2", "*/ ss a2 50000");
		theNode.addGd("y2", "+- b 0 dy2");
		theNode.addGd("y4", "+- b 0 dx2");
		theNode.addGd("y3", "+- y4 0 dx3");
		theNode.addGd("y5", "+- y4 dx3 0");
		// il is where y3 crosses the left head's slope and gives the text rectangle's left edge.
		// ir mirrors it.
		theNode.addGd("il", "*/ dx3 x1 dx2");
		theNode.addGd("ir", "+- r 0 il");
		theNode.addRect("il", "y3", "ir", "y5");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "y4");		
		thePath.addLnTo("x1", "y2");		
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x3", "y3");
		// x1 serves here as a y value. It comes from ss, so the upward head is as long as the side
		// heads.
		thePath.addLnTo("x3", "x1");
		thePath.addLnTo("x2", "x1");
		thePath.addLnTo("hc", "t");
		thePath.addLnTo("x5", "x1");
		thePath.addLnTo("x4", "x1");
		thePath.addLnTo("x4", "y3");
		thePath.addLnTo("x6", "y3");
		thePath.addLnTo("x6", "y2");
		thePath.addLnTo("r", "y4");
		thePath.addLnTo("x6", "b");
		thePath.addLnTo("x6", "y5");
		thePath.addLnTo("x1", "y5");
		thePath.addLnTo("x1", "b");
		thePath.addClose();
		g_shapes.put("leftRightUpArrow", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addGd("a2", "pin 0 adj2 50000");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// maxAdj3 = 100000 - 2·a2. When w equals ss, this keeps x1 ≤ x2, so the left head stays
		// clear of the corner head.
		theNode.addGd("maxAdj3", "+- 100000 0 maxAdj1");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ ss a2 50000");
		theNode.addGd("x2", "+- r 0 dx2");
		theNode.addGd("y2", "+- b 0 dx2");
		theNode.addGd("dx4", "*/ ss a2 100000");
		theNode.addGd("x4", "+- r 0 dx4");
		theNode.addGd("y4", "+- b 0 dx4");
		theNode.addGd("dx3", "*/ ss a1 200000");
		theNode.addGd("x3", "+- x4 0 dx3");
		theNode.addGd("x5", "+- x4 dx3 0");
		theNode.addGd("y3", "+- y4 0 dx3");
		theNode.addGd("y5", "+- y4 dx3 0");
		theNode.addGd("il", "*/ dx3 x1 dx4");
		theNode.addGd("cx1", "+/ x1 x5 2");
		theNode.addGd("cy1", "+/ x1 y5 2");
		theNode.addRect("il", "y3", "x4", "y5");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "y4");			
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x3", "y3");
		// x1 serves as a y value, so the upward head is as long as the left one.
		thePath.addLnTo("x3", "x1");
		thePath.addLnTo("x2", "x1");
		thePath.addLnTo("x4", "t");
		thePath.addLnTo("r", "x1");
		thePath.addLnTo("x5", "x1");
		thePath.addLnTo("x5", "y5");
		thePath.addLnTo("x1", "y5");
		thePath.addLnTo("x1", "b");
		thePath.addClose();
		g_shapes.put("leftUpArrow", theNode);
		

		theNode = new BaseGeomNode();
		// Each guide is n/21600 of w or h, on the same 21600 grid the path uses. For w = 21600, x3
		// = 8472, the path's first point. Several values match path points and must change with
		// them.
		theNode.addGd("x1", "*/ w 5022 21600");
		theNode.addGd("x3", "*/ w 8472 21600");
		theNode.addGd("x4", "*/ w 8757 21600");
		theNode.addGd("x5", "*/ w 10012 21600");
		theNode.addGd("x8", "*/ w 12860 21600");
		theNode.addGd("x9", "*/ w 13917 21600");
		theNode.addGd("x11", "*/ w 16577 21600");
		theNode.addGd("y1", "*/ h 3890 21600");
		theNode.addGd("y2", "*/ h 6080 21600");
		theNode.addGd("y4", "*/ h 7437 21600");
		theNode.addGd("y6", "*/ h 9705 21600");
		theNode.addGd("y7", "*/ h 12007 21600");
		theNode.addGd("y10", "*/ h 14277 21600");
		theNode.addGd("y11", "*/ h 14915 21600");
		theNode.addRect("x4", "y4", "x9", "y10");
		// Path coordinates are fixed in a 21600 by 21600 space, scaled to the shape.
		thePath = theNode.addPathReturn("21600", "21600", null, null);			
		thePath.addMoveTo("8472", "0");
		thePath.addLnTo("12860", "6080");
		thePath.addLnTo("11050", "6797");
		thePath.addLnTo("16577", "12007");
		thePath.addLnTo("14767", "12877");
		thePath.addLnTo("21600", "21600");
		thePath.addLnTo("10012", "14915");
		thePath.addLnTo("12222", "13987");
		thePath.addLnTo("5022", "9705");
		thePath.addLnTo("7602", "8382");
		thePath.addLnTo("0", "3890");
		thePath.addClose();
		g_shapes.put("lightningBolt", theNode);

	    
		theNode = new BaseGeomNode();
		// A single open segment from top-left to bottom-right, with no adjust values or text
		// rectangle.
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "t");
		thePath.addLnTo("r", "b");
		g_shapes.put("line", theNode);	
		
		// The other diagonal, from bottom-left to top-right.
		theNode = new BaseGeomNode();
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "b");
		thePath.addLnTo("r", "t");
		g_shapes.put("lineInv", theNode);	
				
	}

    /**
     * Starts out null, and addMapM and addMapN call put on it without a check, so a map must be
     * assigned here before either method runs. A later put with the same key replaces the earlier
     * shape.
     */

    public static void addMapM()
    {
        BaseGeomNode g175 = new BaseGeomNode();
        {
            g175.addAv("adj1", "val 23520");
            g175.addAv("adj2", "val 5880");
            g175.addAv("adj3", "val 11760");
            // Each guide refers only to built-in names (w, h, ss, hc, vc, l, t, r, b, wd2, hd2,
            // cd4, ...) or to guides defined above it, so keep that order when inserting steps.
            g175.addGd("a1", "pin 1000 adj1 36745");
            g175.addGd("ma1", "+- 0 0 a1");
            g175.addGd("ma3h", "+/ 73490 ma1 4");
            g175.addGd("ma3w", "*/ 36745 w h");
            g175.addGd("maxAdj3", "min ma3h ma3w");
            g175.addGd("a3", "pin 1000 adj3 maxAdj3");
            g175.addGd("m4a3", "*/ -4 a3 1");
            // maxAdj2 takes the bar (a1) and both dot diameters (4 * a3) away from 73490.
            g175.addGd("maxAdj2", "+- 73490 m4a3 a1");
            // On a square the defaults give a1 = 23520, maxAdj3 = min(12492, 36745) = 12492, a3 =
            // 11760 and maxAdj2 = 73490 - 47040 - 23520 = 2930, so the stored adj2 of 5880 is
            // pinned down to 2930.
            g175.addGd("a2", "pin 0 adj2 maxAdj2");
            g175.addGd("dy1", "*/ h a1 200000");
            g175.addGd("yg", "*/ h a2 100000");
            g175.addGd("rad", "*/ h a3 100000");
            g175.addGd("dx1", "*/ w 73490 200000");
            g175.addGd("y3", "+- vc 0 dy1");
            g175.addGd("y4", "+- vc dy1 0");
            g175.addGd("a", "+- yg rad 0");
            g175.addGd("y2", "+- y3 0 a");
            g175.addGd("y1", "+- y2 0 rad");
            g175.addGd("y5", "+- b 0 y1");
            g175.addGd("x1", "+- hc 0 dx1");
            g175.addGd("x3", "+- hc dx1 0");
            g175.addGd("x2", "+- hc 0 rad");
            g175.addRect("x1", "y3", "x3", "y4");
            PathNode pathNode175_0 = g175.addPathReturn(null, null, null, null);
            {
                pathNode175_0.addMoveTo("hc", "y1");
                // 3cd4 starts the full-turn sweep at the top of the ellipse, so (hc, y1) is the
                // top of the upper dot and its centre sits rad lower.
                pathNode175_0.addArcTo("rad", "rad", "3cd4", "21600000");
                pathNode175_0.addClose();
            }
            {
                // y5 = b - y1 puts the lower dot's bottom point as far from the bottom edge as the
                // upper dot's top is from the top edge.
                pathNode175_0.addMoveTo("hc", "y5");
                pathNode175_0.addArcTo("rad", "rad", "cd4", "21600000");
                pathNode175_0.addClose();
            }
            {
                pathNode175_0.addMoveTo("x1", "y3");
                pathNode175_0.addLnTo("x3", "y3");
                pathNode175_0.addLnTo("x3", "y4");
                pathNode175_0.addLnTo("x1", "y4");
                pathNode175_0.addClose();
            }
        }
        g_shapes.put("mathDivide", g175);

        BaseGeomNode g176 = new BaseGeomNode();
        {
            g176.addAv("adj1", "val 23520");
            g176.addAv("adj2", "val 11760");
            g176.addGd("a1", "pin 0 adj1 36745");
            g176.addGd("2a1", "*/ a1 2 1");
            // mAdj2 = 100000 - 2*a1 keeps both bars and the gap inside the height. Defaults give
            // a1 = 23520, mAdj2 = 52960 and a2 = 11760, so y1..y4 spans 0.4704h + 0.1176h =
            // 0.588h.
            g176.addGd("mAdj2", "+- 100000 0 2a1");
            g176.addGd("a2", "pin 0 adj2 mAdj2");
            g176.addGd("dy1", "*/ h a1 100000");
            g176.addGd("dy2", "*/ h a2 200000");
            g176.addGd("dx1", "*/ w 73490 200000");
            g176.addGd("y2", "+- vc 0 dy2");
            g176.addGd("y3", "+- vc dy2 0");
            g176.addGd("y1", "+- y2 0 dy1");
            g176.addGd("y4", "+- y3 dy1 0");
            g176.addGd("x1", "+- hc 0 dx1");
            g176.addGd("x2", "+- hc dx1 0");
            g176.addGd("yC1", "+/ y1 y2 2");
            g176.addGd("yC2", "+/ y3 y4 2");
            g176.addRect("x1", "y1", "x2", "y4");
            PathNode pathNode176_0 = g176.addPathReturn(null, null, null, null);
            {
                pathNode176_0.addMoveTo("x1", "y1");
                pathNode176_0.addLnTo("x2", "y1");
                pathNode176_0.addLnTo("x2", "y2");
                pathNode176_0.addLnTo("x1", "y2");
                pathNode176_0.addClose();
            }
            {
                pathNode176_0.addMoveTo("x1", "y3");
                pathNode176_0.addLnTo("x2", "y3");
                pathNode176_0.addLnTo("x2", "y4");
                pathNode176_0.addLnTo("x1", "y4");
                pathNode176_0.addClose();
            }
        }
        g_shapes.put("mathEqual", g176);

        BaseGeomNode g177 = new BaseGeomNode();
        {
            g177.addAv("adj1", "val 23520");
            g177.addGd("a1", "pin 0 adj1 100000");
            g177.addGd("dy1", "*/ h a1 200000");
            g177.addGd("dx1", "*/ w 73490 200000");
            g177.addGd("y1", "+- vc 0 dy1");
            g177.addGd("y2", "+- vc dy1 0");
            g177.addGd("x1", "+- hc 0 dx1");
            g177.addGd("x2", "+- hc dx1 0");
            g177.addRect("x1", "y1", "x2", "y2");
            PathNode pathNode177_0 = g177.addPathReturn(null, null, null, null);
            {
                pathNode177_0.addMoveTo("x1", "y1");
                pathNode177_0.addLnTo("x2", "y1");
                pathNode177_0.addLnTo("x2", "y2");
                pathNode177_0.addLnTo("x1", "y2");
                pathNode177_0.addClose();
            }
        }
        g_shapes.put("mathMinus", g177);

        BaseGeomNode g178 = new BaseGeomNode();
        {
            g178.addAv("adj1", "val 23520");
            g178.addGd("a1", "pin 0 adj1 51965");
            g178.addGd("th", "*/ ss a1 100000");
            // a is the diagonal's angle. sa, ca and ta offset the bar edges along and across it.
            g178.addGd("a", "at2 w h");
            g178.addGd("sa", "sin 1 a");
            g178.addGd("ca", "cos 1 a");
            g178.addGd("ta", "tan 1 a");
            // dl is the diagonal length. xM and yM lie lM/2 along the diagonal from the top-left
            // corner.
            g178.addGd("dl", "mod w h 0");
            g178.addGd("rw", "*/ dl 51965 100000");
            g178.addGd("lM", "+- dl 0 rw");
            g178.addGd("xM", "*/ ca lM 2");
            g178.addGd("yM", "*/ sa lM 2");
            // dxAM and dyAM step half the thickness th perpendicular to the diagonal, giving the
            // bar's two long edges A and B.
            g178.addGd("dxAM", "*/ sa th 2");
            g178.addGd("dyAM", "*/ ca th 2");
            g178.addGd("xA", "+- xM 0 dxAM");
            g178.addGd("yA", "+- yM dyAM 0");
            g178.addGd("xB", "+- xM dxAM 0");
            g178.addGd("yB", "+- yM 0 dyAM");
            g178.addGd("xBC", "+- hc 0 xB");
            g178.addGd("yBC", "*/ xBC ta 1");
            g178.addGd("yC", "+- yBC yB 0");
            g178.addGd("xD", "+- r 0 xB");
            g178.addGd("xE", "+- r 0 xA");
            g178.addGd("yFE", "+- vc 0 yA");
            g178.addGd("xFE", "*/ yFE 1 ta");
            g178.addGd("xF", "+- xE 0 xFE");
            g178.addGd("xL", "+- xA xFE 0");
            g178.addGd("yG", "+- b 0 yA");
            g178.addGd("yH", "+- b 0 yB");
            g178.addGd("yI", "+- b 0 yC");
            g178.addGd("xC2", "+- r 0 xM");
            g178.addGd("yC3", "+- b 0 yM");
            g178.addRect("xA", "yB", "xE", "yH");
            PathNode pathNode178_0 = g178.addPathReturn(null, null, null, null);
            {
                // Twelve corners clockwise: two at each arm end, one at each notch between arms.
                pathNode178_0.addMoveTo("xA", "yA");
                pathNode178_0.addLnTo("xB", "yB");
                pathNode178_0.addLnTo("hc", "yC");
                pathNode178_0.addLnTo("xD", "yB");

                pathNode178_0.addLnTo("xE", "yA");
                pathNode178_0.addLnTo("xF", "vc");
                pathNode178_0.addLnTo("xE", "yG");
                pathNode178_0.addLnTo("xD", "yH");

                pathNode178_0.addLnTo("hc", "yI");
                pathNode178_0.addLnTo("xB", "yH");
                pathNode178_0.addLnTo("xA", "yG");
                pathNode178_0.addLnTo("xL", "vc");
                pathNode178_0.addClose();
            }
        }
        g_shapes.put("mathMultiply", g178);

        BaseGeomNode g179 = new BaseGeomNode();
        {
            g179.addAv("adj1", "val 23520");
            g179.addAv("adj2", "val 6600000");
            g179.addAv("adj3", "val 11760");
            g179.addGd("a1", "pin 0 adj1 50000");
            // The slash angle is pinned to 70°..110°. cadj2 = crAng - cd4 is its tilt from
            // vertical, -20° to +20°, and its sign drives every "?:" choice below.
            g179.addGd("crAng", "pin 4200000 adj2 6600000");
            g179.addGd("2a1", "*/ a1 2 1");
            g179.addGd("maxAdj3", "+- 100000 0 2a1");
            g179.addGd("a3", "pin 0 adj3 maxAdj3");
            g179.addGd("dy1", "*/ h a1 100000");
            g179.addGd("dy2", "*/ h a3 200000");
            g179.addGd("dx1", "*/ w 73490 200000");
            g179.addGd("x1", "+- hc 0 dx1");
            g179.addGd("x8", "+- hc dx1 0");
            g179.addGd("y2", "+- vc 0 dy2");
            g179.addGd("y3", "+- vc dy2 0");
            g179.addGd("y1", "+- y2 0 dy1");
            g179.addGd("y4", "+- y3 dy1 0");
            g179.addGd("cadj2", "+- crAng 0 cd4");
            g179.addGd("xadj2", "tan hd2 cadj2");
            g179.addGd("len", "mod xadj2 hd2 0");
            // bhw is dy1 * len / hd2, which is dy1 / cos(tilt), so the slash measured across its
            // length is as thick as the bars.
            g179.addGd("bhw", "*/ len dy1 hd2");
            g179.addGd("bhw2", "*/ bhw 1 2");
            g179.addGd("x7", "+- hc xadj2 bhw2");
            g179.addGd("dx67", "*/ xadj2 y1 hd2");
            g179.addGd("x6", "+- x7 0 dx67");
            g179.addGd("dx57", "*/ xadj2 y2 hd2");
            g179.addGd("x5", "+- x7 0 dx57");
            g179.addGd("dx47", "*/ xadj2 y3 hd2");
            g179.addGd("x4", "+- x7 0 dx47");
            g179.addGd("dx37", "*/ xadj2 y4 hd2");
            g179.addGd("x3", "+- x7 0 dx37");
            g179.addGd("dx27", "*/ xadj2 2 1");
            g179.addGd("x2", "+- x7 0 dx27");
            g179.addGd("rx7", "+- x7 bhw 0");
            g179.addGd("rx6", "+- x6 bhw 0");
            g179.addGd("rx5", "+- x5 bhw 0");
            g179.addGd("rx4", "+- x4 bhw 0");
            g179.addGd("rx3", "+- x3 bhw 0");
            g179.addGd("rx2", "+- x2 bhw 0");
            g179.addGd("dx7", "*/ dy1 hd2 len");
            g179.addGd("rxt", "+- x7 dx7 0");
            g179.addGd("lxt", "+- rx7 0 dx7");
            // When cadj2 > 0 the top cap runs from (x7, t) to (rxt, dy3). Otherwise it runs from
            // (lxt, dy4) to (rx7, t). dlx, drx, dly and dry reflect these points through the
            // centre for the bottom cap.
            g179.addGd("rx", "?: cadj2 rxt rx7");
            g179.addGd("lx", "?: cadj2 x7 lxt");
            g179.addGd("dy3", "*/ dy1 xadj2 len");
            g179.addGd("dy4", "+- 0 0 dy3");
            g179.addGd("ry", "?: cadj2 dy3 t");
            g179.addGd("ly", "?: cadj2 t dy4");
            g179.addGd("dlx", "+- w 0 rx");
            g179.addGd("drx", "+- w 0 lx");
            g179.addGd("dly", "+- h 0 ry");
            g179.addGd("dry", "+- h 0 ly");
            g179.addGd("xC1", "+/ rx lx 2");
            g179.addGd("xC2", "+/ drx dlx 2");
            g179.addGd("yC1", "+/ ry ly 2");
            g179.addGd("yC2", "+/ y1 y2 2");
            g179.addGd("yC3", "+/ y3 y4 2");
            g179.addGd("yC4", "+/ dry dly 2");
            g179.addRect("x1", "y1", "x8", "y4");
            PathNode pathNode179_0 = g179.addPathReturn(null, null, null, null);
            {
                pathNode179_0.addMoveTo("x1", "y1");

                pathNode179_0.addLnTo("x6", "y1");
                pathNode179_0.addLnTo("lx", "ly");

                pathNode179_0.addLnTo("rx", "ry");
                pathNode179_0.addLnTo("rx6", "y1");

                pathNode179_0.addLnTo("x8", "y1");
                pathNode179_0.addLnTo("x8", "y2");

                pathNode179_0.addLnTo("rx5", "y2");
                pathNode179_0.addLnTo("rx4", "y3");

                pathNode179_0.addLnTo("x8", "y3");
                pathNode179_0.addLnTo("x8", "y4");

                pathNode179_0.addLnTo("rx3", "y4");
                pathNode179_0.addLnTo("drx", "dry");

                pathNode179_0.addLnTo("dlx", "dly");
                pathNode179_0.addLnTo("x3", "y4");
                pathNode179_0.addLnTo("x1", "y4");

                pathNode179_0.addLnTo("x1", "y3");
                pathNode179_0.addLnTo("x4", "y3");

                pathNode179_0.addLnTo("x5", "y2");
                pathNode179_0.addLnTo("x1", "y2");
                pathNode179_0.addClose();
            }
        }
        g_shapes.put("mathNotEqual", g179);

        BaseGeomNode g180 = new BaseGeomNode();
        {
            g180.addAv("adj1", "val 23520");
            g180.addGd("a1", "pin 0 adj1 73490");
            g180.addGd("dx1", "*/ w 73490 200000");
            g180.addGd("dy1", "*/ h 73490 200000");
            g180.addGd("dx2", "*/ ss a1 200000");
            g180.addGd("x1", "+- hc 0 dx1");
            g180.addGd("x2", "+- hc 0 dx2");
            g180.addGd("x3", "+- hc dx2 0");
            g180.addGd("x4", "+- hc dx1 0");
            g180.addGd("y1", "+- vc 0 dy1");
            // y2 and y3 use dx2, which is based on ss rather than h, so both arms are equally
            // thick on any aspect ratio.
            g180.addGd("y2", "+- vc 0 dx2");
            g180.addGd("y3", "+- vc dx2 0");
            g180.addGd("y4", "+- vc dy1 0");
            g180.addRect("x1", "y2", "x4", "y3");
            PathNode pathNode180_0 = g180.addPathReturn(null, null, null, null);
            {
                pathNode180_0.addMoveTo("x1", "y2");
                pathNode180_0.addLnTo("x2", "y2");
                pathNode180_0.addLnTo("x2", "y1");
                pathNode180_0.addLnTo("x3", "y1");
                pathNode180_0.addLnTo("x3", "y2");
                pathNode180_0.addLnTo("x4", "y2");
                pathNode180_0.addLnTo("x4", "y3");
                pathNode180_0.addLnTo("x3", "y3");
                pathNode180_0.addLnTo("x3", "y4");
                pathNode180_0.addLnTo("x2", "y4");
                pathNode180_0.addLnTo("x2", "y3");
                pathNode180_0.addLnTo("x1", "y3");
                pathNode180_0.addClose();
            }
        }
        g_shapes.put("mathPlus", g180);

        BaseGeomNode g181 = new BaseGeomNode();
        {
            g181.addAv("adj", "val 50000");
            // Capping a at 87500 keeps g1 = ss - g0 at least ss/8, and g1 is the divisor in g2 and
            // g3.
            g181.addGd("a", "pin 0 adj 87500");
            g181.addGd("g0", "*/ ss a 100000");
            g181.addGd("g0w", "*/ g0 w ss");
            g181.addGd("g1", "+- ss 0 g0");
            g181.addGd("g2", "*/ g0 g0 g1");
            g181.addGd("g3", "*/ ss ss g1");
            g181.addGd("g4", "*/ g3 2 1");
            g181.addGd("g5", "+- g4 0 g2");
            g181.addGd("g6", "+- g5 0 g0");
            g181.addGd("g6w", "*/ g6 w ss");
            g181.addGd("g7", "*/ g5 1 2");
            g181.addGd("g8", "+- g7 0 g0");
            g181.addGd("dy1", "*/ g8 hd2 ss");
            g181.addGd("g10h", "+- vc 0 dy1");
            g181.addGd("g11h", "+- vc dy1 0");
            g181.addGd("g12", "*/ g0 9598 32768");
            g181.addGd("g12w", "*/ g12 w ss");
            g181.addGd("g13", "+- ss 0 g12");
            g181.addGd("q1", "*/ ss ss 1");
            g181.addGd("q2", "*/ g13 g13 1");
            g181.addGd("q3", "+- q1 0 q2");
            // Since 0 <= g12 <= g0, g13 lies between 0 and ss, so q3 is not negative here.
            g181.addGd("q4", "sqrt q3");
            g181.addGd("dy4", "*/ q4 hd2 ss");
            g181.addGd("g15h", "+- vc 0 dy4");
            g181.addGd("g16h", "+- vc dy4 0");
            g181.addGd("g17w", "+- g6w 0 g0w");
            g181.addGd("g18w", "*/ g17w 1 2");
            g181.addGd("dx2p", "+- g0w g18w w");
            g181.addGd("dx2", "*/ dx2p -1 1");
            g181.addGd("dy2", "*/ hd2 -1 1");
            g181.addGd("stAng1", "at2 dx2 dy2");
            g181.addGd("enAngp1", "at2 dx2 hd2");
            // Subtracting a full turn makes swAng1 negative, so the inner arc runs back toward the
            // start point and closes the crescent.
            g181.addGd("enAng1", "+- enAngp1 0 21600000");
            g181.addGd("swAng1", "+- enAng1 0 stAng1");
            g181.addRect("g12w", "g15h", "g0w", "g16h");
            PathNode pathNode181_0 = g181.addPathReturn(null, null, null, null);
            {
                pathNode181_0.addMoveTo("r", "b");
                // The outer arc has radii w and hd2 and is centred on (r, vc). It starts at the
                // bottom (cd4) and sweeps 180° through the left side to the top-right corner.
                pathNode181_0.addArcTo("w", "hd2", "cd4", "cd2");
                pathNode181_0.addArcTo("g18w", "dy1", "stAng1", "swAng1");
                pathNode181_0.addClose();
            }
        }
        g_shapes.put("moon", g181);
    }
    public static void addMapN()
    {
        BaseGeomNode g244 = new BaseGeomNode();
        {
            g244.addAv("adj1", "val 25000");
            g244.addAv("adj2", "val 25000");
            // maxAdj lets each top inset reach half the width. On 200000 x 100000 it is 100000, so
            // x2 can reach 100000 = w/2.
            g244.addGd("maxAdj", "*/ 50000 w ss");
            g244.addGd("a1", "pin 0 adj1 maxAdj");
            g244.addGd("a2", "pin 0 adj2 maxAdj");
            g244.addGd("x1", "*/ ss a1 200000");
            g244.addGd("x2", "*/ ss a1 100000");
            g244.addGd("dx3", "*/ ss a2 100000");
            g244.addGd("x3", "+- r 0 dx3");
            g244.addGd("x4", "+/ r x3 2");
            g244.addGd("il", "*/ wd3 a1 maxAdj");
            g244.addGd("adjm", "max a1 a2");
            g244.addGd("it", "*/ hd3 adjm maxAdj");
            g244.addGd("irt", "*/ wd3 a2 maxAdj");
            g244.addGd("ir", "+- r 0 irt");
            g244.addRect("il", "it", "ir", "b");
            PathNode pathNode244_0 = g244.addPathReturn(null, null, null, null);
            {
                pathNode244_0.addMoveTo("l", "b");
                pathNode244_0.addLnTo("x2", "t");
                pathNode244_0.addLnTo("x3", "t");
                pathNode244_0.addLnTo("r", "b");
                pathNode244_0.addClose();
            }
        }
        g_shapes.put("nonIsoscelesTrapezoid", g244);

        BaseGeomNode g245 = new BaseGeomNode();
        {
            g245.addAv("adj", "val 18750");
            g245.addGd("a", "pin 0 adj 50000");
            // a is capped at 50000, so dr <= ss/2, which keeps iwd2 and ihd2 at zero or above for
            // any aspect ratio. On a 100000 square the default gives dr = 18750 and inner radii of
            // 31250.
            g245.addGd("dr", "*/ ss a 100000");
            g245.addGd("iwd2", "+- wd2 0 dr");
            g245.addGd("ihd2", "+- hd2 0 dr");
            g245.addGd("ang", "at2 w h");
            // n is the inner ellipse's radius along the diagonal: iwd2 * ihd2 / sqrt((ihd2 cos)² +
            // (iwd2 sin)²).
            g245.addGd("ct", "cos ihd2 ang");
            g245.addGd("st", "sin iwd2 ang");
            g245.addGd("m", "mod ct st 0");
            g245.addGd("n", "*/ iwd2 ihd2 m");
            g245.addGd("drd2", "*/ dr 1 2");
            // dang is the angle that half the ring thickness subtends at distance n. Each inner
            // piece starts dang before a diagonal and sweeps back 180° - 2*dang, and its closing
            // chord forms one edge of the bar.
            g245.addGd("dang", "at2 n drd2");
            g245.addGd("2dang", "*/ dang 2 1");
            g245.addGd("swAng", "+- -10800000 2dang 0");
            g245.addGd("t3", "at2 w h");
            g245.addGd("stAng1", "+- t3 0 dang");
            g245.addGd("stAng2", "+- stAng1 0 cd2");
            // n1 recomputes the radius at stAng1 so (x1, y1) lies on the inner ellipse where the
            // first arc starts. (x2, y2) is that point through the centre.
            g245.addGd("ct1", "cos ihd2 stAng1");
            g245.addGd("st1", "sin iwd2 stAng1");
            g245.addGd("m1", "mod ct1 st1 0");
            g245.addGd("n1", "*/ iwd2 ihd2 m1");
            g245.addGd("dx1", "cos n1 stAng1");
            g245.addGd("dy1", "sin n1 stAng1");
            g245.addGd("x1", "+- hc dx1 0");
            g245.addGd("y1", "+- vc dy1 0");
            g245.addGd("x2", "+- hc 0 dx1");
            g245.addGd("y2", "+- vc 0 dy1");
            g245.addGd("idx", "cos wd2 2700000");
            g245.addGd("idy", "sin hd2 2700000");
            g245.addGd("il", "+- hc 0 idx");
            g245.addGd("ir", "+- hc idx 0");
            g245.addGd("it", "+- vc 0 idy");
            g245.addGd("ib", "+- vc idy 0");
            g245.addRect("il", "it", "ir", "ib");
            PathNode pathNode245_0 = g245.addPathReturn(null, null, null, null);
            {
                // Four clockwise quarter arcs starting from the left point.
                pathNode245_0.addMoveTo("l", "vc");
                pathNode245_0.addArcTo("wd2", "hd2", "cd2", "cd4");
                pathNode245_0.addArcTo("wd2", "hd2", "3cd4", "cd4");
                pathNode245_0.addArcTo("wd2", "hd2", "0", "cd4");
                pathNode245_0.addArcTo("wd2", "hd2", "cd4", "cd4");
                pathNode245_0.addClose();
            }
            {
                pathNode245_0.addMoveTo("x1", "y1");
                pathNode245_0.addArcTo("iwd2", "ihd2", "stAng1", "swAng");
                pathNode245_0.addClose();
            }
            {
                pathNode245_0.addMoveTo("x2", "y2");
                pathNode245_0.addArcTo("iwd2", "ihd2", "stAng2", "swAng");
                pathNode245_0.addClose();
            }
        }
        g_shapes.put("noSmoking", g245);

        BaseGeomNode g246 = new BaseGeomNode();
        {
            g246.addAv("adj1", "val 50000");
            g246.addAv("adj2", "val 50000");
            // Caps the head length dx2 at the full width.
            g246.addGd("maxAdj2", "*/ 100000 w ss");
            g246.addGd("a1", "pin 0 adj1 100000");
            g246.addGd("a2", "pin 0 adj2 maxAdj2");
            g246.addGd("dx2", "*/ ss a2 100000");
            g246.addGd("x2", "+- r 0 dx2");
            g246.addGd("dy1", "*/ h a1 200000");
            g246.addGd("y1", "+- vc 0 dy1");
            g246.addGd("y2", "+- vc dy1 0");
            // x1 / dy1 = dx2 / hd2, so the tail notch has the head's slope. On a 100000 square the
            // defaults give dy1 = 25000, dx2 = 50000 and x1 = 25000.
            g246.addGd("x1", "*/ dy1 dx2 hd2");
            g246.addGd("x3", "+- r 0 x1");
            g246.addRect("x1", "y1", "x3", "y2");
            PathNode pathNode246_0 = g246.addPathReturn(null, null, null, null);
            {
                pathNode246_0.addMoveTo("l", "y1");
                pathNode246_0.addLnTo("x2", "y1");
                pathNode246_0.addLnTo("x2", "t");
                pathNode246_0.addLnTo("r", "vc");
                pathNode246_0.addLnTo("x2", "b");
                pathNode246_0.addLnTo("x2", "y2");
                pathNode246_0.addLnTo("l", "y2");
                pathNode246_0.addLnTo("x1", "vc");
                pathNode246_0.addClose();
            }
        }
        g_shapes.put("notchedRightArrow", g246);
    }

	// Fills the shape map with the preset geometry definitions for the shapes from octagon through quadArrowCallout.
    /**
     * Starts null and must be assigned a map before any addMap method runs, or the first put
     * throws NullPointerException. A put under an existing name replaces that definition.
     */
    
    /**
     * Adds the octagon. Guides are worked out in the order they are added, so each one may use
     * only names defined above it.
     */
    public static void addMapO() {
        {
            BaseGeomNode shape = new BaseGeomNode();
            // Adjust values are in 100000ths of the shorter side. The pin to 50000 stops the two
            // cut corners on one side from crossing the middle. With ss 1000, the default gives a
            // cut x1 of about 293.
            shape.addAv("adj", "val 29289");
            shape.addGd("a", "pin 0 adj 50000");
            shape.addGd("x1", "*/ ss a 100000");
            shape.addGd("x2", "+- r 0 x1");
            shape.addGd("y2", "+- b 0 x1");
            shape.addGd("il", "*/ x1 1 2");
            shape.addGd("ir", "+- r 0 il");
            shape.addGd("ib", "+- b 0 il");
            shape.addRect("il", "il", "ir", "ib");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "x1");
            buildNode.addLnTo("x1", "t");
            buildNode.addLnTo("x2", "t");
            buildNode.addLnTo("r", "x1");
            buildNode.addLnTo("r", "y2");
            buildNode.addLnTo("x2", "b");
            buildNode.addLnTo("x1", "b");
            buildNode.addLnTo("l", "y2");
            buildNode.addClose();
            g_shapes.put("octagon", shape);
        }
    }
    
    /**
     * Adds the shapes from parallelogram through plus.
     */
    public static void addMapP() {
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj", "val 25000");
            // Caps the slant so that x2 never passes the right edge. With w 200 and h 100, ss is
            // 100, so maxAdj is 200000 and a slant of up to 200 is allowed.
            shape.addGd("maxAdj", "*/ 100000 w ss");
            shape.addGd("a", "pin 0 adj maxAdj");
            shape.addGd("x1", "*/ ss a 200000");
            shape.addGd("x2", "*/ ss a 100000");
            shape.addGd("x6", "+- r 0 x1");
            shape.addGd("x5", "+- r 0 x2");
            shape.addGd("x3", "*/ x5 1 2");
            shape.addGd("x4", "+- r 0 x3");
            shape.addGd("il", "*/ wd2 a maxAdj");
            shape.addGd("q1", "*/ 5 a maxAdj");
            shape.addGd("q2", "+/ 1 q1 12");
            shape.addGd("il", "*/ q2 w 1");
            shape.addGd("it", "*/ q2 h 1");
            shape.addGd("ir", "+- r 0 il");
            shape.addGd("ib", "+- b 0 it");
            shape.addGd("q3", "*/ h hc x2");
            shape.addGd("y1", "pin 0 q3 h");
            shape.addGd("y2", "+- b 0 y1");
            shape.addRect("il", "it", "ir", "ib");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "b");
            buildNode.addLnTo("x2", "t");
            buildNode.addLnTo("r", "t");
            buildNode.addLnTo("x5", "b");
            buildNode.addClose();
            g_shapes.put("parallelogram", shape);
        }
        {
            BaseGeomNode shape = new BaseGeomNode();
            // hf and vf stretch the circle the vertices lie on, so the five points fill the box.
            shape.addAv("hf", "val 105146");
            shape.addAv("vf", "val 110557");
            shape.addGd("swd2", "*/ wd2 hf 100000");
            shape.addGd("shd2", "*/ hd2 vf 100000");
            shape.addGd("svc", "*/ vc  vf 100000");
            shape.addGd("dx1", "cos swd2 1080000");
            // Angles are in 60000ths of a degree. 1080000 and 18360000 are 18 and 306 degrees.
            shape.addGd("dx2", "cos swd2 18360000");
            shape.addGd("dy1", "sin shd2 1080000");
            shape.addGd("dy2", "sin shd2 18360000");
            shape.addGd("x1", "+- hc 0 dx1");
            shape.addGd("x2", "+- hc 0 dx2");
            shape.addGd("x3", "+- hc dx2 0");
            shape.addGd("x4", "+- hc dx1 0");
            shape.addGd("y1", "+- svc 0 dy1");
            shape.addGd("y2", "+- svc 0 dy2");
            shape.addGd("it", "*/ y1 dx2 dx1");
            shape.addRect("x2", "it", "x3", "y2");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("x1", "y1");
            buildNode.addLnTo("hc", "t");
            buildNode.addLnTo("x4", "y1");
            buildNode.addLnTo("x3", "y2");
            buildNode.addLnTo("x2", "y2");
            buildNode.addClose();
            g_shapes.put("pentagon", shape);
        }
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj1", "val 0");
            shape.addAv("adj2", "val 16200000");
            // The pin stops below 21600000, a full turn, so each angle stays within one circle.
            shape.addGd("stAng", "pin 0 adj1 21599999");
            shape.addGd("enAng", "pin 0 adj2 21599999");
            shape.addGd("sw1", "+- enAng 0 stAng");
            shape.addGd("sw2", "+- sw1 21600000 0");
            // The sweep is used when it is positive. Otherwise a full turn is added, so the arc
            // always runs clockwise from stAng to enAng. The defaults give 16200000, three
            // quarters of a circle. Equal angles give a sweep of 0, which becomes a full circle.
            shape.addGd("swAng", "?: sw1 sw1 sw2");
            shape.addGd("wt1", "sin wd2 stAng");
            shape.addGd("ht1", "cos hd2 stAng");
            // cat2 and sat2 turn stAng into a point on the ellipse, so the arc starts where moveTo
            // left the pen.
            shape.addGd("dx1", "cat2 wd2 ht1 wt1");
            shape.addGd("dy1", "sat2 hd2 ht1 wt1");
            shape.addGd("x1", "+- hc dx1 0");
            shape.addGd("y1", "+- vc dy1 0");
            shape.addGd("wt2", "sin wd2 enAng");
            shape.addGd("ht2", "cos hd2 enAng");
            shape.addGd("dx2", "cat2 wd2 ht2 wt2");
            shape.addGd("dy2", "sat2 hd2 ht2 wt2");
            shape.addGd("x2", "+- hc dx2 0");
            shape.addGd("y2", "+- vc dy2 0");
            // 2700000 is 45 degrees. The text box is the square inscribed at the diagonals of the
            // ellipse.
            shape.addGd("idx", "cos wd2 2700000");
            shape.addGd("idy", "sin hd2 2700000");
            shape.addGd("il", "+- hc 0 idx");
            shape.addGd("ir", "+- hc idx 0");
            shape.addGd("it", "+- vc 0 idy");
            shape.addGd("ib", "+- vc idy 0");
            shape.addRect("il", "it", "ir", "ib");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("x1", "y1");
            buildNode.addArcTo("wd2", "hd2", "stAng", "swAng");
            buildNode.addLnTo("hc", "vc");
            buildNode.addClose();
            g_shapes.put("pie", shape);
        }
        
        {
            BaseGeomNode shape = new BaseGeomNode();
            // At 225 degrees, cos and sin are about -0.707. The text box is the corner square
            // beside r,b, about 0.707 of the size.
            shape.addGd("g1", "cos w 13500000");
            shape.addGd("g2", "sin h 13500000");
            shape.addGd("x1", "+- r g1 0");
            shape.addGd("y1", "+- b g2 0");
            shape.addRect("x1", "y1", "r", "b");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "b");
            // The wedge is a quarter ellipse with radii w and h, centred on the bottom right
            // corner. It sweeps 90 degrees from the left.
            buildNode.addArcTo("w", "h", "cd2", "cd4");
            buildNode.addLnTo("r", "b");
            buildNode.addClose();
            g_shapes.put("pieWedge", shape);
        }
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj", "val 16667");
            shape.addGd("a", "pin 0 adj 50000");
            shape.addGd("x1", "*/ ss a 100000");
            shape.addGd("x2", "+- r 0 x1");
            shape.addGd("y2", "+- b 0 x1");
            // 70711 over 100000 is about 1/sqrt(2). It keeps the text box inside the concave
            // corners.
            shape.addGd("il", "*/ x1 70711 100000");
            shape.addGd("ir", "+- r 0 il");
            shape.addGd("ib", "+- b 0 il");
            shape.addRect("il", "il", "ir", "ib");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "x1");
            // A negative sweep turns the corner inward, so each corner curves in.
            buildNode.addArcTo("x1", "x1", "cd4", "-5400000");
            buildNode.addLnTo("x2", "t");
            buildNode.addArcTo("x1", "x1", "cd2", "-5400000");
            buildNode.addLnTo("r", "y2");
            buildNode.addArcTo("x1", "x1", "3cd4", "-5400000");
            buildNode.addLnTo("x1", "b");
            buildNode.addArcTo("x1", "x1", "0", "-5400000");
            buildNode.addClose();
            g_shapes.put("plaque", shape);
        }
        
        {
            BaseGeomNode shape = new BaseGeomNode();
            // mod gives the diagonal. With w 300 and h 400, md is 500 and dx is 25.
            shape.addGd("md", "mod w h 0");
            shape.addGd("dx", "*/ 1 md 20");
            shape.addGd("y1", "+- 0 b dx");
            shape.addGd("x1", "+- 0 r dx");
            shape.addRect("dx", "dx", "x1", "y1");
            // Each tab is a separate closed subpath, one per corner. Together they leave the
            // middle open.
            PathNode node = shape.addPathReturn(null, null, null, null);
            node.addMoveTo("l", "t");
            node.addLnTo("dx", "t");
            node.addArcTo("dx", "dx", "0", "cd4");
            node.addClose();
            
            node = shape.addPathReturn(null, null, null, null);
            node.addMoveTo("l", "y1");
            node.addArcTo("dx", "dx", "3cd4", "cd4");
            node.addLnTo("l", "b");
            node.addClose();
            
            node = shape.addPathReturn(null, null, null, null);
            node.addMoveTo("r", "t");
            node.addLnTo("r", "dx");
            node.addArcTo("dx", "dx", "cd4", "cd4");
            node.addClose();
            
            node = shape.addPathReturn(null, null, null, null);
            node.addMoveTo("x1", "b");
            node.addArcTo("dx", "dx", "cd2", "cd4");
            node.addLnTo("r", "b");
            node.addClose();
            g_shapes.put("plaqueTabs", shape);
        }
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj", "val 25000");
            shape.addGd("a", "pin 0 adj 50000");
            shape.addGd("x1", "*/ ss a 100000");
            shape.addGd("x2", "+- r 0 x1");
            shape.addGd("y2", "+- b 0 x1");
            shape.addGd("d", "+- w 0 h");
            // A positive d means the box is wider than tall. The text box then takes the full
            // width and the height of the crossbar. Otherwise it takes the full height and the
            // width of the upright.
            shape.addGd("il", "?: d l x1");
            shape.addGd("ir", "?: d r x2");
            shape.addGd("it", "?: d x1 t");
            shape.addGd("ib", "?: d y2 b");
            shape.addRect("il", "it", "ir", "ib");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "x1");
            buildNode.addLnTo("x1", "x1");
            buildNode.addLnTo("x1", "t");
            buildNode.addLnTo("x2", "t");
            buildNode.addLnTo("x2", "x1");
            buildNode.addLnTo("r", "x1");
            buildNode.addLnTo("r", "y2");
            buildNode.addLnTo("x2", "y2");
            buildNode.addLnTo("x2", "b");
            buildNode.addLnTo("x1", "b");
            buildNode.addLnTo("x1", "y2");
            buildNode.addLnTo("l", "y2");
            buildNode.addClose();
            g_shapes.put("plus", shape);
        }
    }
    
    /**
     * Adds the four-way arrows.
     */
    public static void addMapQ() {
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj1", "val 22500");
            shape.addAv("adj2", "val 22500");
            shape.addAv("adj3", "val 22500");
            shape.addGd("a2", "pin 0 adj2 50000");
            // The shaft may be at most twice a2 wide, so it never outgrows the head. With the
            // defaults, maxAdj1 is 45000, q1 is 55000 and maxAdj3 is 27500.
            shape.addGd("maxAdj1", "*/ a2 2 1");
            shape.addGd("a1", "pin 0 adj1 maxAdj1");
            shape.addGd("q1", "+- 100000 0 maxAdj1");
            // Half of what the shaft leaves is available to each opposite head, so the two heads
            // cannot overlap.
            shape.addGd("maxAdj3", "*/ q1 1 2");
            shape.addGd("a3", "pin 0 adj3 maxAdj3");
            shape.addGd("x1", "*/ ss a3 100000");
            shape.addGd("dx2", "*/ ss a2 100000");
            shape.addGd("x2", "+- hc 0 dx2");
            shape.addGd("x5", "+- hc dx2 0");
            shape.addGd("dx3", "*/ ss a1 200000");
            shape.addGd("x3", "+- hc 0 dx3");
            shape.addGd("x4", "+- hc dx3 0");
            shape.addGd("x6", "+- r 0 x1");
            shape.addGd("y2", "+- vc 0 dx2");
            shape.addGd("y5", "+- vc dx2 0");
            shape.addGd("y3", "+- vc 0 dx3");
            shape.addGd("y4", "+- vc dx3 0");
            shape.addGd("y6", "+- b 0 x1");
            shape.addGd("il", "*/ dx3 x1 dx2");
            shape.addGd("ir", "+- r 0 il");
            shape.addRect("il", "y3", "ir", "y4");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            
            buildNode.addMoveTo("l", "vc");
            buildNode.addLnTo("x1", "y2");
            buildNode.addLnTo("x1", "y3");
            buildNode.addLnTo("x3", "y3");
            buildNode.addLnTo("x3", "x1");
            buildNode.addLnTo("x2", "x1");
            buildNode.addLnTo("hc", "t");
            buildNode.addLnTo("x5", "x1");
            buildNode.addLnTo("x4", "x1");
            buildNode.addLnTo("x4", "y3");
            buildNode.addLnTo("x6", "y3");
            buildNode.addLnTo("x6", "y2");
            buildNode.addLnTo("r", "vc");
            buildNode.addLnTo("x6", "y5");
            buildNode.addLnTo("x6", "y4");
            buildNode.addLnTo("x4", "y4");
            buildNode.addLnTo("x4", "y6");
            buildNode.addLnTo("x5", "y6");
            buildNode.addLnTo("hc", "b");
            buildNode.addLnTo("x2", "y6");
            buildNode.addLnTo("x3", "y6");
            buildNode.addLnTo("x3", "y4");
            buildNode.addLnTo("x1", "y4");
            buildNode.addLnTo("x1", "y5");
            buildNode.addClose();
            g_shapes.put("quadArrow", shape);
        }
        {
            BaseGeomNode shape = new BaseGeomNode();
            shape.addAv("adj1", "val 18515");
            shape.addAv("adj2", "val 18515");
            shape.addAv("adj3", "val 18515");
            shape.addAv("adj4", "val 48123");
            shape.addGd("a2", "pin 0 adj2 50000");
            shape.addGd("maxAdj1", "*/ a2 2 1");
            shape.addGd("a1", "pin 0 adj1 maxAdj1");
            // Each head may take at most 50000 minus a2, so its half width plus its length stay
            // within half the box.
            shape.addGd("maxAdj3", "+- 50000 0 a2");
            shape.addGd("a3", "pin 0 adj3 maxAdj3");
            shape.addGd("q2", "*/ a3 2 1");
            shape.addGd("maxAdj4", "+- 100000 0 q2");
            // The callout box is at least as wide as the shaft, a1. It stops short of both heads,
            // at 100000 minus twice the head length.
            shape.addGd("a4", "pin a1 adj4 maxAdj4");
            shape.addGd("dx2", "*/ ss a2 100000");
            shape.addGd("dx3", "*/ ss a1 200000");
            shape.addGd("ah", "*/ ss a3 100000");
            shape.addGd("dx1", "*/ w a4 200000");
            shape.addGd("dy1", "*/ h a4 200000");
            shape.addGd("x8", "+- r 0 ah");
            shape.addGd("x2", "+- hc 0 dx1");
            shape.addGd("x7", "+- hc dx1 0");
            shape.addGd("x3", "+- hc 0 dx2");
            shape.addGd("x6", "+- hc dx2 0");
            shape.addGd("x4", "+- hc 0 dx3");
            shape.addGd("x5", "+- hc dx3 0");
            shape.addGd("y8", "+- b 0 ah");
            shape.addGd("y2", "+- vc 0 dy1");
            shape.addGd("y7", "+- vc dy1 0");
            shape.addGd("y3", "+- vc 0 dx2");
            shape.addGd("y6", "+- vc dx2 0");
            shape.addGd("y4", "+- vc 0 dx3");
            shape.addGd("y5", "+- vc dx3 0");
            // The text box is the central callout square, not the whole outline.
            shape.addRect("x2", "y2", "x7", "y7");
            PathNode buildNode = shape.addPathReturn(null, null, null, null);
            buildNode.addMoveTo("l", "vc");
            buildNode.addLnTo("ah", "y3");
            buildNode.addLnTo("ah", "y4");
            buildNode.addLnTo("x2", "y4");
            buildNode.addLnTo("x2", "y2");
            buildNode.addLnTo("x4", "y2");
            buildNode.addLnTo("x4", "ah");
            buildNode.addLnTo("x3", "ah");
            buildNode.addLnTo("hc", "t");
            buildNode.addLnTo("x6", "ah");
            buildNode.addLnTo("x5", "ah");
            buildNode.addLnTo("x5", "y2");
            buildNode.addLnTo("x7", "y2");
            buildNode.addLnTo("x7", "y4");
            buildNode.addLnTo("x8", "y4");
            buildNode.addLnTo("x8", "y3");
            buildNode.addLnTo("r", "vc");
            buildNode.addLnTo("x8", "y6");
            buildNode.addLnTo("x8", "y5");
            buildNode.addLnTo("x7", "y5");
            buildNode.addLnTo("x7", "y7");
            buildNode.addLnTo("x5", "y7");
            buildNode.addLnTo("x5", "y8");
            buildNode.addLnTo("x6", "y8");
            buildNode.addLnTo("hc", "b");
            buildNode.addLnTo("x3", "y8");
            buildNode.addLnTo("x4", "y8");
            buildNode.addLnTo("x4", "y7");
            buildNode.addLnTo("x2", "y7");
            buildNode.addLnTo("x2", "y5");
            buildNode.addLnTo("ah", "y5");
            buildNode.addLnTo("ah", "y6");
            buildNode.addClose();
            g_shapes.put("quadArrowCallout", shape);
        }
    }

	/**
	 * Excerpt of a larger class. This part registers preset shape geometries
	 * (rectangles, ribbons, arrows, braces, brackets and rounded rectangles)
	 * into the shared shape map.
	 */
    /**
     * Registers each preset under its key in g_shapes. The map must be assigned before this runs,
     * or the first put throws a NullPointerException. Calling it again replaces the entries, since
     * Map.put keeps one value per key.
     */
    public static void addMapR()
    {
        // Each block scopes its own rect and path names, so they can be reused for every shape.
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addRect("l", "t", "r", "b");
                PathNode path = rect.addPathReturn(null, null, null, null);
                path.addMoveTo("l", "t");
                path.addLnTo("r", "t");
                path.addLnTo("r", "b");
                path.addLnTo("l", "b");
                path.addClose();
            }
            g_shapes.put("rect", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 16667");
                rect.addAv("adj2", "val 50000");
                rect.addGd("a1", "pin 0 adj1 33333");
                rect.addGd("a2", "pin 25000 adj2 75000");
                rect.addGd("x10", "+- r 0 wd8");
                // With w = 1000 and adj2 = 50000, dx2 = 250, so the centre panel runs from x2 =
                // 250 to x9 = 750.
                rect.addGd("dx2", "*/ w a2 200000");
                rect.addGd("x2", "+- hc 0 dx2");
                rect.addGd("x9", "+- hc dx2 0");
                rect.addGd("x3", "+- x2 wd32 0");
                rect.addGd("x8", "+- x9 0 wd32");
                rect.addGd("x5", "+- x2 wd8 0");
                rect.addGd("x6", "+- x9 0 wd8");
                rect.addGd("x4", "+- x5 0 wd32");
                rect.addGd("x7", "+- x6 wd32 0");
                // With h = 1200 and adj1 = 16667, y1 is about 100, y2 about 200 and hR about 50.
                // The folds curl within the band from y1 to y2, using arcs of height hR.
                rect.addGd("y1", "*/ h a1 200000");
                rect.addGd("y2", "*/ h a1 100000");
                rect.addGd("y4", "+- b 0 y2");
                rect.addGd("y3", "*/ y4 1 2");
                rect.addGd("hR", "*/ h a1 400000");

                rect.addGd("y5", "+- b 0 hR");
                rect.addGd("y6", "+- y2 0 hR");
                rect.addRect("x2", "y2", "x9", "b");
                // The filled path passes "false" so it draws no outline. The outline comes from
                // the last path, whose fill is "none".
                PathNode path = rect.addPathReturn(null, null, null, "false");
                {
                    path.addMoveTo("l", "t");
                    path.addLnTo("x4", "t");
                    // Angles are in 60000ths of a degree. cd4 is 90°, cd2 is 180° and 3cd4 is
                    // 270°. A sweep of -10800000 turns 180° in the reverse direction.
                    path.addArcTo("wd32", "hR", "3cd4", "cd2");
                    path.addLnTo("x3", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "-10800000");
                    path.addLnTo("x8", "y2");
                    path.addArcTo("wd32", "hR", "cd4", "-10800000");
                    path.addLnTo("x7", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "cd2");
                    path.addLnTo("r", "t");
                    path.addLnTo("x10", "y3");
                    path.addLnTo("r", "y4");
                    path.addLnTo("x9", "y4");
                    path.addLnTo("x9", "y5");
                    path.addArcTo("wd32", "hR", "0", "cd4");
                    path.addLnTo("x3", "b");
                    path.addArcTo("wd32", "hR", "cd4", "cd4");
                    path.addLnTo("x2", "y4");
                    path.addLnTo("l", "y4");
                    path.addLnTo("wd8", "y3");
                    path.addClose();
                }
                // Shades only the folded-under parts, drawn over the main fill. This path is not
                // stroked.
                path = rect.addPathReturn(null, null, "darkenLess", "false");
                {
                    path.addMoveTo("x5", "hR");
                    path.addArcTo("wd32", "hR", "0", "cd4");
                    path.addLnTo("x3", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "-10800000");
                    path.addLnTo("x5", "y2");
                    path.addClose();

                    path.addMoveTo("x6", "hR");
                    path.addArcTo("wd32", "hR", "cd2", "-5400000");
                    path.addLnTo("x8", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "cd2");
                    path.addLnTo("x6", "y2");
                    path.addClose();
                }

                // Outline only: no fill
                path = rect.addPathReturn(null, null, "none", null);
                {
                    path.addMoveTo("l", "t");
                    path.addLnTo("x4", "t");
                    path.addArcTo("wd32", "hR", "3cd4", "cd2");
                    path.addLnTo("x3", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "-10800000");
                    path.addLnTo("x8", "y2");
                    path.addArcTo("wd32", "hR", "cd4", "-10800000");
                    path.addLnTo("x7", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "cd2");
                    path.addLnTo("r", "t");
                    path.addLnTo("x10", "y3");
                    path.addLnTo("r", "y4");
                    path.addLnTo("x9", "y4");
                    path.addLnTo("x9", "y5");
                    path.addArcTo("wd32", "hR", "0", "cd4");
                    path.addLnTo("x3", "b");
                    path.addArcTo("wd32", "hR", "cd4", "cd4");
                    path.addLnTo("x2", "y4");
                    path.addLnTo("l", "y4");
                    path.addLnTo("wd8", "y3");
                    path.addClose();

                    // These open segments draw the fold creases. They exist only in the outline
                    // path, so the fill stays one closed shape.
                    path.addMoveTo("x5", "hR");
                    path.addLnTo("x5", "y2");

                    path.addMoveTo("x6", "y2");
                    path.addLnTo("x6", "hR");

                    path.addMoveTo("x2", "y4");
                    path.addLnTo("x2", "y6");

                    path.addMoveTo("x9", "y6");
                    path.addLnTo("x9", "y4");
                }
            }
            g_shapes.put("ribbon", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 16667");
                rect.addAv("adj2", "val 50000");
                rect.addGd("a1", "pin 0 adj1 33333");
                rect.addGd("a2", "pin 25000 adj2 75000");
                rect.addGd("x10", "+- r 0 wd8");
                rect.addGd("dx2", "*/ w a2 200000");
                rect.addGd("x2", "+- hc 0 dx2");
                rect.addGd("x9", "+- hc dx2 0");
                rect.addGd("x3", "+- x2 wd32 0");
                rect.addGd("x8", "+- x9 0 wd32");
                rect.addGd("x5", "+- x2 wd8 0");
                rect.addGd("x6", "+- x9 0 wd8");
                rect.addGd("x4", "+- x5 0 wd32");
                rect.addGd("x7", "+- x6 wd32 0");
                rect.addGd("dy1", "*/ h a1 200000");
                rect.addGd("y1", "+- b 0 dy1");
                rect.addGd("dy2", "*/ h a1 100000");
                rect.addGd("y2", "+- b 0 dy2");
                rect.addGd("y4", "+- t dy2 0");
                // Midpoint between y4 and b, where the tail notches point.
                rect.addGd("y3", "+/ y4 b 2");
                rect.addGd("hR", "*/ h a1 400000");

                rect.addGd("y6", "+- b 0 hR");
                rect.addGd("y7", "+- y1 0 hR");
                rect.addRect("x2", "t", "x9", "y2");
                PathNode path = rect.addPathReturn(null, null, null, "false");
                {
                    path.addMoveTo("l", "b");
                    path.addLnTo("x4", "b");
                    path.addArcTo("wd32", "hR", "cd4", "-10800000");
                    path.addLnTo("x3", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "cd2");
                    path.addLnTo("x8", "y2");
                    path.addArcTo("wd32", "hR", "3cd4", "cd2");
                    path.addLnTo("x7", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "-10800000");
                    path.addLnTo("r", "b");
                    path.addLnTo("x10", "y3");
                    path.addLnTo("r", "y4");
                    path.addLnTo("x9", "y4");
                    path.addLnTo("x9", "hR");
                    path.addArcTo("wd32", "hR", "0", "-5400000");
                    path.addLnTo("x3", "t");
                    path.addArcTo("wd32", "hR", "3cd4", "-5400000");
                    path.addLnTo("x2", "y4");
                    path.addLnTo("l", "y4");
                    path.addLnTo("wd8", "y3");
                    path.addClose();
                }
                path = rect.addPathReturn(null, null, "darkenLess", "false");
                {
                    path.addMoveTo("x5", "y6");
                    path.addArcTo("wd32", "hR", "0", "-5400000");
                    path.addLnTo("x3", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "cd2");
                    path.addLnTo("x5", "y2");
                    path.addClose();

                    path.addMoveTo("x6", "y6");
                    path.addArcTo("wd32", "hR", "cd2", "cd4");
                    path.addLnTo("x8", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "-10800000");
                    path.addLnTo("x6", "y2");
                    path.addClose();
                }
                path = rect.addPathReturn(null, null, "none", null);
                {
                    path.addMoveTo("l", "b");
                    path.addLnTo("wd8", "y3");
                    path.addLnTo("l", "y4");
                    path.addLnTo("x2", "y4");
                    path.addLnTo("x2", "hR");
                    path.addArcTo("wd32", "hR", "cd2", "cd4");
                    path.addLnTo("x8", "t");
                    path.addArcTo("wd32", "hR", "3cd4", "cd4");
                    path.addLnTo("x9", "y4");
                    path.addLnTo("x9", "y4"); //double line!
                    path.addLnTo("r", "y4");
                    path.addLnTo("x10", "y3");
                    path.addLnTo("r", "b");
                    path.addLnTo("x7", "b");
                    path.addArcTo("wd32", "hR", "cd4", "cd2");
                    path.addLnTo("x8", "y1");
                    path.addArcTo("wd32", "hR", "cd4", "-10800000");
                    path.addLnTo("x3", "y2");
                    path.addArcTo("wd32", "hR", "3cd4", "-10800000");
                    path.addLnTo("x4", "y1");
                    path.addArcTo("wd32", "hR", "3cd4", "cd2");
                    path.addClose();

                    path.addMoveTo("x5", "y2");
                    path.addLnTo("x5", "y6");

                    path.addMoveTo("x6", "y6");
                    path.addLnTo("x6", "y2");

                    path.addMoveTo("x2", "y7");
                    path.addLnTo("x2", "y4");

                    path.addMoveTo("x9", "y4");
                    path.addLnTo("x9", "y7");
                }
            }
            g_shapes.put("ribbon2", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 50000");
                rect.addAv("adj2", "val 50000");
                // Caps a2 so the head length dx1 never exceeds the width. With w = 2000 and h =
                // 1000, maxAdj2 = 200000. At a2 = 50000, dx1 = 500 and x1 = 1500.
                rect.addGd("maxAdj2", "*/ 100000 w ss");
                rect.addGd("a1", "pin 0 adj1 100000");
                rect.addGd("a2", "pin 0 adj2 maxAdj2");
                rect.addGd("dx1", "*/ ss a2 100000");
                rect.addGd("x1", "+- r 0 dx1");
                rect.addGd("dy1", "*/ h a1 200000");

                rect.addGd("y1", "+- vc 0 dy1");
                rect.addGd("y2", "+- vc dy1 0");

                // Extends the text box into the head, up to where the head is still as tall as the
                // shaft. With y1 = 250, dx1 = 500 and hd2 = 500, dx2 = 250 and x2 = 1750.
                rect.addGd("dx2", "*/ y1 dx1 hd2");
                rect.addGd("x2", "+- x1 dx2 0");
                rect.addRect("l", "y1", "x2", "y2");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("l", "y1");
                    path.addLnTo("x1", "y1");
                    path.addLnTo("x1", "t");
                    path.addLnTo("r", "vc");
                    path.addLnTo("x1", "b");
                    path.addLnTo("x1", "y2");
                    path.addLnTo("l", "y2");
                    path.addClose();
                }
            }
            g_shapes.put("rightArrow", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 25000");
                rect.addAv("adj2", "val 25000");
                rect.addAv("adj3", "val 25000");
                rect.addAv("adj4", "val 64977");
                rect.addGd("maxAdj2", "*/ 50000 h ss");

                rect.addGd("a2", "pin 0 adj2 maxAdj2");
                // Keeps the shaft no wider than the head, since a1 may be at most twice a2. This
                // is why a2 must be computed before it.
                rect.addGd("maxAdj1", "*/ a2 2 1");
                rect.addGd("a1", "pin 0 adj1 maxAdj1");
                rect.addGd("maxAdj3", "*/ 100000 w ss");
                rect.addGd("a3", "pin 0 adj3 maxAdj3");
                // q2 is the head length as a share of the width. Capping a4 at 100000 - q2 keeps
                // the box edge x2 at or left of the head base x3.
                rect.addGd("q2", "*/ a3 ss w");
                rect.addGd("maxAdj4", "+- 100000 0 q2");
                rect.addGd("a4", "pin 0 adj4 maxAdj4");
                rect.addGd("dy1", "*/ ss a2 100000");
                rect.addGd("dy2", "*/ ss a1 200000");
                rect.addGd("y1", "+- vc 0 dy1");
                rect.addGd("y2", "+- vc 0 dy2");
                rect.addGd("y3", "+- vc dy2 0");
                rect.addGd("y4", "+- vc dy1 0");
                rect.addGd("dx3", "*/ ss a3 100000");
                rect.addGd("x3", "+- r 0 dx3");
                rect.addGd("x2", "*/ w a4 100000");
                rect.addGd("x1", "*/ x2 1 2");
                rect.addRect("l", "t", "x2", "b");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("l", "t");
                    path.addLnTo("x2", "t");
                    path.addLnTo("x2", "y2");
                    path.addLnTo("x3", "y2");
                    path.addLnTo("x3", "y1");
                    path.addLnTo("r", "vc");
                    path.addLnTo("x3", "y4");
                    path.addLnTo("x3", "y3");
                    path.addLnTo("x2", "y3");
                    path.addLnTo("x2", "b");
                    path.addLnTo("l", "b");
                    path.addClose();
                }
            }
            g_shapes.put("rightArrowCallout", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 8333");
                rect.addAv("adj2", "val 50000");
                rect.addGd("a2", "pin 0 adj2 100000");
                rect.addGd("q1", "+- 100000 0 a2");
                // Takes the smaller share on either side of the tip, so y1 ≤ h*min(a2, 100000 -
                // a2)/200000. Each half holds two arcs of height y1, which then fit between the
                // tip and the nearer end.
                rect.addGd("q2", "min q1 a2");
                rect.addGd("q3", "*/ q2 1 2");
                rect.addGd("maxAdj1", "*/ q3 h ss");
                rect.addGd("a1", "pin 0 adj1 maxAdj1");
                rect.addGd("y1", "*/ ss a1 100000");
                rect.addGd("y3", "*/ h a2 100000");
                rect.addGd("y2", "+- y3 0 y1");
                rect.addGd("y4", "+- b 0 y1");
                // dx1 and dy1 locate the point at 45° on a corner arc of half-width wd2 and height
                // y1. The text box is inset to that point.
                rect.addGd("dx1", "cos wd2 2700000");
                rect.addGd("dy1", "sin y1 2700000");
                rect.addGd("ir", "+- l dx1 0");
                rect.addGd("it", "+- y1 0 dy1");
                rect.addGd("ib", "+- b dy1 y1");
                rect.addRect("l", "it", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, "false");
                {
                    path.addMoveTo("l", "t");
                    path.addArcTo("wd2", "y1", "3cd4", "cd4");
                    path.addLnTo("hc", "y2");
                    path.addArcTo("wd2", "y1", "cd2", "-5400000");
                    path.addArcTo("wd2", "y1", "3cd4", "-5400000");
                    path.addLnTo("hc", "y4");
                    path.addArcTo("wd2", "y1", "0", "cd4");
                    path.addClose();
                }

                // Left unclosed, so the outline draws only the curved edge while the fill above
                // still closes across the open side.
                path = rect.addPathReturn(null, null, "none", null);
                {
                    path.addMoveTo("l", "t");
                    path.addArcTo("wd2", "y1", "3cd4", "cd4");
                    path.addLnTo("hc", "y2");
                    path.addArcTo("wd2", "y1", "cd2", "-5400000");
                    path.addArcTo("wd2", "y1", "3cd4", "-5400000");
                    path.addLnTo("hc", "y4");
                    path.addArcTo("wd2", "y1", "0", "cd4");
                }
            }
            g_shapes.put("rightBrace", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj", "val 8333");
                // Keeps y1 at most half the height, so the top and bottom arcs never overlap.
                rect.addGd("maxAdj", "*/ 50000 h ss");
                rect.addGd("a", "pin 0 adj maxAdj");
                rect.addGd("y1", "*/ ss a 100000");
                rect.addGd("y2", "+- b 0 y1");
                rect.addGd("dx1", "cos w 2700000");
                rect.addGd("dy1", "sin y1 2700000");
                rect.addGd("ir", "+- l dx1 0");
                rect.addGd("it", "+- y1 0 dy1");
                rect.addGd("ib", "+- b dy1 y1");
                rect.addRect("l", "it", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, "false");
                {
                    path.addMoveTo("l", "t");
                    path.addArcTo("w", "y1", "3cd4", "cd4");
                    path.addLnTo("r", "y2");
                    path.addArcTo("w", "y1", "0", "cd4");
                    path.addClose();
                }
                // Left open like the brace outline, so no line is stroked down the open left side.
                path = rect.addPathReturn(null, null, "none", null);
                {
                    path.addMoveTo("l", "t");
                    path.addArcTo("w", "y1", "3cd4", "cd4");
                    path.addLnTo("r", "y2");
                    path.addArcTo("w", "y1", "0", "cd4");
                }
            }
            g_shapes.put("rightBracket", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj", "val 16667");
                rect.addGd("a", "pin 0 adj 50000");
                rect.addGd("dx1", "*/ ss a 100000");
                rect.addGd("x1", "+- r 0 dx1");
                // 29289/100000 is 1 - cos 45°, the inset of the point at 45° on a corner arc of
                // radius dx1. The text box stops there. With dx1 = 300, idx is about 88.
                rect.addGd("idx", "*/ dx1 29289 100000");
                rect.addGd("ir", "+- r 0 idx");
                rect.addRect("l", "t", "ir", "b");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("l", "t");
                    path.addLnTo("x1", "t");
                    path.addArcTo("dx1", "dx1", "3cd4", "cd4");
                    path.addLnTo("r", "b");
                    path.addLnTo("l", "b");
                    path.addClose();
                }
            }
            g_shapes.put("round1Rect", rect);
        }

        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 16667");
                rect.addAv("adj2", "val 0");
                rect.addGd("a1", "pin 0 adj1 50000");
                rect.addGd("a2", "pin 0 adj2 50000");
                rect.addGd("x1", "*/ ss a1 100000");
                rect.addGd("y1", "+- b 0 x1");
                rect.addGd("a", "*/ ss a2 100000");
                rect.addGd("x2", "+- r 0 a");
                rect.addGd("y2", "+- b 0 a");
                rect.addGd("dx1", "*/ x1 29289 100000");
                rect.addGd("dx2", "*/ a 29289 100000");
                rect.addGd("d", "+- dx1 0 dx2");
                // d > 0 when the a1 corners are larger, so dx picks the larger of the two insets
                // and the text box clears all four corners. With the default adj2 = 0, a is 0 and
                // those two corners stay square.
                rect.addGd("dx", "?: d dx1 dx2");
                rect.addGd("ir", "+- r 0 dx");
                rect.addGd("ib", "+- b 0 dx");
                rect.addRect("dx", "dx", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("x1", "t");
                    path.addLnTo("x2", "t");
                    path.addArcTo("a", "a", "3cd4", "cd4");
                    path.addLnTo("r", "y1");
                    path.addArcTo("x1", "x1", "0", "cd4");
                    path.addLnTo("a", "b");
                    path.addArcTo("a", "a", "cd4", "cd4");
                    path.addLnTo("l", "x1");
                    path.addArcTo("x1", "x1", "cd2", "cd4");
                    path.addClose();
                }
            }
            g_shapes.put("round2DiagRect", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj1", "val 16667");
                rect.addAv("adj2", "val 0");
                rect.addGd("a1", "pin 0 adj1 50000");
                rect.addGd("a2", "pin 0 adj2 50000");
                rect.addGd("tx1", "*/ ss a1 100000");
                rect.addGd("tx2", "+- r 0 tx1");
                rect.addGd("bx1", "*/ ss a2 100000");
                rect.addGd("bx2", "+- r 0 bx1");
                rect.addGd("by1", "+- b 0 bx1");
                rect.addGd("d", "+- tx1 0 bx1");
                rect.addGd("tdx", "*/ tx1 29289 100000");
                rect.addGd("bdx", "*/ bx1 29289 100000");
                // Left and right use the larger of the top and bottom insets, while top and bottom
                // each use their own.
                rect.addGd("il", "?: d tdx bdx");
                rect.addGd("ir", "+- r 0 il");
                rect.addGd("ib", "+- b 0 bdx");
                rect.addRect("il", "tdx", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("tx1", "t");
                    path.addLnTo("tx2", "t");
                    path.addArcTo("tx1", "tx1", "3cd4", "cd4");
                    path.addLnTo("r", "by1");
                    path.addArcTo("bx1", "bx1", "0", "cd4");
                    path.addLnTo("bx1", "b");
                    path.addArcTo("bx1", "bx1", "cd4", "cd4");
                    path.addLnTo("l", "tx1");
                    path.addArcTo("tx1", "tx1", "cd2", "cd4");
                    path.addClose();
                }
            }
            g_shapes.put("round2SameRect", rect);
        }
        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                rect.addAv("adj", "val 16667");
                // Limits radius x1 to half the shorter side, so opposite corner arcs can meet but
                // not cross.
                rect.addGd("a", "pin 0 adj 50000");
                rect.addGd("x1", "*/ ss a 100000");
                rect.addGd("x2", "+- r 0 x1");
                rect.addGd("y2", "+- b 0 x1");

                rect.addGd("il", "*/ x1 29289 100000");
                rect.addGd("ir", "+- r 0 il");
                rect.addGd("ib", "+- b 0 il");
                rect.addRect("il", "il", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("l", "x1");
                    path.addArcTo("x1", "x1", "cd2", "cd4");
                    path.addLnTo("x2", "t");
                    path.addArcTo("x1", "x1", "3cd4", "cd4");
                    path.addLnTo("r", "y2");
                    path.addArcTo("x1", "x1", "0", "cd4");
                    path.addLnTo("x1", "b");
                    path.addArcTo("x1", "x1", "cd4", "cd4");
                    path.addClose();
                }
            }
            g_shapes.put("roundRect", rect);
        }

        if (true)
        {
            BaseGeomNode rect = new BaseGeomNode();
            {
                // Places the text box at fixed fractions of the frame: from 1/12 to 7/12 across
                // and from 7/12 to 11/12 down. This keeps it inside the slanted edge, since at
                // 7/12 of the height the triangle reaches 7/12 of the width.
                rect.addGd("it", "*/ h 7 12");
                rect.addGd("ir", "*/ w 7 12");
                rect.addGd("ib", "*/ h 11 12");
                rect.addRect("wd12", "it", "ir", "ib");
                PathNode path = rect.addPathReturn(null, null, null, null);
                {
                    path.addMoveTo("l", "b");
                    path.addLnTo("l", "t");
                    path.addLnTo("r", "b");
                    path.addClose();
                }
            }
            g_shapes.put("rtTriangle", rect);
        }
    }

	/**
	 * Preset shape geometry definitions, keyed by shape name.
	 */
    /**
     * Starts null and is never assigned here, so it must hold a map before addMapS runs, or the
     * first put throws NullPointerException. Keys are preset names, and putting an existing name
     * replaces the earlier geometry.
     */

    /**
     * Registers the preset shapes whose names start with "s".
     */
    public static void addMapS() {
        // Each shape below starts from a new BaseGeomNode because the map keeps the object itself.
        // Reusing temp without "new" would keep adding guides and paths to the shape already
        // registered. Every guide refers only to names defined above it or to size names such as
        // w, h, ss, hc and vc, so a new guide must come after the ones it uses.
        BaseGeomNode temp;
        PathNode path;
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 4653");
        // adj may be negative. a is clamped to −4653..4653, and a negative a makes dy2 and dy3
        // negative. That lifts the control point y5 above the mouth ends, so the curve bends the
        // other way.
        temp.addGd("a", "pin -4653 adj 4653");
        temp.addGd("x1", "*/ w 4969 21699");
        temp.addGd("x2", "*/ w 6215 21600");
        temp.addGd("x3", "*/ w 13135 21600");
        temp.addGd("x4", "*/ w 16640 21600");
        temp.addGd("y1", "*/ h 7570 21600");
        temp.addGd("y3", "*/ h 16515 21600");
        // Worked example at h = 21600 and a = 4653: dy2 ≈ 1005, so y2 = 15510 and y4 = 17520. dy3
        // ≈ 2010 puts the control point y5 at 19530.
        temp.addGd("dy2", "*/ h a 100000");
        temp.addGd("y2", "+- y3 0 dy2");
        temp.addGd("y4", "+- y3 dy2 0");
        temp.addGd("dy3", "*/ h a 50000");
        temp.addGd("y5", "+- y4 dy3 0");
        // idx and idy are the 45° offsets on the face ellipse, so the text box il..ir by it..ib
        // sits inside it. At w = h = 21600, idx ≈ 7637, il ≈ 3163 and ir ≈ 18437.
        temp.addGd("idx", "cos wd2 2700000");
        temp.addGd("idy", "sin hd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("wR", "*/ w 1125 21600");
        temp.addGd("hR", "*/ h 1125 21600");
        temp.addRect("il", "it", "ir", "ib");
        // Face outline with "false" as the last argument. The same ellipse is repeated as the last
        // path with "none" as the third argument, so it comes after the eyes and mouth.
        path = temp.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "21600000");
        path.addClose();
        path = temp.addPathReturn(null, null, "darkenLess", null);
        // Each eye is a full circle started at its leftmost point (start angle cd2), so its centre
        // is x2 + wR, not x2. At w = 21600 the left eye centre is 6215 + 1125 = 7340.
        path.addMoveTo("x2", "y1");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path.addMoveTo("x3", "y1");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("x1", "y2");
        path.addQuadBezTo("hc", "y5", "x4", "y2");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "21600000");
        path.addClose();
        g_shapes.put("smileyFace", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 16667");
        // Capping a at 50000 keeps the snip dx1 at no more than half the shorter side.
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ ss a 100000");
        temp.addGd("x1", "+- r 0 dx1");
        // The text box starts halfway down the snip and reaches right to halfway across it.
        temp.addGd("it", "*/ dx1 1 2");
        temp.addGd("ir", "+/ x1 r 2");
        temp.addRect("l", "it", "ir", "b");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("x1", "t");
        // dx1 is used directly as a y value because the top edge is 0, which gives a 45° cut of
        // dx1 on each leg. Example: ss = 1200 at the default 16667 gives dx1 ≈ 200.
        path.addLnTo("r", "dx1");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("snip1Rect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 0");
        temp.addAv("adj2", "val 16667");
        // adj1 sizes the top-left and bottom-right cuts, and adj2 sizes the other diagonal. With
        // the default adj1 of 0 those two corners stay square, and the path starts exactly at the
        // corner.
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("lx1", "*/ ss a1 100000");
        temp.addGd("lx2", "+- r 0 lx1");
        temp.addGd("ly1", "+- b 0 lx1");
        temp.addGd("rx1", "*/ ss a2 100000");
        temp.addGd("rx2", "+- r 0 rx1");
        temp.addGd("ry1", "+- b 0 rx1");
        temp.addGd("d", "+- lx1 0 rx1");
        // dx is lx1 when d > 0, else rx1, so it is the larger cut and the text box clears both.
        // Example with ss = 1000 and the defaults: lx1 = 0, rx1 ≈ 167, d < 0, dx ≈ 167, so il ≈ 83
        // on all four sides.
        temp.addGd("dx", "?: d lx1 rx1");
        temp.addGd("il", "*/ dx 1 2");
        temp.addGd("ir", "+- r 0 il");
        temp.addGd("ib", "+- b 0 il");
        temp.addRect("il", "il", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("lx1", "t");
        path.addLnTo("rx2", "t");
        path.addLnTo("r", "rx1");
        path.addLnTo("r", "ly1");
        path.addLnTo("lx2", "b");
        path.addLnTo("rx1", "b");
        path.addLnTo("l", "ry1");
        path.addLnTo("l", "lx1");
        path.addClose();
        g_shapes.put("snip2DiagRect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 16667");
        temp.addAv("adj2", "val 0");
        // adj1 sizes both top cuts and adj2 both bottom cuts. With the default adj2 of 0 the
        // bottom corners stay square.
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("tx1", "*/ ss a1 100000");
        temp.addGd("tx2", "+- r 0 tx1");
        temp.addGd("bx1", "*/ ss a2 100000");
        temp.addGd("bx2", "+- r 0 bx1");
        temp.addGd("by1", "+- b 0 bx1");
        temp.addGd("d", "+- tx1 0 bx1");
        // The left and right insets use the larger cut. The top and bottom insets use half of
        // their own cut, since ib = (by1 + b)/2 = b − bx1/2.
        temp.addGd("dx", "?: d tx1 bx1");
        temp.addGd("il", "*/ dx 1 2");
        temp.addGd("ir", "+- r 0 il");
        temp.addGd("it", "*/ tx1 1 2");
        temp.addGd("ib", "+/ by1 b 2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("tx1", "t");
        path.addLnTo("tx2", "t");
        path.addLnTo("r", "tx1");
        path.addLnTo("r", "by1");
        path.addLnTo("bx2", "b");
        path.addLnTo("bx1", "b");
        path.addLnTo("l", "by1");
        path.addLnTo("l", "tx1");
        path.addClose();
        g_shapes.put("snip2SameRect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 16667");
        temp.addAv("adj2", "val 16667");
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("x1", "*/ ss a1 100000");
        temp.addGd("dx2", "*/ ss a2 100000");
        temp.addGd("x2", "+- r 0 dx2");
        // One value insets both left and top, because the rounded corner has the same radius x1
        // both ways. Example: x1 = 200 gives il ≈ 58.
        temp.addGd("il", "*/ x1 29289 100000");
        temp.addGd("ir", "+/ x2 r 2");
        temp.addRect("il", "il", "ir", "b");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "t");
        path.addLnTo("x2", "t");
        path.addLnTo("r", "dx2");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addLnTo("l", "x1");
        // The quarter arc of radius x1 starts at (l, x1) with start angle cd2 and sweep cd4, and
        // ends at (x1, t) where the path began.
        path.addArcTo("x1", "x1", "cd2", "cd4");
        path.addClose();
        g_shapes.put("snipRoundRect", temp);
        temp = new BaseGeomNode();
        // "mod" is the square root of the sum of squares, so md is the diagonal. w = 300 and h =
        // 400 give md = 500 and square tabs of 25. There is no adjust value, so the tab size
        // follows the shape size alone.
        temp.addGd("md", "mod w h 0");
        temp.addGd("dx", "*/ 1 md 20");
        temp.addGd("y1", "+- 0 b dx");
        temp.addGd("x1", "+- 0 r dx");
        temp.addRect("dx", "dx", "x1", "y1");
        // Four separate closed paths, one per corner tab. The text box is the area between them.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("dx", "t");
        path.addLnTo("dx", "dx");
        path.addLnTo("l", "dx");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "y1");
        path.addLnTo("dx", "y1");
        path.addLnTo("dx", "b");
        path.addLnTo("l", "b");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "t");
        path.addLnTo("r", "t");
        path.addLnTo("r", "dx");
        path.addLnTo("x1", "dx");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addLnTo("r", "y1");
        path.addLnTo("r", "b");
        path.addLnTo("x1", "b");
        path.addClose();
        g_shapes.put("squareTabs", temp);
        temp = new BaseGeomNode();
        // hf widens the horizontal radius so the widest points land on l and r, since 105146 ×
        // 95106 / 10^10 ≈ 1.0000. Example: wd2 = 1000 gives swd2 ≈ 1051 and dx1 ≈ 1000.
        temp.addAv("adj", "val 42533");
        temp.addAv("hf", "val 105146");
        // Capping a at 50000 keeps the inner radii iwd2 and ihd2 no larger than the outer ones.
        // The default 42533 makes them about 0.85 of the outer.
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("dx1", "*/ swd2 95106 100000");
        temp.addGd("dx2", "*/ swd2 58779 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc dx2 0");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("dy1", "*/ hd2 80902 100000");
        temp.addGd("dy2", "*/ hd2 30902 100000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc dy2 0");
        temp.addGd("y4", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 80902 100000");
        temp.addGd("sdx2", "*/ iwd2 30902 100000");
        temp.addGd("sdy1", "*/ ihd2 95106 100000");
        temp.addGd("sdy2", "*/ ihd2 58779 100000");
        temp.addGd("sx1", "+- hc 0 iwd2");
        temp.addGd("sx2", "+- hc 0 sdx1");
        temp.addGd("sx3", "+- hc 0 sdx2");
        temp.addGd("sx4", "+- hc sdx2 0");
        temp.addGd("sx5", "+- hc sdx1 0");
        temp.addGd("sx6", "+- hc iwd2 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc sdy2 0");
        temp.addGd("sy4", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx2", "sy2", "sx5", "sy3");
        // Vertices alternate between outer (x*, y*) and inner (sx*, sy*) points. Renumbering
        // either list breaks the alternation.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y2");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x4", "y2");
        path.addLnTo("sx6", "vc");
        path.addLnTo("x4", "y3");
        path.addLnTo("sx5", "sy3");
        path.addLnTo("x3", "y4");
        path.addLnTo("sx4", "sy4");
        path.addLnTo("hc", "b");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("x2", "y4");
        path.addLnTo("sx2", "sy3");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx1", "vc");
        path.addClose();
        g_shapes.put("star10", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        // 1800000 is 30° and 3600000 is 60°. The outer points 30° above and below the horizontal
        // sit at vc ∓ hd2/2, which is hd4 and 3h/4. The points 30° off the vertical sit at hc ∓
        // wd2/2, which is wd4 and x3. So wd4 and hd4 appear directly as coordinates in the path.
        temp.addGd("dx1", "cos wd2 1800000");
        temp.addGd("dy1", "sin hd2 3600000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x3", "*/ w 3 4");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y3", "*/ h 3 4");
        temp.addGd("y4", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "cos iwd2 900000");
        temp.addGd("sdx2", "cos iwd2 2700000");
        temp.addGd("sdx3", "cos iwd2 4500000");
        temp.addGd("sdy1", "sin ihd2 4500000");
        temp.addGd("sdy2", "sin ihd2 2700000");
        temp.addGd("sdy3", "sin ihd2 900000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc sdx3 0");
        temp.addGd("sx5", "+- hc sdx2 0");
        temp.addGd("sx6", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc sdy3 0");
        temp.addGd("sy5", "+- vc sdy2 0");
        temp.addGd("sy6", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx2", "sy2", "sx5", "sy5");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy3");
        path.addLnTo("x1", "hd4");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("wd4", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x4", "hd4");
        path.addLnTo("sx6", "sy3");
        path.addLnTo("r", "vc");
        path.addLnTo("sx6", "sy4");
        path.addLnTo("x4", "y3");
        path.addLnTo("sx5", "sy5");
        path.addLnTo("x3", "y4");
        path.addLnTo("sx4", "sy6");
        path.addLnTo("hc", "b");
        path.addLnTo("sx3", "sy6");
        path.addLnTo("wd4", "y4");
        path.addLnTo("sx2", "sy5");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx1", "sy4");
        path.addClose();
        g_shapes.put("star12", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ wd2 92388 100000");
        temp.addGd("dx2", "*/ wd2 70711 100000");
        temp.addGd("dx3", "*/ wd2 38268 100000");
        temp.addGd("dy1", "*/ hd2 92388 100000");
        temp.addGd("dy2", "*/ hd2 70711 100000");
        temp.addGd("dy3", "*/ hd2 38268 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc dx3 0");
        temp.addGd("x5", "+- hc dx2 0");
        temp.addGd("x6", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc dy3 0");
        temp.addGd("y5", "+- vc dy2 0");
        temp.addGd("y6", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 98079 100000");
        temp.addGd("sdx2", "*/ iwd2 83147 100000");
        temp.addGd("sdx3", "*/ iwd2 55557 100000");
        temp.addGd("sdx4", "*/ iwd2 19509 100000");
        temp.addGd("sdy1", "*/ ihd2 98079 100000");
        temp.addGd("sdy2", "*/ ihd2 83147 100000");
        temp.addGd("sdy3", "*/ ihd2 55557 100000");
        temp.addGd("sdy4", "*/ ihd2 19509 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc sdx4 0");
        temp.addGd("sx6", "+- hc sdx3 0");
        temp.addGd("sx7", "+- hc sdx2 0");
        temp.addGd("sx8", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc sdy4 0");
        temp.addGd("sy6", "+- vc sdy3 0");
        temp.addGd("sy7", "+- vc sdy2 0");
        temp.addGd("sy8", "+- vc sdy1 0");
        // The text box corners lie on the inner ellipse at 45°, so the box shrinks as adj drops.
        // Example at the default 37500 with wd2 = 1000: iwd2 = 750, idx ≈ 530, so il = hc − 530.
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy4");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx2", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy2");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx5", "sy1");
        path.addLnTo("x4", "y1");
        path.addLnTo("sx6", "sy2");
        path.addLnTo("x5", "y2");
        path.addLnTo("sx7", "sy3");
        path.addLnTo("x6", "y3");
        path.addLnTo("sx8", "sy4");
        path.addLnTo("r", "vc");
        path.addLnTo("sx8", "sy5");
        path.addLnTo("x6", "y4");
        path.addLnTo("sx7", "sy6");
        path.addLnTo("x5", "y5");
        path.addLnTo("sx6", "sy7");
        path.addLnTo("x4", "y6");
        path.addLnTo("sx5", "sy8");
        path.addLnTo("hc", "b");
        path.addLnTo("sx4", "sy8");
        path.addLnTo("x3", "y6");
        path.addLnTo("sx3", "sy7");
        path.addLnTo("x2", "y5");
        path.addLnTo("sx2", "sy6");
        path.addLnTo("x1", "y4");
        path.addLnTo("sx1", "sy5");
        path.addClose();
        g_shapes.put("star16", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "cos wd2 900000");
        temp.addGd("dx2", "cos wd2 1800000");
        temp.addGd("dx3", "cos wd2 2700000");
        // This offset needs no cos call: cos 60° is 1/2, so wd2·cos 60° is wd4. Likewise hd2·sin
        // 30° is hd4.
        temp.addGd("dx4", "val wd4");
        temp.addGd("dx5", "cos wd2 4500000");
        temp.addGd("dy1", "sin hd2 4500000");
        temp.addGd("dy2", "sin hd2 3600000");
        temp.addGd("dy3", "sin hd2 2700000");
        temp.addGd("dy4", "val hd4");
        temp.addGd("dy5", "sin hd2 900000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc 0 dx4");
        temp.addGd("x5", "+- hc 0 dx5");
        temp.addGd("x6", "+- hc dx5 0");
        temp.addGd("x7", "+- hc dx4 0");
        temp.addGd("x8", "+- hc dx3 0");
        temp.addGd("x9", "+- hc dx2 0");
        temp.addGd("x10", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc 0 dy4");
        temp.addGd("y5", "+- vc 0 dy5");
        temp.addGd("y6", "+- vc dy5 0");
        temp.addGd("y7", "+- vc dy4 0");
        temp.addGd("y8", "+- vc dy3 0");
        temp.addGd("y9", "+- vc dy2 0");
        temp.addGd("y10", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 99144 100000");
        temp.addGd("sdx2", "*/ iwd2 92388 100000");
        temp.addGd("sdx3", "*/ iwd2 79335 100000");
        temp.addGd("sdx4", "*/ iwd2 60876 100000");
        temp.addGd("sdx5", "*/ iwd2 38268 100000");
        temp.addGd("sdx6", "*/ iwd2 13053 100000");
        temp.addGd("sdy1", "*/ ihd2 99144 100000");
        temp.addGd("sdy2", "*/ ihd2 92388 100000");
        temp.addGd("sdy3", "*/ ihd2 79335 100000");
        temp.addGd("sdy4", "*/ ihd2 60876 100000");
        temp.addGd("sdy5", "*/ ihd2 38268 100000");
        temp.addGd("sdy6", "*/ ihd2 13053 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc 0 sdx5");
        temp.addGd("sx6", "+- hc 0 sdx6");
        temp.addGd("sx7", "+- hc sdx6 0");
        temp.addGd("sx8", "+- hc sdx5 0");
        temp.addGd("sx9", "+- hc sdx4 0");
        temp.addGd("sx10", "+- hc sdx3 0");
        temp.addGd("sx11", "+- hc sdx2 0");
        temp.addGd("sx12", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc 0 sdy5");
        temp.addGd("sy6", "+- vc 0 sdy6");
        temp.addGd("sy7", "+- vc sdy6 0");
        temp.addGd("sy8", "+- vc sdy5 0");
        temp.addGd("sy9", "+- vc sdy4 0");
        temp.addGd("sy10", "+- vc sdy3 0");
        temp.addGd("sy11", "+- vc sdy2 0");
        temp.addGd("sy12", "+- vc sdy1 0");
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy6");
        path.addLnTo("x1", "y5");
        path.addLnTo("sx2", "sy5");
        path.addLnTo("x2", "y4");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("x3", "y3");
        path.addLnTo("sx4", "sy3");
        path.addLnTo("x4", "y2");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x5", "y1");
        path.addLnTo("sx6", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx7", "sy1");
        path.addLnTo("x6", "y1");
        path.addLnTo("sx8", "sy2");
        path.addLnTo("x7", "y2");
        path.addLnTo("sx9", "sy3");
        path.addLnTo("x8", "y3");
        path.addLnTo("sx10", "sy4");
        path.addLnTo("x9", "y4");
        path.addLnTo("sx11", "sy5");
        path.addLnTo("x10", "y5");
        path.addLnTo("sx12", "sy6");
        path.addLnTo("r", "vc");
        path.addLnTo("sx12", "sy7");
        path.addLnTo("x10", "y6");
        path.addLnTo("sx11", "sy8");
        path.addLnTo("x9", "y7");
        path.addLnTo("sx10", "sy9");
        path.addLnTo("x8", "y8");
        path.addLnTo("sx9", "sy10");
        path.addLnTo("x7", "y9");
        path.addLnTo("sx8", "sy11");
        path.addLnTo("x6", "y10");
        path.addLnTo("sx7", "sy12");
        path.addLnTo("hc", "b");
        path.addLnTo("sx6", "sy12");
        path.addLnTo("x5", "y10");
        path.addLnTo("sx5", "sy11");
        path.addLnTo("x4", "y9");
        path.addLnTo("sx4", "sy10");
        path.addLnTo("x3", "y8");
        path.addLnTo("sx3", "sy9");
        path.addLnTo("x2", "y7");
        path.addLnTo("sx2", "sy8");
        path.addLnTo("x1", "y6");
        path.addLnTo("sx1", "sy7");
        path.addClose();
        g_shapes.put("star24", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ wd2 98079 100000");
        temp.addGd("dx2", "*/ wd2 92388 100000");
        temp.addGd("dx3", "*/ wd2 83147 100000");
        temp.addGd("dx4", "cos wd2 2700000");
        temp.addGd("dx5", "*/ wd2 55557 100000");
        temp.addGd("dx6", "*/ wd2 38268 100000");
        temp.addGd("dx7", "*/ wd2 19509 100000");
        temp.addGd("dy1", "*/ hd2 98079 100000");
        temp.addGd("dy2", "*/ hd2 92388 100000");
        temp.addGd("dy3", "*/ hd2 83147 100000");
        temp.addGd("dy4", "sin hd2 2700000");
        temp.addGd("dy5", "*/ hd2 55557 100000");
        temp.addGd("dy6", "*/ hd2 38268 100000");
        temp.addGd("dy7", "*/ hd2 19509 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc 0 dx4");
        temp.addGd("x5", "+- hc 0 dx5");
        temp.addGd("x6", "+- hc 0 dx6");
        temp.addGd("x7", "+- hc 0 dx7");
        temp.addGd("x8", "+- hc dx7 0");
        temp.addGd("x9", "+- hc dx6 0");
        temp.addGd("x10", "+- hc dx5 0");
        temp.addGd("x11", "+- hc dx4 0");
        temp.addGd("x12", "+- hc dx3 0");
        temp.addGd("x13", "+- hc dx2 0");
        temp.addGd("x14", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc 0 dy4");
        temp.addGd("y5", "+- vc 0 dy5");
        temp.addGd("y6", "+- vc 0 dy6");
        temp.addGd("y7", "+- vc 0 dy7");
        temp.addGd("y8", "+- vc dy7 0");
        temp.addGd("y9", "+- vc dy6 0");
        temp.addGd("y10", "+- vc dy5 0");
        temp.addGd("y11", "+- vc dy4 0");
        temp.addGd("y12", "+- vc dy3 0");
        temp.addGd("y13", "+- vc dy2 0");
        temp.addGd("y14", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 99518 100000");
        temp.addGd("sdx2", "*/ iwd2 95694 100000");
        temp.addGd("sdx3", "*/ iwd2 88192 100000");
        temp.addGd("sdx4", "*/ iwd2 77301 100000");
        temp.addGd("sdx5", "*/ iwd2 63439 100000");
        temp.addGd("sdx6", "*/ iwd2 47140 100000");
        temp.addGd("sdx7", "*/ iwd2 29028 100000");
        temp.addGd("sdx8", "*/ iwd2 9802 100000");
        temp.addGd("sdy1", "*/ ihd2 99518 100000");
        temp.addGd("sdy2", "*/ ihd2 95694 100000");
        temp.addGd("sdy3", "*/ ihd2 88192 100000");
        temp.addGd("sdy4", "*/ ihd2 77301 100000");
        temp.addGd("sdy5", "*/ ihd2 63439 100000");
        temp.addGd("sdy6", "*/ ihd2 47140 100000");
        temp.addGd("sdy7", "*/ ihd2 29028 100000");
        temp.addGd("sdy8", "*/ ihd2 9802 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc 0 sdx5");
        temp.addGd("sx6", "+- hc 0 sdx6");
        temp.addGd("sx7", "+- hc 0 sdx7");
        temp.addGd("sx8", "+- hc 0 sdx8");
        temp.addGd("sx9", "+- hc sdx8 0");
        temp.addGd("sx10", "+- hc sdx7 0");
        temp.addGd("sx11", "+- hc sdx6 0");
        temp.addGd("sx12", "+- hc sdx5 0");
        temp.addGd("sx13", "+- hc sdx4 0");
        temp.addGd("sx14", "+- hc sdx3 0");
        temp.addGd("sx15", "+- hc sdx2 0");
        temp.addGd("sx16", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc 0 sdy5");
        temp.addGd("sy6", "+- vc 0 sdy6");
        temp.addGd("sy7", "+- vc 0 sdy7");
        temp.addGd("sy8", "+- vc 0 sdy8");
        temp.addGd("sy9", "+- vc sdy8 0");
        temp.addGd("sy10", "+- vc sdy7 0");
        temp.addGd("sy11", "+- vc sdy6 0");
        temp.addGd("sy12", "+- vc sdy5 0");
        temp.addGd("sy13", "+- vc sdy4 0");
        temp.addGd("sy14", "+- vc sdy3 0");
        temp.addGd("sy15", "+- vc sdy2 0");
        temp.addGd("sy16", "+- vc sdy1 0");
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        // Sixty-four vertices alternate between outer and inner points. They start at (l, vc) and
        // pass (hc, t), (r, vc) and (hc, b) in turn.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy8");
        path.addLnTo("x1", "y7");
        path.addLnTo("sx2", "sy7");
        path.addLnTo("x2", "y6");
        path.addLnTo("sx3", "sy6");
        path.addLnTo("x3", "y5");
        path.addLnTo("sx4", "sy5");
        path.addLnTo("x4", "y4");
        path.addLnTo("sx5", "sy4");
        path.addLnTo("x5", "y3");
        path.addLnTo("sx6", "sy3");
        path.addLnTo("x6", "y2");
        path.addLnTo("sx7", "sy2");
        path.addLnTo("x7", "y1");
        path.addLnTo("sx8", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx9", "sy1");
        path.addLnTo("x8", "y1");
        path.addLnTo("sx10", "sy2");
        path.addLnTo("x9", "y2");
        path.addLnTo("sx11", "sy3");
        path.addLnTo("x10", "y3");
        path.addLnTo("sx12", "sy4");
        path.addLnTo("x11", "y4");
        path.addLnTo("sx13", "sy5");
        path.addLnTo("x12", "y5");
        path.addLnTo("sx14", "sy6");
        path.addLnTo("x13", "y6");
        path.addLnTo("sx15", "sy7");
        path.addLnTo("x14", "y7");
        path.addLnTo("sx16", "sy8");
        path.addLnTo("r", "vc");
        path.addLnTo("sx16", "sy9");
        path.addLnTo("x14", "y8");
        path.addLnTo("sx15", "sy10");
        path.addLnTo("x13", "y9");
        path.addLnTo("sx14", "sy11");
        path.addLnTo("x12", "y10");
        path.addLnTo("sx13", "sy12");
        path.addLnTo("x11", "y11");
        path.addLnTo("sx12", "sy13");
        path.addLnTo("x10", "y12");
        path.addLnTo("sx11", "sy14");
        path.addLnTo("x9", "y13");
        path.addLnTo("sx10", "sy15");
        path.addLnTo("x8", "y14");
        path.addLnTo("sx9", "sy16");
        path.addLnTo("hc", "b");
        path.addLnTo("sx8", "sy16");
        path.addLnTo("x7", "y14");
        path.addLnTo("sx7", "sy15");
        path.addLnTo("x6", "y13");
        path.addLnTo("sx6", "sy14");
        path.addLnTo("x5", "y12");
        path.addLnTo("sx5", "sy13");
        path.addLnTo("x4", "y11");
        path.addLnTo("sx4", "sy12");
        path.addLnTo("x3", "y10");
        path.addLnTo("sx3", "sy11");
        path.addLnTo("x2", "y9");
        path.addLnTo("sx2", "sy10");
        path.addLnTo("x1", "y8");
        path.addLnTo("sx1", "sy9");
        path.addClose();
        g_shapes.put("star32", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 12500");
        temp.addGd("a", "pin 0 adj 50000");
        // The default 12500 makes the inner radius a quarter of the outer. Example: w = 800 gives
        // wd2 = 400, iwd2 = 100 and sdx ≈ 71, so the text box runs from x ≈ 329 to 471.
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx", "cos iwd2 2700000");
        temp.addGd("sdy", "sin ihd2 2700000");
        temp.addGd("sx1", "+- hc 0 sdx");
        temp.addGd("sx2", "+- hc sdx 0");
        temp.addGd("sy1", "+- vc 0 sdy");
        temp.addGd("sy2", "+- vc sdy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx2", "sy2");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("r", "vc");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("hc", "b");
        path.addLnTo("sx1", "sy2");
        path.addClose();
        g_shapes.put("star4", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 19098");
        // hf and vf enlarge the outer ellipse, and vf also moves its centre down to svc so the
        // star fills the box. With h = 1000, shd2 = svc ≈ 553, so the top point is on t. The lower
        // points fall at y2 ≈ 553 + 0.809 × 553 ≈ 1000 = b.
        temp.addAv("hf", "val 105146");
        temp.addAv("vf", "val 110557");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("shd2", "*/ hd2 vf 100000");
        temp.addGd("svc", "*/ vc  vf 100000");
        // 1080000 is 18° and 18360000 is 306°. The sine of 306° is negative, so dy2 < 0 and y2 =
        // svc − dy2 lies below the centre.
        temp.addGd("dx1", "cos swd2 1080000");
        temp.addGd("dx2", "cos swd2 18360000");
        temp.addGd("dy1", "sin shd2 1080000");
        temp.addGd("dy2", "sin shd2 18360000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc dx2 0");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("y1", "+- svc 0 dy1");
        temp.addGd("y2", "+- svc 0 dy2");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ shd2 a 50000");
        temp.addGd("sdx1", "cos iwd2 20520000");
        temp.addGd("sdx2", "cos iwd2 3240000");
        temp.addGd("sdy1", "sin ihd2 3240000");
        temp.addGd("sdy2", "sin ihd2 20520000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc sdx1 0");
        temp.addGd("sy1", "+- svc 0 sdy1");
        temp.addGd("sy2", "+- svc 0 sdy2");
        // The inner point straight below the centre, paired with hc in the path.
        temp.addGd("sy3", "+- svc ihd2 0");
        temp.addGd("yAdj", "+- svc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy3");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x4", "y1");
        path.addLnTo("sx4", "sy2");
        path.addLnTo("x3", "y2");
        path.addLnTo("hc", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx1", "sy2");
        path.addClose();
        g_shapes.put("star5", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 28868");
        // hf times cos 30° is about 1.1547 × 0.8660 ≈ 1.0000, so the side points x1 and x2 reach l
        // and r. The other outer points sit at hd4 and at y2 = 3h/4.
        temp.addAv("hf", "val 115470");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("dx1", "cos swd2 1800000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc dx1 0");
        temp.addGd("y2", "+- vc hd4 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        // Half of iwd2 is the inner x offset at 60°, where the cosine is 1/2.
        temp.addGd("sdx2", "*/ iwd2 1 2");
        temp.addGd("sx1", "+- hc 0 iwd2");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc iwd2 0");
        temp.addGd("sdy1", "sin ihd2 3600000");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy2");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "hd4");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x2", "hd4");
        path.addLnTo("sx4", "vc");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy2");
        path.addLnTo("hc", "b");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("x1", "y2");
        path.addLnTo("sx1", "vc");
        path.addClose();
        g_shapes.put("star6", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 34601");
        // hf and vf make the widest points touch l and r (102572 × 97493 ≈ 10^10) and the lower
        // points touch b. With h = 1000, svc = shd2 ≈ 526 and y3 ≈ 526 + 0.90097 × 526 ≈ 1000.
        temp.addAv("hf", "val 102572");
        temp.addAv("vf", "val 105210");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("shd2", "*/ hd2 vf 100000");
        temp.addGd("svc", "*/ vc  vf 100000");
        temp.addGd("dx1", "*/ swd2 97493 100000");
        temp.addGd("dx2", "*/ swd2 78183 100000");
        temp.addGd("dx3", "*/ swd2 43388 100000");
        temp.addGd("dy1", "*/ shd2 62349 100000");
        temp.addGd("dy2", "*/ shd2 22252 100000");
        temp.addGd("dy3", "*/ shd2 90097 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc dx3 0");
        temp.addGd("x5", "+- hc dx2 0");
        temp.addGd("x6", "+- hc dx1 0");
        temp.addGd("y1", "+- svc 0 dy1");
        temp.addGd("y2", "+- svc dy2 0");
        temp.addGd("y3", "+- svc dy3 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ shd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 97493 100000");
        temp.addGd("sdx2", "*/ iwd2 78183 100000");
        temp.addGd("sdx3", "*/ iwd2 43388 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc sdx3 0");
        temp.addGd("sx5", "+- hc sdx2 0");
        temp.addGd("sx6", "+- hc sdx1 0");
        temp.addGd("sdy1", "*/ ihd2 90097 100000");
        temp.addGd("sdy2", "*/ ihd2 22252 100000");
        temp.addGd("sdy3", "*/ ihd2 62349 100000");
        temp.addGd("sy1", "+- svc 0 sdy1");
        temp.addGd("sy2", "+- svc 0 sdy2");
        temp.addGd("sy3", "+- svc sdy3 0");
        temp.addGd("sy4", "+- svc ihd2 0");
        temp.addGd("yAdj", "+- svc 0 ihd2");
        temp.addRect("sx2", "sy1", "sx5", "sy3");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y2");
        path.addLnTo("sx1", "sy2");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x5", "y1");
        path.addLnTo("sx6", "sy2");
        path.addLnTo("x6", "y2");
        path.addLnTo("sx5", "sy3");
        path.addLnTo("x4", "y3");
        path.addLnTo("hc", "sy4");
        path.addLnTo("x3", "y3");
        path.addLnTo("sx2", "sy3");
        path.addClose();
        g_shapes.put("star7", temp);
        temp = new BaseGeomNode();
        // The default 37500 makes the inner radius 0.75 of the outer.
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "cos wd2 2700000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc dx1 0");
        temp.addGd("dy1", "sin hd2 2700000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 92388 100000");
        temp.addGd("sdx2", "*/ iwd2 38268 100000");
        temp.addGd("sdy1", "*/ ihd2 92388 100000");
        temp.addGd("sdy2", "*/ ihd2 38268 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc sdy2 0");
        temp.addGd("sy4", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy4");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy2");
        path.addLnTo("x1", "y1");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx4", "sy2");
        path.addLnTo("r", "vc");
        path.addLnTo("sx4", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("hc", "b");
        path.addLnTo("sx2", "sy4");
        path.addLnTo("x1", "y2");
        path.addLnTo("sx1", "sy3");
        path.addClose();
        g_shapes.put("star8", temp);
        temp = new BaseGeomNode();
        // There are no guides or adjust values. The line runs corner to corner from (l, t) to (r,
        // b), and the path passes "none" as the third argument and is never closed.
        temp.addRect("l", "t", "r", "b");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "t");
        path.addLnTo("r", "b");
        g_shapes.put("straightConnector1", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 50000");
        temp.addAv("adj2", "val 50000");
        // dx5 = ss·a2/100000, so maxAdj2 caps the head length at 84375/100000 = 27/32 of w. The
        // body starts at x4 = 5ss/32 ≤ 5w/32, so x5 never falls left of x4. Example: w = 1000, h =
        // 400 gives maxAdj2 ≈ 210937 and dx5 ≤ 843.75.
        temp.addGd("maxAdj2", "*/ 84375 w ss");
        temp.addGd("a1", "pin 0 adj1 100000");
        temp.addGd("a2", "pin 0 adj2 maxAdj2");
        temp.addGd("x4", "*/ ss 5 32");
        temp.addGd("dx5", "*/ ss a2 100000");
        temp.addGd("x5", "+- r 0 dx5");
        // a1 is the body thickness as a share of h, and dy1 is half of it, hence 200000. The
        // default 50000 makes the body h/2 tall.
        temp.addGd("dy1", "*/ h a1 200000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc dy1 0");
        // dx6 scales dx5 by dy1/hd2, the point where the slanted head edge crosses the top and
        // bottom of the body, so the text box stops there. Example: h = 400, dy1 = 100 and dx5 =
        // 200 give dx6 = 100.
        temp.addGd("dx6", "*/ dy1 dx5 hd2");
        temp.addGd("x6", "+- r 0 dx6");
        temp.addRect("x4", "y1", "x6", "y2");
        // The two stripes and the arrow are subpaths of one path. The stripes span l to ssd32 and
        // ssd16 to ssd8, and each is followed by a gap of ss/32; the second gap ends at x4 =
        // 5ss/32.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "y1");
        path.addLnTo("ssd32", "y1");
        path.addLnTo("ssd32", "y2");
        path.addLnTo("l", "y2");
        path.addClose();
        path.addMoveTo("ssd16", "y1");
        path.addLnTo("ssd8", "y1");
        path.addLnTo("ssd8", "y2");
        path.addLnTo("ssd16", "y2");
        path.addClose();
        path.addMoveTo("x4", "y1");
        path.addLnTo("x5", "y1");
        path.addLnTo("x5", "t");
        path.addLnTo("r", "vc");
        path.addLnTo("x5", "b");
        path.addLnTo("x5", "y2");
        path.addLnTo("x4", "y2");
        path.addClose();
        g_shapes.put("stripedRightArrow", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 25000");
        // a is clamped to 12500..46875. g0 = 50000 − a is the disc radius as a share of w and h,
        // so it runs from 37500 down to 3125.
        temp.addGd("a", "pin 12500 adj 46875");
        temp.addGd("g0", "+- 50000 0 a");
        temp.addGd("g1", "*/ g0 30274 32768");
        temp.addGd("g2", "*/ g0 12540 32768");
        temp.addGd("g3", "+- g1 50000 0");
        temp.addGd("g4", "+- g2 50000 0");
        temp.addGd("g5", "+- 50000 0 g1");
        temp.addGd("g6", "+- 50000 0 g2");
        temp.addGd("g7", "*/ g0 23170 32768");
        temp.addGd("g8", "+- 50000 g7 0");
        temp.addGd("g9", "+- 50000 0 g7");
        // At the default a = 25000: g0 = 25000, g1 ≈ 23097, g5 ≈ 26903 and g10 ≈ 20177. The left
        // ray base is then at x10 ≈ 0.20w and the right one at x15 ≈ 0.80w.
        temp.addGd("g10", "*/ g5 3 4");
        temp.addGd("g11", "*/ g6 3 4");
        temp.addGd("g12", "+- g10 3662 0");
        temp.addGd("g13", "+- g11 3662 0");
        temp.addGd("g14", "+- g11 12500 0");
        temp.addGd("g15", "+- 100000 0 g10");
        temp.addGd("g16", "+- 100000 0 g12");
        temp.addGd("g17", "+- 100000 0 g13");
        temp.addGd("g18", "+- 100000 0 g14");
        temp.addGd("ox1", "*/ w 18436 21600");
        temp.addGd("oy1", "*/ h 3163 21600");
        temp.addGd("ox2", "*/ w 3163 21600");
        temp.addGd("oy2", "*/ h 18436 21600");
        temp.addGd("x8", "*/ w g8 100000");
        temp.addGd("x9", "*/ w g9 100000");
        temp.addGd("x10", "*/ w g10 100000");
        temp.addGd("x12", "*/ w g12 100000");
        temp.addGd("x13", "*/ w g13 100000");
        temp.addGd("x14", "*/ w g14 100000");
        temp.addGd("x15", "*/ w g15 100000");
        temp.addGd("x16", "*/ w g16 100000");
        temp.addGd("x17", "*/ w g17 100000");
        temp.addGd("x18", "*/ w g18 100000");
        // x19 + wR = w·(a + g0)/100000 = w/2, so an arc started at x19 with start angle cd2 always
        // centres the disc on hc. Example: a = 25000 gives x19 = wR = w/4.
        temp.addGd("x19", "*/ w a 100000");
        temp.addGd("wR", "*/ w g0 100000");
        temp.addGd("hR", "*/ h g0 100000");
        temp.addGd("y8", "*/ h g8 100000");
        temp.addGd("y9", "*/ h g9 100000");
        temp.addGd("y10", "*/ h g10 100000");
        temp.addGd("y12", "*/ h g12 100000");
        temp.addGd("y13", "*/ h g13 100000");
        temp.addGd("y14", "*/ h g14 100000");
        temp.addGd("y15", "*/ h g15 100000");
        temp.addGd("y16", "*/ h g16 100000");
        temp.addGd("y17", "*/ h g17 100000");
        temp.addGd("y18", "*/ h g18 100000");
        // The text box is the square g7 either side of the centre, inside the disc.
        temp.addRect("x9", "y9", "x8", "y8");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("r", "vc");
        path.addLnTo("x15", "y18");
        path.addLnTo("x15", "y14");
        path.addClose();
        // The four diagonal ray tips use fixed fractions of w and h and do not move with adj; only
        // their bases do.
        path.addMoveTo("ox1", "oy1");
        path.addLnTo("x16", "y13");
        path.addLnTo("x17", "y12");
        path.addClose();
        path.addMoveTo("hc", "t");
        path.addLnTo("x18", "y10");
        path.addLnTo("x14", "y10");
        path.addClose();
        path.addMoveTo("ox2", "oy1");
        path.addLnTo("x13", "y12");
        path.addLnTo("x12", "y13");
        path.addClose();
        path.addMoveTo("l", "vc");
        path.addLnTo("x10", "y14");
        path.addLnTo("x10", "y18");
        path.addClose();
        path.addMoveTo("ox2", "oy2");
        path.addLnTo("x12", "y17");
        path.addLnTo("x13", "y16");
        path.addClose();
        path.addMoveTo("hc", "b");
        path.addLnTo("x14", "y15");
        path.addLnTo("x18", "y15");
        path.addClose();
        path.addMoveTo("ox1", "oy2");
        path.addLnTo("x17", "y16");
        path.addLnTo("x16", "y17");
        path.addClose();
        // The disc is the last subpath of the same path as the eight rays.
        path.addMoveTo("x19", "vc");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path.addClose();
        g_shapes.put("sun", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 25000");
        temp.addAv("adj2", "val 16667");
        // a1 has a lower bound of 1, not 0, so the body thickness ad1 keeps a minimum share of h.
        temp.addGd("a1", "pin 1 adj1 75000");
        // maxAdj2 caps the head length ad2 at 70000/100000 of w.
        temp.addGd("maxAdj2", "*/ 70000 w ss");
        temp.addGd("a2", "pin 0 adj2 maxAdj2");
        temp.addGd("ad1", "*/ h a1 100000");
        temp.addGd("ad2", "*/ ss a2 100000");
        temp.addGd("xB", "+- r 0 ad2");
        temp.addGd("yB", "+- t ssd8 0");
        // alfa is cd4/14, about 6.43°. Through tan it sets the slant of both the head tip offset
        // (dx0 over ssd8) and the body edge (dx1 over ad1).
        temp.addGd("alfa", "*/ cd4 1 14");
        temp.addGd("dx0", "tan ssd8 alfa");
        temp.addGd("xC", "+- xB 0 dx0");
        temp.addGd("dx1", "tan ad1 alfa");
        temp.addGd("yF", "+- yB ad1 0");
        temp.addGd("xF", "+- xB dx1 0");
        temp.addGd("xE", "+- xF dx0 0");
        temp.addGd("yE", "+- yF ssd8 0");
        // Worked example with w = 1000, h = 600 and the defaults: ad1 = 150, ad2 = 100, xB = 900,
        // yB = 75, dx0 ≈ 8 and xC ≈ 892. Then yF = 225, xF ≈ 917, xE ≈ 925, yE = 300, and yD = 150
        // − 30 = 120.
        temp.addGd("dy2", "+- yE 0 t");
        temp.addGd("dy22", "*/ dy2 1 2");
        temp.addGd("dy3", "*/ h 1 20");
        temp.addGd("yD", "+- t dy22 dy3");
        // dy4 is just hd6, so yP1 = h/3. The outer curve's control point is (wd6, h/3) and the
        // inner one's is (wd4, yF + hd6/2).
        temp.addGd("dy4", "*/ hd6 1 1");
        temp.addGd("yP1", "+- hd6 dy4 0");
        temp.addGd("xP1", "val wd6");
        temp.addGd("dy5", "*/ hd6 1 2");
        temp.addGd("yP2", "+- yF dy5 0");
        temp.addGd("xP2", "val wd4");
        temp.addRect("l", "t", "r", "b");
        path = temp.addPathReturn(null, null, null, null);
        // The path starts and ends at (l, b). The outer curve rises to the head at (xB, yB), the
        // tip is (r, yD), and the inner curve returns from (xF, yF) to the same corner, so the
        // tail narrows to a point.
        path.addMoveTo("l", "b");
        path.addQuadBezTo("xP1", "yP1", "xB", "yB");
        path.addLnTo("xC", "t");
        path.addLnTo("r", "yD");
        path.addLnTo("xE", "yE");
        path.addLnTo("xF", "yF");
        path.addQuadBezTo("xP2", "yP2", "l", "b");
        path.addClose();
        g_shapes.put("swooshArrow", temp);
    }

	/**
	 * g_shapes must be assigned a map before any addMap method runs, since it starts null. Each shape
	 * is stored under its preset name, and a repeated name replaces the earlier entry.
	 */
  public static void addMapT() {
    // Teardrop
    BaseGeomNode node = new BaseGeomNode();
    // Adjust values are in 1/100000 units. With the default 100000 the tip lands exactly on the
    // top-right corner.
    node.addAv("adj", "val 100000");
    node.addGd("a", "pin 0 adj 200000");
    node.addGd("r2", "sqrt 2");
    node.addGd("tw", "*/ wd2 r2 1");
    node.addGd("th", "*/ hd2 r2 1");
    node.addGd("sw", "*/ tw a 100000");
    node.addGd("sh", "*/ th a 100000");
    // Angles are in 60000ths of a degree, so 2700000 is 45 degrees. For example, with a = 100000,
    // sw = wd2*sqrt2 and dx1 = sw*cos45 = wd2, so x1 = r and y1 = t.
    node.addGd("dx1", "cos sw 2700000");
    node.addGd("dy1", "sin sh 2700000");
    node.addGd("x1", "+- hc dx1 0");
    node.addGd("y1", "+- vc 0 dy1");
    node.addGd("x2", "+/ hc x1 2");
    node.addGd("y2", "+/ vc y1 2");
    // This gives the inset of the ellipse's 45-degree points, which bound the text rectangle
    // regardless of the tip.
    node.addGd("idx", "cos wd2 2700000");
    node.addGd("idy", "sin hd2 2700000");
    node.addGd("il", "+- hc 0 idx");
    node.addGd("ir", "+- hc idx 0");
    node.addGd("it", "+- vc 0 idy");
    node.addGd("ib", "+- vc idy 0");
    node.addRect("il", "it", "ir", "ib");
    PathNode pathNode =
        node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "vc");
    pathNode.addArcTo("wd2", "hd2", "cd2", "cd4");
    pathNode.addQuadBezTo("x2", "t", "x1", "y1");
    pathNode.addQuadBezTo("r", "y2", "r", "vc");
    pathNode.addArcTo("wd2", "hd2", "0", "cd4");
    pathNode.addArcTo("wd2", "hd2", "cd4", "cd4");
    pathNode.addClose();
    g_shapes.put("teardrop", node);
    // Trapezoid
    node = new BaseGeomNode();
    node.addAv("adj", "val 25000");
    // This caps adj by aspect ratio. With w=200 and h=100, ss=100 and maxAdj=100000, so the
    // default a=25000 gives x2=25 and a top edge from 25 to 175.
    node.addGd("maxAdj", "*/ 50000 w ss");
    node.addGd("a", "pin 0 adj maxAdj");
    node.addGd("x1", "*/ ss a 200000");
    node.addGd("x2", "*/ ss a 100000");
    node.addGd("x3", "+- r 0 x2");
    node.addGd("x4", "+- r 0 x1");
    node.addGd("il", "*/ wd3 a maxAdj");
    node.addGd("it", "*/ hd3 a maxAdj");
    node.addGd("ir", "+- r 0 il");
    node.addRect("il", "it", "ir", "b");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "b");
    pathNode.addLnTo("x2", "t");
    pathNode.addLnTo("x3", "t");
    pathNode.addLnTo("r", "b");
    pathNode.addClose();
    g_shapes.put("trapezoid", node);
    // Triangle
    node = new BaseGeomNode();
    node.addAv("adj", "val 50000");
    node.addGd("a", "pin 0 adj 100000");
    // An adj of 0 puts the apex over the left edge, 50000 centres it, and 100000 puts it over the
    // right edge.
    node.addGd("x1", "*/ w a 200000");
    node.addGd("x2", "*/ w a 100000");
    node.addGd("x3", "+- x1 wd2 0");
    node.addRect("x1", "vc", "x3", "b");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "b");
    pathNode.addLnTo("x2", "t");
    pathNode.addLnTo("r", "b");
    pathNode.addClose();
    g_shapes.put("triangle", node);
  }

  public static void addMapU() {
    // UpArrowCallout
    BaseGeomNode node = new BaseGeomNode();
    node.addAv("adj1", "val 25000");
    node.addAv("adj2", "val 25000");
    node.addAv("adj3", "val 25000");
    node.addAv("adj4", "val 64977");
    node.addGd("maxAdj2", "*/ 50000 w ss");
    node.addGd("a2", "pin 0 adj2 maxAdj2");
    // The stem width a1 is capped at twice a2, which keeps the stem no wider than the arrowhead.
    node.addGd("maxAdj1", "*/ a2 2 1");
    node.addGd("a1", "pin 0 adj1 maxAdj1");
    node.addGd("maxAdj3", "*/ 100000 h ss");
    node.addGd("a3", "pin 0 adj3 maxAdj3");
    node.addGd("q2", "*/ a3 ss h");
    // This leaves room for the arrowhead depth a3, so the callout box plus the head never exceed
    // the height.
    node.addGd("maxAdj4", "+- 100000 0 q2");
    node.addGd("a4", "pin 0 adj4 maxAdj4");
    node.addGd("dx1", "*/ ss a2 100000");
    node.addGd("dx2", "*/ ss a1 200000");
    node.addGd("x1", "+- hc 0 dx1");
    node.addGd("x2", "+- hc 0 dx2");
    node.addGd("x3", "+- hc dx2 0");
    node.addGd("x4", "+- hc dx1 0");
    node.addGd("y1", "*/ ss a3 100000");
    node.addGd("dy2", "*/ h a4 100000");
    node.addGd("y2", "+- b 0 dy2");
    node.addGd("y3", "+/ y2 b 2");
    node.addRect("l", "y2", "r", "b");
    PathNode pathNode =
        node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "y2");
    pathNode.addLnTo("x2", "y2");
    pathNode.addLnTo("x2", "y1");
    pathNode.addLnTo("x1", "y1");
    pathNode.addLnTo("hc", "t");
    pathNode.addLnTo("x4", "y1");
    pathNode.addLnTo("x3", "y1");
    pathNode.addLnTo("x3", "y2");
    pathNode.addLnTo("r", "y2");
    pathNode.addLnTo("r", "b");
    pathNode.addLnTo("l", "b");
    pathNode.addClose();
    g_shapes.put("upArrowCallout", node);
    // UpDownArrow
    node = new BaseGeomNode();
    node.addAv("adj1", "val 50000");
    node.addAv("adj2", "val 50000");
    node.addGd("maxAdj2", "*/ 50000 h ss");
    node.addGd("a1", "pin 0 adj1 100000");
    node.addGd("a2", "pin 0 adj2 maxAdj2");
    node.addGd("y2", "*/ ss a2 100000");
    node.addGd("y3", "+- b 0 y2");
    node.addGd("dx1", "*/ w a1 200000");
    node.addGd("x1", "+- hc 0 dx1");
    node.addGd("x2", "+- hc dx1 0");
    // This scales the head height by x1/wd2, pulling the text rectangle in along the arrowhead
    // slope.
    node.addGd("dy1", "*/ x1 y2 wd2");
    node.addGd("y1", "+- y2 0 dy1");
    node.addGd("y4", "+- y3 dy1 0");
    node.addRect("x1", "y1", "x2", "y4");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "y2");
    pathNode.addLnTo("hc", "t");
    pathNode.addLnTo("r", "y2");
    pathNode.addLnTo("x2", "y2");
    pathNode.addLnTo("x2", "y3");
    pathNode.addLnTo("r", "y3");
    pathNode.addLnTo("hc", "b");
    pathNode.addLnTo("l", "y3");
    pathNode.addLnTo("x1", "y3");
    pathNode.addLnTo("x1", "y2");
    pathNode.addClose();
    g_shapes.put("upDownArrow", node);
    // UpArrow
    node = new BaseGeomNode();
    node.addAv("adj1", "val 50000");
    node.addAv("adj2", "val 50000");
    node.addGd("maxAdj2", "*/ 100000 h ss");
    node.addGd("a1", "pin 0 adj1 100000");
    node.addGd("a2", "pin 0 adj2 maxAdj2");
    node.addGd("dy2", "*/ ss a2 100000");
    node.addGd("y2", "+- t dy2 0");
    node.addGd("dx1", "*/ w a1 200000");
    node.addGd("x1", "+- hc 0 dx1");
    node.addGd("x2", "+- hc dx1 0");
    node.addGd("dy1", "*/ x1 dy2 wd2");
    node.addGd("y1", "+- y2 0 dy1");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "y2");
    pathNode.addLnTo("hc", "t");
    pathNode.addLnTo("r", "y2");
    pathNode.addLnTo("x2", "y2");
    pathNode.addLnTo("x2", "b");
    pathNode.addLnTo("x1", "b");
    pathNode.addLnTo("x1", "y2");
    pathNode.addClose();
    g_shapes.put("upArrow", node);
    // UpDownArrowCallout
    node = new BaseGeomNode();
    node.addAv("adj1", "val 25000");
    node.addAv("adj2", "val 25000");
    node.addAv("adj3", "val 25000");
    node.addAv("adj4", "val 48123");
    node.addGd("maxAdj2", "*/ 50000 w ss");
    node.addGd("a2", "pin 0 adj2 maxAdj2");
    node.addGd("maxAdj1", "*/ a2 2 1");
    node.addGd("a1", "pin 0 adj1 maxAdj1");
    node.addGd("maxAdj3", "*/ 50000 h ss");
    node.addGd("a3", "pin 0 adj3 maxAdj3");
    // Dividing by hd2 rather than h is needed because heads sit at both ends, so each head may
    // take at most half the height.
    node.addGd("q2", "*/ a3 ss hd2");
    node.addGd("maxAdj4", "+- 100000 0 q2");
    node.addGd("a4", "pin 0 adj4 maxAdj4");
    node.addGd("dx1", "*/ ss a2 100000");
    node.addGd("dx2", "*/ ss a1 200000");
    node.addGd("x1", "+- hc 0 dx1");
    node.addGd("x2", "+- hc 0 dx2");
    node.addGd("x3", "+- hc dx2 0");
    node.addGd("x4", "+- hc dx1 0");
    node.addGd("y1", "*/ ss a3 100000");
    node.addGd("y4", "+- b 0 y1");
    node.addGd("dy2", "*/ h a4 200000");
    node.addGd("y2", "+- vc 0 dy2");
    node.addGd("y3", "+- vc dy2 0");
    node.addRect("l", "y2", "r", "y3");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "y2");
    pathNode.addLnTo("x2", "y2");
    pathNode.addLnTo("x2", "y1");
    pathNode.addLnTo("x1", "y1");
    pathNode.addLnTo("hc", "t");
    pathNode.addLnTo("x4", "y1");
    pathNode.addLnTo("x3", "y1");
    pathNode.addLnTo("x3", "y2");
    pathNode.addLnTo("r", "y2");
    pathNode.addLnTo("r", "y3");
    pathNode.addLnTo("x3", "y3");
    pathNode.addLnTo("x3", "y4");
    pathNode.addLnTo("x4", "y4");
    pathNode.addLnTo("hc", "b");
    pathNode.addLnTo("x1", "y4");
    pathNode.addLnTo("x2", "y4");
    pathNode.addLnTo("x2", "y3");
    pathNode.addLnTo("l", "y3");
    pathNode.addClose();
    g_shapes.put("upDownArrowCallout", node);
    // UturnArrow
    node = new BaseGeomNode();
    node.addAv("adj1", "val 25000");
    node.addAv("adj2", "val 25000");
    node.addAv("adj3", "val 25000");
    node.addAv("adj4", "val 43750");
    node.addAv("adj5", "val 75000");
    node.addGd("a2", "pin 0 adj2 25000");
    node.addGd("maxAdj1", "*/ a2 2 1");
    node.addGd("a1", "pin 0 adj1 maxAdj1");
    node.addGd("q2", "*/ a1 ss h");
    node.addGd("q3", "+- 100000 0 q2");
    node.addGd("maxAdj3", "*/ q3 h ss");
    node.addGd("a3", "pin 0 adj3 maxAdj3");
    node.addGd("q1", "+- a3 a1 0");
    node.addGd("minAdj5", "*/ q1 ss h");
    // The lower bound keeps the arrow tip at least the shaft thickness plus head length below the
    // top.
    node.addGd("a5", "pin minAdj5 adj5 100000");
    node.addGd("th", "*/ ss a1 100000");
    node.addGd("aw2", "*/ ss a2 100000");
    node.addGd("th2", "*/ th 1 2");
    node.addGd("dh2", "+- aw2 0 th2");
    node.addGd("y5", "*/ h a5 100000");
    node.addGd("ah", "*/ ss a3 100000");
    node.addGd("y4", "+- y5 0 ah");
    node.addGd("x9", "+- r 0 dh2");
    node.addGd("bw", "*/ x9 1 2");
    // The bend radius is limited by both half the usable width and the space above the head.
    node.addGd("bs", "min bw y4");
    node.addGd("maxAdj4", "*/ bs 100000 ss");
    node.addGd("a4", "pin 0 adj4 maxAdj4");
    node.addGd("bd", "*/ ss a4 100000");
    node.addGd("bd3", "+- bd 0 th");
    // When the outer bend radius is smaller than the shaft thickness, the inner radius is clamped
    // to 0 instead of going negative.
    node.addGd("bd2", "max bd3 0");
    node.addGd("x3", "+- th bd2 0");
    node.addGd("x8", "+- r 0 aw2");
    node.addGd("x6", "+- x8 0 aw2");
    node.addGd("x7", "+- x6 dh2 0");
    node.addGd("x4", "+- x9 0 bd");
    node.addGd("x5", "+- x7 0 bd2");
    node.addGd("cx", "+/ th x7 2");
    node.addRect("l", "t", "r", "b");
    pathNode = node.addPathReturn(null, null, null, null);
    pathNode.addMoveTo("l", "b");
    pathNode.addLnTo("l", "bd");
    pathNode.addArcTo("bd", "bd", "cd2", "cd4");
    pathNode.addLnTo("x4", "t");
    pathNode.addArcTo("bd", "bd", "3cd4", "cd4");
    pathNode.addLnTo("x9", "y4");
    pathNode.addLnTo("r", "y4");
    pathNode.addLnTo("x8", "y5");
    pathNode.addLnTo("x6", "y4");
    pathNode.addLnTo("x7", "y4");
    pathNode.addLnTo("x7", "x3");
    // A negative swing turns counter-clockwise, tracing the inner curve back the opposite way.
    pathNode.addArcTo("bd2", "bd2", "0", "-5400000");
    pathNode.addLnTo("x3", "th");
    pathNode.addArcTo("bd2", "bd2", "3cd4", "-5400000");
    pathNode.addLnTo("th", "b");
    pathNode.addClose();
    g_shapes.put("uturnArrow", node);
  }

  public static void addMapV() {
    // VerticalScroll
    BaseGeomNode node = new BaseGeomNode();
    node.addAv("adj", "val 12500");
    // An adj capped at 25000 keeps the curl size ch at or below a quarter of the shorter side.
    node.addGd("a", "pin 0 adj 25000");
    node.addGd("ch", "*/ ss a 100000");
    node.addGd("ch2", "*/ ch 1 2");
    node.addGd("ch4", "*/ ch 1 4");
    node.addGd("x3", "+- ch ch2 0");
    node.addGd("x4", "+- ch ch 0");
    node.addGd("x6", "+- r 0 ch");
    node.addGd("x7", "+- r 0 ch2");
    node.addGd("x5", "+- x6 0 ch2");
    node.addGd("y3", "+- b 0 ch");
    node.addGd("y4", "+- b 0 ch2");
    node.addRect("ch", "ch", "x6", "y4");
    PathNode pathNode =
        node.addPathReturn(null, null, null, "false");
    pathNode.addMoveTo("ch2", "b");
    pathNode.addArcTo("ch2", "ch2", "cd4", "-5400000");
    pathNode.addLnTo("ch2", "y4");
    pathNode.addArcTo("ch4", "ch4", "cd4", "-10800000");
    pathNode.addLnTo("ch", "y3");
    pathNode.addLnTo("ch", "ch2");
    pathNode.addArcTo("ch2", "ch2", "cd2", "cd4");
    pathNode.addLnTo("x7", "t");
    pathNode.addArcTo("ch2", "ch2", "3cd4", "cd2");
    pathNode.addLnTo("x6", "ch");
    pathNode.addLnTo("x6", "y4");
    pathNode.addArcTo("ch2", "ch2", "0", "cd4");
    pathNode.addClose();
    pathNode.addMoveTo("x4", "ch2");
    pathNode.addArcTo("ch2", "ch2", "0", "cd4");
    pathNode.addArcTo("ch4", "ch4", "cd4", "cd2");
    pathNode.addClose();
    // This second path repeats the curl regions using the "darkenLess" fill to shade them.
    pathNode = node.addPathReturn(null, null, "darkenLess", "false");
    pathNode.addMoveTo("x4", "ch2");
    pathNode.addArcTo("ch2", "ch2", "0", "cd4");
    pathNode.addArcTo("ch4", "ch4", "cd4", "cd2");
    pathNode.addClose();
    pathNode.addMoveTo("ch", "y4");
    pathNode.addArcTo("ch2", "ch2", "0", "3cd4");
    pathNode.addArcTo("ch4", "ch4", "3cd4", "cd2");
    pathNode.addClose();
    // With fill "none" this path is only drawn. Its trailing moves without closes leave open
    // strokes for the curl edges.
    pathNode = node.addPathReturn(null, null, "none", null);
    pathNode.addMoveTo("ch", "y3");
    pathNode.addLnTo("ch", "ch2");
    pathNode.addArcTo("ch2", "ch2", "cd2", "cd4");
    pathNode.addLnTo("x7", "t");
    pathNode.addArcTo("ch2", "ch2", "3cd4", "cd2");
    pathNode.addLnTo("x6", "ch");
    pathNode.addLnTo("x6", "y4");
    pathNode.addArcTo("ch2", "ch2", "0", "cd4");
    pathNode.addLnTo("ch2", "b");
    pathNode.addArcTo("ch2", "ch2", "cd4", "cd2");
    pathNode.addClose();
    pathNode.addMoveTo("x3", "t");
    pathNode.addArcTo("ch2", "ch2", "3cd4", "cd2");
    pathNode.addArcTo("ch4", "ch4", "cd4", "cd2");
    pathNode.addLnTo("x4", "ch2");
    pathNode.addMoveTo("x6", "ch");
    pathNode.addLnTo("x3", "ch");
    pathNode.addMoveTo("ch2", "y3");
    pathNode.addArcTo("ch4", "ch4", "3cd4", "cd2");
    pathNode.addLnTo("ch", "y4");
    pathNode.addMoveTo("ch2", "b");
    pathNode.addArcTo("ch2", "ch2", "cd4", "-5400000");
    pathNode.addLnTo("ch", "y3");
    g_shapes.put("verticalScroll", node);
  }

	// Builds the preset callout and wave shapes and looks up a preset geometry by its type name,
	// filling the shape map for a letter group the first time that letter is requested.
    /**
     * This map stays null until the first getGeomByType call, and the addMap builders put into it,
     * so they must run only after it exists.
     */
    /**
     * Adds the wave and the three wedge callouts. Calling it again replaces the existing entries
     * with fresh nodes.
     */
    public static void addMapW()
    {
    //wave
    {
        BaseGeomNode bgn = new BaseGeomNode();
        bgn.addAv("adj1", "val 12500");
        bgn.addAv("adj2", "val 0");
        // adj1 is held to 0..20000 and adj2 to -10000..10000, in 1/100000 units. For h=800, y1=100
        // and dy2=333, so the control points y2=-233 and y3=433 overshoot the edge to bend the
        // curve.
        bgn.addGd("a1", "pin 0 adj1 20000");
        bgn.addGd("a2", "pin -10000 adj2 10000");
        bgn.addGd("y1", "*/ h a1 100000");
        bgn.addGd("dy2", "*/ y1 10 3");
        bgn.addGd("y2", "+- y1 0 dy2");
        bgn.addGd("y3", "+- y1 dy2 0");
        bgn.addGd("y4", "+- b 0 y1");
        bgn.addGd("y5", "+- y4 0 dy2");
        bgn.addGd("y6", "+- y4 dy2 0");
        bgn.addGd("dx1", "*/ w a2 100000");
        bgn.addGd("of2", "*/ w a2 50000");
        bgn.addGd("x1", "abs dx1");
        // The "?:" guide takes its second argument when the first is above 0, else its third. With
        // a positive a2 the top runs l..r-of2 and the bottom runs l+of2..r; a negative a2 shifts
        // the opposite ends inward.
        bgn.addGd("dx2", "?: of2 0 of2");
        bgn.addGd("x2", "+- l 0 dx2");
        bgn.addGd("dx5", "?: of2 of2 0");
        bgn.addGd("x5", "+- r 0 dx5");
        bgn.addGd("dx3", "+/ dx2 x5 3");
        bgn.addGd("x3", "+- x2 dx3 0");
        bgn.addGd("x4", "+/ x3 x5 2");
        bgn.addGd("x6", "+- l dx5 0");
        bgn.addGd("x10", "+- r dx2 0");
        bgn.addGd("x7", "+- x6 dx3 0");
        bgn.addGd("x8", "+/ x7 x10 2");
        bgn.addGd("x9", "+- r 0 x1");
        bgn.addGd("xAdj", "+- hc dx1 0");
        bgn.addGd("xAdj2", "+- hc 0 dx1");
        bgn.addGd("il", "max x2 x6");
        bgn.addGd("ir", "min x5 x10");
        bgn.addGd("it", "*/ h a1 50000");
        bgn.addGd("ib", "+- b 0 it");
        bgn.addRect("il", "it", "ir", "ib");
        PathNode pn = bgn.addPathReturn(null, null, null, null);
        pn.addMoveTo("x2", "y1");
        pn.addCubicBezTo("x3", "y2", "x4", "y3", "x5", "y1");
        pn.addLnTo("x10", "y4");
        pn.addCubicBezTo("x8", "y6", "x7", "y5", "x6", "y4");
        pn.addClose();
        g_shapes.put("wave", bgn);
    }
    {
        BaseGeomNode bgn = new BaseGeomNode();
        bgn.addAv("adj1", "val -20833");
        bgn.addAv("adj2", "val 62500");
        // The adjusts offset the tip from the centre in 1/100000 of w and h. For w=1000 and h=600,
        // the tip sits at (292, 675), below the shape.
        bgn.addGd("dxPos", "*/ w adj1 100000");
        bgn.addGd("dyPos", "*/ h adj2 100000");
        bgn.addGd("xPos", "+- hc dxPos 0");
        bgn.addGd("yPos", "+- vc dyPos 0");
        // Cross-multiplying by h and w lets at2 take the tip angle as if the ellipse were a
        // circle.
        bgn.addGd("sdx", "*/ dxPos h 1");
        bgn.addGd("sdy", "*/ dyPos w 1");
        bgn.addGd("pang", "at2 sdx sdy");
        // Angles are in 60000ths of a degree, so 660000 is 11 degrees, opening the wedge 22
        // degrees around the tip direction.
        bgn.addGd("stAng", "+- pang 660000 0");
        bgn.addGd("enAng", "+- pang 0 660000");
        bgn.addGd("dx1", "cos wd2 stAng");
        bgn.addGd("dy1", "sin hd2 stAng");
        bgn.addGd("x1", "+- hc dx1 0");
        bgn.addGd("y1", "+- vc dy1 0");
        bgn.addGd("dx2", "cos wd2 enAng");
        bgn.addGd("dy2", "sin hd2 enAng");
        bgn.addGd("x2", "+- hc dx2 0");
        bgn.addGd("y2", "+- vc dy2 0");
        bgn.addGd("stAng1", "at2 dx1 dy1");
        bgn.addGd("enAng1", "at2 dx2 dy2");
        bgn.addGd("swAng1", "+- enAng1 0 stAng1");
        // A full turn is added when the sweep is not positive, so the arc always runs forward from
        // stAng1 to enAng1.
        bgn.addGd("swAng2", "+- swAng1 21600000 0");
        bgn.addGd("swAng", "?: swAng1 swAng1 swAng2");
        // 2700000 is 45 degrees, so the text rectangle has its corners on the ellipse at the
        // diagonals.
        bgn.addGd("idx", "cos wd2 2700000");
        bgn.addGd("idy", "sin hd2 2700000");
        bgn.addGd("il", "+- hc 0 idx");
        bgn.addGd("ir", "+- hc idx 0");
        bgn.addGd("it", "+- vc 0 idy");
        bgn.addGd("ib", "+- vc idy 0");
        bgn.addGd("swAngR", "val 21600000");
        bgn.addGd("stAngR", "val 0");
        bgn.addRect("il", "it", "ir", "ib");
        PathNode pn = bgn.addPathReturn(null, null, null, null);
        pn.mayConcave = true;
        pn.addMoveTo("xPos", "yPos");
        pn.addLnTo("x1", "y1");
        pn.addArcTo("wd2", "hd2", "stAng1", "swAng");
        pn.addClose();
        // This second path retraces the whole ellipse from x1,y1 with a sweep of 21600000.
        PathNode pn2 = bgn.addPathReturn(null, null, null, "none");
        pn2.addMoveTo("x1", "y1");
        pn2.addArcTo("wd2", "hd2", "stAng1", "swAngR");
        pn2.addClose();
        g_shapes.put("wedgeEllipseCallout", bgn);
    }
    {
        BaseGeomNode bgn = new BaseGeomNode();
        bgn.addAv("adj1", "val -20833");
        bgn.addAv("adj2", "val 62500");
        // Turns the centre-relative adjust into a fraction from the left or top, then scales it
        // into 21600 path units. The defaults give a1=6300 and a2=24300, which is past the bottom
        // edge at 21600.
        bgn.addGd("dxPos", "+- 50000 adj1 0");
        bgn.addGd("dyPos", "+- 50000 adj2 0");
        bgn.addGd("a1", "*/ 21600 dxPos 100000");
        bgn.addGd("a2", "*/ 21600 dyPos 100000");
        // f0 and f1 are the tip's offsets from the path centre 10800. f22 = |f0|-|f1| is positive
        // when the tip lies further out horizontally than vertically.
        bgn.addGd("f0", "+- 0 a1 10800");
        bgn.addGd("f1", "+- 0 a2 10800");
        bgn.addGd("f20", "abs f0");
        bgn.addGd("f21", "abs f1");
        bgn.addGd("f22", "+- 0 f20 f21");
        bgn.addGd("f19", "?: f1 -1 f22");
        bgn.addGd("f18", "?: a1 -1 f19");
        // Each fN/fN+1 pair is a point on one of eight edge segments. It becomes the tip (a1, a2)
        // only when its guard is positive. Otherwise it stays at a fixed edge point such as (0,
        // 6280), so that notch folds flat into the edge. With the default adjusts, f25=2700 and
        // f27=f28=9000, so only f6,f7 take the tip, on the bottom-left segment.
        bgn.addGd("f2", "?: f18 a1 0");
        bgn.addGd("f3", "?: f18 a2 6280");
        bgn.addGd("f24", "?: f1 f22 -1");
        bgn.addGd("f23", "?: a1 -1 f24");
        bgn.addGd("f4", "?: f23 a1 0");
        bgn.addGd("f5", "?: f23 a2 15320");
        bgn.addGd("f25", "+- 0 a2 21600");
        bgn.addGd("f28", "+- 0 f21 f20");
        bgn.addGd("f27", "?: f0 -1 f28");
        bgn.addGd("f26", "?: f25 f27 -1");
        bgn.addGd("f6", "?: f26 a1 6280");
        bgn.addGd("f7", "?: f26 a2 21600");
        bgn.addGd("f30", "?: f0 f28 -1");
        bgn.addGd("f29", "?: f25 f30 -1");
        bgn.addGd("f8", "?: f29 a1 15320");
        bgn.addGd("f9", "?: f29 a2 21600");
        bgn.addGd("f31", "+- 0 a1 21600");
        bgn.addGd("f33", "?: f1 f22 -1");
        bgn.addGd("f32", "?: f31 f33 -1");
        bgn.addGd("f10", "?: f32 a1 21600");
        bgn.addGd("f11", "?: f32 a2 15320");
        bgn.addGd("f35", "?: f1 -1 f22");
        bgn.addGd("f34", "?: f31 f35 -1");
        bgn.addGd("f12", "?: f34 a1 21600");
        bgn.addGd("f13", "?: f34 a2 6280");
        bgn.addGd("f37", "?: f0 f28 -1");
        bgn.addGd("f36", "?: a2 -1 f37");
        bgn.addGd("f14", "?: f36 a1 15320");
        bgn.addGd("f15", "?: f36 a2 0");
        bgn.addGd("f39", "?: f0 -1 f28");
        bgn.addGd("f38", "?: a2 -1 f39");
        bgn.addGd("f16", "?: f38 a1 6280");
        bgn.addGd("f17", "?: f38 a2 0");
        // The path is laid out in a 21600 by 21600 space.
        PathNode pn = bgn.addPathReturn("21600", "21600", null, null);
        pn.addMoveTo("0", "0");
        pn.addLnTo("0", "3590");
        pn.addLnTo("f2", "f3");
        pn.addLnTo("0", "8970");
        pn.addLnTo("0", "12630");
        pn.addLnTo("f4", "f5");
        pn.addLnTo("0", "18010");
        pn.addLnTo("0", "21600");
        pn.addLnTo("3590", "21600");
        pn.addLnTo("f6", "f7");
        pn.addLnTo("8970", "21600");
        pn.addLnTo("12630", "21600");
        pn.addLnTo("f8", "f9");
        pn.addLnTo("18010", "21600");
        pn.addLnTo("21600", "21600");
        pn.addLnTo("21600", "18010");
        pn.addLnTo("f10", "f11");
        pn.addLnTo("21600", "12630");
        pn.addLnTo("21600", "8970");
        pn.addLnTo("f12", "f13");
        pn.addLnTo("21600", "3590");
        pn.addLnTo("21600", "0");
        pn.addLnTo("18010", "0");
        pn.addLnTo("f14", "f15");
        pn.addLnTo("12630", "0");
        pn.addLnTo("8970", "0");
        pn.addLnTo("f16", "f17");
        pn.addLnTo("3590", "0");
        pn.addLnTo("0", "0");
        pn.addClose();
        g_shapes.put("wedgeRectCallout", bgn);
    }
    {
        BaseGeomNode bgn = new BaseGeomNode();
        bgn.addAv("adj1", "val -20833");
        bgn.addAv("adj2", "val 62500");
        // These guides are identical to wedgeRectCallout's, so a change to one belongs in both.
        bgn.addGd("dxPos", "+- 50000 adj1 0");
        bgn.addGd("dyPos", "+- 50000 adj2 0");
        bgn.addGd("a1", "*/ 21600 dxPos 100000");
        bgn.addGd("a2", "*/ 21600 dyPos 100000");
        bgn.addGd("f0", "+- 0 a1 10800");
        bgn.addGd("f1", "+- 0 a2 10800");
        bgn.addGd("f20", "abs f0");
        bgn.addGd("f21", "abs f1");
        bgn.addGd("f22", "+- 0 f20 f21");
        bgn.addGd("f19", "?: f1 -1 f22");
        bgn.addGd("f18", "?: a1 -1 f19");
        bgn.addGd("f2", "?: f18 a1 0");
        bgn.addGd("f3", "?: f18 a2 6280");
        bgn.addGd("f24", "?: f1 f22 -1");
        bgn.addGd("f23", "?: a1 -1 f24");
        bgn.addGd("f4", "?: f23 a1 0");
        bgn.addGd("f5", "?: f23 a2 15320");
        bgn.addGd("f25", "+- 0 a2 21600");
        bgn.addGd("f28", "+- 0 f21 f20");
        bgn.addGd("f27", "?: f0 -1 f28");
        bgn.addGd("f26", "?: f25 f27 -1");
        bgn.addGd("f6", "?: f26 a1 6280");
        bgn.addGd("f7", "?: f26 a2 21600");
        bgn.addGd("f30", "?: f0 f28 -1");
        bgn.addGd("f29", "?: f25 f30 -1");
        bgn.addGd("f8", "?: f29 a1 15320");
        bgn.addGd("f9", "?: f29 a2 21600");
        bgn.addGd("f31", "+- 0 a1 21600");
        bgn.addGd("f33", "?: f1 f22 -1");
        bgn.addGd("f32", "?: f31 f33 -1");
        bgn.addGd("f10", "?: f32 a1 21600");
        bgn.addGd("f11", "?: f32 a2 15320");
        bgn.addGd("f35", "?: f1 -1 f22");
        bgn.addGd("f34", "?: f31 f35 -1");
        bgn.addGd("f12", "?: f34 a1 21600");
        bgn.addGd("f13", "?: f34 a2 6280");
        bgn.addGd("f37", "?: f0 f28 -1");
        bgn.addGd("f36", "?: a2 -1 f37");
        bgn.addGd("f14", "?: f36 a1 15320");
        bgn.addGd("f15", "?: f36 a2 0");
        bgn.addGd("f39", "?: f0 -1 f28");
        bgn.addGd("f38", "?: a2 -1 f39");
        bgn.addGd("f16", "?: f38 a1 6280");
        bgn.addGd("f17", "?: f38 a2 0");
        PathNode pn = bgn.addPathReturn("21600", "21600", null, null);
        pn.addMoveTo("3590", "0");
        // Corners are rounded with radius 3590 inside boxes 7180 wide.
        pn.addEclipseArc("0", "0", "7180", "7180", "3590", "0", "0", "3590", false, false);
        pn.addLnTo("f2", "f3");
        pn.addLnTo("0", "8970");
        pn.addLnTo("0", "12630");
        pn.addLnTo("f4", "f5");
        pn.addLnTo("0", "18010");
        pn.addEclipseArc("0", "14420", "7180", "21600", "0", "18010", "3590", "21600", false, false);
        pn.addLnTo("f6", "f7");
        pn.addLnTo("8970", "21600");
        pn.addLnTo("12630", "21600");
        pn.addLnTo("f8", "f9");
        pn.addLnTo("18010", "21600");
        pn.addEclipseArc("14420", "14420", "21600", "21600", "18010", "21600", "21600", "18010", false, false);
        pn.addLnTo("f10", "f11");
        pn.addLnTo("21600", "12630");
        pn.addLnTo("21600", "8970");
        pn.addLnTo("f12", "f13");
        pn.addLnTo("21600", "3590");
        pn.addEclipseArc("14420", "0", "21600", "7180", "21600", "3590", "18010", "0", false, false);
        pn.addLnTo("f14", "f15");
        pn.addLnTo("12630", "0");
        pn.addLnTo("8970", "0");
        pn.addLnTo("f16", "f17");
        pn.addLnTo("3590", "0");
        pn.addClose();
        g_shapes.put("wedgeRoundRectCallout", bgn);
    }
    }
    public static synchronized BaseGeomNode getGeomByType(String sType)
    {
        if(TextUtils.isEmpty(sType))
            return null;
        if (g_shapes == null)
            g_shapes = new HashMap<String, BaseGeomNode>();
        // Only the uppercased first letter picks the group, but the lookup below matches sType
        // with its exact case.
        char A = sType.toUpperCase().charAt(0);
        // SparseIntArray returns 0 for an absent key, and the stored value is the char code
        // itself, so any letter already seen reads non-zero.
        if (map.get(A) == 0)
        {
            // The letter is marked before its builder runs, so a builder that throws is never
            // retried. Letters with no case below, such as 'J' or 'X', are also marked and then
            // always yield null.
            map.put(A, A);
            switch (A)
            {
                case 'A':
                    addMapA();
                    break;
                case 'B':
                    addMapB();
                    break;
                case 'C':
                    addMapC();
                    break;
                case 'D':
                    addMapD();
                    break;
                case 'E':
                    addMapE();
                    break;
                case 'F':
                    addMapF();
                    break;
                case 'G':
                    addMapG();
                    break;
                case 'H':
                    addMapH();
                    break;
                case 'I':
                    addMapI();
                    break;
                case 'L':
                    addMapL();
                    break;
                case 'M':
                    addMapM();
                    break;
                case 'N':
                    addMapN();
                    break;
                case 'O':
                    addMapO();
                    break;
                case 'P':
                    addMapP();
                    break;
                case 'Q':
                    addMapQ();
                    break;
                case 'R':
                    addMapR();
                    break;
                case 'S':
                    addMapS();
                    break;
                case 'T':
                    addMapT();
                    break;
                case 'U':
                    addMapU();
                    break;
                case 'V':
                    addMapV();
                    break;
                case 'W':
                    addMapW();
                    break;
            }
        }
        // An unknown name returns null rather than throwing.
        if (g_shapes == null || !g_shapes.containsKey(sType))
            return null;
        return g_shapes.get(sType);
    }
}
