package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Holds preset shape geometries keyed by shape name. Each BaseGeomNode lists its adjust values
 * (addAv), guides (addGd), text rect and paths, all as formula strings.
 */
public class PresetShapeHelperPPT
{

    /**
     * Shared by all callers and filled in place by addMapB. It must be assigned a map before
     * addMapB runs, or the first put throws NullPointerException. Putting the same name twice
     * keeps only the last geometry.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    private static void addMapB(){
        {
            // bentArrow. For an 800 x 800 shape with the defaults: th = 200, aw2 = 200, dh2 = 100,
            // ah = 200, bs = 600, maxAdj4 = 75000, bd = 350, bd2 = 150, x3 = 350, x4 = 600, y3 =
            // 300, y4 = 400 and y5 = 450.
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 25000");
            sn.addAv("adj1", "val 25000");
            sn.addAv("adj2", "val 25000");
            sn.addAv("adj3", "val 43750");
            {
                // 计算后续需要的值
                sn.addGd("a2", "pin 0 adj1 50000");
                // a1 is capped at 2*a2, so the shaft thickness th never exceeds the full head
                // height 2*aw2.
                sn.addGd("maxAdj1", "*/ a2 2 1");
                sn.addGd("a1", "pin 0 adj0 maxAdj1");
                sn.addGd("a3", "pin 0 adj2 50000");
                sn.addGd("th", "*/ ss a1 100000");
                sn.addGd("aw2", "*/ ss a2 100000");
                sn.addGd("th2", "*/ th 1 2");
                sn.addGd("dh2", "+- aw2 0 th2");
                sn.addGd("ah", "*/ ss a3 100000");
                sn.addGd("bw", "+- r 0 ah");
                sn.addGd("bh", "+- b 0 dh2");
                // bs is the smaller of the room beside the head and the room below the shaft
                // centre. maxAdj4 turns it back into a ratio of ss, so the bend radius bd stays
                // inside the shape.
                sn.addGd("bs", "min bw bh");
                sn.addGd("maxAdj4", "*/ 100000 bs ss");
                sn.addGd("a4", "pin 0 adj3 maxAdj4");
                sn.addGd("bd", "*/ ss a4 100000");
                sn.addGd("bd3", "+- bd 0 th");
                // The inner bend radius is bd minus the shaft thickness, floored at 0. A tight
                // bend then gets a sharp inner corner instead of a negative radius.
                sn.addGd("bd2", "max bd3 0");
                sn.addGd("x3", "+- th bd2 0");
                sn.addGd("x4", "+- r 0 ah");
                sn.addGd("y3", "+- dh2 th 0");
                sn.addGd("y4", "+- y3 dh2 0");
                sn.addGd("y5", "+- dh2 bd 0");
                sn.addGd("y6", "+- y3 bd2 0");
                sn.addRect("l", "t", "r", "b");
                // 填充路径
                PathNode pn = sn.addPathReturn(null, null, null, null);
                pn.addMoveTo("l", "b");
                pn.addLnTo("l", "y5");
                // Arc arguments are two radii, a start angle and a swing. Angles are in 60000ths
                // of a degree: cd4 is a quarter turn, cd2 a half turn and 3cd4 three quarters. A
                // negative swing turns the other way.
                pn.addArcTo("bd", "bd", "cd2", "cd4");
                pn.addLnTo("x4", "dh2");
                pn.addLnTo("x4", "t");
                pn.addLnTo("r", "aw2");
                pn.addLnTo("x4", "y4");
                pn.addLnTo("x4", "y3");
                pn.addLnTo("x3", "y3");
                // The inner corner of the bend is traced back in the opposite direction with
                // radius bd2.
                pn.addArcTo("bd2", "bd2", "3cd4", "-5400000");
                pn.addLnTo("th", "b");
                pn.addClose();
            }
            g_shapes.put("bentArrow", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            {
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("r", "t");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector2", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 10800");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                // Coordinates lie in a 21600 box, and adj0 moves the vertical segment. The default
                // 10800 puts it in the middle.
                pn.addMoveTo("0", "0");
                pn.addLnTo("@0", "0");
                pn.addLnTo("@0", "21600");
                pn.addLnTo("21600", "21600");
            }
            g_shapes.put("bentConnector3", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 50000");
            sn.addAv("adj1", "val 50000");
            {
                // 计算后续需要的值
                sn.addGd("x1", "*/ w adj0 100000");
                sn.addGd("x2", "+/ x1 r 2");
                sn.addGd("y2", "*/ h adj1 100000");
                sn.addGd("y1", "+/ t y2 2");
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("x1", "t");
                pn.addLnTo("x1", "y2");
                pn.addLnTo("r", "y2");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector4", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 50000");
            sn.addAv("adj1", "val 50000");
            sn.addAv("adj2", "val 50000");
            {
                // 计算后续需要的值
                sn.addGd("x1", "*/ w adj0 100000");
                sn.addGd("x3", "*/ w adj2 100000");
                sn.addGd("x2", "+/ x1 x3 2");
                sn.addGd("y2", "*/ h adj1 100000");
                sn.addGd("y1", "+/ t y2 2");
                sn.addGd("y3", "+/ b y2 2");
                sn.addRect("l", "t", "r", "b");
                // 描边路径
                PathNode pn = sn.addPathReturn(null, null, "none", null);
                pn.addMoveTo("l", "t");
                pn.addLnTo("x1", "t");
                pn.addLnTo("x1", "y2");
                pn.addLnTo("x3", "y2");
                pn.addLnTo("x3", "b");
                pn.addLnTo("r", "b");
            }
            g_shapes.put("bentConnector5", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bentUpArrow. For an 800 x 800 shape with the defaults: y1 = 200, x1 = 400, the tip
            // is at x3 = 600, the shaft edges are x2 = 500 and x4 = 700, and y2 = 600.
            sn.addAv("adj0", "val 25000");
            sn.addAv("adj1", "val 25000");
            sn.addAv("adj2", "val 25000");
            {
                // 计算后续需要的值
                sn.addGd("a1", "pin 0 adj0 50000");
                sn.addGd("a2", "pin 0 adj1 50000");
                sn.addGd("a3", "pin 0 adj2 50000");
                sn.addGd("y1", "*/ ss a3 100000");
                sn.addGd("dx1", "*/ ss a2 50000");
                sn.addGd("x1", "+- r 0 dx1");
                sn.addGd("dx3", "*/ ss a2 100000");
                sn.addGd("x3", "+- r 0 dx3");
                sn.addGd("dx2", "*/ ss a1 200000");
                sn.addGd("x2", "+- x3 0 dx2");
                sn.addGd("x4", "+- x3 dx2 0");
                sn.addGd("dy2", "*/ ss a1 100000");
                sn.addGd("y2", "+- b 0 dy2");
                sn.addGd("x0", "*/ x4 1 2");
                sn.addGd("y3", "+/ y2 b 2");
                sn.addGd("y15", "+/ y1 b 2");
                // The text rect covers only the horizontal leg, from the left edge to the shaft's
                // right side x4.
                sn.addRect("l", "y2", "x4", "b");
                // 填充路径
                PathNode pn = sn.addPathReturn(null, null, null, null);
                pn.addMoveTo("l", "y2");
                pn.addLnTo("x2", "y2");
                pn.addLnTo("x2", "y1");
                pn.addLnTo("x1", "y1");
                pn.addLnTo("x3", "t");
                pn.addLnTo("r", "y1");
                pn.addLnTo("x4", "y1");
                pn.addLnTo("x4", "b");
                pn.addLnTo("l", "b");
                pn.addClose();
            }
            g_shapes.put("bentUpArrow", sn);
        }
        {
            // bevel. The inner face is inset by adj0 on every side: @1 and @2 pull the far edges
            // in from wdoc and hdoc.
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val 2700");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "sum wdoc 0 adj0");
                sn.addGd("@2", "sum hdoc 0 adj0");
                sn.addGd("@3", "prod wdoc 1 2");
                sn.addGd("@4", "prod hdoc 1 2");
                sn.addGd("@5", "prod adj0 1 2");
                sn.addGd("@6", "prod adj0 3 2");
                sn.addGd("@7", "sum @1 @5 0");
                sn.addGd("@8", "sum @2 @5 0");

                // 填充路径
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("0", "21600");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("21600", "0");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@0");
                pn.addLnTo("@0", "@2");
                pn.addLnTo("@1", "@2");
                pn.addLnTo("@1", "@0");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("@0", "@0");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("0", "21600");
                pn.addLnTo("@0", "@2");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("21600", "21600");
                pn.addLnTo("@1", "@2");
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("21600", "0");
                pn.addLnTo("@1", "@0");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", "darkenLess", "false");
                pn.addMoveTo("@0", "@2");
                pn.addLnTo("@1", "@2");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", "darken", "false");
                pn.addMoveTo("@1", "@0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("@1", "@2");
                pn.addClose();
            }
            g_shapes.put("bevel", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // adj0 is an angle in 1/65536 of a degree. The default 11796480 gives adj2 = 180 and
            // @1 = 10800000, the same half turn in the 60000ths used by addArcTo.
            sn.addAv("adj0", "val 11796480");
            sn.addAv("adj1", "val 5400");
            sn.addAv("adj2", "prod adj0 1 65536");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj1");
                sn.addGd("@1", "prod adj0 60000 65536");
                sn.addGd("@2", "sum 0 0 @1");
                sn.addGd("@3", "sumangle 10800000 0 adj2");
                sn.addGd("@4", "sumangle @1 0 90");
                sn.addGd("@5", "prod @4 2 1");
                sn.addGd("@6", "sumangle @1 90 0");
                sn.addGd("@7", "prod @6 2 1");
                sn.addGd("@8", "abs @1");
                sn.addGd("@9", "sumangle @8 0 90");
                sn.addGd("@10", "if @9 @7 @5");
                sn.addGd("@11", "sumangle @10 0 360");
                sn.addGd("@12", "if @10 @11 @10");
                sn.addGd("@13", "sumangle @12 0 360");
                sn.addGd("@14", "if @12 @13 @12");
                sn.addGd("@15", "sum 0 0 @14");
                sn.addGd("@16", "val 10800");
                sn.addGd("@17", "sum 10800 0 adj1");
                sn.addGd("@18", "prod adj1 1 2");
                sn.addGd("@19", "sum @18 5400 0");
                // @19 lies halfway between the inner radius adj1 and the outer radius 10800. @20
                // and @21 are its cos and sin at angle @1, offset to the centre by @22 and @23.
                sn.addGd("@20", "cos @19 @1");
                sn.addGd("@21", "sin @19 @1");
                sn.addGd("@22", "sum @20 10800 0");
                sn.addGd("@23", "sum @21 10800 0");
                sn.addGd("@24", "sum 10800 0 @20");
                sn.addGd("@25", "sum adj1 10800 0");
                sn.addGd("@26", "if @9 @17 @25");
                sn.addGd("@27", "if @9 0 21600");
                sn.addGd("@28", "cos 10800 @1");
                sn.addGd("@29", "sin 10800 @1");
                sn.addGd("@30", "sin adj1 @1");
                sn.addGd("@31", "sum @28 10800 0");
                sn.addGd("@32", "sum @29 10800 0");
                sn.addGd("@33", "sum @30 10800 0");
                sn.addGd("@34", "if @4 0 @31");
                sn.addGd("@35", "if @1 @34 0");
                sn.addGd("@36", "if @6 @35 @31");
                sn.addGd("@37", "sum 21600 0 @36");
                sn.addGd("@38", "if @4 0 @33");
                sn.addGd("@39", "if @1 @38 @32");
                sn.addGd("@40", "if @6 @39 0");
                sn.addGd("@41", "if @4 @32 21600");
                sn.addGd("@42", "if @6 @41 @33");
                sn.addGd("@43", "cos adj1 @1");
                sn.addGd("@44", "sum 0 0 @43");
                sn.addGd("@45", "if @43 @43 @44");
                sn.addGd("@46", "sum @45 10800 0");

                // 填充路径
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                // The path starts on the inner circle and sweeps it with radius adj1. It then
                // joins the outer circle at (@31, @32) and sweeps back along radius 10800.
                pn.addMoveTo("@46", "@33");
                pn.addArcTo("@0", "@0", "@3", "@14");
                pn.addLnTo("@31", "@32");
                pn.addArcTo("10800", "10800", "@1", "@15");
                pn.addClose();
            }
            g_shapes.put("blockArc", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // borderCallout90. The leader runs from (adj0, adj1) to (adj2, adj3) in the 21600 box.
            // Defaults below 0 or above 21600 put its far end outside the box.
            sn.addAv("adj0", "val -1800");
            sn.addAv("adj1", "val 24500");
            sn.addAv("adj2", "val -1800");
            sn.addAv("adj3", "val 4000");
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("adj0", "adj1");
                pn.addLnTo("adj2", "adj3");
            }
            g_shapes.put("borderCallout90", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            sn.addAv("adj0", "val -8300");
            sn.addAv("adj1", "val 24500");
            sn.addAv("adj2", "val -1800");
            sn.addAv("adj3", "val 4000");
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            {
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("adj0", "adj1");
                pn.addLnTo("adj2", "adj3");
            }
            g_shapes.put("borderCallout1", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // Three-point leader: @0..@5 copy adj0..adj5 as x,y pairs.
            sn.addAv("adj0", "val -10080");
            sn.addAv("adj1", "val 24300");
            sn.addAv("adj2", "val -3600");
            sn.addAv("adj3", "val 4050");
            sn.addAv("adj4", "val -1800");
            sn.addAv("adj5", "val 4050");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val adj1");
                sn.addGd("@2", "val adj2");
                sn.addGd("@3", "val adj3");
                sn.addGd("@4", "val adj4");
                sn.addGd("@5", "val adj5");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@1");
                pn.addLnTo("@2", "@3");
                pn.addLnTo("@4", "@5");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            g_shapes.put("borderCallout2", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // Four-point leader. The default x values above 21600 place it to the right of the
            // box.
            sn.addAv("adj0", "val 23400");
            sn.addAv("adj1", "val 24400");
            sn.addAv("adj2", "val 25200");
            sn.addAv("adj3", "val 21600");
            sn.addAv("adj4", "val 25200");
            sn.addAv("adj5", "val 4050");
            sn.addAv("adj6", "val 23400");
            sn.addAv("adj7", "val 4050");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val adj1");
                sn.addGd("@2", "val adj2");
                sn.addGd("@3", "val adj3");
                sn.addGd("@4", "val adj4");
                sn.addGd("@5", "val adj5");
                sn.addGd("@6", "val adj6");
                sn.addGd("@7", "val adj7");
                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@0", "@1");
                pn.addLnTo("@2", "@3");
                pn.addLnTo("@4", "@5");
                pn.addLnTo("@6", "@7");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, null);
                pn.addMoveTo("0", "0");
                pn.addLnTo("21600", "0");
                pn.addLnTo("21600", "21600");
                pn.addLnTo("0", "21600");
                pn.addClose();
            }
            g_shapes.put("borderCallout3", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bracePair. adj0 is the radius of every quarter arc. @9 = 2*adj0 is where the left
            // brace starts and @10 is the mirror point on the right; the default 1800 gives @9 =
            // 3600.
            sn.addAv("adj0", "val 1800");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "val wdoc");
                sn.addGd("@2", "val hdoc");
                sn.addGd("@3", "prod wdoc 1 2");
                sn.addGd("@4", "prod hdoc 1 2");
                sn.addGd("@5", "sum wdoc 0 adj0");
                sn.addGd("@6", "sum hdoc 0 adj0");
                sn.addGd("@7", "sum @4 0 adj0");
                sn.addGd("@8", "sum @4 adj0 0");
                sn.addGd("@9", "prod adj0 2 1");
                sn.addGd("@10", "sum wdoc 0 @9");
                sn.addGd("@11", "prod adj0 9598 32768");
                sn.addGd("@12", "sum hdoc 0 @11");
                sn.addGd("@13", "sum @11 adj0 0");
                sn.addGd("@14", "sum wdoc 0 @13");

                // 描边路径
                PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                pn.addMoveTo("@9", "0");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@0", "@7");
                pn.addArcTo("@0", "@0", "0", "cd4");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@0", "@6");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                // A second subpath begins here, so the two braces are drawn as separate lines.
                pn.addMoveTo("@10", "0");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@5", "@7");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@5", "@6");
                pn.addArcTo("@0", "@0", "0", "cd4");
            }
            {
                // 填充路径 path
                PathNode pn = sn.addPathReturn("21600", "21600", null, "false");
                pn.addMoveTo("@9", "0");
                pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                pn.addLnTo("@0", "@7");
                pn.addArcTo("@0", "@0", "0", "cd4");
                pn.addArcTo("@0", "@0", "3cd4", "cd4");
                pn.addLnTo("@0", "@6");
                pn.addArcTo("@0", "@0", "cd2", "-5400000");
                pn.addLnTo("@10", "21600");
                pn.addArcTo("@0", "@0", "cd4", "-5400000");
                pn.addLnTo("@5", "@8");
                pn.addArcTo("@0", "@0", "cd2", "cd4");
                pn.addArcTo("@0", "@0", "cd4", "cd4");
                pn.addLnTo("@5", "@0");
                pn.addArcTo("@0", "@0", "0", "-5400000");
                pn.addClose();
            }
            g_shapes.put("bracePair", sn);
        }
        {
            BaseGeomNode sn = new BaseGeomNode();
            // bracketPair. It has the same layout as bracePair, with a single corner arc of radius
            // adj0 at each end instead of a brace point.
            sn.addAv("adj0", "val 3600");
            {
                // 计算后续需要的值
                sn.addGd("@0", "val adj0");
                sn.addGd("@1", "sum wdoc 0 adj0");
                sn.addGd("@2", "sum hdoc 0 adj0");
                sn.addGd("@3", "prod @0 2929 10000");
                sn.addGd("@4", "sum wdoc 0 @3");
                sn.addGd("@5", "sum hdoc 0 @3");
                sn.addGd("@6", "val wdoc");
                sn.addGd("@7", "val hdoc");
                sn.addGd("@8", "prod wdoc 1 2");
                sn.addGd("@9", "prod hdoc 1 2");
                {
                    // 描边路径
                    PathNode pn = sn.addPathReturn("21600", "21600", "none", null);
                    pn.addMoveTo("@0", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                    pn.addLnTo("0", "@2");
                    pn.addArcTo("@0", "@0", "cd2", "-5400000");
                    pn.addMoveTo("@1", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "cd4");
                    pn.addLnTo("21600", "@2");
                    pn.addArcTo("@0", "@0", "0", "cd4");
                }
                {
                    // 填充路径 path
                    PathNode pn = sn.addPathReturn("21600", "21600", null, "false");
                    pn.addMoveTo("@0", "0");
                    pn.addArcTo("@0", "@0", "3cd4", "-5400000");
                    pn.addLnTo("0", "@2");
                    pn.addArcTo("@0", "@0", "cd2", "-5400000");
                    pn.addLnTo("@1", "21600");
                    pn.addArcTo("@0", "@0", "cd4", "-5400000");
                    pn.addLnTo("21600", "@0");
                    pn.addArcTo("@0", "@0", "0", "-5400000");
                    pn.addClose();
                }
            }
            g_shapes.put("bracketPair", sn);
        }
    }



}
