package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Preset shape geometry definitions, keyed by shape name.
 */
public class PresetShapeHelper
{
    /**
     * Starts null and is never assigned here, so it must hold a map before addMapS runs, or the
     * first put throws NullPointerException. Keys are preset names, and putting an existing name
     * replaces the earlier geometry.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    /**
     * Registers the preset shapes whose names start with "s".
     */
    public static void addMapS() {
        // Each shape below starts from a new BaseGeomNode because the map keeps the object itself.
        // Reusing temp without "new" would keep adding guides and paths to the shape already
        // registered. Every guide refers only to names defined above it or to size names such as
        // w, h, ss, hc and vc, so a new guide must come after the ones it uses.
        BaseGeomNode temp;
        PathNode path;
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 4653");
        // adj may be negative. a is clamped to −4653..4653, and a negative a makes dy2 and dy3
        // negative. That lifts the control point y5 above the mouth ends, so the curve bends the
        // other way.
        temp.addGd("a", "pin -4653 adj 4653");
        temp.addGd("x1", "*/ w 4969 21699");
        temp.addGd("x2", "*/ w 6215 21600");
        temp.addGd("x3", "*/ w 13135 21600");
        temp.addGd("x4", "*/ w 16640 21600");
        temp.addGd("y1", "*/ h 7570 21600");
        temp.addGd("y3", "*/ h 16515 21600");
        // Worked example at h = 21600 and a = 4653: dy2 ≈ 1005, so y2 = 15510 and y4 = 17520. dy3
        // ≈ 2010 puts the control point y5 at 19530.
        temp.addGd("dy2", "*/ h a 100000");
        temp.addGd("y2", "+- y3 0 dy2");
        temp.addGd("y4", "+- y3 dy2 0");
        temp.addGd("dy3", "*/ h a 50000");
        temp.addGd("y5", "+- y4 dy3 0");
        // idx and idy are the 45° offsets on the face ellipse, so the text box il..ir by it..ib
        // sits inside it. At w = h = 21600, idx ≈ 7637, il ≈ 3163 and ir ≈ 18437.
        temp.addGd("idx", "cos wd2 2700000");
        temp.addGd("idy", "sin hd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("wR", "*/ w 1125 21600");
        temp.addGd("hR", "*/ h 1125 21600");
        temp.addRect("il", "it", "ir", "ib");
        // Face outline with "false" as the last argument. The same ellipse is repeated as the last
        // path with "none" as the third argument, so it comes after the eyes and mouth.
        path = temp.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "21600000");
        path.addClose();
        path = temp.addPathReturn(null, null, "darkenLess", null);
        // Each eye is a full circle started at its leftmost point (start angle cd2), so its centre
        // is x2 + wR, not x2. At w = 21600 the left eye centre is 6215 + 1125 = 7340.
        path.addMoveTo("x2", "y1");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path.addMoveTo("x3", "y1");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("x1", "y2");
        path.addQuadBezTo("hc", "y5", "x4", "y2");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "21600000");
        path.addClose();
        g_shapes.put("smileyFace", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 16667");
        // Capping a at 50000 keeps the snip dx1 at no more than half the shorter side.
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ ss a 100000");
        temp.addGd("x1", "+- r 0 dx1");
        // The text box starts halfway down the snip and reaches right to halfway across it.
        temp.addGd("it", "*/ dx1 1 2");
        temp.addGd("ir", "+/ x1 r 2");
        temp.addRect("l", "it", "ir", "b");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("x1", "t");
        // dx1 is used directly as a y value because the top edge is 0, which gives a 45° cut of
        // dx1 on each leg. Example: ss = 1200 at the default 16667 gives dx1 ≈ 200.
        path.addLnTo("r", "dx1");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("snip1Rect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 0");
        temp.addAv("adj2", "val 16667");
        // adj1 sizes the top-left and bottom-right cuts, and adj2 sizes the other diagonal. With
        // the default adj1 of 0 those two corners stay square, and the path starts exactly at the
        // corner.
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("lx1", "*/ ss a1 100000");
        temp.addGd("lx2", "+- r 0 lx1");
        temp.addGd("ly1", "+- b 0 lx1");
        temp.addGd("rx1", "*/ ss a2 100000");
        temp.addGd("rx2", "+- r 0 rx1");
        temp.addGd("ry1", "+- b 0 rx1");
        temp.addGd("d", "+- lx1 0 rx1");
        // dx is lx1 when d > 0, else rx1, so it is the larger cut and the text box clears both.
        // Example with ss = 1000 and the defaults: lx1 = 0, rx1 ≈ 167, d < 0, dx ≈ 167, so il ≈ 83
        // on all four sides.
        temp.addGd("dx", "?: d lx1 rx1");
        temp.addGd("il", "*/ dx 1 2");
        temp.addGd("ir", "+- r 0 il");
        temp.addGd("ib", "+- b 0 il");
        temp.addRect("il", "il", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("lx1", "t");
        path.addLnTo("rx2", "t");
        path.addLnTo("r", "rx1");
        path.addLnTo("r", "ly1");
        path.addLnTo("lx2", "b");
        path.addLnTo("rx1", "b");
        path.addLnTo("l", "ry1");
        path.addLnTo("l", "lx1");
        path.addClose();
        g_shapes.put("snip2DiagRect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 16667");
        temp.addAv("adj2", "val 0");
        // adj1 sizes both top cuts and adj2 both bottom cuts. With the default adj2 of 0 the
        // bottom corners stay square.
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("tx1", "*/ ss a1 100000");
        temp.addGd("tx2", "+- r 0 tx1");
        temp.addGd("bx1", "*/ ss a2 100000");
        temp.addGd("bx2", "+- r 0 bx1");
        temp.addGd("by1", "+- b 0 bx1");
        temp.addGd("d", "+- tx1 0 bx1");
        // The left and right insets use the larger cut. The top and bottom insets use half of
        // their own cut, since ib = (by1 + b)/2 = b − bx1/2.
        temp.addGd("dx", "?: d tx1 bx1");
        temp.addGd("il", "*/ dx 1 2");
        temp.addGd("ir", "+- r 0 il");
        temp.addGd("it", "*/ tx1 1 2");
        temp.addGd("ib", "+/ by1 b 2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("tx1", "t");
        path.addLnTo("tx2", "t");
        path.addLnTo("r", "tx1");
        path.addLnTo("r", "by1");
        path.addLnTo("bx2", "b");
        path.addLnTo("bx1", "b");
        path.addLnTo("l", "by1");
        path.addLnTo("l", "tx1");
        path.addClose();
        g_shapes.put("snip2SameRect", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 16667");
        temp.addAv("adj2", "val 16667");
        temp.addGd("a1", "pin 0 adj1 50000");
        temp.addGd("a2", "pin 0 adj2 50000");
        temp.addGd("x1", "*/ ss a1 100000");
        temp.addGd("dx2", "*/ ss a2 100000");
        temp.addGd("x2", "+- r 0 dx2");
        // One value insets both left and top, because the rounded corner has the same radius x1
        // both ways. Example: x1 = 200 gives il ≈ 58.
        temp.addGd("il", "*/ x1 29289 100000");
        temp.addGd("ir", "+/ x2 r 2");
        temp.addRect("il", "il", "ir", "b");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "t");
        path.addLnTo("x2", "t");
        path.addLnTo("r", "dx2");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addLnTo("l", "x1");
        // The quarter arc of radius x1 starts at (l, x1) with start angle cd2 and sweep cd4, and
        // ends at (x1, t) where the path began.
        path.addArcTo("x1", "x1", "cd2", "cd4");
        path.addClose();
        g_shapes.put("snipRoundRect", temp);
        temp = new BaseGeomNode();
        // "mod" is the square root of the sum of squares, so md is the diagonal. w = 300 and h =
        // 400 give md = 500 and square tabs of 25. There is no adjust value, so the tab size
        // follows the shape size alone.
        temp.addGd("md", "mod w h 0");
        temp.addGd("dx", "*/ 1 md 20");
        temp.addGd("y1", "+- 0 b dx");
        temp.addGd("x1", "+- 0 r dx");
        temp.addRect("dx", "dx", "x1", "y1");
        // Four separate closed paths, one per corner tab. The text box is the area between them.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("dx", "t");
        path.addLnTo("dx", "dx");
        path.addLnTo("l", "dx");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "y1");
        path.addLnTo("dx", "y1");
        path.addLnTo("dx", "b");
        path.addLnTo("l", "b");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "t");
        path.addLnTo("r", "t");
        path.addLnTo("r", "dx");
        path.addLnTo("x1", "dx");
        path.addClose();
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addLnTo("r", "y1");
        path.addLnTo("r", "b");
        path.addLnTo("x1", "b");
        path.addClose();
        g_shapes.put("squareTabs", temp);
        temp = new BaseGeomNode();
        // hf widens the horizontal radius so the widest points land on l and r, since 105146 ×
        // 95106 / 10^10 ≈ 1.0000. Example: wd2 = 1000 gives swd2 ≈ 1051 and dx1 ≈ 1000.
        temp.addAv("adj", "val 42533");
        temp.addAv("hf", "val 105146");
        // Capping a at 50000 keeps the inner radii iwd2 and ihd2 no larger than the outer ones.
        // The default 42533 makes them about 0.85 of the outer.
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("dx1", "*/ swd2 95106 100000");
        temp.addGd("dx2", "*/ swd2 58779 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc dx2 0");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("dy1", "*/ hd2 80902 100000");
        temp.addGd("dy2", "*/ hd2 30902 100000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc dy2 0");
        temp.addGd("y4", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 80902 100000");
        temp.addGd("sdx2", "*/ iwd2 30902 100000");
        temp.addGd("sdy1", "*/ ihd2 95106 100000");
        temp.addGd("sdy2", "*/ ihd2 58779 100000");
        temp.addGd("sx1", "+- hc 0 iwd2");
        temp.addGd("sx2", "+- hc 0 sdx1");
        temp.addGd("sx3", "+- hc 0 sdx2");
        temp.addGd("sx4", "+- hc sdx2 0");
        temp.addGd("sx5", "+- hc sdx1 0");
        temp.addGd("sx6", "+- hc iwd2 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc sdy2 0");
        temp.addGd("sy4", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx2", "sy2", "sx5", "sy3");
        // Vertices alternate between outer (x*, y*) and inner (sx*, sy*) points. Renumbering
        // either list breaks the alternation.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y2");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x4", "y2");
        path.addLnTo("sx6", "vc");
        path.addLnTo("x4", "y3");
        path.addLnTo("sx5", "sy3");
        path.addLnTo("x3", "y4");
        path.addLnTo("sx4", "sy4");
        path.addLnTo("hc", "b");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("x2", "y4");
        path.addLnTo("sx2", "sy3");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx1", "vc");
        path.addClose();
        g_shapes.put("star10", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        // 1800000 is 30° and 3600000 is 60°. The outer points 30° above and below the horizontal
        // sit at vc ∓ hd2/2, which is hd4 and 3h/4. The points 30° off the vertical sit at hc ∓
        // wd2/2, which is wd4 and x3. So wd4 and hd4 appear directly as coordinates in the path.
        temp.addGd("dx1", "cos wd2 1800000");
        temp.addGd("dy1", "sin hd2 3600000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x3", "*/ w 3 4");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y3", "*/ h 3 4");
        temp.addGd("y4", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "cos iwd2 900000");
        temp.addGd("sdx2", "cos iwd2 2700000");
        temp.addGd("sdx3", "cos iwd2 4500000");
        temp.addGd("sdy1", "sin ihd2 4500000");
        temp.addGd("sdy2", "sin ihd2 2700000");
        temp.addGd("sdy3", "sin ihd2 900000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc sdx3 0");
        temp.addGd("sx5", "+- hc sdx2 0");
        temp.addGd("sx6", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc sdy3 0");
        temp.addGd("sy5", "+- vc sdy2 0");
        temp.addGd("sy6", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx2", "sy2", "sx5", "sy5");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy3");
        path.addLnTo("x1", "hd4");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("wd4", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x4", "hd4");
        path.addLnTo("sx6", "sy3");
        path.addLnTo("r", "vc");
        path.addLnTo("sx6", "sy4");
        path.addLnTo("x4", "y3");
        path.addLnTo("sx5", "sy5");
        path.addLnTo("x3", "y4");
        path.addLnTo("sx4", "sy6");
        path.addLnTo("hc", "b");
        path.addLnTo("sx3", "sy6");
        path.addLnTo("wd4", "y4");
        path.addLnTo("sx2", "sy5");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx1", "sy4");
        path.addClose();
        g_shapes.put("star12", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ wd2 92388 100000");
        temp.addGd("dx2", "*/ wd2 70711 100000");
        temp.addGd("dx3", "*/ wd2 38268 100000");
        temp.addGd("dy1", "*/ hd2 92388 100000");
        temp.addGd("dy2", "*/ hd2 70711 100000");
        temp.addGd("dy3", "*/ hd2 38268 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc dx3 0");
        temp.addGd("x5", "+- hc dx2 0");
        temp.addGd("x6", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc dy3 0");
        temp.addGd("y5", "+- vc dy2 0");
        temp.addGd("y6", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 98079 100000");
        temp.addGd("sdx2", "*/ iwd2 83147 100000");
        temp.addGd("sdx3", "*/ iwd2 55557 100000");
        temp.addGd("sdx4", "*/ iwd2 19509 100000");
        temp.addGd("sdy1", "*/ ihd2 98079 100000");
        temp.addGd("sdy2", "*/ ihd2 83147 100000");
        temp.addGd("sdy3", "*/ ihd2 55557 100000");
        temp.addGd("sdy4", "*/ ihd2 19509 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc sdx4 0");
        temp.addGd("sx6", "+- hc sdx3 0");
        temp.addGd("sx7", "+- hc sdx2 0");
        temp.addGd("sx8", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc sdy4 0");
        temp.addGd("sy6", "+- vc sdy3 0");
        temp.addGd("sy7", "+- vc sdy2 0");
        temp.addGd("sy8", "+- vc sdy1 0");
        // The text box corners lie on the inner ellipse at 45°, so the box shrinks as adj drops.
        // Example at the default 37500 with wd2 = 1000: iwd2 = 750, idx ≈ 530, so il = hc − 530.
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy4");
        path.addLnTo("x1", "y3");
        path.addLnTo("sx2", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy2");
        path.addLnTo("x3", "y1");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx5", "sy1");
        path.addLnTo("x4", "y1");
        path.addLnTo("sx6", "sy2");
        path.addLnTo("x5", "y2");
        path.addLnTo("sx7", "sy3");
        path.addLnTo("x6", "y3");
        path.addLnTo("sx8", "sy4");
        path.addLnTo("r", "vc");
        path.addLnTo("sx8", "sy5");
        path.addLnTo("x6", "y4");
        path.addLnTo("sx7", "sy6");
        path.addLnTo("x5", "y5");
        path.addLnTo("sx6", "sy7");
        path.addLnTo("x4", "y6");
        path.addLnTo("sx5", "sy8");
        path.addLnTo("hc", "b");
        path.addLnTo("sx4", "sy8");
        path.addLnTo("x3", "y6");
        path.addLnTo("sx3", "sy7");
        path.addLnTo("x2", "y5");
        path.addLnTo("sx2", "sy6");
        path.addLnTo("x1", "y4");
        path.addLnTo("sx1", "sy5");
        path.addClose();
        g_shapes.put("star16", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "cos wd2 900000");
        temp.addGd("dx2", "cos wd2 1800000");
        temp.addGd("dx3", "cos wd2 2700000");
        // This offset needs no cos call: cos 60° is 1/2, so wd2·cos 60° is wd4. Likewise hd2·sin
        // 30° is hd4.
        temp.addGd("dx4", "val wd4");
        temp.addGd("dx5", "cos wd2 4500000");
        temp.addGd("dy1", "sin hd2 4500000");
        temp.addGd("dy2", "sin hd2 3600000");
        temp.addGd("dy3", "sin hd2 2700000");
        temp.addGd("dy4", "val hd4");
        temp.addGd("dy5", "sin hd2 900000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc 0 dx4");
        temp.addGd("x5", "+- hc 0 dx5");
        temp.addGd("x6", "+- hc dx5 0");
        temp.addGd("x7", "+- hc dx4 0");
        temp.addGd("x8", "+- hc dx3 0");
        temp.addGd("x9", "+- hc dx2 0");
        temp.addGd("x10", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc 0 dy4");
        temp.addGd("y5", "+- vc 0 dy5");
        temp.addGd("y6", "+- vc dy5 0");
        temp.addGd("y7", "+- vc dy4 0");
        temp.addGd("y8", "+- vc dy3 0");
        temp.addGd("y9", "+- vc dy2 0");
        temp.addGd("y10", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 99144 100000");
        temp.addGd("sdx2", "*/ iwd2 92388 100000");
        temp.addGd("sdx3", "*/ iwd2 79335 100000");
        temp.addGd("sdx4", "*/ iwd2 60876 100000");
        temp.addGd("sdx5", "*/ iwd2 38268 100000");
        temp.addGd("sdx6", "*/ iwd2 13053 100000");
        temp.addGd("sdy1", "*/ ihd2 99144 100000");
        temp.addGd("sdy2", "*/ ihd2 92388 100000");
        temp.addGd("sdy3", "*/ ihd2 79335 100000");
        temp.addGd("sdy4", "*/ ihd2 60876 100000");
        temp.addGd("sdy5", "*/ ihd2 38268 100000");
        temp.addGd("sdy6", "*/ ihd2 13053 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc 0 sdx5");
        temp.addGd("sx6", "+- hc 0 sdx6");
        temp.addGd("sx7", "+- hc sdx6 0");
        temp.addGd("sx8", "+- hc sdx5 0");
        temp.addGd("sx9", "+- hc sdx4 0");
        temp.addGd("sx10", "+- hc sdx3 0");
        temp.addGd("sx11", "+- hc sdx2 0");
        temp.addGd("sx12", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc 0 sdy5");
        temp.addGd("sy6", "+- vc 0 sdy6");
        temp.addGd("sy7", "+- vc sdy6 0");
        temp.addGd("sy8", "+- vc sdy5 0");
        temp.addGd("sy9", "+- vc sdy4 0");
        temp.addGd("sy10", "+- vc sdy3 0");
        temp.addGd("sy11", "+- vc sdy2 0");
        temp.addGd("sy12", "+- vc sdy1 0");
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy6");
        path.addLnTo("x1", "y5");
        path.addLnTo("sx2", "sy5");
        path.addLnTo("x2", "y4");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("x3", "y3");
        path.addLnTo("sx4", "sy3");
        path.addLnTo("x4", "y2");
        path.addLnTo("sx5", "sy2");
        path.addLnTo("x5", "y1");
        path.addLnTo("sx6", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx7", "sy1");
        path.addLnTo("x6", "y1");
        path.addLnTo("sx8", "sy2");
        path.addLnTo("x7", "y2");
        path.addLnTo("sx9", "sy3");
        path.addLnTo("x8", "y3");
        path.addLnTo("sx10", "sy4");
        path.addLnTo("x9", "y4");
        path.addLnTo("sx11", "sy5");
        path.addLnTo("x10", "y5");
        path.addLnTo("sx12", "sy6");
        path.addLnTo("r", "vc");
        path.addLnTo("sx12", "sy7");
        path.addLnTo("x10", "y6");
        path.addLnTo("sx11", "sy8");
        path.addLnTo("x9", "y7");
        path.addLnTo("sx10", "sy9");
        path.addLnTo("x8", "y8");
        path.addLnTo("sx9", "sy10");
        path.addLnTo("x7", "y9");
        path.addLnTo("sx8", "sy11");
        path.addLnTo("x6", "y10");
        path.addLnTo("sx7", "sy12");
        path.addLnTo("hc", "b");
        path.addLnTo("sx6", "sy12");
        path.addLnTo("x5", "y10");
        path.addLnTo("sx5", "sy11");
        path.addLnTo("x4", "y9");
        path.addLnTo("sx4", "sy10");
        path.addLnTo("x3", "y8");
        path.addLnTo("sx3", "sy9");
        path.addLnTo("x2", "y7");
        path.addLnTo("sx2", "sy8");
        path.addLnTo("x1", "y6");
        path.addLnTo("sx1", "sy7");
        path.addClose();
        g_shapes.put("star24", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "*/ wd2 98079 100000");
        temp.addGd("dx2", "*/ wd2 92388 100000");
        temp.addGd("dx3", "*/ wd2 83147 100000");
        temp.addGd("dx4", "cos wd2 2700000");
        temp.addGd("dx5", "*/ wd2 55557 100000");
        temp.addGd("dx6", "*/ wd2 38268 100000");
        temp.addGd("dx7", "*/ wd2 19509 100000");
        temp.addGd("dy1", "*/ hd2 98079 100000");
        temp.addGd("dy2", "*/ hd2 92388 100000");
        temp.addGd("dy3", "*/ hd2 83147 100000");
        temp.addGd("dy4", "sin hd2 2700000");
        temp.addGd("dy5", "*/ hd2 55557 100000");
        temp.addGd("dy6", "*/ hd2 38268 100000");
        temp.addGd("dy7", "*/ hd2 19509 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc 0 dx4");
        temp.addGd("x5", "+- hc 0 dx5");
        temp.addGd("x6", "+- hc 0 dx6");
        temp.addGd("x7", "+- hc 0 dx7");
        temp.addGd("x8", "+- hc dx7 0");
        temp.addGd("x9", "+- hc dx6 0");
        temp.addGd("x10", "+- hc dx5 0");
        temp.addGd("x11", "+- hc dx4 0");
        temp.addGd("x12", "+- hc dx3 0");
        temp.addGd("x13", "+- hc dx2 0");
        temp.addGd("x14", "+- hc dx1 0");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc 0 dy2");
        temp.addGd("y3", "+- vc 0 dy3");
        temp.addGd("y4", "+- vc 0 dy4");
        temp.addGd("y5", "+- vc 0 dy5");
        temp.addGd("y6", "+- vc 0 dy6");
        temp.addGd("y7", "+- vc 0 dy7");
        temp.addGd("y8", "+- vc dy7 0");
        temp.addGd("y9", "+- vc dy6 0");
        temp.addGd("y10", "+- vc dy5 0");
        temp.addGd("y11", "+- vc dy4 0");
        temp.addGd("y12", "+- vc dy3 0");
        temp.addGd("y13", "+- vc dy2 0");
        temp.addGd("y14", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 99518 100000");
        temp.addGd("sdx2", "*/ iwd2 95694 100000");
        temp.addGd("sdx3", "*/ iwd2 88192 100000");
        temp.addGd("sdx4", "*/ iwd2 77301 100000");
        temp.addGd("sdx5", "*/ iwd2 63439 100000");
        temp.addGd("sdx6", "*/ iwd2 47140 100000");
        temp.addGd("sdx7", "*/ iwd2 29028 100000");
        temp.addGd("sdx8", "*/ iwd2 9802 100000");
        temp.addGd("sdy1", "*/ ihd2 99518 100000");
        temp.addGd("sdy2", "*/ ihd2 95694 100000");
        temp.addGd("sdy3", "*/ ihd2 88192 100000");
        temp.addGd("sdy4", "*/ ihd2 77301 100000");
        temp.addGd("sdy5", "*/ ihd2 63439 100000");
        temp.addGd("sdy6", "*/ ihd2 47140 100000");
        temp.addGd("sdy7", "*/ ihd2 29028 100000");
        temp.addGd("sdy8", "*/ ihd2 9802 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc 0 sdx4");
        temp.addGd("sx5", "+- hc 0 sdx5");
        temp.addGd("sx6", "+- hc 0 sdx6");
        temp.addGd("sx7", "+- hc 0 sdx7");
        temp.addGd("sx8", "+- hc 0 sdx8");
        temp.addGd("sx9", "+- hc sdx8 0");
        temp.addGd("sx10", "+- hc sdx7 0");
        temp.addGd("sx11", "+- hc sdx6 0");
        temp.addGd("sx12", "+- hc sdx5 0");
        temp.addGd("sx13", "+- hc sdx4 0");
        temp.addGd("sx14", "+- hc sdx3 0");
        temp.addGd("sx15", "+- hc sdx2 0");
        temp.addGd("sx16", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc 0 sdy3");
        temp.addGd("sy4", "+- vc 0 sdy4");
        temp.addGd("sy5", "+- vc 0 sdy5");
        temp.addGd("sy6", "+- vc 0 sdy6");
        temp.addGd("sy7", "+- vc 0 sdy7");
        temp.addGd("sy8", "+- vc 0 sdy8");
        temp.addGd("sy9", "+- vc sdy8 0");
        temp.addGd("sy10", "+- vc sdy7 0");
        temp.addGd("sy11", "+- vc sdy6 0");
        temp.addGd("sy12", "+- vc sdy5 0");
        temp.addGd("sy13", "+- vc sdy4 0");
        temp.addGd("sy14", "+- vc sdy3 0");
        temp.addGd("sy15", "+- vc sdy2 0");
        temp.addGd("sy16", "+- vc sdy1 0");
        temp.addGd("idx", "cos iwd2 2700000");
        temp.addGd("idy", "sin ihd2 2700000");
        temp.addGd("il", "+- hc 0 idx");
        temp.addGd("it", "+- vc 0 idy");
        temp.addGd("ir", "+- hc idx 0");
        temp.addGd("ib", "+- vc idy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("il", "it", "ir", "ib");
        // Sixty-four vertices alternate between outer and inner points. They start at (l, vc) and
        // pass (hc, t), (r, vc) and (hc, b) in turn.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy8");
        path.addLnTo("x1", "y7");
        path.addLnTo("sx2", "sy7");
        path.addLnTo("x2", "y6");
        path.addLnTo("sx3", "sy6");
        path.addLnTo("x3", "y5");
        path.addLnTo("sx4", "sy5");
        path.addLnTo("x4", "y4");
        path.addLnTo("sx5", "sy4");
        path.addLnTo("x5", "y3");
        path.addLnTo("sx6", "sy3");
        path.addLnTo("x6", "y2");
        path.addLnTo("sx7", "sy2");
        path.addLnTo("x7", "y1");
        path.addLnTo("sx8", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx9", "sy1");
        path.addLnTo("x8", "y1");
        path.addLnTo("sx10", "sy2");
        path.addLnTo("x9", "y2");
        path.addLnTo("sx11", "sy3");
        path.addLnTo("x10", "y3");
        path.addLnTo("sx12", "sy4");
        path.addLnTo("x11", "y4");
        path.addLnTo("sx13", "sy5");
        path.addLnTo("x12", "y5");
        path.addLnTo("sx14", "sy6");
        path.addLnTo("x13", "y6");
        path.addLnTo("sx15", "sy7");
        path.addLnTo("x14", "y7");
        path.addLnTo("sx16", "sy8");
        path.addLnTo("r", "vc");
        path.addLnTo("sx16", "sy9");
        path.addLnTo("x14", "y8");
        path.addLnTo("sx15", "sy10");
        path.addLnTo("x13", "y9");
        path.addLnTo("sx14", "sy11");
        path.addLnTo("x12", "y10");
        path.addLnTo("sx13", "sy12");
        path.addLnTo("x11", "y11");
        path.addLnTo("sx12", "sy13");
        path.addLnTo("x10", "y12");
        path.addLnTo("sx11", "sy14");
        path.addLnTo("x9", "y13");
        path.addLnTo("sx10", "sy15");
        path.addLnTo("x8", "y14");
        path.addLnTo("sx9", "sy16");
        path.addLnTo("hc", "b");
        path.addLnTo("sx8", "sy16");
        path.addLnTo("x7", "y14");
        path.addLnTo("sx7", "sy15");
        path.addLnTo("x6", "y13");
        path.addLnTo("sx6", "sy14");
        path.addLnTo("x5", "y12");
        path.addLnTo("sx5", "sy13");
        path.addLnTo("x4", "y11");
        path.addLnTo("sx4", "sy12");
        path.addLnTo("x3", "y10");
        path.addLnTo("sx3", "sy11");
        path.addLnTo("x2", "y9");
        path.addLnTo("sx2", "sy10");
        path.addLnTo("x1", "y8");
        path.addLnTo("sx1", "sy9");
        path.addClose();
        g_shapes.put("star32", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 12500");
        temp.addGd("a", "pin 0 adj 50000");
        // The default 12500 makes the inner radius a quarter of the outer. Example: w = 800 gives
        // wd2 = 400, iwd2 = 100 and sdx ≈ 71, so the text box runs from x ≈ 329 to 471.
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx", "cos iwd2 2700000");
        temp.addGd("sdy", "sin ihd2 2700000");
        temp.addGd("sx1", "+- hc 0 sdx");
        temp.addGd("sx2", "+- hc sdx 0");
        temp.addGd("sy1", "+- vc 0 sdy");
        temp.addGd("sy2", "+- vc sdy 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx2", "sy2");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("r", "vc");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("hc", "b");
        path.addLnTo("sx1", "sy2");
        path.addClose();
        g_shapes.put("star4", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 19098");
        // hf and vf enlarge the outer ellipse, and vf also moves its centre down to svc so the
        // star fills the box. With h = 1000, shd2 = svc ≈ 553, so the top point is on t. The lower
        // points fall at y2 ≈ 553 + 0.809 × 553 ≈ 1000 = b.
        temp.addAv("hf", "val 105146");
        temp.addAv("vf", "val 110557");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("shd2", "*/ hd2 vf 100000");
        temp.addGd("svc", "*/ vc  vf 100000");
        // 1080000 is 18° and 18360000 is 306°. The sine of 306° is negative, so dy2 < 0 and y2 =
        // svc − dy2 lies below the centre.
        temp.addGd("dx1", "cos swd2 1080000");
        temp.addGd("dx2", "cos swd2 18360000");
        temp.addGd("dy1", "sin shd2 1080000");
        temp.addGd("dy2", "sin shd2 18360000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc dx2 0");
        temp.addGd("x4", "+- hc dx1 0");
        temp.addGd("y1", "+- svc 0 dy1");
        temp.addGd("y2", "+- svc 0 dy2");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ shd2 a 50000");
        temp.addGd("sdx1", "cos iwd2 20520000");
        temp.addGd("sdx2", "cos iwd2 3240000");
        temp.addGd("sdy1", "sin ihd2 3240000");
        temp.addGd("sdy2", "sin ihd2 20520000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc sdx1 0");
        temp.addGd("sy1", "+- svc 0 sdy1");
        temp.addGd("sy2", "+- svc 0 sdy2");
        // The inner point straight below the centre, paired with hc in the path.
        temp.addGd("sy3", "+- svc ihd2 0");
        temp.addGd("yAdj", "+- svc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy3");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x4", "y1");
        path.addLnTo("sx4", "sy2");
        path.addLnTo("x3", "y2");
        path.addLnTo("hc", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx1", "sy2");
        path.addClose();
        g_shapes.put("star5", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 28868");
        // hf times cos 30° is about 1.1547 × 0.8660 ≈ 1.0000, so the side points x1 and x2 reach l
        // and r. The other outer points sit at hd4 and at y2 = 3h/4.
        temp.addAv("hf", "val 115470");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("dx1", "cos swd2 1800000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc dx1 0");
        temp.addGd("y2", "+- vc hd4 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        // Half of iwd2 is the inner x offset at 60°, where the cosine is 1/2.
        temp.addGd("sdx2", "*/ iwd2 1 2");
        temp.addGd("sx1", "+- hc 0 iwd2");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc iwd2 0");
        temp.addGd("sdy1", "sin ihd2 3600000");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy2");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "hd4");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x2", "hd4");
        path.addLnTo("sx4", "vc");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy2");
        path.addLnTo("hc", "b");
        path.addLnTo("sx2", "sy2");
        path.addLnTo("x1", "y2");
        path.addLnTo("sx1", "vc");
        path.addClose();
        g_shapes.put("star6", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 34601");
        // hf and vf make the widest points touch l and r (102572 × 97493 ≈ 10^10) and the lower
        // points touch b. With h = 1000, svc = shd2 ≈ 526 and y3 ≈ 526 + 0.90097 × 526 ≈ 1000.
        temp.addAv("hf", "val 102572");
        temp.addAv("vf", "val 105210");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("swd2", "*/ wd2 hf 100000");
        temp.addGd("shd2", "*/ hd2 vf 100000");
        temp.addGd("svc", "*/ vc  vf 100000");
        temp.addGd("dx1", "*/ swd2 97493 100000");
        temp.addGd("dx2", "*/ swd2 78183 100000");
        temp.addGd("dx3", "*/ swd2 43388 100000");
        temp.addGd("dy1", "*/ shd2 62349 100000");
        temp.addGd("dy2", "*/ shd2 22252 100000");
        temp.addGd("dy3", "*/ shd2 90097 100000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc 0 dx2");
        temp.addGd("x3", "+- hc 0 dx3");
        temp.addGd("x4", "+- hc dx3 0");
        temp.addGd("x5", "+- hc dx2 0");
        temp.addGd("x6", "+- hc dx1 0");
        temp.addGd("y1", "+- svc 0 dy1");
        temp.addGd("y2", "+- svc dy2 0");
        temp.addGd("y3", "+- svc dy3 0");
        temp.addGd("iwd2", "*/ swd2 a 50000");
        temp.addGd("ihd2", "*/ shd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 97493 100000");
        temp.addGd("sdx2", "*/ iwd2 78183 100000");
        temp.addGd("sdx3", "*/ iwd2 43388 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc 0 sdx3");
        temp.addGd("sx4", "+- hc sdx3 0");
        temp.addGd("sx5", "+- hc sdx2 0");
        temp.addGd("sx6", "+- hc sdx1 0");
        temp.addGd("sdy1", "*/ ihd2 90097 100000");
        temp.addGd("sdy2", "*/ ihd2 22252 100000");
        temp.addGd("sdy3", "*/ ihd2 62349 100000");
        temp.addGd("sy1", "+- svc 0 sdy1");
        temp.addGd("sy2", "+- svc 0 sdy2");
        temp.addGd("sy3", "+- svc sdy3 0");
        temp.addGd("sy4", "+- svc ihd2 0");
        temp.addGd("yAdj", "+- svc 0 ihd2");
        temp.addRect("sx2", "sy1", "sx5", "sy3");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y2");
        path.addLnTo("sx1", "sy2");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx4", "sy1");
        path.addLnTo("x5", "y1");
        path.addLnTo("sx6", "sy2");
        path.addLnTo("x6", "y2");
        path.addLnTo("sx5", "sy3");
        path.addLnTo("x4", "y3");
        path.addLnTo("hc", "sy4");
        path.addLnTo("x3", "y3");
        path.addLnTo("sx2", "sy3");
        path.addClose();
        g_shapes.put("star7", temp);
        temp = new BaseGeomNode();
        // The default 37500 makes the inner radius 0.75 of the outer.
        temp.addAv("adj", "val 37500");
        temp.addGd("a", "pin 0 adj 50000");
        temp.addGd("dx1", "cos wd2 2700000");
        temp.addGd("x1", "+- hc 0 dx1");
        temp.addGd("x2", "+- hc dx1 0");
        temp.addGd("dy1", "sin hd2 2700000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc dy1 0");
        temp.addGd("iwd2", "*/ wd2 a 50000");
        temp.addGd("ihd2", "*/ hd2 a 50000");
        temp.addGd("sdx1", "*/ iwd2 92388 100000");
        temp.addGd("sdx2", "*/ iwd2 38268 100000");
        temp.addGd("sdy1", "*/ ihd2 92388 100000");
        temp.addGd("sdy2", "*/ ihd2 38268 100000");
        temp.addGd("sx1", "+- hc 0 sdx1");
        temp.addGd("sx2", "+- hc 0 sdx2");
        temp.addGd("sx3", "+- hc sdx2 0");
        temp.addGd("sx4", "+- hc sdx1 0");
        temp.addGd("sy1", "+- vc 0 sdy1");
        temp.addGd("sy2", "+- vc 0 sdy2");
        temp.addGd("sy3", "+- vc sdy2 0");
        temp.addGd("sy4", "+- vc sdy1 0");
        temp.addGd("yAdj", "+- vc 0 ihd2");
        temp.addRect("sx1", "sy1", "sx4", "sy4");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addLnTo("sx1", "sy2");
        path.addLnTo("x1", "y1");
        path.addLnTo("sx2", "sy1");
        path.addLnTo("hc", "t");
        path.addLnTo("sx3", "sy1");
        path.addLnTo("x2", "y1");
        path.addLnTo("sx4", "sy2");
        path.addLnTo("r", "vc");
        path.addLnTo("sx4", "sy3");
        path.addLnTo("x2", "y2");
        path.addLnTo("sx3", "sy4");
        path.addLnTo("hc", "b");
        path.addLnTo("sx2", "sy4");
        path.addLnTo("x1", "y2");
        path.addLnTo("sx1", "sy3");
        path.addClose();
        g_shapes.put("star8", temp);
        temp = new BaseGeomNode();
        // There are no guides or adjust values. The line runs corner to corner from (l, t) to (r,
        // b), and the path passes "none" as the third argument and is never closed.
        temp.addRect("l", "t", "r", "b");
        path = temp.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "t");
        path.addLnTo("r", "b");
        g_shapes.put("straightConnector1", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 50000");
        temp.addAv("adj2", "val 50000");
        // dx5 = ss·a2/100000, so maxAdj2 caps the head length at 84375/100000 = 27/32 of w. The
        // body starts at x4 = 5ss/32 ≤ 5w/32, so x5 never falls left of x4. Example: w = 1000, h =
        // 400 gives maxAdj2 ≈ 210937 and dx5 ≤ 843.75.
        temp.addGd("maxAdj2", "*/ 84375 w ss");
        temp.addGd("a1", "pin 0 adj1 100000");
        temp.addGd("a2", "pin 0 adj2 maxAdj2");
        temp.addGd("x4", "*/ ss 5 32");
        temp.addGd("dx5", "*/ ss a2 100000");
        temp.addGd("x5", "+- r 0 dx5");
        // a1 is the body thickness as a share of h, and dy1 is half of it, hence 200000. The
        // default 50000 makes the body h/2 tall.
        temp.addGd("dy1", "*/ h a1 200000");
        temp.addGd("y1", "+- vc 0 dy1");
        temp.addGd("y2", "+- vc dy1 0");
        // dx6 scales dx5 by dy1/hd2, the point where the slanted head edge crosses the top and
        // bottom of the body, so the text box stops there. Example: h = 400, dy1 = 100 and dx5 =
        // 200 give dx6 = 100.
        temp.addGd("dx6", "*/ dy1 dx5 hd2");
        temp.addGd("x6", "+- r 0 dx6");
        temp.addRect("x4", "y1", "x6", "y2");
        // The two stripes and the arrow are subpaths of one path. The stripes span l to ssd32 and
        // ssd16 to ssd8, and each is followed by a gap of ss/32; the second gap ends at x4 =
        // 5ss/32.
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "y1");
        path.addLnTo("ssd32", "y1");
        path.addLnTo("ssd32", "y2");
        path.addLnTo("l", "y2");
        path.addClose();
        path.addMoveTo("ssd16", "y1");
        path.addLnTo("ssd8", "y1");
        path.addLnTo("ssd8", "y2");
        path.addLnTo("ssd16", "y2");
        path.addClose();
        path.addMoveTo("x4", "y1");
        path.addLnTo("x5", "y1");
        path.addLnTo("x5", "t");
        path.addLnTo("r", "vc");
        path.addLnTo("x5", "b");
        path.addLnTo("x5", "y2");
        path.addLnTo("x4", "y2");
        path.addClose();
        g_shapes.put("stripedRightArrow", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj", "val 25000");
        // a is clamped to 12500..46875. g0 = 50000 − a is the disc radius as a share of w and h,
        // so it runs from 37500 down to 3125.
        temp.addGd("a", "pin 12500 adj 46875");
        temp.addGd("g0", "+- 50000 0 a");
        temp.addGd("g1", "*/ g0 30274 32768");
        temp.addGd("g2", "*/ g0 12540 32768");
        temp.addGd("g3", "+- g1 50000 0");
        temp.addGd("g4", "+- g2 50000 0");
        temp.addGd("g5", "+- 50000 0 g1");
        temp.addGd("g6", "+- 50000 0 g2");
        temp.addGd("g7", "*/ g0 23170 32768");
        temp.addGd("g8", "+- 50000 g7 0");
        temp.addGd("g9", "+- 50000 0 g7");
        // At the default a = 25000: g0 = 25000, g1 ≈ 23097, g5 ≈ 26903 and g10 ≈ 20177. The left
        // ray base is then at x10 ≈ 0.20w and the right one at x15 ≈ 0.80w.
        temp.addGd("g10", "*/ g5 3 4");
        temp.addGd("g11", "*/ g6 3 4");
        temp.addGd("g12", "+- g10 3662 0");
        temp.addGd("g13", "+- g11 3662 0");
        temp.addGd("g14", "+- g11 12500 0");
        temp.addGd("g15", "+- 100000 0 g10");
        temp.addGd("g16", "+- 100000 0 g12");
        temp.addGd("g17", "+- 100000 0 g13");
        temp.addGd("g18", "+- 100000 0 g14");
        temp.addGd("ox1", "*/ w 18436 21600");
        temp.addGd("oy1", "*/ h 3163 21600");
        temp.addGd("ox2", "*/ w 3163 21600");
        temp.addGd("oy2", "*/ h 18436 21600");
        temp.addGd("x8", "*/ w g8 100000");
        temp.addGd("x9", "*/ w g9 100000");
        temp.addGd("x10", "*/ w g10 100000");
        temp.addGd("x12", "*/ w g12 100000");
        temp.addGd("x13", "*/ w g13 100000");
        temp.addGd("x14", "*/ w g14 100000");
        temp.addGd("x15", "*/ w g15 100000");
        temp.addGd("x16", "*/ w g16 100000");
        temp.addGd("x17", "*/ w g17 100000");
        temp.addGd("x18", "*/ w g18 100000");
        // x19 + wR = w·(a + g0)/100000 = w/2, so an arc started at x19 with start angle cd2 always
        // centres the disc on hc. Example: a = 25000 gives x19 = wR = w/4.
        temp.addGd("x19", "*/ w a 100000");
        temp.addGd("wR", "*/ w g0 100000");
        temp.addGd("hR", "*/ h g0 100000");
        temp.addGd("y8", "*/ h g8 100000");
        temp.addGd("y9", "*/ h g9 100000");
        temp.addGd("y10", "*/ h g10 100000");
        temp.addGd("y12", "*/ h g12 100000");
        temp.addGd("y13", "*/ h g13 100000");
        temp.addGd("y14", "*/ h g14 100000");
        temp.addGd("y15", "*/ h g15 100000");
        temp.addGd("y16", "*/ h g16 100000");
        temp.addGd("y17", "*/ h g17 100000");
        temp.addGd("y18", "*/ h g18 100000");
        // The text box is the square g7 either side of the centre, inside the disc.
        temp.addRect("x9", "y9", "x8", "y8");
        path = temp.addPathReturn(null, null, null, null);
        path.addMoveTo("r", "vc");
        path.addLnTo("x15", "y18");
        path.addLnTo("x15", "y14");
        path.addClose();
        // The four diagonal ray tips use fixed fractions of w and h and do not move with adj; only
        // their bases do.
        path.addMoveTo("ox1", "oy1");
        path.addLnTo("x16", "y13");
        path.addLnTo("x17", "y12");
        path.addClose();
        path.addMoveTo("hc", "t");
        path.addLnTo("x18", "y10");
        path.addLnTo("x14", "y10");
        path.addClose();
        path.addMoveTo("ox2", "oy1");
        path.addLnTo("x13", "y12");
        path.addLnTo("x12", "y13");
        path.addClose();
        path.addMoveTo("l", "vc");
        path.addLnTo("x10", "y14");
        path.addLnTo("x10", "y18");
        path.addClose();
        path.addMoveTo("ox2", "oy2");
        path.addLnTo("x12", "y17");
        path.addLnTo("x13", "y16");
        path.addClose();
        path.addMoveTo("hc", "b");
        path.addLnTo("x14", "y15");
        path.addLnTo("x18", "y15");
        path.addClose();
        path.addMoveTo("ox1", "oy2");
        path.addLnTo("x17", "y16");
        path.addLnTo("x16", "y17");
        path.addClose();
        // The disc is the last subpath of the same path as the eight rays.
        path.addMoveTo("x19", "vc");
        path.addArcTo("wR", "hR", "cd2", "21600000");
        path.addClose();
        g_shapes.put("sun", temp);
        temp = new BaseGeomNode();
        temp.addAv("adj1", "val 25000");
        temp.addAv("adj2", "val 16667");
        // a1 has a lower bound of 1, not 0, so the body thickness ad1 keeps a minimum share of h.
        temp.addGd("a1", "pin 1 adj1 75000");
        // maxAdj2 caps the head length ad2 at 70000/100000 of w.
        temp.addGd("maxAdj2", "*/ 70000 w ss");
        temp.addGd("a2", "pin 0 adj2 maxAdj2");
        temp.addGd("ad1", "*/ h a1 100000");
        temp.addGd("ad2", "*/ ss a2 100000");
        temp.addGd("xB", "+- r 0 ad2");
        temp.addGd("yB", "+- t ssd8 0");
        // alfa is cd4/14, about 6.43°. Through tan it sets the slant of both the head tip offset
        // (dx0 over ssd8) and the body edge (dx1 over ad1).
        temp.addGd("alfa", "*/ cd4 1 14");
        temp.addGd("dx0", "tan ssd8 alfa");
        temp.addGd("xC", "+- xB 0 dx0");
        temp.addGd("dx1", "tan ad1 alfa");
        temp.addGd("yF", "+- yB ad1 0");
        temp.addGd("xF", "+- xB dx1 0");
        temp.addGd("xE", "+- xF dx0 0");
        temp.addGd("yE", "+- yF ssd8 0");
        // Worked example with w = 1000, h = 600 and the defaults: ad1 = 150, ad2 = 100, xB = 900,
        // yB = 75, dx0 ≈ 8 and xC ≈ 892. Then yF = 225, xF ≈ 917, xE ≈ 925, yE = 300, and yD = 150
        // − 30 = 120.
        temp.addGd("dy2", "+- yE 0 t");
        temp.addGd("dy22", "*/ dy2 1 2");
        temp.addGd("dy3", "*/ h 1 20");
        temp.addGd("yD", "+- t dy22 dy3");
        // dy4 is just hd6, so yP1 = h/3. The outer curve's control point is (wd6, h/3) and the
        // inner one's is (wd4, yF + hd6/2).
        temp.addGd("dy4", "*/ hd6 1 1");
        temp.addGd("yP1", "+- hd6 dy4 0");
        temp.addGd("xP1", "val wd6");
        temp.addGd("dy5", "*/ hd6 1 2");
        temp.addGd("yP2", "+- yF dy5 0");
        temp.addGd("xP2", "val wd4");
        temp.addRect("l", "t", "r", "b");
        path = temp.addPathReturn(null, null, null, null);
        // The path starts and ends at (l, b). The outer curve rises to the head at (xB, yB), the
        // tip is (r, yD), and the inner curve returns from (xF, yF) to the same corner, so the
        // tail narrows to a point.
        path.addMoveTo("l", "b");
        path.addQuadBezTo("xP1", "yP1", "xB", "yB");
        path.addLnTo("xC", "t");
        path.addLnTo("r", "yD");
        path.addLnTo("xE", "yE");
        path.addLnTo("xF", "yF");
        path.addQuadBezTo("xP2", "yP2", "l", "b");
        path.addClose();
        g_shapes.put("swooshArrow", temp);
    }

}
