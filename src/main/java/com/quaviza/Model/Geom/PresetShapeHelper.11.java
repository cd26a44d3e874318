package com.quaviza.Model.Geom;
import java.util.Map;

// Fills the shape map with the preset geometry definitions for the shapes from octagon through quadArrowCallout.
public class PresetShapeHelper {

    /**
     * Starts null and must be assigned a map before any addMap method runs, or the first put
     * throws NullPointerException. A put under an existing name replaces that definition.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;
    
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
}
