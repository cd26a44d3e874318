package com.quaviza.Model.Geom;
import java.util.Map;

// Fills the shared shape map with the preset geometry definitions for several PowerPoint shapes.
public  class PresetShapeHelperPPT {
    /**
     * Null until assigned; each addMap method calls put on it directly, so a map must be in place
     * first. Putting an existing key replaces that shape.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;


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
}
