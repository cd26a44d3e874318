package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Preset geometry definitions for math symbols, the moon, the non-isosceles trapezoid,
 * the no-smoking sign, the notched right arrow and the octagon, stored in the shared
 * shape map by preset name.
 */
public class PresetShapeHelperPPT {
    //形状自己的保存起来吧
    public static Map<String,BaseGeomNode> g_shapes = null;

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

}
