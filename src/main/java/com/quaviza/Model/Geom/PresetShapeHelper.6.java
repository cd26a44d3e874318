package com.quaviza.Model.Geom;
import java.util.Map;

// Fills the shared shape map with geometry nodes for the flowchart presets and several
// other preset shapes.
public class PresetShapeHelper{
    
    /**
     * Starts null and addMapF only calls put on it, so a map must be assigned here first or the
     * first put throws NullPointerException. Running addMapF again overwrites the same preset
     * keys.
     */
    public static Map<String,BaseGeomNode> g_shapes = null;

    public static void addMapF( ){
		
	    {//flowChartAlternateProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "+- r 0 ssd6");
	      fgNode.addGd("y2", "+- b 0 ssd6");
	      // 29289/100000 is about 1 - cos 45°, which puts the text rect corners where the corner
	      // arcs cross 45°. With ss = 120, ssd6 = 20 and il ≈ 5.86.
	      fgNode.addGd("il", "*/ ssd6 29289 100000");
	      fgNode.addGd("ir", "+- r 0 il");
	      fgNode.addGd("ib", "+- b 0 il");
	      fgNode.addRect("il","il","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "ssd6");
	      // Each arc continues from the current point. This one starts at 180° and sweeps 90° up
	      // to the top edge, and the later arcs turn the other corners the same way.
	      pNode.addArcTo("ssd6", "ssd6", "cd2", "cd4");
	      pNode.addLnTo("x2", "t");
	      pNode.addArcTo("ssd6", "ssd6", "3cd4", "cd4");
	      pNode.addLnTo("r", "y2");
	      pNode.addArcTo("ssd6", "ssd6", "0", "cd4");
	      pNode.addLnTo("ssd6", "b");
	      pNode.addArcTo("ssd6", "ssd6", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartAlternateProcess",fgNode);
	  }
	  
	  {//flowChartCollate
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      // The first two arguments give a 2 by 2 path space stretched over the shape box, so
	      // (1,1) is the centre.
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      // The two triangles touch only at the centre point, giving an hourglass.
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("2", "2");
	      pNode.addLnTo("0", "2");
	      pNode.addLnTo("1", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartCollate",fgNode);
	  }
	  
	  {//flowChartConnector
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // 2700000 is 45°, so idx ≈ 0.707·wd2 and the text rect is the rectangle inscribed in the
	      // ellipse. With w = 200, idx ≈ 70.7, il ≈ 29.3 and ir ≈ 170.7.
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      // Starts at the left middle, and four 90° arcs run clockwise back to it.
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartConnector",fgNode);
	  }
	  
	  {//flowChartDecision
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDecision",fgNode);
	  }
	  
	  {//flowChartDelay
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      // Text starts at the flat left edge and stops at the 45° point of the right
	      // half-ellipse.
	      fgNode.addRect("l","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("hc", "t");
	      // Sweeping cd2 from 270° traces the right half-ellipse from top centre to bottom centre.
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd2");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDelay",fgNode);
	  }
	  
	  {//flowChartDisplay
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 5 6");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,null);
	      pNode.addMoveTo("0", "3");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDisplay",fgNode);
	  }
	  
	  {//flowChartDocument
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // y1 is where the right edge meets the wavy bottom, and text stops there. With h = 216,
	      // y1 = 173.22 and y2 = 201.72.
	      fgNode.addGd("y1", "*/ h 17322 21600");
	      fgNode.addGd("y2", "*/ h 20172 21600");
	      fgNode.addRect("l","t","r","y1");
	      
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "17322");
	      pNode.addCubicBezTo("10800", "17322", "10800", "23922", "0", "20172");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartDocument",fgNode);
	  }
	  
	  {//flowChartExtract
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 3 4");
	      // The triangle is at least half as wide as the box only below vc, so text is limited to
	      // wd4..3w/4 in the lower half.
	      fgNode.addRect("wd4","vc","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "2");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartExtract",fgNode);
	  }
	  
	  {//flowChartInputOutput
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x3", "*/ w 2 5");
	      fgNode.addGd("x4", "*/ w 3 5");
	      fgNode.addGd("x5", "*/ w 4 5");
	      fgNode.addGd("x6", "*/ w 9 10");
	      fgNode.addRect("wd5","t","x5","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "5");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("4", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartInputOutput",fgNode);
	  }
	  
      {//flowChartInternalStorage
          BaseGeomNode fgNode = new BaseGeomNode();
          fgNode.addRect("wd8","hd8","r","b");
          
          // A filled base path comes first and the unfilled paths follow, so their lines are drawn
          // over the fill rather than hidden by it.
          PathNode pNode = fgNode.addPathReturn("1","1",null,"false");
          pNode.addMoveTo("0", "0");
          pNode.addLnTo("1", "0");
          pNode.addLnTo("1", "1");
          pNode.addLnTo("0", "1");
          pNode.addClose();
          
          // In the 8 by 8 space these are the inner lines one eighth in from the left and top. The
          // text rect starts at wd8, hd8 to stay clear of them.
          pNode = fgNode.addPathReturn("8","8","none",null);
          pNode.addMoveTo("1", "0");
          pNode.addLnTo("1", "8");
          pNode.addMoveTo("0", "1");
          pNode.addLnTo("8", "1");
          
          pNode = fgNode.addPathReturn("1","1","none",null);
          pNode.addMoveTo("0", "0");
          pNode.addLnTo("1", "0");
          pNode.addLnTo("1", "1");
          pNode.addLnTo("0", "1");
          pNode.addClose();
          
          g_shapes.put("flowChartInternalStorage",fgNode);
      }
	  
	  {//flowChartMagneticDisk
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y3", "*/ h 5 6");
	      // Text sits between the bottom of the top ellipse at 2/6 of h and the start of the lower
	      // curve at 5/6.
	      fgNode.addRect("l","hd3","r","y3");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,"false");
	      pNode.addMoveTo("0", "1");
	      // Radii 3 by 1 in the 6-unit space make each cap a half-ellipse spanning the full width.
	      pNode.addArcTo("3", "1", "cd2", "cd2");
	      pNode.addLnTo("6", "5");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      pNode.addClose();
	      
	      // Redraws the front half of the top ellipse as an unfilled stroke so its rim shows
	      // across the body.
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("6", "1");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addArcTo("3", "1", "cd2", "cd2");
	      pNode.addLnTo("6", "5");
	      pNode.addArcTo("3", "1", "0", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticDisk",fgNode);
	  }
	  
	  {//flowChartMagneticDrum
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 2 3");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,"false");
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      // Starts at the bottom of the right ellipse and sweeps through 180° to its top, drawing
	      // its left half as the visible rim.
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("5", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      
	      pNode = fgNode.addPathReturn("6","6","none",null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addArcTo("1", "3", "3cd4", "cd2");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticDrum",fgNode);
	  }
	  
	  {//flowChartMagneticTape
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
          // at2 w h is the angle of the box diagonal: 45° when w equals h.
          fgNode.addGd("ang1", "at2 w h");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("hc", "b");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      // The last arc sweeps ang1 rather than a full quarter, and the straight lines then carry
	      // the outline out to the bottom-right corner to form the tape tail.
	      pNode.addArcTo("wd2", "hd2", "0", "ang1");
	      pNode.addLnTo("r", "ib");
	      pNode.addLnTo("r", "b");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMagneticTape",fgNode);
	  }
	  
	  {//flowChartManualInput
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // The sloped top falls to 1/5 of the height on the left, so text starts at hd5 below it.
	      fgNode.addRect("l","hd5","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("5", "5");
	      pNode.addLnTo("0", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartManualInput",fgNode);
	  }
	  
	  {//flowChartManualOperation
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x3", "*/ w 4 5");
	      fgNode.addGd("x4", "*/ w 9 10");
	      // The bottom edge runs from 1/5 to 4/5 of the width, and text is kept within those
	      // marks.
	      fgNode.addRect("wd5","t","x3","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("4", "5");
	      pNode.addLnTo("1", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartManualOperation",fgNode);
	  }
	  
	  {//flowChartMerge
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 3 4");
	      fgNode.addRect("wd4","t","x2","vc");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMerge",fgNode);
	  }
	  
	  {//flowChartMultidocument
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y2", "*/ h 3675 21600");
	      fgNode.addGd("y8", "*/ h 20782 21600");
	      fgNode.addGd("x3", "*/ w 9298 21600");
	      fgNode.addGd("x4", "*/ w 12286 21600");
	      fgNode.addGd("x5", "*/ w 18595 21600");
	      fgNode.addRect("l","y2","x5","y8");
	      
	      // Three closed subpaths, one per stacked page. The rear pages cover only the parts that
	      // show above and to the right of the page in front.
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,"false");
	      pNode.addMoveTo("0", "20782");
	      pNode.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
	      pNode.addLnTo("18595", "3675");
	      pNode.addLnTo("0", "3675");
	      pNode.addClose();
	      pNode.addMoveTo("1532", "3675");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("20000", "1815");
	      pNode.addLnTo("20000", "16252");
	      pNode.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
	      pNode.addLnTo("18595", "3675");
	      pNode.addClose();
	      pNode.addMoveTo("2972", "1815");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "14392");
	      pNode.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
	      pNode.addLnTo("20000", "1815");
	      pNode.addClose();
	      
	      // The rear-page subpaths are left open here, so no line is drawn where they meet the
	      // page in front.
	      pNode = fgNode.addPathReturn("21600","21600","none",null);
	      pNode.addMoveTo("0", "3675");
	      pNode.addLnTo("18595", "3675");
	      pNode.addLnTo("18595", "18022");
	      pNode.addCubicBezTo("9298", "18022", "9298", "23542", "0", "20782");
	      pNode.addClose();
	      pNode.addMoveTo("1532", "3675");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("20000", "1815");
	      pNode.addLnTo("20000", "16252");
	      pNode.addCubicBezTo("19298", "16252", "18595", "16352", "18595", "16352");
	      pNode.addMoveTo("2972", "1815");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("21600", "14392");
	      pNode.addCubicBezTo("20800", "14392", "20000", "14467", "20000", "14467");
	      
	      pNode = fgNode.addPathReturn("21600","21600","none","false");
	      pNode.addMoveTo("0", "20782");
	      pNode.addCubicBezTo("9298", "23542", "9298", "18022", "18595", "18022");
	      pNode.addLnTo("18595", "16352");
	      pNode.addCubicBezTo("18595", "16352", "19298", "16252", "20000", "16252");
	      pNode.addLnTo("20000", "14467");
	      pNode.addCubicBezTo("20000", "14467", "20800", "14392", "21600", "14392");
	      pNode.addLnTo("21600", "0");
	      pNode.addLnTo("2972", "0");
	      pNode.addLnTo("2972", "1815");
	      pNode.addLnTo("1532", "1815");
	      pNode.addLnTo("1532", "3675");
	      pNode.addLnTo("0", "3675");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartMultidocument",fgNode);
	  }
	  
	  {//flowChartOfflineStorage
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x4", "*/ w 3 4");
	      fgNode.addRect("wd4","t","x4","vc");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,"false");
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      // In the 5 by 5 space this line at 4/5 height runs from 2/5 to 3/5. The triangle is 1/5
	      // of the box wide at that height, so the line ends exactly on its sides.
	      pNode = fgNode.addPathReturn("5","5","none",null);
	      pNode.addMoveTo("2", "4");
	      pNode.addLnTo("3", "4");
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOfflineStorage",fgNode);
	  }
	  
	  {//flowChartOffpageConnector
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // The point starts at 8/10 of the height, so text stops at 4/5.
	      fgNode.addGd("y1", "*/ h 4 5");
	      fgNode.addRect("l","t","r","y1");
	      
	      PathNode pNode = fgNode.addPathReturn("10","10",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("10", "0");
	      pNode.addLnTo("10", "8");
	      pNode.addLnTo("5", "10");
	      pNode.addLnTo("0", "8");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOffpageConnector",fgNode);
	  }
	  
	  {//flowChartOnlineStorage
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 5 6");
	      fgNode.addRect("wd6","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("6","6",null,null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("6", "0");
	      // -10800000 is -180°. The negative sweep bends the right side inward, while the left arc
	      // bulges outward.
	      pNode.addArcTo("1", "3", "3cd4", "-10800000");
	      pNode.addLnTo("1", "6");
	      pNode.addArcTo("1", "3", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOnlineStorage",fgNode);
	  }
	  
	  {//flowChartOr
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      // hc and vc meet the box edges at points that lie on the ellipse, so the cross ends
	      // exactly on the outline.
	      pNode.addMoveTo("hc", "t");
	      pNode.addLnTo("hc", "b");
	      pNode.addMoveTo("l", "vc");
	      pNode.addLnTo("r", "vc");
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartOr",fgNode);
	  }
	  
	  {//flowChartPredefinedProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 7 8");
	      fgNode.addRect("wd8","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("1","1",null,"false");
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      // The bars at 1/8 and 7/8 match the text rect from wd8 to 7w/8.
	      pNode = fgNode.addPathReturn("8","8","none",null);
	      pNode.addMoveTo("1", "0");
	      pNode.addLnTo("1", "8");
	      pNode.addMoveTo("7", "0");
	      pNode.addLnTo("7", "8");
	      
	      pNode = fgNode.addPathReturn("1","1","none",null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPredefinedProcess",fgNode);
	  }
	  
	  {//flowChartPreparation
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("x2", "*/ w 4 5");
	      fgNode.addRect("wd5","t","x2","b");
	      
	      PathNode pNode = fgNode.addPathReturn("10","10",null,null);
	      pNode.addMoveTo("0", "5");
	      pNode.addLnTo("2", "0");
	      pNode.addLnTo("8", "0");
	      pNode.addLnTo("10", "5");
	      pNode.addLnTo("8", "10");
	      pNode.addLnTo("2", "10");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPreparation",fgNode);
	  }
	  
	  {//flowChartProcess
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addRect("l","t","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("1","1",null,null);
	      pNode.addMoveTo("0", "0");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("1", "1");
	      pNode.addLnTo("0", "1");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartProcess",fgNode);
	  }
	  
	  {//flowChartPunchedCard
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addRect("l","hd5","r","b");
	      
	      PathNode pNode = fgNode.addPathReturn("5","5",null,null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("5", "0");
	      pNode.addLnTo("5", "5");
	      pNode.addLnTo("0", "5");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPunchedCard",fgNode);
	  }
	  
	  {//flowChartPunchedTape
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("y2", "*/ h 9 10");
	      fgNode.addGd("ib", "*/ h 4 5");
	      // Each wave spans 0..4 of the 20-unit height, which is 1/5 of h. Keeping text between
	      // hd5 and 4h/5 keeps it clear of both wavy edges.
	      fgNode.addRect("l","hd5","r","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("20","20",null,null);
	      pNode.addMoveTo("0", "2");
	      // A -180° arc and then a +180° arc with radii 5 by 2 make one S-shaped wave across each
	      // 10-unit half of the edge.
	      pNode.addArcTo("5", "2", "cd2", "-10800000");
	      pNode.addArcTo("5", "2", "cd2", "cd2");
	      pNode.addLnTo("20", "18");
	      pNode.addArcTo("5", "2", "0", "-10800000");
	      pNode.addArcTo("5", "2", "0", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartPunchedTape",fgNode);
	  }
	  
	  {//flowChartSort
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("ir", "*/ w 3 4");
	      fgNode.addGd("ib", "*/ h 3 4");
	      fgNode.addRect("wd4","hd4","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("2","2",null,"false");
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("2", "1");
	      
	      pNode = fgNode.addPathReturn("2","2","none",null);
	      pNode.addMoveTo("0", "1");
	      pNode.addLnTo("1", "0");
	      pNode.addLnTo("2", "1");
	      pNode.addLnTo("1", "2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartSort",fgNode);
	  }
	  
	  {//flowChartSummingJunction
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("idx", "cos wd2 2700000");
	      fgNode.addGd("idy", "sin hd2 2700000");
	      fgNode.addGd("il", "+- hc 0 idx");
	      fgNode.addGd("ir", "+- hc idx 0");
	      fgNode.addGd("it", "+- vc 0 idy");
	      fgNode.addGd("ib", "+- vc idy 0");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("il", "it");
	      pNode.addLnTo("ir", "ib");
	      pNode.addMoveTo("ir", "it");
	      pNode.addLnTo("il", "ib");
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("l", "vc");
	      pNode.addArcTo("wd2", "hd2", "cd2", "cd4");
	      pNode.addArcTo("wd2", "hd2", "3cd4", "cd4");
	      pNode.addArcTo("wd2", "hd2", "0", "cd4");
	      pNode.addArcTo("wd2", "hd2", "cd4", "cd4");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartSummingJunction",fgNode);
	  }
	  
	  {//flowChartTerminator
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("il", "*/ w 1018 21600");
	      fgNode.addGd("ir", "*/ w 20582 21600");
	      fgNode.addGd("it", "*/ h 3163 21600");
	      fgNode.addGd("ib", "*/ h 18437 21600");
	      fgNode.addRect("il","it","ir","ib");
	      
	      PathNode pNode = fgNode.addPathReturn("21600","21600",null,null);
	      // Horizontal radius 3475 and vertical radius 10800, half of 21600, make each end a
	      // half-ellipse spanning the full height.
	      pNode.addMoveTo("3475", "0");
	      pNode.addLnTo("18125", "0");
	      pNode.addArcTo("3475", "10800", "3cd4", "cd2");
	      pNode.addLnTo("3475", "21600");
	      pNode.addArcTo("3475", "10800", "cd4", "cd2");
	      pNode.addClose();
	      
	      g_shapes.put("flowChartTerminator",fgNode);
	  }
	  
	  {//foldedCorner
	      BaseGeomNode fgNode = new BaseGeomNode();
	      // adj is in 100000ths of ss and is pinned to 0..50000, so the fold is at most half the
	      // short side. With ss = 120 and adj 16667, dy2 ≈ 20 and dy1 = 4.
	      fgNode.addAv("adj", "val 16667");
	      fgNode.addGd("a", "pin 0 adj 50000");
	      fgNode.addGd("dy2", "*/ ss a 100000");
	      fgNode.addGd("dy1", "*/ dy2 1 5");
	      fgNode.addGd("x1", "+- r 0 dy2");
	      fgNode.addGd("x2", "+- x1 dy1 0");
	      fgNode.addGd("y2", "+- b 0 dy2");
	      fgNode.addGd("y1", "+- y2 dy1 0");
	      fgNode.addRect("l","t","r","y2");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,"false");
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "y2");
	      pNode.addLnTo("x1", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      
	      // "darkenLess" shades the fold triangle apart from the body fill.
	      pNode = fgNode.addPathReturn(null,null,"darkenLess","false");
	      pNode.addMoveTo("x1", "b");
	      pNode.addLnTo("x2", "y1");
	      pNode.addLnTo("r", "y2");
	      pNode.addClose();
	      
	      pNode = fgNode.addPathReturn(null,null,"none",null);
	      pNode.addMoveTo("x1", "b");
	      pNode.addLnTo("x2", "y1");
	      pNode.addLnTo("r", "y2");
	      pNode.addLnTo("x1", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addLnTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "y2");
	      
	      g_shapes.put("foldedCorner",fgNode);
	  }
	  
	  {//frame
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addAv("adj1", "val 12500");
	      // One thickness taken from ss is used on both axes, so the border is even on all sides.
	      // With ss = 200 and adj1 12500, x1 = 25.
	      fgNode.addGd("a1", "pin 0 adj1 50000");
	      fgNode.addGd("x1", "*/ ss a1 100000");
	      fgNode.addGd("x4", "+- r 0 x1");
	      fgNode.addGd("y4", "+- b 0 x1");
	      fgNode.addRect("x1", "x1","x4","y4");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("l", "t");
	      pNode.addLnTo("r", "t");
	      pNode.addLnTo("r", "b");
	      pNode.addLnTo("l", "b");
	      pNode.addClose();
	      // The inner subpath runs the opposite way round from the outer one, so it leaves a hole
	      // under either the nonzero or the even-odd fill rule.
	      pNode.addMoveTo("x1", "x1");
	      pNode.addLnTo("x1", "y4");
	      pNode.addLnTo("x4", "y4");
	      pNode.addLnTo("x4", "x1");
	      pNode.addClose();
	      
	      g_shapes.put("frame",fgNode);
	  }
	  
	  {//funnel
	      BaseGeomNode fgNode = new BaseGeomNode();
	      fgNode.addGd("d", "*/ ss 1 20");
	      fgNode.addGd("rw2", "+- wd2 0 d");
	      fgNode.addGd("rh2", "+- hd4 0 d");
	      // 480000 is 8°, and da is the angle at which the rim arcs meet the sloped sides.
	      fgNode.addGd("t1", "cos wd2 480000");
	      fgNode.addGd("t2", "sin hd4 480000");
	      fgNode.addGd("da", "at2 t1 t2");
	      fgNode.addGd("2da", "*/ da 2 1");
	      fgNode.addGd("stAng1", "+- cd2 0 da");
	      fgNode.addGd("swAng1", "+- cd2 2da 0");
	      fgNode.addGd("swAng3", "+- cd2 0 2da");
	      fgNode.addGd("rw3", "*/ wd2 1 4");
	      fgNode.addGd("rh3", "*/ hd4 1 4");
	      fgNode.addGd("ct1", "cos hd4 stAng1");
	      fgNode.addGd("st1", "sin wd2 stAng1");
	      // m1 is the square root of ct1² + st1², so n1 = wd2·hd4/m1 is the ellipse radius at
	      // stAng1. That places x1,y1 on the top ellipse centred at (hc, hd4).
	      fgNode.addGd("m1", "mod ct1 st1 0");
	      fgNode.addGd("n1", "*/ wd2 hd4 m1");
	      fgNode.addGd("dx1", "cos n1 stAng1");
	      fgNode.addGd("dy1", "sin n1 stAng1");
	      fgNode.addGd("x1", "+- hc dx1 0");
	      fgNode.addGd("y1", "+- hd4 dy1 0");
	      fgNode.addGd("ct3", "cos rh3 da");
	      fgNode.addGd("st3", "sin rw3 da");
	      fgNode.addGd("m3", "mod ct3 st3 0");
	      fgNode.addGd("n3", "*/ rw3 rh3 m3");
	      fgNode.addGd("dx3", "cos n3 da");
	      fgNode.addGd("dy3", "sin n3 da");
	      fgNode.addGd("x3", "+- hc dx3 0");
	      // The small bottom ellipse rests on the bottom edge, with its centre rh3 above b.
	      fgNode.addGd("vc3", "+- b 0 rh3");
	      fgNode.addGd("y2", "+- vc3 dy3 0");
	      fgNode.addGd("x2", "+- wd2 0 rw2");
	      fgNode.addGd("cd", "*/ cd2 2 1");
	      fgNode.addRect("l", "t", "r", "b");
	      
	      PathNode pNode = fgNode.addPathReturn(null,null,null,null);
	      pNode.addMoveTo("x1", "y1");
	      // Starts at 180°−da and sweeps 180°+2da over the top, ending at da on the right.
	      pNode.addArcTo("wd2", "hd4", "stAng1", "swAng1");
	      pNode.addLnTo("x3", "y2");
	      // Runs from da along the underside to 180°−da, and close then draws the left slope.
	      pNode.addArcTo("rw3", "rh3", "da", "swAng3");
	      pNode.addClose();
	      pNode.addMoveTo("x2", "hd4");
	      // A full ellipse swept at -21600000 runs opposite to the outline, so it cuts the funnel
	      // mouth as a hole inset by d.
	      pNode.addArcTo("rw2", "rh2", "cd2", "-21600000");
	      pNode.addClose();
	      
	      g_shapes.put("funnel",fgNode);
	  }
	}

}
