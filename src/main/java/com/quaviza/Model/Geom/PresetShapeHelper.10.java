package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelper
{
    /**
     * Starts out null, and addMapM and addMapN call put on it without a check, so a map must be
     * assigned here before either method runs. A later put with the same key replaces the earlier
     * shape.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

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

}
