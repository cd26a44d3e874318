package com.quaviza.Model.Geom;

import java.util.Map;

public class PresetShapeHelper {
    /**
     * Shared table of preset geometries keyed by shape name; it must be assigned a map before
     * addMapD runs, or the first put throws NullPointerException.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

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

}
