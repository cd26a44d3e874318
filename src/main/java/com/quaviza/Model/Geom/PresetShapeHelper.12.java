package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Excerpt of a larger class. This part registers preset shape geometries
 * (rectangles, ribbons, arrows, braces, brackets and rounded rectangles)
 * into the shared shape map.
 */
public class PresetShapeHelper
{
    public static Map<String, BaseGeomNode> g_shapes = null;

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
}
