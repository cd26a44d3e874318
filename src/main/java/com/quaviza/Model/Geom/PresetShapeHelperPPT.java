package com.quaviza.Model.Geom;
import android.text.TextUtils;
import android.util.SparseIntArray;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the preset geometry table keyed by preset shape name. Each entry holds adjust values,
 * DrawingML-style guide formulas, a text rectangle and an ordered list of paths.
 */
public class PresetShapeHelperPPT
{
    /**
     * Must be given a map before addMapA runs, since the method only puts into it; a null map
     * fails on the first put. A name added twice keeps the later node, as Map.put replaces.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;
    /**
     * Records which initial letters have been loaded. SparseIntArray.get returns 0 for a missing
     * key, and the stored value is the letter itself, which is never 0, so a nonzero value means
     * the letter was loaded.
     */
    private static SparseIntArray map = new SparseIntArray();
    /**
     * Registers the presets from accentBorderCallout1 to arc. Each name gets a fresh BaseGeomNode;
     * reusing one instance would make several names share and alter the same geometry.
     */
    private static void addMapA()
    {
        BaseGeomNode node = new BaseGeomNode();
        // Callout points live in the 21600 x 21600 space given to the paths below, so values
        // outside 0..21600 fall outside the box: adj0 = -8280 puts the leader's far end to the
        // left, and adj1 = 24300 puts it below.
        node.addAv("adj0","val -8280");
        node.addAv("adj1","val 24300");
        node.addAv("adj2","val -1800");
        node.addAv("adj3","val 4050");
        // Paths refer to the "@n" guides, not to adjN, so each adjust value is copied into its
        // guide. Dropping one leaves a path pointing at an undefined name.
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        // Leader line only: fill "none", so the open segment is stroked, not filled.
        PathNode path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        // Accent bar: a full-height vertical line at x = @2, the inner end of the leader (-1800,
        // just left of the box).
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@2","0");
        path.addLnTo("@2","21600");
        // Box body. Here the last argument is null; the accentCallout shapes pass "false" so the
        // box is filled without an outline. That is the only difference between the two families.
        path= node.addPathReturn("21600","21600",null,null);
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentBorderCallout1",node);
        node = new BaseGeomNode();
        node.addAv("adj0","val -10080");
        node.addAv("adj1","val 24300");
        node.addAv("adj2","val -3600");
        node.addAv("adj3","val 4050");
        node.addAv("adj4","val -1800");
        node.addAv("adj5","val 4050");
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        node.addGd("@4","val adj4");
        node.addGd("@5","val adj5");
        // Two-segment leader through (@2, @3) to (@4, @5). The accent bar sits at @4, the point
        // nearest the box.
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        path.addLnTo("@4","@5");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@4","0");
        path.addLnTo("@4","21600");
        path= node.addPathReturn("21600","21600",null,null);
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentBorderCallout2",node);
        node = new BaseGeomNode();
        // Every x value exceeds 21600, so the leader and its accent bar (x = @6 = 23400) lie to
        // the right of the box.
        node.addAv("adj0","val 23400");
        node.addAv("adj1","val 24400");
        node.addAv("adj2","val 25200");
        node.addAv("adj3","val 21600");
        node.addAv("adj4","val 25200");
        node.addAv("adj5","val 4050");
        node.addAv("adj6","val 23400");
        node.addAv("adj7","val 4050");
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        node.addGd("@4","val adj4");
        node.addGd("@5","val adj5");
        node.addGd("@6","val adj6");
        node.addGd("@7","val adj7");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        path.addLnTo("@4","@5");
        path.addLnTo("@6","@7");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@6","0");
        path.addLnTo("@6","21600");
        path= node.addPathReturn("21600","21600",null,null);
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentBorderCallout3",node);
        node = new BaseGeomNode();
        node.addAv("adj0","val -8280");
        node.addAv("adj1","val 24300");
        node.addAv("adj2","val -1800");
        node.addAv("adj3","val 4050");
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@2","0");
        path.addLnTo("@2","21600");
        path= node.addPathReturn("21600","21600",null,"false");
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentCallout1",node);
        node = new BaseGeomNode();
        node.addAv("adj0","val -10080");
        node.addAv("adj1","val 24300");
        node.addAv("adj2","val -3600");
        node.addAv("adj3","val 4050");
        node.addAv("adj4","val -1800");
        node.addAv("adj5","val 4050");
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        node.addGd("@4","val adj4");
        node.addGd("@5","val adj5");

        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        path.addLnTo("@4","@5");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@4","0");
        path.addLnTo("@4","21600");
        path= node.addPathReturn("21600","21600",null,"false");
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentCallout2",node);
        node = new BaseGeomNode();
        node.addAv("adj0","val 23400");
        node.addAv("adj1","val 24400");
        node.addAv("adj2","val 25200");
        node.addAv("adj3","val 21600");
        node.addAv("adj4","val 25200");
        node.addAv("adj5","val 4050");
        node.addAv("adj6","val 23400");
        node.addAv("adj7","val 4050");
        node.addGd("@0","val adj0");
        node.addGd("@1","val adj1");
        node.addGd("@2","val adj2");
        node.addGd("@3","val adj3");
        node.addGd("@4","val adj4");
        node.addGd("@5","val adj5");
        node.addGd("@6","val adj6");
        node.addGd("@7","val adj7");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@0","@1");
        path.addLnTo("@2","@3");
        path.addLnTo("@4","@5");
        path.addLnTo("@6","@7");
        path= node.addPathReturn("21600","21600","none",null);
        path.addMoveTo("@6","0");
        path.addLnTo("@6","21600");
        path= node.addPathReturn("21600","21600",null,"false");
        path.addMoveTo("0","0");
        path.addLnTo("21600","0");
        path.addLnTo("21600","21600");
        path.addLnTo("0","21600");
        path.addClose();
        g_shapes.put("accentCallout3",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addRect("l","t","r","b");
        // The first pass fills the frame and the icon together with stroking off; the icon is a
        // second subpath of the same path.
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g11","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        // Repaints the icon with a darkened fill so it stands apart from the frame colour.
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g11","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        // Stroke-only passes come after the fills so the outlines are painted over them rather
        // than hidden.
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g11","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonBackPrevious",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        // g13 is the icon box width (ss*3/4). The bar spans its first eighth, and the triangle's
        // apex sits at its first quarter. For ss = 800: g11 = 100, g16 = 175, g17 = 250, g12 =
        // 700.
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 1 8");
        node.addGd("g15","*/ g13 1 4");
        node.addGd("g16","+- g11 g14 0");
        node.addGd("g17","+- g11 g15 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g17","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        path.addMoveTo("g16","g9");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addLnTo("g16","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g17","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        path.addMoveTo("g16","g9");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addLnTo("g16","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g17","vc");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addClose();
        path.addMoveTo("g16","g9");
        path.addLnTo("g16","g10");
        path.addLnTo("g11","g10");
        path.addLnTo("g11","g9");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonBeginning",node);
        node = new BaseGeomNode();
        node.addRect("l","t","r","b");
        // Unlike the other buttons, this is a single path with both mode arguments null and no
        // icon passes.
        path= node.addPathReturn(null,null,null,null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonBlank",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        // The page is narrower than the icon box: half-width ss*9/32 against half-height ss*3/8.
        // g13 = ss*3/16 is the size of the folded corner, which is cut from (g14, g9) to (g12,
        // g15).
        node.addGd("dx1","*/ ss 9 32");
        node.addGd("g11","+- hc 0 dx1");
        node.addGd("g12","+- hc dx1 0");
        node.addGd("g13","*/ ss 3 16");
        node.addGd("g14","+- g12 0 g13");
        node.addGd("g15","+- g9 g13 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g11","g9");
        path.addLnTo("g14","g9");
        path.addLnTo("g12","g15");
        path.addLnTo("g12","g10");
        path.addLnTo("g11","g10");
        path.addClose();
        // The lighter shade covers the whole page, including the fold. The darker pass after it
        // repaints only the fold triangle.
        path= node.addPathReturn(null,null,"darkenLess","false");
        path.addMoveTo("g11","g9");
        path.addLnTo("g14","g9");
        path.addLnTo("g14","g15");
        path.addLnTo("g12","g15");
        path.addLnTo("g12","g10");
        path.addLnTo("g11","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g14","g9");
        path.addLnTo("g14","g15");
        path.addLnTo("g12","g15");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g11","g9");
        path.addLnTo("g14","g9");
        path.addLnTo("g12","g15");
        path.addLnTo("g12","g10");
        path.addLnTo("g11","g10");
        path.addClose();
        // Open subpath with no close, so only the fold's two inner edges are stroked.
        path.addMoveTo("g12","g15");
        path.addLnTo("g14","g15");
        path.addLnTo("g14","g9");
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonDocument",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        // Mirror of the beginning icon. The triangle runs from g11 to its apex at g16 (3/4 of
        // g13), and the bar runs from g17 (7/8) to g12. For ss = 800: g16 = 550, g17 = 625.
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 3 4");
        node.addGd("g15","*/ g13 7 8");
        node.addGd("g16","+- g11 g14 0");
        node.addGd("g17","+- g11 g15 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g16","vc");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addClose();
        path.addMoveTo("g17","g9");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addLnTo("g17","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g16","vc");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addClose();
        path.addMoveTo("g17","g9");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addLnTo("g17","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g16","vc");
        path.addLnTo("g11","g10");
        path.addLnTo("g11","g9");
        path.addClose();
        path.addMoveTo("g17","g9");
        path.addLnTo("g12","g9");
        path.addLnTo("g12","g10");
        path.addLnTo("g17","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonEnd",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        // Same triangle as the back button, with the apex moved to the right edge g12.
        path.addMoveTo("g12","vc");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g12","vc");
        path.addLnTo("g11","g9");
        path.addLnTo("g11","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g12","vc");
        path.addLnTo("g11","g10");
        path.addLnTo("g11","g9");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonForwardNext",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 1 7");
        node.addGd("g15","*/ g13 3 14");
        node.addGd("g16","*/ g13 2 7");
        node.addGd("g19","*/ g13 3 7");
        node.addGd("g20","*/ g13 4 7");
        node.addGd("g21","*/ g13 17 28");
        node.addGd("g23","*/ g13 21 28");
        node.addGd("g24","*/ g13 11 14");
        node.addGd("g27","+- g9 g16 0");
        node.addGd("g29","+- g9 g21 0");
        node.addGd("g30","+- g9 g23 0");
        node.addGd("g31","+- g9 g24 0");
        node.addGd("g33","+- g11 g15 0");
        node.addGd("g36","+- g11 g19 0");
        node.addGd("g37","+- g11 g20 0");
        node.addGd("g41","*/ g13 1 14");
        node.addGd("g42","*/ g13 3 28");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g33","g27");
        path.addArcTo("g16","g16","cd2","cd2");
        path.addArcTo("g14","g15","0","cd4");
        // A negative sweep such as -5400000 turns a quarter counterclockwise.
        path.addArcTo("g41","g42","3cd4","-5400000");
        path.addLnTo("g37","g30");
        path.addLnTo("g36","g30");
        path.addLnTo("g36","g29");
        path.addArcTo("g14","g15","cd2","cd4");
        path.addArcTo("g41","g42","cd4","-5400000");
        path.addArcTo("g14","g14","0","-10800000");
        path.addClose();
        path.addMoveTo("hc","g31");
        // A sweep of 21600000 is a full turn, so this closes into the dot of radius g42
        // (g13*3/28), starting from its top point.
        path.addArcTo("g42","g42","3cd4","21600000");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g33","g27");
        path.addArcTo("g16","g16","cd2","cd2");
        path.addArcTo("g14","g15","0","cd4");
        path.addArcTo("g41","g42","3cd4","-5400000");
        path.addLnTo("g37","g30");
        path.addLnTo("g36","g30");
        path.addLnTo("g36","g29");
        path.addArcTo("g14","g15","cd2","cd4");
        path.addArcTo("g41","g42","cd4","-5400000");
        path.addArcTo("g14","g14","0","-10800000");
        path.addClose();
        path.addMoveTo("hc","g31");
        path.addArcTo("g42","g42","3cd4","21600000");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g33","g27");
        path.addArcTo("g16","g16","cd2","cd2");
        path.addArcTo("g14","g15","0","cd4");
        path.addArcTo("g41","g42","3cd4","-5400000");
        path.addLnTo("g37","g30");
        path.addLnTo("g36","g30");
        path.addLnTo("g36","g29");
        path.addArcTo("g14","g15","cd2","cd4");
        path.addArcTo("g41","g42","cd4","-5400000");
        path.addArcTo("g14","g14","0","-10800000");
        path.addClose();
        path.addMoveTo("hc","g31");
        path.addArcTo("g42","g42","3cd4","21600000");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonHelp",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 1 16");
        node.addGd("g15","*/ g13 1 8");
        node.addGd("g16","*/ g13 3 16");
        node.addGd("g17","*/ g13 5 16");
        node.addGd("g18","*/ g13 7 16");
        node.addGd("g19","*/ g13 9 16");
        node.addGd("g20","*/ g13 11 16");
        node.addGd("g21","*/ g13 3 4");
        node.addGd("g22","*/ g13 13 16");
        node.addGd("g23","*/ g13 7 8");
        node.addGd("g24","+- g9 g14 0");
        node.addGd("g25","+- g9 g16 0");
        node.addGd("g26","+- g9 g17 0");
        node.addGd("g27","+- g9 g21 0");
        node.addGd("g28","+- g11 g15 0");
        node.addGd("g29","+- g11 g18 0");
        node.addGd("g30","+- g11 g19 0");
        node.addGd("g31","+- g11 g20 0");
        node.addGd("g32","+- g11 g22 0");
        node.addGd("g33","+- g11 g23 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("hc","g9");
        path.addLnTo("g11","vc");
        path.addLnTo("g28","vc");
        path.addLnTo("g28","g10");
        path.addLnTo("g33","g10");
        path.addLnTo("g33","vc");
        path.addLnTo("g12","vc");
        path.addLnTo("g32","g26");
        path.addLnTo("g32","g24");
        path.addLnTo("g31","g24");
        path.addLnTo("g31","g25");
        path.addClose();
        // The lighter shade fills the chimney and the house body. The darker pass below fills the
        // roof triangle and the door.
        path= node.addPathReturn(null,null,"darkenLess","false");
        path.addMoveTo("g32","g26");
        path.addLnTo("g32","g24");
        path.addLnTo("g31","g24");
        path.addLnTo("g31","g25");
        path.addClose();
        path.addMoveTo("g28","vc");
        path.addLnTo("g28","g10");
        path.addLnTo("g29","g10");
        path.addLnTo("g29","g27");
        path.addLnTo("g30","g27");
        path.addLnTo("g30","g10");
        path.addLnTo("g33","g10");
        path.addLnTo("g33","vc");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("hc","g9");
        path.addLnTo("g11","vc");
        path.addLnTo("g12","vc");
        path.addClose();
        path.addMoveTo("g29","g27");
        path.addLnTo("g30","g27");
        path.addLnTo("g30","g10");
        path.addLnTo("g29","g10");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("hc","g9");
        path.addLnTo("g31","g25");
        path.addLnTo("g31","g24");
        path.addLnTo("g32","g24");
        path.addLnTo("g32","g26");
        path.addLnTo("g12","vc");
        path.addLnTo("g33","vc");
        path.addLnTo("g33","g10");
        path.addLnTo("g28","g10");
        path.addLnTo("g28","vc");
        path.addLnTo("g11","vc");
        path.addClose();
        // These open subpaths stroke the chimney edge, the eave line along vc and the door as
        // lines inside the outline.
        path.addMoveTo("g31","g25");
        path.addLnTo("g32","g26");
        path.addMoveTo("g33","vc");
        path.addLnTo("g28","vc");
        path.addMoveTo("g29","g10");
        path.addLnTo("g29","g27");
        path.addLnTo("g30","g27");
        path.addLnTo("g30","g10");
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonHome",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 1 32");
        node.addGd("g17","*/ g13 5 16");
        node.addGd("g18","*/ g13 3 8");
        node.addGd("g19","*/ g13 13 32");
        node.addGd("g20","*/ g13 19 32");
        node.addGd("g22","*/ g13 11 16");
        node.addGd("g23","*/ g13 13 16");
        node.addGd("g24","*/ g13 7 8");
        node.addGd("g25","+- g9 g14 0");
        node.addGd("g28","+- g9 g17 0");
        node.addGd("g29","+- g9 g18 0");
        node.addGd("g30","+- g9 g23 0");
        node.addGd("g31","+- g9 g24 0");
        node.addGd("g32","+- g11 g17 0");
        node.addGd("g34","+- g11 g19 0");
        node.addGd("g35","+- g11 g20 0");
        node.addGd("g37","+- g11 g22 0");
        node.addGd("g38","*/ g13 3 32");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("hc","g9");
        // Full circle of radius dx2 starting at its top point (hc, g9), so the disc fills the icon
        // box.
        path.addArcTo("dx2","dx2","3cd4","21600000");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("hc","g9");
        path.addArcTo("dx2","dx2","3cd4","21600000");
        path.addClose();
        path.addMoveTo("hc","g25");
        path.addArcTo("g38","g38","3cd4","21600000");
        path.addMoveTo("g32","g28");
        path.addLnTo("g32","g29");
        path.addLnTo("g34","g29");
        path.addLnTo("g34","g30");
        path.addLnTo("g32","g30");
        path.addLnTo("g32","g31");
        path.addLnTo("g37","g31");
        path.addLnTo("g37","g30");
        path.addLnTo("g35","g30");
        path.addLnTo("g35","g28");
        path.addClose();
        // The darken pass above includes the dot and stem with the disc. This pass repaints the
        // dot and stem so they read lighter than the disc.
        path= node.addPathReturn(null,null,"lighten","false");
        path.addMoveTo("hc","g25");
        path.addArcTo("g38","g38","3cd4","21600000");
        path.addMoveTo("g32","g28");
        path.addLnTo("g35","g28");
        path.addLnTo("g35","g30");
        path.addLnTo("g37","g30");
        path.addLnTo("g37","g31");
        path.addLnTo("g32","g31");
        path.addLnTo("g32","g30");
        path.addLnTo("g34","g30");
        path.addLnTo("g34","g29");
        path.addLnTo("g32","g29");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("hc","g9");
        path.addArcTo("dx2","dx2","3cd4","21600000");
        path.addClose();
        path.addMoveTo("hc","g25");
        path.addArcTo("g38","g38","3cd4","21600000");
        path.addMoveTo("g32","g28");
        path.addLnTo("g35","g28");
        path.addLnTo("g35","g30");
        path.addLnTo("g37","g30");
        path.addLnTo("g37","g31");
        path.addLnTo("g32","g31");
        path.addLnTo("g32","g30");
        path.addLnTo("g34","g30");
        path.addLnTo("g34","g29");
        path.addLnTo("g32","g29");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonInformation",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addGd("g13","*/ ss 3 4");
        // Points are fractions of 21600 of the icon width; for example, g14 = g13*1455/21600 is
        // about 40.4 for g13 = 600.
        node.addGd("g14","*/ g13 1455 21600");
        node.addGd("g15","*/ g13 1905 21600");
        node.addGd("g16","*/ g13 2325 21600");
        node.addGd("g17","*/ g13 16155 21600");
        node.addGd("g18","*/ g13 17010 21600");
        node.addGd("g19","*/ g13 19335 21600");
        node.addGd("g20","*/ g13 19725 21600");
        node.addGd("g21","*/ g13 20595 21600");
        node.addGd("g22","*/ g13 5280 21600");
        node.addGd("g23","*/ g13 5730 21600");
        node.addGd("g24","*/ g13 6630 21600");
        node.addGd("g25","*/ g13 7492 21600");
        node.addGd("g26","*/ g13 9067 21600");
        node.addGd("g27","*/ g13 9555 21600");
        node.addGd("g28","*/ g13 13342 21600");
        node.addGd("g29","*/ g13 14580 21600");
        node.addGd("g30","*/ g13 15592 21600");
        node.addGd("g31","+- g11 g14 0");
        node.addGd("g32","+- g11 g15 0");
        node.addGd("g33","+- g11 g16 0");
        node.addGd("g34","+- g11 g17 0");
        node.addGd("g35","+- g11 g18 0");
        node.addGd("g36","+- g11 g19 0");
        node.addGd("g37","+- g11 g20 0");
        node.addGd("g38","+- g11 g21 0");
        node.addGd("g39","+- g9 g22 0");
        node.addGd("g40","+- g9 g23 0");
        node.addGd("g41","+- g9 g24 0");
        node.addGd("g42","+- g9 g25 0");
        node.addGd("g43","+- g9 g26 0");
        node.addGd("g44","+- g9 g27 0");
        node.addGd("g45","+- g9 g28 0");
        node.addGd("g46","+- g9 g29 0");
        node.addGd("g47","+- g9 g30 0");
        node.addGd("g48","+- g9 g31 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g11","g39");
        path.addLnTo("g11","g44");
        path.addLnTo("g31","g44");
        path.addLnTo("g32","g43");
        path.addLnTo("g33","g43");
        path.addLnTo("g33","g47");
        path.addLnTo("g35","g47");
        path.addLnTo("g35","g45");
        path.addLnTo("g36","g45");
        path.addLnTo("g38","g46");
        path.addLnTo("g12","g46");
        path.addLnTo("g12","g41");
        path.addLnTo("g38","g41");
        path.addLnTo("g37","g42");
        path.addLnTo("g35","g42");
        path.addLnTo("g35","g41");
        path.addLnTo("g34","g40");
        path.addLnTo("g32","g40");
        path.addLnTo("g31","g39");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g11","g39");
        path.addLnTo("g11","g44");
        path.addLnTo("g31","g44");
        path.addLnTo("g32","g43");
        path.addLnTo("g33","g43");
        path.addLnTo("g33","g47");
        path.addLnTo("g35","g47");
        path.addLnTo("g35","g45");
        path.addLnTo("g36","g45");
        path.addLnTo("g38","g46");
        path.addLnTo("g12","g46");
        path.addLnTo("g12","g41");
        path.addLnTo("g38","g41");
        path.addLnTo("g37","g42");
        path.addLnTo("g35","g42");
        path.addLnTo("g35","g41");
        path.addLnTo("g34","g40");
        path.addLnTo("g32","g40");
        path.addLnTo("g31","g39");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g11","g39");
        path.addLnTo("g31","g39");
        path.addLnTo("g32","g40");
        path.addLnTo("g34","g40");
        path.addLnTo("g35","g41");
        path.addLnTo("g35","g42");
        path.addLnTo("g37","g42");
        path.addLnTo("g38","g41");
        path.addLnTo("g12","g41");
        path.addLnTo("g12","g46");
        path.addLnTo("g38","g46");
        path.addLnTo("g36","g45");
        path.addLnTo("g35","g45");
        path.addLnTo("g35","g47");
        path.addLnTo("g33","g47");
        path.addLnTo("g33","g43");
        path.addLnTo("g32","g43");
        path.addLnTo("g31","g44");
        path.addLnTo("g11","g44");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonMovie",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 7 8");
        node.addGd("g15","*/ g13 3 4");
        node.addGd("g16","*/ g13 5 8");
        node.addGd("g17","*/ g13 3 8");
        node.addGd("g18","*/ g13 1 4");
        node.addGd("g19","+- g9 g15 0");
        node.addGd("g20","+- g9 g16 0");
        node.addGd("g21","+- g9 g18 0");
        node.addGd("g22","+- g11 g14 0");
        node.addGd("g23","+- g11 g15 0");
        node.addGd("g24","+- g11 g16 0");
        node.addGd("g25","+- g11 g17 0");
        node.addGd("g26","+- g11 g18 0");
        node.addGd("g27","*/ g13 1 8");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g12","g21");
        path.addLnTo("g23","g9");
        path.addLnTo("hc","g21");
        path.addLnTo("g24","g21");
        path.addLnTo("g24","g20");
        // Quarter-turn arcs of radius g27 (g13/8) and g17 (g13*3/8) form the inner and outer
        // curves of the arrow.
        path.addArcTo("g27","g27","0","cd4");
        path.addLnTo("g25","g19");
        path.addArcTo("g27","g27","cd4","cd4");
        path.addLnTo("g26","g21");
        path.addLnTo("g11","g21");
        path.addLnTo("g11","g20");
        path.addArcTo("g17","g17","cd2","-5400000");
        path.addLnTo("hc","g10");
        path.addArcTo("g17","g17","cd4","-5400000");
        path.addLnTo("g22","g21");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g12","g21");
        path.addLnTo("g23","g9");
        path.addLnTo("hc","g21");
        path.addLnTo("g24","g21");
        path.addLnTo("g24","g20");
        path.addArcTo("g27","g27","0","cd4");
        path.addLnTo("g25","g19");
        path.addArcTo("g27","g27","cd4","cd4");
        path.addLnTo("g26","g21");
        path.addLnTo("g11","g21");
        path.addLnTo("g11","g20");
        path.addArcTo("g17","g17","cd2","-5400000");
        path.addLnTo("hc","g10");
        path.addArcTo("g17","g17","cd4","-5400000");
        path.addLnTo("g22","g21");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g12","g21");
        path.addLnTo("g22","g21");
        path.addLnTo("g22","g20");
        path.addArcTo("g17","g17","0","cd4");
        path.addLnTo("g25","g10");
        path.addArcTo("g17","g17","cd4","cd4");
        path.addLnTo("g11","g21");
        path.addLnTo("g26","g21");
        path.addLnTo("g26","g20");
        path.addArcTo("g27","g27","cd2","-5400000");
        path.addLnTo("hc","g19");
        path.addArcTo("g27","g27","cd4","-5400000");
        path.addLnTo("g24","g21");
        path.addLnTo("hc","g21");
        path.addLnTo("g23","g9");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonReturn",node);
        node = new BaseGeomNode();
        node.addGd("dx2","*/ ss 3 8");
        node.addGd("g9","+- vc 0 dx2");
        node.addGd("g10","+- vc dx2 0");
        node.addGd("g11","+- hc 0 dx2");
        node.addGd("g12","+- hc dx2 0");
        node.addGd("g13","*/ ss 3 4");
        node.addGd("g14","*/ g13 1 8");
        // The icon body spans g11 to g25 (5/8 of g13). The three open subpaths in the outline
        // pass, from g26 to g12, are stroked as separate lines, with the middle one along vc.
        node.addGd("g15","*/ g13 5 16");
        node.addGd("g16","*/ g13 5 8");
        node.addGd("g17","*/ g13 11 16");
        node.addGd("g18","*/ g13 3 4");
        node.addGd("g19","*/ g13 7 8");
        node.addGd("g20","+- g9 g14 0");
        node.addGd("g21","+- g9 g15 0");
        node.addGd("g22","+- g9 g17 0");
        node.addGd("g23","+- g9 g19 0");
        node.addGd("g24","+- g11 g15 0");
        node.addGd("g25","+- g11 g16 0");
        node.addGd("g26","+- g11 g18 0");
        node.addRect("l","t","r","b");
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        path.addMoveTo("g11","g21");
        path.addLnTo("g11","g22");
        path.addLnTo("g24","g22");
        path.addLnTo("g25","g10");
        path.addLnTo("g25","g9");
        path.addLnTo("g24","g21");
        path.addClose();
        path= node.addPathReturn(null,null,"darken","false");
        path.addMoveTo("g11","g21");
        path.addLnTo("g11","g22");
        path.addLnTo("g24","g22");
        path.addLnTo("g25","g10");
        path.addLnTo("g25","g9");
        path.addLnTo("g24","g21");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("g11","g21");
        path.addLnTo("g24","g21");
        path.addLnTo("g25","g9");
        path.addLnTo("g25","g10");
        path.addLnTo("g24","g22");
        path.addLnTo("g11","g22");
        path.addClose();
        path.addMoveTo("g26","g21");
        path.addLnTo("g12","g20");
        path.addMoveTo("g26","vc");
        path.addLnTo("g12","vc");
        path.addMoveTo("g26","g22");
        path.addLnTo("g12","g23");
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("l","t");
        path.addLnTo("r","t");
        path.addLnTo("r","b");
        path.addLnTo("l","b");
        path.addClose();
        g_shapes.put("actionButtonSound",node);
        node = new BaseGeomNode();
        // Angles are in 60000ths of a degree, so 16200000 is 270 degrees (straight up, since y
        // grows downward) and 0 points along +x. The default arc therefore runs from the top of
        // the ellipse to its right edge.
        node.addAv("adj0","val 16200000");
        node.addAv("adj1","val 0");
        // "pin a b c" clamps b into a..c. The upper bound 21599999 keeps both angles below one
        // full turn of 21600000, so an adjust value of 25200000 is clipped rather than wrapped.
        node.addGd("stAng","pin 0 adj0 21599999");
        node.addGd("enAng","pin 0 adj1 21599999");
        // The sweep is end minus start. With the defaults that is 0 - 16200000 = -16200000.
        node.addGd("sw11","+- enAng 0 stAng");
        // A difference that is not positive is lifted by a full turn: -16200000 + 21600000 =
        // 5400000, a clockwise quarter turn.
        node.addGd("sw12","+- sw11 21600000 0");
        // "?: a b c" yields b when a is positive, else c. When stAng equals enAng the difference
        // is 0, so the sweep becomes a full 21600000 and the whole ellipse is drawn, never an
        // empty arc.
        node.addGd("swAng","?: sw11 sw11 sw12");
        // These four guides find the point on the ellipse at stAng. "sin" and "cos" scale by the
        // half-width and half-height, and "cat2"/"sat2" give wd2*cos and hd2*sin of the atan2 of
        // that pair. For 270 degrees, wt1 = -wd2 and ht1 = 0, so dx1 = 0 and dy1 = -hd2, putting
        // (x1, y1) at (hc, t).
        node.addGd("wt1","sin wd2 stAng");
        node.addGd("ht1","cos hd2 stAng");
        node.addGd("dx1","cat2 wd2 ht1 wt1");
        node.addGd("dy1","sat2 hd2 ht1 wt1");
        // Same construction for enAng. With the default 0 it gives dx2 = wd2 and dy2 = 0, so (x2,
        // y2) is (r, vc).
        node.addGd("wt2","sin wd2 enAng");
        node.addGd("ht2","cos hd2 enAng");
        node.addGd("dx2","cat2 wd2 ht2 wt2");
        node.addGd("dy2","sat2 hd2 ht2 wt2");
        node.addGd("x1","+- hc dx1 0");
        node.addGd("y1","+- vc dy1 0");
        node.addGd("x2","+- hc dx2 0");
        node.addGd("y2","+- vc dy2 0");
        // The text rectangle is the bounding box of the two end points, pushed out to the ellipse
        // edge wherever the sweep passes a compass point. sw0 is the sweep from stAng to 0
        // degrees; if swAng exceeds it, ir becomes r. Defaults: sw0 = 5400000 and da1 = 0, which
        // is not positive, so ir = max(x1, x2) = r.
        node.addGd("sw0","+- 21600000 0 stAng");
        node.addGd("da1","+- swAng 0 sw0");
        node.addGd("g1","max x1 x2");
        node.addGd("ir","?: da1 r g1");
        // Once stAng is past 90 degrees, that mark is reached only after wrapping, hence 27000000
        // (90 plus 360 degrees). Defaults: sw1 = -10800000, so sw3 = 10800000, da2 = -5400000 and
        // ib = max(t, vc) = vc.
        node.addGd("sw1","+- cd4 0 stAng");
        node.addGd("sw2","+- 27000000 0 stAng");
        node.addGd("sw3","?: sw1 sw1 sw2");
        node.addGd("da2","+- swAng 0 sw3");
        node.addGd("g5","max y1 y2");
        node.addGd("ib","?: da2 b g5");
        // Same test for the 180-degree mark, with 32400000 as 180 plus 360 degrees.
        node.addGd("sw4","+- cd2 0 stAng");
        node.addGd("sw5","+- 32400000 0 stAng");
        node.addGd("sw6","?: sw4 sw4 sw5");
        node.addGd("da3","+- swAng 0 sw6");
        node.addGd("g9","min x1 x2");
        node.addGd("il","?: da3 l g9");
        // Same test for the 270-degree mark, with 37800000 as 270 plus 360 degrees. With the
        // defaults the text rectangle is the top-right quadrant: il = hc, it = t, ir = r, ib = vc.
        node.addGd("sw7","+- 3cd4 0 stAng");
        node.addGd("sw8","+- 37800000 0 stAng");
        node.addGd("sw9","?: sw7 sw7 sw8");
        node.addGd("da4","+- swAng 0 sw9");
        node.addGd("g13","min y1 y2");
        node.addGd("it","?: da4 t g13");
        node.addGd("cang1","+- stAng 0 cd4");
        node.addGd("cang2","+- enAng cd4 0");
        node.addGd("cang3","+/ cang1 cang2 2");
        node.addRect("il","it","ir","ib");
        // This pass closes the arc through the centre into a wedge with stroking off. The next
        // pass has fill "none" and repeats only the arc, so the outline follows the curve and
        // never the two radii.
        path= node.addPathReturn(null,null,null,"false");
        path.addMoveTo("x1","y1");
        path.addArcTo("wd2","hd2","stAng","swAng");
        path.addLnTo("hc","vc");
        path.addClose();
        path= node.addPathReturn(null,null,"none",null);
        path.addMoveTo("x1","y1");
        path.addArcTo("wd2","hd2","stAng","swAng");
        g_shapes.put("arc",node);
    }

	/**
	 * Holds preset shape geometries keyed by shape name. Each BaseGeomNode lists its adjust values
	 * (addAv), guides (addGd), text rect and paths, all as formula strings.
	 */
    /**
     * Shared by all callers and filled in place by addMapB. It must be assigned a map before
     * addMapB runs, or the first put throws NullPointerException. Putting the same name twice
     * keeps only the last geometry.
     */

    private static void addMapB(){
        {
            // bentArrow. For an 800 x 800 shape with the defaults: th = 200, aw2 = 200, dh2 = 100,
            // ah = 200, bs = 600, maxAdj4 = 75000, bd = 350, bd2 = 150, x3 = 350, x4 = 600, y3 =
            // 300, y4 = 400 and y5 = 450.
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 25000");
            sn.addAv("adj1", "val 25000");
            sn.addAv("adj2", "val 25000");
            sn.addAv("adj3", "val 43750");
            {
                // 计算后续需要的值
                sn.addGd("a2", "pin 0 adj1 50000");
                // a1 is capped at 2*a2, so the shaft thickness th never exceeds the full head
                // height 2*aw2.
                sn.addGd("maxAdj1", "*/ a2 2 1");
                sn.addGd("a1", "pin 0 adj0 maxAdj1");
                sn.addGd("a3", "pin 0 adj2 50000");
                sn.addGd("th", "*/ ss a1 100000");
                sn.addGd("aw2", "*/ ss a2 100000");
                sn.addGd("th2", "*/ th 1 2");
                sn.addGd("dh2", "+- aw2 0 th2");
                sn.addGd("ah", "*/ ss a3 100000");
                sn.addGd("bw", "+- r 0 ah");
                sn.addGd("bh", "+- b 0 dh2");
                // bs is the smaller of the room beside the head and the room below the shaft
                // centre. maxAdj4 turns it back into a ratio of ss, so the bend radius bd stays
                // inside the shape.
                sn.addGd("bs", "min bw bh");
                sn.addGd("maxAdj4", "*/ 100000 bs ss");
                sn.addGd("a4", "pin 0 adj3 maxAdj4");
                sn.addGd("bd", "*/ ss a4 100000");
                sn.addGd("bd3", "+- bd 0 th");
                // The inner bend radius is bd minus the shaft thickness, floored at 0. A tight
                // bend then gets a sharp inner corner instead of a negative radius.
                sn.addGd("bd2", "max bd3 0");
                sn.addGd("x3", "+- th bd2 0");
                sn.addGd("x4", "+- r 0 ah");
                sn.addGd("y3", "+- dh2 th 0");
                sn.addGd("y4", "+- y3 dh2 0");
                sn.addGd("y5", "+- dh2 bd 0");
                sn.addGd("y6", "+- y3 bd2 0");
                sn.addRect("l", "t", "r", "b");
                // 填充路径
                PathNode pn = sn.addPathReturn(null, null, null, null);
                pn.addMoveTo("l", "b");
                pn.addLnTo("l", "y5");
                // Arc arguments are two radii, a start angle and a swing. Angles are in 60000ths
                // of a degree: cd4 is a quarter turn, cd2 a half turn and 3cd4 three quarters. A
                // negative swing turns the other way.
                pn.addArcTo("bd", "bd", "cd2", "cd4");
                pn.addLnTo("x4", "dh2");
                pn.addLnTo("x4", "t");
                pn.addLnTo("r", "aw2");
                pn.addLnTo("x4", "y4");
                pn.addLnTo("x4", "y3");
                pn.addLnTo("x3", "y3");
                // The inner corner of the bend is traced back in the opposite direction with
                // radius bd2.
                pn.addArcTo("bd2", "bd2", "3cd4", "-5400000");
                pn.addLnTo("th", "b");
                pn.addClose();
            }
            g_shapes.put("bentArrow", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            {
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("r", "t");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector2", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 10800");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                // Coordinates lie in a 21600 box, and adj0 moves the vertical segment. The default
                // 10800 puts it in the middle.
                pn.addMoveTo("0", "0");
                pn.addLnTo("@0", "0");
                pn.addLnTo("@0", "21600");
                pn.addLnTo("21600", "21600");
            }
            g_shapes.put("bentConnector3", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 50000");
            sn.addAv("adj1", "val 50000");
            {
                // 计算后续需要的值
                sn.addGd("x1", "*/ w adj0 100000");
                sn.addGd("x2", "+/ x1 r 2");
                sn.addGd("y2", "*/ h adj1 100000");
                sn.addGd("y1", "+/ t y2 2");
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("x1", "t");
                pn.addLnTo("x1", "y2");
                pn.addLnTo("r", "y2");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector4", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 50000");
            sn.addAv("adj1", "val 50000");
            sn.addAv("adj2", "val 50000");
            {
                // 计算后续需要的值
                sn.addGd("x1", "*/ w adj0 100000");
                sn.addGd("x3", "*/ w adj2 100000");
                sn.addGd("x2", "+/ x1 x3 2");
                sn.addGd("y2", "*/ h adj1 100000");
                sn.addGd("y1", "+/ t y2 2");
                sn.addGd("y3", "+/ b y2 2");
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("x1", "t");
                pn.addLnTo("x1", "y2");
                pn.addLnTo("x3", "y2");
                pn.addLnTo("x3", "b");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector5", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bentUpArrow. For an 800 x 800 shape with the defaults: y1 = 200, x1 = 400, the tip
            // is at x3 = 600, the shaft edges are x2 = 500 and x4 = 700, and y2 = 600.
            sn.addAv("adj0", "val 25000");
            sn.addAv("adj1", "val 25000");
            sn.addAv("adj2", "val 25000");
            {
                // 计算后续需要的值
                sn.addGd("a1", "pin 0 adj0 50000");
                sn.addGd("a2", "pin 0 adj1 50000");
                sn.addGd("a3", "pin 0 adj2 50000");
                sn.addGd("y1", "*/ ss a3 100000");
                sn.addGd("dx1", "*/ ss a2 50000");
                sn.addGd("x1", "+- r 0 dx1");
                sn.addGd("dx3", "*/ ss a2 100000");
                sn.addGd("x3", "+- r 0 dx3");
                sn.addGd("dx2", "*/ ss a1 200000");
                sn.addGd("x2", "+- x3 0 dx2");
                sn.addGd("x4", "+- x3 dx2 0");
                sn.addGd("dy2", "*/ ss a1 100000");
                sn.addGd("y2", "+- b 0 dy2");
                sn.addGd("x0", "*/ x4 1 2");
                sn.addGd("y3", "+/ y2 b 2");
                sn.addGd("y15", "+/ y1 b 2");
                // The text rect covers only the horizontal leg, from the left edge to the shaft's
                // right side x4.
                sn.addRect("l", "y2", "x4", "b");
                // 填充路径
                PathNode pn = sn.addPathReturn(null, null, null, null);
                pn.addMoveTo("l", "y2");
                pn.addLnTo("x2", "y2");
                pn.addLnTo("x2", "y1");
                pn.addLnTo("x1", "y1");
                pn.addLnTo("x3", "t");
                pn.addLnTo("r", "y1");
                pn.addLnTo("x4", "y1");
                pn.addLnTo("x4", "b");
                pn.addLnTo("l", "b");
                pn.addClose();
            }
            g_shapes.put("bentUpArrow", sn);
        }
        {
            // bevel. The inner face is inset by adj0 on every side: @1 and @2 pull the far edges
            // in from wdoc and hdoc.
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 2700");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "sum wdoc 0 adj0");
                sn.addGd("@2", "sum hdoc 0 adj0");
                sn.addGd("@3", "prod wdoc 1 2");
                sn.addGd("@4", "prod hdoc 1 2");
                sn.addGd("@5", "prod adj0 1 2");
                sn.addGd("@6", "prod adj0 3 2");
                sn.addGd("@7", "sum @1 @5 0");
                sn.addGd("@8", "sum @2 @5 0");

                // 填充路径
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("0", "21600");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("21600", "0");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@0");
                pn.addLnTo("@0", "@2");
                pn.addLnTo("@1", "@2");
                pn.addLnTo("@1", "@0");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("@0", "@0");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("0", "21600");
                pn.addLnTo("@0", "@2");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("21600", "21600");
                pn.addLnTo("@1", "@2");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("21600", "0");
                pn.addLnTo("@1", "@0");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", "darkenLess", "false");
                pn.addMoveTo("@0", "@2");
                pn.addLnTo("@1", "@2");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", "darken", "false");
                pn.addMoveTo("@1", "@0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("@1", "@2");
                pn.addClose();
            }
            g_shapes.put("bevel", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // adj0 is an angle in 1/65536 of a degree. The default 11796480 gives adj2 = 180 and
            // @1 = 10800000, the same half turn in the 60000ths used by addArcTo.
            sn.addAv("adj0", "val 11796480");
            sn.addAv("adj1", "val 5400");
            sn.addAv("adj2", "prod adj0 1 65536");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj1");
                sn.addGd("@1", "prod adj0 60000 65536");
                sn.addGd("@2", "sum 0 0 @1");
                sn.addGd("@3", "sumangle 10800000 0 adj2");
                sn.addGd("@4", "sumangle @1 0 90");
                sn.addGd("@5", "prod @4 2 1");
                sn.addGd("@6", "sumangle @1 90 0");
                sn.addGd("@7", "prod @6 2 1");
                sn.addGd("@8", "abs @1");
                sn.addGd("@9", "sumangle @8 0 90");
                sn.addGd("@10", "if @9 @7 @5");
                sn.addGd("@11", "sumangle @10 0 360");
                sn.addGd("@12", "if @10 @11 @10");
                sn.addGd("@13", "sumangle @12 0 360");
                sn.addGd("@14", "if @12 @13 @12");
                sn.addGd("@15", "sum 0 0 @14");
                sn.addGd("@16", "val 10800");
                sn.addGd("@17", "sum 10800 0 adj1");
                sn.addGd("@18", "prod adj1 1 2");
                sn.addGd("@19", "sum @18 5400 0");
                // @19 lies halfway between the inner radius adj1 and the outer radius 10800. @20
                // and @21 are its cos and sin at angle @1, offset to the centre by @22 and @23.
                sn.addGd("@20", "cos @19 @1");
                sn.addGd("@21", "sin @19 @1");
                sn.addGd("@22", "sum @20 10800 0");
                sn.addGd("@23", "sum @21 10800 0");
                sn.addGd("@24", "sum 10800 0 @20");
                sn.addGd("@25", "sum adj1 10800 0");
                sn.addGd("@26", "if @9 @17 @25");
                sn.addGd("@27", "if @9 0 21600");
                sn.addGd("@28", "cos 10800 @1");
                sn.addGd("@29", "sin 10800 @1");
                sn.addGd("@30", "sin adj1 @1");
                sn.addGd("@31", "sum @28 10800 0");
                sn.addGd("@32", "sum @29 10800 0");
                sn.addGd("@33", "sum @30 10800 0");
                sn.addGd("@34", "if @4 0 @31");
                sn.addGd("@35", "if @1 @34 0");
                sn.addGd("@36", "if @6 @35 @31");
                sn.addGd("@37", "sum 21600 0 @36");
                sn.addGd("@38", "if @4 0 @33");
                sn.addGd("@39", "if @1 @38 @32");
                sn.addGd("@40", "if @6 @39 0");
                sn.addGd("@41", "if @4 @32 21600");
                sn.addGd("@42", "if @6 @41 @33");
                sn.addGd("@43", "cos adj1 @1");
                sn.addGd("@44", "sum 0 0 @43");
                sn.addGd("@45", "if @43 @43 @44");
                sn.addGd("@46", "sum @45 10800 0");

                // 填充路径
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                // The path starts on the inner circle and sweeps it with radius adj1. It then
                // joins the outer circle at (@31, @32) and sweeps back along radius 10800.
                pn.addMoveTo("@46", "@33");
                pn.addArcTo("@0", "@0", "@3", "@14");
                pn.addLnTo("@31", "@32");
                pn.addArcTo("10800", "10800", "@1", "@15");
                pn.addClose();
            }
            g_shapes.put("blockArc", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // borderCallout90. The leader runs from (adj0, adj1) to (adj2, adj3) in the 21600 box.
            // Defaults below 0 or above 21600 put its far end outside the box.
            sn.addAv("adj0", "val -1800");
            sn.addAv("adj1", "val 24500");
            sn.addAv("adj2", "val -1800");
            sn.addAv("adj3", "val 4000");
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("adj0", "adj1");
                pn.addLnTo("adj2", "adj3");
            }
            g_shapes.put("borderCallout90", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val -8300");
            sn.addAv("adj1", "val 24500");
            sn.addAv("adj2", "val -1800");
            sn.addAv("adj3", "val 4000");
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("adj0", "adj1");
                pn.addLnTo("adj2", "adj3");
            }
            g_shapes.put("borderCallout1", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // Three-point leader: @0..@5 copy adj0..adj5 as x,y pairs.
            sn.addAv("adj0", "val -10080");
            sn.addAv("adj1", "val 24300");
            sn.addAv("adj2", "val -3600");
            sn.addAv("adj3", "val 4050");
            sn.addAv("adj4", "val -1800");
            sn.addAv("adj5", "val 4050");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val adj1");
                sn.addGd("@2", "val adj2");
                sn.addGd("@3", "val adj3");
                sn.addGd("@4", "val adj4");
                sn.addGd("@5", "val adj5");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@1");
                pn.addLnTo("@2", "@3");
                pn.addLnTo("@4", "@5");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            g_shapes.put("borderCallout2", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // Four-point leader. The default x values above 21600 place it to the right of the
            // box.
            sn.addAv("adj0", "val 23400");
            sn.addAv("adj1", "val 24400");
            sn.addAv("adj2", "val 25200");
            sn.addAv("adj3", "val 21600");
            sn.addAv("adj4", "val 25200");
            sn.addAv("adj5", "val 4050");
            sn.addAv("adj6", "val 23400");
            sn.addAv("adj7", "val 4050");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val adj1");
                sn.addGd("@2", "val adj2");
                sn.addGd("@3", "val adj3");
                sn.addGd("@4", "val adj4");
                sn.addGd("@5", "val adj5");
                sn.addGd("@6", "val adj6");
                sn.addGd("@7", "val adj7");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@1");
                pn.addLnTo("@2", "@3");
                pn.addLnTo("@4", "@5");
                pn.addLnTo("@6", "@7");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            g_shapes.put("borderCallout3", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bracePair. adj0 is the radius of every quarter arc. @9 = 2*adj0 is where the left
            // brace starts and @10 is the mirror point on the right; the default 1800 gives @9 =
            // 3600.
            sn.addAv("adj0", "val 1800");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val wdoc");
                sn.addGd("@2", "val hdoc");
                sn.addGd("@3", "prod wdoc 1 2");
                sn.addGd("@4", "prod hdoc 1 2");
                sn.addGd("@5", "sum wdoc 0 adj0");
                sn.addGd("@6", "sum hdoc 0 adj0");
                sn.addGd("@7", "sum @4 0 adj0");
                sn.addGd("@8", "sum @4 adj0 0");
                sn.addGd("@9", "prod adj0 2 1");
                sn.addGd("@10", "sum wdoc 0 @9");
                sn.addGd("@11", "prod adj0 9598 32768");
                sn.addGd("@12", "sum hdoc 0 @11");
                sn.addGd("@13", "sum @11 adj0 0");
                sn.addGd("@14", "sum wdoc 0 @13");

                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@9", "0");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@0", "@7");
                pn.addArcTo("@0", "@0", "0", "cd4");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@0", "@6");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                // A second subpath begins here, so the two braces are drawn as separate lines.
                pn.addMoveTo("@10", "0");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@5", "@7");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@5", "@6");
                pn.addArcTo("@0", "@0", "0", "cd4");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, "false");
                pn.addMoveTo("@9", "0");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@0", "@7");
                pn.addArcTo("@0", "@0", "0", "cd4");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@0", "@6");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                pn.addLnTo("@10", "21600");
                pn.addArcTo("@0", "@0", "cd4", "-5400000");
                pn.addLnTo("@5", "@8");
                pn.addArcTo("@0", "@0", "cd2", "cd4");
                pn.addArcTo("@0", "@0", "cd4", "cd4");
                pn.addLnTo("@5", "@0");
                pn.addArcTo("@0", "@0", "0", "-5400000");
                pn.addClose();
            }
            g_shapes.put("bracePair", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bracketPair. It has the same layout as bracePair, with a single corner arc of radius
            // adj0 at each end instead of a brace point.
            sn.addAv("adj0", "val 3600");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "sum wdoc 0 adj0");
                sn.addGd("@2", "sum hdoc 0 adj0");
                sn.addGd("@3", "prod @0 2929 10000");
                sn.addGd("@4", "sum wdoc 0 @3");
                sn.addGd("@5", "sum hdoc 0 @3");
                sn.addGd("@6", "val wdoc");
                sn.addGd("@7", "val hdoc");
                sn.addGd("@8", "prod wdoc 1 2");
                sn.addGd("@9", "prod hdoc 1 2");
                {
                    // 描边路径
                    PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                    pn.addMoveTo("@0", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                    pn.addLnTo("0", "@2");
                    pn.addArcTo("@0", "@0", "cd2", "-5400000");
                    pn.addMoveTo("@1", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "cd4");
                    pn.addLnTo("21600", "@2");
                    pn.addArcTo("@0", "@0", "0", "cd4");
                }
                {
                    // 填充路径 path
                    PathNode pn = sn.addPathReturn("21600", "21600", null, "false");
                    pn.addMoveTo("@0", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                    pn.addLnTo("0", "@2");
                    pn.addArcTo("@0", "@0", "cd2", "-5400000");
                    pn.addLnTo("@1", "21600");
                    pn.addArcTo("@0", "@0", "cd4", "-5400000");
                    pn.addLnTo("21600", "@0");
                    pn.addArcTo("@0", "@0", "0", "-5400000");
                    pn.addClose();
                }
            }
            g_shapes.put("bracketPair", sn);
        }
    }

	/**
	 * Table of preset geometries keyed by preset name ("callout1", "can", "chord" and so on). Each
	 * entry holds adjust values, guides, an optional text rectangle and its paths.
	 */
    /**
     * Must be assigned a map before addMapC runs, because addMapC calls put on it directly.
     * Map.put replaces any earlier geometry stored under the same name.
     */

    // Registers the preset geometry of the callout, chart, chord, circular arrow, cloud,
    // corner, cube, curved connector and curved arrow shapes in g_shapes.
    private static void addMapC()
    {
	BaseGeomNode n1 = new BaseGeomNode();
	// Adjust values may lie outside 0..21600 (for example -10080 and 24300), which places the
	// leader line outside the box. @n copies adjn so the path can use adjusted values.
	n1.addAv("adj0", "val -10080");
	n1.addAv("adj1", "val 24300");
	n1.addAv("adj2", "val -3600");
	n1.addAv("adj3", "val 4050");

	n1.addGd("@0", "val adj0");
	n1.addGd("@1", "val adj1");
	n1.addGd("@2", "val adj2");
	n1.addGd("@3", "val adj3");

	//lines
	PathNode p2= n1.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");

	//rect
	p2= n1.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	// Every name registered here reads its guides by the names defined above it. Each guide only
	// refers to names added earlier in its own shape.
	g_shapes.put("callout1", n1);

	//-----------------------
	BaseGeomNode n2 = new BaseGeomNode();
	n2.addAv("adj0", "val -10080");
	n2.addAv("adj1", "val 24300");
	n2.addAv("adj2", "val -3600");
	n2.addAv("adj3", "val 4050");
	n2.addAv("adj4", "val -1800");
	n2.addAv("adj5", "val 4050");

	n2.addGd("@0", "val adj0");
	n2.addGd("@1", "val adj1");
	n2.addGd("@2", "val adj2");
	n2.addGd("@3", "val adj3");
	n2.addGd("@4", "val adj4");
	n2.addGd("@5", "val adj5");

	//lines
	p2= n2.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");
	p2.addLnTo("@4", "@5");

	//rect
	p2= n2.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	g_shapes.put("callout2", n2);

	//-----------------------
	BaseGeomNode n3 = new BaseGeomNode();
	n3.addAv("adj0", "val 23400");
	n3.addAv("adj1", "val 24400");
	n3.addAv("adj2", "val 25200");
	n3.addAv("adj3", "val 21600");
	n3.addAv("adj4", "val 25200");
	n3.addAv("adj5", "val 4050");
	n3.addAv("adj6", "val 23400");
	n3.addAv("adj7", "val 4050");

	n3.addGd("@0", "val adj0");
	n3.addGd("@1", "val adj1");
	n3.addGd("@2", "val adj2");
	n3.addGd("@3", "val adj3");
	n3.addGd("@4", "val adj4");
	n3.addGd("@5", "val adj5");
	n3.addGd("@6", "val adj6");
	n3.addGd("@7", "val adj7");

	//lines
	p2= n3.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");
	p2.addLnTo("@4", "@5");
	p2.addLnTo("@6", "@7");

	//rect
	p2= n3.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	g_shapes.put("callout3", n3);


	//-----------------------
	BaseGeomNode n4 = new BaseGeomNode();
	n4.addAv("adj0", "val 5400");

	// The cap ellipse is half adj0 tall. With adj0 = 5400, @1 = 2700, and the bottom arcs sit @1
	// above hdoc.
	n4.addGd("@0", "val adj0");
	n4.addGd("@1", "prod adj0 1 2");
	n4.addGd("@2", "sum hdoc 0 @1");


	PathNode p1= n4.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("10800", "0");
	p1.addArcTo("10800", "@1", "3cd4", "-5400000");
	p1.addLnTo("0","@2");
	p1.addArcTo("10800", "@1", "cd2", "-5400000");
	p1.addArcTo("10800", "@1", "cd4", "-5400000");
	p1.addLnTo("21600","@1");
	p1.addArcTo("10800", "@1", "0", "-5400000");
	p1.addClose();

	p2= n4.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("0","@1");
	p2.addArcTo("10800", "@1", "cd2", "-5400000");
	p2.addArcTo("10800", "@1", "cd4", "-5400000");

	g_shapes.put("can", n4);

	//-----------------------
	BaseGeomNode n5 = new BaseGeomNode();

	//lines
	p2= n5.addPathReturn("10", "10", "none", null);
	// This preset uses a 10 × 10 coordinate space, so 5 is the centre line.
	p2.addMoveTo("5", "0");
	p2.addLnTo("5", "10");
	p2.addMoveTo("0", "5");
	p2.addLnTo("10", "5");

	//rect
	p2= n5.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartPlus", n5);


	//-----------------------
	BaseGeomNode n6 = new BaseGeomNode();

	//lines
	p2= n6.addPathReturn("10", "10", "none", null);
	p2.addMoveTo("0", "0");
	p2.addLnTo("10", "10");
	p2.addMoveTo("0", "10");
	p2.addLnTo("10", "0");
	p2.addMoveTo("5", "0");
	p2.addLnTo("5", "10");

	//rect
	p2= n6.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartStar", n6);

	//-----------------------
	BaseGeomNode n7 = new BaseGeomNode();

	//lines
	p2= n7.addPathReturn("10", "10", "none", null);
	p2.addMoveTo("0", "0");
	p2.addLnTo("10", "10");
	p2.addMoveTo("0", "10");
	p2.addLnTo("10", "0");

	//rect
	p2= n7.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartX", n7);


	//-----------------------
	BaseGeomNode n8 = new BaseGeomNode();
	n8.addAv("adj0", "val 16200");

	n8.addGd("@0", "val adj0");
	// The notch depth equals the tip depth. With adj0 = 16200 both are 21600 - 16200 = 5400.
	n8.addGd("@1", "sum 21600 0 @0");
	n8.addGd("@2", "prod adj0 1 2");


	p1= n8.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@0", "0");
	p1.addLnTo("0","0");
	p1.addLnTo("@1","10800");
	p1.addLnTo("0","21600");
	p1.addLnTo("@0","21600");
	p1.addLnTo("21600","10800");

	p1.addClose();

	g_shapes.put("chevron", n8);

	//-----------------------
	BaseGeomNode n9 = new BaseGeomNode();
	n9.addAv("adj0", "val 2700000");
	n9.addAv("adj1", "val 16200000");

	// Both angles are clamped into 0..21599999, just under 360 degrees in 60000ths of a degree.
	n9.addGd("stAng", "pin 0 adj0 21599999");
	n9.addGd("enAng", "pin 0 adj1 21599999");
	n9.addGd("sw1", "+- enAng 0 stAng");
	// When the end angle is below the start, sw1 is negative. Adding 21600000 keeps the sweep
	// positive. With the defaults, sw1 = 16200000 - 2700000 = 13500000, so sw1 is used as is.
	n9.addGd("sw2", "+- sw1 21600000 0");
	n9.addGd("swAng", "?: sw1 sw1 sw2");
	// cat2 and sat2 give wd2·cos and hd2·sin of atan2(wt1, ht1). The chord ends therefore land on
	// the ellipse at the visual angle stAng, not at a stretched parametric angle.
	n9.addGd("wt1", "sin wd2 stAng");
	n9.addGd("ht1", "cos hd2 stAng");
	n9.addGd("dx1", "cat2 wd2 ht1 wt1");
	n9.addGd("dy1", "sat2 hd2 ht1 wt1");
	n9.addGd("wt2", "sin wd2 enAng");
	n9.addGd("ht2", "cos hd2 enAng");
	n9.addGd("dx2", "cat2 wd2 ht2 wt2");
	n9.addGd("dy2", "sat2 hd2 ht2 wt2");
	n9.addGd("x1", "+- hc dx1 0");
	n9.addGd("y1", "+- vc dy1 0");
	n9.addGd("x2", "+- hc dx2 0");
	n9.addGd("y2", "+- vc dy2 0");
	n9.addGd("x3", "+/ x1 x2 2");
	n9.addGd("y3", "+/ y1 y2 2");
	n9.addGd("midAng0", "*/ swAng 1 2");
	n9.addGd("midAng", "+- stAng midAng0 cd2");
	// The text rectangle is the box inscribed at 45 degrees. idx is wd2 times cos 45°, about 0.707
	// × wd2.
	n9.addGd("idx", "cos wd2 2700000");
	n9.addGd("idy", "sin hd2 2700000");
	n9.addGd("il", "+- hc 0 idx");
	n9.addGd("ir", "+- hc idx 0");
	n9.addGd("it", "+- vc 0 idy");
	n9.addGd("ib", "+- vc idy 0");

	n9.addRect("il", "it", "ir", "ib");

	//chord
	p1= n9.addPathReturn(null, null, null, null);
	p1.addMoveTo("x1", "y1");
	p1.addArcTo("wd2","hd2", "stAng", "swAng");
	p1.addClose();

	g_shapes.put("chord", n9);


	//-----------------------
	BaseGeomNode n10 = new BaseGeomNode();
	n10.addAv("adj0", "val -11796480");
	n10.addAv("adj1", "val 0");
	n10.addAv("adj2", "val 5400");

	// VML angles are 16.16 fixed-point degrees (65536 per degree), and arcTo here takes 60000ths
	// of a degree. For example, adj0 = -11796480 becomes -10800000, which is -180 degrees.
	n10.addGd("@0", "prod adj1 60000 65536");
	n10.addGd("@1", "prod adj0 60000 65536");
	// The sweep is the end angle minus the start angle. With the defaults, 0 - (-10800000) =
	// 10800000, a half turn. "if a b c" picks b when a > 0, else c.
	n10.addGd("@2", "sum @0 0 @1");
	n10.addGd("@3", "val 10800");
	n10.addGd("@4", "sum 0 0 @0");
	n10.addGd("@5", "sumangle @2 360 0");
	n10.addGd("@6", "if @2 @2 @5");
	n10.addGd("@7", "sum 0 0 @6");
	n10.addGd("@8", "val adj2");
	n10.addGd("@9", "sum 0 0 @1");
	// The arrowhead reaches 2700 inside the inner radius adj2 and, through the 13500 below, 2700
	// beyond the outer radius 10800. With adj2 = 5400 it spans radii 2700 to 13500.
	n10.addGd("@10", "sum adj2 0 2700");
	n10.addGd("@11", "cos @10 @0");
	n10.addGd("@12", "sin @10 @0");
	n10.addGd("@13", "cos 13500 @0");
	n10.addGd("@14", "sin 13500 @0");
	n10.addGd("@15", "sum @11 10800 0");
	n10.addGd("@16", "sum @12 10800 0");
	n10.addGd("@17", "sum @13 10800 0");
	n10.addGd("@18", "sum @14 10800 0");
	n10.addGd("@19", "prod adj2 1 2");
	// This is the radius midway across the band, (adj2 + 10800) / 2. With adj2 = 5400: 2700 + 5400
	// = 8100. @21 to @25 place the arrow tip from it.
	n10.addGd("@20", "sum @19 5400 0");
	n10.addGd("@21", "cos @20 @0");
	n10.addGd("@22", "sin @20 @0");
	n10.addGd("@23", "sum @21 10800 0");
	n10.addGd("@24", "sum @12 @23 @22");
	n10.addGd("@25", "sum @22 @23 @11");
	n10.addGd("@26", "cos 10800 @0");
	n10.addGd("@27", "sin 10800 @0");
	n10.addGd("@28", "cos adj2 @0");
	n10.addGd("@29", "sin adj2 @0");
	n10.addGd("@30", "sum @26 10800 0");
	n10.addGd("@31", "sum @27 10800 0");
	n10.addGd("@32", "sum @28 10800 0");
	n10.addGd("@33", "sum @29 10800 0");
	n10.addGd("@34", "sum @19 5400 0");
	n10.addGd("@35", "cos @34 @1");
	n10.addGd("@36", "sin @34 @1");
	n10.addGd("@37", "mid @1 @0");
	n10.addGd("@38", "sumangle @37 180 0");
	n10.addGd("@39", "if @2 @37 @38");
	n10.addGd("@40", "cos 10800 @39");
	n10.addGd("@41", "sin 10800 @39");
	n10.addGd("@42", "cos adj2 @39");
	n10.addGd("@43", "sin adj2 @39");
	n10.addGd("@44", "sum @40 10800 0");
	n10.addGd("@45", "sum @41 10800 0");
	n10.addGd("@46", "sum @42 10800 0");
	n10.addGd("@47", "sum @43 10800 0");
	n10.addGd("@48", "sum @35 10800 0");
	n10.addGd("@49", "sum @36 10800 0");

	// This is the point on the outer ring (radius 10800) at start angle @1. Each coordinate is
	// offset by 10800 so it is measured from the 21600 box centre.
	n10.addGd("@55", "cos 10800 @1");
	n10.addGd("@56", "sin 10800 @1");
	n10.addGd("@57", "sum @55 10800 0");
	n10.addGd("@58", "sum @56 10800 0");

	p1= n10.addPathReturn("21600", "21600", null, null);

	// The path goes backward along the inner arc by @7 (= -@6), across to the outer ring, and
	// forward by @6. Then it runs through the arrowhead points back to the start. Both arcs must
	// use the same sweep or the band will not close.
	p1.addMoveTo("@32", "@33");
	p1.addArcTo("@8","@8", "@0", "@7");
	p1.addLnTo("@57", "@58");
	p1.addArcTo("10800","10800", "@1", "@6");
	p1.addLnTo("@30","@31");
	p1.addLnTo("@17","@18");
	p1.addLnTo("@24","@25");
	p1.addLnTo("@15","@16");

	p1.addLnTo("@32","@33");
	p1.addClose();

	g_shapes.put("circularArrow", n10);

	//-----------------------
	BaseGeomNode n11 = new BaseGeomNode();
	// Guides scale 21600-unit positions to the actual size. At w = 21600, il = 2977.
	n11.addGd("il", "*/ w 2977 21600");
	n11.addGd("it", "*/ h 3262 21600");
	n11.addGd("ir", "*/ w 17087 21600");
	n11.addGd("ib", "*/ h 17337 21600");
	n11.addGd("g27", "*/ w 67 21600");
	n11.addGd("g28", "*/ h 21577 21600");
	n11.addGd("g29", "*/ w 21582 21600");
	n11.addGd("g30", "*/ h 1235 21600");

	n11.addRect("il", "it", "ir", "ib");

	//outline
	p2= n11.addPathReturn("43200", "43200", null, null);
	// This preset uses a 43200-unit coordinate space. Arc radii are in those units and angles in
	// 60000ths of a degree.
	p2.addMoveTo("3900", "14370");
	p2.addArcTo("6753", "9190", "-11429249", "7426832");
	p2.addArcTo("5333", "7267", "-8646143", "5396714");
	p2.addArcTo("4365", "5945", "-8748475", "5983381");
	p2.addArcTo("4857", "6595", "-7859164", "7034504");
	p2.addArcTo("5333", "7273", "-4722533", "6541615");
	p2.addArcTo("6775", "9220", "-2776035", "7816140");
	p2.addArcTo("5785", "7867", "37501", "6842000");
	p2.addArcTo("6752", "9215", "1347096", "6910353");
	p2.addArcTo("7720", "10543", "3974558", "4542661");
	p2.addArcTo("4360", "5918", "-16496525", "8804134");
	p2.addArcTo("4345", "5945", "-14809710", "9151131");
	p2.addClose();

	p2= n11.addPathReturn("43200", "43200", "none", null);
	// A moveTo between arcs keeps each inner bump stroke separate. The radii repeat the matching
	// outline arcs.
	p2.addMoveTo("4693", "26177");
	p2.addArcTo("4345", "5945", "5204520", "1585770");
	p2.addMoveTo("6928", "34899");

	p2.addArcTo("4360", "5918", "4416628", "686848");
	p2.addMoveTo("16478", "39090");

	p2.addArcTo("6752", "9215", "8257449", "844866");
	p2.addMoveTo("28827", "34751");

	p2.addArcTo("6752", "9215", "387196", "959901");
	p2.addMoveTo("34129", "22954");

	p2.addArcTo("5785", "7867", "-4217541", "4255042");
	p2.addMoveTo("41798", "15354");

	p2.addArcTo("5333", "7273", "1819082", "1665090");
	p2.addMoveTo("38324", "5426");

	p2.addArcTo("4857", "6595", "-824660", "891534");
	p2.addMoveTo("29078", "3952");

	p2.addArcTo("4857", "6595", "-8950887", "1091722");
	p2.addMoveTo("22141", "4720");

	p2.addArcTo("4365", "5945", "-9809656", "1061181");
	p2.addMoveTo("14000", "5192");

	p2.addArcTo("6753", "9190", "-4002417", "739161");
	p2.addMoveTo("4127", "15789");
	p2.addArcTo("6753", "9190", "9459261", "711490");

	g_shapes.put("cloud", n11);

	//-----------------------
	BaseGeomNode n12 = new BaseGeomNode();
	n12.addAv("adj0", "val 1350");
	n12.addAv("adj1", "val 25920");

	n12.addGd("@0", "sum adj0 0 10800");
	n12.addGd("@1", "sum adj1 0 10800");
	// @0,@1 is the tail point (adj0, adj1) relative to the centre 10800,10800. @2,@3 is the point
	// at radius 10800 in that direction, and @4,@5 is the same point in box coordinates.
	n12.addGd("@2", "cosatan2 10800 @0 @1");
	n12.addGd("@3", "sinatan2 10800 @0 @1");
	n12.addGd("@4", "sum @2 10800 0");
	n12.addGd("@5", "sum @3 10800 0");
	n12.addGd("@6", "sum @4 0 adj0");
	n12.addGd("@7", "sum @5 0 adj1");
	// "mod a b c" is sqrt(a² + b² + c²), so @8 is the distance from the tail point to that rim
	// point.
	n12.addGd("@8", "mod @6 @7 0");
	// These fix the bubble spacing. 600 * 11 = 6600 and 600 * 3 = 1800. @11 is one third of the
	// distance left after subtracting 6600.
	n12.addGd("@9", "prod 600 11 1");
	n12.addGd("@10", "sum @8 0 @9");
	n12.addGd("@11", "prod @10 1 3");
	n12.addGd("@12", "prod 600 3 1");
	n12.addGd("@13", "sum @11 @12 0");
	// Scaling the vector @6,@7 by @13/@8 places the middle bubble centre (@16,@17) @13 units from
	// the tail. The larger bubble (@23,@24) sits @20 units from the tail.
	n12.addGd("@14", "prod @13 @6 @8");
	n12.addGd("@15", "prod @13 @7 @8");
	n12.addGd("@16", "sum @14 adj0 0");
	n12.addGd("@17", "sum @15 adj1 0");
	n12.addGd("@18", "prod 600 8 1");
	n12.addGd("@19", "prod @11 2 1");
	n12.addGd("@20", "sum @18 @19 0");
	n12.addGd("@21", "prod @20 @6 @8");
	n12.addGd("@22", "prod @20 @7 @8");
	n12.addGd("@23", "sum @21 adj0 0");
	n12.addGd("@24", "sum @22 adj1 0");
	// Bubble radii are 1200 (@25), 1800 (@12) and 600, growing from the tail toward the cloud. @26
	// to @37 are those centres plus or minus the radius.
	n12.addGd("@25", "prod 600 2 1");
	n12.addGd("@26", "sum adj0 600 0");
	n12.addGd("@27", "sum adj0 0 600");
	n12.addGd("@28", "sum adj1 600 0");
	n12.addGd("@29", "sum adj1 0 600");
	n12.addGd("@30", "sum @16 @25 0");
	n12.addGd("@31", "sum @16 0 @25");
	n12.addGd("@32", "sum @17 @25 0");
	n12.addGd("@33", "sum @17 0 @25");
	n12.addGd("@34", "sum @23 @12 0");
	n12.addGd("@35", "sum @23 0 @12");
	n12.addGd("@36", "sum @24 @12 0");
	n12.addGd("@37", "sum @24 0 @12");
	n12.addGd("@38", "val adj0");
	n12.addGd("@39", "val adj1");


	p2= n12.addPathReturn("21600", "21600", null, null);
	// Each arc starts where the previous one ended, and the last ends at 1950,7185, where the
	// first began. Changing one end point means changing the next arc's start to match.
	p2.addEclipseArc("0", "7165", "4345", "13110", "1950", "7185", "1080", "12690", false, false);
	p2.addEclipseArc("475", "11732", "4835", "17650", "1080", "12690", "2910", "17640", false, false);
	p2.addEclipseArc("2387", "9757", "10107", "20300", "2910", "17640", "8235", "19545", false, false);
	p2.addEclipseArc("7660", "12382", "14412", "21597", "8235", "19545", "14280", "18330", false, false);
	p2.addEclipseArc("12910", "11080", "18695", "18947", "14280", "18330", "18690", "15045", false, false);
	p2.addEclipseArc("14822", "5862", "21597", "15082", "18690", "15045", "20895", "7665", false, false);
	p2.addEclipseArc("15772", "2592", "21105", "9865", "20895", "7665", "19140", "2715", false, false);
	p2.addEclipseArc("14330", "0", "19187", "6595", "19140", "2715", "14910", "1170", false, false);
	p2.addEclipseArc("10992", "0", "15357", "5945", "14910", "1170", "11250", "1665", false, false);
	p2.addEclipseArc("6692", "650", "12025", "7917", "11250", "1665", "7005", "2580", false, false);
	p2.addEclipseArc("1912", "1972", "8665", "11162", "7005", "2580", "1950", "7185", false, false);
	p2.addClose();

	p2= n12.addPathReturn("21600", "21600", "none", null);

	// Inner creases reuse the bounding boxes of the outline arcs. A moveTo before each arc keeps
	// every crease a separate stroke instead of joining them with lines.
	p2.addMoveTo("1080", "12690");
	p2.addEclipseArc("0", "7165", "4345", "13110", "1080", "12690", "2340", "13080", false, false);

	p2.addMoveTo("2910", "17640");
	p2.addEclipseArc("475", "11732", "4835", "17650", "2910", "17640", "3465", "17445", false, false);

	p2.addMoveTo("7905", "18675");
	p2.addEclipseArc("7660", "12382", "14412", "21597", "7905", "18675", "8235", "19545", false, false);

	p2.addMoveTo("14280", "18330");
	p2.addEclipseArc("7660", "12382", "14412", "21597", "14280", "18330", "14400", "17370", false, false);

	p2.addMoveTo("18690", "15045");
	p2.addEclipseArc("12910", "11080", "18695", "18947", "18690", "15045", "17070", "11475", false, false);

	p2.addMoveTo("20175", "9015");
	p2.addEclipseArc("15772", "2592", "21105", "9865", "20175", "9015", "20895", "7665", false, false);

	p2.addMoveTo("19200", "3345");
	p2.addEclipseArc("14330", "0", "19187", "6595", "19200", "3345", "19140", "2715", false, false);

	p2.addMoveTo("14910", "1170");
	p2.addEclipseArc("14330", "0", "19187", "6595", "14910", "1170", "14550", "1980", false, false);

	p2.addMoveTo("11250", "1665");
	p2.addEclipseArc("10992", "0", "15357", "5945", "11250", "1665", "11040", "2340", false, false);

	p2.addMoveTo("7650", "3270");
	p2.addEclipseArc("1912", "1972", "8665", "11162", "7650", "3270", "7005", "2580", false, false);

	p2.addMoveTo("1950", "7185");
	p2.addEclipseArc("1912", "1972", "8665", "11162", "1950", "7185", "2070", "7890", false, false);

	p2= n12.addPathReturn("21600", "21600", null, null);

	// Each bubble is four quarter arcs (4 × cd4 = 360 degrees) of one radius, each closed
	// separately. They are the large bubble at @23, the middle one at @16 and the small one at the
	// tail point itself.
	p2.addMoveTo("@23", "@37");
	p2.addArcTo("@12", "@12", "cd2", "cd4");
	p2.addArcTo("@12", "@12", "3cd4", "cd4");
	p2.addArcTo("@12", "@12", "0", "cd4");
	p2.addArcTo("@12", "@12", "cd4", "cd4");
	p2.addClose();

	p2.addMoveTo("@16", "@33");
	p2.addArcTo("@25", "@25", "cd2", "cd4");
	p2.addArcTo("@25", "@25", "3cd4", "cd4");
	p2.addArcTo("@25", "@25", "0", "cd4");
	p2.addArcTo("@25", "@25", "cd4", "cd4");
	p2.addClose();

	p2.addMoveTo("@38", "@29");
	p2.addArcTo("600", "600", "cd2", "cd4");
	p2.addArcTo("600", "600", "3cd4", "cd4");
	p2.addArcTo("600", "600", "0", "cd4");
	p2.addArcTo("600", "600", "cd4", "cd4");
	p2.addClose();

	g_shapes.put("cloudCallout", n12);

	//-----------------------
	BaseGeomNode n13 = new BaseGeomNode();
	n13.addAv("adj0", "val 50000");
	n13.addAv("adj1", "val 50000");

	// The pins keep each leg from exceeding its side of the shape. With w = 200 and h = 100, ss =
	// 100 and maxAdj2 = 200000. The default 50000 then gives x1 = 50.
	n13.addGd("maxAdj1", "*/ 100000 h ss");
	n13.addGd("maxAdj2", "*/ 100000 w ss");
	n13.addGd("a1", "pin 0 adj0 maxAdj1");
	n13.addGd("a2", "pin 0 adj1 maxAdj2");
	n13.addGd("x1", "*/ ss a2 100000");
	n13.addGd("dy1", "*/ ss a1 100000");
	n13.addGd("y1", "+- b 0 dy1");
	n13.addGd("cx1", "*/ x1 1 2");
	n13.addGd("cy1", "+/ y1 b 2");
	// "?: a b c" picks b when a > 0. When the shape is wider than tall, the text rectangle covers
	// the bottom leg (it = y1, ir = r); otherwise it covers the left leg.
	n13.addGd("d", "+- w 0 h");
	n13.addGd("it", "?: d y1 t");
	n13.addGd("ir", "?: d r x1");

	n13.addRect("l", "it", "ir", "b");

	p1= n13.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "t");
	p1.addLnTo("x1", "t");
	p1.addLnTo("x1", "y1");
	p1.addLnTo("r", "y1");
	p1.addLnTo("r", "b");
	p1.addLnTo("l", "b");
	p1.addClose();

	g_shapes.put("corner", n13);

	//-----------------------
	BaseGeomNode n14 = new BaseGeomNode();

	// md is the diagonal, since "mod" with 0 gives sqrt(w² + h²). The tab leg dx is one twentieth
	// of it. For example, w = 300 and h = 400 give md = 500 and dx = 25.
	n14.addGd("md", "mod w h 0");
	n14.addGd("dx", "*/ 1 md 20");
	n14.addGd("y1", "+- 0 b dx");
	n14.addGd("x1", "+- 0 r dx");

	n14.addRect("dx", "dx", "x1", "y1");

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "t");
	p1.addLnTo("dx", "t");
	p1.addLnTo("l", "dx");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "y1");
	p1.addLnTo("dx", "b");
	p1.addLnTo("l", "b");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("x1", "t");
	p1.addLnTo("r", "t");
	p1.addLnTo("r", "dx");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("r", "y1");
	p1.addLnTo("r", "b");
	p1.addLnTo("x1", "b");
	p1.addClose();

	g_shapes.put("cornerTabs", n14);

	//-----------------------
	BaseGeomNode n15 = new BaseGeomNode();
	n15.addAv("adj0", "val 5400");

	// With adj0 = 5400, the front face's top-left corner is at 0,5400 and the depth offset is 5400
	// in both directions.
	n15.addGd("@0", "val adj0");
	n15.addGd("@1", "sum wdoc 0 adj0");
	n15.addGd("@2", "sum hdoc 0 adj0");
	n15.addGd("@3", "mid hdoc adj0");
	n15.addGd("@4", "prod @1 1 2");
	n15.addGd("@5", "prod @2 1 2");
	n15.addGd("@6", "mid wdoc adj0");

	p1= n15.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@0", "0");
	p1.addLnTo("0", "@0");
	p1.addLnTo("0", "21600");
	p1.addLnTo("@1", "21600");
	p1.addLnTo("21600","@2");
	p1.addLnTo("21600","0");
	p1.addClose();

	p2= n15.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("0", "@0");
	p2.addLnTo("@1", "@0");
	p2.addLnTo("21600", "0");

	p2= n15.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@1", "@0");
	p2.addLnTo("@1", "21600");

	// This repeats the right side face as its own path with "darkenLess", so that face can be
	// shaded apart from the outline.
	p2= n15.addPathReturn("21600", "21600", "darkenLess", "false");
	p2.addMoveTo("@1", "@0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "@2");
	p2.addLnTo("@1", "21600");
	p2.addClose();

	g_shapes.put("cube", n15);

	//-----------------------
	BaseGeomNode n16 = new BaseGeomNode();

	n16.addRect("l", "t", "r", "b");

	p1= n16.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	// Control points at (wd2, t) and (r, hd2) bend the curve from top-left to bottom-right.
	p1.addCubicBezTo("wd2", "t", "r", "hd2", "r", "b");

	g_shapes.put("curvedConnector2", n16);

	//-----------------------
	BaseGeomNode n17 = new BaseGeomNode();
	n17.addAv("adj0", "val 10800");

	// The two curves meet at (adj0, 10800). With adj0 = 10800, the control x values are @0 = 5400
	// and @2 = 16200.
	n17.addGd("@0", "+/ adj0 0 2");
	n17.addGd("@1", "val adj0");
	n17.addGd("@2", "+/ adj0 21600 2");

	p1= n17.addPathReturn("21600", "21600", "none", null);
	p1.addMoveTo("0", "0");
	p1.addCubicBezTo("@0", "0","@1", "5400", "@1", "10800");
	p1.addCubicBezTo("@1", "16200","@2", "21600", "21600", "21600");

	g_shapes.put("curvedConnector3", n17);

	//-----------------------
	BaseGeomNode n18 = new BaseGeomNode();

	n18.addAv("adj0", "val 50000");
	n18.addAv("adj1", "val 50000");

	// x2 = w·adj0/100000, so the default 50000 gives w/2. Every other x and y is the midpoint of
	// two neighbours, which keeps the curve smooth at each joint.
	n18.addGd("x2", "*/ w adj0 100000");
	n18.addGd("x1", "+/ l x2 2");
	n18.addGd("x3", "+/ r x2 2");
	n18.addGd("x4", "+/ x2 x3 2");
	n18.addGd("x5", "+/ x3 r 2");
	n18.addGd("y4", "*/ h adj1 100000");
	n18.addGd("y1", "+/ t y4 2");
	n18.addGd("y2", "+/ t y1 2");
	n18.addGd("y3", "+/ y1 y4 2");
	n18.addGd("y5", "+/ b y4 2");

	n18.addRect("l", "t", "r", "b");

	p1= n18.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	p1.addCubicBezTo("x1", "t","x2", "y2", "x2", "y1");
	p1.addCubicBezTo("x2", "y3","x4", "y4", "x3", "y4");
	p1.addCubicBezTo("x5", "y4", "r", "y5", "r", "b");

	g_shapes.put("curvedConnector4", n18);

	//-----------------------
	BaseGeomNode n19 = new BaseGeomNode();

	n19.addAv("adj0", "val 50000");
	n19.addAv("adj1", "val 50000");
	n19.addAv("adj2", "val 50000");

	// x3 and x6 are the two vertical runs. x1 is halfway between them, and y4 is the middle
	// horizontal run.
	n19.addGd("x3", "*/ w adj0 100000");
	n19.addGd("x6", "*/ w adj2 100000");
	n19.addGd("x1", "+/ x3 x6 2");
	n19.addGd("x2", "+/ l x3 2");
	n19.addGd("x4", "+/ x3 x1 2");
	n19.addGd("x5", "+/ x6 x1 2");
	n19.addGd("x7", "+/ x6 r 2");
	n19.addGd("y4", "*/ h adj1 100000");
	n19.addGd("y1", "+/ t y4 2");
	n19.addGd("y2", "+/ t y1 2");
	n19.addGd("y3", "+/ y1 y4 2");
	n19.addGd("y5", "+/ b y4 2");
	n19.addGd("y6", "+/ y5 y4 2");
	n19.addGd("y7", "+/ y5 b 2");

	n19.addRect("l", "t", "r", "b");

	p1= n19.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	p1.addCubicBezTo("x2", "t", "x3", "y2", "x3", "y1");
	p1.addCubicBezTo("x3", "y3", "x4", "y4", "x1", "y4");
	p1.addCubicBezTo("x5", "y4", "x6",  "y6", "x6", "y5");
	p1.addCubicBezTo("x6", "y7", "x7", "b", "r", "b");

	g_shapes.put("curvedConnector5", n19);

	//-----------------------
	BaseGeomNode n20 = new BaseGeomNode();

	n20.addAv("adj0", "val 12960");
	n20.addAv("adj1", "val 19440");
	n20.addAv("adj2", "val 14400");

	n20.addGd("@0", "val adj0");
	n20.addGd("@1", "val adj1");
	n20.addGd("@2", "val adj2");
	// VML operators are used here. "sum a b c" is a + b - c, "prod a b c" is a·b/c and "mid a b"
	// is (a + b)/2.
	n20.addGd("@3", "sum adj0 wdoc adj1");
	n20.addGd("@4", "prod @3 1 2");
	n20.addGd("@5", "sum adj1 adj1 wdoc");
	n20.addGd("@6", "sum @5 adj1 adj0");
	n20.addGd("@7", "prod @6 1 2");
	n20.addGd("@8", "mid wdoc adj0");
	n20.addGd("@9", "sum hdoc 0 adj2");
	// "ellipse a b c" is c·sqrt(1 - (a/b)²). It gives the offset along one axis of an ellipse at
	// distance a along the other.
	n20.addGd("@10", "ellipse @9 hdoc @4");
	n20.addGd("@11", "sum @4 @10 0");
	n20.addGd("@12", "sum @11 adj1 wdoc");
	n20.addGd("@13", "sum @7 @10 0");
	n20.addGd("@14", "sum @12 wdoc adj0");
	n20.addGd("@15", "sum @5 0 adj0");
	n20.addGd("@16", "prod @15 1 2");
	n20.addGd("@17", "mid @4 @7");
	n20.addGd("@18", "sum adj0 adj1 wdoc");
	n20.addGd("@19", "prod @18 1 2");
	n20.addGd("@20", "sum @17 0 @19");
	n20.addGd("@21", "val wdoc");
	n20.addGd("@22", "val hdoc");
	n20.addGd("@23", "prod hdoc 2 1");
	n20.addGd("@24", "sum @17 0 @4");
	n20.addGd("@25", "ellipse @24 @4 hdoc");
	n20.addGd("@26", "sum hdoc 0 @25");
	n20.addGd("@27", "sum @8 128 0");
	n20.addGd("@28", "prod @5 1 2");
	n20.addGd("@29", "sum @5 0 128");
	n20.addGd("@30", "sum adj0 @17 @12");
	n20.addGd("@31", "ellipse @20 @4 hdoc");
	n20.addGd("@32", "sum wdoc 0 adj0");
	n20.addGd("@33", "prod @32 1 2");
	// @37 is sqrt(hdoc² - @9²).
	n20.addGd("@34", "prod hdoc hdoc 1");
	n20.addGd("@35", "prod @9 @9 1");
	n20.addGd("@36", "sum @34 0 @35");
	n20.addGd("@37", "sqrt @36");
	n20.addGd("@38", "sum @37 hdoc 0");
	n20.addGd("@39", "prod wdoc hdoc @38");
	n20.addGd("@40", "sum @39 64 0");
	n20.addGd("@41", "prod adj0 1 2");
	n20.addGd("@42", "ellipse @33 @41 hdoc");
	n20.addGd("@43", "sum hdoc 0 @42");
	n20.addGd("@44", "sum @43 64 0");
	n20.addGd("@45", "prod @4 1 2");
	n20.addGd("@46", "sum adj1 0 @45");
	n20.addGd("@47", "prod hdoc 4390 32768");
	n20.addGd("@48", "prod hdoc 28378 32768");

	//path
	p1= n20.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "@22");
	p1.addEclipseArc("0", "0", "@3", "@23", "0", "@22", "@4", "0", true, false);
	p1.addEclipseArc("@15", "0", "@1", "@23", "@7", "0", "@13", "@2", true, false);
	p1.addLnTo("@14","@2");
	p1.addLnTo("@8","@22");
	p1.addLnTo("@12","@2");
	p1.addEclipseArc("0", "0", "@3", "@23", "@11", "@2", "@17", "@26", false, false);
	p1.addEclipseArc("@15", "0", "@1", "@23", "@17", "@26", "@15", "@22", false, false);
	p1.addClose();

	//fill
	PathNode p_fill= n20.addPathReturn("21600", "21600", "darkenLess", "false");
	// The fill path repeats the outline's first arc and its return arc. Keep its points in step
	// with the outline when those change.
	p_fill.addMoveTo("0", "@22");
	p_fill.addEclipseArc("0", "0", "@3", "@23", "0", "@22", "@4", "0", true, false);
	p_fill.addEclipseArc("@15", "0", "@1", "@23", "@17", "@26", "@15", "@22", false, false);
	p_fill.addClose();

	//-------->lines
	p2= n20.addPathReturn("21600", "21600", "none", null);
	// This is the visible seam where the arrow body passes over itself, drawn as a line-only path.
	p2.addMoveTo("@4", "0");
	p2.addEclipseArc("0", "0", "@3", "@23", "@4", "0", "@17", "@26", true, false);

	g_shapes.put("curvedDownArrow", n20);


	//-----------------------
	BaseGeomNode n21 = new BaseGeomNode();

	n21.addAv("adj0", "val 12960");
	n21.addAv("adj1", "val 19440");
	n21.addAv("adj2", "val 7200");

	n21.addGd("@0", "val adj0");
	n21.addGd("@1", "val adj1");
	n21.addGd("@2", "val adj2");
	n21.addGd("@3", "sum adj0 wdoc adj1");
	n21.addGd("@4", "prod @3 1 2");
	n21.addGd("@5", "sum adj1 adj1 wdoc");
	n21.addGd("@6", "sum @5 adj1 adj0");
	n21.addGd("@7", "prod @6 1 2");
	n21.addGd("@8", "mid wdoc adj0");
	n21.addGd("@9", "ellipse adj2 hdoc @4");
	n21.addGd("@10", "sum @4 @9 0");
	n21.addGd("@11", "sum @10 adj1 wdoc");
	n21.addGd("@12", "sum @7 @9 0");
	n21.addGd("@13", "sum @11 wdoc adj0");
	n21.addGd("@14", "sum @5 0 adj0");
	n21.addGd("@15", "prod @14 1 2");
	n21.addGd("@16", "mid @4 @7");
	n21.addGd("@17", "sum adj0 adj1 wdoc");
	n21.addGd("@18", "prod @17 1 2");
	n21.addGd("@19", "sum @16 0 @18");
	n21.addGd("@20", "val wdoc");
	n21.addGd("@21", "val hdoc");
	n21.addGd("@22", "sum 0 0 hdoc");
	n21.addGd("@23", "sum @16 0 @4");
	n21.addGd("@24", "ellipse @23 @4 hdoc");
	n21.addGd("@25", "sum @8 128 0");
	n21.addGd("@26", "prod @5 1 2");
	n21.addGd("@27", "sum @5 0 128");
	n21.addGd("@28", "sum adj0 @16 @11");
	n21.addGd("@29", "sum wdoc 0 adj0");
	n21.addGd("@30", "prod @29 1 2");
	n21.addGd("@31", "prod hdoc hdoc 1");
	n21.addGd("@32", "prod adj2 adj2 1");
	n21.addGd("@33", "sum @31 0 @32");
	n21.addGd("@34", "sqrt @33");
	n21.addGd("@35", "sum @34 hdoc 0");
	n21.addGd("@36", "prod wdoc hdoc @35");
	n21.addGd("@37", "sum @36 64 0");
	n21.addGd("@38", "prod adj0 1 2");
	n21.addGd("@39", "ellipse @30 @38 hdoc");
	n21.addGd("@40", "sum @39 0 64");
	n21.addGd("@41", "prod @4 1 2");
	n21.addGd("@42", "sum adj1 0 @41");
	n21.addGd("@43", "prod hdoc 4390 32768");
	n21.addGd("@44", "prod hdoc 28378 32768");

	//path
	p1= n21.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "0");
	p1.addEclipseArc("@22", "0", "@21", "@3", "0", "0", "@21", "@4", true, false);
	p1.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "@2", "@12", true, false);
	p1.addLnTo("@2","@13");
	p1.addLnTo("0","@8");
	p1.addLnTo("@2","@11");
	p1.addEclipseArc("@22", "0", "@21", "@3", "@2", "@10", "@24", "@16", false, false);
	p1.addEclipseArc("@22", "@14", "@21", "@1", "@24", "@16", "0", "@14", false, false);
	p1.addClose();

	//fill
	p_fill= n21.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("0", "0");
	p_fill.addEclipseArc("@22", "0", "@21", "@3", "0", "0", "@21", "@4", true, false);
	p_fill.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "0", "@14", false, false);
	p_fill.addClose();

	//-------->lines
	p2= n21.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@21", "@7");
	p2.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "@24", "@16", false, false);

	g_shapes.put("curvedLeftArrow", n21);


	//-----------------------
	BaseGeomNode n22 = new BaseGeomNode();

	// The guide list is the same as curvedDownArrow's. Only the paths differ.
	n22.addAv("adj0", "val 12960");
	n22.addAv("adj1", "val 19440");
	n22.addAv("adj2", "val 14400");

	n22.addGd("@0", "val adj0");
	n22.addGd("@1", "val adj1");
	n22.addGd("@2", "val adj2");
	n22.addGd("@3", "sum adj0 wdoc adj1");
	n22.addGd("@4", "prod @3 1 2");
	n22.addGd("@5", "sum adj1 adj1 wdoc");
	n22.addGd("@6", "sum @5 adj1 adj0");
	n22.addGd("@7", "prod @6 1 2");
	n22.addGd("@8", "mid wdoc adj0");
	n22.addGd("@9", "sum hdoc 0 adj2");
	n22.addGd("@10", "ellipse @9 hdoc @4");
	n22.addGd("@11", "sum @4 @10 0");
	n22.addGd("@12", "sum @11 adj1 wdoc");
	n22.addGd("@13", "sum @7 @10 0");
	n22.addGd("@14", "sum @12 wdoc adj0");
	n22.addGd("@15", "sum @5 0 adj0");
	n22.addGd("@16", "prod @15 1 2");
	n22.addGd("@17", "mid @4 @7");
	n22.addGd("@18", "sum adj0 adj1 wdoc");
	n22.addGd("@19", "prod @18 1 2");
	n22.addGd("@20", "sum @17 0 @19");
	n22.addGd("@21", "val wdoc");
	n22.addGd("@22", "val hdoc");
	n22.addGd("@23", "prod hdoc 2 1");
	n22.addGd("@24", "sum @17 0 @4");
	n22.addGd("@25", "ellipse @24 @4 hdoc");
	n22.addGd("@26", "sum hdoc 0 @25");
	n22.addGd("@27", "sum @8 128 0");
	n22.addGd("@28", "prod @5 1 2");
	n22.addGd("@29", "sum @5 0 128");
	n22.addGd("@30", "sum adj0 @17 @12");
	n22.addGd("@31", "ellipse @20 @4 hdoc");
	n22.addGd("@32", "sum wdoc 0 adj0");
	n22.addGd("@33", "prod @32 1 2");
	n22.addGd("@34", "prod hdoc hdoc 1");
	n22.addGd("@35", "prod @9 @9 1");
	n22.addGd("@36", "sum @34 0 @35");
	n22.addGd("@37", "sqrt @36");
	n22.addGd("@38", "sum @37 hdoc 0");
	n22.addGd("@39", "prod wdoc hdoc @38");
	n22.addGd("@40", "sum @39 64 0");
	n22.addGd("@41", "prod adj0 1 2");
	n22.addGd("@42", "ellipse @33 @41 hdoc");
	n22.addGd("@43", "sum hdoc 0 @42");
	n22.addGd("@44", "sum @43 64 0");
	n22.addGd("@45", "prod @4 1 2");
	n22.addGd("@46", "sum adj1 0 @45");
	n22.addGd("@47", "prod hdoc 4390 32768");
	n22.addGd("@48", "prod hdoc 28378 32768");

	//path
	p1= n22.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@22", "0");
	p1.addEclipseArc("0", "0", "@23", "@3", "@22", "0", "0", "@4", false, false);
	p1.addEclipseArc("0", "@15", "@23", "@1", "0", "@7", "@2", "@13", false, false);
	p1.addLnTo("@2","@14");
	p1.addLnTo("@22","@8");
	p1.addLnTo("@2","@12");
	p1.addLnTo("@2","@11");
	p1.addEclipseArc("0", "0", "@23", "@3", "@2", "@11", "@26", "@17", true, false);
	p1.addEclipseArc("0", "@15", "@23", "@1", "@26", "@17", "@22", "@15", true, false);
	p1.addClose();

	//fill
	p_fill= n22.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("@22", "0");
	p_fill.addEclipseArc("0", "0", "@23", "@3", "@22", "0", "0", "@4", false, false);
	p_fill.addEclipseArc("0", "@15", "@23", "@1", "@26", "@17", "@22", "@15", true, false);
	p_fill.addClose();

	//--------->lines
	p2= n22.addPathReturn("21600", "21600", "none", null);
	p2.addEclipseArc("0", "0", "@23", "@3", "0", "@4", "@26", "@17", false, false);

	g_shapes.put("curvedRightArrow", n22);


	//-----------------------
	BaseGeomNode n23 = new BaseGeomNode();

	// The guide list is the same as curvedLeftArrow's. Only the paths differ.
	n23.addAv("adj0", "val 12960");
	n23.addAv("adj1", "val 19440");
	n23.addAv("adj2", "val 7200");

	n23.addGd("@0", "val adj0");
	n23.addGd("@1", "val adj1");
	n23.addGd("@2", "val adj2");
	n23.addGd("@3", "sum adj0 wdoc adj1");
	n23.addGd("@4", "prod @3 1 2");
	n23.addGd("@5", "sum adj1 adj1 wdoc");
	n23.addGd("@6", "sum @5 adj1 adj0");
	n23.addGd("@7", "prod @6 1 2");
	n23.addGd("@8", "mid wdoc adj0");
	n23.addGd("@9", "ellipse adj2 hdoc @4");
	n23.addGd("@10", "sum @4 @9 0");
	n23.addGd("@11", "sum @10 adj1 wdoc");
	n23.addGd("@12", "sum @7 @9 0");
	n23.addGd("@13", "sum @11 wdoc adj0");
	n23.addGd("@14", "sum @5 0 adj0");
	n23.addGd("@15", "prod @14 1 2");
	n23.addGd("@16", "mid @4 @7");
	n23.addGd("@17", "sum adj0 adj1 wdoc");
	n23.addGd("@18", "prod @17 1 2");
	n23.addGd("@19", "sum @16 0 @18");
	n23.addGd("@20", "val wdoc");
	n23.addGd("@21", "val hdoc");
	n23.addGd("@22", "sum 0 0 hdoc");
	n23.addGd("@23", "sum @16 0 @4");
	n23.addGd("@24", "ellipse @23 @4 hdoc");
	n23.addGd("@25", "sum @8 128 0");
	n23.addGd("@26", "prod @5 1 2");
	n23.addGd("@27", "sum @5 0 128");
	n23.addGd("@28", "sum adj0 @16 @11");
	n23.addGd("@29", "sum wdoc 0 adj0");
	n23.addGd("@30", "prod @29 1 2");
	n23.addGd("@31", "prod hdoc hdoc 1");
	n23.addGd("@32", "prod adj2 adj2 1");
	n23.addGd("@33", "sum @31 0 @32");
	n23.addGd("@34", "sqrt @33");
	n23.addGd("@35", "sum @34 hdoc 0");
	n23.addGd("@36", "prod wdoc hdoc @35");
	n23.addGd("@37", "sum @36 64 0");
	n23.addGd("@38", "prod adj0 1 2");
	n23.addGd("@39", "ellipse @30 @38 hdoc");
	n23.addGd("@40", "sum @39 0 64");
	n23.addGd("@41", "prod @4 1 2");
	n23.addGd("@42", "sum adj1 0 @41");
	n23.addGd("@43", "prod hdoc 4390 32768");
	n23.addGd("@44", "prod hdoc 28378 32768");

	//path
	p1= n23.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "0");
	p1.addEclipseArc("0", "@22", "@3", "@21", "0", "0", "@4", "@21", false, false);
	p1.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@12", "@2", false, false);
	p1.addLnTo("@13","@2");
	p1.addLnTo("@8","0");
	p1.addLnTo("@11","@2");
	p1.addEclipseArc("0", "@22", "@3", "@21", "@10", "@2", "@16", "@24", true, false);
	p1.addEclipseArc("@14", "@22", "@1", "@21", "@16", "@24", "@14", "0", true, false);
	p1.addClose();

	//fill
	p_fill= n23.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("0", "0");
	p_fill.addEclipseArc("0", "@22", "@3", "@21", "0", "0", "@4", "@21", false, false);
	p_fill.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@14", "0", true, false);
	p_fill.addClose();

	//--------------->lines
	p2= n23.addPathReturn("21600", "21600", "none", null);
	p2.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@16", "@24", true, false);

	g_shapes.put("curvedUpArrow", n23);

    }

	// Builds preset shape geometry for PowerPoint shapes and stores each shape in the g_shapes map.
    /**
     * Starts null, and both builders put into it without a check, so it must hold a map before
     * either runs or the first put throws a NullPointerException. Shape names are the keys, so a
     * later put with the same name replaces the earlier geometry.
     */
		
    /**
     * Registers the shapes whose names start with D. Each block builds its own BaseGeomNode, so
     * guide names never clash across blocks.
     */
    private static void addMapD(){
		{//decagon
      	BaseGeomNode Geometry = new BaseGeomNode();
        
        // Stretches the vertical radius: shd2 = hd2 * 105146 / 100000. With hd2 = 1000, shd2 =
        // 1051, and 1051 * sin 72° is about 1000, so the top and bottom edges land on the bounds.
        Geometry.addAv("vf", "val 105146");
        Geometry.addGd("shd2","*/ hd2 vf 100000");
        // Angles are in 60000ths of a degree: 2160000 is 36° and 4320000 is 72°. With wd2 = 1000,
        // dx1 ≈ 809 and dx2 ≈ 309.
        Geometry.addGd("dx1",    "cos wd2 2160000");
        Geometry.addGd("dx2",    "cos wd2 4320000");
        Geometry.addGd("x1",     "+- hc 0 dx1");
        Geometry.addGd("x2",     "+- hc 0 dx2");
        Geometry.addGd("x3",     "+- hc dx2 0");
        Geometry.addGd("x4",     "+- hc dx1 0");
        // dy1 uses 72° and dy2 uses 36°, swapped against dx1 and dx2, so each vertex pairs the
        // cosine and sine of one angle. With shd2 = 1051, dy1 ≈ 1000 and dy2 ≈ 618.
        Geometry.addGd("dy1",    "sin shd2 4320000");
        Geometry.addGd("dy2",    "sin shd2 2160000");
        Geometry.addGd("y1",     "+- vc 0 dy1");
        Geometry.addGd("y2",     "+- vc 0 dy2");
        Geometry.addGd("y3",     "+- vc dy2 0");
        Geometry.addGd("y4",     "+- vc dy1 0");
        
        Geometry.addRect("x1", "y2", "x4", "y3");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        // Vertices run clockwise on screen from the left middle point. The ten points must keep
        // this order, or the outline crosses itself.
        pathNode.addMoveTo("l", "vc");
        
        pathNode.addLnTo("x1", "y2");
        pathNode.addLnTo("x2", "y1");
        pathNode.addLnTo("x3", "y1");
        pathNode.addLnTo("x4", "y2");
        pathNode.addLnTo("r", "vc");
        pathNode.addLnTo("x4", "y3");
        pathNode.addLnTo("x3", "y4");
        pathNode.addLnTo("x2", "y4");
        pathNode.addLnTo("x1", "y3");
        
        pathNode.addClose();
        g_shapes.put("decagon", Geometry);
		}
		{//diagStripe
        BaseGeomNode Geometry = new BaseGeomNode();
        
        Geometry.addAv("adj", "val 50000");
        // Clamps adj to 0..100000 so that x2 and y2 stay inside the shape. With w = 200 and the
        // default 50000, x2 = 100 and x3 = (100 + 200) / 2 = 150.
        Geometry.addGd("a", "pin 0 adj 100000");
        Geometry.addGd("x2", "*/ w a 100000");
        Geometry.addGd("x1", "*/ x2 1 2");
        Geometry.addGd("x3", "+/ x2 r 2");
        Geometry.addGd("y2", "*/ h a 100000");
        Geometry.addGd("y1", "*/ y2 1 2");
        Geometry.addGd("y3", "+/ y2 b 2");
                
        Geometry.addRect("l", "t", "x3", "y3");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        pathNode.addMoveTo("l", "y2");
        
        pathNode.addLnTo("x2", "t");
        pathNode.addLnTo("r", "t");
        pathNode.addLnTo("l", "b");
        
        pathNode.addClose();
        g_shapes.put("diagStripe", Geometry);
		}
		{//diamond
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // The text box spans the middle half. With w = 400 it runs from wd4 = 100 to ir = 300.
        Geometry.addGd("ir",     "*/ w 3 4");
        Geometry.addGd("ib",     "*/ h 3 4");
        
        Geometry.addRect("wd4", "hd4", "ir", "ib");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        
        pathNode.addMoveTo("l", "vc");
        pathNode.addLnTo("hc", "t");
        pathNode.addLnTo("r", "vc");
        pathNode.addLnTo("hc", "b");
        
        pathNode.addClose();
        g_shapes.put("diamond", Geometry);
		}
		{//dodecagon
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // Fixed fractions of a 21600 grid, so the vertices scale with the shape. With w = 21600
        // they are exactly 2894, 7906, 13694 and 18706.
        Geometry.addGd("x1",     "*/ w 2894 21600");
        Geometry.addGd("x2",     "*/ w 7906 21600");
        Geometry.addGd("x3",     "*/ w 13694 21600");
        Geometry.addGd("x4",     "*/ w 18706 21600");
        Geometry.addGd("y1",     "*/ h 2894 21600");
        Geometry.addGd("y2",     "*/ h 7906 21600");
        Geometry.addGd("y3",     "*/ h 13694 21600");
        Geometry.addGd("y4",     "*/ h 18706 21600");
        
        Geometry.addRect("x1", "y1", "x4", "y4");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        
        pathNode.addMoveTo("l", "y2");
        pathNode.addLnTo("x1", "y1");
        pathNode.addLnTo("x2", "t");
        pathNode.addLnTo("x3", "t");
        pathNode.addLnTo("x4", "y1");
        pathNode.addLnTo("r", "y2");
        pathNode.addLnTo("r", "y3");
        pathNode.addLnTo("x4", "y4");
        pathNode.addLnTo("x3", "b");
        pathNode.addLnTo("x2", "b");
        pathNode.addLnTo("x1", "y4");
        pathNode.addLnTo("l", "y3");
        
        pathNode.addClose();
        g_shapes.put("dodecagon", Geometry);
		}
		{//donut
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // Works in the 21600 by 21600 path space set on the path below. adj0 is the ring
        // thickness, so the default 5400 leaves an inner radius of 10800 − 5400 = 5400.
        Geometry.addAv("adj0", "val 5400");
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "sum wdoc 0 adj0");
        Geometry.addGd("@2", "sum hdoc 0 adj0");
        Geometry.addGd("@3", "prod @0 2929 10000");
        Geometry.addGd("@4", "sum wdoc 0 @3");
        Geometry.addGd("@5", "sum hdoc 0 @3");
        // Inner radii of the hole. iwd2 reaches zero at adj0 = 10800, which leaves no hole.
        Geometry.addGd("iwd2", "+- 10800 0 @0");
        Geometry.addGd("ihd2", "+- @2 0 10800");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        // outer ring
        pathNode1.addMoveTo("0", "10800");
        pathNode1.addArcTo("10800", "10800", "cd2", "cd4");
        pathNode1.addArcTo("10800", "10800", "3cd4", "cd4");
        pathNode1.addArcTo("10800", "10800", "0", "cd4");
        pathNode1.addArcTo("10800", "10800", "cd4", "cd4");
        pathNode1.addClose();
        
        // inner hole, drawn in the opposite direction
        pathNode1.addMoveTo("@0", "10800");
        // Each quarter sweeps −90°, the opposite winding to the outer ring. The hole therefore
        // stays unfilled under both the nonzero and the even-odd fill rule.
        pathNode1.addArcTo("iwd2", "ihd2", "cd2", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "cd4", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "0", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "3cd4", "-5400000");
        
        pathNode1.addClose();
        g_shapes.put("donut", Geometry);
		}
		{//doubleWave
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 1404");
        Geometry.addAv("adj1", "val 10800");
        Geometry.addGd("@0", "val adj0");
        // Control offsets around the top baseline @0. With adj0 = 1404, @1 = 6396 and @3 = −3588,
        // so successive control points sit on opposite sides of it.
        Geometry.addGd("@1", "prod @0 41 9");
        Geometry.addGd("@2", "prod @0 23 9");
        Geometry.addGd("@3", "sum 0 0 @2");
        Geometry.addGd("@4", "sum 21600 0 adj0");
        Geometry.addGd("@5", "sum 21600 0 @1");
        Geometry.addGd("@6", "sum 21600 0 @3");
        // @7 is the value that every "if" below tests. A positive value takes the second argument,
        // otherwise the third. At the default adj1 = 10800 it is 0, so the third arguments apply.
        Geometry.addGd("@7", "sum adj1 0 10800");
        Geometry.addGd("@8", "sum 21600 0 adj1");
        Geometry.addGd("@9", "prod @8 1 3");
        Geometry.addGd("@10", "prod @8 2 3");
        Geometry.addGd("@11", "prod @8 4 3");
        Geometry.addGd("@12", "prod @8 5 3");
        Geometry.addGd("@13", "prod @8 2 1");
        Geometry.addGd("@14", "sum 21600 0 @9");
        Geometry.addGd("@15", "sum 21600 0 @10");
        Geometry.addGd("@16", "sum 21600 0 @8");
        Geometry.addGd("@17", "sum 21600 0 @11");
        Geometry.addGd("@18", "sum 21600 0 @12");
        Geometry.addGd("@19", "sum 21600 0 @13");
        Geometry.addGd("@20", "prod adj1 1 3");
        Geometry.addGd("@21", "prod adj1 2 3");
        Geometry.addGd("@22", "prod adj1 4 3");
        Geometry.addGd("@23", "prod adj1 5 3");
        Geometry.addGd("@24", "prod adj1 2 1");
        Geometry.addGd("@25", "sum 21600 0 @20");
        Geometry.addGd("@26", "sum 21600 0 @21");
        Geometry.addGd("@27", "sum 21600 0 @22");
        Geometry.addGd("@28", "sum 21600 0 @23");
        Geometry.addGd("@29", "sum 21600 0 @24");
        // At the default adj1, @30 = 0 and @36 = @24 = 21600, so the lower wave spans the full
        // width. @20 to @23 give 3600, 7200, 14400 and 18000 as the x values in between.
        Geometry.addGd("@30", "if @7 @19 0");
        Geometry.addGd("@31", "if @7 @18 @20");
        Geometry.addGd("@32", "if @7 @17 @21");
        Geometry.addGd("@33", "if @7 @16 adj1");
        Geometry.addGd("@34", "if @7 @15 @22");
        Geometry.addGd("@35", "if @7 @14 @23");
        Geometry.addGd("@36", "if @7 21600 @24");
        Geometry.addGd("@37", "if @7 0 @29");
        Geometry.addGd("@38", "if @7 @9 @28");
        Geometry.addGd("@39", "if @7 @10 @27");
        Geometry.addGd("@40", "if @7 @8 @8");
        Geometry.addGd("@41", "if @7 @11 @26");
        Geometry.addGd("@42", "if @7 @12 @25");
        Geometry.addGd("@43", "if @7 @13 21600");
        Geometry.addGd("@44", "sum @36 0 @30");
        Geometry.addGd("@45", "sum @4 0 @0");
        Geometry.addGd("@46", "max @30 @37");
        Geometry.addGd("@47", "min @36 @43");
        Geometry.addGd("@48", "prod @0 2 1");
        Geometry.addGd("@49", "sum 21600 0 @48");
        Geometry.addGd("@55", "mid @36 @43");
        Geometry.addGd("@56", "mid @30 @37");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        // The top wave runs right to left from @43. A straight side then leads to the bottom wave,
        // which runs left to right and closes back to the start.
        pathNode1.addMoveTo("@43", "@0");
        pathNode1.addCubicBezTo("@42", "@1", "@41", "@3", "@40", "@0");
        pathNode1.addCubicBezTo("@39", "@1", "@38", "@3", "@37", "@0");
        pathNode1.addLnTo("@30", "@4");
        pathNode1.addCubicBezTo("@31", "@5", "@32", "@6", "@33", "@4");
        pathNode1.addCubicBezTo("@34", "@5", "@35", "@6", "@36", "@4");
        pathNode1.addClose();
        
        g_shapes.put("doubleWave", Geometry);
		}
		{//downArrow
        BaseGeomNode Geometry = new BaseGeomNode();
        // adj0 is the y where the head begins and adj1 is the left edge of the shaft, both in the
        // 21600 grid. The tip is fixed at (10800, 21600).
        Geometry.addAv("adj0", "val 16200");
        Geometry.addAv("adj1", "val 5400");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "+- hdoc 0 adj1");
        Geometry.addGd("@3", "+- 10800 0 adj1");
        Geometry.addGd("@4", "+- wdoc 0 adj0");
        Geometry.addGd("@5", "*/ @4 @3 10800");
        Geometry.addGd("@6", "+- wdoc 0 @5");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@0");
        pathNode1.addLnTo("@1", "@0");
        pathNode1.addLnTo("@1", "0");
        pathNode1.addLnTo("@2", "0");
        pathNode1.addLnTo("@2", "@0");
        pathNode1.addLnTo("21600", "@0");
        pathNode1.addLnTo("10800", "21600");
        pathNode1.addClose();
        
        g_shapes.put("downArrow", Geometry);
		}
		{//downArrowCallout
        BaseGeomNode Geometry = new BaseGeomNode();
        // The defaults give a box from 0 to 14400 and a shaft from 8100 to 13500. The head starts
        // at 18000 and spans 5400 to 16200.
        Geometry.addAv("adj0", "val 14400");
        Geometry.addAv("adj1", "val 5400");
        Geometry.addAv("adj2", "val 18000");
        Geometry.addAv("adj3", "val 8100");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val adj3");
        Geometry.addGd("@4", "sum 21600 0 adj1");
        Geometry.addGd("@5", "sum 21600 0 adj3");
        Geometry.addGd("@6", "sum adj0 21600 0");
        Geometry.addGd("@7", "prod adj0 1 2");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "0");
        pathNode1.addLnTo("21600", "0");
        pathNode1.addLnTo("21600", "@0");
        pathNode1.addLnTo("@5", "@0");
        pathNode1.addLnTo("@5", "@2");
        pathNode1.addLnTo("@4", "@2");
        pathNode1.addLnTo("10800", "21600");
        pathNode1.addLnTo("@1", "@2");
        pathNode1.addLnTo("@3", "@2");
        pathNode1.addLnTo("@3", "@0");
        pathNode1.addLnTo("0", "@0");
        pathNode1.addClose();
        
        g_shapes.put("downArrowCallout", Geometry);
		}
    };
    /**
     * Registers the shapes whose names start with E, in the same way as addMapD.
     */
    private static void addMapE(){
		{//ellipse
        BaseGeomNode Geometry = new BaseGeomNode();
        // 2700000 is 45°, which puts the text box corners on the ellipse. With wd2 = 1000, idx ≈
        // 707.
        Geometry.addGd("idx", "cos wd2 2700000");
        Geometry.addGd("idy", "sin hd2 2700000");
        Geometry.addGd("il", "+- hc 0 idx");
        Geometry.addGd("ir", "+- hc idx 0");
        Geometry.addGd("it", "+- vc 0 idy");
        Geometry.addGd("ib", "+- vc idy 0");
        
        Geometry.addRect("il", "it", "ir", "ib");
        
        PathNode pathNode1 = Geometry.addPathReturn(null, null, null, null);
        pathNode1.addMoveTo("l", "vc");
        
        // Four quarter arcs from the left middle point, each starting where the last ended. They
        // start at 180°, 270°, 0° and then 90°, and each swings cd4, a quarter turn.
        pathNode1.addArcTo("wd2", "hd2", "cd2", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "3cd4", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "0", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "cd4", "cd4");
        
        pathNode1.addClose();
        
        g_shapes.put("ellipse", Geometry);
		}
		{//ellipseRibbon
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 5400");
        Geometry.addAv("adj1", "val 5400");
        Geometry.addAv("adj2", "val 18900");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val wdoc");
        Geometry.addGd("@4", "val hdoc");
        Geometry.addGd("@5", "prod wdoc 1 8");
        Geometry.addGd("@6", "prod wdoc 1 2");
        Geometry.addGd("@7", "prod wdoc 7 8");
        Geometry.addGd("@8", "prod wdoc 3 2");
        Geometry.addGd("@9", "sum 0 0 @6");
        Geometry.addGd("@10", "sum hdoc 0 adj2");
        // 30573 / 4096 ≈ 7.46. With hdoc = 21600 and adj2 = 18900, @10 = 2700 and @11 ≈ 20152.
        Geometry.addGd("@11", "prod @10 30573 4096");
        Geometry.addGd("@12", "prod @11 2 1");
        Geometry.addGd("@13", "sum hdoc 0 @12");
        Geometry.addGd("@14", "sum @11 adj2 0");
        Geometry.addGd("@15", "sum @11 hdoc adj1");
        Geometry.addGd("@16", "sum hdoc 0 adj1");
        Geometry.addGd("@17", "prod @16 1 2");
        Geometry.addGd("@18", "sum @11 @17 0");
        Geometry.addGd("@19", "sum @14 adj1 hdoc");
        Geometry.addGd("@20", "sum adj0 @5 0");
        Geometry.addGd("@21", "sum wdoc 0 @20");
        Geometry.addGd("@22", "sum wdoc 0 adj0");
        Geometry.addGd("@23", "sum @6 0 adj0");
        Geometry.addGd("@24", "ellipse @23 wdoc @11");
        Geometry.addGd("@25", "sum @24 hdoc @11");
        Geometry.addGd("@26", "sum @25 @11 @19");
        Geometry.addGd("@27", "sum adj2 @11 @19");
        Geometry.addGd("@28", "prod @11 2391 32768");
        Geometry.addGd("@29", "sum @6 0 @20");
        Geometry.addGd("@30", "ellipse @29 wdoc @11");
        Geometry.addGd("@31", "sum adj1 @30 @11");
        Geometry.addGd("@32", "sum @25 adj1 hdoc");
        Geometry.addGd("@33", "sum hdoc @30 @14");
        Geometry.addGd("@34", "sum @11 @14 0");
        Geometry.addGd("@35", "sum hdoc 0 @34");
        Geometry.addGd("@36", "sum @35 @19 @11");
        Geometry.addGd("@37", "sum @10 @15 @11");
        Geometry.addGd("@38", "sum @35 @15 @11");
        Geometry.addGd("@39", "sum @28 @14 @18");
        Geometry.addGd("@40", "sum hdoc 0 @39");
        Geometry.addGd("@41", "sum @19 0 @18");
        Geometry.addGd("@42", "prod @41 2 3");
        Geometry.addGd("@43", "sum adj1 0 @42");
        Geometry.addGd("@44", "sum adj2 0 @42");
        Geometry.addGd("@45", "min @44 20925");
        Geometry.addGd("@46", "prod wdoc 3 8");
        Geometry.addGd("@47", "sum @46 0 4");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@27");
        pathNode1.addQuadBezTo("0", "@27", "@0", "@26");
        pathNode1.addLnTo("@0", "@25");
        pathNode1.addQuadBezTo("@0", "@25", "@22", "@25");
        pathNode1.addLnTo("@22", "@26");
        pathNode1.addQuadBezTo("@22", "@26", "@3", "@27");
        pathNode1.addLnTo("@7", "@40");
        pathNode1.addLnTo("@3", "0");
        pathNode1.addQuadBezTo("@3", "0", "@21", "@33");
        pathNode1.addLnTo("@21", "@31");
        pathNode1.addQuadBezTo("@21", "@31", "@20", "@31");
        pathNode1.addLnTo("@20", "@33");
        pathNode1.addQuadBezTo("@20", "@33", "0", "0");
        pathNode1.addLnTo("@5", "@40");
        pathNode1.addClose();
        
        // Repeats the two fold triangles as a second closed path with the darkenLess setting, so
        // they can be shaded apart from the body.
        PathNode pathNodeA = Geometry.addPathReturn("21600", "21600", "darkenLess", "false");
        pathNodeA.addMoveTo("@20", "@31");
        pathNodeA.addQuadBezTo("@20", "@31", "@0", "@32");
        pathNodeA.addLnTo("@20", "@33");
        pathNodeA.addClose();
        pathNodeA.addMoveTo("@21", "@31");
        pathNodeA.addQuadBezTo("@21", "@31", "@22", "@32");
        pathNodeA.addLnTo("@21", "@33");
        pathNodeA.addClose();

        // This path has no closes, so its segments stay open strokes: the fold edges, plus
        // vertical lines at x = @0 and x = @22.
        PathNode pathNodeL = Geometry.addPathReturn("21600", "21600", "none", null);
        
        pathNodeL.addMoveTo("@20", "@31");
        pathNodeL.addQuadBezTo("@20", "@31", "@0", "@32");
        pathNodeL.addLnTo("@20", "@33");
        
        pathNodeL.addMoveTo("@21", "@31");
        pathNodeL.addQuadBezTo("@21", "@31", "@22", "@32");
        pathNodeL.addLnTo("@21", "@33");
        
        pathNodeL.addMoveTo("@0", "@32");
        pathNodeL.addLnTo("@0", "@26");
        
        pathNodeL.addMoveTo("@22", "@26");
        pathNodeL.addLnTo("@22", "@32");
        
        g_shapes.put("ellipseRibbon", Geometry);
		}
		{//ellipseRibbon2
        // Same three-path layout as ellipseRibbon, but here @10 comes from adj2 alone. The default
        // adj2 = 2700 gives @10 ≈ 20152.
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 5400");
        Geometry.addAv("adj1", "val 16200");
        Geometry.addAv("adj2", "val 2700");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val wdoc");
        Geometry.addGd("@4", "val hdoc");
        Geometry.addGd("@5", "prod wdoc 1 8");
        Geometry.addGd("@6", "prod wdoc 1 2");
        Geometry.addGd("@7", "prod wdoc 7 8");
        Geometry.addGd("@8", "prod wdoc 3 2");
        Geometry.addGd("@9", "sum 0 0 @6");
        Geometry.addGd("@10", "prod adj2 30573 4096");
        Geometry.addGd("@11", "prod @10 2 1");
        Geometry.addGd("@12", "sum @10 hdoc adj2");
        Geometry.addGd("@13", "sum @10 adj1 0");
        Geometry.addGd("@14", "prod adj1 1 2");
        Geometry.addGd("@15", "sum @10 @14 0");
        Geometry.addGd("@16", "sum @12 0 adj1");
        Geometry.addGd("@17", "sum adj0 @5 0");
        Geometry.addGd("@18", "sum wdoc 0 @17");
        Geometry.addGd("@19", "sum wdoc 0 adj0");
        Geometry.addGd("@20", "sum @6 0 adj0");
        Geometry.addGd("@21", "ellipse @20 wdoc @10");
        Geometry.addGd("@22", "sum @10 0 @21");
        Geometry.addGd("@23", "sum @22 @16 @10");
        Geometry.addGd("@24", "sum adj2 @16 @10");
        Geometry.addGd("@25", "prod @10 2391 32768");
        Geometry.addGd("@26", "sum @6 0 @17");
        Geometry.addGd("@27", "ellipse @26 wdoc @10");
        Geometry.addGd("@28", "sum @10 adj1 @27");
        Geometry.addGd("@29", "sum @22 adj1 0");
        Geometry.addGd("@30", "sum @12 0 @27");
        Geometry.addGd("@31", "sum hdoc 0 adj2");
        Geometry.addGd("@32", "sum @10 @12 0");
        Geometry.addGd("@33", "sum @32 @10 @16");
        Geometry.addGd("@34", "sum @31 @10 @13");
        Geometry.addGd("@35", "sum @32 @10 @13");
        Geometry.addGd("@36", "sum @25 @12 @15");
        Geometry.addGd("@37", "sum @16 0 @15");
        Geometry.addGd("@38", "prod @37 2 3");
        Geometry.addGd("@39", "sum @1 @38 0");
        Geometry.addGd("@40", "sum adj2 @38 0");
        Geometry.addGd("@41", "max @40 675");
        Geometry.addGd("@42", "prod wdoc 3 8");
        Geometry.addGd("@43", "sum @42 0 4");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@24");
        pathNode1.addQuadBezTo("0", "@24", "@0", "@23");
        pathNode1.addLnTo("@0", "@22");
        pathNode1.addQuadBezTo("@0", "@22", "@19", "@22");
        pathNode1.addLnTo("@19", "@23");
        
        pathNode1.addQuadBezTo("@19", "@23", "@3", "@24");
        pathNode1.addLnTo("@7", "@36");
        pathNode1.addLnTo("@3", "@4");
        
        pathNode1.addQuadBezTo("@3", "@4", "@18", "@30");
        pathNode1.addLnTo("@18", "@28");
        pathNode1.addQuadBezTo("@18", "@28", "@17", "@28");
        
        pathNode1.addLnTo("@17", "@30");
        pathNode1.addQuadBezTo("@17", "@30", "0", "@4");
        pathNode1.addLnTo("@5", "@36");
        pathNode1.addClose();
        
        PathNode pathNodeA = Geometry.addPathReturn("21600", "21600", "darkenLess", "false");
        
        pathNodeA.addMoveTo("@17", "@28");
        pathNodeA.addQuadBezTo("@17", "@28", "@0", "@29");
        pathNodeA.addLnTo("@17", "@30");
        pathNodeA.addClose();
        
        pathNodeA.addMoveTo("@18", "@28");
        pathNodeA.addQuadBezTo("@18", "@28", "@19", "@29");
        pathNodeA.addLnTo("@18", "@30");
        pathNodeA.addClose();
        
        
        PathNode pathNodeL = Geometry.addPathReturn("21600", "21600", "none", null);
        
        pathNodeL.addMoveTo("@17", "@28");
        pathNodeL.addQuadBezTo("@17", "@28", "@0", "@29");
        pathNodeL.addLnTo("@17", "@30");
        
        pathNodeL.addMoveTo("@18", "@28");
        pathNodeL.addQuadBezTo("@18", "@28", "@19", "@29");
        pathNodeL.addLnTo("@18", "@30");
        
        pathNodeL.addMoveTo("@0", "@23");
        pathNodeL.addLnTo("@0", "@29");
        
        
        pathNodeL.addMoveTo("@19", "@23");
        pathNodeL.addLnTo("@19", "@29");
        
        
        g_shapes.put("ellipseRibbon2", Geometry);
		}
    };

    /**
     * g_shapes starts out null and addMapF writes straight into it, so a map must be assigned
     * before addMapF runs or the first put throws NullPointerException. Each put replaces any
     * entry already stored under the same name.
     */

    // Registers the flowchart shapes, the folded corner, the frame and the funnel.
    private static void addMapF() {
        // Every shape starts from a new BaseGeomNode. Reusing one after put would alter the shape
        // already stored.
        BaseGeomNode geom = new BaseGeomNode();
        geom.addGd("x2", "+- r 0 ssd6");
        geom.addGd("y2", "+- b 0 ssd6");
        // il is ssd6·(1 - cos 45°) ≈ 0.29289·ssd6, so each text rect corner sits at the 45° point
        // of a corner arc of radius ssd6. For 600x300: ss 300, ssd6 50, il ≈ 14.6, ir ≈ 585.4, ib
        // ≈ 285.4.
        geom.addGd("il", "*/ ssd6 29289 100000");
        geom.addGd("ir", "+- r 0 il");
        geom.addGd("ib", "+- b 0 il");
        geom.addRect("il", "il", "ir", "ib");

        PathNode path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "ssd6");
        // Angles are in 60000ths of a degree: cd4 is 90°, cd2 180°, 3cd4 270°. Each corner arc
        // starts where the previous edge ends and turns 90° clockwise.
        path.addArcTo("ssd6", "ssd6", "cd2", "cd4");
        path.addLnTo("x2", "t");
        path.addArcTo("ssd6", "ssd6", "3cd4", "cd4");
        path.addLnTo("r", "y2");
        path.addArcTo("ssd6", "ssd6", "0", "cd4");
        path.addLnTo("ssd6", "b");
        path.addArcTo("ssd6", "ssd6", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartAlternateProcess", geom);


        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        // The text rect is the middle half, w/4 to 3w/4 and h/4 to 3h/4.
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "1");
        path.addLnTo("2", "2");
        path.addLnTo("0", "2");
        path.addLnTo("1", "1");
        path.addClose();
        g_shapes.put("flowChartCollate", geom);

        geom = new BaseGeomNode();
        // 2700000 is 45°, so idx and idy reach the 45° point of the ellipse and the text rect is
        // the box inscribed there. For 200x100: idx ≈ 70.7, idy ≈ 35.4, il ≈ 29.3, ir ≈ 170.7, it
        // ≈ 14.6, ib ≈ 85.4.
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartConnector", geom);

        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartDecision", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("l", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("hc", "t");
        path.addArcTo("wd2", "hd2", "3cd4", "cd2");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("flowChartDelay", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 5 6");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, null);
        path.addMoveTo("0", "3");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        // This arc of radii 1 by 3 starts at (5,0) and bulges right through (6,3). The text rect,
        // from wd6 to 5w/6, lies between the left point and the arc.
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addClose();
        g_shapes.put("flowChartDisplay", geom);

        geom = new BaseGeomNode();
        geom.addGd("y1", "*/ h 17322 21600");
        geom.addGd("y2", "*/ h 20172 21600");
        geom.addRect("l", "t", "r", "y1");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "17322");
        // The control point at 23922 lies below the 21600 grid, but the curve itself stays above
        // it (lowest ≈ 21325). y1 at 17322 keeps the text rect above the wave.
        path.addCubicBezTo("10800", "17322", "10800", "23922", "0", "20172");
        path.addClose();
        g_shapes.put("flowChartDocument", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 3 4");
        // At vc the triangle spans w/4 to 3w/4, so this text rect fits inside its lower half.
        geom.addRect("wd4", "vc", "x2", "b");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "2");
        path.addLnTo("1", "0");
        path.addLnTo("2", "2");
        path.addClose();
        g_shapes.put("flowChartExtract", geom);

        geom = new BaseGeomNode();
        geom.addGd("x3", "*/ w 2 5");
        geom.addGd("x4", "*/ w 3 5");
        geom.addGd("x5", "*/ w 4 5");
        geom.addGd("x6", "*/ w 9 10");
        // The slant takes 1/5 of the width on each side, matching the text rect from wd5 to 4w/5.
        geom.addRect("wd5", "t", "x5", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "5");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        path.addLnTo("4", "5");
        path.addClose();
        g_shapes.put("flowChartInputOutput", geom);

        geom = new BaseGeomNode();
        geom.addRect("wd8", "hd8", "r", "b");

        path = geom.addPathReturn("1", "1", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();

        // The lines at 1 on this 8 by 8 grid pass through the wd8, hd8 corner of the text rect.
        path = geom.addPathReturn("8", "8", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("1", "8");
        path.addMoveTo("0", "1");
        path.addLnTo("8", "1");

        path = geom.addPathReturn("1", "1", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartInternalStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("y3", "*/ h 5 6");
        geom.addRect("l", "hd3", "r", "y3");

        path = geom.addPathReturn("6", "6", null, "false");
        path.addMoveTo("0", "1");
        path.addArcTo("3", "1", "cd2", "cd2");
        path.addLnTo("6", "5");
        path.addArcTo("3", "1", "0", "cd2");
        path.addClose();

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("6", "1");
        path.addArcTo("3", "1", "0", "cd2");

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("0", "1");
        path.addArcTo("3", "1", "cd2", "cd2");
        path.addLnTo("6", "5");
        path.addArcTo("3", "1", "0", "cd2");
        path.addClose();
        g_shapes.put("flowChartMagneticDisk", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 2 3");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, "false");
        path.addMoveTo("1", "0");
        path.addLnTo("5", "0");
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("5", "6");
        path.addArcTo("1", "3", "cd4", "cd2");

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("5", "0");
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartMagneticDrum", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        // at2 w h is the angle whose tangent is h/w. For a square shape it is 45°, so the last arc
        // ends at (ir, ib) and the line to (r, ib) is horizontal.
        geom.addGd("ang1", "at2 w h");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("hc", "b");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "ang1");
        path.addLnTo("r", "ib");
        path.addLnTo("r", "b");
        path.addClose();
        g_shapes.put("flowChartMagneticTape", geom);

        geom = new BaseGeomNode();
        // The top edge falls from h/5 at the left to 0 at the right. A text rect starting at hd5
        // stays below it.
        geom.addRect("l", "hd5", "r", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("5", "0");
        path.addLnTo("5", "5");
        path.addLnTo("0", "5");
        path.addClose();
        g_shapes.put("flowChartManualInput", geom);

        geom = new BaseGeomNode();
        geom.addGd("x3", "*/ w 4 5");
        geom.addGd("x4", "*/ w 9 10");
        geom.addRect("wd5", "t", "x3", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("5", "0");
        path.addLnTo("4", "5");
        path.addLnTo("1", "5");
        path.addClose();
        g_shapes.put("flowChartManualOperation", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 3 4");
        // Between t and vc the triangle is at least w/2 wide, so the text rect from wd4 to 3w/4
        // stays inside it.
        geom.addRect("wd4", "t", "x2", "vc");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartMerge", geom);

        geom = new BaseGeomNode();
        geom.addGd("y2", "*/ h 3675 21600");
        geom.addGd("y8", "*/ h 20782 21600");
        geom.addGd("x3", "*/ w 9298 21600");
        geom.addGd("x4", "*/ w 12286 21600");
        geom.addGd("x5", "*/ w 18595 21600");
        // The text rect is the front page, x 0 to 18595 and y 3675 to 20782 of 21600.
        geom.addRect("l", "y2", "x5", "y8");

        path = geom.addPathReturn("21600", "21600", null, "false");
        path.addMoveTo("0", "20782");
        path.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
        path.addLnTo("18595", "3675");
        path.addLnTo("0", "3675");
        path.addClose();
        path.addMoveTo("1532", "3675");
        path.addLnTo("1532", "1815");
        path.addLnTo("20000", "1815");
        path.addLnTo("20000", "16252");
        path.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
        path.addLnTo("18595", "3675");
        path.addClose();
        path.addMoveTo("2972", "1815");
        path.addLnTo("2972", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "14392");
        path.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
        path.addLnTo("20000", "1815");
        path.addClose();

        path = geom.addPathReturn("21600", "21600", "none", null);
        path.addMoveTo("0", "3675");
        path.addLnTo("18595", "3675");
        path.addLnTo("18595", "18022");
        path.addCubicBezTo("9298", "18022", "9298", "23542", "0", "20782");
        path.addClose();
        path.addMoveTo("1532", "3675");
        path.addLnTo("1532", "1815");
        path.addLnTo("20000", "1815");
        path.addLnTo("20000", "16252");
        path.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
        path.addMoveTo("2972", "1815");
        path.addLnTo("2972", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "14392");
        path.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");

        path = geom.addPathReturn("21600", "21600", "none", "false");
        path.addMoveTo("0", "20782");
        path.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
        path.addLnTo("18595", "16352");
        path.addCubicBezTo("18595", "16352", "19298", "16252", "20000", "16252");
        path.addLnTo("20000", "14467");
        path.addCubicBezTo("20000", "14467", "20800", "14392", "21600", "14392");
        path.addLnTo("21600", "0");
        path.addLnTo("2972", "0");
        path.addLnTo("2972", "1815");
        path.addLnTo("1532", "1815");
        path.addLnTo("1532", "3675");
        path.addLnTo("0", "3675");
        path.addClose();
        g_shapes.put("flowChartMultidocument", geom);

        geom = new BaseGeomNode();
        geom.addGd("x4", "*/ w 3 4");
        geom.addRect("wd4", "t", "x4", "vc");

        path = geom.addPathReturn("2", "2", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();

        path = geom.addPathReturn("5", "5", "none", null);
        // On the 5 by 5 grid, this bar is at 4/5 height and runs from 2/5 to 3/5 of the width.
        // That is exactly where the triangle's sides are at that height, so its ends meet the
        // outline.
        path.addMoveTo("2", "4");
        path.addLnTo("3", "4");

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartOfflineStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("y1", "*/ h 4 5");
        // The text rect stops at 4/5 of the height, where the point begins (8 of 10).
        geom.addRect("l", "t", "r", "y1");

        path = geom.addPathReturn("10", "10", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("10", "0");
        path.addLnTo("10", "8");
        path.addLnTo("5", "10");
        path.addLnTo("0", "8");
        path.addClose();
        g_shapes.put("flowChartOffpageConnector", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 5 6");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, null);
        path.addMoveTo("1", "0");
        path.addLnTo("6", "0");
        // The sweep of -10800000 is -180°, so from the top right the arc bends left through (5,3)
        // and the right side is concave. The text rect stops at 5/6 of the width, left of that
        // bend.
        path.addArcTo("1", "3", "3cd4", "-10800000");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartOnlineStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("hc", "t");
        path.addLnTo("hc", "b");
        path.addMoveTo("l", "vc");
        path.addLnTo("r", "vc");

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartOr", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 7 8");
        geom.addRect("wd8", "t", "x2", "b");

        path = geom.addPathReturn("1", "1", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();

        // The bars at 1/8 and 7/8 are the bounds of the text rect, wd8 to x2.
        path = geom.addPathReturn("8", "8", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("1", "8");
        path.addMoveTo("7", "0");
        path.addLnTo("7", "8");

        path = geom.addPathReturn("1", "1", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartPredefinedProcess", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 4 5");
        geom.addRect("wd5", "t", "x2", "b");

        path = geom.addPathReturn("10", "10", null, null);
        path.addMoveTo("0", "5");
        path.addLnTo("2", "0");
        path.addLnTo("8", "0");
        path.addLnTo("10", "5");
        path.addLnTo("8", "10");
        path.addLnTo("2", "10");
        path.addClose();
        g_shapes.put("flowChartPreparation", geom);

        geom = new BaseGeomNode();
        geom.addRect("l", "t", "r", "b");

        path = geom.addPathReturn("1", "1", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartProcess", geom);

        geom = new BaseGeomNode();
        geom.addRect("l", "hd5", "r", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        path.addLnTo("5", "5");
        path.addLnTo("0", "5");
        path.addClose();
        g_shapes.put("flowChartPunchedCard", geom);

        geom = new BaseGeomNode();
        geom.addGd("y2", "*/ h 9 10");
        geom.addGd("ib", "*/ h 4 5");
        geom.addRect("l", "hd5", "r", "ib");

        path = geom.addPathReturn("20", "20", null, null);
        path.addMoveTo("0", "2");
        // The first arc sweeps -180° down to y 4, and the second sweeps +180° up to y 0. The top
        // edge therefore waves within the top 4/20 = h/5, which is why the text rect starts at
        // hd5. The bottom wave spans 16 to 20, matching ib = 4h/5.
        path.addArcTo("5", "2", "cd2", "-10800000");
        path.addArcTo("5", "2", "cd2", "cd2");
        path.addLnTo("20", "18");
        path.addArcTo("5", "2", "0", "-10800000");
        path.addArcTo("5", "2", "0", "cd2");
        path.addClose();
        g_shapes.put("flowChartPunchedTape", geom);

        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, "false");
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "1");
        path.addLnTo("2", "1");

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartSort", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();

        // The cross joins the ellipse's 45° points, so its ends touch the outline.
        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("il", "it");
        path.addLnTo("ir", "ib");
        path.addMoveTo("ir", "it");
        path.addLnTo("il", "ib");

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartSummingJunction", geom);

        geom = new BaseGeomNode();
        geom.addGd("il", "*/ w 1018 21600");
        geom.addGd("ir", "*/ w 20582 21600");
        geom.addGd("it", "*/ h 3163 21600");
        geom.addGd("ib", "*/ h 18437 21600");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("3475", "0");
        path.addLnTo("18125", "0");
        path.addArcTo("3475", "10800", "3cd4", "cd2");
        path.addLnTo("3475", "21600");
        path.addArcTo("3475", "10800", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartTerminator", geom);

        geom = new BaseGeomNode();
        geom.addAv("adj0", "val 18900");
        geom.addGd("@0", "val adj0");
        // In this formula form, sum a b c is a+b-c and prod a b c is a*b/c. With the default adj0
        // of 18900, @1 is 2700, @2 ≈ 699 and @3 ≈ 19599. adj0 is not clamped here: at 21600, @1
        // becomes 0 and the fold collapses into the corner.
        geom.addGd("@1", "sum 21600 0 @0");
        geom.addGd("@2", "prod @1 8481 32768");
        geom.addGd("@3", "sum @2 @0 0");
        geom.addGd("@4", "prod @1 1117 32768");
        geom.addGd("@5", "sum @4 @0 0");
        geom.addGd("@6", "prod @1 11764 32768");
        geom.addGd("@7", "sum @6 @0 0");
        geom.addGd("@8", "prod @1 6144 32768");
        geom.addGd("@9", "sum @8 @0 0");
        geom.addGd("@10", "prod @1 20480 32768");
        geom.addGd("@11", "sum @10 @0 0");
        geom.addGd("@12", "prod @1 6144 32768");
        geom.addGd("@13", "sum @12 @0 0");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("0", "21600");
        path.addLnTo("@0", "21600");
        path.addLnTo("21600", "@0");
        path.addLnTo("21600", "0");
        path.addClose();

        // The fold starts and ends at the two points where the outline cuts the corner, (@0,
        // 21600) and (21600, @0).
        path = geom.addPathReturn("21600", "21600", "darkenLess", "false");
        path.addMoveTo("@0", "21600");
        path.addLnTo("@3", "@5");
        path.addCubicBezTo("@7", "@9", "@11", "@13", "21600", "@0");
        path.addClose();

        path = geom.addPathReturn("21600", "21600", "none", null);
        path.addMoveTo("@0", "21600");
        path.addLnTo("@3", "@5");
        path.addCubicBezTo("@7", "@9", "@11", "@13", "21600", "@0");
        g_shapes.put("foldedCorner", geom);

        geom = new BaseGeomNode();
        geom.addAv("adj0", "val 12500");
        // pin keeps a1 within 0..50000, so x1 is at most half the short side and the inner rect
        // never inverts. With the default 12500 on 400x200: x1 = 25, x4 = 375, y4 = 175.
        geom.addGd("a1", "pin 0 adj0 50000");
        geom.addGd("x1", "*/ ss a1 100000");
        geom.addGd("x4", "+- r 0 x1");
        geom.addGd("y4", "+- b 0 x1");
        geom.addRect("x1", "x1", "x4", "y4");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("r", "t");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addClose();
        // The inner rectangle runs the opposite way round from the outer one, so it is cut out as
        // a hole under either fill rule.
        path.addMoveTo("x1", "x1");
        path.addLnTo("x1", "y4");
        path.addLnTo("x4", "y4");
        path.addLnTo("x4", "x1");
        path.addClose();
        g_shapes.put("frame", geom);

        geom = new BaseGeomNode();
        geom.addGd("d", "*/ ss 1 20");
        geom.addGd("rw2", "+- wd2 0 d");
        geom.addGd("rh2", "+- hd4 0 d");
        geom.addGd("t1", "cos wd2 480000");
        geom.addGd("t2", "sin hd4 480000");
        // da is the angle of the 8° point (480000) on the top ellipse. With stAng1 = 180° - da and
        // swAng1 = 180° + 2da, the top arc runs from 180°-da to 360°+da, past both ends of the
        // horizontal diameter.
        geom.addGd("da", "at2 t1 t2");
        geom.addGd("2da", "*/ da 2 1");
        geom.addGd("stAng1", "+- cd2 0 da");
        geom.addGd("swAng1", "+- cd2 2da 0");
        geom.addGd("swAng3", "+- cd2 0 2da");
        geom.addGd("rw3", "*/ wd2 1 4");
        geom.addGd("rh3", "*/ hd4 1 4");
        geom.addGd("ct1", "cos hd4 stAng1");
        geom.addGd("st1", "sin wd2 stAng1");
        geom.addGd("m1", "mod ct1 st1 0");
        // m1 is sqrt(ct1² + st1²), so n1 = wd2·hd4/m1 is the radius of the wd2 by hd4 ellipse in
        // the direction stAng1. That puts (x1, y1) on the top ellipse, whose centre is (hc, hd4).
        geom.addGd("n1", "*/ wd2 hd4 m1");
        geom.addGd("dx1", "cos n1 stAng1");
        geom.addGd("dy1", "sin n1 stAng1");
        geom.addGd("x1", "+- hc dx1 0");
        geom.addGd("y1", "+- hd4 dy1 0");
        geom.addGd("ct3", "cos rh3 da");
        geom.addGd("st3", "sin rw3 da");
        geom.addGd("m3", "mod ct3 st3 0");
        geom.addGd("n3", "*/ rw3 rh3 m3");
        geom.addGd("dx3", "cos n3 da");
        geom.addGd("dy3", "sin n3 da");
        geom.addGd("x3", "+- hc dx3 0");
        // vc3 is the centre of the small bottom ellipse, whose radii are a quarter of the top
        // ones. y2 is that ellipse's point at angle da, so the line from the top arc lands on it.
        geom.addGd("vc3", "+- b 0 rh3");
        geom.addGd("y2", "+- vc3 dy3 0");
        geom.addGd("x2", "+- wd2 0 rw2");
        geom.addGd("cd", "*/ cd2 2 1");
        geom.addRect("l", "t", "r", "b");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addArcTo("wd2", "hd4", "stAng1", "swAng1");
        path.addLnTo("x3", "y2");
        path.addArcTo("rw3", "rh3", "da", "swAng3");
        path.addClose();
        // The opening starts at the left end of the inner ellipse (x2 = d) and sweeps -21600000, a
        // full turn the opposite way from the outline, so it is cut out as a hole. rw2 and rh2
        // leave a rim of d = ss/20.
        path.addMoveTo("x2", "hd4");
        path.addArcTo("rw2", "rh2", "cd2", "-21600000");
        path.addClose();
        g_shapes.put("funnel", geom);
    }

	/**
	 * Must hold a map before addMapG runs, or the puts below throw NullPointerException. A later
	 * put under "gear6" or "gear9" replaces the geometry stored here.
	 */





	// Builds the gear6 and gear9 preset geometries and stores them in g_shapes.
	private static void addMapG()
	{
		BaseGeomNode bgn = new BaseGeomNode();
		// The guides follow the DrawingML preset-geometry formula syntax. Every name is defined
		// before a later formula reads it, so keep the addGd calls in this order.
		bgn.addAv("adj0", "val 15000");
		bgn.addAv("adj1", "val 3526");

		// Clamps adj0 to 0..20000. th is ss*a1/100000, so the default 15000 on ss = 200000 gives a
		// tooth height of 30000, and th never exceeds a fifth of ss.
		bgn.addGd("a1", "pin 0 adj0 20000");
		// Clamps adj1 to 0..5358 before it scales lFD the same way. The default 3526 on ss =
		// 200000 gives lFD = 7052.
		bgn.addGd("a2", "pin 0 adj1 5358");
		bgn.addGd("th", "*/ ss a1 100000");
		bgn.addGd("lFD", "*/ ss a2 100000");
		bgn.addGd("th2", "*/ th 1 2");
		bgn.addGd("l2", "*/ lFD 1 2");
		bgn.addGd("l3", "+- th2 l2 0");
		bgn.addGd("rh", "+- hd2 0 th");
		bgn.addGd("rw", "+- wd2 0 th");
		bgn.addGd("dr", "+- rw 0 rh");
		// Yields rh when rw > rh and rw otherwise, so maxr holds the smaller radius.
		bgn.addGd("maxr", "?: dr rh rw");
		// ha is the half angle a tooth base of width l3 spans at radius maxr. Each tooth starts at
		// its centre angle minus ha and ends at its centre plus ha.
		bgn.addGd("ha", "at2 maxr l3");
		// Angles are in 60000ths of a degree, so 19800000 is 330 degrees, the centre of tooth 1.
		bgn.addGd("aA1", "+- 19800000 0 ha");
		bgn.addGd("aD1", "+- 19800000 ha 0");
		// These steps map the nominal angle onto the ellipse. bA1 is the polar angle of the point
		// at parametric angle aA1, and na1 = rw*rh/sqrt(cta1^2 + sta1^2) is the ellipse radius
		// there, giving A1 on the body outline.
		bgn.addGd("ta11", "cos rw aA1");
		bgn.addGd("ta12", "sin rh aA1");
		bgn.addGd("bA1", "at2 ta11 ta12");
		bgn.addGd("cta1", "cos rh bA1");
		bgn.addGd("sta1", "sin rw bA1");
		bgn.addGd("ma1", "mod cta1 sta1 0");
		bgn.addGd("na1", "*/ rw rh ma1");
		bgn.addGd("dxa1", "cos na1 bA1");
		bgn.addGd("dya1", "sin na1 bA1");
		bgn.addGd("xA1", "+- hc dxa1 0");
		bgn.addGd("yA1", "+- vc dya1 0");
		bgn.addGd("td11", "cos rw aD1");
		bgn.addGd("td12", "sin rh aD1");
		bgn.addGd("bD1", "at2 td11 td12");
		bgn.addGd("ctd1", "cos rh bD1");
		bgn.addGd("std1", "sin rw bD1");
		bgn.addGd("md1", "mod ctd1 std1 0");
		bgn.addGd("nd1", "*/ rw rh md1");
		bgn.addGd("dxd1", "cos nd1 bD1");
		bgn.addGd("dyd1", "sin nd1 bD1");
		bgn.addGd("xD1", "+- hc dxd1 0");
		bgn.addGd("yD1", "+- vc dyd1 0");
		bgn.addGd("xAD1", "+- xA1 0 xD1");
		bgn.addGd("yAD1", "+- yA1 0 yD1");
		bgn.addGd("lAD1", "mod xAD1 yAD1 0");
		// F1, E1, C1 and B1 are offset from D1 and A1 by lengths lFD and th, using the angle of
		// the D1-A1 chord. C1 to B1 forms the tooth tip.
		bgn.addGd("a1111", "at2 yAD1 xAD1");
		bgn.addGd("dxF1", "sin lFD a1111");
		bgn.addGd("dyF1", "cos lFD a1111");
		bgn.addGd("xF1", "+- xD1 dxF1 0");
		bgn.addGd("yF1", "+- yD1 dyF1 0");
		bgn.addGd("xE1", "+- xA1 0 dxF1");
		bgn.addGd("yE1", "+- yA1 0 dyF1");
		bgn.addGd("yC1t", "sin th a1111");
		bgn.addGd("xC1t", "cos th a1111");
		bgn.addGd("yC1", "+- yF1 yC1t 0");
		bgn.addGd("xC1", "+- xF1 0 xC1t");
		bgn.addGd("yB1", "+- yE1 yC1t 0");
		bgn.addGd("xB1", "+- xE1 0 xC1t");
		// 3cd4 (270 degrees) points straight up, where the tooth is axis-aligned. Tooth 6
		// therefore uses plain horizontal and vertical offsets instead of the chord construction.
		bgn.addGd("aD6", "+- 3cd4 ha 0");
		bgn.addGd("td61", "cos rw aD6");
		bgn.addGd("td62", "sin rh aD6");
		bgn.addGd("bD6", "at2 td61 td62");
		bgn.addGd("ctd6", "cos rh bD6");
		bgn.addGd("std6", "sin rw bD6");
		bgn.addGd("md6", "mod ctd6 std6 0");
		bgn.addGd("nd6", "*/ rw rh md6");
		bgn.addGd("dxd6", "cos nd6 bD6");
		bgn.addGd("dyd6", "sin nd6 bD6");
		bgn.addGd("xD6", "+- hc dxd6 0");
		bgn.addGd("yD6", "+- vc dyd6 0");
		bgn.addGd("xA6", "+- hc 0 dxd6");
		bgn.addGd("xF6", "+- xD6 0 lFD");
		bgn.addGd("xE6", "+- xA6 lFD 0");
		bgn.addGd("yC6", "+- yD6 0 th");
		// This is the sweep of the gap between tooth 6 and tooth 1. The gaps after teeth 2, 3 and
		// 5 are its mirror images, so they reuse it.
		bgn.addGd("swAng1", "+- bA1 0 bD6");
		// 1800000 (30 degrees) mirrors tooth 1 across the horizontal centre line. Tooth 2's y
		// values are h minus tooth 1's, and A and D swap roles.
		bgn.addGd("aA2", "+- 1800000 0 ha");
		bgn.addGd("aD2", "+- 1800000 ha 0");
		bgn.addGd("ta21", "cos rw aA2");
		bgn.addGd("ta22", "sin rh aA2");
		bgn.addGd("bA2", "at2 ta21 ta22");
		bgn.addGd("yA2", "+- h 0 yD1");
		bgn.addGd("td21", "cos rw aD2");
		bgn.addGd("td22", "sin rh aD2");
		bgn.addGd("bD2", "at2 td21 td22");
		bgn.addGd("yD2", "+- h 0 yA1");
		bgn.addGd("yC2", "+- h 0 yB1");
		bgn.addGd("yB2", "+- h 0 yC1");
		bgn.addGd("xB2", "val xC1");
		bgn.addGd("swAng2", "+- bA2 0 bD1");
		// cd4 (90 degrees, straight down) mirrors tooth 6, so only its y values are reflected.
		bgn.addGd("aD3", "+- cd4 ha 0");
		bgn.addGd("td31", "cos rw aD3");
		bgn.addGd("td32", "sin rh aD3");
		bgn.addGd("bD3", "at2 td31 td32");
		bgn.addGd("yD3", "+- h 0 yD6");
		bgn.addGd("yB3", "+- h 0 yC6");
		// 9000000 (150 degrees) and 12600000 (210 degrees) mirror teeth 2 and 1 across the
		// vertical centre line. Their x values are therefore w minus tooth 1's.
		bgn.addGd("aD4", "+- 9000000 ha 0");
		bgn.addGd("td41", "cos rw aD4");
		bgn.addGd("td42", "sin rh aD4");
		bgn.addGd("bD4", "at2 td41 td42");
		bgn.addGd("xD4", "+- w 0 xD1");
		bgn.addGd("xC4", "+- w 0 xC1");
		bgn.addGd("xB4", "+- w 0 xB1");
		bgn.addGd("aD5", "+- 12600000 ha 0");
		bgn.addGd("td51", "cos rw aD5");
		bgn.addGd("td52", "sin rh aD5");
		bgn.addGd("bD5", "at2 td51 td52");
		bgn.addGd("xD5", "+- w 0 xA1");
		bgn.addGd("xC5", "+- w 0 xB1");
		bgn.addGd("xB5", "+- w 0 xC1");
		// Midpoint of tooth 1's tip, between B1 and C1.
		bgn.addGd("xCxn1", "+/ xB1 xC1 2");
		bgn.addGd("yCxn1", "+/ yB1 yC1 2");
		bgn.addGd("yCxn2", "+- b 0 yCxn1");
		bgn.addGd("xCxn4", "+/ r 0 xCxn1");
		bgn.addRect("xD5", "yA1", "xA1", "yD2");

		PathNode pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("xA1", "yA1");
		pn.addLnTo("xB1", "yB1");
		pn.addLnTo("xC1", "yC1");
		pn.addLnTo("xD1", "yD1");
		pn.addArcTo("rw", "rh", "bD1", "swAng2");
		// Mirrored teeth list their points in reverse order (C, B, A). This keeps the outline
		// running in one direction.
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
		g_shapes.put("gear6", bgn);

		// A fresh node is needed. Adding gear9's guides to the previous one would alter the gear6
		// entry already stored in the map.
		bgn = new BaseGeomNode();
		bgn.addAv("adj0", "val 10000");
		bgn.addAv("adj1", "val 1763");
		bgn.addGd("a1", "pin 0 adj0 20000");
		// Same construction as gear6, but the face length is clamped to 0..2679.
		bgn.addGd("a2", "pin 0 adj1 2679");
		bgn.addGd("th", "*/ ss a1 100000");
		bgn.addGd("lFD", "*/ ss a2 100000");
		bgn.addGd("th2", "*/ th 1 2");
		bgn.addGd("l2", "*/ lFD 1 2");
		bgn.addGd("l3", "+- th2 l2 0");
		bgn.addGd("rh", "+- hd2 0 th");
		bgn.addGd("rw", "+- wd2 0 th");
		bgn.addGd("dr", "+- rw 0 rh");
		bgn.addGd("maxr", "?: dr rh rw");
		bgn.addGd("ha", "at2 maxr l3");
		// 18600000 is 310 degrees. Teeth 1 to 4 sit at 310, 350, 30 and 70 degrees, 40 degrees
		// apart, and each uses the full chord construction.
		bgn.addGd("aA1", "+- 18600000 0 ha");
		bgn.addGd("aD1", "+- 18600000 ha 0");
		bgn.addGd("ta11", "cos rw aA1");
		bgn.addGd("ta12", "sin rh aA1");
		bgn.addGd("bA1", "at2 ta11 ta12");
		bgn.addGd("cta1", "cos rh bA1");
		bgn.addGd("sta1", "sin rw bA1");
		bgn.addGd("ma1", "mod cta1 sta1 0");
		bgn.addGd("na1", "*/ rw rh ma1");
		bgn.addGd("dxa1", "cos na1 bA1");
		bgn.addGd("dya1", "sin na1 bA1");
		bgn.addGd("xA1", "+- hc dxa1 0");
		bgn.addGd("yA1", "+- vc dya1 0");
		bgn.addGd("td11", "cos rw aD1");
		bgn.addGd("td12", "sin rh aD1");
		bgn.addGd("bD1", "at2 td11 td12");
		bgn.addGd("ctd1", "cos rh bD1");
		bgn.addGd("std1", "sin rw bD1");
		bgn.addGd("md1", "mod ctd1 std1 0");
		bgn.addGd("nd1", "*/ rw rh md1");
		bgn.addGd("dxd1", "cos nd1 bD1");
		bgn.addGd("dyd1", "sin nd1 bD1");
		bgn.addGd("xD1", "+- hc dxd1 0");
		bgn.addGd("yD1", "+- vc dyd1 0");
		bgn.addGd("xAD1", "+- xA1 0 xD1");
		bgn.addGd("yAD1", "+- yA1 0 yD1");
		bgn.addGd("lAD1", "mod xAD1 yAD1 0");
		bgn.addGd("a11111", "at2 yAD1 xAD1");
		bgn.addGd("dxF1", "sin lFD a11111");
		bgn.addGd("dyF1", "cos lFD a11111");
		bgn.addGd("xF1", "+- xD1 dxF1 0");
		bgn.addGd("yF1", "+- yD1 dyF1 0");
		bgn.addGd("xE1", "+- xA1 0 dxF1");
		bgn.addGd("yE1", "+- yA1 0 dyF1");
		bgn.addGd("yC1t", "sin th a11111");
		bgn.addGd("xC1t", "cos th a11111");
		bgn.addGd("yC1", "+- yF1 yC1t 0");
		bgn.addGd("xC1", "+- xF1 0 xC1t");
		bgn.addGd("yB1", "+- yE1 yC1t 0");
		bgn.addGd("xB1", "+- xE1 0 xC1t");
		bgn.addGd("aA2", "+- 21000000 0 ha");
		bgn.addGd("aD2", "+- 21000000 ha 0");
		bgn.addGd("ta21", "cos rw aA2");
		bgn.addGd("ta22", "sin rh aA2");
		bgn.addGd("bA2", "at2 ta21 ta22");
		bgn.addGd("cta2", "cos rh bA2");
		bgn.addGd("sta2", "sin rw bA2");
		bgn.addGd("ma2", "mod cta2 sta2 0");
		bgn.addGd("na2", "*/ rw rh ma2");
		bgn.addGd("dxa2", "cos na2 bA2");
		bgn.addGd("dya2", "sin na2 bA2");
		bgn.addGd("xA2", "+- hc dxa2 0");
		bgn.addGd("yA2", "+- vc dya2 0");
		bgn.addGd("td21", "cos rw aD2");
		bgn.addGd("td22", "sin rh aD2");
		bgn.addGd("bD2", "at2 td21 td22");
		bgn.addGd("ctd2", "cos rh bD2");
		bgn.addGd("std2", "sin rw bD2");
		bgn.addGd("md2", "mod ctd2 std2 0");
		bgn.addGd("nd2", "*/ rw rh md2");
		bgn.addGd("dxd2", "cos nd2 bD2");
		bgn.addGd("dyd2", "sin nd2 bD2");
		bgn.addGd("xD2", "+- hc dxd2 0");
		bgn.addGd("yD2", "+- vc dyd2 0");
		bgn.addGd("xAD2", "+- xA2 0 xD2");
		bgn.addGd("yAD2", "+- yA2 0 yD2");
		bgn.addGd("lAD2", "mod xAD2 yAD2 0");
		bgn.addGd("a2", "at2 yAD2 xAD2");
		bgn.addGd("dxF2", "sin lFD a2");
		bgn.addGd("dyF2", "cos lFD a2");
		bgn.addGd("xF2", "+- xD2 dxF2 0");
		bgn.addGd("yF2", "+- yD2 dyF2 0");
		bgn.addGd("xE2", "+- xA2 0 dxF2");
		bgn.addGd("yE2", "+- yA2 0 dyF2");
		bgn.addGd("yC2t", "sin th a2");
		bgn.addGd("xC2t", "cos th a2");
		bgn.addGd("yC2", "+- yF2 yC2t 0");
		bgn.addGd("xC2", "+- xF2 0 xC2t");
		bgn.addGd("yB2", "+- yE2 yC2t 0");
		bgn.addGd("xB2", "+- xE2 0 xC2t");
		bgn.addGd("swAng1", "+- bA2 0 bD1");
		bgn.addGd("aA3", "+- 1800000 0 ha");
		bgn.addGd("aD3", "+- 1800000 ha 0");
		bgn.addGd("ta31", "cos rw aA3");
		bgn.addGd("ta32", "sin rh aA3");
		bgn.addGd("bA3", "at2 ta31 ta32");
		bgn.addGd("cta3", "cos rh bA3");
		bgn.addGd("sta3", "sin rw bA3");
		bgn.addGd("ma3", "mod cta3 sta3 0");
		bgn.addGd("na3", "*/ rw rh ma3");
		bgn.addGd("dxa3", "cos na3 bA3");
		bgn.addGd("dya3", "sin na3 bA3");
		bgn.addGd("xA3", "+- hc dxa3 0");
		bgn.addGd("yA3", "+- vc dya3 0");
		bgn.addGd("td31", "cos rw aD3");
		bgn.addGd("td32", "sin rh aD3");
		bgn.addGd("bD3", "at2 td31 td32");
		bgn.addGd("ctd3", "cos rh bD3");
		bgn.addGd("std3", "sin rw bD3");
		bgn.addGd("md3", "mod ctd3 std3 0");
		bgn.addGd("nd3", "*/ rw rh md3");
		bgn.addGd("dxd3", "cos nd3 bD3");
		bgn.addGd("dyd3", "sin nd3 bD3");
		bgn.addGd("xD3", "+- hc dxd3 0");
		bgn.addGd("yD3", "+- vc dyd3 0");
		bgn.addGd("xAD3", "+- xA3 0 xD3");
		bgn.addGd("yAD3", "+- yA3 0 yD3");
		bgn.addGd("lAD3", "mod xAD3 yAD3 0");
		bgn.addGd("a3", "at2 yAD3 xAD3");
		bgn.addGd("dxF3", "sin lFD a3");
		bgn.addGd("dyF3", "cos lFD a3");
		bgn.addGd("xF3", "+- xD3 dxF3 0");
		bgn.addGd("yF3", "+- yD3 dyF3 0");
		bgn.addGd("xE3", "+- xA3 0 dxF3");
		bgn.addGd("yE3", "+- yA3 0 dyF3");
		bgn.addGd("yC3t", "sin th a3");
		bgn.addGd("xC3t", "cos th a3");
		bgn.addGd("yC3", "+- yF3 yC3t 0");
		bgn.addGd("xC3", "+- xF3 0 xC3t");
		bgn.addGd("yB3", "+- yE3 yC3t 0");
		bgn.addGd("xB3", "+- xE3 0 xC3t");
		bgn.addGd("swAng2", "+- bA3 0 bD2");
		bgn.addGd("aA4", "+- 4200000 0 ha");
		bgn.addGd("aD4", "+- 4200000 ha 0");
		bgn.addGd("ta41", "cos rw aA4");
		bgn.addGd("ta42", "sin rh aA4");
		bgn.addGd("bA4", "at2 ta41 ta42");
		bgn.addGd("cta4", "cos rh bA4");
		bgn.addGd("sta4", "sin rw bA4");
		bgn.addGd("ma4", "mod cta4 sta4 0");
		bgn.addGd("na4", "*/ rw rh ma4");
		bgn.addGd("dxa4", "cos na4 bA4");
		bgn.addGd("dya4", "sin na4 bA4");
		bgn.addGd("xA4", "+- hc dxa4 0");
		bgn.addGd("yA4", "+- vc dya4 0");
		bgn.addGd("td41", "cos rw aD4");
		bgn.addGd("td42", "sin rh aD4");
		bgn.addGd("bD4", "at2 td41 td42");
		bgn.addGd("ctd4", "cos rh bD4");
		bgn.addGd("std4", "sin rw bD4");
		bgn.addGd("md4", "mod ctd4 std4 0");
		bgn.addGd("nd4", "*/ rw rh md4");
		bgn.addGd("dxd4", "cos nd4 bD4");
		bgn.addGd("dyd4", "sin nd4 bD4");
		bgn.addGd("xD4", "+- hc dxd4 0");
		bgn.addGd("yD4", "+- vc dyd4 0");
		bgn.addGd("xAD4", "+- xA4 0 xD4");
		bgn.addGd("yAD4", "+- yA4 0 yD4");
		bgn.addGd("lAD4", "mod xAD4 yAD4 0");
		bgn.addGd("a4", "at2 yAD4 xAD4");
		bgn.addGd("dxF4", "sin lFD a4");
		bgn.addGd("dyF4", "cos lFD a4");
		bgn.addGd("xF4", "+- xD4 dxF4 0");
		bgn.addGd("yF4", "+- yD4 dyF4 0");
		bgn.addGd("xE4", "+- xA4 0 dxF4");
		bgn.addGd("yE4", "+- yA4 0 dyF4");
		bgn.addGd("yC4t", "sin th a4");
		bgn.addGd("xC4t", "cos th a4");
		bgn.addGd("yC4", "+- yF4 yC4t 0");
		bgn.addGd("xC4", "+- xF4 0 xC4t");
		bgn.addGd("yB4", "+- yE4 yC4t 0");
		bgn.addGd("xB4", "+- xE4 0 xC4t");
		bgn.addGd("swAng3", "+- bA4 0 bD3");
		// Teeth 5 to 8, at 110, 150, 190 and 230 degrees, mirror teeth 4 to 1 across the vertical
		// centre line. They need only w - x and reuse the y values.
		bgn.addGd("aA5", "+- 6600000 0 ha");
		bgn.addGd("aD5", "+- 6600000 ha 0");
		bgn.addGd("ta51", "cos rw aA5");
		bgn.addGd("ta52", "sin rh aA5");
		bgn.addGd("bA5", "at2 ta51 ta52");
		bgn.addGd("td51", "cos rw aD5");
		bgn.addGd("td52", "sin rh aD5");
		bgn.addGd("bD5", "at2 td51 td52");
		bgn.addGd("xD5", "+- w 0 xA4");
		bgn.addGd("xC5", "+- w 0 xB4");
		bgn.addGd("xB5", "+- w 0 xC4");
		bgn.addGd("swAng4", "+- bA5 0 bD4");
		bgn.addGd("aD6", "+- 9000000 ha 0");
		bgn.addGd("td61", "cos rw aD6");
		bgn.addGd("td62", "sin rh aD6");
		bgn.addGd("bD6", "at2 td61 td62");
		bgn.addGd("xD6", "+- w 0 xA3");
		bgn.addGd("xC6", "+- w 0 xB3");
		bgn.addGd("xB6", "+- w 0 xC3");
		bgn.addGd("aD7", "+- 11400000 ha 0");
		bgn.addGd("td71", "cos rw aD7");
		bgn.addGd("td72", "sin rh aD7");
		bgn.addGd("bD7", "at2 td71 td72");
		bgn.addGd("xD7", "+- w 0 xA2");
		bgn.addGd("xC7", "+- w 0 xB2");
		bgn.addGd("xB7", "+- w 0 xC2");
		bgn.addGd("aD8", "+- 13800000 ha 0");
		bgn.addGd("td81", "cos rw aD8");
		bgn.addGd("td82", "sin rh aD8");
		bgn.addGd("bD8", "at2 td81 td82");
		bgn.addGd("xA8", "+- w 0 xD1");
		bgn.addGd("xD8", "+- w 0 xA1");
		bgn.addGd("xC8", "+- w 0 xB1");
		bgn.addGd("xB8", "+- w 0 xC1");
		// 3cd4 (270 degrees) is the one tooth on the vertical axis, built directly like gear6's
		// tooth 6. swAng5 serves both gaps beside it.
		bgn.addGd("aA9", "+- 3cd4 0 ha");
		bgn.addGd("aD9", "+- 3cd4 ha 0");
		bgn.addGd("td91", "cos rw aD9");
		bgn.addGd("td92", "sin rh aD9");
		bgn.addGd("bD9", "at2 td91 td92");
		bgn.addGd("ctd9", "cos rh bD9");
		bgn.addGd("std9", "sin rw bD9");
		bgn.addGd("md9", "mod ctd9 std9 0");
		bgn.addGd("nd9", "*/ rw rh md9");
		bgn.addGd("dxd9", "cos nd9 bD9");
		bgn.addGd("dyd9", "sin nd9 bD9");
		bgn.addGd("xD9", "+- hc dxd9 0");
		bgn.addGd("yD9", "+- vc dyd9 0");
		bgn.addGd("ta91", "cos rw aA9");
		bgn.addGd("ta92", "sin rh aA9");
		bgn.addGd("bA9", "at2 ta91 ta92");
		bgn.addGd("xA9", "+- hc 0 dxd9");
		bgn.addGd("xF9", "+- xD9 0 lFD");
		bgn.addGd("xE9", "+- xA9 lFD 0");
		bgn.addGd("yC9", "+- yD9 0 th");
		bgn.addGd("swAng5", "+- bA9 0 bD8");
		bgn.addGd("xCxn1", "+/ xB1 xC1 2");
		bgn.addGd("yCxn1", "+/ yB1 yC1 2");
		bgn.addGd("xCxn2", "+/ xB2 xC2 2");
		bgn.addGd("yCxn2", "+/ yB2 yC2 2");
		bgn.addGd("xCxn3", "+/ xB3 xC3 2");
		bgn.addGd("yCxn3", "+/ yB3 yC3 2");
		bgn.addGd("xCxn4", "+/ xB4 xC4 2");
		bgn.addGd("yCxn4", "+/ yB4 yC4 2");
		bgn.addGd("xCxn5", "+/ r 0 xCxn4");
		bgn.addGd("xCxn6", "+/ r 0 xCxn3");
		bgn.addGd("xCxn7", "+/ r 0 xCxn2");
		bgn.addGd("xCxn8", "+/ r 0 xCxn1");
		bgn.addRect("xA8", "yD1", "xD1", "yD3");
		pn = bgn.addPathReturn(null, null, null, null);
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
		// Points are taken from tooth 4 in reverse order, matching the mirror.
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
		g_shapes.put("gear9", bgn);


	}

	// Fills the shared shape map with the preset geometry definitions for several PowerPoint shapes.
    /**
     * Null until assigned; each addMap method calls put on it directly, so a map must be in place
     * first. Putting an existing key replaces that shape.
     */


    /**
     * Registers the preset shapes whose names start with h. Each guide refers only to names
     * defined above it, so guide order matters.
     */
    private static  void addMapH() {
        BaseGeomNode node = new BaseGeomNode();
        node.addAv("adj0", "val 33333");
        node.addAv("adj1", "val 33333");
        // For w 200, h 100 (ss 100): maxAdj2 is 200000, a2 stays 33333 and x1 is 33, so the side
        // bar can span the full width but no more.
        node.addGd("maxAdj2", "*/ 100000 w ss");
        node.addGd("a2", "pin 0 adj1 maxAdj2");
        node.addGd("x1", "*/ ss a2 100000");
        node.addGd("g1", "*/ h x1 w");
        node.addGd("g2", "+- h 0 g1");
        // adj0's upper limit depends on x1, so adj1 must be resolved first. In the same example,
        // g1 is 16, maxAdj1 is 84000 and y1 is 33.
        node.addGd("maxAdj1", "*/ 100000 g2 ss");
        node.addGd("a1", "pin 0 adj0 maxAdj1");
        node.addGd("y1", "*/ ss a1 100000");
        // Scales the inner corner by the aspect ratio so the diagonal edge has the same slope.
        // Here dx2 is 66 and dy2 is 16.
        node.addGd("dx2", "*/ y1 w h");
        node.addGd("x2", "+- r 0 dx2");
        node.addGd("dy2", "*/ x1 h w");
        node.addGd("y2", "+- b 0 dy2");
        node.addGd("cx1", "*/ x1 1 2");
        node.addGd("cy1", "+/ y2 b 2");
        node.addGd("cx2", "+/ x2 r 2");
        node.addGd("cy2", "*/ y1 1 2");
        node.addRect("l", "t", "r", "b");
        PathNode path = node.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("r", "t");
        path.addLnTo("x2", "y1");
        path.addLnTo("x1", "y1");
        path.addLnTo("x1", "y2");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("halfFrame", node);


        node = new BaseGeomNode();
        // The literal coordinates below are relative to the 21600 by 21600 extent given here, not
        // to the shape's own size.
        path = node.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("10860", "2187");
        path.addCubicBezTo("10451", "1746", "9529", "1018", "9015", "730");
        path.addCubicBezTo("7865", "152", "6685", "0", "5415", "0");
        path.addCubicBezTo("4175", "152", "2995", "575", "1967", "1305");
        path.addCubicBezTo("1150", "2187", "575", "3222", "242", "4220");
        path.addCubicBezTo("0", "5410", "242", "6560", "575", "7597");
        path.addLnTo("10860", "21600");
        path.addLnTo("20995", "7597");
        path.addCubicBezTo("21115", "3222", "20420", "2187", "19632", "1305");
        path.addCubicBezTo("18575", "575", "17425", "152", "16275", "0");
        path.addCubicBezTo("15005", "0", "13735", "152", "12705", "730");
        path.addCubicBezTo("14476", "288", "12284", "1168", "10860", "2187");
        path.addClose();
        g_shapes.put("heart", node);


        node = new BaseGeomNode();
        // The hf and vf factors stretch the outline past the half extents. For w 200, wd2 is 100,
        // swd2 is 102 and dx1 is 99.
        node.addAv("hf", "val 102572");
        node.addAv("vf", "val 105210");
        node.addGd("swd2", "*/ wd2 hf 100000");
        node.addGd("shd2", "*/ hd2 vf 100000");
        node.addGd("svc", "*/ vc  vf 100000");
        node.addGd("dx1", "*/ swd2 97493 100000");
        node.addGd("dx2", "*/ swd2 78183 100000");
        node.addGd("dx3", "*/ swd2 43388 100000");
        node.addGd("dy1", "*/ shd2 62349 100000");
        node.addGd("dy2", "*/ shd2 22252 100000");
        node.addGd("dy3", "*/ shd2 90097 100000");
        node.addGd("x1", "+- hc 0 dx1");
        node.addGd("x2", "+- hc 0 dx2");
        node.addGd("x3", "+- hc 0 dx3");
        node.addGd("x4", "+- hc dx3 0");
        node.addGd("x5", "+- hc dx2 0");
        node.addGd("x6", "+- hc dx1 0");
        node.addGd("y1", "+- svc 0 dy1");
        node.addGd("y2", "+- svc dy2 0");
        node.addGd("y3", "+- svc dy3 0");
        // The inset bottom mirrors y1, so the text box sits the same distance from top and bottom.
        node.addGd("ib", "+- b 0 y1");
        node.addRect("x2", "y1", "x5", "ib");
        path = node.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y2");
        path.addLnTo("x2", "y1");
        path.addLnTo("hc", "t");
        path.addLnTo("x5", "y1");
        path.addLnTo("x6", "y2");
        path.addLnTo("x4", "y3");
        path.addLnTo("x3", "y3");
        path.addClose();
        g_shapes.put("heptagon", node);


        node = new BaseGeomNode();
        node.addAv("adj0", "val 5400");

        node.addGd("@0", "val adj0");
        node.addGd("@1", "sum wdoc 0 adj0");
        node.addGd("@2", "sum hdoc 0 adj0");
        node.addGd("@3", "prod @0 2929 10000");
        node.addGd("@4", "sum wdoc 0 @3");
        node.addGd("@5", "sum hdoc 0 @3");

        path = node.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("@0", "0");
        path.addLnTo("0", "10800");
        path.addLnTo("@0", "21600");
        path.addLnTo("@1", "21600");
        path.addLnTo("21600", "10800");
        path.addLnTo("@1", "0");
        path.addClose();
        g_shapes.put("hexagon", node);


        node = new BaseGeomNode();
        node.addAv("adj", "val 50000");
        // Caps the point depth at the full width. For w 200, h 100, dx1 is 50 and the text box
        // ends at ir, midway between x1 and r.
        node.addGd("maxAdj", "*/ 100000 w ss");
        node.addGd("a", "pin 0 adj maxAdj");
        node.addGd("dx1", "*/ ss a 100000");
        node.addGd("x1", "+- r 0 dx1");
        node.addGd("ir", "+/ x1 r 2");
        node.addGd("x2", "*/ x1 1 2");
        node.addRect("l", "t", "ir", "b");
        path = node.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("x1", "t");
        path.addLnTo("r", "vc");
        path.addLnTo("x1", "b");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("homePlate", node);

        node = new BaseGeomNode();
        node.addAv("adj0", "val 12500");
        // A value of 2700 maps to 12500, and anything above 5400 is pinned to 25000. The default
        // 12500 becomes 57870 and is pinned, so ch is a quarter of ss.
        node.addGd("aa", "*/ adj0 12500 2700");
        node.addGd("a", "pin 0 aa 25000");
        node.addGd("ch", "*/ ss a 100000");
        node.addGd("ch2", "*/ ch 1 2");
        node.addGd("ch4", "*/ ch 1 4");
        node.addGd("y3", "+- ch ch2 0");
        node.addGd("y4", "+- ch ch 0");
        node.addGd("y6", "+- b 0 ch");
        node.addGd("y7", "+- b 0 ch2");
        node.addGd("y5", "+- y6 0 ch2");
        node.addGd("x3", "+- r 0 ch");
        node.addGd("x4", "+- r 0 ch2");
        node.addRect("ch", "ch", "x4", "y6");
        // Arc angles are in 60000ths of a degree: -5400000 is a quarter turn back, and cd4, cd2
        // and 3cd4 are 90, 180 and 270 degrees.
        path = node.addPathReturn(null, null, null, "false");
        path.addMoveTo("r", "ch2");
        path.addArcTo("ch2", "ch2", "0", "cd4");
        path.addLnTo("x4", "ch2");
        path.addArcTo("ch4", "ch4", "0", "cd2");
        path.addLnTo("x3", "ch");
        path.addLnTo("ch2", "ch");
        path.addArcTo("ch2", "ch2", "3cd4", "-5400000");
        path.addLnTo("l", "y7");
        path.addArcTo("ch2", "ch2", "cd2", "-10800000");
        path.addLnTo("ch", "y6");
        path.addLnTo("x4", "y6");
        path.addArcTo("ch2", "ch2", "cd4", "-5400000");
        path.addClose();
        path.addMoveTo("ch2", "y4");
        path.addArcTo("ch2", "ch2", "cd4", "-5400000");
        path.addArcTo("ch4", "ch4", "0", "-10800000");
        path.addClose();

        // Second layer repeats the two curl regions with darkenLess fill to shade them.
        PathNode path2 = node.addPathReturn(null, null, "darkenLess", "false");
        path2.addMoveTo("ch2", "y4");
        path2.addArcTo("ch2", "ch2", "cd4", "-5400000");
        path2.addArcTo("ch4", "ch4", "0", "-10800000");
        path2.addClose();
        path2.addMoveTo("x4", "ch");
        path2.addArcTo("ch2", "ch2", "cd4", "-16200000");
        path2.addArcTo("ch4", "ch4", "cd2", "-10800000");
        path2.addClose();

        // Outline-only layer with no fill. Its later subpaths start with moveTo and are left open,
        // so they draw the curl edges as separate strokes.
        PathNode path3 = node.addPathReturn(null, null, "none", null);
        path3.addMoveTo("l", "y3");
        path3.addArcTo("ch2", "ch2", "cd2", "cd4");
        path3.addLnTo("x3", "ch");
        path3.addLnTo("x3", "ch2");
        path3.addArcTo("ch2", "ch2", "cd2", "cd2");
        path3.addLnTo("r", "y5");
        path3.addArcTo("ch2", "ch2", "0", "cd4");
        path3.addLnTo("ch", "y6");
        path3.addLnTo("ch", "y7");
        path3.addArcTo("ch2", "ch2", "0", "cd2");
        path3.addClose();
        path3.addMoveTo("x3", "ch");
        path3.addLnTo("x4", "ch");
        path3.addArcTo("ch2", "ch2", "cd4", "-5400000");
        path3.addMoveTo("x4", "ch");
        path3.addLnTo("x4", "ch2");
        path3.addArcTo("ch4", "ch4", "0", "cd2");
        path3.addMoveTo("ch2", "y4");
        path3.addLnTo("ch2", "y3");
        path3.addArcTo("ch4", "ch4", "cd2", "cd2");
        path3.addArcTo("ch2", "ch2", "0", "cd2");
        path3.addMoveTo("ch", "y3");
        path3.addLnTo("ch", "y6");
        g_shapes.put("horizontalScroll", node);
    }

    /**
     * Registers the irregular seal shapes. Their outlines are fixed polygons in a 21600 space.
     */
    private static  void addMapI() {
        BaseGeomNode node = new BaseGeomNode();
        // Converts chosen polygon coordinates to shape space for the text box. For w 21600, x5 is
        // exactly 4627.
        node.addGd("x5", "*/ w 4627 21600");
        node.addGd("x12", "*/ w 8485 21600");
        node.addGd("x21", "*/ w 16702 21600");
        node.addGd("x24", "*/ w 14522 21600");
        node.addGd("y3", "*/ h 6320 21600");
        node.addGd("y6", "*/ h 8615 21600");
        node.addGd("y9", "*/ h 13937 21600");
        node.addGd("y18", "*/ h 13290 21600");
        node.addRect("x5", "y3", "x21", "y9");
        PathNode path = node.addPathReturn("21600", "21600", null, null);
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
        g_shapes.put("irregularSeal1", node);


        node = new BaseGeomNode();
        node.addGd("x2", "*/ w 9722 21600");
        node.addGd("x5", "*/ w 5372 21600");
        node.addGd("x16", "*/ w 11612 21600");
        node.addGd("x19", "*/ w 14640 21600");
        node.addGd("y2", "*/ h 1887 21600");
        node.addGd("y3", "*/ h 6382 21600");
        node.addGd("y8", "*/ h 12877 21600");
        node.addGd("y14", "*/ h 19712 21600");
        node.addGd("y16", "*/ h 18842 21600");
        node.addGd("y17", "*/ h 15935 21600");
        node.addGd("y24", "*/ h 6645 21600");
        node.addRect("x5", "y3", "x19", "y17");
        path = node.addPathReturn("21600", "21600", null, null);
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
        g_shapes.put("irregularSeal2", node);
    }

	// static fileds

	// Builds the geometry nodes and paths for a group of preset shapes, such as arrows, braces, brackets, ribbons and lines, and stores each one in g_shapes under its shape name.
	private static void addMapL()
	{
		BaseGeomNode p;


		p = new BaseGeomNode();
		p.addAv("adj0", "val 5400");
		p.addAv("adj1", "val 5400");

		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "+- hdoc 0 adj1");
		p.addGd("@3", "*/ adj0 adj1 10800");
		p.addGd("@4", "+- adj0 0 @3");

		// The first two arguments give a 21600 by 21600 coordinate grid, which matches the
		// 0..21600 literals used by the points below.
		PathNode path = p.addPathReturn("21600", "21600", null, null);
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@1");
		path.addLnTo("21600", "@1");
		path.addLnTo("21600", "@2");
		path.addLnTo("@0", "@2");
		path.addLnTo("@0", "21600");
		path.addLnTo("0", "10800");
		path.addClose();

		g_shapes.put("leftArrow", p);
		// end leftArrow

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 7200");
		p.addAv("adj1", "val 5400");
		p.addAv("adj2", "val 3600");
		p.addAv("adj3", "val 8100");
		
		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "val adj2");
		p.addGd("@3", "val adj3");
		// Here "sum a b c" is a+b-c and "prod a b c" is a*b/c. With the defaults, @4 = 16200 and
		// @5 = 13500. The shaft then spans y 5400..16200 and the arrow neck spans y 8100..13500.
		p.addGd("@4", "sum 21600 0 adj1");
		p.addGd("@5", "sum 21600 0 adj3");
		p.addGd("@6", "sum adj0 21600 0");
		p.addGd("@7", "prod @6 1 2");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "@1");
		path.addLnTo("0", "10800");
		path.addLnTo("@2", "@4");
		path.addLnTo("@2", "@5");
		path.addLnTo("@0", "@5");
		path.addLnTo("@0", "21600");
		path.addLnTo("21600", "21600");
		path.addLnTo("21600", "0");
		path.addClose();

		g_shapes.put("leftArrowCallout", p);
		// end leftArrowCallout



		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 1800");
		p.addAv("adj1", "val 10800");
		
		p.addGd("@0", "val adj0");
		// With the defaults, @1 = 19800, @2 = 9000 and @3 = 12600. The arc centres at @12, @13 and
		// @14 all reduce to adj0 (1800), so all four arcs share the vertical radius adj0.
		p.addGd("@1", "sum 21600 0 adj0");
		p.addGd("@2", "sum adj1 0 adj0");
		p.addGd("@3", "sum adj1 adj0 0");
		p.addGd("@4", "prod adj0 9598 32768");
		p.addGd("@5", "sum 21600 0 @4");
		p.addGd("@6", "sum 21600 0 adj1");
		p.addGd("@7", "min adj1 @6");
		p.addGd("@8", "prod @7 1 2");
		p.addGd("@9", "prod adj0 2 1");
		p.addGd("@10", "sum 21600 0 @9");
		p.addGd("@11", "val adj1");
		p.addGd("@12", "sum @11 0 @2");
		p.addGd("@13", "sum @3 0 @11");
		p.addGd("@14", "sum 21600 0 @1");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("21600", "0");
		// A swing of 5400000 is a quarter of the 21600000 full turn that the circular arrows below
		// wrap by. The sign of the swing sets the direction of each brace corner.
		path.addArcTo("10800", "@0", "3cd4", "-5400000");
		path.addLnTo("10800", "@2");
		path.addArcTo("10800", "@12", "0", "5400000");
		path.addArcTo("10800", "@13", "3cd4", "5400000");
		path.addLnTo("10800", "@1");
		path.addArcTo("10800", "@14", "cd2", "-5400000");
		
		
		g_shapes.put("leftBrace", p);
		//--- end leftBrace------


		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 1800");
		
		// "pin lo x hi" clamps x into lo..hi. With adj0 = 1800: a = 1800, f0 = 900, f2 = 19800 and
		// f4 = 20700.
		p.addGd("a", "pin 0 adj0 10800");
		p.addGd("f0", "*/ a 1 2");
		p.addGd("f1", "+- 0 a 0");
		p.addGd("f2", "+- 21600 0 a");
		p.addGd("f3", "+- f0 0 0");
		p.addGd("f4", "+- 21600 0 f0");
		
		// The same outline is built twice. This path is filled with stroking set to "false", and
		// the second path has fill "none", so it only draws the outline.
		path = p.addPathReturn("21600", "21600", null, "false");
		
		path.addMoveTo("21600", "0");
		path.addCubicBezTo("10800", "0", "0", "f3", "0", "f1");
		path.addLnTo("0", "f2");
		path.addCubicBezTo("0", "f4", "10800", "21600", "21600", "21600");
		path.addMoveTo("21600", "0");
		path.addClose();
		
		path = p.addPathReturn("21600", "21600", "none", null);
		path.addMoveTo("21600", "0");
		path.addCubicBezTo("10800", "0", "0", "f3", "0", "f1");
		path.addLnTo("0", "f2");
		path.addCubicBezTo("0", "f4", "10800", "21600", "21600", "21600");
		path.addMoveTo("21600", "0");
		path.addClose();
		// --- end leftBracket-------------
		g_shapes.put("leftBracket", p);
		
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 12500");
		// Only the magnitude of adj1 counts, because a2 below is -|adj1|. The head's sweep is then
		// clamped between minAng and 0.
		p.addAv("adj1", "val -1142319");
		p.addAv("adj2", "val 1142319");
		p.addAv("adj3", "val 10800000");
		p.addAv("adj4", "val 12500");
		
		// The band thickness a1 may be at most twice the head half-width a5. With the defaults, a5
		// = 12500, maxAdj1 = 25000 and a1 = 12500.
		p.addGd("a5", "pin 0 adj4 25000");
		p.addGd("maxAdj1", "*/ a5 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		// enAng is pinned from 1 while stAng is pinned from 0. Both stay below the 21600000 full
		// turn.
		p.addGd("enAng", "pin 1 adj2 21599999");
		p.addGd("stAng", "pin 0 adj3 21599999");
		p.addGd("th", "*/ ss a1 100000");
		p.addGd("thh", "*/ ss a5 100000");
		p.addGd("th2", "*/ th 1 2");
		// rw1 = wd2 + th/2 - thh. With the defaults, th = thh = ss/8, so rw1 = wd2 - ss/16.
		p.addGd("rw1", "+- wd2 th2 thh");
		p.addGd("rh1", "+- hd2 th2 thh");
		p.addGd("rw2", "+- rw1 0 th");
		p.addGd("rh2", "+- rh1 0 th");
		p.addGd("rw3", "+- rw2 th2 0");
		p.addGd("rh3", "+- rh2 th2 0");
		p.addGd("wtH", "sin rw3 enAng");
		p.addGd("htH", "cos rh3 enAng");
		p.addGd("dxH", "cat2 rw3 htH wtH");
		p.addGd("dyH", "sat2 rh3 htH wtH");
		p.addGd("xH", "+- hc dxH 0");
		p.addGd("yH", "+- vc dyH 0");
		p.addGd("rI", "min rw2 rh2");
		p.addGd("u1", "*/ dxH dxH 1");
		p.addGd("u2", "*/ dyH dyH 1");
		p.addGd("u3", "*/ rI rI 1");
		p.addGd("u4", "+- u1 0 u3");
		p.addGd("u5", "+- u2 0 u3");
		p.addGd("u6", "*/ u4 u5 u1");
		p.addGd("u7", "*/ u6 1 u2");
		p.addGd("u8", "+- 1 0 u7");
		p.addGd("u9", "sqrt u8");
		p.addGd("u10", "*/ u4 1 dxH");
		p.addGd("u11", "*/ u10 1 dyH");
		p.addGd("u12", "+/ 1 u9 u11");
		p.addGd("u13", "at2 1 u12");
		p.addGd("u14", "+- u13 21600000 0");
		// "?: x a b" picks a when x > 0, otherwise b. This lifts a negative at2 result by a full
		// turn. A result of exactly 0 also gets 21600000 added.
		p.addGd("u15", "?: u13 u13 u14");
		p.addGd("u16", "+- u15 0 enAng");
		p.addGd("u17", "+- u16 21600000 0");
		p.addGd("u18", "?: u16 u16 u17");
		p.addGd("u19", "+- u18 0 cd2");
		p.addGd("u20", "+- u18 0 21600000");
		// If u18 is greater than cd2, a full turn is taken off, so u21 and its absolute value
		// below refer to the shorter way around.
		p.addGd("u21", "?: u19 u20 u18");
		p.addGd("u22", "abs u21");
		p.addGd("minAng", "*/ u22 -1 1");
		p.addGd("u23", "abs adj1");
		p.addGd("a2", "*/ u23 -1 1");
		p.addGd("aAng", "pin minAng a2 0");
		p.addGd("ptAng", "+- enAng aAng 0");
		p.addGd("wtA", "sin rw3 ptAng");
		p.addGd("htA", "cos rh3 ptAng");
		p.addGd("dxA", "cat2 rw3 htA wtA");
		p.addGd("dyA", "sat2 rh3 htA wtA");
		p.addGd("xA", "+- hc dxA 0");
		p.addGd("yA", "+- vc dyA 0");
		p.addGd("wtE", "sin rw1 stAng");
		p.addGd("htE", "cos rh1 stAng");
		p.addGd("dxE", "cat2 rw1 htE wtE");
		p.addGd("dyE", "sat2 rh1 htE wtE");
		p.addGd("xE", "+- hc dxE 0");
		p.addGd("yE", "+- vc dyE 0");
		p.addGd("wtD", "sin rw2 stAng");
		p.addGd("htD", "cos rh2 stAng");
		p.addGd("dxD", "cat2 rw2 htD wtD");
		p.addGd("dyD", "sat2 rh2 htD wtD");
		p.addGd("xD", "+- hc dxD 0");
		p.addGd("yD", "+- vc dyD 0");
		p.addGd("dxG", "cos thh ptAng");
		p.addGd("dyG", "sin thh ptAng");
		p.addGd("xG", "+- xH dxG 0");
		p.addGd("yG", "+- yH dyG 0");
		p.addGd("dxB", "cos thh ptAng");
		p.addGd("dyB", "sin thh ptAng");
		p.addGd("xB", "+- xH 0 dxB 0");
		p.addGd("yB", "+- yH 0 dyB 0");
		p.addGd("sx1", "+- xB 0 hc");
		p.addGd("sy1", "+- yB 0 vc");
		p.addGd("sx2", "+- xG 0 hc");
		p.addGd("sy2", "+- yG 0 vc");
		p.addGd("rO", "min rw1 rh1");
		p.addGd("x1O", "*/ sx1 rO rw1");
		p.addGd("y1O", "*/ sy1 rO rh1");
		p.addGd("x2O", "*/ sx2 rO rw1");
		p.addGd("y2O", "*/ sy2 rO rh1");
		p.addGd("dxO", "+- x2O 0 x1O");
		p.addGd("dyO", "+- y2O 0 y1O");
		p.addGd("dO", "mod dxO dyO 0");
		p.addGd("q1", "*/ x1O y2O 1");
		p.addGd("q2", "*/ x2O y1O 1");
		p.addGd("DO", "+- q1 0 q2");
		p.addGd("q3", "*/ rO rO 1");
		p.addGd("q4", "*/ dO dO 1");
		p.addGd("q5", "*/ q3 q4 1");
		p.addGd("q6", "*/ DO DO 1");
		p.addGd("q7", "+- q5 0 q6");
		// The discriminant is clamped to 0 before sqrt. When the line does not meet the circle,
		// sdelO becomes 0 instead of the square root of a negative number.
		p.addGd("q8", "max q7 0");
		p.addGd("sdelO", "sqrt q8");
		p.addGd("ndyO", "*/ dyO -1 1");
		// The sign is -1 only when dyO < 0. A dyO of 0 counts as +1.
		p.addGd("sdyO", "?: ndyO -1 1");
		p.addGd("q9", "*/ sdyO dxO 1");
		p.addGd("q10", "*/ q9 sdelO 1");
		p.addGd("q11", "*/ DO dyO 1");
		// This is the line-circle intersection on the circle of radius rO: (DO*dyO ±
		// sign*dxO*sqrt(disc)) / dO². Both roots are kept for the choice below.
		p.addGd("dxF1", "+/ q11 q10 q4");
		p.addGd("q12", "+- q11 0 q10");
		p.addGd("dxF2", "*/ q12 1 q4");
		p.addGd("adyO", "abs dyO");
		p.addGd("q13", "*/ adyO sdelO 1");
		p.addGd("q14", "*/ DO dxO -1");
		p.addGd("dyF1", "+/ q14 q13 q4");
		p.addGd("q15", "+- q14 0 q13");
		p.addGd("dyF2", "*/ q15 1 q4");
		p.addGd("q16", "+- x2O 0 dxF1");
		p.addGd("q17", "+- x2O 0 dxF2");
		p.addGd("q18", "+- y2O 0 dyF1");
		p.addGd("q19", "+- y2O 0 dyF2");
		p.addGd("q20", "mod q16 q18 0");
		p.addGd("q21", "mod q17 q19 0");
		p.addGd("q22", "+- q21 0 q20");
		// q20 and q21 are the distances from each root to (x2O, y2O). The root nearer to that
		// point is taken, and a tie takes the second one.
		p.addGd("dxF", "?: q22 dxF1 dxF2");
		p.addGd("dyF", "?: q22 dyF1 dyF2");
		p.addGd("sdxF", "*/ dxF rw1 rO");
		p.addGd("sdyF", "*/ dyF rh1 rO");
		p.addGd("xF", "+- hc sdxF 0");
		p.addGd("yF", "+- vc sdyF 0");
		// This repeats the outer intersection on the inner circle of radius rI. The result is
		// scaled back by rw2/rI and rh2/rI.
		p.addGd("x1I", "*/ sx1 rI rw2");
		p.addGd("y1I", "*/ sy1 rI rh2");
		p.addGd("x2I", "*/ sx2 rI rw2");
		p.addGd("y2I", "*/ sy2 rI rh2");
		p.addGd("dxI", "+- x2I 0 x1I");
		p.addGd("dyI", "+- y2I 0 y1I");
		p.addGd("dI", "mod dxI dyI 0");
		p.addGd("v1", "*/ x1I y2I 1");
		p.addGd("v2", "*/ x2I y1I 1");
		p.addGd("DI", "+- v1 0 v2");
		p.addGd("v3", "*/ rI rI 1");
		p.addGd("v4", "*/ dI dI 1");
		p.addGd("v5", "*/ v3 v4 1");
		p.addGd("v6", "*/ DI DI 1");
		p.addGd("v7", "+- v5 0 v6");
		p.addGd("v8", "max v7 0");
		p.addGd("sdelI", "sqrt v8");
		p.addGd("v9", "*/ sdyO dxI 1");
		p.addGd("v10", "*/ v9 sdelI 1");
		p.addGd("v11", "*/ DI dyI 1");
		p.addGd("dxC1", "+/ v11 v10 v4");
		p.addGd("v12", "+- v11 0 v10");
		p.addGd("dxC2", "*/ v12 1 v4");
		p.addGd("adyI", "abs dyI");
		p.addGd("v13", "*/ adyI sdelI 1");
		p.addGd("v14", "*/ DI dxI -1");
		p.addGd("dyC1", "+/ v14 v13 v4");
		p.addGd("v15", "+- v14 0 v13");
		p.addGd("dyC2", "*/ v15 1 v4");
		p.addGd("v16", "+- x1I 0 dxC1");
		p.addGd("v17", "+- x1I 0 dxC2");
		p.addGd("v18", "+- y1I 0 dyC1");
		p.addGd("v19", "+- y1I 0 dyC2");
		p.addGd("v20", "mod v16 v18 0");
		p.addGd("v21", "mod v17 v19 0");
		p.addGd("v22", "+- v21 0 v20");
		p.addGd("dxC", "?: v22 dxC1 dxC2");
		p.addGd("dyC", "?: v22 dyC1 dyC2");
		p.addGd("sdxC", "*/ dxC rw2 rI");
		p.addGd("sdyC", "*/ dyC rh2 rI");
		p.addGd("xC", "+- hc sdxC 0");
		p.addGd("yC", "+- vc sdyC 0");
		p.addGd("ist0", "at2 sdxC sdyC");
		p.addGd("ist1", "+- ist0 21600000 0");
		p.addGd("istAng0", "?: ist0 ist0 ist1");
		p.addGd("isw1", "+- stAng 0 istAng0");
		p.addGd("isw2", "+- isw1 21600000 0");
		// iswAng0 is forced into 0..21600000, where a difference of 0 becomes a full turn. Then
		// iswAng negates it, so the inner arc runs backward from istAng.
		p.addGd("iswAng0", "?: isw1 isw1 isw2");
		p.addGd("istAng", "+- istAng0 iswAng0 0");
		p.addGd("iswAng", "+- 0 0 iswAng0");
		p.addGd("p1", "+- xF 0 xC");
		p.addGd("p2", "+- yF 0 yC");
		p.addGd("p3", "mod p1 p2 0");
		p.addGd("p4", "*/ p3 1 2");
		p.addGd("p5", "+- p4 0 thh");
		// When half the distance from F to C exceeds thh, the head's base corners become F and C
		// instead of G and B.
		p.addGd("xGp", "?: p5 xF xG");
		p.addGd("yGp", "?: p5 yF yG");
		p.addGd("xBp", "?: p5 xC xB");
		p.addGd("yBp", "?: p5 yC yB");
		p.addGd("en0", "at2 sdxF sdyF");
		p.addGd("en1", "+- en0 21600000 0");
		p.addGd("en2", "?: en0 en0 en1");
		p.addGd("sw0", "+- en2 0 stAng");
		p.addGd("sw1", "+- sw0 0 21600000");
		// A positive sw0 has a full turn taken off, so swAng is never positive. stAng0 and swAng0
		// then trace the same arc from its far end.
		p.addGd("swAng", "?: sw0 sw1 sw0");
		p.addGd("stAng0", "+- stAng swAng 0");
		p.addGd("swAng0", "+- 0 0 swAng");
		p.addGd("wtI", "sin rw3 stAng");
		p.addGd("htI", "cos rh3 stAng");
		p.addGd("dxII", "cat2 rw3 htI wtI");
		p.addGd("dyII", "sat2 rh3 htI wtI");
		p.addGd("xI", "+- hc dxII 0");
		p.addGd("yI", "+- vc dyII 0");
		p.addGd("aI", "+- stAng cd4 0");
		p.addGd("aA", "+- ptAng 0 cd4");
		p.addGd("aB", "+- ptAng cd2 0");
		// 2700000 is one eighth of the 21600000 turn. The text rectangle corners are rw1 and rh1
		// projected at that angle from the centre.
		p.addGd("idx", "cos rw1 2700000");
		p.addGd("idy", "sin rh1 2700000");
		p.addGd("il", "+- hc 0 idx");
		p.addGd("ir", "+- hc idx 0");
		p.addGd("it", "+- vc 0 idy");
		p.addGd("ib", "+- vc idy 0");

		p.addRect("il", "it", "ir", "ib");

		// With no path size given, the points and radii are the guide values themselves.
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("xE", "yE");
		path.addLnTo("xD", "yD");
		path.addArcTo("rw2", "rh2", "istAng", "iswAng");
		path.addLnTo("xBp", "yBp");
		path.addLnTo("xA", "yA");
		path.addLnTo("xGp", "yGp");
		path.addLnTo("xF", "yF");
		path.addArcTo("rw1", "rh1", "stAng0", "swAng0");

		path.addClose();
		
		g_shapes.put("leftCircularArrow",  p);
		// end leftCircularArrow
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 4320");
		p.addAv("adj1", "val 5400");
		

		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "+- 21600 0 adj0");
		p.addGd("@3", "+- 21600 0 adj1");
		p.addGd("@4", "*/ adj0 adj1 10800");
		p.addGd("@5", "+- adj0 0 @4");
		p.addGd("@6", "+- 21600 0 @5");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("0", "10800");
		path.addLnTo("@0", "21600");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "21600");
		path.addLnTo("21600", "10800");
		path.addLnTo("@2", "0");
		path.addLnTo("@2", "@1");
		path.addLnTo("@0", "@1");
		path.addLnTo("@0", "0");
		path.addClose();

		g_shapes.put("leftRightArrow", p);
		// end leftRightArrow
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 5400");
		p.addAv("adj1", "val 5400");
		p.addAv("adj2", "val 2700");
		p.addAv("adj3", "val 8100");
		
		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "val adj2");
		p.addGd("@3", "val adj3");
		p.addGd("@4", "sum 21600 0 adj1");
		p.addGd("@5", "sum 21600 0 adj3");
		p.addGd("@6", "sum adj0 21600 0");
		p.addGd("@7", "prod @6 1 2");
		p.addGd("@8", "sum 21600 0 adj0");
		p.addGd("@9", "sum 21600 0 adj2");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "@1");
		path.addLnTo("0", "10800");
		path.addLnTo("@2", "@4");
		path.addLnTo("@2", "@5");
		path.addLnTo("@0", "@5");
		path.addLnTo("@0", "21600");
		path.addLnTo("@8", "21600");
		path.addLnTo("@8", "@5");
		path.addLnTo("@9", "@5");
		path.addLnTo("@9", "@4");
		path.addLnTo("21600", "10800");
		path.addLnTo("@9", "@1");
		path.addLnTo("@9", "@3");
		path.addLnTo("@8", "@3");
		path.addLnTo("@8", "0");
		path.addClose();

		g_shapes.put("leftRightArrowCallout", p);
		// end leftRightArrowCallout


		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 12500");
		p.addAv("adj1", "val 1142319");
		p.addAv("adj2", "val 20457681");
		p.addAv("adj3", "val 11942319");
		p.addAv("adj4", "val 12500");
		
		p.addGd("a5", "pin 0 adj4 25000");
		p.addGd("maxAdj1", "*/ a5 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("enAng", "pin 1 adj2 21599999");
		p.addGd("stAng", "pin 0 adj3 21599999");
		p.addGd("th", "*/ ss a1 100000");
		p.addGd("thh", "*/ ss a5 100000");
		p.addGd("th2", "*/ th 1 2");
		p.addGd("rw1", "+- wd2 th2 thh");
		p.addGd("rh1", "+- hd2 th2 thh");
		p.addGd("rw2", "+- rw1 0 th");
		p.addGd("rh2", "+- rh1 0 th");
		p.addGd("rw3", "+- rw2 th2 0");
		p.addGd("rh3", "+- rh2 th2 0");
		p.addGd("wtH", "sin rw3 enAng");
		p.addGd("htH", "cos rh3 enAng");
		p.addGd("dxH", "cat2 rw3 htH wtH");
		p.addGd("dyH", "sat2 rh3 htH wtH");
		p.addGd("xH", "+- hc dxH 0");
		p.addGd("yH", "+- vc dyH 0");
		p.addGd("rI", "min rw2 rh2");
		p.addGd("u1", "*/ dxH dxH 1");
		p.addGd("u2", "*/ dyH dyH 1");
		p.addGd("u3", "*/ rI rI 1");
		p.addGd("u4", "+- u1 0 u3");
		p.addGd("u5", "+- u2 0 u3");
		p.addGd("u6", "*/ u4 u5 u1");
		p.addGd("u7", "*/ u6 1 u2");
		p.addGd("u8", "+- 1 0 u7");
		p.addGd("u9", "sqrt u8");
		p.addGd("u10", "*/ u4 1 dxH");
		p.addGd("u11", "*/ u10 1 dyH");
		p.addGd("u12", "+/ 1 u9 u11");
		p.addGd("u13", "at2 1 u12");
		p.addGd("u14", "+- u13 21600000 0");
		p.addGd("u15", "?: u13 u13 u14");
		p.addGd("u16", "+- u15 0 enAng");
		p.addGd("u17", "+- u16 21600000 0");
		p.addGd("u18", "?: u16 u16 u17");
		p.addGd("u19", "+- u18 0 cd2");
		p.addGd("u20", "+- u18 0 21600000");
		p.addGd("u21", "?: u19 u20 u18");
		p.addGd("maxAng", "abs u21");
		// This arrow's head sweep is kept between 0 and maxAng and is used as given, unlike the
		// negated sweep above.
		p.addGd("aAng", "pin 0 adj1 maxAng");
		p.addGd("ptAng", "+- enAng aAng 0");
		p.addGd("wtA", "sin rw3 ptAng");
		p.addGd("htA", "cos rh3 ptAng");
		p.addGd("dxA", "cat2 rw3 htA wtA");
		p.addGd("dyA", "sat2 rh3 htA wtA");
		p.addGd("xA", "+- hc dxA 0");
		p.addGd("yA", "+- vc dyA 0");
		p.addGd("dxG", "cos thh ptAng");
		p.addGd("dyG", "sin thh ptAng");
		p.addGd("xG", "+- xH dxG 0");
		p.addGd("yG", "+- yH dyG 0");
		p.addGd("dxB", "cos thh ptAng");
		p.addGd("dyB", "sin thh ptAng");
		p.addGd("xB", "+- xH 0 dxB 0");
		p.addGd("yB", "+- yH 0 dyB 0");
		p.addGd("sx1", "+- xB 0 hc");
		p.addGd("sy1", "+- yB 0 vc");
		p.addGd("sx2", "+- xG 0 hc");
		p.addGd("sy2", "+- yG 0 vc");
		p.addGd("rO", "min rw1 rh1");
		p.addGd("x1O", "*/ sx1 rO rw1");
		p.addGd("y1O", "*/ sy1 rO rh1");
		p.addGd("x2O", "*/ sx2 rO rw1");
		p.addGd("y2O", "*/ sy2 rO rh1");
		p.addGd("dxO", "+- x2O 0 x1O");
		p.addGd("dyO", "+- y2O 0 y1O");
		p.addGd("dO", "mod dxO dyO 0");
		p.addGd("q1", "*/ x1O y2O 1");
		p.addGd("q2", "*/ x2O y1O 1");
		p.addGd("DO", "+- q1 0 q2");
		p.addGd("q3", "*/ rO rO 1");
		p.addGd("q4", "*/ dO dO 1");
		p.addGd("q5", "*/ q3 q4 1");
		p.addGd("q6", "*/ DO DO 1");
		p.addGd("q7", "+- q5 0 q6");
		p.addGd("q8", "max q7 0");
		p.addGd("sdelO", "sqrt q8");
		p.addGd("ndyO", "*/ dyO -1 1");
		p.addGd("sdyO", "?: ndyO -1 1");
		p.addGd("q9", "*/ sdyO dxO 1");
		p.addGd("q10", "*/ q9 sdelO 1");
		p.addGd("q11", "*/ DO dyO 1");
		p.addGd("dxF1", "+/ q11 q10 q4");
		p.addGd("q12", "+- q11 0 q10");
		p.addGd("dxF2", "*/ q12 1 q4");
		p.addGd("adyO", "abs dyO");
		p.addGd("q13", "*/ adyO sdelO 1");
		p.addGd("q14", "*/ DO dxO -1");
		p.addGd("dyF1", "+/ q14 q13 q4");
		p.addGd("q15", "+- q14 0 q13");
		p.addGd("dyF2", "*/ q15 1 q4");
		p.addGd("q16", "+- x2O 0 dxF1");
		p.addGd("q17", "+- x2O 0 dxF2");
		p.addGd("q18", "+- y2O 0 dyF1");
		p.addGd("q19", "+- y2O 0 dyF2");
		p.addGd("q20", "mod q16 q18 0");
		p.addGd("q21", "mod q17 q19 0");
		p.addGd("q22", "+- q21 0 q20");
		p.addGd("dxF", "?: q22 dxF1 dxF2");
		p.addGd("dyF", "?: q22 dyF1 dyF2");
		p.addGd("sdxF", "*/ dxF rw1 rO");
		p.addGd("sdyF", "*/ dyF rh1 rO");
		p.addGd("xF", "+- hc sdxF 0");
		p.addGd("yF", "+- vc sdyF 0");
		p.addGd("x1I", "*/ sx1 rI rw2");
		p.addGd("y1I", "*/ sy1 rI rh2");
		p.addGd("x2I", "*/ sx2 rI rw2");
		p.addGd("y2I", "*/ sy2 rI rh2");
		p.addGd("dxI", "+- x2I 0 x1I");
		p.addGd("dyI", "+- y2I 0 y1I");
		p.addGd("dI", "mod dxI dyI 0");
		p.addGd("v1", "*/ x1I y2I 1");
		p.addGd("v2", "*/ x2I y1I 1");
		p.addGd("DI", "+- v1 0 v2");
		p.addGd("v3", "*/ rI rI 1");
		p.addGd("v4", "*/ dI dI 1");
		p.addGd("v5", "*/ v3 v4 1");
		p.addGd("v6", "*/ DI DI 1");
		p.addGd("v7", "+- v5 0 v6");
		p.addGd("v8", "max v7 0");
		p.addGd("sdelI", "sqrt v8");
		p.addGd("v9", "*/ sdyO dxI 1");
		p.addGd("v10", "*/ v9 sdelI 1");
		p.addGd("v11", "*/ DI dyI 1");
		p.addGd("dxC1", "+/ v11 v10 v4");
		p.addGd("v12", "+- v11 0 v10");
		p.addGd("dxC2", "*/ v12 1 v4");
		p.addGd("adyI", "abs dyI");
		p.addGd("v13", "*/ adyI sdelI 1");
		p.addGd("v14", "*/ DI dxI -1");
		p.addGd("dyC1", "+/ v14 v13 v4");
		p.addGd("v15", "+- v14 0 v13");
		p.addGd("dyC2", "*/ v15 1 v4");
		p.addGd("v16", "+- x1I 0 dxC1");
		p.addGd("v17", "+- x1I 0 dxC2");
		p.addGd("v18", "+- y1I 0 dyC1");
		p.addGd("v19", "+- y1I 0 dyC2");
		p.addGd("v20", "mod v16 v18 0");
		p.addGd("v21", "mod v17 v19 0");
		p.addGd("v22", "+- v21 0 v20");
		p.addGd("dxC", "?: v22 dxC1 dxC2");
		p.addGd("dyC", "?: v22 dyC1 dyC2");
		p.addGd("sdxC", "*/ dxC rw2 rI");
		p.addGd("sdyC", "*/ dyC rh2 rI");
		p.addGd("xC", "+- hc sdxC 0");
		p.addGd("yC", "+- vc sdyC 0");
		p.addGd("wtI", "sin rw3 stAng");
		p.addGd("htI", "cos rh3 stAng");
		p.addGd("dxI", "cat2 rw3 htI wtI");
		p.addGd("dyI", "sat2 rh3 htI wtI");
		p.addGd("xI", "+- hc dxI 0");
		p.addGd("yI", "+- vc dyI 0");
		// The second head sits aAng before stAng, mirroring the first head, which sits aAng after
		// enAng.
		p.addGd("lptAng", "+- stAng 0 aAng");
		p.addGd("wtL", "sin rw3 lptAng");
		p.addGd("htL", "cos rh3 lptAng");
		p.addGd("dxL", "cat2 rw3 htL wtL");
		p.addGd("dyL", "sat2 rh3 htL wtL");
		p.addGd("xL", "+- hc dxL 0");
		p.addGd("yL", "+- vc dyL 0");
		p.addGd("dxK", "cos thh lptAng");
		p.addGd("dyK", "sin thh lptAng");
		p.addGd("xK", "+- xI dxK 0");
		p.addGd("yK", "+- yI dyK 0");
		p.addGd("dxJ", "cos thh lptAng");
		p.addGd("dyJ", "sin thh lptAng");
		p.addGd("xJ", "+- xI 0 dxJ 0");
		p.addGd("yJ", "+- yI 0 dyJ 0");
		p.addGd("p1", "+- xF 0 xC");
		p.addGd("p2", "+- yF 0 yC");
		p.addGd("p3", "mod p1 p2 0");
		p.addGd("p4", "*/ p3 1 2");
		p.addGd("p5", "+- p4 0 thh");
		p.addGd("xGp", "?: p5 xF xG");
		p.addGd("yGp", "?: p5 yF yG");
		p.addGd("xBp", "?: p5 xC xB");
		p.addGd("yBp", "?: p5 yC yB");
		p.addGd("en0", "at2 sdxF sdyF");
		p.addGd("en1", "+- en0 21600000 0");
		p.addGd("en2", "?: en0 en0 en1");
		p.addGd("od0", "+- en2 0 enAng");
		p.addGd("od1", "+- od0 21600000 0");
		p.addGd("od2", "?: od0 od0 od1");
		p.addGd("st0", "+- stAng 0 od2");
		p.addGd("st1", "+- st0 21600000 0");
		// Each "?:" pair in this run adds or removes 21600000 so that the start, end and swing
		// angles land within one turn.
		p.addGd("st2", "?: st0 st0 st1");
		p.addGd("sw0", "+- en2 0 st2");
		p.addGd("sw1", "+- sw0 21600000 0");
		p.addGd("swAng", "?: sw0 sw0 sw1");
		p.addGd("ist0", "at2 sdxC sdyC");
		p.addGd("ist1", "+- ist0 21600000 0");
		p.addGd("istAng", "?: ist0 ist0 ist1");
		p.addGd("id0", "+- istAng 0 enAng");
		p.addGd("id1", "+- id0 0 21600000");
		p.addGd("id2", "?: id0 id1 id0");
		p.addGd("ien0", "+- stAng 0 id2");
		p.addGd("ien1", "+- ien0 0 21600000");
		p.addGd("ien2", "?: ien1 ien1 ien0");
		p.addGd("isw1", "+- ien2 0 istAng");
		p.addGd("isw2", "+- isw1 0 21600000");
		p.addGd("iswAng", "?: isw1 isw2 isw1");
		p.addGd("wtE", "sin rw1 st2");
		p.addGd("htE", "cos rh1 st2");
		p.addGd("dxE", "cat2 rw1 htE wtE");
		p.addGd("dyE", "sat2 rh1 htE wtE");
		p.addGd("xE", "+- hc dxE 0");
		p.addGd("yE", "+- vc dyE 0");
		p.addGd("wtD", "sin rw2 ien2");
		p.addGd("htD", "cos rh2 ien2");
		p.addGd("dxD", "cat2 rw2 htD wtD");
		p.addGd("dyD", "sat2 rh2 htD wtD");
		p.addGd("xD", "+- hc dxD 0");
		p.addGd("yD", "+- vc dyD 0");
		// When p5 > 0, the second head's base uses E and D, mirroring the choice made for F and C.
		p.addGd("xKp", "?: p5 xE xK");
		p.addGd("yKp", "?: p5 yE yK");
		p.addGd("xJp", "?: p5 xD xJ");
		p.addGd("yJp", "?: p5 yD yJ");
		p.addGd("aL", "+- lptAng 0 cd4");
		p.addGd("aA", "+- ptAng cd4 0");
		p.addGd("aB", "+- ptAng cd2 0");
		p.addGd("aJ", "+- lptAng cd2 0");
		p.addGd("idx", "cos rw1 2700000");
		p.addGd("idy", "sin rh1 2700000");
		p.addGd("il", "+- hc 0 idx");
		p.addGd("ir", "+- hc idx 0");
		p.addGd("it", "+- vc 0 idy");
		p.addGd("ib", "+- vc idy 0");

		p.addRect("il", "it", "ir", "ib");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("xL", "yL");
		path.addLnTo("xKp", "yKp");
		path.addLnTo("xE", "yE");
		path.addArcTo("rw1", "rh1", "st2", "swAng");
		path.addLnTo("xGp", "yGp");
		path.addLnTo("xA", "yA");
		path.addLnTo("xBp", "yBp");
		path.addLnTo("xC", "yC");
		path.addArcTo("rw2", "rh2", "istAng", "iswAng");
		path.addLnTo("xJp", "yJp");
		path.addClose();
		
		g_shapes.put("leftRightCircularArrow", p);
		// end leftRightCircularArrow
		
		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 50000");
		p.addAv("adj1", "val 50000");
		p.addAv("adj2", "val 16667");
		
		// With the defaults, a3 = 16667 gives maxAdj1 = 83333, so a1 stays at 50000.
		p.addGd("a3", "pin 0 adj2 33333");
		p.addGd("maxAdj1", "+- 100000 0 a3");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("w1", "+- wd2 0 wd32");
		p.addGd("maxAdj2", "*/ 100000 w1 ss");
		p.addGd("a2", "pin 0 adj1 maxAdj2");
		p.addGd("x1", "*/ ss a2 100000");
		p.addGd("x4", "+- r 0 x1");
		p.addGd("dy1", "*/ h a1 200000");
		p.addGd("dy2", "*/ h a3 -200000");
		p.addGd("ly1", "+- vc dy2 dy1");
		p.addGd("ry4", "+- vc dy1 dy2");
		p.addGd("ly2", "+- ly1 dy1 0");
		p.addGd("ry3", "+- b 0 ly2");
		p.addGd("ly4", "*/ ly2 2 1");
		p.addGd("ry1", "+- b 0 ly4");
		p.addGd("ly3", "+- ly4 0 ly1");
		p.addGd("ry2", "+- b 0 ly3");
		// hR = a3*ss/400000 is the vertical radius of the fold arcs. Their horizontal radius is
		// wd32.
		p.addGd("hR", "*/ a3 ss 400000");
		p.addGd("x2", "+- hc 0 wd32");
		p.addGd("x3", "+- hc wd32 0");
		p.addGd("y1", "+- ly1 hR 0");
		p.addGd("y2", "+- ry2 0 hR");

		p.addRect("x1", "ly1", "x4", "ry4");

		path = p.addPathReturn(null, null, null, "false");
		path.addMoveTo("l", "ly2");
		path.addLnTo("x1", "t");
		path.addLnTo("x1", "ly1");
		path.addLnTo("hc", "ly1");
		path.addArcTo("wd32", "hR", "3cd4", "cd2");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x4", "ry2");
		path.addLnTo("x4", "ry1");
		path.addLnTo("r", "ry3");
		path.addLnTo("x4", "b");
		path.addLnTo("x4", "ry4");
		path.addLnTo("hc", "ry4");
		path.addArcTo("wd32", "hR", "cd4", "cd4");
		path.addLnTo("x2", "ly3");
		path.addLnTo("x1", "ly3");
		path.addLnTo("x1", "ly4");
		path.addClose();

		// This is the fold piece filled with the "darkenLess" mode and not stroked.
		path = p.addPathReturn(null, null, "darkenLess", "false");
		path.addMoveTo("x3", "y1");
		path.addArcTo("wd32", "hR", "0", "cd4");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x3", "ry2");
		path.addClose();

		// Outline only. After the closed outline, two open segments at x3 and x2 add the fold
		// edges.
		path = p.addPathReturn(null, null, "none", null);
		path.addMoveTo("l", "ly2");
		path.addLnTo("x1", "t");
		path.addLnTo("x1", "ly1");
		path.addLnTo("hc", "ly1");
		path.addArcTo("wd32", "hR", "3cd4", "cd2");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x4", "ry2");
		path.addLnTo("x4", "ry1");
		path.addLnTo("r", "ry3");
		path.addLnTo("x4", "b");
		path.addLnTo("x4", "ry4");
		path.addLnTo("hc", "ry4");
		path.addArcTo("wd32", "hR", "cd4", "cd4");
		path.addLnTo("x2", "ly3");
		path.addLnTo("x1", "ly3");
		path.addLnTo("x1", "ly4");
		path.addClose();

		path.addMoveTo("x3", "y1");
		path.addLnTo("x3", "ry2");

		path.addMoveTo("x2", "y2");
		path.addLnTo("x2", "ly3");
		
		g_shapes.put("leftRightRibbon", p);
		// end leftRightRibbon
		
		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 25000");
		p.addAv("adj1", "val 25000");
		p.addAv("adj2", "val 25000");
		
		p.addGd("a2", "pin 0 adj1 50000");
		// The clamps keep 2*a3 + 2*a2 within 100000. With the defaults: a2 = 25000, maxAdj1 =
		// 50000, q1 = 50000, maxAdj3 = 25000 and a3 = 25000.
		p.addGd("maxAdj1", "*/ a2 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("q1", "+- 100000 0 maxAdj1");
		p.addGd("maxAdj3", "*/ q1 1 2");
		p.addGd("a3", "pin 0 adj2 maxAdj3");
		p.addGd("x1", "*/ ss a3 100000");
		p.addGd("dx2", "*/ ss a2 100000");
		p.addGd("x2", "+- hc 0 dx2");
		p.addGd("x5", "+- hc dx2 0");
		p.addGd("dx3", "*/ ss a1 200000");
		p.addGd("x3", "+- hc 0 dx3");
		p.addGd("x4", "+- hc dx3 0");
		p.addGd("x6", "+- r 0 x1");
		p.addGd("dy2", "*/ ss a2 50000");
		p.addGd("y2", "+- b 0 dy2");
		// dx2, a horizontal offset, is reused as a vertical one here. In the same way, x1 serves
		// as the y of the top head's base below, so all three heads have the same depth.
		p.addGd("y4", "+- b 0 dx2");
		p.addGd("y3", "+- y4 0 dx3");
		p.addGd("y5", "+- y4 dx3 0");
		p.addGd("il", "*/ dx3 x1 dx2");
		p.addGd("ir", "+- r 0 il");

		p.addRect("il", "y3", "ir", "y5");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("l", "y4");
		path.addLnTo("x1", "y2");
		path.addLnTo("x1", "y3");
		path.addLnTo("x3", "y3");
		path.addLnTo("x3", "x1");
		path.addLnTo("x2", "x1");
		path.addLnTo("hc", "t");
		path.addLnTo("x5", "x1");
		path.addLnTo("x4", "x1");
		path.addLnTo("x4", "y3");
		path.addLnTo("x6", "y3");
		path.addLnTo("x6", "y2");
		path.addLnTo("r", "y4");
		path.addLnTo("x6", "b");
		path.addLnTo("x6", "y5");
		path.addLnTo("x1", "y5");
		path.addLnTo("x1", "b");
		path.addClose();
		
		g_shapes.put("leftRightUpArrow", p);
		
		// end leftRightUpArrow
		
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 25000");
		p.addAv("adj1", "val 25000");
		p.addAv("adj2", "val 25000");
		
		p.addGd("a2", "pin 0 adj1 50000");
		p.addGd("maxAdj1", "*/ a2 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		// With one side head and one top head, maxAdj3 is not halved. With the defaults, a3 may
		// reach 50000.
		p.addGd("maxAdj3", "+- 100000 0 maxAdj1");
		p.addGd("a3", "pin 0 adj2 maxAdj3");
		p.addGd("x1", "*/ ss a3 100000");
		// dx2 = ss*a2/50000 is twice dx4, so the heads span twice the shaft centre offset.
		p.addGd("dx2", "*/ ss a2 50000");
		p.addGd("x2", "+- r 0 dx2");
		p.addGd("y2", "+- b 0 dx2");
		p.addGd("dx4", "*/ ss a2 100000");
		p.addGd("x4", "+- r 0 dx4");
		p.addGd("y4", "+- b 0 dx4");
		p.addGd("dx3", "*/ ss a1 200000");
		p.addGd("x3", "+- x4 0 dx3");
		p.addGd("x5", "+- x4 dx3 0");
		p.addGd("y3", "+- y4 0 dx3");
		p.addGd("y5", "+- y4 dx3 0");
		p.addGd("il", "*/ dx3 x1 dx4");

		p.addGd("cx1", "+/ x1 x5 2");
		p.addGd("cy1", "+/ x1 y5 2");

		p.addRect("il", "y3", "x4", "y5");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("l", "y4");
		path.addLnTo("x1", "y2");
		path.addLnTo("x1", "y3");
		path.addLnTo("x3", "y3");
		path.addLnTo("x3", "x1");
		path.addLnTo("x2", "x1");
		path.addLnTo("x4", "t");
		path.addLnTo("r", "x1");
		path.addLnTo("x5", "x1");
		path.addLnTo("x5", "y5");
		path.addLnTo("x1", "y5");
		path.addLnTo("x1", "b");
		path.addClose();
		
		g_shapes.put("leftUpArrow", p);
		// end leftUpArrow


		p = new BaseGeomNode();
		
		// Several of these guides repeat path vertices scaled from the 21600 grid to the shape
		// size. For example, x3 = w*8472/21600 is the first vertex's x, and at w = 21600 it is
		// 8472.
		p.addGd("x1", "*/ w 5022 21600");
		p.addGd("x3", "*/ w 8472 21600");
		p.addGd("x4", "*/ w 8757 21600");
		p.addGd("x5", "*/ w 10012 21600");
		p.addGd("x8", "*/ w 12860 21600");
		p.addGd("x9", "*/ w 13917 21600");
		p.addGd("x11", "*/ w 16577 21600");
		p.addGd("y1", "*/ h 3890 21600");
		p.addGd("y2", "*/ h 6080 21600");
		p.addGd("y4", "*/ h 7437 21600");
		p.addGd("y6", "*/ h 9705 21600");
		p.addGd("y7", "*/ h 12007 21600");
		p.addGd("y10", "*/ h 14277 21600");
		p.addGd("y11", "*/ h 14915 21600");

		p.addRect("x4", "y4", "x9", "y10");

		path = p.addPathReturn("21600", "21600", null, null);
		path.addMoveTo("8472", "0");
		path.addLnTo("12860", "6080");
		path.addLnTo("11050", "6797");
		path.addLnTo("16577", "12007");
		path.addLnTo("14767", "12877");
		path.addLnTo("21600", "21600");
		path.addLnTo("10012", "14915");
		path.addLnTo("12222", "13987");
		path.addLnTo("5022", "9705");
		path.addLnTo("7602", "8382");
		path.addLnTo("0", "3890");
		path.addClose();
		
		g_shapes.put("lightningBolt", p);
		// end lightningBolt

		p = new BaseGeomNode();
		
		// No addClose here, so the line stays an open path.
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("l", "t");
		path.addLnTo("r", "b");

		g_shapes.put("line", p);
		// ---end line---

		
		

		p = new BaseGeomNode();
		
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("l", "b");
		path.addLnTo("r", "t");

		g_shapes.put("lineInv", p);
		// end lineInv

	}

	/**
	 * Preset geometry definitions for math symbols, the moon, the non-isosceles trapezoid,
	 * the no-smoking sign, the notched right arrow and the octagon, stored in the shared
	 * shape map by preset name.
	 */
    //形状自己的保存起来吧

    /**
     * g_shapes starts out null, so a map has to be assigned to it before any addMap method runs.
     * Otherwise the first put throws a NullPointerException.
     */
    static private void addMapM()
    {
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            node.addAv("adj1", "val 5880");
            node.addAv("adj2", "val 11760");
            node.addGd("a1", "pin 1000 adj0 36745");
            node.addGd("ma1", "+- 0 0 a1");
            node.addGd("ma3h", "+/ 73490 ma1 4");
            // ma3w keeps rad = h * a3 / 100000 no larger than dx1, so a dot is never wider than
            // the bar. ma3h = (73490 - a1) / 4 keeps maxAdj2 below from going negative.
            node.addGd("ma3w", "*/ 36745 w h");
            node.addGd("maxAdj3", "min ma3h ma3w");
            node.addGd("a3", "pin 1000 adj2 maxAdj3");
            node.addGd("m4a3", "*/ -4 a3 1");
            // With the defaults a1 = 23520 and a3 = 11760, maxAdj2 = 73490 - 47040 - 23520 = 2930,
            // so the default adj1 of 5880 is clamped to 2930.
            node.addGd("maxAdj2", "+- 73490 m4a3 a1");
            node.addGd("a2", "pin 0 adj1 maxAdj2");
            node.addGd("dy1", "*/ h a1 200000");
            node.addGd("yg", "*/ h a2 100000");
            node.addGd("rad", "*/ h a3 100000");
            node.addGd("dx1", "*/ w 73490 200000");
            node.addGd("y3", "+- vc 0 dy1");
            node.addGd("y4", "+- vc dy1 0");
            node.addGd("a", "+- yg rad 0");
            node.addGd("y2", "+- y3 0 a");
            node.addGd("y1", "+- y2 0 rad");
            node.addGd("y5", "+- b 0 y1");
            node.addGd("x1", "+- hc 0 dx1");
            node.addGd("x3", "+- hc dx1 0");
            node.addGd("x2", "+- hc 0 rad");
            node.addRect("x1", "y3", "x3", "y4");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("hc", "y1");
            // The arc starts at 3cd4, the top of the circle, and sweeps 21600000, a full turn.
            // Starting at (hc, y1), it therefore draws the dot centred at (hc, y2), since y2 = y1
            // + rad.
            path.addArcTo("rad", "rad", "3cd4", "21600000");
            path.addClose();
            path.addMoveTo("hc", "y5");
            // This arc starts at cd4, the bottom of the circle, because y5 = b - y1 puts the lower
            // dot's lowest point where the upper dot's highest point is mirrored.
            path.addArcTo("rad", "rad", "cd4", "21600000");
            path.addClose();
            path.addMoveTo("x1", "y3");
            path.addLnTo("x3", "y3");
            path.addLnTo("x3", "y4");
            path.addLnTo("x1", "y4");
            path.addClose();
            g_shapes.put("mathDivide",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            node.addAv("adj1", "val 11760");
            node.addGd("a1", "pin 0 adj0 36745");
            node.addGd("2a1", "*/ a1 2 1");
            node.addGd("mAdj2", "+- 100000 0 2a1");
            // a2 is capped at 100000 - 2 * a1, so both bars plus the gap, h * (2 * a1 + a2) /
            // 100000 in total, never exceed h. The defaults give 58800, which is 58.8% of h.
            node.addGd("a2", "pin 0 adj1 mAdj2");
            node.addGd("dy1", "*/ h a1 100000");
            node.addGd("dy2", "*/ h a2 200000");
            // The bar length is fixed at 73490 / 100000 of w. With w = 100000, dx1 = 36745, x1 =
            // 13255 and x2 = 86745.
            node.addGd("dx1", "*/ w 73490 200000");
            node.addGd("y2", "+- vc 0 dy2");
            node.addGd("y3", "+- vc dy2 0");
            node.addGd("y1", "+- y2 0 dy1");
            node.addGd("y4", "+- y3 dy1 0");
            node.addGd("x1", "+- hc 0 dx1");
            node.addGd("x2", "+- hc dx1 0");
            node.addGd("yC1", "+/ y1 y2 2");
            node.addGd("yC2", "+/ y3 y4 2");
            node.addRect("x1", "y1", "x2", "y4");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("x1", "y1");
            path.addLnTo("x2", "y1");
            path.addLnTo("x2", "y2");
            path.addLnTo("x1", "y2");
            path.addClose();
            path.addMoveTo("x1", "y3");
            path.addLnTo("x2", "y3");
            path.addLnTo("x2", "y4");
            path.addLnTo("x1", "y4");
            path.addClose();
            g_shapes.put("mathEqual",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            node.addGd("a1", "pin 0 adj0 100000");
            node.addGd("dy1", "*/ h a1 200000");
            node.addGd("dx1", "*/ w 73490 200000");
            node.addGd("y1", "+- vc 0 dy1");
            node.addGd("y2", "+- vc dy1 0");
            node.addGd("x1", "+- hc 0 dx1");
            node.addGd("x2", "+- hc dx1 0");
            node.addRect("x1", "y1", "x2", "y2");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("x1", "y1");
            path.addLnTo("x2", "y1");
            path.addLnTo("x2", "y2");
            path.addLnTo("x1", "y2");
            path.addClose();
            g_shapes.put("mathMinus",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            node.addGd("a1", "pin 0 adj0 51965");
            node.addGd("th", "*/ ss a1 100000");
            // a is the angle of the diagonal and dl its length (mod w h 0 = sqrt(w² + h²)); for w
            // = 3 and h = 4, dl = 5. The two strokes run along the diagonals.
            node.addGd("a", "at2 w h");
            node.addGd("sa", "sin 1 a");
            node.addGd("ca", "cos 1 a");
            node.addGd("ta", "tan 1 a");
            node.addGd("dl", "mod w h 0");
            node.addGd("rw", "*/ dl 51965 100000");
            node.addGd("lM", "+- dl 0 rw");
            node.addGd("xM", "*/ ca lM 2");
            node.addGd("yM", "*/ sa lM 2");
            node.addGd("dxAM", "*/ sa th 2");
            node.addGd("dyAM", "*/ ca th 2");
            node.addGd("xA", "+- xM 0 dxAM");
            node.addGd("yA", "+- yM dyAM 0");
            node.addGd("xB", "+- xM dxAM 0");
            node.addGd("yB", "+- yM 0 dyAM");
            node.addGd("xBC", "+- hc 0 xB");
            node.addGd("yBC", "*/ xBC ta 1");
            node.addGd("yC", "+- yBC yB 0");
            node.addGd("xD", "+- r 0 xB");
            node.addGd("xE", "+- r 0 xA");
            node.addGd("yFE", "+- vc 0 yA");
            node.addGd("xFE", "*/ yFE 1 ta");
            node.addGd("xF", "+- xE 0 xFE");
            node.addGd("xL", "+- xA xFE 0");
            node.addGd("yG", "+- b 0 yA");
            node.addGd("yH", "+- b 0 yB");
            node.addGd("yI", "+- b 0 yC");
            node.addGd("xC2", "+- r 0 xM");
            node.addGd("yC3", "+- b 0 yM");
            node.addRect("xA", "yB", "xE", "yH");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("xA", "yA");
            path.addLnTo("xB", "yB");
            path.addLnTo("hc", "yC");
            path.addLnTo("xD", "yB");
            path.addLnTo("xE", "yA");
            path.addLnTo("xF", "vc");
            path.addLnTo("xE", "yG");
            path.addLnTo("xD", "yH");
            path.addLnTo("hc", "yI");
            path.addLnTo("xB", "yH");
            path.addLnTo("xA", "yG");
            path.addLnTo("xL", "vc");
            path.addClose();
            g_shapes.put("mathMultiply",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            node.addAv("adj1", "val 6600000");
            node.addAv("adj2", "val 11760");
            node.addGd("a1", "pin 0 adj0 50000");
            // crAng is held between 4200000 and 6600000, which is 70° to 110° in 60000ths of a
            // degree. As a result cadj1 stays within ±20° of vertical and its tan stays bounded.
            node.addGd("crAng", "pin 4200000 adj1 6600000");
            node.addGd("2a1", "*/ a1 2 1");
            node.addGd("maxAdj3", "+- 100000 0 2a1");
            node.addGd("a3", "pin 0 adj2 maxAdj3");
            node.addGd("dy1", "*/ h a1 100000");
            node.addGd("dy2", "*/ h a3 200000");
            node.addGd("dx1", "*/ w 73490 200000");
            node.addGd("x1", "+- hc 0 dx1");
            node.addGd("x8", "+- hc dx1 0");
            node.addGd("y2", "+- vc 0 dy2");
            node.addGd("y3", "+- vc dy2 0");
            node.addGd("y1", "+- y2 0 dy1");
            node.addGd("y4", "+- y3 dy1 0");
            node.addGd("cadj1", "+- crAng 0 cd4");
            node.addGd("xadj1", "tan hd2 cadj1");
            // len / hd2 equals 1 / cos(cadj1). So bhw = len * dy1 / hd2 is the horizontal width a
            // slash needs to keep a thickness of dy1 measured across it.
            node.addGd("len", "mod xadj1 hd2 0");
            node.addGd("bhw", "*/ len dy1 hd2");
            node.addGd("bhw2", "*/ bhw 1 2");
            node.addGd("x7", "+- hc xadj1 bhw2");
            node.addGd("dx67", "*/ xadj1 y1 hd2");
            node.addGd("x6", "+- x7 0 dx67");
            node.addGd("dx57", "*/ xadj1 y2 hd2");
            node.addGd("x5", "+- x7 0 dx57");
            node.addGd("dx47", "*/ xadj1 y3 hd2");
            node.addGd("x4", "+- x7 0 dx47");
            node.addGd("dx37", "*/ xadj1 y4 hd2");
            node.addGd("x3", "+- x7 0 dx37");
            node.addGd("dx27", "*/ xadj1 2 1");
            node.addGd("x2", "+- x7 0 dx27");
            node.addGd("rx7", "+- x7 bhw 0");
            node.addGd("rx6", "+- x6 bhw 0");
            node.addGd("rx5", "+- x5 bhw 0");
            node.addGd("rx4", "+- x4 bhw 0");
            node.addGd("rx3", "+- x3 bhw 0");
            node.addGd("rx2", "+- x2 bhw 0");
            node.addGd("dx7", "*/ dy1 hd2 len");
            node.addGd("rxt", "+- x7 dx7 0");
            node.addGd("lxt", "+- rx7 0 dx7");
            // The ?: operator picks its second value only when cadj1 is above zero. An upright
            // slash, with crAng exactly cd4, therefore takes rx7 and lxt.
            node.addGd("rx", "?: cadj1 rxt rx7");
            node.addGd("lx", "?: cadj1 x7 lxt");
            node.addGd("dy3", "*/ dy1 xadj1 len");
            node.addGd("dy4", "+- 0 0 dy3");
            node.addGd("ry", "?: cadj1 dy3 t");
            node.addGd("ly", "?: cadj1 t dy4");
            node.addGd("dlx", "+- w 0 rx");
            node.addGd("drx", "+- w 0 lx");
            node.addGd("dly", "+- h 0 ry");
            node.addGd("dry", "+- h 0 ly");
            node.addGd("xC1", "+/ rx lx 2");
            node.addGd("xC2", "+/ drx dlx 2");
            node.addGd("yC1", "+/ ry ly 2");
            node.addGd("yC2", "+/ y1 y2 2");
            node.addGd("yC3", "+/ y3 y4 2");
            node.addGd("yC4", "+/ dry dly 2");
            node.addRect("x1", "y1", "x8", "y4");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("x1", "y1");
            path.addLnTo("x6", "y1");
            path.addLnTo("lx", "ly");
            path.addLnTo("rx", "ry");
            path.addLnTo("rx6", "y1");
            path.addLnTo("x8", "y1");
            path.addLnTo("x8", "y2");
            path.addLnTo("rx5", "y2");
            path.addLnTo("rx4", "y3");
            path.addLnTo("x8", "y3");
            path.addLnTo("x8", "y4");
            path.addLnTo("rx3", "y4");
            path.addLnTo("drx", "dry");
            path.addLnTo("dlx", "dly");
            path.addLnTo("x3", "y4");
            path.addLnTo("x1", "y4");
            path.addLnTo("x1", "y3");
            path.addLnTo("x4", "y3");
            path.addLnTo("x5", "y2");
            path.addLnTo("x1", "y2");
            path.addClose();
            g_shapes.put("mathNotEqual",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 23520");
            // a1 is capped at 73490. Since ss is never more than w or h, the bar thickness ss * a1
            // / 100000 therefore never exceeds the arm length.
            node.addGd("a1", "pin 0 adj0 73490");
            node.addGd("dx1", "*/ w 73490 200000");
            node.addGd("dy1", "*/ h 73490 200000");
            node.addGd("dx2", "*/ ss a1 200000");
            node.addGd("x1", "+- hc 0 dx1");
            node.addGd("x2", "+- hc 0 dx2");
            node.addGd("x3", "+- hc dx2 0");
            node.addGd("x4", "+- hc dx1 0");
            node.addGd("y1", "+- vc 0 dy1");
            // Both bar directions use dx2, taken from ss. The horizontal and vertical bars
            // therefore have the same thickness, ss * a1 / 100000.
            node.addGd("y2", "+- vc 0 dx2");
            node.addGd("y3", "+- vc dx2 0");
            node.addGd("y4", "+- vc dy1 0");
            node.addRect("x1", "y2", "x4", "y3");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("x1", "y2");
            path.addLnTo("x2", "y2");
            path.addLnTo("x2", "y1");
            path.addLnTo("x3", "y1");
            path.addLnTo("x3", "y2");
            path.addLnTo("x4", "y2");
            path.addLnTo("x4", "y3");
            path.addLnTo("x3", "y3");
            path.addLnTo("x3", "y4");
            path.addLnTo("x2", "y4");
            path.addLnTo("x2", "y3");
            path.addLnTo("x1", "y3");
            path.addClose();
            g_shapes.put("mathPlus",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            // adj0 becomes @0, the left side of the inner curve's box, so it sets the crescent's
            // thickness at the middle. The default 10800 puts that side at the centre line.
            node.addAv("adj0", "val 10800");
            node.addGd("@0", "val adj0");
            // In these VML-style formulas, sum a b c is a + b - c and prod a b c is a * b / c.
            node.addGd("@1", "sum 21600 0 adj0");
            node.addGd("@2", "prod adj0 adj0 @1");
            node.addGd("@3", "prod 21600 21600 @1");
            node.addGd("@4", "prod @3 2 1");
            node.addGd("@5", "sum @4 0 @2");
            node.addGd("@6", "sum @5 0 adj0");
            node.addGd("@7", "prod @5 1 2");
            node.addGd("@8", "sum @7 0 adj0");
            node.addGd("@9", "prod @8 1 2");
            node.addGd("@10", "sum 10800 0 @9");
            node.addGd("@11", "sum @9 10800 0");
            node.addGd("@12", "prod adj0 9598 32768");
            node.addGd("@13", "sum 21600 0 @12");
            node.addGd("@14", "ellipse @13 21600 10800");
            node.addGd("@15", "sum 10800 0 @14");
            node.addGd("@16", "sum @14 10800 0");
            // This path uses a fixed 0..21600 space on both axes, matching the two size arguments.
            // The literals below are points in that space, and 10800 is the centre line.
            PathNode path = node.addPathReturn("21600","21600",null,null);
            path.addMoveTo("21600", "0");
            // The outer edge is a half-ellipse with radii 21600 by 10800, centred on the right
            // edge. It is built from two quarter arcs, each sweeping -90°, running from (21600, 0)
            // through (0, 10800) to (21600, 21600).
            path.addArcTo("21600", "10800", "3cd4", "-5400000");
            path.addArcTo("21600", "10800", "cd2", "-5400000");
            path.addEclipseArc("@0", "@10", "@6", "@11", "21600", "21600", "21600", "0", true,false);
            path.addClose();
            g_shapes.put("moon",node);
        }
    }

    static private void addMapN()
    {
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 25000");
            node.addAv("adj1", "val 25000");
            // At w ≤ h, maxAdj is 50000. A wider shape allows more: with w = 200 and h = 100,
            // maxAdj = 100000, so x2 can reach 100, which is w / 2.
            node.addGd("maxAdj", "*/ 50000 w ss");
            node.addGd("a1", "pin 0 adj0 maxAdj");
            node.addGd("a2", "pin 0 adj1 maxAdj");
            node.addGd("x1", "*/ ss a1 200000");
            node.addGd("x2", "*/ ss a1 100000");
            node.addGd("dx3", "*/ ss a2 100000");
            node.addGd("x3", "+- r 0 dx3");
            node.addGd("x4", "+/ r x3 2");
            node.addGd("il", "*/ wd3 a1 maxAdj");
            // The text top follows the larger of the two adjustments, so the rect clears the more
            // slanted side.
            node.addGd("adjm", "max a1 a2");
            node.addGd("it", "*/ hd3 adjm maxAdj");
            node.addGd("irt", "*/ wd3 a2 maxAdj");
            node.addGd("ir", "+- r 0 irt");
            node.addRect("il", "it", "ir", "b");
            PathNode path = node.addPathReturn(null,null,null,null);
            path.addMoveTo("l", "b");
            path.addLnTo("x2", "t");
            path.addLnTo("x3", "t");
            path.addLnTo("r", "b");
            path.addClose();
            g_shapes.put("nonIsoscelesTrapezoid",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 2700");
            node.addGd("@0", "val adj0");
            node.addGd("@1", "prod @0 2 1");
            node.addGd("@2", "sum 21600 0 @1");
            node.addGd("@3", "prod @2 @2 1");
            node.addGd("@4", "prod @0 @0 1");
            node.addGd("@5", "sum @3 0 @4");
            node.addGd("@6", "prod @5 1 8");
            // These values put the bar ends on the inner circle, with the bar adj0 wide. With adj0
            // = 2700, @7 ≈ 5648 and @9 ≈ 955. The point (@12, @14) ≈ (17402, 15493) then lies 8100
            // = 10800 - 2700 from the centre and 1350 = adj0 / 2 from the diagonal.
            node.addGd("@7", "sqrt @6");
            node.addGd("@8", "prod @4 1 8");
            node.addGd("@9", "sqrt @8");
            node.addGd("@10", "sum @7 @9 0");
            node.addGd("@11", "sum @7 0 @9");
            node.addGd("@12", "sum @10 10800 0");
            node.addGd("@13", "sum 10800 0 @10");
            node.addGd("@14", "sum @11 10800 0");
            node.addGd("@15", "sum 10800 0 @11");
            node.addGd("@16", "sum 21600 0 @0");
            PathNode path = node.addPathReturn("21600","21600",null,null);
            path.addMoveTo("0", "10800");
            // The outer circle is four quarter arcs of radius 10800, starting from the left middle
            // point (0, 10800).
            path.addArcTo("10800", "10800", "cd2", "cd4");
            path.addArcTo("10800", "10800", "3cd4", "cd4");
            path.addArcTo("10800", "10800", "0", "cd4");
            path.addArcTo("10800", "10800", "cd4", "cd4");
            path.addClose();
            path.addMoveTo("@12", "@14");
            // The bar splits the hole into two halves. Each half is an arc on the box inset by
            // adj0 on every side, so the hole's radius is 10800 - adj0.
            path.addEclipseArc("@0", "@0", "@16", "@16", "@12", "@14", "@15", "@13", false,false);
            path.addClose();
            path.addMoveTo("@13", "@15");
            path.addEclipseArc("@0", "@0", "@16", "@16", "@13", "@15", "@14", "@12", false,false);
            path.addClose();
            g_shapes.put("noSmoking",node);
        }
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 16200");
            node.addAv("adj1", "val 5400");
            node.addGd("@0", "val adj0");
            node.addGd("@1", "val adj1");
            node.addGd("@2", "sum hdoc 0 adj1");
            node.addGd("@3", "sum 10800 0 adj1");
            node.addGd("@4", "sum wdoc 0 adj0");
            // @5 is the notch depth. It scales wdoc - adj0 by how far the shaft edge adj1 sits
            // from the centre line, so at adj1 = 10800 the notch disappears.
            node.addGd("@5", "prod @4 @3 10800");
            node.addGd("@6", "sum wdoc 0 @5");
            PathNode path = node.addPathReturn("21600","21600",null,null);
            path.addMoveTo("@0", "0");
            path.addLnTo("@0", "@1");
            path.addLnTo("0", "@1");
            path.addLnTo("@5", "10800");
            path.addLnTo("0", "@2");
            path.addLnTo("@0", "@2");
            path.addLnTo("@0", "21600");
            path.addLnTo("21600", "10800");
            path.addClose();
            g_shapes.put("notchedRightArrow",node);
        }

    }

    static private void addMapO()
    {
        {
            BaseGeomNode node = new BaseGeomNode();
            node.addAv("adj0", "val 6326");
            node.addGd("@0", "val adj0");
            // adj0 is the corner cut. @1 and @2 mirror it on the right and bottom edges, so all
            // eight corners are cut by the same amount.
            node.addGd("@1", "sum wdoc 0 adj0");
            node.addGd("@2", "sum hdoc 0 adj0");
            node.addGd("@3", "prod @0 2929 10000");
            node.addGd("@4", "sum wdoc 0 @3");
            node.addGd("@5", "sum hdoc 0 @3");
            node.addGd("@6", "val wdoc");
            node.addGd("@7", "val hdoc");
            node.addGd("@8", "prod wdoc 1 2");
            node.addGd("@9", "prod hdoc 1 2");
            PathNode path = node.addPathReturn("21600","21600",null,null);
            path.addMoveTo("@0", "0");
            path.addLnTo("0", "@0");
            path.addLnTo("0", "@2");
            path.addLnTo("@0", "21600");
            path.addLnTo("@1", "21600");
            path.addLnTo("21600", "@2");
            path.addLnTo("21600", "@0");
            path.addLnTo("@1", "0");
            path.addClose();
            g_shapes.put("octagon",node);
        }
    }

	/**
	 * Starts out null. It must be assigned a map before addMapP or addMapQ run, or their first put
	 * throws a NullPointerException.
	 */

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

	// Builds the preset shape geometries for several ribbon, arrow, brace, bracket and
	// rounded-rectangle shapes and stores them in g_shapes.
	/**
	 * Must hold a map before addMapR runs, since every put is unguarded. put replaces an entry
	 * with the same name, so running again overwrites the entries.
	 */
	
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

	/**
	 * Preset geometry definitions kept in one shared static map under their preset names. Each
	 * BaseGeomNode holds adjust values, guides, an optional text rectangle and paths.
	 */
	/*
	 * shapes start with 's'
	 */
	private static void addMapS ()
	{
		// g_shapes must already hold a map when this runs, because every shape below is stored
		// with put and nothing here creates the map. Running it again replaces each entry under
		// the same key. Each guide refers only to av names, built-in names or guides added above
		// it, so moving a guide below a line that uses it breaks that shape.
		BaseGeomNode node;
		PathNode path;
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 17520");
		// With the default adj0 of 17520: @0 = 33030 - 17520 = 15510, @1 = 17520*4/3 = 23360, @2 =
		// 15510/3 = 5170, @3 = 23360 - 5170 = 18190. The mouth ends sit at y 15510 and its control
		// points at y 18190. At adj0 = 16515, @0 and @3 are both 16515 and the mouth is flat.
		// Below that value @3 is above @0, so the curve bends the other way.
		node.addGd ("@0", "sum 33030 0 adj0");
		node.addGd ("@1", "prod adj0 4 3");
		node.addGd ("@2", "prod @0 1 3");
		node.addGd ("@3", "sum @1 0 @2");
		// Paths given "21600", "21600" draw on a fixed 21600 by 21600 grid that is scaled to the
		// shape. Paths given null use the shape's own coordinates and the named guides.
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo ("10800", "0");
		// Arc angles are in 60000ths of a degree, so -5400000 is a quarter turn. The four quarter
		// arcs, starting from the top point at 10800,0, close a full circle of radius 10800 around
		// 10800,10800.
		path.addArcTo  ("10800", "10800", "3cd4", "-5400000");
		path.addArcTo  ("10800", "10800", "cd2", "-5400000");
		path.addArcTo  ("10800", "10800", "cd4", "-5400000");
		path.addArcTo  ("10800", "10800", "0", "-5400000");
		path.addClose ();
		// The third argument takes the path fill values. Both eyes use "darkenLess", and each
		// starts at its top point with radius 1125.
		path = node.addPathReturn ("21600", "21600", "darkenLess", null);
		path.addMoveTo ("7340", "6445");
		path.addArcTo  ("1125", "1125", "3cd4", "-5400000");
		path.addArcTo  ("1125", "1125", "cd2", "-5400000");
		path.addArcTo  ("1125", "1125", "cd4", "-5400000");
		path.addArcTo  ("1125", "1125", "0", "-5400000");
		path.addClose ();
		path = node.addPathReturn ("21600", "21600", "darkenLess", null);
		path.addMoveTo ("14260", "6445");
		path.addArcTo  ("1125", "1125", "3cd4", "-5400000");
		path.addArcTo  ("1125", "1125", "cd2", "-5400000");
		path.addArcTo  ("1125", "1125", "cd4", "-5400000");
		path.addArcTo  ("1125", "1125", "0", "-5400000");
		path.addClose ();
		// This path is not closed, and "none" leaves the open mouth curve as a line only.
		path = node.addPathReturn ("21600", "21600", "none", null);
		path.addMoveTo ("4960", "@0");
		path.addCubicBezTo ("8853", "@3", "12747", "@3", "16640", "@0");
		g_shapes.put ("smileyFace", node);
		node = new BaseGeomNode ();
		node.addAv ("adj", "val 16667");
		node.addGd ("a", "pin 0 adj 50000");
		node.addGd ("dx1", "*/ ss a 100000");
		node.addGd ("x1", "+- r 0 dx1");
		node.addGd ("it", "*/ dx1 1 2");
		// The text rectangle starts half a snip down and ends midway along the snipped top edge.
		node.addGd ("ir", "+/ x1 r 2");
		node.addRect ("l", "it", "ir", "b");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("l", "t");
		path.addLnTo ("x1", "t");
		path.addLnTo ("r", "dx1");
		path.addLnTo ("r", "b");
		path.addLnTo ("l", "b");
		path.addClose ();
		g_shapes.put ("snip1Rect", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 0");
		node.addAv ("adj1", "val 16667");
		node.addGd ("a1", "pin 0 adj0 50000");
		node.addGd ("a2", "pin 0 adj1 50000");
		node.addGd ("lx1", "*/ ss a1 100000");
		node.addGd ("lx2", "+- r 0 lx1");
		node.addGd ("ly1", "+- b 0 lx1");
		node.addGd ("rx1", "*/ ss a2 100000");
		node.addGd ("rx2", "+- r 0 rx1");
		node.addGd ("ry1", "+- b 0 rx1");
		node.addGd ("d", "+- lx1 0 rx1");
		// "?:" gives lx1 when d is above zero and rx1 otherwise, so dx is the larger of the two
		// snips. Halving it insets the text rectangle enough to clear both cut corners.
		node.addGd ("dx", "?: d lx1 rx1");
		node.addGd ("il", "*/ dx 1 2");
		node.addGd ("ir", "+- r 0 il");
		node.addGd ("ib", "+- b 0 il");
		node.addRect ("il", "il", "ir", "ib");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("lx1", "t");
		path.addLnTo ("rx2", "t");
		path.addLnTo ("r", "rx1");
		path.addLnTo ("r", "ly1");
		path.addLnTo ("lx2", "b");
		path.addLnTo ("rx1", "b");
		path.addLnTo ("l", "ry1");
		// With the default adj0 of 0, lx1 is 0. This segment then ends where the path began and
		// has zero length.
		path.addLnTo ("l", "lx1");
		path.addClose ();
		g_shapes.put ("snip2DiagRect", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 16667");
		node.addAv ("adj1", "val 0");
		node.addGd ("a1", "pin 0 adj0 50000");
		node.addGd ("a2", "pin 0 adj1 50000");
		node.addGd ("tx1", "*/ ss a1 100000");
		node.addGd ("tx2", "+- r 0 tx1");
		node.addGd ("bx1", "*/ ss a2 100000");
		node.addGd ("bx2", "+- r 0 bx1");
		node.addGd ("by1", "+- b 0 bx1");
		node.addGd ("d", "+- tx1 0 bx1");
		node.addGd ("dx", "?: d tx1 bx1");
		node.addGd ("il", "*/ dx 1 2");
		node.addGd ("ir", "+- r 0 il");
		node.addGd ("it", "*/ tx1 1 2");
		// With the default adj1 of 0, by1 equals b, so ib is b and the text rectangle reaches the
		// bottom edge.
		node.addGd ("ib", "+/ by1 b 2");
		node.addRect ("il", "it", "ir", "ib");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("tx1", "t");
		path.addLnTo ("tx2", "t");
		path.addLnTo ("r", "tx1");
		path.addLnTo ("r", "by1");
		path.addLnTo ("bx2", "b");
		path.addLnTo ("bx1", "b");
		path.addLnTo ("l", "by1");
		path.addLnTo ("l", "tx1");
		path.addClose ();
		g_shapes.put ("snip2SameRect", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 16667");
		node.addAv ("adj1", "val 16667");
		node.addGd ("a1", "pin 0 adj0 50000");
		node.addGd ("a2", "pin 0 adj1 50000");
		node.addGd ("x1", "*/ ss a1 100000");
		node.addGd ("dx2", "*/ ss a2 100000");
		node.addGd ("x2", "+- r 0 dx2");
		node.addGd ("il", "*/ x1 29289 100000");
		node.addGd ("ir", "+/ x2 r 2");
		node.addRect ("il", "il", "ir", "b");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "t");
		path.addLnTo ("x2", "t");
		path.addLnTo ("r", "dx2");
		path.addLnTo ("r", "b");
		path.addLnTo ("l", "b");
		path.addLnTo ("l", "x1");
		// The arc starts at l,x1 at angle cd2, sweeps cd4 with radius x1 and ends at x1,t. This
		// rounds the top-left corner back to the start point before close.
		path.addArcTo ("x1", "x1", "cd2", "cd4");
		path.addClose ();
		g_shapes.put ("snipRoundRect", node);
		node = new BaseGeomNode ();
		// "mod w h 0" is the length of the vector w,h,0, so dx is a twentieth of the diagonal. For
		// example, w = 300 and h = 400 give md = 500 and dx = 25. The four closed paths below are
		// dx by dx squares in the corners.
		node.addGd ("md", "mod w h 0");
		node.addGd ("dx", "*/ 1 md 20");
		node.addGd ("y1", "+- 0 b dx");
		node.addGd ("x1", "+- 0 r dx");
		node.addRect ("dx", "dx", "x1", "y1");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("l", "t");
		path.addLnTo ("dx", "t");
		path.addLnTo ("dx", "dx");
		path.addLnTo ("l", "dx");
		path.addClose ();
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("l", "y1");
		path.addLnTo ("dx", "y1");
		path.addLnTo ("dx", "b");
		path.addLnTo ("l", "b");
		path.addClose ();
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "t");
		path.addLnTo ("r", "t");
		path.addLnTo ("r", "dx");
		path.addLnTo ("x1", "dx");
		path.addClose ();
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "y1");
		path.addLnTo ("r", "y1");
		path.addLnTo ("r", "b");
		path.addLnTo ("x1", "b");
		path.addClose ();
		g_shapes.put ("squareTabs", node);
		node = new BaseGeomNode ();
		node.addAv ("adj", "val 42533");
		// hf widens the horizontal radius: swd2 = wd2*hf/100000. The outer points are placed from
		// swd2 and hd2, and the inner points from iwd2 and ihd2.
		node.addAv ("hf", "val 105146");
		node.addGd ("a", "pin 0 adj 50000");
		node.addGd ("swd2", "*/ wd2 hf 100000");
		node.addGd ("dx1", "*/ swd2 95106 100000");
		node.addGd ("dx2", "*/ swd2 58779 100000");
		node.addGd ("x1", "+- hc 0 dx1");
		node.addGd ("x2", "+- hc 0 dx2");
		node.addGd ("x3", "+- hc dx2 0");
		node.addGd ("x4", "+- hc dx1 0");
		node.addGd ("dy1", "*/ hd2 80902 100000");
		node.addGd ("dy2", "*/ hd2 30902 100000");
		node.addGd ("y1", "+- vc 0 dy1");
		node.addGd ("y2", "+- vc 0 dy2");
		node.addGd ("y3", "+- vc dy2 0");
		node.addGd ("y4", "+- vc dy1 0");
		// a is pinned to 0..50000, and both inner radii are scaled by a/50000. At 50000 the inner
		// points reach the outer radii, and at the default 42533 they sit at about 85% of them.
		// The path alternates outer and inner points.
		node.addGd ("iwd2", "*/ swd2 a 50000");
		node.addGd ("ihd2", "*/ hd2 a 50000");
		node.addGd ("sdx1", "*/ iwd2 80902 100000");
		node.addGd ("sdx2", "*/ iwd2 30902 100000");
		node.addGd ("sdy1", "*/ ihd2 95106 100000");
		node.addGd ("sdy2", "*/ ihd2 58779 100000");
		node.addGd ("sx1", "+- hc 0 iwd2");
		node.addGd ("sx2", "+- hc 0 sdx1");
		node.addGd ("sx3", "+- hc 0 sdx2");
		node.addGd ("sx4", "+- hc sdx2 0");
		node.addGd ("sx5", "+- hc sdx1 0");
		node.addGd ("sx6", "+- hc iwd2 0");
		node.addGd ("sy1", "+- vc 0 sdy1");
		node.addGd ("sy2", "+- vc 0 sdy2");
		node.addGd ("sy3", "+- vc sdy2 0");
		node.addGd ("sy4", "+- vc sdy1 0");
		node.addGd ("yAdj", "+- vc 0 ihd2");
		node.addRect ("sx2", "sy2", "sx5", "sy3");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "y2");
		path.addLnTo   ("sx2", "sy2");
		path.addLnTo   ("x2", "y1");
		path.addLnTo   ("sx3", "sy1");
		path.addLnTo   ("hc", "t");
		path.addLnTo   ("sx4", "sy1");
		path.addLnTo   ("x3", "y1");
		path.addLnTo   ("sx5", "sy2");
		path.addLnTo   ("x4", "y2");
		path.addLnTo   ("sx6", "vc");
		path.addLnTo   ("x4", "y3");
		path.addLnTo   ("sx5", "sy3");
		path.addLnTo   ("x3", "y4");
		path.addLnTo   ("sx4", "sy4");
		path.addLnTo   ("hc", "b");
		path.addLnTo   ("sx3", "sy4");
		path.addLnTo   ("x2", "y4");
		path.addLnTo   ("sx2", "sy3");
		path.addLnTo   ("x1", "y3");
		path.addLnTo   ("sx1", "vc");
		path.addClose ();
		g_shapes.put ("star10", node);
		node = new BaseGeomNode ();
		node.addAv ("adj", "val 37500");
		node.addGd ("a", "pin 0 adj 50000");
		// "cos r ang" and "sin r ang" scale a radius by the cosine or sine of an angle in 60000ths
		// of a degree. Here 1800000 is 30 degrees and 3600000 is 60 degrees.
		node.addGd ("dx1", "cos wd2 1800000");
		node.addGd ("dy1", "sin hd2 3600000");
		node.addGd ("x1", "+- hc 0 dx1");
		// x3 and y3 are three quarters of w and h, measured from a zero origin. The mirrored
		// points on the other side use wd4 and hd4 in the same way.
		node.addGd ("x3", "*/ w 3 4");
		node.addGd ("x4", "+- hc dx1 0");
		node.addGd ("y1", "+- vc 0 dy1");
		node.addGd ("y3", "*/ h 3 4");
		node.addGd ("y4", "+- vc dy1 0");
		node.addGd ("iwd2", "*/ wd2 a 50000");
		node.addGd ("ihd2", "*/ hd2 a 50000");
		node.addGd ("sdx1", "cos iwd2 900000");
		node.addGd ("sdx2", "cos iwd2 2700000");
		node.addGd ("sdx3", "cos iwd2 4500000");
		node.addGd ("sdy1", "sin ihd2 4500000");
		node.addGd ("sdy2", "sin ihd2 2700000");
		node.addGd ("sdy3", "sin ihd2 900000");
		node.addGd ("sx1", "+- hc 0 sdx1");
		node.addGd ("sx2", "+- hc 0 sdx2");
		node.addGd ("sx3", "+- hc 0 sdx3");
		node.addGd ("sx4", "+- hc sdx3 0");
		node.addGd ("sx5", "+- hc sdx2 0");
		node.addGd ("sx6", "+- hc sdx1 0");
		node.addGd ("sy1", "+- vc 0 sdy1");
		node.addGd ("sy2", "+- vc 0 sdy2");
		node.addGd ("sy3", "+- vc 0 sdy3");
		node.addGd ("sy4", "+- vc sdy3 0");
		node.addGd ("sy5", "+- vc sdy2 0");
		node.addGd ("sy6", "+- vc sdy1 0");
		node.addGd ("yAdj", "+- vc 0 ihd2");
		node.addRect ("sx2", "sy2", "sx5", "sy5");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("l", "vc");
		path.addLnTo ("sx1", "sy3");
		path.addLnTo ("x1", "hd4");
		path.addLnTo ("sx2", "sy2");
		path.addLnTo ("wd4", "y1");
		path.addLnTo ("sx3", "sy1");
		path.addLnTo ("hc", "t");
		path.addLnTo ("sx4", "sy1");
		path.addLnTo ("x3", "y1");
		path.addLnTo ("sx5", "sy2");
		path.addLnTo ("x4", "hd4");
		path.addLnTo ("sx6", "sy3");
		path.addLnTo ("r", "vc");
		path.addLnTo ("sx6", "sy4");
		path.addLnTo ("x4", "y3");
		path.addLnTo ("sx5", "sy5");
		path.addLnTo ("x3", "y4");
		path.addLnTo ("sx4", "sy6");
		path.addLnTo ("hc", "b");
		path.addLnTo ("sx3", "sy6");
		path.addLnTo ("wd4", "y4");
		path.addLnTo ("sx2", "sy5");
		path.addLnTo ("x1", "y3");
		path.addLnTo ("sx1", "sy4");
		path.addClose ();
		g_shapes.put ("star12", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 2700");
		node.addGd ("@0", "sum 10800 0 adj0");
		// prod computes @0*n/32768, so each value is a fixed-point fraction of @0 with 32768 as
		// one. With the default adj0 of 2700, the inner radius @0 is 10800 - 2700 = 8100.
		node.addGd ("@1", "prod @0 32138 32768");
		node.addGd ("@2", "prod @0 6393 32768");
		node.addGd ("@3", "prod @0 27246 32768");
		node.addGd ("@4", "prod @0 18205 32768");
		node.addGd ("@5", "sum @1 10800 0");
		node.addGd ("@6", "sum @2 10800 0");
		node.addGd ("@7", "sum @3 10800 0");
		node.addGd ("@8", "sum @4 10800 0");
		node.addGd ("@9", "sum 10800 0 @1");
		node.addGd ("@10", "sum 10800 0 @2");
		node.addGd ("@11", "sum 10800 0 @3");
		node.addGd ("@12", "sum 10800 0 @4");
		node.addGd ("@13", "prod @0 23170 32768");
		node.addGd ("@14", "sum @13 10800 0");
		node.addGd ("@15", "sum 10800 0 @13");
		path = node.addPathReturn ("21600", "21600", null, null);
		// Only the inner points come from adj0. The outer points are fixed numbers on the 21600
		// grid and do not move with the adjust value.
		path.addMoveTo   ("21600", "10800");
		path.addLnTo   ("@5", "@10");
		path.addLnTo   ("20777", "6667");
		path.addLnTo   ("@7", "@12");
		path.addLnTo   ("18436", "3163");
		path.addLnTo   ("@8", "@11");
		path.addLnTo   ("14932", "822");
		path.addLnTo   ("@6", "@9");
		path.addLnTo   ("10800", "0");
		path.addLnTo   ("@10", "@9");
		path.addLnTo   ("6667", "822");
		path.addLnTo   ("@12", "@11");
		path.addLnTo   ("3163", "3163");
		path.addLnTo   ("@11", "@12");
		path.addLnTo   ("822", "6667");
		path.addLnTo   ("@9", "@10");
		path.addLnTo   ("0", "10800");
		path.addLnTo   ("@9", "@6");
		path.addLnTo   ("822", "14932");
		path.addLnTo   ("@11", "@8");
		path.addLnTo   ("3163", "18436");
		path.addLnTo   ("@12", "@7");
		path.addLnTo   ("6667", "20777");
		path.addLnTo   ("@10", "@5");
		path.addLnTo   ("10800", "21600");
		path.addLnTo   ("@6", "@5");
		path.addLnTo   ("14932", "20777");
		path.addLnTo   ("@8", "@7");
		path.addLnTo   ("18436", "18436");
		path.addLnTo   ("@7", "@8");
		path.addLnTo   ("20777", "14932");
		path.addLnTo   ("@5", "@6");
		path.addClose ();
		g_shapes.put ("star16", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 2700");
		node.addGd ("@0", "sum 10800 0 adj0");
		node.addGd ("@1", "prod @0 32488 32768");
		node.addGd ("@2", "prod @0 4277 32768");
		node.addGd ("@3", "prod @0 30274 32768");
		node.addGd ("@4", "prod @0 12540 32768");
		node.addGd ("@5", "prod @0 25997 32768");
		node.addGd ("@6", "prod @0 19948 32768");
		node.addGd ("@7", "sum @1 10800 0");
		node.addGd ("@8", "sum @2 10800 0");
		node.addGd ("@9", "sum @3 10800 0");
		node.addGd ("@10", "sum @4 10800 0");
		node.addGd ("@11", "sum @5 10800 0");
		node.addGd ("@12", "sum @6 10800 0");
		node.addGd ("@13", "sum 10800 0 @1");
		node.addGd ("@14", "sum 10800 0 @2");
		node.addGd ("@15", "sum 10800 0 @3");
		node.addGd ("@16", "sum 10800 0 @4");
		node.addGd ("@17", "sum 10800 0 @5");
		node.addGd ("@18", "sum 10800 0 @6");
		node.addGd ("@19", "prod @0 23170 32768");
		node.addGd ("@20", "sum @19 10800 0");
		node.addGd ("@21", "sum 10800 0 @19");
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo   ("21600", "10800");
		path.addLnTo   ("@7", "@14");
		path.addLnTo   ("21232", "8005");
		path.addLnTo   ("@9", "@16");
		path.addLnTo   ("20153", "5400");
		path.addLnTo   ("@11", "@18");
		path.addLnTo   ("18437", "3163");
		path.addLnTo   ("@12", "@17");
		path.addLnTo   ("16200", "1447");
		path.addLnTo   ("@10", "@15");
		path.addLnTo   ("13595", "368");
		path.addLnTo   ("@8", "@13");
		path.addLnTo   ("10800", "0");
		path.addLnTo   ("@14", "@13");
		path.addLnTo   ("8005", "368");
		path.addLnTo   ("@16", "@15");
		path.addLnTo   ("5400", "1447");
		path.addLnTo   ("@18", "@17");
		path.addLnTo   ("3163", "3163");
		path.addLnTo   ("@17", "@18");
		path.addLnTo   ("1447", "5400");
		path.addLnTo   ("@15", "@16");
		path.addLnTo   ("368", "8005");
		path.addLnTo   ("@13", "@14");
		path.addLnTo   ("0", "10800");
		path.addLnTo   ("@13", "@8");
		path.addLnTo   ("368", "13595");
		path.addLnTo   ("@15", "@10");
		path.addLnTo   ("1447", "16200");
		path.addLnTo   ("@17", "@12");
		path.addLnTo   ("3163", "18437");
		path.addLnTo   ("@18", "@11");
		path.addLnTo   ("5400", "20153");
		path.addLnTo   ("@16", "@9");
		path.addLnTo   ("8005", "21232");
		path.addLnTo   ("@14", "@7");
		path.addLnTo   ("10800", "21600");
		path.addLnTo   ("@8", "@7");
		path.addLnTo   ("13595", "21232");
		path.addLnTo   ("@10", "@9");
		path.addLnTo   ("16200", "20153");
		path.addLnTo   ("@12", "@11");
		path.addLnTo   ("18437", "18437");
		path.addLnTo   ("@11", "@12");
		path.addLnTo   ("20153", "16200");
		path.addLnTo   ("@9", "@10");
		path.addLnTo   ("21232", "13595");
		path.addLnTo   ("@7", "@8");
		path.addClose ();
		g_shapes.put ("star24", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 2700");
		node.addGd ("@0", "sum 10800 0 adj0");
		node.addGd ("@1", "prod @0 32610 32768");
		node.addGd ("@2", "prod @0 3212 32768");
		node.addGd ("@3", "prod @0 31357 32768");
		node.addGd ("@4", "prod @0 9512 32768");
		node.addGd ("@5", "prod @0 28899 32768");
		node.addGd ("@6", "prod @0 15447 32768");
		node.addGd ("@7", "prod @0 25330 32768");
		node.addGd ("@8", "prod @0 20788 32768");
		node.addGd ("@9", "sum @1 10800 0");
		node.addGd ("@10", "sum @2 10800 0");
		node.addGd ("@11", "sum @3 10800 0");
		node.addGd ("@12", "sum @4 10800 0");
		node.addGd ("@13", "sum @5 10800 0");
		node.addGd ("@14", "sum @6 10800 0");
		node.addGd ("@15", "sum @7 10800 0");
		node.addGd ("@16", "sum @8 10800 0");
		node.addGd ("@17", "sum 10800 0 @1");
		node.addGd ("@18", "sum 10800 0 @2");
		node.addGd ("@19", "sum 10800 0 @3");
		node.addGd ("@20", "sum 10800 0 @4");
		node.addGd ("@21", "sum 10800 0 @5");
		node.addGd ("@22", "sum 10800 0 @6");
		node.addGd ("@23", "sum 10800 0 @7");
		node.addGd ("@24", "sum 10800 0 @8");
		node.addGd ("@25", "prod @0 23170 32768");
		node.addGd ("@26", "sum @25 10800 0");
		node.addGd ("@27", "sum 10800 0 @25");
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo("21600", "10800");
		path.addLnTo("@9", "@18");
		path.addLnTo("21392", "8693");
		path.addLnTo("@11", "@20");
		path.addLnTo("20777", "6667");
		path.addLnTo("@13", "@22");
		path.addLnTo("19780", "4800");
		path.addLnTo("@15", "@24");
		path.addLnTo("18436", "3163");
		path.addLnTo("@16", "@23");
		path.addLnTo("16800", "1820");
		path.addLnTo("@14", "@21");
		path.addLnTo("14932", "822");
		path.addLnTo("@12", "@19");
		path.addLnTo("12907", "208");
		path.addLnTo("@10", "@17");
		path.addLnTo("10800", "0");
		path.addLnTo("@18", "@17");
		path.addLnTo("8693", "208");
		path.addLnTo("@20", "@19");
		path.addLnTo("6667", "822");
		path.addLnTo("@22", "@21");
		path.addLnTo("4800", "1820");
		path.addLnTo("@24", "@23");
		path.addLnTo("3163", "3163");
		path.addLnTo("@23", "@24");
		path.addLnTo("1820", "4800");
		path.addLnTo("@21", "@22");
		path.addLnTo("822", "6667");
		path.addLnTo("@19", "@20");
		path.addLnTo("208", "8693");
		path.addLnTo("@17", "@18");
		path.addLnTo("0", "10800");
		path.addLnTo("@17", "@10");
		path.addLnTo("208", "12907");
		path.addLnTo("@19", "@12");
		path.addLnTo("822", "14932");
		path.addLnTo("@21", "@14");
		path.addLnTo("1820", "16800");
		path.addLnTo("@23", "@16");
		path.addLnTo("3163", "18436");
		path.addLnTo("@24", "@15");
		path.addLnTo("4800", "19780");
		path.addLnTo("@22", "@13");
		path.addLnTo("6667", "20777");
		path.addLnTo("@20", "@11");
		path.addLnTo("8693", "21392");
		path.addLnTo("@18", "@9");
		path.addLnTo("10800", "21600");
		path.addLnTo("@10", "@9");
		path.addLnTo("12907", "21392");
		path.addLnTo("@12", "@11");
		path.addLnTo("14932", "20777");
		path.addLnTo("@14", "@13");
		path.addLnTo("16800", "19780");
		path.addLnTo("@16", "@15");
		path.addLnTo("18436", "18436");
		path.addLnTo("@15", "@16");
		path.addLnTo("19780", "16800");
		path.addLnTo("@13", "@14");
		path.addLnTo("20777", "14932");
		path.addLnTo("@11", "@12");
		path.addLnTo("21392", "12907");
		path.addLnTo("@9", "@10");
		path.addClose();
		g_shapes.put ("star32", node);
		node = new BaseGeomNode();
		node.addAv ("adj0", "val 8100");
		node.addGd ("@0", "sum 10800 0 adj0");
		node.addGd ("@1", "prod @0 23170 32768");
		node.addGd ("@2", "sum @1 10800 0");
		node.addGd ("@3", "sum 10800 0 @1");
		path = node.addPathReturn ("21600", "21600", null, null);
		// adj0 has no pin here. The default 8100 gives @0 = 2700, @1 = about 1909, @2 = about
		// 12709 and @3 = about 8891. Values above 10800 make @0 negative, which carries the inner
		// points past the centre.
		path.addMoveTo ("21600", "10800");
		path.addLnTo ("@2", "@3");
		path.addLnTo ("10800", "0");
		path.addLnTo ("@3", "@3");
		path.addLnTo ("0", "10800");
		path.addLnTo ("@3", "@2");
		path.addLnTo ("10800", "21600");
		path.addLnTo ("@2", "@2");
		path.addClose ();
		g_shapes.put ("star4", node);
		node = new BaseGeomNode ();
 		node.addAv ("adj", "val 19098");
 		node.addAv ("hf", "val 105146");
 		node.addAv ("vf", "val 110557");
 		node.addGd ("a", "pin 0 adj 50000");
 		node.addGd ("swd2", "*/ wd2 hf 100000");
 		node.addGd ("shd2", "*/ hd2 vf 100000");
 		// vf stretches the vertical radius, and svc moves the centre down by the same factor, so
 		// the star is laid out around svc rather than vc. 1080000 is 18 degrees and 18360000 is
 		// 306 degrees.
 		node.addGd ("svc", "*/ vc  vf 100000");
 		node.addGd ("dx1", "cos swd2 1080000");
 		node.addGd ("dx2", "cos swd2 18360000");
 		node.addGd ("dy1", "sin shd2 1080000");
 		node.addGd ("dy2", "sin shd2 18360000");
 		node.addGd ("x1", "+- hc 0 dx1");
 		node.addGd ("x2", "+- hc 0 dx2");
 		node.addGd ("x3", "+- hc dx2 0");
 		node.addGd ("x4", "+- hc dx1 0");
 		node.addGd ("y1", "+- svc 0 dy1");
 		node.addGd ("y2", "+- svc 0 dy2");
 		node.addGd ("iwd2", "*/ swd2 a 50000");
 		node.addGd ("ihd2", "*/ shd2 a 50000");
 		node.addGd ("sdx1", "cos iwd2 20520000");
 		node.addGd ("sdx2", "cos iwd2 3240000");
		node.addGd ("sdy1", "sin ihd2 3240000");
		node.addGd ("sdy2", "sin ihd2 20520000");
		node.addGd ("sx1", "+- hc 0 sdx1");
		node.addGd ("sx2", "+- hc 0 sdx2");
		node.addGd ("sx3", "+- hc sdx2 0");
		node.addGd ("sx4", "+- hc sdx1 0");
		node.addGd ("sy1", "+- svc 0 sdy1");
		node.addGd ("sy2", "+- svc 0 sdy2");
		node.addGd ("sy3", "+- svc ihd2 0");
		node.addGd ("yAdj", "+- svc 0 ihd2");
		node.addRect ("sx1", "sy1", "sx4", "sy3");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "y1");
		path.addLnTo ("sx2", "sy1");
		path.addLnTo ("hc", "t");
		path.addLnTo ("sx3", "sy1");
		path.addLnTo ("x4", "y1");
		path.addLnTo ("sx4", "sy2");
		path.addLnTo ("x3", "y2");
		path.addLnTo ("hc", "sy3");
		path.addLnTo ("x2", "y2");
		path.addLnTo ("sx1", "sy2");
		path.addClose ();
		g_shapes.put ("star5", node);
		node = new BaseGeomNode ();
		node.addAv ("adj", "val 28868");
		node.addAv ("hf", "val 115470");
		node.addGd ("a", "pin 0 adj 50000");
		node.addGd ("swd2", "*/ wd2 hf 100000");
		node.addGd ("dx1", "cos swd2 1800000");
		node.addGd ("x1", "+- hc 0 dx1");
		node.addGd ("x2", "+- hc dx1 0");
		// The lower side points sit at vc + hd4, mirroring hd4 above the centre on the top side.
		node.addGd ("y2", "+- vc hd4 0");
		node.addGd ("iwd2", "*/ swd2 a 50000");
		node.addGd ("ihd2", "*/ hd2 a 50000");
		node.addGd ("sdx2", "*/ iwd2 1 2");
		node.addGd ("sx1", "+- hc 0 iwd2");
		node.addGd ("sx2", "+- hc 0 sdx2");
		node.addGd ("sx3", "+- hc sdx2 0");
		node.addGd ("sx4", "+- hc iwd2 0");
		node.addGd ("sdy1", "sin ihd2 3600000");
		node.addGd ("sy1", "+- vc 0 sdy1");
		node.addGd ("sy2", "+- vc sdy1 0");
		node.addGd ("yAdj", "+- vc 0 ihd2");
		node.addRect ("sx1", "sy1", "sx4", "sy2");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "hd4");
		path.addLnTo ("sx2", "sy1");
		path.addLnTo ("hc", "t");
		path.addLnTo ("sx3", "sy1");
		path.addLnTo ("x2", "hd4");
		path.addLnTo ("sx4", "vc");
		path.addLnTo ("x2", "y2");
		path.addLnTo ("sx3", "sy2");
		path.addLnTo ("hc", "b");
		path.addLnTo ("sx2", "sy2");
		path.addLnTo ("x1", "y2");
		path.addLnTo ("sx1", "vc");
		path.addClose ();
		g_shapes.put ("star6", node);
		node = new BaseGeomNode ();
		node.addAv ("adj", "val 34601");
		node.addAv ("hf", "val 102572");
		node.addAv ("vf", "val 105210");
		node.addGd ("a", "pin 0 adj 50000");
		node.addGd ("swd2", "*/ wd2 hf 100000");
		node.addGd ("shd2", "*/ hd2 vf 100000");
		node.addGd ("svc", "*/ vc  vf 100000");
		// The outer and inner offsets are fixed fractions out of 100000 of the scaled radii. Each
		// dx and sdx uses the same fraction at both radii, so inner and outer points line up
		// radially.
		node.addGd ("dx1", "*/ swd2 97493 100000");
		node.addGd ("dx2", "*/ swd2 78183 100000");
		node.addGd ("dx3", "*/ swd2 43388 100000");
		node.addGd ("dy1", "*/ shd2 62349 100000");
		node.addGd ("dy2", "*/ shd2 22252 100000");
		node.addGd ("dy3", "*/ shd2 90097 100000");
		node.addGd ("x1", "+- hc 0 dx1");
		node.addGd ("x2", "+- hc 0 dx2");
		node.addGd ("x3", "+- hc 0 dx3");
		node.addGd ("x4", "+- hc dx3 0");
		node.addGd ("x5", "+- hc dx2 0");
		node.addGd ("x6", "+- hc dx1 0");
		node.addGd ("y1", "+- svc 0 dy1");
		node.addGd ("y2", "+- svc dy2 0");
		node.addGd ("y3", "+- svc dy3 0");
		node.addGd ("iwd2", "*/ swd2 a 50000");
		node.addGd ("ihd2", "*/ shd2 a 50000");
		node.addGd ("sdx1", "*/ iwd2 97493 100000");
		node.addGd ("sdx2", "*/ iwd2 78183 100000");
		node.addGd ("sdx3", "*/ iwd2 43388 100000");
		node.addGd ("sx1", "+- hc 0 sdx1");
		node.addGd ("sx2", "+- hc 0 sdx2");
		node.addGd ("sx3", "+- hc 0 sdx3");
		node.addGd ("sx4", "+- hc sdx3 0");
		node.addGd ("sx5", "+- hc sdx2 0");
		node.addGd ("sx6", "+- hc sdx1 0");
		node.addGd ("sdy1", "*/ ihd2 90097 100000");
		node.addGd ("sdy2", "*/ ihd2 22252 100000");
		node.addGd ("sdy3", "*/ ihd2 62349 100000");
		node.addGd ("sy1", "+- svc 0 sdy1");
		node.addGd ("sy2", "+- svc 0 sdy2");
		node.addGd ("sy3", "+- svc sdy3 0");
		node.addGd ("sy4", "+- svc ihd2 0");
		node.addGd ("yAdj", "+- svc 0 ihd2");
		node.addRect ("sx2", "sy1", "sx5", "sy3");
		path = node.addPathReturn (null, null, null, null);
		path.addMoveTo ("x1", "y2");
		path.addLnTo ("sx1", "sy2");
		path.addLnTo ("x2", "y1");
		path.addLnTo ("sx3", "sy1");
		path.addLnTo ("hc", "t");
		path.addLnTo ("sx4", "sy1");
		path.addLnTo ("x5", "y1");
		path.addLnTo ("sx6", "sy2");
		path.addLnTo ("x6", "y2");
		path.addLnTo ("sx5", "sy3");
		path.addLnTo ("x4", "y3");
		path.addLnTo ("hc", "sy4");
		path.addLnTo ("x3", "y3");
		path.addLnTo ("sx2", "sy3");
		path.addClose ();
		g_shapes.put ("star7", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 2538");
		node.addGd ("@0", "sum 10800 0 adj0");
		node.addGd ("@1", "prod @0 30274 32768");
		node.addGd ("@2", "prod @0 12540 32768");
		node.addGd ("@3", "sum @1 10800 0");
		node.addGd ("@4", "sum @2 10800 0");
		node.addGd ("@5", "sum 10800 0 @1");
		node.addGd ("@6", "sum 10800 0 @2");
		node.addGd ("@7", "prod @0 23170 32768");
		node.addGd ("@8", "sum @7 10800 0");
		node.addGd ("@9", "sum 10800 0 @7");
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo ("21600", "10800");
		path.addLnTo ("@3", "@6");
		path.addLnTo ("18436", "3163");
		path.addLnTo ("@4", "@5");
		path.addLnTo ("10800", "0");
		path.addLnTo ("@6", "@5");
		path.addLnTo ("3163", "3163");
		path.addLnTo ("@5", "@6");
		path.addLnTo ("0", "10800");
		path.addLnTo ("@5", "@4");
		path.addLnTo ("3163", "18436");
		path.addLnTo ("@6", "@3");
		path.addLnTo ("10800", "21600");
		path.addLnTo ("@4", "@3");
		path.addLnTo ("18436", "18436");
		path.addLnTo ("@3", "@4");
		path.addClose ();
		g_shapes.put ("star8", node);
		node = new BaseGeomNode ();
		node.addRect  ("l", "t", "r", "b");
		path = node.addPathReturn (null, null, "none", null);
		path.addMoveTo ("l", "t");
		// A single open segment from the top-left corner to the bottom-right corner, with "none"
		// so it is drawn as a line only.
		path.addLnTo ("r", "b");
		g_shapes.put ("straightConnector1", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 16200");
		node.addAv ("adj1", "val 5400");
		node.addGd ("@0", "val adj0");
		node.addGd ("@1", "val adj1");
		// @2 = hdoc - adj1 and is used as the lower edge of the shaft. adj1 gives the upper edge
		// directly through @1.
		node.addGd ("@2", "sum hdoc 0 adj1");
		node.addGd ("@3", "sum 10800 0 adj1");
		node.addGd ("@4", "sum wdoc 0 adj0");
		node.addGd ("@5", "prod @4 @3 10800");
		node.addGd ("@6", "sum wdoc 0 @5");
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo ("@0", "0");
		path.addLnTo ("@0", "@1");
		path.addLnTo ("3375", "@1");
		path.addLnTo ("3375", "@2");
		path.addLnTo ("@0", "@2");
		path.addLnTo ("@0", "21600");
		path.addLnTo ("21600", "10800");
		path.addClose ();
		// The two stripes are extra closed subpaths in the same path as the arrow. They take the
		// same fill and lie left of the shaft, which starts at x 3375.
		path.addMoveTo ("1350", "@1");
		path.addLnTo ("1350", "@2");
		path.addLnTo ("2700", "@2");
		path.addLnTo ("2700", "@1");
		path.addClose ();
		path.addMoveTo ("0", "@1");
		path.addLnTo ("0", "@2");
		path.addLnTo ("675", "@2");
		path.addLnTo ("675", "@1");
		path.addClose ();
		g_shapes.put ("stripedRightArrow", node);
		node = new BaseGeomNode ();
		node.addAv ("adj0", "val 5400");
		node.addGd ("@0", "sum 10800 0 adj0");
		node.addGd ("@1", "prod @0 30274 32768");
		node.addGd ("@2", "prod @0 12540 32768");
		node.addGd ("@3", "sum @1 10800 0");
		node.addGd ("@4", "sum @2 10800 0");
		node.addGd ("@5", "sum 10800 0 @1");
		node.addGd ("@6", "sum 10800 0 @2");
		node.addGd ("@7", "prod @0 23170 32768");
		node.addGd ("@8", "sum @7 10800 0");
		node.addGd ("@9", "sum 10800 0 @7");
		// With the default adj0 of 5400: @1 = about 4989 and @5 = 5811, so @10 = 4358 and @15 =
		// 17242. The right ray therefore runs from x 17242 to the tip at 21600. @2 = about 2066
		// and @6 = about 8734, giving @11 = about 6550, @14 = about 9250 and @18 = about 12350 as
		// the ray's base ends.
		node.addGd ("@10", "prod @5 3 4");
		node.addGd ("@11", "prod @6 3 4");
		node.addGd ("@12", "sum @10 791 0");
		node.addGd ("@13", "sum @11 791 0");
		node.addGd ("@14", "sum @11 2700 0");
		node.addGd ("@15", "sum 21600 0 @10");
		node.addGd ("@16", "sum 21600 0 @12");
		node.addGd ("@17", "sum 21600 0 @13");
		node.addGd ("@18", "sum 21600 0 @14");
		node.addGd ("@19", "val adj0");
		node.addGd ("@20", "sum 21600 0 adj0");
		path = node.addPathReturn ("21600", "21600", null, null);
		path.addMoveTo ("21600", "10800");
		path.addLnTo ("@15", "@14");
		path.addLnTo ("@15", "@18");
		path.addClose ();
		path.addMoveTo ("18436", "3163");
		path.addLnTo ("@17", "@12");
		path.addLnTo ("@16", "@13");
		path.addClose ();
		path.addMoveTo ("10800", "0");
		path.addLnTo ("@14", "@10");
		path.addLnTo ("@18", "@10");
		path.addClose ();
		path.addMoveTo ("3163", "3163");
		path.addLnTo ("@12", "@13");
		path.addLnTo ("@13", "@12");
		path.addClose ();
		path.addMoveTo ("0", "10800");
		path.addLnTo ("@10", "@18");
		path.addLnTo ("@10", "@14");
		path.addClose ();
		path.addMoveTo ("3163", "18436");
		path.addLnTo ("@13", "@16");
		path.addLnTo ("@12", "@17");
		path.addClose ();
		path.addMoveTo ("10800", "21600");
		path.addLnTo ("@18", "@15");
		path.addLnTo ("@14", "@15");
		path.addClose ();
		path.addMoveTo ("18436", "18436");
		path.addLnTo ("@16", "@17");
		path.addLnTo ("@17", "@16");
		path.addClose ();
		// The disk starts at its top point, y = adj0, with radius @0 = 10800 - adj0, so it always
		// stays centred at 10800,10800. With adj0 = 5400 it spans y 5400 to 16200.
		path.addMoveTo ("10800", "@19");
		path.addArcTo  ("@0", "@0", "3cd4", "-5400000");
		path.addArcTo  ("@0", "@0", "cd2", "-5400000");
		path.addArcTo  ("@0", "@0", "cd4", "-5400000");
		path.addArcTo  ("@0", "@0", "0", "-5400000");
		path.addClose ();
		g_shapes.put ("sun", node);
		node = new BaseGeomNode ();
 		node.addAv ("adj0", "val 25000");
 		node.addAv ("adj1", "val 16667");
 		node.addGd ("a1", "pin 1 adj0 75000");
 		// a2 is capped at 70000*w/ss, so ad2 = ss*a2/100000 is never more than 0.7*w. xB therefore
 		// stays inside the shape for any aspect ratio. a1 is pinned to 1..75000 rather than 0.
 		node.addGd ("maxAdj2", "*/ 70000 w ss");
 		node.addGd ("a2", "pin 0 adj1 maxAdj2");
 		node.addGd ("ad1", "*/ h a1 100000");
 		node.addGd ("ad2", "*/ ss a2 100000");
 		node.addGd ("xB", "+- r 0 ad2");
 		node.addGd ("yB", "+- t ssd8 0");
 		// alfa is a fourteenth of a right angle. dx0 and dx1 are ssd8 and ad1 times its tangent,
 		// which leans the head edges by that angle.
 		node.addGd ("alfa", "*/ cd4 1 14");
 		node.addGd ("dx0", "tan ssd8 alfa");
 		node.addGd ("xC", "+- xB 0 dx0");
 		node.addGd ("dx1", "tan ad1 alfa");
 		node.addGd ("yF", "+- yB ad1 0");
 		node.addGd ("xF", "+- xB dx1 0");
 		node.addGd ("xE", "+- xF dx0 0");
 		node.addGd ("yE", "+- yF ssd8 0");
 		node.addGd ("dy2", "+- yE 0 t");
 		node.addGd ("dy22", "*/ dy2 1 2");
 		node.addGd ("dy3", "*/ h 1 20");
 		node.addGd ("yD", "+- t dy22 dy3");
 		node.addGd ("dy4", "*/ hd6 1 1");
 		// dy4 equals hd6, so yP1 is h/3 from a zero origin. The two control points xP1,yP1 and
 		// xP2,yP2 shape the lower and upper curves of the swoosh.
 		node.addGd ("yP1", "+- hd6 dy4 0");
 		node.addGd ("xP1", "val wd6");
 		node.addGd ("dy5", "*/ hd6 1 2");
 		node.addGd ("yP2", "+- yF dy5 0");
 		node.addGd ("xP2", "val wd4");
 		node.addRect ("l", "t", "r", "b");
 		path = node.addPathReturn (null, null, null, null);
 		path.addMoveTo ("l", "b");
 		path.addQuadBezTo ("xP1", "yP1", "xB", "yB");
 		path.addLnTo ("xC", "t");
 		path.addLnTo ("r", "yD");
 		path.addLnTo ("xE", "yE");
 		path.addLnTo ("xF", "yF");
 		path.addQuadBezTo ("xP2", "yP2", "l", "b");
 		path.addClose ();
 		g_shapes.put ("swooshArrow", node);
	}

	// Builds the preset shape geometry for PowerPoint shapes, such as text boxes, teardrops,
	// trapezoids, triangles, arrows, callouts and scroll shapes, and stores it in g_shapes
	// by shape name.
    /**
     * Stays null until a caller assigns a map. Every addMap method puts entries into it, so
     * calling one first throws a NullPointerException. A later put under an existing name replaces
     * that shape.
     */

    private static void addMapT() {
        // TEXT BOX
        {
            final var map = new BaseGeomNode();

            // The text rectangle covers the whole shape bounds.
            map.addRect("l", "t", "r", "b");

            final var path = map.addPathReturn(null, null, null, null);

            path.addMoveTo("l", "t");

            path.addLnTo("r", "t");
            path.addLnTo("r", "b");
            path.addLnTo("l", "b");

            path.addClose();

            g_shapes.put("textBox", map);
        }
        // TEXT BOX
        // TEARDROP
        {
            final var map = new BaseGeomNode();

            map.addAv("adj", "val 100000");

            map.addGd("a", "pin 0 adj 200000");

            map.addGd("r2", "sqrt 2");
            map.addGd("tw", "*/ wd2 r2 1");
            map.addGd("th", "*/ hd2 r2 1");
            map.addGd("sw", "*/ tw a 100000");
            map.addGd("sh", "*/ th a 100000");

            // The angle is in 60000ths of a degree, so 2700000 is 45 degrees. With the default a =
            // 100000, sw = wd2*sqrt 2, and dx1 = sw*cos 45 = wd2, which puts the tip at the
            // top-right corner. At a = 200000 the tip reaches twice as far out.
            map.addGd("dx1", "cos sw 2700000");
            map.addGd("dy1", "sin sh 2700000");
            map.addGd("x1", "+- hc dx1 0");
            map.addGd("y1", "+- vc 0 dy1");
            map.addGd("x2", "+/ hc x1 2");
            map.addGd("y2", "+/ vc y1 2");

            // These values give the square inscribed in the ellipse at 45 degrees, which is used
            // as the text rectangle.
            map.addGd("idx", "cos wd2 2700000");
            map.addGd("idy", "sin hd2 2700000");
            map.addGd("il", "+- hc 0 idx");
            map.addGd("ir", "+- hc idx 0");
            map.addGd("it", "+- vc 0 idy");
            map.addGd("ib", "+- vc idy 0");

            map.addRect("il", "it", "ir", "ib");

            final var path = map.addPathReturn(null, null, null, null);

            // The path starts at the left middle and arcs from 180 degrees to the top centre. It
            // then curves through the midpoint controls x2 and y2 to the tip, back to the right
            // middle, and arcs round the bottom.
            path.addMoveTo("l", "vc");

            path.addArcTo("wd2", "hd2", "cd2", "cd4");
            path.addQuadBezTo("x2", "t", "x1", "y1");
            path.addQuadBezTo("r", "y2", "r", "vc");

            path.addArcTo("wd2", "hd2", "0", "cd4");
            path.addArcTo("wd2", "hd2", "cd4", "cd4");

            path.addClose();

            g_shapes.put("teardrop", map);
        }
        // TEARDROP


        // Trapezoid
        {
            final var map = new BaseGeomNode();

            map.addAv("adj0", "val 5400");

            map.addGd("@0", "val adj0");
            map.addGd("@1", "sum wdoc 0 adj0");
            map.addGd("@2", "prod adj0 1 2");
            map.addGd("@3", "sum wdoc 0 @2");
            map.addGd("@4", "mid adj0 wdoc");
            map.addGd("@5", "mid @1 0");
            map.addGd("@6", "prod hdoc wdoc adj0");
            map.addGd("@7", "prod @6 1 2");
            map.addGd("@8", "sum hdoc 0 @7");
            map.addGd("@9", "prod wdoc 1 2");
            map.addGd("@10", "sum adj0 0 @9");
            // "if v a b" yields a when v is positive, otherwise b. "sum" is a + b - c and "prod"
            // is a * b / c.
            map.addGd("@11", "if @10 @8 0");
            map.addGd("@12", "if @10 @7 hdoc");

            final var path = map.addPathReturn("21600", "21600", null, null) ;

            path.addMoveTo("0", "0");

            // The top edge spans the full width and the bottom is inset by adj0 on each side. If
            // wdoc equals the 21600 path width, the bottom runs from 5400 to 16200.
            path.addLnTo("@0", "21600");
            path.addLnTo("@1", "21600");
            path.addLnTo("21600", "0");

            path.addClose();

            g_shapes.put("trapezoid", map);
        }
        // Trapezoid


        // TRIANGLE
        {
            final var map = new BaseGeomNode();

            map.addAv("adj0", "val 10800");

            map.addGd("@0", "val adj0");
            map.addGd("@1", "prod adj0 1 2");
            map.addGd("@2", "sum @1 10800 0");

            final var path = map.addPathReturn("21600", "21600", null, null);

            // The apex sits at x = adj0 on the top edge. The default 10800 is the middle of the 0
            // to 21600 range, so the triangle is isosceles by default.
            path.addMoveTo("@0", "0");
            path.addLnTo("0", "21600");
            path.addLnTo("21600", "21600");

            path.addClose();

            g_shapes.put("triangle", map);
        }
        // TRIANGLE
    }

    private static void addMapU() {
        {
            // UP ARROW CALLOUT
            {
                final var map = new BaseGeomNode();

                map.addAv("adj0", "val 7200");
                map.addAv("adj1", "val 5400");
                map.addAv("adj2", "val 3600");
                map.addAv("adj3", "val 8100");

                map.addGd("@0", "val adj0");
                map.addGd("@1", "val adj1");
                map.addGd("@2", "val adj2");
                map.addGd("@3", "val adj3");
                map.addGd("@4", "sum 21600 0 adj1");
                map.addGd("@5", "sum 21600 0 adj3");
                map.addGd("@6", "sum adj0 21600 0");
                map.addGd("@7", "prod @6 1 2");

                final var path = map.addPathReturn("21600", "21600", null, null);

                // With the defaults, the box spans y 7200 to 21600. The shaft runs from x 8100 to
                // 13500, and the head base sits at y 3600 from x 5400 to 16200, with the tip at
                // 10800, 0.
                path.addMoveTo("0", "@0");

                path.addLnTo("@3", "@0");
                path.addLnTo("@3", "@2");
                path.addLnTo("@1", "@2");
                path.addLnTo("10800", "0");
                path.addLnTo("@4", "@2");
                path.addLnTo("@5", "@2");
                path.addLnTo("@5", "@0");
                path.addLnTo("21600", "@0");
                path.addLnTo("21600", "21600");
                path.addLnTo("0", "21600");

                path.addClose();

                g_shapes.put("upArrowCallout", map);
            }
            // UP ARROW CALLOUT


            // UP DOWN ARROW
            {
                final var map = new BaseGeomNode();

                map.addAv("adj0", "val 5400");
                map.addAv("adj1", "val 4320");

                map.addGd("@0", "val adj1");
                map.addGd("@1", "val adj0");
                // adj1 is the head depth at each end and adj0 is the shaft inset. With the
                // defaults, the heads end at y 4320 and 17280 and the shaft spans x 5400 to 16200.
                map.addGd("@2", "+- 21600 0 adj1");
                map.addGd("@3", "+- 21600 0 adj0");
                map.addGd("@4", "*/ adj1 adj0 10800");
                map.addGd("@5", "+- adj1 0 @4");
                map.addGd("@6", "+- 21600 0 @5");

                final var path = map.addPathReturn("21600", "21600", null, null) ;

                path.addMoveTo("10800", "0");
                path.addLnTo("21600", "@0");
                path.addLnTo("@3", "@0");
                path.addLnTo("@3", "@2");
                path.addLnTo("21600", "@2");
                path.addLnTo("10800", "21600");
                path.addLnTo("0", "@2");
                path.addLnTo("@1", "@2");
                path.addLnTo("@1", "@0");
                path.addLnTo("0", "@0");

                path.addClose();

                g_shapes.put("upDownArrow", map);
            }
            // UP DOWN ARROW


            // UP ARROW
            {
                final var map = new BaseGeomNode();

                map.addAv("adj0", "val 5400");
                map.addAv("adj1", "val 5400");

                map.addGd("@0", "val adj0");
                map.addGd("@1", "val adj1");
                map.addGd("@2", "+- 21600 0 adj1");
                map.addGd("@3", "*/ adj0 adj1 10800");
                map.addGd("@4", "+- adj0 0 @3");

                final var path = map.addPathReturn("21600", "21600", null, null);

                // With the defaults, the head base is at y 5400 and the shaft spans x 5400 to
                // 16200.
                path.addMoveTo("0", "@0");
                path.addLnTo("@1", "@0");
                path.addLnTo("@1", "21600");
                path.addLnTo("@2", "21600");
                path.addLnTo("@2", "@0");
                path.addLnTo("21600", "@0");
                path.addLnTo("10800", "0");

                path.addClose();

                g_shapes.put("upArrow", map);
            }
            // UP ARROW


            // UP DOWN ARROW CALLOUT
            {
                final var map = new BaseGeomNode();

                map.addAv("adj0", "val 25000");
                map.addAv("adj1", "val 25000");
                map.addAv("adj2", "val 25000");
                map.addAv("adj3", "val 48123");

                map.addGd("maxAdj2", "*/ 50000 w ss");
                map.addGd("a2", "pin 0 adj1 maxAdj2");
                // a1 is capped at twice a2 because the shaft half-width dx2 is ss*a1/200000 and
                // the head half-width dx1 is ss*a2/100000. This way the shaft never gets wider
                // than the head.
                map.addGd("maxAdj1", "*/ a2 2 1");
                map.addGd("a1", "pin 0 adj0 maxAdj1");
                map.addGd("maxAdj3", "*/ 50000 h ss");
                map.addGd("a3", "pin 0 adj2 maxAdj3");
                map.addGd("q2", "*/ a3 ss hd2");
                map.addGd("maxAdj4", "+- 100000 0 q2");
                map.addGd("a4", "pin 0 adj3 maxAdj4");
                map.addGd("dx1", "*/ ss a2 100000");
                map.addGd("dx2", "*/ ss a1 200000");
                map.addGd("x1", "+- hc 0 dx1");
                map.addGd("x2", "+- hc 0 dx2");
                map.addGd("x3", "+- hc dx2 0");
                map.addGd("x4", "+- hc dx1 0");
                map.addGd("y1", "*/ ss a3 100000");
                map.addGd("y4", "+- b 0 y1");
                // The cap on a4 keeps y2 at or below y1. For h = w = ss = 1000 and a3 = 25000,
                // maxAdj4 = 100000 - 25000*1000/500 = 50000, so dy2 <= 250 and y2 >= 250 = y1. The
                // middle band never crosses the arrowhead bases.
                map.addGd("dy2", "*/ h a4 200000");
                map.addGd("y2", "+- vc 0 dy2");
                map.addGd("y3", "+- vc dy2 0");
                map.addRect("l", "y2", "r", "y3");

                final var path = map.addPathReturn(null, null, null, null);

                path.addMoveTo("l", "y2");
                path.addLnTo("x2", "y2");
                path.addLnTo("x2", "y1");
                path.addLnTo("x1", "y1");
                path.addLnTo("hc", "t");
                path.addLnTo("x4", "y1");
                path.addLnTo("x3", "y1");
                path.addLnTo("x3", "y2");
                path.addLnTo("r", "y2");
                path.addLnTo("r", "y3");
                path.addLnTo("x3", "y3");
                path.addLnTo("x3", "y4");
                path.addLnTo("x4", "y4");
                path.addLnTo("hc", "b");
                path.addLnTo("x1", "y4");
                path.addLnTo("x2", "y4");
                path.addLnTo("x2", "y3");
                path.addLnTo("l", "y3");

                path.addClose();
                g_shapes.put("upDownArrowCallout", map);
            }
            // UP DOWN ARROW CALLOUT

            // U-TURN ARROW
            {
                final var map = new BaseGeomNode();

                map.addAv("adj0", "val 25000");
                map.addAv("adj1", "val 25000");
                map.addAv("adj2", "val 25000");
                map.addAv("adj3", "val 43750");
                map.addAv("adj4", "val 75000");

                map.addGd("a2", "pin 0 adj1 25000");
                map.addGd("maxAdj1", "*/ a2 2 1");
                map.addGd("a1", "pin 0 adj0 maxAdj1");
                map.addGd("q2", "*/ a1 ss h");
                map.addGd("q3", "+- 100000 0 q2");
                map.addGd("maxAdj3", "*/ q3 h ss");
                map.addGd("a3", "pin 0 adj2 maxAdj3");
                map.addGd("q1", "+- a3 a1 0");
                // The lower bound on a5 makes y5 at least ah + th. That keeps y4, the arrowhead
                // base, below the bottom of the top bar.
                map.addGd("minAdj5", "*/ q1 ss h");
                map.addGd("a5", "pin minAdj5 adj4 100000");
                map.addGd("th", "*/ ss a1 100000");
                map.addGd("aw2", "*/ ss a2 100000");
                map.addGd("th2", "*/ th 1 2");
                map.addGd("dh2", "+- aw2 0 th2");
                map.addGd("y5", "*/ h a5 100000");
                map.addGd("ah", "*/ ss a3 100000");
                map.addGd("y4", "+- y5 0 ah");
                map.addGd("x9", "+- r 0 dh2");
                map.addGd("bw", "*/ x9 1 2");
                map.addGd("bs", "min bw y4");
                // a4 is capped so the outer bend radius bd fits within half of x9 and within y4.
                // bd2 is clamped at 0 below, so the inner radius never goes negative when bd is
                // thinner than the shaft.
                map.addGd("maxAdj4", "*/ bs 100000 ss");
                map.addGd("a4", "pin 0 adj3 maxAdj4");
                map.addGd("bd", "*/ ss a4 100000");
                map.addGd("bd3", "+- bd 0 th");
                map.addGd("bd2", "max bd3 0");
                map.addGd("x3", "+- th bd2 0");
                map.addGd("x8", "+- r 0 aw2");
                map.addGd("x6", "+- x8 0 aw2");
                map.addGd("x7", "+- x6 dh2 0");
                map.addGd("x4", "+- x9 0 bd");
                map.addGd("x5", "+- x7 0 bd2");
                map.addGd("cx", "+/ th x7 2");

                map.addRect("l", "t", "r", "b");

                final var path = map.addPathReturn(null, null, null, null);

                path.addMoveTo("l", "b");
                path.addLnTo("l", "bd");

                path.addArcTo("bd", "bd", "cd2", "cd4");

                path.addLnTo("x4", "t");

                path.addArcTo("bd", "bd", "3cd4", "cd4");

                path.addLnTo("x9", "y4");
                path.addLnTo("r", "y4");
                path.addLnTo("x8", "y5");
                path.addLnTo("x6", "y4");
                path.addLnTo("x7", "y4");
                path.addLnTo("x7", "x3");

                // A negative sweep turns counterclockwise. The inner corners run the opposite way
                // to the outer ones because this part of the outline is traced back toward the
                // left leg.
                path.addArcTo("bd2", "bd2", "0", "-5400000");

                path.addLnTo("x3", "th");

                path.addArcTo("bd2", "bd2", "3cd4", "-5400000");

                path.addLnTo("th", "b");

                path.addClose();

                g_shapes.put("uturnArrow", map);
            }
            // U-TURN ARROW
        }
    }


    private static void addMapV() {
        // VERTICAL SCROLL
        {
            final var map = new BaseGeomNode();

            map.addAv("adj0", "val 12500");

            // The scaled value is pinned to 25000. The default adj0 of 12500 gives about 57870, so
            // by default a = 25000 and ch is a quarter of ss. For ss = 400, ch = 100, ch2 = 50 and
            // ch4 = 25.
            map.addGd("aa", "*/ adj0 12500 2700");
            map.addGd("a", "pin 0 aa 25000");
            map.addGd("ch", "*/ ss a 100000");
            map.addGd("ch2", "*/ ch 1 2");
            map.addGd("ch4", "*/ ch 1 4");
            map.addGd("x3", "+- ch ch2 0");
            map.addGd("x4", "+- ch ch 0");
            map.addGd("x6", "+- r 0 ch");
            map.addGd("x7", "+- r 0 ch2");
            map.addGd("x5", "+- x6 0 ch2");
            map.addGd("y3", "+- b 0 ch");
            map.addGd("y4", "+- b 0 ch2");

            map.addRect("ch", "ch", "x6", "y4");

            PathNode path = map.addPathReturn(null, null, null, "false");

            path.addMoveTo( "ch2", "b");
            path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
            path.addLnTo( "ch2", "y4");
            path.addArcTo( "ch4", "ch4", "cd4", "-10800000");
            path.addLnTo( "ch", "y3");
            path.addLnTo( "ch", "ch2");
            path.addArcTo( "ch2", "ch2", "cd2", "cd4");
            path.addLnTo( "x7", "t");
            path.addArcTo( "ch2", "ch2", "3cd4", "cd2");
            path.addLnTo( "x6", "ch");
            path.addLnTo( "x6", "y4");
            path.addArcTo( "ch2", "ch2", "0", "cd4");
            path.addClose();
            path.addMoveTo( "x4", "ch2");
            path.addArcTo( "ch2", "ch2", "0", "cd4");
            path.addArcTo( "ch4", "ch4", "cd4", "cd2");
            path.addClose();

            // This path takes "darkenLess" where the later path takes "none". It holds only the
            // two curl faces, so they can be shaded apart from the body.
            path = map.addPathReturn(null,null,"darkenLess","false");
            path.addMoveTo( "x4", "ch2");
            path.addArcTo( "ch2", "ch2", "0", "cd4");
            path.addArcTo( "ch4", "ch4", "cd4", "cd2");
            path.addClose();
            path.addMoveTo( "ch", "y4");
            path.addArcTo( "ch2", "ch2", "0", "3cd4");
            path.addArcTo( "ch4", "ch4", "3cd4", "cd2");
            path.addClose();

            // Passed "none", so this path traces the curl and edge details without filling them
            // over the body drawn above.
            path = map.addPathReturn(null, null, "none", null);

            path.addMoveTo( "ch", "y3");
            path.addLnTo( "ch", "ch2");
            path.addArcTo( "ch2", "ch2", "cd2", "cd4");
            path.addLnTo( "x7", "t");
            path.addArcTo( "ch2", "ch2", "3cd4", "cd2");
            path.addLnTo( "x6", "ch");
            path.addLnTo( "x6", "y4");
            path.addArcTo( "ch2", "ch2", "0", "cd4");
            path.addLnTo( "ch2", "b");
            path.addArcTo( "ch2", "ch2", "cd4", "cd2");
            path.addClose();
            path.addMoveTo( "x3", "t");
            path.addArcTo( "ch2", "ch2", "3cd4", "cd2");
            path.addArcTo( "ch4", "ch4", "cd4", "cd2");
            path.addLnTo( "x4", "ch2");
            path.addMoveTo( "x6", "ch");
            path.addLnTo( "x3", "ch");
            path.addMoveTo( "ch2", "y3");
            path.addArcTo( "ch4", "ch4", "3cd4", "cd2");
            path.addLnTo( "ch", "y4");
            path.addMoveTo( "ch2", "b");
            path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
            path.addLnTo( "ch", "y3");

            g_shapes.put("verticalScroll", map);
        }
        // VERTICAL SCROLL
    }

	/**
	 * Looks up preset shape geometry by name, building each group of shapes the first time a name with
	 * that initial letter is requested.
	 */
    /**
     * Synchronized because the first call for a letter fills the shared static maps.
     */
    public static synchronized BaseGeomNode getGeomByType(String sType){
        if (TextUtils.isEmpty(sType))
            return null;
        // The shape table is created on first use. It is public, so other code can replace it.
        if (g_shapes == null){
            g_shapes = new HashMap<>();
        }
        // Shapes are registered lazily, one initial letter at a time
        char  label= sType.toUpperCase().charAt(0);
        // The letter is marked before its loader runs, so each letter is attempted only once, even
        // if the loader throws.
        if( map.get(label)==0){
            map.put(label, label);
            switch (label){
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
                // Letters without a loader, and non-letters, are still marked as loaded and simply
                // find nothing.
                default:
                    break;
            }
        }

        // Only the initial letter is upper-cased. The name must match a registered key exactly, so
        // "Wave" loads the W group but finds no entry.
        if (g_shapes!=null && g_shapes.containsKey(sType))
            return g_shapes.get(sType);
        return null;
    }

    /**
     * Registers every shape whose key starts with 'w'. All paths use a 21600 x 21600 coordinate
     * space.
     */
    private static void addMapW(){
        BaseGeomNode node = new BaseGeomNode();
        // Worked numbers with the defaults: @1 = 2809*41/9 ≈ 12797, @2 ≈ 7179, and @4 = 21600-2809
        // = 18791.
        node.addAv("adj0", "val 2809");
        node.addAv("adj1", "val 10800");
        node.addGd("@0", "val adj0");
        node.addGd("@1", "prod @0 41 9");
        node.addGd("@2", "prod @0 23 9");
        node.addGd("@3", "sum 0 0 @2");
        node.addGd("@4", "sum 21600 0 adj0");
        node.addGd("@5", "sum 21600 0 @1");
        node.addGd("@6", "sum 21600 0 @3");
        // @7 = adj1-10800 picks the branch of each if below, taking the first value only when it
        // is positive. At the default of 10800 it is 0, so the second values apply, giving @24 =
        // @17 = 21600 and @21 = 0.
        node.addGd("@7", "sum adj1 0 10800");
        node.addGd("@8", "sum 21600 0 adj1");
        node.addGd("@9", "prod @8 2 3");
        node.addGd("@10", "prod @8 4 3");
        node.addGd("@11", "prod @8 2 1");
        node.addGd("@12", "sum 21600 0 @9");
        node.addGd("@13", "sum 21600 0 @10");
        node.addGd("@14", "sum 21600 0 @11");
        node.addGd("@15", "prod adj1 2 3");
        node.addGd("@16", "prod adj1 4 3");
        node.addGd("@17", "prod adj1 2 1");
        node.addGd("@18", "sum 21600 0 @15");
        node.addGd("@19", "sum 21600 0 @16");
        node.addGd("@20", "sum 21600 0 @17");
        node.addGd("@21", "if @7 @14 0");
        node.addGd("@22", "if @7 @13 @15");
        node.addGd("@23", "if @7 @12 @16");
        node.addGd("@24", "if @7 21600 @17");
        node.addGd("@25", "if @7 0 @20");
        node.addGd("@26", "if @7 @9 @19");
        node.addGd("@27", "if @7 @10 @18");
        node.addGd("@28", "if @7 @11 21600");
        node.addGd("@29", "sum @24 0 @21");
        node.addGd("@30", "sum @4 0 @0");
        node.addGd("@31", "max @21 @25");
        node.addGd("@32", "min @24 @28");
        node.addGd("@33", "prod @0 2 1");
        node.addGd("@34", "sum 21600 0 @33");
        node.addGd("@35", "mid @26 @27");
        node.addGd("@36", "mid @24 @28");
        node.addGd("@37", "mid @22 @23");
        node.addGd("@38", "mid @21 @25");
        PathNode path = node.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("@28", "@0");
        path.addCubicBezTo("@27", "@1", "@26", "@3", "@25", "@0");
        path.addLnTo("@21", "@4");
        path.addCubicBezTo("@22", "@5", "@23", "@6", "@24", "@4");
        path.addClose();
        g_shapes.put("wave", node);

        BaseGeomNode node1 = new BaseGeomNode();
        node1.addAv("adj0", "val 1350");
        node1.addAv("adj1", "val 25920");
        node1.addGd("@0", "val adj0");
        node1.addGd("@1", "val adj1");
        node1.addGd("@2", "sum 10800 0 adj0");
        node1.addGd("@3", "sum 10800 0 adj1");
        node1.addGd("@4", "atan2 @2 @3");
        // @5 and @6 lie 11 degrees on either side of the tail direction @4. The arc is drawn
        // between them, which leaves the gap where the tail attaches.
        node1.addGd("@5", "sumangle @4 11 0");
        node1.addGd("@6", "sumangle @4 0 11");
        node1.addGd("@7", "cos 10800 @4");
        node1.addGd("@8", "sin 10800 @4");
        node1.addGd("@9", "cos 10800 @5");
        node1.addGd("@10", "sin 10800 @5");
        node1.addGd("@11", "cos 10800 @6");
        node1.addGd("@12", "sin 10800 @6");
        node1.addGd("@13", "sum 10800 0 @7");
        node1.addGd("@14", "sum 10800 0 @8");
        node1.addGd("@15", "sum 10800 0 @9");
        node1.addGd("@16", "sum 10800 0 @10");
        node1.addGd("@17", "sum 10800 0 @11");
        node1.addGd("@18", "sum 10800 0 @12");
        // With the defaults, @19 = sqrt(9450²+15120²) ≈ 17830 and @20 ≈ 7030 > 0, so the tip is
        // adj. When the tip falls inside the ellipse, the tail ends at the point on the ellipse
        // instead.
        node1.addGd("@19", "mod @2 @3 0");
        node1.addGd("@20", "sum @19 0 10800");
        node1.addGd("@21", "if @20 adj0 @13");
        node1.addGd("@22", "if @20 adj1 @14");
        PathNode path1 = node1.addPathReturn("21600", "21600", null, null);
        path1.addEclipseArc("0", "0", "21600", "21600", "@15", "@16", "@17", "@18", true, true);
        path1.addLnTo("@21", "@22");
        path1.addClose();
        g_shapes.put("wedgeEllipseCallout", node1);

        BaseGeomNode node2 = new BaseGeomNode();
        node2.addAv("adj0", "val 1350");
        node2.addAv("adj1", "val 25920");
        node2.addGd("@0", "sum 10800 0 adj0");
        node2.addGd("@1", "sum 10800 0 adj1");
        node2.addGd("@2", "sum adj0 0 adj1");
        node2.addGd("@3", "sum @0 @1 0");
        node2.addGd("@4", "sum 21600 0 adj0");
        node2.addGd("@5", "sum 21600 0 adj1");
        // If the tip is left of centre (@0 > 0), the tail base on the top and bottom edges spans
        // 3600..9000, otherwise 12600..18000. @8 and @9 choose the same way for the left and right
        // edges.
        node2.addGd("@6", "if @0 3600 12600");
        node2.addGd("@7", "if @0 9000 18000");
        node2.addGd("@8", "if @1 3600 12600");
        node2.addGd("@9", "if @1 9000 18000");
        // Each edge gets one extra vertex that equals the tip for the tail edge and otherwise lies
        // on the edge. With the defaults, (@15, @27) = (1350, 25920) is the tip on the bottom
        // edge, and (@12, @24) = (0, 12600) sits on the left edge.
        node2.addGd("@10", "if @2 0 adj0");
        node2.addGd("@11", "if @3 @10 0");
        node2.addGd("@12", "if adj0 0 @11");
        node2.addGd("@13", "if @2 @6 adj0");
        node2.addGd("@14", "if @3 @6 @13");
        node2.addGd("@15", "if @5 @6 @14");
        node2.addGd("@16", "if @2 adj0 21600");
        node2.addGd("@17", "if @3 21600 @16");
        node2.addGd("@18", "if @4 21600 @17");
        node2.addGd("@19", "if @2 adj0 @6");
        node2.addGd("@20", "if @3 @19 @6");
        node2.addGd("@21", "if adj1 @6 @20");
        node2.addGd("@22", "if @2 @8 adj1");
        node2.addGd("@23", "if @3 @22 @8");
        node2.addGd("@24", "if adj0 @8 @23");
        node2.addGd("@25", "if @2 21600 adj1");
        node2.addGd("@26", "if @3 21600 @25");
        node2.addGd("@27", "if @5 21600 @26");
        node2.addGd("@28", "if @2 adj1 @8");
        node2.addGd("@29", "if @3 @8 @28");
        node2.addGd("@30", "if @4 @8 @29");
        node2.addGd("@31", "if @2 adj1 0");
        node2.addGd("@32", "if @3 @31 0");
        node2.addGd("@33", "if adj1 0 @32");
        node2.addGd("@34", "val adj0");
        node2.addGd("@35", "val adj1");
        PathNode path2 = node2.addPathReturn("21600", "21600", null, null);
        path2.addMoveTo("0", "0");
        path2.addLnTo("0", "@8");
        path2.addLnTo("@12", "@24");
        path2.addLnTo("0", "@9");
        path2.addLnTo("0", "21600");
        path2.addLnTo("@6", "21600");
        path2.addLnTo("@15", "@27");
        path2.addLnTo("@7", "21600");
        path2.addLnTo("21600", "21600");
        path2.addLnTo("21600", "@9");
        path2.addLnTo("@18", "@30");
        path2.addLnTo("21600", "@8");
        path2.addLnTo("21600", "0");
        path2.addLnTo("@7", "0");
        path2.addLnTo("@21", "@33");
        path2.addLnTo("@6", "0");
        path2.addClose();
        g_shapes.put("wedgeRectCallout", node2);

        BaseGeomNode node3 = new BaseGeomNode();
        node3.addAv("adj0", "val 1400");
        node3.addAv("adj1", "val 25920");
        // This shape uses +- (a+b-c) and ?: (b when a > 0, else c) guides. Each guide refers only
        // to guides added above it.
        node3.addGd("f0", "+- 0 adj0 10800");
        node3.addGd("f1", "+- 0 adj1 10800");
        node3.addGd("f20", "abs f0");
        node3.addGd("f21", "abs f1");
        node3.addGd("f22", "+- 0 f20 f21");
        node3.addGd("f19", "?: f1 -1 f22");
        node3.addGd("f18", "?: adj0 -1 f19");
        node3.addGd("f2", "?: f18 adj0 0");
        node3.addGd("f3", "?: f18 adj1 6280");
        node3.addGd("f24", "?: f1 f22 -1");
        node3.addGd("f23", "?: adj0 -1 f24");
        node3.addGd("f4", "?: f23 adj0 0");
        node3.addGd("f5", "?: f23 adj1 15320");
        // With the defaults, f25 = 4320 > 0 and f27 = f28 = 5720 > 0, so (f6, f7) = (1400, 25920)
        // and the tail leaves the bottom edge left of centre. The other tail points keep their
        // on-edge defaults, such as (0, 6280).
        node3.addGd("f25", "+- 0 adj1 21600");
        node3.addGd("f28", "+- 0 f21 f20");
        node3.addGd("f27", "?: f0 -1 f28");
        node3.addGd("f26", "?: f25 f27 -1");
        node3.addGd("f6", "?: f26 adj0 6280");
        node3.addGd("f7", "?: f26 adj1 21600");
        node3.addGd("f30", "?: f0 f28 -1");
        node3.addGd("f29", "?: f25 f30 -1");
        node3.addGd("f8", "?: f29 adj0 15320");
        node3.addGd("f9", "?: f29 adj1 21600");
        node3.addGd("f31", "+- 0 adj0 21600");
        node3.addGd("f33", "?: f1 f22 -1");
        node3.addGd("f32", "?: f31 f33 -1");
        node3.addGd("f10", "?: f32 adj0 21600");
        node3.addGd("f11", "?: f32 adj1 15320");
        node3.addGd("f35", "?: f1 -1 f22");
        node3.addGd("f34", "?: f31 f35 -1");
        node3.addGd("f12", "?: f34 adj0 21600");
        node3.addGd("f13", "?: f34 adj1 6280");
        node3.addGd("f37", "?: f0 f28 -1");
        node3.addGd("f36", "?: adj1 -1 f37");
        node3.addGd("f14", "?: f36 adj0 15320");
        node3.addGd("f15", "?: f36 adj1 0");
        node3.addGd("f39", "?: f0 -1 f28");
        node3.addGd("f38", "?: adj1 -1 f39");
        node3.addGd("f16", "?: f38 adj0 6280");
        node3.addGd("f17", "?: f38 adj1 0");
        PathNode path3 = node3.addPathReturn("21600", "21600", null, null);
        path3.addMoveTo("3590", "0");
        // The corners are 3590-radius arcs in 7180 boxes. The tail base on each edge is the
        // 8970..12630 span.
        path3.addEclipseArc("0", "0", "7180", "7180", "3590", "0", "0", "3590", false, false);
        path3.addLnTo("f2", "f3");
        path3.addLnTo("0", "8970");
        path3.addLnTo("0", "12630");
        path3.addLnTo("f4", "f5");
        path3.addLnTo("0", "18010");
        path3.addEclipseArc("0", "14420", "7180", "21600", "0", "18010", "3590", "21600", false, false);
        path3.addLnTo("f6", "f7");
        path3.addLnTo("8970", "21600");
        path3.addLnTo("12630", "21600");
        path3.addLnTo("f8", "f9");
        path3.addLnTo("18010", "21600");
        path3.addEclipseArc("14420", "14420", "21600", "21600", "18010", "21600", "21600", "18010", false, false);
        path3.addLnTo("f10", "f11");
        path3.addLnTo("21600", "12630");
        path3.addLnTo("21600", "8970");
        path3.addLnTo("f12", "f13");
        path3.addLnTo("21600", "3590");
        path3.addEclipseArc("14420", "0", "21600", "7180", "21600", "3590", "18010", "0", false, false);
        path3.addLnTo("f14", "f15");
        path3.addLnTo("12630", "0");
        path3.addLnTo("8970", "0");
        path3.addLnTo("f16", "f17");
        path3.addClose();
        g_shapes.put("wedgeRoundRectCallout", node3);
    }
}
