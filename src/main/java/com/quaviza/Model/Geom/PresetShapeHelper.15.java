package com.quaviza.Model.Geom;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

// Builds the preset callout and wave shapes and looks up a preset geometry by its type name,
// filling the shape map for a letter group the first time that letter is requested.
public class PresetShapeHelper
{
    /**
     * This map stays null until the first getGeomByType call, and the addMap builders put into it,
     * so they must run only after it exists.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;
    // Remembers which first letters have already had their shapes added
    private static SparseIntArray map = new SparseIntArray();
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
