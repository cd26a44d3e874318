package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelperPPT {
    /**
     * g_shapes starts out null and addMapF writes straight into it, so a map must be assigned
     * before addMapF runs or the first put throws NullPointerException. Each put replaces any
     * entry already stored under the same name.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    // Registers the flowchart shapes, the folded corner, the frame and the funnel.
    private static void addMapF() {
        // Every shape starts from a new BaseGeomNode. Reusing one after put would alter the shape
        // already stored.
        BaseGeomNode geom = new BaseGeomNode();
        geom.addGd("x2", "+- r 0 ssd6");
        geom.addGd("y2", "+- b 0 ssd6");
        // il is ssd6·(1 - cos 45°) ≈ 0.29289·ssd6, so each text rect corner sits at the 45° point
        // of a corner arc of radius ssd6. For 600x300: ss 300, ssd6 50, il ≈ 14.6, ir ≈ 585.4, ib
        // ≈ 285.4.
        geom.addGd("il", "*/ ssd6 29289 100000");
        geom.addGd("ir", "+- r 0 il");
        geom.addGd("ib", "+- b 0 il");
        geom.addRect("il", "il", "ir", "ib");

        PathNode path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "ssd6");
        // Angles are in 60000ths of a degree: cd4 is 90°, cd2 180°, 3cd4 270°. Each corner arc
        // starts where the previous edge ends and turns 90° clockwise.
        path.addArcTo("ssd6", "ssd6", "cd2", "cd4");
        path.addLnTo("x2", "t");
        path.addArcTo("ssd6", "ssd6", "3cd4", "cd4");
        path.addLnTo("r", "y2");
        path.addArcTo("ssd6", "ssd6", "0", "cd4");
        path.addLnTo("ssd6", "b");
        path.addArcTo("ssd6", "ssd6", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartAlternateProcess", geom);


        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        // The text rect is the middle half, w/4 to 3w/4 and h/4 to 3h/4.
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "1");
        path.addLnTo("2", "2");
        path.addLnTo("0", "2");
        path.addLnTo("1", "1");
        path.addClose();
        g_shapes.put("flowChartCollate", geom);

        geom = new BaseGeomNode();
        // 2700000 is 45°, so idx and idy reach the 45° point of the ellipse and the text rect is
        // the box inscribed there. For 200x100: idx ≈ 70.7, idy ≈ 35.4, il ≈ 29.3, ir ≈ 170.7, it
        // ≈ 14.6, ib ≈ 85.4.
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartConnector", geom);

        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartDecision", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("l", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("hc", "t");
        path.addArcTo("wd2", "hd2", "3cd4", "cd2");
        path.addLnTo("l", "b");
        path.addClose();
        g_shapes.put("flowChartDelay", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 5 6");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, null);
        path.addMoveTo("0", "3");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        // This arc of radii 1 by 3 starts at (5,0) and bulges right through (6,3). The text rect,
        // from wd6 to 5w/6, lies between the left point and the arc.
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addClose();
        g_shapes.put("flowChartDisplay", geom);

        geom = new BaseGeomNode();
        geom.addGd("y1", "*/ h 17322 21600");
        geom.addGd("y2", "*/ h 20172 21600");
        geom.addRect("l", "t", "r", "y1");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "17322");
        // The control point at 23922 lies below the 21600 grid, but the curve itself stays above
        // it (lowest ≈ 21325). y1 at 17322 keeps the text rect above the wave.
        path.addCubicBezTo("10800", "17322", "10800", "23922", "0", "20172");
        path.addClose();
        g_shapes.put("flowChartDocument", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 3 4");
        // At vc the triangle spans w/4 to 3w/4, so this text rect fits inside its lower half.
        geom.addRect("wd4", "vc", "x2", "b");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "2");
        path.addLnTo("1", "0");
        path.addLnTo("2", "2");
        path.addClose();
        g_shapes.put("flowChartExtract", geom);

        geom = new BaseGeomNode();
        geom.addGd("x3", "*/ w 2 5");
        geom.addGd("x4", "*/ w 3 5");
        geom.addGd("x5", "*/ w 4 5");
        geom.addGd("x6", "*/ w 9 10");
        // The slant takes 1/5 of the width on each side, matching the text rect from wd5 to 4w/5.
        geom.addRect("wd5", "t", "x5", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "5");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        path.addLnTo("4", "5");
        path.addClose();
        g_shapes.put("flowChartInputOutput", geom);

        geom = new BaseGeomNode();
        geom.addRect("wd8", "hd8", "r", "b");

        path = geom.addPathReturn("1", "1", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();

        // The lines at 1 on this 8 by 8 grid pass through the wd8, hd8 corner of the text rect.
        path = geom.addPathReturn("8", "8", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("1", "8");
        path.addMoveTo("0", "1");
        path.addLnTo("8", "1");

        path = geom.addPathReturn("1", "1", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartInternalStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("y3", "*/ h 5 6");
        geom.addRect("l", "hd3", "r", "y3");

        path = geom.addPathReturn("6", "6", null, "false");
        path.addMoveTo("0", "1");
        path.addArcTo("3", "1", "cd2", "cd2");
        path.addLnTo("6", "5");
        path.addArcTo("3", "1", "0", "cd2");
        path.addClose();

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("6", "1");
        path.addArcTo("3", "1", "0", "cd2");

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("0", "1");
        path.addArcTo("3", "1", "cd2", "cd2");
        path.addLnTo("6", "5");
        path.addArcTo("3", "1", "0", "cd2");
        path.addClose();
        g_shapes.put("flowChartMagneticDisk", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 2 3");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, "false");
        path.addMoveTo("1", "0");
        path.addLnTo("5", "0");
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("5", "6");
        path.addArcTo("1", "3", "cd4", "cd2");

        path = geom.addPathReturn("6", "6", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("5", "0");
        path.addArcTo("1", "3", "3cd4", "cd2");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartMagneticDrum", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        // at2 w h is the angle whose tangent is h/w. For a square shape it is 45°, so the last arc
        // ends at (ir, ib) and the line to (r, ib) is horizontal.
        geom.addGd("ang1", "at2 w h");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("hc", "b");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "ang1");
        path.addLnTo("r", "ib");
        path.addLnTo("r", "b");
        path.addClose();
        g_shapes.put("flowChartMagneticTape", geom);

        geom = new BaseGeomNode();
        // The top edge falls from h/5 at the left to 0 at the right. A text rect starting at hd5
        // stays below it.
        geom.addRect("l", "hd5", "r", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("5", "0");
        path.addLnTo("5", "5");
        path.addLnTo("0", "5");
        path.addClose();
        g_shapes.put("flowChartManualInput", geom);

        geom = new BaseGeomNode();
        geom.addGd("x3", "*/ w 4 5");
        geom.addGd("x4", "*/ w 9 10");
        geom.addRect("wd5", "t", "x3", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("5", "0");
        path.addLnTo("4", "5");
        path.addLnTo("1", "5");
        path.addClose();
        g_shapes.put("flowChartManualOperation", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 3 4");
        // Between t and vc the triangle is at least w/2 wide, so the text rect from wd4 to 3w/4
        // stays inside it.
        geom.addRect("wd4", "t", "x2", "vc");

        path = geom.addPathReturn("2", "2", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartMerge", geom);

        geom = new BaseGeomNode();
        geom.addGd("y2", "*/ h 3675 21600");
        geom.addGd("y8", "*/ h 20782 21600");
        geom.addGd("x3", "*/ w 9298 21600");
        geom.addGd("x4", "*/ w 12286 21600");
        geom.addGd("x5", "*/ w 18595 21600");
        // The text rect is the front page, x 0 to 18595 and y 3675 to 20782 of 21600.
        geom.addRect("l", "y2", "x5", "y8");

        path = geom.addPathReturn("21600", "21600", null, "false");
        path.addMoveTo("0", "20782");
        path.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
        path.addLnTo("18595", "3675");
        path.addLnTo("0", "3675");
        path.addClose();
        path.addMoveTo("1532", "3675");
        path.addLnTo("1532", "1815");
        path.addLnTo("20000", "1815");
        path.addLnTo("20000", "16252");
        path.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
        path.addLnTo("18595", "3675");
        path.addClose();
        path.addMoveTo("2972", "1815");
        path.addLnTo("2972", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "14392");
        path.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
        path.addLnTo("20000", "1815");
        path.addClose();

        path = geom.addPathReturn("21600", "21600", "none", null);
        path.addMoveTo("0", "3675");
        path.addLnTo("18595", "3675");
        path.addLnTo("18595", "18022");
        path.addCubicBezTo("9298", "18022", "9298", "23542", "0", "20782");
        path.addClose();
        path.addMoveTo("1532", "3675");
        path.addLnTo("1532", "1815");
        path.addLnTo("20000", "1815");
        path.addLnTo("20000", "16252");
        path.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
        path.addMoveTo("2972", "1815");
        path.addLnTo("2972", "0");
        path.addLnTo("21600", "0");
        path.addLnTo("21600", "14392");
        path.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");

        path = geom.addPathReturn("21600", "21600", "none", "false");
        path.addMoveTo("0", "20782");
        path.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
        path.addLnTo("18595", "16352");
        path.addCubicBezTo("18595", "16352", "19298", "16252", "20000", "16252");
        path.addLnTo("20000", "14467");
        path.addCubicBezTo("20000", "14467", "20800", "14392", "21600", "14392");
        path.addLnTo("21600", "0");
        path.addLnTo("2972", "0");
        path.addLnTo("2972", "1815");
        path.addLnTo("1532", "1815");
        path.addLnTo("1532", "3675");
        path.addLnTo("0", "3675");
        path.addClose();
        g_shapes.put("flowChartMultidocument", geom);

        geom = new BaseGeomNode();
        geom.addGd("x4", "*/ w 3 4");
        geom.addRect("wd4", "t", "x4", "vc");

        path = geom.addPathReturn("2", "2", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();

        path = geom.addPathReturn("5", "5", "none", null);
        // On the 5 by 5 grid, this bar is at 4/5 height and runs from 2/5 to 3/5 of the width.
        // That is exactly where the triangle's sides are at that height, so its ends meet the
        // outline.
        path.addMoveTo("2", "4");
        path.addLnTo("3", "4");

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("2", "0");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartOfflineStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("y1", "*/ h 4 5");
        // The text rect stops at 4/5 of the height, where the point begins (8 of 10).
        geom.addRect("l", "t", "r", "y1");

        path = geom.addPathReturn("10", "10", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("10", "0");
        path.addLnTo("10", "8");
        path.addLnTo("5", "10");
        path.addLnTo("0", "8");
        path.addClose();
        g_shapes.put("flowChartOffpageConnector", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 5 6");
        geom.addRect("wd6", "t", "x2", "b");

        path = geom.addPathReturn("6", "6", null, null);
        path.addMoveTo("1", "0");
        path.addLnTo("6", "0");
        // The sweep of -10800000 is -180°, so from the top right the arc bends left through (5,3)
        // and the right side is concave. The text rect stops at 5/6 of the width, left of that
        // bend.
        path.addArcTo("1", "3", "3cd4", "-10800000");
        path.addLnTo("1", "6");
        path.addArcTo("1", "3", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartOnlineStorage", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("hc", "t");
        path.addLnTo("hc", "b");
        path.addMoveTo("l", "vc");
        path.addLnTo("r", "vc");

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartOr", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 7 8");
        geom.addRect("wd8", "t", "x2", "b");

        path = geom.addPathReturn("1", "1", null, "false");
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();

        // The bars at 1/8 and 7/8 are the bounds of the text rect, wd8 to x2.
        path = geom.addPathReturn("8", "8", "none", null);
        path.addMoveTo("1", "0");
        path.addLnTo("1", "8");
        path.addMoveTo("7", "0");
        path.addLnTo("7", "8");

        path = geom.addPathReturn("1", "1", "none", null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartPredefinedProcess", geom);

        geom = new BaseGeomNode();
        geom.addGd("x2", "*/ w 4 5");
        geom.addRect("wd5", "t", "x2", "b");

        path = geom.addPathReturn("10", "10", null, null);
        path.addMoveTo("0", "5");
        path.addLnTo("2", "0");
        path.addLnTo("8", "0");
        path.addLnTo("10", "5");
        path.addLnTo("8", "10");
        path.addLnTo("2", "10");
        path.addClose();
        g_shapes.put("flowChartPreparation", geom);

        geom = new BaseGeomNode();
        geom.addRect("l", "t", "r", "b");

        path = geom.addPathReturn("1", "1", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("1", "0");
        path.addLnTo("1", "1");
        path.addLnTo("0", "1");
        path.addClose();
        g_shapes.put("flowChartProcess", geom);

        geom = new BaseGeomNode();
        geom.addRect("l", "hd5", "r", "b");

        path = geom.addPathReturn("5", "5", null, null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("5", "0");
        path.addLnTo("5", "5");
        path.addLnTo("0", "5");
        path.addClose();
        g_shapes.put("flowChartPunchedCard", geom);

        geom = new BaseGeomNode();
        geom.addGd("y2", "*/ h 9 10");
        geom.addGd("ib", "*/ h 4 5");
        geom.addRect("l", "hd5", "r", "ib");

        path = geom.addPathReturn("20", "20", null, null);
        path.addMoveTo("0", "2");
        // The first arc sweeps -180° down to y 4, and the second sweeps +180° up to y 0. The top
        // edge therefore waves within the top 4/20 = h/5, which is why the text rect starts at
        // hd5. The bottom wave spans 16 to 20, matching ib = 4h/5.
        path.addArcTo("5", "2", "cd2", "-10800000");
        path.addArcTo("5", "2", "cd2", "cd2");
        path.addLnTo("20", "18");
        path.addArcTo("5", "2", "0", "-10800000");
        path.addArcTo("5", "2", "0", "cd2");
        path.addClose();
        g_shapes.put("flowChartPunchedTape", geom);

        geom = new BaseGeomNode();
        geom.addGd("ir", "*/ w 3 4");
        geom.addGd("ib", "*/ h 3 4");
        geom.addRect("wd4", "hd4", "ir", "ib");

        path = geom.addPathReturn("2", "2", null, "false");
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "1");
        path.addLnTo("2", "1");

        path = geom.addPathReturn("2", "2", "none", null);
        path.addMoveTo("0", "1");
        path.addLnTo("1", "0");
        path.addLnTo("2", "1");
        path.addLnTo("1", "2");
        path.addClose();
        g_shapes.put("flowChartSort", geom);

        geom = new BaseGeomNode();
        geom.addGd("idx", "cos wd2 2700000");
        geom.addGd("idy", "sin hd2 2700000");
        geom.addGd("il", "+- hc 0 idx");
        geom.addGd("ir", "+- hc idx 0");
        geom.addGd("it", "+- vc 0 idy");
        geom.addGd("ib", "+- vc idy 0");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn(null, null, null, "false");
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();

        // The cross joins the ellipse's 45° points, so its ends touch the outline.
        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("il", "it");
        path.addLnTo("ir", "ib");
        path.addMoveTo("ir", "it");
        path.addLnTo("il", "ib");

        path = geom.addPathReturn(null, null, "none", null);
        path.addMoveTo("l", "vc");
        path.addArcTo("wd2", "hd2", "cd2", "cd4");
        path.addArcTo("wd2", "hd2", "3cd4", "cd4");
        path.addArcTo("wd2", "hd2", "0", "cd4");
        path.addArcTo("wd2", "hd2", "cd4", "cd4");
        path.addClose();
        g_shapes.put("flowChartSummingJunction", geom);

        geom = new BaseGeomNode();
        geom.addGd("il", "*/ w 1018 21600");
        geom.addGd("ir", "*/ w 20582 21600");
        geom.addGd("it", "*/ h 3163 21600");
        geom.addGd("ib", "*/ h 18437 21600");
        geom.addRect("il", "it", "ir", "ib");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("3475", "0");
        path.addLnTo("18125", "0");
        path.addArcTo("3475", "10800", "3cd4", "cd2");
        path.addLnTo("3475", "21600");
        path.addArcTo("3475", "10800", "cd4", "cd2");
        path.addClose();
        g_shapes.put("flowChartTerminator", geom);

        geom = new BaseGeomNode();
        geom.addAv("adj0", "val 18900");
        geom.addGd("@0", "val adj0");
        // In this formula form, sum a b c is a+b-c and prod a b c is a*b/c. With the default adj0
        // of 18900, @1 is 2700, @2 ≈ 699 and @3 ≈ 19599. adj0 is not clamped here: at 21600, @1
        // becomes 0 and the fold collapses into the corner.
        geom.addGd("@1", "sum 21600 0 @0");
        geom.addGd("@2", "prod @1 8481 32768");
        geom.addGd("@3", "sum @2 @0 0");
        geom.addGd("@4", "prod @1 1117 32768");
        geom.addGd("@5", "sum @4 @0 0");
        geom.addGd("@6", "prod @1 11764 32768");
        geom.addGd("@7", "sum @6 @0 0");
        geom.addGd("@8", "prod @1 6144 32768");
        geom.addGd("@9", "sum @8 @0 0");
        geom.addGd("@10", "prod @1 20480 32768");
        geom.addGd("@11", "sum @10 @0 0");
        geom.addGd("@12", "prod @1 6144 32768");
        geom.addGd("@13", "sum @12 @0 0");

        path = geom.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("0", "0");
        path.addLnTo("0", "21600");
        path.addLnTo("@0", "21600");
        path.addLnTo("21600", "@0");
        path.addLnTo("21600", "0");
        path.addClose();

        // The fold starts and ends at the two points where the outline cuts the corner, (@0,
        // 21600) and (21600, @0).
        path = geom.addPathReturn("21600", "21600", "darkenLess", "false");
        path.addMoveTo("@0", "21600");
        path.addLnTo("@3", "@5");
        path.addCubicBezTo("@7", "@9", "@11", "@13", "21600", "@0");
        path.addClose();

        path = geom.addPathReturn("21600", "21600", "none", null);
        path.addMoveTo("@0", "21600");
        path.addLnTo("@3", "@5");
        path.addCubicBezTo("@7", "@9", "@11", "@13", "21600", "@0");
        g_shapes.put("foldedCorner", geom);

        geom = new BaseGeomNode();
        geom.addAv("adj0", "val 12500");
        // pin keeps a1 within 0..50000, so x1 is at most half the short side and the inner rect
        // never inverts. With the default 12500 on 400x200: x1 = 25, x4 = 375, y4 = 175.
        geom.addGd("a1", "pin 0 adj0 50000");
        geom.addGd("x1", "*/ ss a1 100000");
        geom.addGd("x4", "+- r 0 x1");
        geom.addGd("y4", "+- b 0 x1");
        geom.addRect("x1", "x1", "x4", "y4");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("l", "t");
        path.addLnTo("r", "t");
        path.addLnTo("r", "b");
        path.addLnTo("l", "b");
        path.addClose();
        // The inner rectangle runs the opposite way round from the outer one, so it is cut out as
        // a hole under either fill rule.
        path.addMoveTo("x1", "x1");
        path.addLnTo("x1", "y4");
        path.addLnTo("x4", "y4");
        path.addLnTo("x4", "x1");
        path.addClose();
        g_shapes.put("frame", geom);

        geom = new BaseGeomNode();
        geom.addGd("d", "*/ ss 1 20");
        geom.addGd("rw2", "+- wd2 0 d");
        geom.addGd("rh2", "+- hd4 0 d");
        geom.addGd("t1", "cos wd2 480000");
        geom.addGd("t2", "sin hd4 480000");
        // da is the angle of the 8° point (480000) on the top ellipse. With stAng1 = 180° - da and
        // swAng1 = 180° + 2da, the top arc runs from 180°-da to 360°+da, past both ends of the
        // horizontal diameter.
        geom.addGd("da", "at2 t1 t2");
        geom.addGd("2da", "*/ da 2 1");
        geom.addGd("stAng1", "+- cd2 0 da");
        geom.addGd("swAng1", "+- cd2 2da 0");
        geom.addGd("swAng3", "+- cd2 0 2da");
        geom.addGd("rw3", "*/ wd2 1 4");
        geom.addGd("rh3", "*/ hd4 1 4");
        geom.addGd("ct1", "cos hd4 stAng1");
        geom.addGd("st1", "sin wd2 stAng1");
        geom.addGd("m1", "mod ct1 st1 0");
        // m1 is sqrt(ct1² + st1²), so n1 = wd2·hd4/m1 is the radius of the wd2 by hd4 ellipse in
        // the direction stAng1. That puts (x1, y1) on the top ellipse, whose centre is (hc, hd4).
        geom.addGd("n1", "*/ wd2 hd4 m1");
        geom.addGd("dx1", "cos n1 stAng1");
        geom.addGd("dy1", "sin n1 stAng1");
        geom.addGd("x1", "+- hc dx1 0");
        geom.addGd("y1", "+- hd4 dy1 0");
        geom.addGd("ct3", "cos rh3 da");
        geom.addGd("st3", "sin rw3 da");
        geom.addGd("m3", "mod ct3 st3 0");
        geom.addGd("n3", "*/ rw3 rh3 m3");
        geom.addGd("dx3", "cos n3 da");
        geom.addGd("dy3", "sin n3 da");
        geom.addGd("x3", "+- hc dx3 0");
        // vc3 is the centre of the small bottom ellipse, whose radii are a quarter of the top
        // ones. y2 is that ellipse's point at angle da, so the line from the top arc lands on it.
        geom.addGd("vc3", "+- b 0 rh3");
        geom.addGd("y2", "+- vc3 dy3 0");
        geom.addGd("x2", "+- wd2 0 rw2");
        geom.addGd("cd", "*/ cd2 2 1");
        geom.addRect("l", "t", "r", "b");

        path = geom.addPathReturn(null, null, null, null);
        path.addMoveTo("x1", "y1");
        path.addArcTo("wd2", "hd4", "stAng1", "swAng1");
        path.addLnTo("x3", "y2");
        path.addArcTo("rw3", "rh3", "da", "swAng3");
        path.addClose();
        // The opening starts at the left end of the inner ellipse (x2 = d) and sweeps -21600000, a
        // full turn the opposite way from the outline, so it is cut out as a hole. rw2 and rh2
        // leave a rim of d = ss/20.
        path.addMoveTo("x2", "hd4");
        path.addArcTo("rw2", "rh2", "cd2", "-21600000");
        path.addClose();
        g_shapes.put("funnel", geom);
    }

}
