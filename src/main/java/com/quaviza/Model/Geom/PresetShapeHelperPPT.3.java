package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Table of preset geometries keyed by preset name ("callout1", "can", "chord" and so on). Each
 * entry holds adjust values, guides, an optional text rectangle and its paths.
 */
public class PresetShapeHelperPPT
{
    /**
     * Must be assigned a map before addMapC runs, because addMapC calls put on it directly.
     * Map.put replaces any earlier geometry stored under the same name.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    // Registers the preset geometry of the callout, chart, chord, circular arrow, cloud,
    // corner, cube, curved connector and curved arrow shapes in g_shapes.
    private static void addMapC()
    {
	BaseGeomNode n1 = new BaseGeomNode();
	// Adjust values may lie outside 0..21600 (for example -10080 and 24300), which places the
	// leader line outside the box. @n copies adjn so the path can use adjusted values.
	n1.addAv("adj0", "val -10080");
	n1.addAv("adj1", "val 24300");
	n1.addAv("adj2", "val -3600");
	n1.addAv("adj3", "val 4050");

	n1.addGd("@0", "val adj0");
	n1.addGd("@1", "val adj1");
	n1.addGd("@2", "val adj2");
	n1.addGd("@3", "val adj3");

	//lines
	PathNode p2= n1.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");

	//rect
	p2= n1.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	// Every name registered here reads its guides by the names defined above it. Each guide only
	// refers to names added earlier in its own shape.
	g_shapes.put("callout1", n1);

	//-----------------------
	BaseGeomNode n2 = new BaseGeomNode();
	n2.addAv("adj0", "val -10080");
	n2.addAv("adj1", "val 24300");
	n2.addAv("adj2", "val -3600");
	n2.addAv("adj3", "val 4050");
	n2.addAv("adj4", "val -1800");
	n2.addAv("adj5", "val 4050");

	n2.addGd("@0", "val adj0");
	n2.addGd("@1", "val adj1");
	n2.addGd("@2", "val adj2");
	n2.addGd("@3", "val adj3");
	n2.addGd("@4", "val adj4");
	n2.addGd("@5", "val adj5");

	//lines
	p2= n2.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");
	p2.addLnTo("@4", "@5");

	//rect
	p2= n2.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	g_shapes.put("callout2", n2);

	//-----------------------
	BaseGeomNode n3 = new BaseGeomNode();
	n3.addAv("adj0", "val 23400");
	n3.addAv("adj1", "val 24400");
	n3.addAv("adj2", "val 25200");
	n3.addAv("adj3", "val 21600");
	n3.addAv("adj4", "val 25200");
	n3.addAv("adj5", "val 4050");
	n3.addAv("adj6", "val 23400");
	n3.addAv("adj7", "val 4050");

	n3.addGd("@0", "val adj0");
	n3.addGd("@1", "val adj1");
	n3.addGd("@2", "val adj2");
	n3.addGd("@3", "val adj3");
	n3.addGd("@4", "val adj4");
	n3.addGd("@5", "val adj5");
	n3.addGd("@6", "val adj6");
	n3.addGd("@7", "val adj7");

	//lines
	p2= n3.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@0", "@1");
	p2.addLnTo("@2", "@3");
	p2.addLnTo("@4", "@5");
	p2.addLnTo("@6", "@7");

	//rect
	p2= n3.addPathReturn("21600", "21600", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "21600");
	p2.addLnTo("0", "21600");
	p2.addClose();

	g_shapes.put("callout3", n3);


	//-----------------------
	BaseGeomNode n4 = new BaseGeomNode();
	n4.addAv("adj0", "val 5400");

	// The cap ellipse is half adj0 tall. With adj0 = 5400, @1 = 2700, and the bottom arcs sit @1
	// above hdoc.
	n4.addGd("@0", "val adj0");
	n4.addGd("@1", "prod adj0 1 2");
	n4.addGd("@2", "sum hdoc 0 @1");


	PathNode p1= n4.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("10800", "0");
	p1.addArcTo("10800", "@1", "3cd4", "-5400000");
	p1.addLnTo("0","@2");
	p1.addArcTo("10800", "@1", "cd2", "-5400000");
	p1.addArcTo("10800", "@1", "cd4", "-5400000");
	p1.addLnTo("21600","@1");
	p1.addArcTo("10800", "@1", "0", "-5400000");
	p1.addClose();

	p2= n4.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("0","@1");
	p2.addArcTo("10800", "@1", "cd2", "-5400000");
	p2.addArcTo("10800", "@1", "cd4", "-5400000");

	g_shapes.put("can", n4);

	//-----------------------
	BaseGeomNode n5 = new BaseGeomNode();

	//lines
	p2= n5.addPathReturn("10", "10", "none", null);
	// This preset uses a 10 × 10 coordinate space, so 5 is the centre line.
	p2.addMoveTo("5", "0");
	p2.addLnTo("5", "10");
	p2.addMoveTo("0", "5");
	p2.addLnTo("10", "5");

	//rect
	p2= n5.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartPlus", n5);


	//-----------------------
	BaseGeomNode n6 = new BaseGeomNode();

	//lines
	p2= n6.addPathReturn("10", "10", "none", null);
	p2.addMoveTo("0", "0");
	p2.addLnTo("10", "10");
	p2.addMoveTo("0", "10");
	p2.addLnTo("10", "0");
	p2.addMoveTo("5", "0");
	p2.addLnTo("5", "10");

	//rect
	p2= n6.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartStar", n6);

	//-----------------------
	BaseGeomNode n7 = new BaseGeomNode();

	//lines
	p2= n7.addPathReturn("10", "10", "none", null);
	p2.addMoveTo("0", "0");
	p2.addLnTo("10", "10");
	p2.addMoveTo("0", "10");
	p2.addLnTo("10", "0");

	//rect
	p2= n7.addPathReturn("10", "10", null, "false");
	p2.addMoveTo("0", "0");
	p2.addLnTo("0", "10");
	p2.addLnTo("10", "10");
	p2.addLnTo("10", "0");
	p2.addClose();

	g_shapes.put("chartX", n7);


	//-----------------------
	BaseGeomNode n8 = new BaseGeomNode();
	n8.addAv("adj0", "val 16200");

	n8.addGd("@0", "val adj0");
	// The notch depth equals the tip depth. With adj0 = 16200 both are 21600 - 16200 = 5400.
	n8.addGd("@1", "sum 21600 0 @0");
	n8.addGd("@2", "prod adj0 1 2");


	p1= n8.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@0", "0");
	p1.addLnTo("0","0");
	p1.addLnTo("@1","10800");
	p1.addLnTo("0","21600");
	p1.addLnTo("@0","21600");
	p1.addLnTo("21600","10800");

	p1.addClose();

	g_shapes.put("chevron", n8);

	//-----------------------
	BaseGeomNode n9 = new BaseGeomNode();
	n9.addAv("adj0", "val 2700000");
	n9.addAv("adj1", "val 16200000");

	// Both angles are clamped into 0..21599999, just under 360 degrees in 60000ths of a degree.
	n9.addGd("stAng", "pin 0 adj0 21599999");
	n9.addGd("enAng", "pin 0 adj1 21599999");
	n9.addGd("sw1", "+- enAng 0 stAng");
	// When the end angle is below the start, sw1 is negative. Adding 21600000 keeps the sweep
	// positive. With the defaults, sw1 = 16200000 - 2700000 = 13500000, so sw1 is used as is.
	n9.addGd("sw2", "+- sw1 21600000 0");
	n9.addGd("swAng", "?: sw1 sw1 sw2");
	// cat2 and sat2 give wd2·cos and hd2·sin of atan2(wt1, ht1). The chord ends therefore land on
	// the ellipse at the visual angle stAng, not at a stretched parametric angle.
	n9.addGd("wt1", "sin wd2 stAng");
	n9.addGd("ht1", "cos hd2 stAng");
	n9.addGd("dx1", "cat2 wd2 ht1 wt1");
	n9.addGd("dy1", "sat2 hd2 ht1 wt1");
	n9.addGd("wt2", "sin wd2 enAng");
	n9.addGd("ht2", "cos hd2 enAng");
	n9.addGd("dx2", "cat2 wd2 ht2 wt2");
	n9.addGd("dy2", "sat2 hd2 ht2 wt2");
	n9.addGd("x1", "+- hc dx1 0");
	n9.addGd("y1", "+- vc dy1 0");
	n9.addGd("x2", "+- hc dx2 0");
	n9.addGd("y2", "+- vc dy2 0");
	n9.addGd("x3", "+/ x1 x2 2");
	n9.addGd("y3", "+/ y1 y2 2");
	n9.addGd("midAng0", "*/ swAng 1 2");
	n9.addGd("midAng", "+- stAng midAng0 cd2");
	// The text rectangle is the box inscribed at 45 degrees. idx is wd2 times cos 45°, about 0.707
	// × wd2.
	n9.addGd("idx", "cos wd2 2700000");
	n9.addGd("idy", "sin hd2 2700000");
	n9.addGd("il", "+- hc 0 idx");
	n9.addGd("ir", "+- hc idx 0");
	n9.addGd("it", "+- vc 0 idy");
	n9.addGd("ib", "+- vc idy 0");

	n9.addRect("il", "it", "ir", "ib");

	//chord
	p1= n9.addPathReturn(null, null, null, null);
	p1.addMoveTo("x1", "y1");
	p1.addArcTo("wd2","hd2", "stAng", "swAng");
	p1.addClose();

	g_shapes.put("chord", n9);


	//-----------------------
	BaseGeomNode n10 = new BaseGeomNode();
	n10.addAv("adj0", "val -11796480");
	n10.addAv("adj1", "val 0");
	n10.addAv("adj2", "val 5400");

	// VML angles are 16.16 fixed-point degrees (65536 per degree), and arcTo here takes 60000ths
	// of a degree. For example, adj0 = -11796480 becomes -10800000, which is -180 degrees.
	n10.addGd("@0", "prod adj1 60000 65536");
	n10.addGd("@1", "prod adj0 60000 65536");
	// The sweep is the end angle minus the start angle. With the defaults, 0 - (-10800000) =
	// 10800000, a half turn. "if a b c" picks b when a > 0, else c.
	n10.addGd("@2", "sum @0 0 @1");
	n10.addGd("@3", "val 10800");
	n10.addGd("@4", "sum 0 0 @0");
	n10.addGd("@5", "sumangle @2 360 0");
	n10.addGd("@6", "if @2 @2 @5");
	n10.addGd("@7", "sum 0 0 @6");
	n10.addGd("@8", "val adj2");
	n10.addGd("@9", "sum 0 0 @1");
	// The arrowhead reaches 2700 inside the inner radius adj2 and, through the 13500 below, 2700
	// beyond the outer radius 10800. With adj2 = 5400 it spans radii 2700 to 13500.
	n10.addGd("@10", "sum adj2 0 2700");
	n10.addGd("@11", "cos @10 @0");
	n10.addGd("@12", "sin @10 @0");
	n10.addGd("@13", "cos 13500 @0");
	n10.addGd("@14", "sin 13500 @0");
	n10.addGd("@15", "sum @11 10800 0");
	n10.addGd("@16", "sum @12 10800 0");
	n10.addGd("@17", "sum @13 10800 0");
	n10.addGd("@18", "sum @14 10800 0");
	n10.addGd("@19", "prod adj2 1 2");
	// This is the radius midway across the band, (adj2 + 10800) / 2. With adj2 = 5400: 2700 + 5400
	// = 8100. @21 to @25 place the arrow tip from it.
	n10.addGd("@20", "sum @19 5400 0");
	n10.addGd("@21", "cos @20 @0");
	n10.addGd("@22", "sin @20 @0");
	n10.addGd("@23", "sum @21 10800 0");
	n10.addGd("@24", "sum @12 @23 @22");
	n10.addGd("@25", "sum @22 @23 @11");
	n10.addGd("@26", "cos 10800 @0");
	n10.addGd("@27", "sin 10800 @0");
	n10.addGd("@28", "cos adj2 @0");
	n10.addGd("@29", "sin adj2 @0");
	n10.addGd("@30", "sum @26 10800 0");
	n10.addGd("@31", "sum @27 10800 0");
	n10.addGd("@32", "sum @28 10800 0");
	n10.addGd("@33", "sum @29 10800 0");
	n10.addGd("@34", "sum @19 5400 0");
	n10.addGd("@35", "cos @34 @1");
	n10.addGd("@36", "sin @34 @1");
	n10.addGd("@37", "mid @1 @0");
	n10.addGd("@38", "sumangle @37 180 0");
	n10.addGd("@39", "if @2 @37 @38");
	n10.addGd("@40", "cos 10800 @39");
	n10.addGd("@41", "sin 10800 @39");
	n10.addGd("@42", "cos adj2 @39");
	n10.addGd("@43", "sin adj2 @39");
	n10.addGd("@44", "sum @40 10800 0");
	n10.addGd("@45", "sum @41 10800 0");
	n10.addGd("@46", "sum @42 10800 0");
	n10.addGd("@47", "sum @43 10800 0");
	n10.addGd("@48", "sum @35 10800 0");
	n10.addGd("@49", "sum @36 10800 0");

	// This is the point on the outer ring (radius 10800) at start angle @1. Each coordinate is
	// offset by 10800 so it is measured from the 21600 box centre.
	n10.addGd("@55", "cos 10800 @1");
	n10.addGd("@56", "sin 10800 @1");
	n10.addGd("@57", "sum @55 10800 0");
	n10.addGd("@58", "sum @56 10800 0");

	p1= n10.addPathReturn("21600", "21600", null, null);

	// The path goes backward along the inner arc by @7 (= -@6), across to the outer ring, and
	// forward by @6. Then it runs through the arrowhead points back to the start. Both arcs must
	// use the same sweep or the band will not close.
	p1.addMoveTo("@32", "@33");
	p1.addArcTo("@8","@8", "@0", "@7");
	p1.addLnTo("@57", "@58");
	p1.addArcTo("10800","10800", "@1", "@6");
	p1.addLnTo("@30","@31");
	p1.addLnTo("@17","@18");
	p1.addLnTo("@24","@25");
	p1.addLnTo("@15","@16");

	p1.addLnTo("@32","@33");
	p1.addClose();

	g_shapes.put("circularArrow", n10);

	//-----------------------
	BaseGeomNode n11 = new BaseGeomNode();
	// Guides scale 21600-unit positions to the actual size. At w = 21600, il = 2977.
	n11.addGd("il", "*/ w 2977 21600");
	n11.addGd("it", "*/ h 3262 21600");
	n11.addGd("ir", "*/ w 17087 21600");
	n11.addGd("ib", "*/ h 17337 21600");
	n11.addGd("g27", "*/ w 67 21600");
	n11.addGd("g28", "*/ h 21577 21600");
	n11.addGd("g29", "*/ w 21582 21600");
	n11.addGd("g30", "*/ h 1235 21600");

	n11.addRect("il", "it", "ir", "ib");

	//outline
	p2= n11.addPathReturn("43200", "43200", null, null);
	// This preset uses a 43200-unit coordinate space. Arc radii are in those units and angles in
	// 60000ths of a degree.
	p2.addMoveTo("3900", "14370");
	p2.addArcTo("6753", "9190", "-11429249", "7426832");
	p2.addArcTo("5333", "7267", "-8646143", "5396714");
	p2.addArcTo("4365", "5945", "-8748475", "5983381");
	p2.addArcTo("4857", "6595", "-7859164", "7034504");
	p2.addArcTo("5333", "7273", "-4722533", "6541615");
	p2.addArcTo("6775", "9220", "-2776035", "7816140");
	p2.addArcTo("5785", "7867", "37501", "6842000");
	p2.addArcTo("6752", "9215", "1347096", "6910353");
	p2.addArcTo("7720", "10543", "3974558", "4542661");
	p2.addArcTo("4360", "5918", "-16496525", "8804134");
	p2.addArcTo("4345", "5945", "-14809710", "9151131");
	p2.addClose();

	p2= n11.addPathReturn("43200", "43200", "none", null);
	// A moveTo between arcs keeps each inner bump stroke separate. The radii repeat the matching
	// outline arcs.
	p2.addMoveTo("4693", "26177");
	p2.addArcTo("4345", "5945", "5204520", "1585770");
	p2.addMoveTo("6928", "34899");

	p2.addArcTo("4360", "5918", "4416628", "686848");
	p2.addMoveTo("16478", "39090");

	p2.addArcTo("6752", "9215", "8257449", "844866");
	p2.addMoveTo("28827", "34751");

	p2.addArcTo("6752", "9215", "387196", "959901");
	p2.addMoveTo("34129", "22954");

	p2.addArcTo("5785", "7867", "-4217541", "4255042");
	p2.addMoveTo("41798", "15354");

	p2.addArcTo("5333", "7273", "1819082", "1665090");
	p2.addMoveTo("38324", "5426");

	p2.addArcTo("4857", "6595", "-824660", "891534");
	p2.addMoveTo("29078", "3952");

	p2.addArcTo("4857", "6595", "-8950887", "1091722");
	p2.addMoveTo("22141", "4720");

	p2.addArcTo("4365", "5945", "-9809656", "1061181");
	p2.addMoveTo("14000", "5192");

	p2.addArcTo("6753", "9190", "-4002417", "739161");
	p2.addMoveTo("4127", "15789");
	p2.addArcTo("6753", "9190", "9459261", "711490");

	g_shapes.put("cloud", n11);

	//-----------------------
	BaseGeomNode n12 = new BaseGeomNode();
	n12.addAv("adj0", "val 1350");
	n12.addAv("adj1", "val 25920");

	n12.addGd("@0", "sum adj0 0 10800");
	n12.addGd("@1", "sum adj1 0 10800");
	// @0,@1 is the tail point (adj0, adj1) relative to the centre 10800,10800. @2,@3 is the point
	// at radius 10800 in that direction, and @4,@5 is the same point in box coordinates.
	n12.addGd("@2", "cosatan2 10800 @0 @1");
	n12.addGd("@3", "sinatan2 10800 @0 @1");
	n12.addGd("@4", "sum @2 10800 0");
	n12.addGd("@5", "sum @3 10800 0");
	n12.addGd("@6", "sum @4 0 adj0");
	n12.addGd("@7", "sum @5 0 adj1");
	// "mod a b c" is sqrt(a² + b² + c²), so @8 is the distance from the tail point to that rim
	// point.
	n12.addGd("@8", "mod @6 @7 0");
	// These fix the bubble spacing. 600 * 11 = 6600 and 600 * 3 = 1800. @11 is one third of the
	// distance left after subtracting 6600.
	n12.addGd("@9", "prod 600 11 1");
	n12.addGd("@10", "sum @8 0 @9");
	n12.addGd("@11", "prod @10 1 3");
	n12.addGd("@12", "prod 600 3 1");
	n12.addGd("@13", "sum @11 @12 0");
	// Scaling the vector @6,@7 by @13/@8 places the middle bubble centre (@16,@17) @13 units from
	// the tail. The larger bubble (@23,@24) sits @20 units from the tail.
	n12.addGd("@14", "prod @13 @6 @8");
	n12.addGd("@15", "prod @13 @7 @8");
	n12.addGd("@16", "sum @14 adj0 0");
	n12.addGd("@17", "sum @15 adj1 0");
	n12.addGd("@18", "prod 600 8 1");
	n12.addGd("@19", "prod @11 2 1");
	n12.addGd("@20", "sum @18 @19 0");
	n12.addGd("@21", "prod @20 @6 @8");
	n12.addGd("@22", "prod @20 @7 @8");
	n12.addGd("@23", "sum @21 adj0 0");
	n12.addGd("@24", "sum @22 adj1 0");
	// Bubble radii are 1200 (@25), 1800 (@12) and 600, growing from the tail toward the cloud. @26
	// to @37 are those centres plus or minus the radius.
	n12.addGd("@25", "prod 600 2 1");
	n12.addGd("@26", "sum adj0 600 0");
	n12.addGd("@27", "sum adj0 0 600");
	n12.addGd("@28", "sum adj1 600 0");
	n12.addGd("@29", "sum adj1 0 600");
	n12.addGd("@30", "sum @16 @25 0");
	n12.addGd("@31", "sum @16 0 @25");
	n12.addGd("@32", "sum @17 @25 0");
	n12.addGd("@33", "sum @17 0 @25");
	n12.addGd("@34", "sum @23 @12 0");
	n12.addGd("@35", "sum @23 0 @12");
	n12.addGd("@36", "sum @24 @12 0");
	n12.addGd("@37", "sum @24 0 @12");
	n12.addGd("@38", "val adj0");
	n12.addGd("@39", "val adj1");


	p2= n12.addPathReturn("21600", "21600", null, null);
	// Each arc starts where the previous one ended, and the last ends at 1950,7185, where the
	// first began. Changing one end point means changing the next arc's start to match.
	p2.addEclipseArc("0", "7165", "4345", "13110", "1950", "7185", "1080", "12690", false, false);
	p2.addEclipseArc("475", "11732", "4835", "17650", "1080", "12690", "2910", "17640", false, false);
	p2.addEclipseArc("2387", "9757", "10107", "20300", "2910", "17640", "8235", "19545", false, false);
	p2.addEclipseArc("7660", "12382", "14412", "21597", "8235", "19545", "14280", "18330", false, false);
	p2.addEclipseArc("12910", "11080", "18695", "18947", "14280", "18330", "18690", "15045", false, false);
	p2.addEclipseArc("14822", "5862", "21597", "15082", "18690", "15045", "20895", "7665", false, false);
	p2.addEclipseArc("15772", "2592", "21105", "9865", "20895", "7665", "19140", "2715", false, false);
	p2.addEclipseArc("14330", "0", "19187", "6595", "19140", "2715", "14910", "1170", false, false);
	p2.addEclipseArc("10992", "0", "15357", "5945", "14910", "1170", "11250", "1665", false, false);
	p2.addEclipseArc("6692", "650", "12025", "7917", "11250", "1665", "7005", "2580", false, false);
	p2.addEclipseArc("1912", "1972", "8665", "11162", "7005", "2580", "1950", "7185", false, false);
	p2.addClose();

	p2= n12.addPathReturn("21600", "21600", "none", null);

	// Inner creases reuse the bounding boxes of the outline arcs. A moveTo before each arc keeps
	// every crease a separate stroke instead of joining them with lines.
	p2.addMoveTo("1080", "12690");
	p2.addEclipseArc("0", "7165", "4345", "13110", "1080", "12690", "2340", "13080", false, false);

	p2.addMoveTo("2910", "17640");
	p2.addEclipseArc("475", "11732", "4835", "17650", "2910", "17640", "3465", "17445", false, false);

	p2.addMoveTo("7905", "18675");
	p2.addEclipseArc("7660", "12382", "14412", "21597", "7905", "18675", "8235", "19545", false, false);

	p2.addMoveTo("14280", "18330");
	p2.addEclipseArc("7660", "12382", "14412", "21597", "14280", "18330", "14400", "17370", false, false);

	p2.addMoveTo("18690", "15045");
	p2.addEclipseArc("12910", "11080", "18695", "18947", "18690", "15045", "17070", "11475", false, false);

	p2.addMoveTo("20175", "9015");
	p2.addEclipseArc("15772", "2592", "21105", "9865", "20175", "9015", "20895", "7665", false, false);

	p2.addMoveTo("19200", "3345");
	p2.addEclipseArc("14330", "0", "19187", "6595", "19200", "3345", "19140", "2715", false, false);

	p2.addMoveTo("14910", "1170");
	p2.addEclipseArc("14330", "0", "19187", "6595", "14910", "1170", "14550", "1980", false, false);

	p2.addMoveTo("11250", "1665");
	p2.addEclipseArc("10992", "0", "15357", "5945", "11250", "1665", "11040", "2340", false, false);

	p2.addMoveTo("7650", "3270");
	p2.addEclipseArc("1912", "1972", "8665", "11162", "7650", "3270", "7005", "2580", false, false);

	p2.addMoveTo("1950", "7185");
	p2.addEclipseArc("1912", "1972", "8665", "11162", "1950", "7185", "2070", "7890", false, false);

	p2= n12.addPathReturn("21600", "21600", null, null);

	// Each bubble is four quarter arcs (4 × cd4 = 360 degrees) of one radius, each closed
	// separately. They are the large bubble at @23, the middle one at @16 and the small one at the
	// tail point itself.
	p2.addMoveTo("@23", "@37");
	p2.addArcTo("@12", "@12", "cd2", "cd4");
	p2.addArcTo("@12", "@12", "3cd4", "cd4");
	p2.addArcTo("@12", "@12", "0", "cd4");
	p2.addArcTo("@12", "@12", "cd4", "cd4");
	p2.addClose();

	p2.addMoveTo("@16", "@33");
	p2.addArcTo("@25", "@25", "cd2", "cd4");
	p2.addArcTo("@25", "@25", "3cd4", "cd4");
	p2.addArcTo("@25", "@25", "0", "cd4");
	p2.addArcTo("@25", "@25", "cd4", "cd4");
	p2.addClose();

	p2.addMoveTo("@38", "@29");
	p2.addArcTo("600", "600", "cd2", "cd4");
	p2.addArcTo("600", "600", "3cd4", "cd4");
	p2.addArcTo("600", "600", "0", "cd4");
	p2.addArcTo("600", "600", "cd4", "cd4");
	p2.addClose();

	g_shapes.put("cloudCallout", n12);

	//-----------------------
	BaseGeomNode n13 = new BaseGeomNode();
	n13.addAv("adj0", "val 50000");
	n13.addAv("adj1", "val 50000");

	// The pins keep each leg from exceeding its side of the shape. With w = 200 and h = 100, ss =
	// 100 and maxAdj2 = 200000. The default 50000 then gives x1 = 50.
	n13.addGd("maxAdj1", "*/ 100000 h ss");
	n13.addGd("maxAdj2", "*/ 100000 w ss");
	n13.addGd("a1", "pin 0 adj0 maxAdj1");
	n13.addGd("a2", "pin 0 adj1 maxAdj2");
	n13.addGd("x1", "*/ ss a2 100000");
	n13.addGd("dy1", "*/ ss a1 100000");
	n13.addGd("y1", "+- b 0 dy1");
	n13.addGd("cx1", "*/ x1 1 2");
	n13.addGd("cy1", "+/ y1 b 2");
	// "?: a b c" picks b when a > 0. When the shape is wider than tall, the text rectangle covers
	// the bottom leg (it = y1, ir = r); otherwise it covers the left leg.
	n13.addGd("d", "+- w 0 h");
	n13.addGd("it", "?: d y1 t");
	n13.addGd("ir", "?: d r x1");

	n13.addRect("l", "it", "ir", "b");

	p1= n13.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "t");
	p1.addLnTo("x1", "t");
	p1.addLnTo("x1", "y1");
	p1.addLnTo("r", "y1");
	p1.addLnTo("r", "b");
	p1.addLnTo("l", "b");
	p1.addClose();

	g_shapes.put("corner", n13);

	//-----------------------
	BaseGeomNode n14 = new BaseGeomNode();

	// md is the diagonal, since "mod" with 0 gives sqrt(w² + h²). The tab leg dx is one twentieth
	// of it. For example, w = 300 and h = 400 give md = 500 and dx = 25.
	n14.addGd("md", "mod w h 0");
	n14.addGd("dx", "*/ 1 md 20");
	n14.addGd("y1", "+- 0 b dx");
	n14.addGd("x1", "+- 0 r dx");

	n14.addRect("dx", "dx", "x1", "y1");

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "t");
	p1.addLnTo("dx", "t");
	p1.addLnTo("l", "dx");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("l", "y1");
	p1.addLnTo("dx", "b");
	p1.addLnTo("l", "b");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("x1", "t");
	p1.addLnTo("r", "t");
	p1.addLnTo("r", "dx");
	p1.addClose();

	p1= n14.addPathReturn(null, null, null, null);
	p1.addMoveTo("r", "y1");
	p1.addLnTo("r", "b");
	p1.addLnTo("x1", "b");
	p1.addClose();

	g_shapes.put("cornerTabs", n14);

	//-----------------------
	BaseGeomNode n15 = new BaseGeomNode();
	n15.addAv("adj0", "val 5400");

	// With adj0 = 5400, the front face's top-left corner is at 0,5400 and the depth offset is 5400
	// in both directions.
	n15.addGd("@0", "val adj0");
	n15.addGd("@1", "sum wdoc 0 adj0");
	n15.addGd("@2", "sum hdoc 0 adj0");
	n15.addGd("@3", "mid hdoc adj0");
	n15.addGd("@4", "prod @1 1 2");
	n15.addGd("@5", "prod @2 1 2");
	n15.addGd("@6", "mid wdoc adj0");

	p1= n15.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@0", "0");
	p1.addLnTo("0", "@0");
	p1.addLnTo("0", "21600");
	p1.addLnTo("@1", "21600");
	p1.addLnTo("21600","@2");
	p1.addLnTo("21600","0");
	p1.addClose();

	p2= n15.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("0", "@0");
	p2.addLnTo("@1", "@0");
	p2.addLnTo("21600", "0");

	p2= n15.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@1", "@0");
	p2.addLnTo("@1", "21600");

	// This repeats the right side face as its own path with "darkenLess", so that face can be
	// shaded apart from the outline.
	p2= n15.addPathReturn("21600", "21600", "darkenLess", "false");
	p2.addMoveTo("@1", "@0");
	p2.addLnTo("21600", "0");
	p2.addLnTo("21600", "@2");
	p2.addLnTo("@1", "21600");
	p2.addClose();

	g_shapes.put("cube", n15);

	//-----------------------
	BaseGeomNode n16 = new BaseGeomNode();

	n16.addRect("l", "t", "r", "b");

	p1= n16.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	// Control points at (wd2, t) and (r, hd2) bend the curve from top-left to bottom-right.
	p1.addCubicBezTo("wd2", "t", "r", "hd2", "r", "b");

	g_shapes.put("curvedConnector2", n16);

	//-----------------------
	BaseGeomNode n17 = new BaseGeomNode();
	n17.addAv("adj0", "val 10800");

	// The two curves meet at (adj0, 10800). With adj0 = 10800, the control x values are @0 = 5400
	// and @2 = 16200.
	n17.addGd("@0", "+/ adj0 0 2");
	n17.addGd("@1", "val adj0");
	n17.addGd("@2", "+/ adj0 21600 2");

	p1= n17.addPathReturn("21600", "21600", "none", null);
	p1.addMoveTo("0", "0");
	p1.addCubicBezTo("@0", "0","@1", "5400", "@1", "10800");
	p1.addCubicBezTo("@1", "16200","@2", "21600", "21600", "21600");

	g_shapes.put("curvedConnector3", n17);

	//-----------------------
	BaseGeomNode n18 = new BaseGeomNode();

	n18.addAv("adj0", "val 50000");
	n18.addAv("adj1", "val 50000");

	// x2 = w·adj0/100000, so the default 50000 gives w/2. Every other x and y is the midpoint of
	// two neighbours, which keeps the curve smooth at each joint.
	n18.addGd("x2", "*/ w adj0 100000");
	n18.addGd("x1", "+/ l x2 2");
	n18.addGd("x3", "+/ r x2 2");
	n18.addGd("x4", "+/ x2 x3 2");
	n18.addGd("x5", "+/ x3 r 2");
	n18.addGd("y4", "*/ h adj1 100000");
	n18.addGd("y1", "+/ t y4 2");
	n18.addGd("y2", "+/ t y1 2");
	n18.addGd("y3", "+/ y1 y4 2");
	n18.addGd("y5", "+/ b y4 2");

	n18.addRect("l", "t", "r", "b");

	p1= n18.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	p1.addCubicBezTo("x1", "t","x2", "y2", "x2", "y1");
	p1.addCubicBezTo("x2", "y3","x4", "y4", "x3", "y4");
	p1.addCubicBezTo("x5", "y4", "r", "y5", "r", "b");

	g_shapes.put("curvedConnector4", n18);

	//-----------------------
	BaseGeomNode n19 = new BaseGeomNode();

	n19.addAv("adj0", "val 50000");
	n19.addAv("adj1", "val 50000");
	n19.addAv("adj2", "val 50000");

	// x3 and x6 are the two vertical runs. x1 is halfway between them, and y4 is the middle
	// horizontal run.
	n19.addGd("x3", "*/ w adj0 100000");
	n19.addGd("x6", "*/ w adj2 100000");
	n19.addGd("x1", "+/ x3 x6 2");
	n19.addGd("x2", "+/ l x3 2");
	n19.addGd("x4", "+/ x3 x1 2");
	n19.addGd("x5", "+/ x6 x1 2");
	n19.addGd("x7", "+/ x6 r 2");
	n19.addGd("y4", "*/ h adj1 100000");
	n19.addGd("y1", "+/ t y4 2");
	n19.addGd("y2", "+/ t y1 2");
	n19.addGd("y3", "+/ y1 y4 2");
	n19.addGd("y5", "+/ b y4 2");
	n19.addGd("y6", "+/ y5 y4 2");
	n19.addGd("y7", "+/ y5 b 2");

	n19.addRect("l", "t", "r", "b");

	p1= n19.addPathReturn(null, null, "none", null);

	p1.addMoveTo("l", "t");
	p1.addCubicBezTo("x2", "t", "x3", "y2", "x3", "y1");
	p1.addCubicBezTo("x3", "y3", "x4", "y4", "x1", "y4");
	p1.addCubicBezTo("x5", "y4", "x6",  "y6", "x6", "y5");
	p1.addCubicBezTo("x6", "y7", "x7", "b", "r", "b");

	g_shapes.put("curvedConnector5", n19);

	//-----------------------
	BaseGeomNode n20 = new BaseGeomNode();

	n20.addAv("adj0", "val 12960");
	n20.addAv("adj1", "val 19440");
	n20.addAv("adj2", "val 14400");

	n20.addGd("@0", "val adj0");
	n20.addGd("@1", "val adj1");
	n20.addGd("@2", "val adj2");
	// VML operators are used here. "sum a b c" is a + b - c, "prod a b c" is a·b/c and "mid a b"
	// is (a + b)/2.
	n20.addGd("@3", "sum adj0 wdoc adj1");
	n20.addGd("@4", "prod @3 1 2");
	n20.addGd("@5", "sum adj1 adj1 wdoc");
	n20.addGd("@6", "sum @5 adj1 adj0");
	n20.addGd("@7", "prod @6 1 2");
	n20.addGd("@8", "mid wdoc adj0");
	n20.addGd("@9", "sum hdoc 0 adj2");
	// "ellipse a b c" is c·sqrt(1 - (a/b)²). It gives the offset along one axis of an ellipse at
	// distance a along the other.
	n20.addGd("@10", "ellipse @9 hdoc @4");
	n20.addGd("@11", "sum @4 @10 0");
	n20.addGd("@12", "sum @11 adj1 wdoc");
	n20.addGd("@13", "sum @7 @10 0");
	n20.addGd("@14", "sum @12 wdoc adj0");
	n20.addGd("@15", "sum @5 0 adj0");
	n20.addGd("@16", "prod @15 1 2");
	n20.addGd("@17", "mid @4 @7");
	n20.addGd("@18", "sum adj0 adj1 wdoc");
	n20.addGd("@19", "prod @18 1 2");
	n20.addGd("@20", "sum @17 0 @19");
	n20.addGd("@21", "val wdoc");
	n20.addGd("@22", "val hdoc");
	n20.addGd("@23", "prod hdoc 2 1");
	n20.addGd("@24", "sum @17 0 @4");
	n20.addGd("@25", "ellipse @24 @4 hdoc");
	n20.addGd("@26", "sum hdoc 0 @25");
	n20.addGd("@27", "sum @8 128 0");
	n20.addGd("@28", "prod @5 1 2");
	n20.addGd("@29", "sum @5 0 128");
	n20.addGd("@30", "sum adj0 @17 @12");
	n20.addGd("@31", "ellipse @20 @4 hdoc");
	n20.addGd("@32", "sum wdoc 0 adj0");
	n20.addGd("@33", "prod @32 1 2");
	// @37 is sqrt(hdoc² - @9²).
	n20.addGd("@34", "prod hdoc hdoc 1");
	n20.addGd("@35", "prod @9 @9 1");
	n20.addGd("@36", "sum @34 0 @35");
	n20.addGd("@37", "sqrt @36");
	n20.addGd("@38", "sum @37 hdoc 0");
	n20.addGd("@39", "prod wdoc hdoc @38");
	n20.addGd("@40", "sum @39 64 0");
	n20.addGd("@41", "prod adj0 1 2");
	n20.addGd("@42", "ellipse @33 @41 hdoc");
	n20.addGd("@43", "sum hdoc 0 @42");
	n20.addGd("@44", "sum @43 64 0");
	n20.addGd("@45", "prod @4 1 2");
	n20.addGd("@46", "sum adj1 0 @45");
	n20.addGd("@47", "prod hdoc 4390 32768");
	n20.addGd("@48", "prod hdoc 28378 32768");

	//path
	p1= n20.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "@22");
	p1.addEclipseArc("0", "0", "@3", "@23", "0", "@22", "@4", "0", true, false);
	p1.addEclipseArc("@15", "0", "@1", "@23", "@7", "0", "@13", "@2", true, false);
	p1.addLnTo("@14","@2");
	p1.addLnTo("@8","@22");
	p1.addLnTo("@12","@2");
	p1.addEclipseArc("0", "0", "@3", "@23", "@11", "@2", "@17", "@26", false, false);
	p1.addEclipseArc("@15", "0", "@1", "@23", "@17", "@26", "@15", "@22", false, false);
	p1.addClose();

	//fill
	PathNode p_fill= n20.addPathReturn("21600", "21600", "darkenLess", "false");
	// The fill path repeats the outline's first arc and its return arc. Keep its points in step
	// with the outline when those change.
	p_fill.addMoveTo("0", "@22");
	p_fill.addEclipseArc("0", "0", "@3", "@23", "0", "@22", "@4", "0", true, false);
	p_fill.addEclipseArc("@15", "0", "@1", "@23", "@17", "@26", "@15", "@22", false, false);
	p_fill.addClose();

	//-------->lines
	p2= n20.addPathReturn("21600", "21600", "none", null);
	// This is the visible seam where the arrow body passes over itself, drawn as a line-only path.
	p2.addMoveTo("@4", "0");
	p2.addEclipseArc("0", "0", "@3", "@23", "@4", "0", "@17", "@26", true, false);

	g_shapes.put("curvedDownArrow", n20);


	//-----------------------
	BaseGeomNode n21 = new BaseGeomNode();

	n21.addAv("adj0", "val 12960");
	n21.addAv("adj1", "val 19440");
	n21.addAv("adj2", "val 7200");

	n21.addGd("@0", "val adj0");
	n21.addGd("@1", "val adj1");
	n21.addGd("@2", "val adj2");
	n21.addGd("@3", "sum adj0 wdoc adj1");
	n21.addGd("@4", "prod @3 1 2");
	n21.addGd("@5", "sum adj1 adj1 wdoc");
	n21.addGd("@6", "sum @5 adj1 adj0");
	n21.addGd("@7", "prod @6 1 2");
	n21.addGd("@8", "mid wdoc adj0");
	n21.addGd("@9", "ellipse adj2 hdoc @4");
	n21.addGd("@10", "sum @4 @9 0");
	n21.addGd("@11", "sum @10 adj1 wdoc");
	n21.addGd("@12", "sum @7 @9 0");
	n21.addGd("@13", "sum @11 wdoc adj0");
	n21.addGd("@14", "sum @5 0 adj0");
	n21.addGd("@15", "prod @14 1 2");
	n21.addGd("@16", "mid @4 @7");
	n21.addGd("@17", "sum adj0 adj1 wdoc");
	n21.addGd("@18", "prod @17 1 2");
	n21.addGd("@19", "sum @16 0 @18");
	n21.addGd("@20", "val wdoc");
	n21.addGd("@21", "val hdoc");
	n21.addGd("@22", "sum 0 0 hdoc");
	n21.addGd("@23", "sum @16 0 @4");
	n21.addGd("@24", "ellipse @23 @4 hdoc");
	n21.addGd("@25", "sum @8 128 0");
	n21.addGd("@26", "prod @5 1 2");
	n21.addGd("@27", "sum @5 0 128");
	n21.addGd("@28", "sum adj0 @16 @11");
	n21.addGd("@29", "sum wdoc 0 adj0");
	n21.addGd("@30", "prod @29 1 2");
	n21.addGd("@31", "prod hdoc hdoc 1");
	n21.addGd("@32", "prod adj2 adj2 1");
	n21.addGd("@33", "sum @31 0 @32");
	n21.addGd("@34", "sqrt @33");
	n21.addGd("@35", "sum @34 hdoc 0");
	n21.addGd("@36", "prod wdoc hdoc @35");
	n21.addGd("@37", "sum @36 64 0");
	n21.addGd("@38", "prod adj0 1 2");
	n21.addGd("@39", "ellipse @30 @38 hdoc");
	n21.addGd("@40", "sum @39 0 64");
	n21.addGd("@41", "prod @4 1 2");
	n21.addGd("@42", "sum adj1 0 @41");
	n21.addGd("@43", "prod hdoc 4390 32768");
	n21.addGd("@44", "prod hdoc 28378 32768");

	//path
	p1= n21.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "0");
	p1.addEclipseArc("@22", "0", "@21", "@3", "0", "0", "@21", "@4", true, false);
	p1.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "@2", "@12", true, false);
	p1.addLnTo("@2","@13");
	p1.addLnTo("0","@8");
	p1.addLnTo("@2","@11");
	p1.addEclipseArc("@22", "0", "@21", "@3", "@2", "@10", "@24", "@16", false, false);
	p1.addEclipseArc("@22", "@14", "@21", "@1", "@24", "@16", "0", "@14", false, false);
	p1.addClose();

	//fill
	p_fill= n21.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("0", "0");
	p_fill.addEclipseArc("@22", "0", "@21", "@3", "0", "0", "@21", "@4", true, false);
	p_fill.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "0", "@14", false, false);
	p_fill.addClose();

	//-------->lines
	p2= n21.addPathReturn("21600", "21600", "none", null);
	p2.addMoveTo("@21", "@7");
	p2.addEclipseArc("@22", "@14", "@21", "@1", "@21", "@7", "@24", "@16", false, false);

	g_shapes.put("curvedLeftArrow", n21);


	//-----------------------
	BaseGeomNode n22 = new BaseGeomNode();

	// The guide list is the same as curvedDownArrow's. Only the paths differ.
	n22.addAv("adj0", "val 12960");
	n22.addAv("adj1", "val 19440");
	n22.addAv("adj2", "val 14400");

	n22.addGd("@0", "val adj0");
	n22.addGd("@1", "val adj1");
	n22.addGd("@2", "val adj2");
	n22.addGd("@3", "sum adj0 wdoc adj1");
	n22.addGd("@4", "prod @3 1 2");
	n22.addGd("@5", "sum adj1 adj1 wdoc");
	n22.addGd("@6", "sum @5 adj1 adj0");
	n22.addGd("@7", "prod @6 1 2");
	n22.addGd("@8", "mid wdoc adj0");
	n22.addGd("@9", "sum hdoc 0 adj2");
	n22.addGd("@10", "ellipse @9 hdoc @4");
	n22.addGd("@11", "sum @4 @10 0");
	n22.addGd("@12", "sum @11 adj1 wdoc");
	n22.addGd("@13", "sum @7 @10 0");
	n22.addGd("@14", "sum @12 wdoc adj0");
	n22.addGd("@15", "sum @5 0 adj0");
	n22.addGd("@16", "prod @15 1 2");
	n22.addGd("@17", "mid @4 @7");
	n22.addGd("@18", "sum adj0 adj1 wdoc");
	n22.addGd("@19", "prod @18 1 2");
	n22.addGd("@20", "sum @17 0 @19");
	n22.addGd("@21", "val wdoc");
	n22.addGd("@22", "val hdoc");
	n22.addGd("@23", "prod hdoc 2 1");
	n22.addGd("@24", "sum @17 0 @4");
	n22.addGd("@25", "ellipse @24 @4 hdoc");
	n22.addGd("@26", "sum hdoc 0 @25");
	n22.addGd("@27", "sum @8 128 0");
	n22.addGd("@28", "prod @5 1 2");
	n22.addGd("@29", "sum @5 0 128");
	n22.addGd("@30", "sum adj0 @17 @12");
	n22.addGd("@31", "ellipse @20 @4 hdoc");
	n22.addGd("@32", "sum wdoc 0 adj0");
	n22.addGd("@33", "prod @32 1 2");
	n22.addGd("@34", "prod hdoc hdoc 1");
	n22.addGd("@35", "prod @9 @9 1");
	n22.addGd("@36", "sum @34 0 @35");
	n22.addGd("@37", "sqrt @36");
	n22.addGd("@38", "sum @37 hdoc 0");
	n22.addGd("@39", "prod wdoc hdoc @38");
	n22.addGd("@40", "sum @39 64 0");
	n22.addGd("@41", "prod adj0 1 2");
	n22.addGd("@42", "ellipse @33 @41 hdoc");
	n22.addGd("@43", "sum hdoc 0 @42");
	n22.addGd("@44", "sum @43 64 0");
	n22.addGd("@45", "prod @4 1 2");
	n22.addGd("@46", "sum adj1 0 @45");
	n22.addGd("@47", "prod hdoc 4390 32768");
	n22.addGd("@48", "prod hdoc 28378 32768");

	//path
	p1= n22.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("@22", "0");
	p1.addEclipseArc("0", "0", "@23", "@3", "@22", "0", "0", "@4", false, false);
	p1.addEclipseArc("0", "@15", "@23", "@1", "0", "@7", "@2", "@13", false, false);
	p1.addLnTo("@2","@14");
	p1.addLnTo("@22","@8");
	p1.addLnTo("@2","@12");
	p1.addLnTo("@2","@11");
	p1.addEclipseArc("0", "0", "@23", "@3", "@2", "@11", "@26", "@17", true, false);
	p1.addEclipseArc("0", "@15", "@23", "@1", "@26", "@17", "@22", "@15", true, false);
	p1.addClose();

	//fill
	p_fill= n22.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("@22", "0");
	p_fill.addEclipseArc("0", "0", "@23", "@3", "@22", "0", "0", "@4", false, false);
	p_fill.addEclipseArc("0", "@15", "@23", "@1", "@26", "@17", "@22", "@15", true, false);
	p_fill.addClose();

	//--------->lines
	p2= n22.addPathReturn("21600", "21600", "none", null);
	p2.addEclipseArc("0", "0", "@23", "@3", "0", "@4", "@26", "@17", false, false);

	g_shapes.put("curvedRightArrow", n22);


	//-----------------------
	BaseGeomNode n23 = new BaseGeomNode();

	// The guide list is the same as curvedLeftArrow's. Only the paths differ.
	n23.addAv("adj0", "val 12960");
	n23.addAv("adj1", "val 19440");
	n23.addAv("adj2", "val 7200");

	n23.addGd("@0", "val adj0");
	n23.addGd("@1", "val adj1");
	n23.addGd("@2", "val adj2");
	n23.addGd("@3", "sum adj0 wdoc adj1");
	n23.addGd("@4", "prod @3 1 2");
	n23.addGd("@5", "sum adj1 adj1 wdoc");
	n23.addGd("@6", "sum @5 adj1 adj0");
	n23.addGd("@7", "prod @6 1 2");
	n23.addGd("@8", "mid wdoc adj0");
	n23.addGd("@9", "ellipse adj2 hdoc @4");
	n23.addGd("@10", "sum @4 @9 0");
	n23.addGd("@11", "sum @10 adj1 wdoc");
	n23.addGd("@12", "sum @7 @9 0");
	n23.addGd("@13", "sum @11 wdoc adj0");
	n23.addGd("@14", "sum @5 0 adj0");
	n23.addGd("@15", "prod @14 1 2");
	n23.addGd("@16", "mid @4 @7");
	n23.addGd("@17", "sum adj0 adj1 wdoc");
	n23.addGd("@18", "prod @17 1 2");
	n23.addGd("@19", "sum @16 0 @18");
	n23.addGd("@20", "val wdoc");
	n23.addGd("@21", "val hdoc");
	n23.addGd("@22", "sum 0 0 hdoc");
	n23.addGd("@23", "sum @16 0 @4");
	n23.addGd("@24", "ellipse @23 @4 hdoc");
	n23.addGd("@25", "sum @8 128 0");
	n23.addGd("@26", "prod @5 1 2");
	n23.addGd("@27", "sum @5 0 128");
	n23.addGd("@28", "sum adj0 @16 @11");
	n23.addGd("@29", "sum wdoc 0 adj0");
	n23.addGd("@30", "prod @29 1 2");
	n23.addGd("@31", "prod hdoc hdoc 1");
	n23.addGd("@32", "prod adj2 adj2 1");
	n23.addGd("@33", "sum @31 0 @32");
	n23.addGd("@34", "sqrt @33");
	n23.addGd("@35", "sum @34 hdoc 0");
	n23.addGd("@36", "prod wdoc hdoc @35");
	n23.addGd("@37", "sum @36 64 0");
	n23.addGd("@38", "prod adj0 1 2");
	n23.addGd("@39", "ellipse @30 @38 hdoc");
	n23.addGd("@40", "sum @39 0 64");
	n23.addGd("@41", "prod @4 1 2");
	n23.addGd("@42", "sum adj1 0 @41");
	n23.addGd("@43", "prod hdoc 4390 32768");
	n23.addGd("@44", "prod hdoc 28378 32768");

	//path
	p1= n23.addPathReturn("21600", "21600", null, null);
	p1.addMoveTo("0", "0");
	p1.addEclipseArc("0", "@22", "@3", "@21", "0", "0", "@4", "@21", false, false);
	p1.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@12", "@2", false, false);
	p1.addLnTo("@13","@2");
	p1.addLnTo("@8","0");
	p1.addLnTo("@11","@2");
	p1.addEclipseArc("0", "@22", "@3", "@21", "@10", "@2", "@16", "@24", true, false);
	p1.addEclipseArc("@14", "@22", "@1", "@21", "@16", "@24", "@14", "0", true, false);
	p1.addClose();

	//fill
	p_fill= n23.addPathReturn("21600", "21600", "darkenLess", "false");
	p_fill.addMoveTo("0", "0");
	p_fill.addEclipseArc("0", "@22", "@3", "@21", "0", "0", "@4", "@21", false, false);
	p_fill.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@14", "0", true, false);
	p_fill.addClose();

	//--------------->lines
	p2= n23.addPathReturn("21600", "21600", "none", null);
	p2.addEclipseArc("@14", "@22", "@1", "@21", "@7", "@21", "@16", "@24", true, false);

	g_shapes.put("curvedUpArrow", n23);

    }

}
