package com.quaviza.Model.Geom;

import java.util.Map;

// Builds preset shape geometry for PowerPoint shapes and stores each shape in the g_shapes map.
public class PresetShapeHelperPPT
{ 
    /**
     * Starts null, and both builders put into it without a check, so it must hold a map before
     * either runs or the first put throws a NullPointerException. Shape names are the keys, so a
     * later put with the same name replaces the earlier geometry.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;
		
    /**
     * Registers the shapes whose names start with D. Each block builds its own BaseGeomNode, so
     * guide names never clash across blocks.
     */
    private static void addMapD(){
		{//decagon
      	BaseGeomNode Geometry = new BaseGeomNode();
        
        // Stretches the vertical radius: shd2 = hd2 * 105146 / 100000. With hd2 = 1000, shd2 =
        // 1051, and 1051 * sin 72° is about 1000, so the top and bottom edges land on the bounds.
        Geometry.addAv("vf", "val 105146");
        Geometry.addGd("shd2","*/ hd2 vf 100000");
        // Angles are in 60000ths of a degree: 2160000 is 36° and 4320000 is 72°. With wd2 = 1000,
        // dx1 ≈ 809 and dx2 ≈ 309.
        Geometry.addGd("dx1",    "cos wd2 2160000");
        Geometry.addGd("dx2",    "cos wd2 4320000");
        Geometry.addGd("x1",     "+- hc 0 dx1");
        Geometry.addGd("x2",     "+- hc 0 dx2");
        Geometry.addGd("x3",     "+- hc dx2 0");
        Geometry.addGd("x4",     "+- hc dx1 0");
        // dy1 uses 72° and dy2 uses 36°, swapped against dx1 and dx2, so each vertex pairs the
        // cosine and sine of one angle. With shd2 = 1051, dy1 ≈ 1000 and dy2 ≈ 618.
        Geometry.addGd("dy1",    "sin shd2 4320000");
        Geometry.addGd("dy2",    "sin shd2 2160000");
        Geometry.addGd("y1",     "+- vc 0 dy1");
        Geometry.addGd("y2",     "+- vc 0 dy2");
        Geometry.addGd("y3",     "+- vc dy2 0");
        Geometry.addGd("y4",     "+- vc dy1 0");
        
        Geometry.addRect("x1", "y2", "x4", "y3");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        // Vertices run clockwise on screen from the left middle point. The ten points must keep
        // this order, or the outline crosses itself.
        pathNode.addMoveTo("l", "vc");
        
        pathNode.addLnTo("x1", "y2");
        pathNode.addLnTo("x2", "y1");
        pathNode.addLnTo("x3", "y1");
        pathNode.addLnTo("x4", "y2");
        pathNode.addLnTo("r", "vc");
        pathNode.addLnTo("x4", "y3");
        pathNode.addLnTo("x3", "y4");
        pathNode.addLnTo("x2", "y4");
        pathNode.addLnTo("x1", "y3");
        
        pathNode.addClose();
        g_shapes.put("decagon", Geometry);
		}
		{//diagStripe
        BaseGeomNode Geometry = new BaseGeomNode();
        
        Geometry.addAv("adj", "val 50000");
        // Clamps adj to 0..100000 so that x2 and y2 stay inside the shape. With w = 200 and the
        // default 50000, x2 = 100 and x3 = (100 + 200) / 2 = 150.
        Geometry.addGd("a", "pin 0 adj 100000");
        Geometry.addGd("x2", "*/ w a 100000");
        Geometry.addGd("x1", "*/ x2 1 2");
        Geometry.addGd("x3", "+/ x2 r 2");
        Geometry.addGd("y2", "*/ h a 100000");
        Geometry.addGd("y1", "*/ y2 1 2");
        Geometry.addGd("y3", "+/ y2 b 2");
                
        Geometry.addRect("l", "t", "x3", "y3");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        pathNode.addMoveTo("l", "y2");
        
        pathNode.addLnTo("x2", "t");
        pathNode.addLnTo("r", "t");
        pathNode.addLnTo("l", "b");
        
        pathNode.addClose();
        g_shapes.put("diagStripe", Geometry);
		}
		{//diamond
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // The text box spans the middle half. With w = 400 it runs from wd4 = 100 to ir = 300.
        Geometry.addGd("ir",     "*/ w 3 4");
        Geometry.addGd("ib",     "*/ h 3 4");
        
        Geometry.addRect("wd4", "hd4", "ir", "ib");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        
        pathNode.addMoveTo("l", "vc");
        pathNode.addLnTo("hc", "t");
        pathNode.addLnTo("r", "vc");
        pathNode.addLnTo("hc", "b");
        
        pathNode.addClose();
        g_shapes.put("diamond", Geometry);
		}
		{//dodecagon
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // Fixed fractions of a 21600 grid, so the vertices scale with the shape. With w = 21600
        // they are exactly 2894, 7906, 13694 and 18706.
        Geometry.addGd("x1",     "*/ w 2894 21600");
        Geometry.addGd("x2",     "*/ w 7906 21600");
        Geometry.addGd("x3",     "*/ w 13694 21600");
        Geometry.addGd("x4",     "*/ w 18706 21600");
        Geometry.addGd("y1",     "*/ h 2894 21600");
        Geometry.addGd("y2",     "*/ h 7906 21600");
        Geometry.addGd("y3",     "*/ h 13694 21600");
        Geometry.addGd("y4",     "*/ h 18706 21600");
        
        Geometry.addRect("x1", "y1", "x4", "y4");
        
        PathNode pathNode = Geometry.addPathReturn(null, null, null, null);
        
        pathNode.addMoveTo("l", "y2");
        pathNode.addLnTo("x1", "y1");
        pathNode.addLnTo("x2", "t");
        pathNode.addLnTo("x3", "t");
        pathNode.addLnTo("x4", "y1");
        pathNode.addLnTo("r", "y2");
        pathNode.addLnTo("r", "y3");
        pathNode.addLnTo("x4", "y4");
        pathNode.addLnTo("x3", "b");
        pathNode.addLnTo("x2", "b");
        pathNode.addLnTo("x1", "y4");
        pathNode.addLnTo("l", "y3");
        
        pathNode.addClose();
        g_shapes.put("dodecagon", Geometry);
		}
		{//donut
        BaseGeomNode Geometry = new BaseGeomNode();
        
        // Works in the 21600 by 21600 path space set on the path below. adj0 is the ring
        // thickness, so the default 5400 leaves an inner radius of 10800 − 5400 = 5400.
        Geometry.addAv("adj0", "val 5400");
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "sum wdoc 0 adj0");
        Geometry.addGd("@2", "sum hdoc 0 adj0");
        Geometry.addGd("@3", "prod @0 2929 10000");
        Geometry.addGd("@4", "sum wdoc 0 @3");
        Geometry.addGd("@5", "sum hdoc 0 @3");
        // Inner radii of the hole. iwd2 reaches zero at adj0 = 10800, which leaves no hole.
        Geometry.addGd("iwd2", "+- 10800 0 @0");
        Geometry.addGd("ihd2", "+- @2 0 10800");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        // outer ring
        pathNode1.addMoveTo("0", "10800");
        pathNode1.addArcTo("10800", "10800", "cd2", "cd4");
        pathNode1.addArcTo("10800", "10800", "3cd4", "cd4");
        pathNode1.addArcTo("10800", "10800", "0", "cd4");
        pathNode1.addArcTo("10800", "10800", "cd4", "cd4");
        pathNode1.addClose();
        
        // inner hole, drawn in the opposite direction
        pathNode1.addMoveTo("@0", "10800");
        // Each quarter sweeps −90°, the opposite winding to the outer ring. The hole therefore
        // stays unfilled under both the nonzero and the even-odd fill rule.
        pathNode1.addArcTo("iwd2", "ihd2", "cd2", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "cd4", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "0", "-5400000");
        pathNode1.addArcTo("iwd2", "ihd2", "3cd4", "-5400000");
        
        pathNode1.addClose();
        g_shapes.put("donut", Geometry);
		}
		{//doubleWave
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 1404");
        Geometry.addAv("adj1", "val 10800");
        Geometry.addGd("@0", "val adj0");
        // Control offsets around the top baseline @0. With adj0 = 1404, @1 = 6396 and @3 = −3588,
        // so successive control points sit on opposite sides of it.
        Geometry.addGd("@1", "prod @0 41 9");
        Geometry.addGd("@2", "prod @0 23 9");
        Geometry.addGd("@3", "sum 0 0 @2");
        Geometry.addGd("@4", "sum 21600 0 adj0");
        Geometry.addGd("@5", "sum 21600 0 @1");
        Geometry.addGd("@6", "sum 21600 0 @3");
        // @7 is the value that every "if" below tests. A positive value takes the second argument,
        // otherwise the third. At the default adj1 = 10800 it is 0, so the third arguments apply.
        Geometry.addGd("@7", "sum adj1 0 10800");
        Geometry.addGd("@8", "sum 21600 0 adj1");
        Geometry.addGd("@9", "prod @8 1 3");
        Geometry.addGd("@10", "prod @8 2 3");
        Geometry.addGd("@11", "prod @8 4 3");
        Geometry.addGd("@12", "prod @8 5 3");
        Geometry.addGd("@13", "prod @8 2 1");
        Geometry.addGd("@14", "sum 21600 0 @9");
        Geometry.addGd("@15", "sum 21600 0 @10");
        Geometry.addGd("@16", "sum 21600 0 @8");
        Geometry.addGd("@17", "sum 21600 0 @11");
        Geometry.addGd("@18", "sum 21600 0 @12");
        Geometry.addGd("@19", "sum 21600 0 @13");
        Geometry.addGd("@20", "prod adj1 1 3");
        Geometry.addGd("@21", "prod adj1 2 3");
        Geometry.addGd("@22", "prod adj1 4 3");
        Geometry.addGd("@23", "prod adj1 5 3");
        Geometry.addGd("@24", "prod adj1 2 1");
        Geometry.addGd("@25", "sum 21600 0 @20");
        Geometry.addGd("@26", "sum 21600 0 @21");
        Geometry.addGd("@27", "sum 21600 0 @22");
        Geometry.addGd("@28", "sum 21600 0 @23");
        Geometry.addGd("@29", "sum 21600 0 @24");
        // At the default adj1, @30 = 0 and @36 = @24 = 21600, so the lower wave spans the full
        // width. @20 to @23 give 3600, 7200, 14400 and 18000 as the x values in between.
        Geometry.addGd("@30", "if @7 @19 0");
        Geometry.addGd("@31", "if @7 @18 @20");
        Geometry.addGd("@32", "if @7 @17 @21");
        Geometry.addGd("@33", "if @7 @16 adj1");
        Geometry.addGd("@34", "if @7 @15 @22");
        Geometry.addGd("@35", "if @7 @14 @23");
        Geometry.addGd("@36", "if @7 21600 @24");
        Geometry.addGd("@37", "if @7 0 @29");
        Geometry.addGd("@38", "if @7 @9 @28");
        Geometry.addGd("@39", "if @7 @10 @27");
        Geometry.addGd("@40", "if @7 @8 @8");
        Geometry.addGd("@41", "if @7 @11 @26");
        Geometry.addGd("@42", "if @7 @12 @25");
        Geometry.addGd("@43", "if @7 @13 21600");
        Geometry.addGd("@44", "sum @36 0 @30");
        Geometry.addGd("@45", "sum @4 0 @0");
        Geometry.addGd("@46", "max @30 @37");
        Geometry.addGd("@47", "min @36 @43");
        Geometry.addGd("@48", "prod @0 2 1");
        Geometry.addGd("@49", "sum 21600 0 @48");
        Geometry.addGd("@55", "mid @36 @43");
        Geometry.addGd("@56", "mid @30 @37");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        // The top wave runs right to left from @43. A straight side then leads to the bottom wave,
        // which runs left to right and closes back to the start.
        pathNode1.addMoveTo("@43", "@0");
        pathNode1.addCubicBezTo("@42", "@1", "@41", "@3", "@40", "@0");
        pathNode1.addCubicBezTo("@39", "@1", "@38", "@3", "@37", "@0");
        pathNode1.addLnTo("@30", "@4");
        pathNode1.addCubicBezTo("@31", "@5", "@32", "@6", "@33", "@4");
        pathNode1.addCubicBezTo("@34", "@5", "@35", "@6", "@36", "@4");
        pathNode1.addClose();
        
        g_shapes.put("doubleWave", Geometry);
		}
		{//downArrow
        BaseGeomNode Geometry = new BaseGeomNode();
        // adj0 is the y where the head begins and adj1 is the left edge of the shaft, both in the
        // 21600 grid. The tip is fixed at (10800, 21600).
        Geometry.addAv("adj0", "val 16200");
        Geometry.addAv("adj1", "val 5400");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "+- hdoc 0 adj1");
        Geometry.addGd("@3", "+- 10800 0 adj1");
        Geometry.addGd("@4", "+- wdoc 0 adj0");
        Geometry.addGd("@5", "*/ @4 @3 10800");
        Geometry.addGd("@6", "+- wdoc 0 @5");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@0");
        pathNode1.addLnTo("@1", "@0");
        pathNode1.addLnTo("@1", "0");
        pathNode1.addLnTo("@2", "0");
        pathNode1.addLnTo("@2", "@0");
        pathNode1.addLnTo("21600", "@0");
        pathNode1.addLnTo("10800", "21600");
        pathNode1.addClose();
        
        g_shapes.put("downArrow", Geometry);
		}
		{//downArrowCallout
        BaseGeomNode Geometry = new BaseGeomNode();
        // The defaults give a box from 0 to 14400 and a shaft from 8100 to 13500. The head starts
        // at 18000 and spans 5400 to 16200.
        Geometry.addAv("adj0", "val 14400");
        Geometry.addAv("adj1", "val 5400");
        Geometry.addAv("adj2", "val 18000");
        Geometry.addAv("adj3", "val 8100");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val adj3");
        Geometry.addGd("@4", "sum 21600 0 adj1");
        Geometry.addGd("@5", "sum 21600 0 adj3");
        Geometry.addGd("@6", "sum adj0 21600 0");
        Geometry.addGd("@7", "prod adj0 1 2");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "0");
        pathNode1.addLnTo("21600", "0");
        pathNode1.addLnTo("21600", "@0");
        pathNode1.addLnTo("@5", "@0");
        pathNode1.addLnTo("@5", "@2");
        pathNode1.addLnTo("@4", "@2");
        pathNode1.addLnTo("10800", "21600");
        pathNode1.addLnTo("@1", "@2");
        pathNode1.addLnTo("@3", "@2");
        pathNode1.addLnTo("@3", "@0");
        pathNode1.addLnTo("0", "@0");
        pathNode1.addClose();
        
        g_shapes.put("downArrowCallout", Geometry);
		}
    };
    /**
     * Registers the shapes whose names start with E, in the same way as addMapD.
     */
    private static void addMapE(){
		{//ellipse
        BaseGeomNode Geometry = new BaseGeomNode();
        // 2700000 is 45°, which puts the text box corners on the ellipse. With wd2 = 1000, idx ≈
        // 707.
        Geometry.addGd("idx", "cos wd2 2700000");
        Geometry.addGd("idy", "sin hd2 2700000");
        Geometry.addGd("il", "+- hc 0 idx");
        Geometry.addGd("ir", "+- hc idx 0");
        Geometry.addGd("it", "+- vc 0 idy");
        Geometry.addGd("ib", "+- vc idy 0");
        
        Geometry.addRect("il", "it", "ir", "ib");
        
        PathNode pathNode1 = Geometry.addPathReturn(null, null, null, null);
        pathNode1.addMoveTo("l", "vc");
        
        // Four quarter arcs from the left middle point, each starting where the last ended. They
        // start at 180°, 270°, 0° and then 90°, and each swings cd4, a quarter turn.
        pathNode1.addArcTo("wd2", "hd2", "cd2", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "3cd4", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "0", "cd4");
        pathNode1.addArcTo("wd2", "hd2", "cd4", "cd4");
        
        pathNode1.addClose();
        
        g_shapes.put("ellipse", Geometry);
		}
		{//ellipseRibbon
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 5400");
        Geometry.addAv("adj1", "val 5400");
        Geometry.addAv("adj2", "val 18900");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val wdoc");
        Geometry.addGd("@4", "val hdoc");
        Geometry.addGd("@5", "prod wdoc 1 8");
        Geometry.addGd("@6", "prod wdoc 1 2");
        Geometry.addGd("@7", "prod wdoc 7 8");
        Geometry.addGd("@8", "prod wdoc 3 2");
        Geometry.addGd("@9", "sum 0 0 @6");
        Geometry.addGd("@10", "sum hdoc 0 adj2");
        // 30573 / 4096 ≈ 7.46. With hdoc = 21600 and adj2 = 18900, @10 = 2700 and @11 ≈ 20152.
        Geometry.addGd("@11", "prod @10 30573 4096");
        Geometry.addGd("@12", "prod @11 2 1");
        Geometry.addGd("@13", "sum hdoc 0 @12");
        Geometry.addGd("@14", "sum @11 adj2 0");
        Geometry.addGd("@15", "sum @11 hdoc adj1");
        Geometry.addGd("@16", "sum hdoc 0 adj1");
        Geometry.addGd("@17", "prod @16 1 2");
        Geometry.addGd("@18", "sum @11 @17 0");
        Geometry.addGd("@19", "sum @14 adj1 hdoc");
        Geometry.addGd("@20", "sum adj0 @5 0");
        Geometry.addGd("@21", "sum wdoc 0 @20");
        Geometry.addGd("@22", "sum wdoc 0 adj0");
        Geometry.addGd("@23", "sum @6 0 adj0");
        Geometry.addGd("@24", "ellipse @23 wdoc @11");
        Geometry.addGd("@25", "sum @24 hdoc @11");
        Geometry.addGd("@26", "sum @25 @11 @19");
        Geometry.addGd("@27", "sum adj2 @11 @19");
        Geometry.addGd("@28", "prod @11 2391 32768");
        Geometry.addGd("@29", "sum @6 0 @20");
        Geometry.addGd("@30", "ellipse @29 wdoc @11");
        Geometry.addGd("@31", "sum adj1 @30 @11");
        Geometry.addGd("@32", "sum @25 adj1 hdoc");
        Geometry.addGd("@33", "sum hdoc @30 @14");
        Geometry.addGd("@34", "sum @11 @14 0");
        Geometry.addGd("@35", "sum hdoc 0 @34");
        Geometry.addGd("@36", "sum @35 @19 @11");
        Geometry.addGd("@37", "sum @10 @15 @11");
        Geometry.addGd("@38", "sum @35 @15 @11");
        Geometry.addGd("@39", "sum @28 @14 @18");
        Geometry.addGd("@40", "sum hdoc 0 @39");
        Geometry.addGd("@41", "sum @19 0 @18");
        Geometry.addGd("@42", "prod @41 2 3");
        Geometry.addGd("@43", "sum adj1 0 @42");
        Geometry.addGd("@44", "sum adj2 0 @42");
        Geometry.addGd("@45", "min @44 20925");
        Geometry.addGd("@46", "prod wdoc 3 8");
        Geometry.addGd("@47", "sum @46 0 4");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@27");
        pathNode1.addQuadBezTo("0", "@27", "@0", "@26");
        pathNode1.addLnTo("@0", "@25");
        pathNode1.addQuadBezTo("@0", "@25", "@22", "@25");
        pathNode1.addLnTo("@22", "@26");
        pathNode1.addQuadBezTo("@22", "@26", "@3", "@27");
        pathNode1.addLnTo("@7", "@40");
        pathNode1.addLnTo("@3", "0");
        pathNode1.addQuadBezTo("@3", "0", "@21", "@33");
        pathNode1.addLnTo("@21", "@31");
        pathNode1.addQuadBezTo("@21", "@31", "@20", "@31");
        pathNode1.addLnTo("@20", "@33");
        pathNode1.addQuadBezTo("@20", "@33", "0", "0");
        pathNode1.addLnTo("@5", "@40");
        pathNode1.addClose();
        
        // Repeats the two fold triangles as a second closed path with the darkenLess setting, so
        // they can be shaded apart from the body.
        PathNode pathNodeA = Geometry.addPathReturn("21600", "21600", "darkenLess", "false");
        pathNodeA.addMoveTo("@20", "@31");
        pathNodeA.addQuadBezTo("@20", "@31", "@0", "@32");
        pathNodeA.addLnTo("@20", "@33");
        pathNodeA.addClose();
        pathNodeA.addMoveTo("@21", "@31");
        pathNodeA.addQuadBezTo("@21", "@31", "@22", "@32");
        pathNodeA.addLnTo("@21", "@33");
        pathNodeA.addClose();

        // This path has no closes, so its segments stay open strokes: the fold edges, plus
        // vertical lines at x = @0 and x = @22.
        PathNode pathNodeL = Geometry.addPathReturn("21600", "21600", "none", null);
        
        pathNodeL.addMoveTo("@20", "@31");
        pathNodeL.addQuadBezTo("@20", "@31", "@0", "@32");
        pathNodeL.addLnTo("@20", "@33");
        
        pathNodeL.addMoveTo("@21", "@31");
        pathNodeL.addQuadBezTo("@21", "@31", "@22", "@32");
        pathNodeL.addLnTo("@21", "@33");
        
        pathNodeL.addMoveTo("@0", "@32");
        pathNodeL.addLnTo("@0", "@26");
        
        pathNodeL.addMoveTo("@22", "@26");
        pathNodeL.addLnTo("@22", "@32");
        
        g_shapes.put("ellipseRibbon", Geometry);
		}
		{//ellipseRibbon2
        // Same three-path layout as ellipseRibbon, but here @10 comes from adj2 alone. The default
        // adj2 = 2700 gives @10 ≈ 20152.
        BaseGeomNode Geometry = new BaseGeomNode();
        Geometry.addAv("adj0", "val 5400");
        Geometry.addAv("adj1", "val 16200");
        Geometry.addAv("adj2", "val 2700");
        
        Geometry.addGd("@0", "val adj0");
        Geometry.addGd("@1", "val adj1");
        Geometry.addGd("@2", "val adj2");
        Geometry.addGd("@3", "val wdoc");
        Geometry.addGd("@4", "val hdoc");
        Geometry.addGd("@5", "prod wdoc 1 8");
        Geometry.addGd("@6", "prod wdoc 1 2");
        Geometry.addGd("@7", "prod wdoc 7 8");
        Geometry.addGd("@8", "prod wdoc 3 2");
        Geometry.addGd("@9", "sum 0 0 @6");
        Geometry.addGd("@10", "prod adj2 30573 4096");
        Geometry.addGd("@11", "prod @10 2 1");
        Geometry.addGd("@12", "sum @10 hdoc adj2");
        Geometry.addGd("@13", "sum @10 adj1 0");
        Geometry.addGd("@14", "prod adj1 1 2");
        Geometry.addGd("@15", "sum @10 @14 0");
        Geometry.addGd("@16", "sum @12 0 adj1");
        Geometry.addGd("@17", "sum adj0 @5 0");
        Geometry.addGd("@18", "sum wdoc 0 @17");
        Geometry.addGd("@19", "sum wdoc 0 adj0");
        Geometry.addGd("@20", "sum @6 0 adj0");
        Geometry.addGd("@21", "ellipse @20 wdoc @10");
        Geometry.addGd("@22", "sum @10 0 @21");
        Geometry.addGd("@23", "sum @22 @16 @10");
        Geometry.addGd("@24", "sum adj2 @16 @10");
        Geometry.addGd("@25", "prod @10 2391 32768");
        Geometry.addGd("@26", "sum @6 0 @17");
        Geometry.addGd("@27", "ellipse @26 wdoc @10");
        Geometry.addGd("@28", "sum @10 adj1 @27");
        Geometry.addGd("@29", "sum @22 adj1 0");
        Geometry.addGd("@30", "sum @12 0 @27");
        Geometry.addGd("@31", "sum hdoc 0 adj2");
        Geometry.addGd("@32", "sum @10 @12 0");
        Geometry.addGd("@33", "sum @32 @10 @16");
        Geometry.addGd("@34", "sum @31 @10 @13");
        Geometry.addGd("@35", "sum @32 @10 @13");
        Geometry.addGd("@36", "sum @25 @12 @15");
        Geometry.addGd("@37", "sum @16 0 @15");
        Geometry.addGd("@38", "prod @37 2 3");
        Geometry.addGd("@39", "sum @1 @38 0");
        Geometry.addGd("@40", "sum adj2 @38 0");
        Geometry.addGd("@41", "max @40 675");
        Geometry.addGd("@42", "prod wdoc 3 8");
        Geometry.addGd("@43", "sum @42 0 4");
        
        PathNode pathNode1 = Geometry.addPathReturn("21600", "21600", null, null);
        
        pathNode1.addMoveTo("0", "@24");
        pathNode1.addQuadBezTo("0", "@24", "@0", "@23");
        pathNode1.addLnTo("@0", "@22");
        pathNode1.addQuadBezTo("@0", "@22", "@19", "@22");
        pathNode1.addLnTo("@19", "@23");
        
        pathNode1.addQuadBezTo("@19", "@23", "@3", "@24");
        pathNode1.addLnTo("@7", "@36");
        pathNode1.addLnTo("@3", "@4");
        
        pathNode1.addQuadBezTo("@3", "@4", "@18", "@30");
        pathNode1.addLnTo("@18", "@28");
        pathNode1.addQuadBezTo("@18", "@28", "@17", "@28");
        
        pathNode1.addLnTo("@17", "@30");
        pathNode1.addQuadBezTo("@17", "@30", "0", "@4");
        pathNode1.addLnTo("@5", "@36");
        pathNode1.addClose();
        
        PathNode pathNodeA = Geometry.addPathReturn("21600", "21600", "darkenLess", "false");
        
        pathNodeA.addMoveTo("@17", "@28");
        pathNodeA.addQuadBezTo("@17", "@28", "@0", "@29");
        pathNodeA.addLnTo("@17", "@30");
        pathNodeA.addClose();
        
        pathNodeA.addMoveTo("@18", "@28");
        pathNodeA.addQuadBezTo("@18", "@28", "@19", "@29");
        pathNodeA.addLnTo("@18", "@30");
        pathNodeA.addClose();
        
        
        PathNode pathNodeL = Geometry.addPathReturn("21600", "21600", "none", null);
        
        pathNodeL.addMoveTo("@17", "@28");
        pathNodeL.addQuadBezTo("@17", "@28", "@0", "@29");
        pathNodeL.addLnTo("@17", "@30");
        
        pathNodeL.addMoveTo("@18", "@28");
        pathNodeL.addQuadBezTo("@18", "@28", "@19", "@29");
        pathNodeL.addLnTo("@18", "@30");
        
        pathNodeL.addMoveTo("@0", "@23");
        pathNodeL.addLnTo("@0", "@29");
        
        
        pathNodeL.addMoveTo("@19", "@23");
        pathNodeL.addLnTo("@19", "@29");
        
        
        g_shapes.put("ellipseRibbon2", Geometry);
		}
    };
}
