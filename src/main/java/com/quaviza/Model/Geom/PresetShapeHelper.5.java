package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelper 
{
    /**
     * Must be assigned a map before addMapE runs; every block below calls put on it, and a null
     * map throws NullPointerException. A repeated call replaces entries under the same keys.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    /**
     * Registers three preset geometries under "ellipse", "ellipseRibbon" and "ellipseRibbon2".
     * Every guide refers only to built-in names or to guides added above it, so new guides go
     * below what they use.
     */
    public static void addMapE()
    {
        {
            BaseGeomNode ellipseShape = new BaseGeomNode();

            // Angles are in 60000ths of a degree, so 2700000 is 45 degrees. With w = 200, wd2 =
            // 100 and idx is about 70.7, giving the largest rectangle inside the ellipse for the
            // text box.
            ellipseShape.addGd("idx", "cos wd2 2700000");
            ellipseShape.addGd("idy", "sin hd2 2700000");

            ellipseShape.addGd("il", "+- hc 0 idx");
            ellipseShape.addGd("ir", "+- hc idx 0");
            ellipseShape.addGd("it", "+- vc 0 idy");
            ellipseShape.addGd("ib", "+- vc idy 0");

            ellipseShape.addRect("il", "it", "ir", "ib");

            PathNode ellipsePath = ellipseShape.addPathReturn(null, null, null, null);
            // Each arc starts from the pen position, so its start angle must match where the pen
            // is. From (l, vc) at 180 degrees, four quarter swings (cd4) pass through the top,
            // right and bottom and back.
            ellipsePath.addMoveTo("l", "vc");
            ellipsePath.addArcTo("wd2", "hd2", "cd2", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "3cd4", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "0", "cd4");
            ellipsePath.addArcTo("wd2", "hd2", "cd4", "cd4");
            ellipsePath.addClose();

            g_shapes.put("ellipse", ellipseShape);
        }
        // Ribbon
        {
            BaseGeomNode ribbonShape = new BaseGeomNode();

            ribbonShape.addAv("adj1", "val 25000");
            ribbonShape.addAv("adj2", "val 50000");
            ribbonShape.addAv("adj3", "val 12500");

            // Adjust values are fractions of 100000. With a1 = 25000, q10 = 75000, q11 = 37500 and
            // q12 = -12500, so minAdj3 = 0 and a3 is held in [0, 25000].
            ribbonShape.addGd("a1", "pin 0 adj1 100000");
            ribbonShape.addGd("a2", "pin 25000 adj2 75000");
            ribbonShape.addGd("q10", "+- 100000 0 a1");
            ribbonShape.addGd("q11", "*/ q10 1 2");
            ribbonShape.addGd("q12", "+- a1 0 q11");
            ribbonShape.addGd("minAdj3", "max 0 q12");
            ribbonShape.addGd("a3", "pin minAdj3 adj3 a1");
            // dx2 is half the centre band width. With w = 1000 and a2 = 50000, dx2 = 250, x2 =
            // 250, x3 = 375 and x5 = 750.
            ribbonShape.addGd("dx2", "*/ w a2 200000");
            ribbonShape.addGd("x2", "+- hc 0 dx2"); 
            ribbonShape.addGd("x3", "+- x2 wd8 0");
            ribbonShape.addGd("x4", "+- r 0 x3");
            ribbonShape.addGd("x5", "+- r 0 x2");
            ribbonShape.addGd("x6", "+- r 0 wd8");
            ribbonShape.addGd("dy1", "*/ h a3 100000");
            // f1 scales the curve y = f1 * (x - x*x/w). It is 0 at x = 0 and at x = w, and it
            // peaks at dy1 at hc, so every edge of the ribbon bows by dy1.
            ribbonShape.addGd("f1", "*/ 4 dy1 w");
            ribbonShape.addGd("q1", "*/ x3 x3 w");
            ribbonShape.addGd("q2", "+- x3 0 q1");
            ribbonShape.addGd("y1", "*/ f1 q2 1");
            // A quadratic control point halfway along x at height f1 times that half lies on the
            // curve's tangent at the left edge, whose slope is f1. The bezier therefore follows
            // the curve from (l, t) to (x3, y1).
            ribbonShape.addGd("cx1", "*/ x3 1 2");
            ribbonShape.addGd("cy1", "*/ f1 cx1 1");
            ribbonShape.addGd("cx2", "+- r 0 cx1");
            ribbonShape.addGd("q111", "*/ h a1 100000");
            ribbonShape.addGd("dy3", "+- q111 0 dy1");
            ribbonShape.addGd("q3", "*/ x2 x2 w");
            ribbonShape.addGd("q4", "+- x2 0 q3");
            ribbonShape.addGd("q5", "*/ f1 q4 1");
            ribbonShape.addGd("y3", "+- q5 dy3 0");
            // cy3 works out to 2 * (dy1 + dy3) - y3. A symmetric quadratic bezier peaks halfway
            // between its endpoint y and its control y, so the centre arc's apex sits at dy1 +
            // dy3.
            ribbonShape.addGd("q6", "+- dy1 dy3 y3");
            ribbonShape.addGd("q7", "+- q6 dy1 0");
            ribbonShape.addGd("cy3", "+- q7 dy3 0");
            ribbonShape.addGd("rh", "+- b 0 q111");
            ribbonShape.addGd("q8", "*/ dy1 14 16");
            // The "+/" operator is (x + y) / z. This puts the tail notch at wd8 midway between
            // 14/16 of dy1 and rh.
            ribbonShape.addGd("y2", "+/ q8 rh 2"); 
            ribbonShape.addGd("y5", "+- q5 rh 0");
            ribbonShape.addGd("y6", "+- y3 rh 0");
            ribbonShape.addGd("cx4", "*/ x2 1 2");
            ribbonShape.addGd("q9", "*/ f1 cx4 1");
            ribbonShape.addGd("cy4", "+- q9 rh 0");
            ribbonShape.addGd("cx5", "+- r 0 cx4");
            ribbonShape.addGd("cy6", "+- cy3 rh 0");
            ribbonShape.addGd("y7", "+- y1 dy3 0");
            // Same apex rule as cy3: 2 * q111 - y7 makes the fold arc between x3 and x4 peak at
            // q111.
            ribbonShape.addGd("cy7", "+- q111 q111 y7");
            ribbonShape.addGd("y8", "+- b 0 dy1");

            ribbonShape.addRect("x2","q1","x5","y6");

            // stroke="false"
            {
                // Path 1 fills the whole ribbon without an outline. Path 2 shades only the
                // folded-under parts. Path 3 strokes the outline and fold lines without fill.
                PathNode ribbonPath1 = ribbonShape.addPathReturn(null, null, null, "false");
                ribbonPath1.addMoveTo("l","t");
                ribbonPath1.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbonPath1.addLnTo("x2","y3");                
                ribbonPath1.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath1.addLnTo("x4","y1");                
                ribbonPath1.addQuadBezTo("cx2","cy1","r","t");                
                ribbonPath1.addLnTo("x6","y2");                
                ribbonPath1.addLnTo("r","rh");                
                ribbonPath1.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbonPath1.addLnTo("x5","y6");                
                ribbonPath1.addQuadBezTo("hc","cy6","x2","y6");                
                ribbonPath1.addLnTo("x2","y5");                
                ribbonPath1.addQuadBezTo("cx4","cy4","l","rh");                
                ribbonPath1.addLnTo("wd8","y2");                
                ribbonPath1.addClose();
            }
            // fill="darkenLess" stroke="false"
            {
                PathNode ribbonPath2 = ribbonShape.addPathReturn(null, null, "darkenLess", "false");
                ribbonPath2.addMoveTo("x3","y7");                
                ribbonPath2.addLnTo("x3","y1");                
                ribbonPath2.addLnTo("x2","y3");                
                ribbonPath2.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath2.addLnTo("x4","y1");                
                ribbonPath2.addLnTo("x4","y7");                
                ribbonPath2.addQuadBezTo("hc","cy7","x3","y7");                
                ribbonPath2.addClose();
            }
            // fill="none"
            {
                PathNode ribbonPath3 = ribbonShape.addPathReturn(null, null, "none", null);
                ribbonPath3.addMoveTo("l","t");
                ribbonPath3.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbonPath3.addLnTo("x2","y3");                
                ribbonPath3.addQuadBezTo("hc","cy3","x5","y3");                
                ribbonPath3.addLnTo("x4","y1");                
                ribbonPath3.addQuadBezTo("cx2","cy1","r","t");                
                ribbonPath3.addLnTo("x6","y2");                
                ribbonPath3.addLnTo("r","rh");                
                ribbonPath3.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbonPath3.addLnTo("x5","y6");                
                ribbonPath3.addQuadBezTo("hc","cy6","x2","y6");                
                ribbonPath3.addLnTo("x2","y5");                
                ribbonPath3.addQuadBezTo("cx4","cy4","l","rh");                
                ribbonPath3.addLnTo("wd8","y2");                
                ribbonPath3.addClose();
                // After the close, these move/line pairs add open fold lines. They must stay after
                // addClose, or they would join the closed outline.
                ribbonPath3.addMoveTo("x2","y5");                
                ribbonPath3.addLnTo("x2","y3");                
                ribbonPath3.addMoveTo("x5","y3");                
                ribbonPath3.addLnTo("x5","y5");                
                ribbonPath3.addMoveTo("x3","y1");                
                ribbonPath3.addLnTo("x3","y7");                
                ribbonPath3.addMoveTo("x4","y7");                
                ribbonPath3.addLnTo("x4","y1");                
            }
            
            g_shapes.put("ellipseRibbon", ribbonShape);
        }
        // ribbon2
        {
            // Vertical mirror of ellipseRibbon. Each u value is the matching ellipseRibbon y,
            // measured up from the bottom, and the guide beside it turns it into y = b - u.
            BaseGeomNode ribbon2Shape = new BaseGeomNode();
            ribbon2Shape.addAv("adj1", "val 25000");
            ribbon2Shape.addAv("adj2", "val 50000");
            ribbon2Shape.addAv("adj3", "val 12500");

            ribbon2Shape.addGd("a1", "pin 0 adj1 100000");
            ribbon2Shape.addGd("a2","pin 25000 adj2 75000");
            ribbon2Shape.addGd("q10","+- 100000 0 a1");
            ribbon2Shape.addGd("q11","*/ q10 1 2");
            ribbon2Shape.addGd("q12","+- a1 0 q11");
            ribbon2Shape.addGd("minAdj3","max 0 q12");
            ribbon2Shape.addGd("a3","pin minAdj3 adj3 a1");
            ribbon2Shape.addGd("dx2","*/ w a2 200000");
            ribbon2Shape.addGd("x2","+- hc 0 dx2");
            ribbon2Shape.addGd("x3","+- x2 wd8 0");
            ribbon2Shape.addGd("x4","+- r 0 x3");
            ribbon2Shape.addGd("x5","+- r 0 x2");
            ribbon2Shape.addGd("x6","+- r 0 wd8");
            ribbon2Shape.addGd("dy1","*/ h a3 100000");
            ribbon2Shape.addGd("f1","*/ 4 dy1 w");
            ribbon2Shape.addGd("q1","*/ x3 x3 w");
            ribbon2Shape.addGd("q2","+- x3 0 q1");
            ribbon2Shape.addGd("u1","*/ f1 q2 1");
            ribbon2Shape.addGd("y1","+- b 0 u1");
            ribbon2Shape.addGd("cx1","*/ x3 1 2");
            ribbon2Shape.addGd("cu1","*/ f1 cx1 1");
            ribbon2Shape.addGd("cy1","+- b 0 cu1");
            ribbon2Shape.addGd("cx2","+- r 0 cx1");
            ribbon2Shape.addGd("q111","*/ h a1 100000");
            ribbon2Shape.addGd("dy3","+- q111 0 dy1");
            ribbon2Shape.addGd("q3","*/ x2 x2 w");
            ribbon2Shape.addGd("q4","+- x2 0 q3");
            ribbon2Shape.addGd("q5","*/ f1 q4 1");
            ribbon2Shape.addGd("u3","+- q5 dy3 0");
            ribbon2Shape.addGd("y3","+- b 0 u3");
            // u3 is used here, not y3, so the apex rule works in the mirrored frame. cu3 becomes 2
            // * (dy1 + dy3) - u3 before it is flipped.
            ribbon2Shape.addGd("q6","+- dy1 dy3 u3");
            ribbon2Shape.addGd("q7","+- q6 dy1 0");
            ribbon2Shape.addGd("cu3","+- q7 dy3 0");
            ribbon2Shape.addGd("cy3","+- b 0 cu3");
            ribbon2Shape.addGd("rh","+- b 0 q111");
            ribbon2Shape.addGd("q8","*/ dy1 14 16");
            ribbon2Shape.addGd("u2","+/ q8 rh 2");
            ribbon2Shape.addGd("y2","+- b 0 u2");
            ribbon2Shape.addGd("u5","+- q5 rh 0");
            ribbon2Shape.addGd("y5","+- b 0 u5");
            ribbon2Shape.addGd("u6","+- u3 rh 0");
            ribbon2Shape.addGd("y6","+- b 0 u6");
            ribbon2Shape.addGd("cx4","*/ x2 1 2");
            ribbon2Shape.addGd("q9","*/ f1 cx4 1");
            ribbon2Shape.addGd("cu4","+- q9 rh 0");
            ribbon2Shape.addGd("cy4","+- b 0 cu4");
            ribbon2Shape.addGd("cx5","+- r 0 cx4");
            ribbon2Shape.addGd("cu6","+- cu3 rh 0");
            ribbon2Shape.addGd("cy6","+- b 0 cu6");
            ribbon2Shape.addGd("u7","+- u1 dy3 0");
            ribbon2Shape.addGd("y7","+- b 0 u7");
            ribbon2Shape.addGd("cu7","+- q111 q111 u7");
            ribbon2Shape.addGd("cy7","+- b 0 cu7");
            // The top comes before the bottom: y6 is the mirrored centre edge, which lies above
            // rh.
            ribbon2Shape.addRect("x2","y6","x5","rh");
                        
            // stroke="false"
            {
                PathNode ribbon2Path1 = ribbon2Shape.addPathReturn(null, null, null, "false");
                ribbon2Path1.addMoveTo("l","b");
                ribbon2Path1.addQuadBezTo("cx1","cy1","x3","y1");                
                ribbon2Path1.addLnTo("x2","y3");                
                ribbon2Path1.addQuadBezTo("hc","cy3","x5","y3");                
                ribbon2Path1.addLnTo("x4","y1");                
                ribbon2Path1.addQuadBezTo("cx2","cy1","r","b");                
                ribbon2Path1.addLnTo("x6","y2");                
                ribbon2Path1.addLnTo("r","q1");                
                ribbon2Path1.addQuadBezTo("cx5","cy4","x5","y5");                
                ribbon2Path1.addLnTo("x5","y6");                
                ribbon2Path1.addQuadBezTo("hc","cy6","x2","y6");                
                ribbon2Path1.addLnTo("x2","y5");                
                ribbon2Path1.addQuadBezTo("cx4","cy4","l","q1");                
                ribbon2Path1.addLnTo("wd8","y2");                
                ribbon2Path1.addClose();
            }
            // fill="darkenLess" stroke="false"
            {
                PathNode ribbon2Path2 = ribbon2Shape.addPathReturn(null, null, "darkenLess", "false");
                ribbon2Path2.addMoveTo("x3","y7");                
                ribbon2Path2.addLnTo("x3","y1");                
                ribbon2Path2.addLnTo("x2","y3");                
                ribbon2Path2.addQuadBezTo("hc","cy3","x5","y3");                
                ribbon2Path2.addLnTo("x4","y1");                
                ribbon2Path2.addLnTo("x4","y7");                
                ribbon2Path2.addQuadBezTo("hc","cy7","x3","y7");                
                ribbon2Path2.addClose();
            }
            // fill="none"
            {
                PathNode ribbon2Path3 = ribbon2Shape.addPathReturn(null, null, "none", null);
                // Traces path 1's outline in the reverse order, reusing each quadratic's control
                // point. Swapping a quadratic bezier's endpoints leaves its curve unchanged.
                ribbon2Path3.addMoveTo("l","b");                
                ribbon2Path3.addLnTo("wd8","y2");                
                ribbon2Path3.addLnTo("l","q1");                
                ribbon2Path3.addQuadBezTo("cx4","cy4","x2","y5");                
                ribbon2Path3.addLnTo("x2","y6");                
                ribbon2Path3.addQuadBezTo("hc","cy6","x5","y6");                
                ribbon2Path3.addLnTo("x5","y5");                
                ribbon2Path3.addQuadBezTo("cx5","cy4","r","q1");                
                ribbon2Path3.addLnTo("x6","y2");                
                ribbon2Path3.addLnTo("r","b");                
                ribbon2Path3.addQuadBezTo("cx2","cy1","x4","y1");                
                ribbon2Path3.addLnTo("x5","y3");                
                ribbon2Path3.addQuadBezTo("hc","cy3","x2","y3");                
                ribbon2Path3.addLnTo("x3","y1");                
                ribbon2Path3.addQuadBezTo("cx1","cy1","l","b");                
                ribbon2Path3.addClose();
                ribbon2Path3.addMoveTo("x2","y3");                
                ribbon2Path3.addLnTo("x2","y5");                
                ribbon2Path3.addMoveTo("x5","y5");                
                ribbon2Path3.addLnTo("x5","y3");                
                ribbon2Path3.addMoveTo("x3","y7");                
                ribbon2Path3.addLnTo("x3","y1");                
                ribbon2Path3.addMoveTo("x4","y1");                
                ribbon2Path3.addLnTo("x4","y7");                
            }

            g_shapes.put("ellipseRibbon2", ribbon2Shape);
        }
    }    
}
