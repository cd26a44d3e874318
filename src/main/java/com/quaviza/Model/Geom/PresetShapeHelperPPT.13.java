package com.quaviza.Model.Geom;
import java.util.Map;

// Builds the preset shape geometry for PowerPoint shapes, such as text boxes, teardrops,
// trapezoids, triangles, arrows, callouts and scroll shapes, and stores it in g_shapes
// by shape name.
public class PresetShapeHelperPPT {
    /**
     * Stays null until a caller assigns a map. Every addMap method puts entries into it, so
     * calling one first throws a NullPointerException. A later put under an existing name replaces
     * that shape.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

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
}
