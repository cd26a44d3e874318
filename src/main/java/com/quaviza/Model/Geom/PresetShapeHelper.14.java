package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * g_shapes must be assigned a map before any addMap method runs, since it starts null. Each shape
 * is stored under its preset name, and a repeated name replaces the earlier entry.
 */
public class PresetShapeHelper {
  public static Map<String, BaseGeomNode> g_shapes = null;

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

}
