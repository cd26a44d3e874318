package com.quaviza.Model.Geom;
import java.util.Map;

// Fills the shape map with preset geometry nodes and their paths,
// such as the half frame, heart and seal shapes.
public class PresetShapeHelper
{
    /**
     * g_shapes must be assigned a map before addMapH or addMapI runs. Both put into it directly,
     * so a null map throws NullPointerException. Putting a name that is already present replaces
     * the earlier node.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    public static void addMapH()
    {
		BaseGeomNode bn = null;
		PathNode path = null;
		//-----------------------------------------------------------------------------
		 //------halfFrame------
		bn = new BaseGeomNode();
		bn.addAv("adj1", "val 33333");
		bn.addAv("adj2", "val 33333");
		// maxAdj2 = 100000*w/ss caps x1 at the width. With w=200 and h=100 (ss=100), maxAdj2 is
		// 200000, and the default adj2 of 33333 gives x1=33.3.
		bn.addGd("maxAdj2", "*/ 100000 w ss");
		bn.addGd("a2", "pin 0 adj2 maxAdj2");
		bn.addGd("x1", "*/ ss a2 100000");
		bn.addGd("g1", "*/ h x1 w");
		bn.addGd("g2", "+- h 0 g1");
		// This must stay after x1, because adj1's limit shrinks as adj2 grows: g1 maps x1 onto the
		// height. In the same example g1=16.7, g2=83.3, maxAdj1=83333 and y1=33.3.
		bn.addGd("maxAdj1", "*/ 100000 g2 ss");
		bn.addGd("a1", "pin 0 adj1 maxAdj1");
		bn.addGd("y1", "*/ ss a1 100000");
		// dx2 and dy2 rescale the arm widths across the aspect ratio, so the slanted inner ends
		// stay parallel to the diagonal.
		bn.addGd("dx2", "*/ y1 w h");
		bn.addGd("x2", "+- r 0 dx2");
		bn.addGd("dy2", "*/ x1 h w");
		bn.addGd("y2", "+- b 0 dy2");
		bn.addGd("cx1", "*/ x1 1 2");
		bn.addGd("cy1", "+/ y2 b 2");
		bn.addGd("cx2", "+/ x2 r 2");
		bn.addGd("cy2", "*/ y1 1 2");
		bn.addRect("l", "t", "r", "b");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "t");
		path.addLnTo("r", "t");
		path.addLnTo("x2", "y1");
		path.addLnTo("x1", "y1");
		path.addLnTo("x1", "y2");
		path.addLnTo("l", "b");
		path.addClose();
		g_shapes.put("halfFrame", bn);
		//-----------------------------------------------------------------------------
		 //------heart------
		bn = new BaseGeomNode();
		bn.addGd("dx1", "*/ w 49 48");
		bn.addGd("dx2", "*/ w 10 48");
		bn.addGd("x1", "+- hc 0 dx1");
		bn.addGd("x2", "+- hc 0 dx2");
		bn.addGd("x3", "+- hc dx2 0");
		bn.addGd("x4", "+- hc dx1 0");
		// y1 lies a third of the height above t, so the upper control points fall outside the box.
		bn.addGd("y1", "+- t 0 hd3");
		bn.addGd("il", "*/ w 1 6");
		bn.addGd("ir", "*/ w 5 6");
		bn.addGd("ib", "*/ h 2 3");
		bn.addRect("il", "hd4", "ir", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("hc", "hd4");
		path.addCubicBezTo("x3", "y1", "x4", "hd4", "hc", "b");
		path.addCubicBezTo("x1", "hd4", "x2", "y1", "hc", "hd4");
		path.addClose();
		g_shapes.put("heart", bn);
		//-----------------------------------------------------------------------------
		 //------heptagon------
		bn = new BaseGeomNode();
		bn.addAv("hf", "val 102572");
		bn.addAv("vf", "val 105210");
		// hf and vf stretch the half-extents so the vertices reach the box edges. svc also scales
		// the centre, so vc=50 gives svc=52.6.
		bn.addGd("swd2", "*/ wd2 hf 100000");
		bn.addGd("shd2", "*/ hd2 vf 100000");
		bn.addGd("svc", "*/ vc  vf 100000");
		bn.addGd("dx1", "*/ swd2 97493 100000");
		bn.addGd("dx2", "*/ swd2 78183 100000");
		bn.addGd("dx3", "*/ swd2 43388 100000");
		bn.addGd("dy1", "*/ shd2 62349 100000");
		bn.addGd("dy2", "*/ shd2 22252 100000");
		bn.addGd("dy3", "*/ shd2 90097 100000");
		bn.addGd("x1", "+- hc 0 dx1");
		bn.addGd("x2", "+- hc 0 dx2");
		bn.addGd("x3", "+- hc 0 dx3");
		bn.addGd("x4", "+- hc dx3 0");
		bn.addGd("x5", "+- hc dx2 0");
		bn.addGd("x6", "+- hc dx1 0");
		bn.addGd("y1", "+- svc 0 dy1");
		bn.addGd("y2", "+- svc dy2 0");
		bn.addGd("y3", "+- svc dy3 0");
		bn.addGd("ib", "+- b 0 y1");
		bn.addRect("x2", "y1", "x5", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("x1", "y2");
		path.addLnTo("x2", "y1");
		path.addLnTo("hc", "t");
		path.addLnTo("x5", "y1");
		path.addLnTo("x6", "y2");
		path.addLnTo("x4", "y3");
		path.addLnTo("x3", "y3");
		path.addClose();
		g_shapes.put("heptagon", bn);
		//-----------------------------------------------------------------------------
		 //------hexagon------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 25000");
		bn.addAv("vf", "val 115470");
		bn.addGd("maxAdj", "*/ 50000 w ss");
		bn.addGd("a", "pin 0 adj maxAdj");
		bn.addGd("shd2", "*/ hd2 vf 100000");
		bn.addGd("x1", "*/ ss a 100000");
		bn.addGd("x2", "+- r 0 x1");
		// Angles are in 60000ths of a degree, so 3600000 is 60 degrees and dy1 = shd2*sin 60.
		bn.addGd("dy1", "sin shd2 3600000");
		bn.addGd("y1", "+- vc 0 dy1");
		bn.addGd("y2", "+- vc dy1 0");
		// q1 to q8 choose the text inset. A "?:" guide takes its second operand when the first is
		// positive, otherwise its third. With w=h=100 and adj 25000: maxAdj 50000, q1 -25000, q2
		// 0, q3 2, q4 2, q5 0, q6 -1, q7 2, q8 4, so il = 100*4/24 = 16.7.
		bn.addGd("q1", "*/ maxAdj -1 2");
		bn.addGd("q2", "+- a q1 0");
		bn.addGd("q3", "?: q2 4 2");
		bn.addGd("q4", "?: q2 3 2");
		bn.addGd("q5", "?: q2 q1 0");
		bn.addGd("q6", "+/ a q5 q1");
		bn.addGd("q7", "*/ q6 q4 -1");
		bn.addGd("q8", "+- q3 q7 0");
		bn.addGd("il", "*/ w q8 24");
		bn.addGd("it", "*/ h q8 24");
		bn.addGd("ir", "+- r 0 il");
		bn.addGd("ib", "+- b 0 it");
		bn.addRect("il", "it", "ir", "ib");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "vc");
		path.addLnTo("x1", "y1");
		path.addLnTo("x2", "y1");
		path.addLnTo("r", "vc");
		path.addLnTo("x2", "y2");
		path.addLnTo("x1", "y2");
		path.addClose();
		g_shapes.put("hexagon", bn);
		//-----------------------------------------------------------------------------
		 //------homePlate------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 50000");
		// Capping dx1 at w keeps x1 from passing l.
		bn.addGd("maxAdj", "*/ 100000 w ss");
		bn.addGd("a", "pin 0 adj maxAdj");
		bn.addGd("dx1", "*/ ss a 100000");
		bn.addGd("x1", "+- r 0 dx1");
		bn.addGd("ir", "+/ x1 r 2");
		bn.addGd("x2", "*/ x1 1 2");
		bn.addRect("l", "t", "ir", "b");
		path = bn.addPathReturn( null, null, null, null); 
		path.addMoveTo("l", "t");
		path.addLnTo("x1", "t");
		path.addLnTo("r", "vc");
		path.addLnTo("x1", "b");
		path.addLnTo("l", "b");
		path.addClose();
		g_shapes.put("homePlate", bn);
		//-----------------------------------------------------------------------------
		 //------horizontalScroll------
		bn = new BaseGeomNode();
		bn.addAv("adj", "val 12500");
		// The pin keeps the roll size ch at no more than a quarter of ss. With ss=200 and the
		// default, ch=25, ch2=12.5 and ch4=6.25.
		bn.addGd("a", "pin 0 adj 25000");
		bn.addGd("ch", "*/ ss a 100000");
		bn.addGd("ch2", "*/ ch 1 2");
		bn.addGd("ch4", "*/ ch 1 4");
		bn.addGd("y3", "+- ch ch2 0");
		bn.addGd("y4", "+- ch ch 0");
		bn.addGd("y6", "+- b 0 ch");
		bn.addGd("y7", "+- b 0 ch2");
		bn.addGd("y5", "+- y6 0 ch2");
		bn.addGd("x3", "+- r 0 ch");
		bn.addGd("x4", "+- r 0 ch2");
		bn.addRect("ch", "ch", "x4", "y6");
		// This path fills without a stroke. The next one shades only the rolled ends, and the
		// third, with fill none, draws the outlines. Dropping any of them loses the fill, the
		// shading or the edges.
		path = bn.addPathReturn( null, null, null, "false"); 
		path.addMoveTo("r", "ch2");
		path.addArcTo( "ch2", "ch2", "0", "cd4");
		path.addLnTo("x4", "ch2");
		path.addArcTo( "ch4", "ch4", "0", "cd2");
		path.addLnTo("x3", "ch");
		path.addLnTo("ch2", "ch");
		// A negative swing angle sweeps counter-clockwise, and -5400000 is a quarter turn.
		path.addArcTo( "ch2", "ch2", "3cd4", "-5400000");
		path.addLnTo("l", "y7");
		path.addArcTo( "ch2", "ch2", "cd2", "-10800000");
		path.addLnTo("ch", "y6");
		path.addLnTo("x4", "y6");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addClose();
		path.addMoveTo("ch2", "y4");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addArcTo( "ch4", "ch4", "0", "-10800000");
		path.addClose();
		path = bn.addPathReturn( null, null, "darkenLess", "false"); 
		path.addMoveTo("ch2", "y4");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addArcTo( "ch4", "ch4", "0", "-10800000");
		path.addClose();
		path.addMoveTo("x4", "ch");
		path.addArcTo( "ch2", "ch2", "cd4", "-16200000");
		path.addArcTo( "ch4", "ch4", "cd2", "-10800000");
		path.addClose();
		path = bn.addPathReturn( null, null, "none", null); 
		path.addMoveTo("l", "y3");
		path.addArcTo( "ch2", "ch2", "cd2", "cd4");
		path.addLnTo("x3", "ch");
		path.addLnTo("x3", "ch2");
		path.addArcTo( "ch2", "ch2", "cd2", "cd2");
		path.addLnTo("r", "y5");
		path.addArcTo( "ch2", "ch2", "0", "cd4");
		path.addLnTo("ch", "y6");
		path.addLnTo("ch", "y7");
		path.addArcTo( "ch2", "ch2", "0", "cd2");
		path.addClose();
		// Each moveTo from here starts an open subpath for an inner curl line, and these are never
		// closed.
		path.addMoveTo("x3", "ch");
		path.addLnTo("x4", "ch");
		path.addArcTo( "ch2", "ch2", "cd4", "-5400000");
		path.addMoveTo("x4", "ch");
		path.addLnTo("x4", "ch2");
		path.addArcTo( "ch4", "ch4", "0", "cd2");
		path.addMoveTo("ch2", "y4");
		path.addLnTo("ch2", "y3");
		path.addArcTo( "ch4", "ch4", "cd2", "cd2");
		path.addArcTo( "ch2", "ch2", "0", "cd2");
		path.addMoveTo("ch", "y3");
		path.addLnTo("ch", "y6");
		g_shapes.put("horizontalScroll", bn);
		//-----------------------------------------------------------------------------
    
    }

    public static void addMapI()
    {
	BaseGeomNode bn = null;
	PathNode path = null;
	//-----------------------------------------------------------------------------
	 //------irregularSeal1------
	bn = new BaseGeomNode();
	// These guides are path points scaled from the 21600 grid. x5 matches point 4627, so w=216
	// gives 46.27. When a path point moves, its guide must change too, or the text rect no longer
	// lines up with the outline.
	bn.addGd("x5", "*/ w 4627 21600");
	bn.addGd("x12", "*/ w 8485 21600");
	bn.addGd("x21", "*/ w 16702 21600");
	bn.addGd("x24", "*/ w 14522 21600");
	bn.addGd("y3", "*/ h 6320 21600");
	bn.addGd("y6", "*/ h 8615 21600");
	bn.addGd("y9", "*/ h 13937 21600");
	bn.addGd("y18", "*/ h 13290 21600");
	bn.addRect("x5", "y3", "x21", "y9");
	// Points here are plain numbers on a 21600 by 21600 grid stretched to the shape, not guide
	// names.
	path = bn.addPathReturn( "21600", "21600", null, null); 
	path.addMoveTo("10800", "5800");
	path.addLnTo("14522", "0");
	path.addLnTo("14155", "5325");
	path.addLnTo("18380", "4457");
	path.addLnTo("16702", "7315");
	path.addLnTo("21097", "8137");
	path.addLnTo("17607", "10475");
	path.addLnTo("21600", "13290");
	path.addLnTo("16837", "12942");
	path.addLnTo("18145", "18095");
	path.addLnTo("14020", "14457");
	path.addLnTo("13247", "19737");
	path.addLnTo("10532", "14935");
	path.addLnTo("8485", "21600");
	path.addLnTo("7715", "15627");
	path.addLnTo("4762", "17617");
	path.addLnTo("5667", "13937");
	path.addLnTo("135", "14587");
	path.addLnTo("3722", "11775");
	path.addLnTo("0", "8615");
	path.addLnTo("4627", "7617");
	path.addLnTo("370", "2295");
	path.addLnTo("7312", "6320");
	path.addLnTo("8352", "2295");
	path.addClose();
	g_shapes.put("irregularSeal1", bn);
	//-----------------------------------------------------------------------------
	 //------irregularSeal2------
	bn = new BaseGeomNode();
	// This uses the same scheme as irregularSeal1. For example, y17's 15935 is the y of point
	// (12180, 15935).
	bn.addGd("x2", "*/ w 9722 21600");
	bn.addGd("x5", "*/ w 5372 21600");
	bn.addGd("x16", "*/ w 11612 21600");
	bn.addGd("x19", "*/ w 14640 21600");
	bn.addGd("y2", "*/ h 1887 21600");
	bn.addGd("y3", "*/ h 6382 21600");
	bn.addGd("y8", "*/ h 12877 21600");
	bn.addGd("y14", "*/ h 19712 21600");
	bn.addGd("y16", "*/ h 18842 21600");
	bn.addGd("y17", "*/ h 15935 21600");
	bn.addGd("y24", "*/ h 6645 21600");
	bn.addRect("x5", "y3", "x19", "y17");
	path = bn.addPathReturn( "21600", "21600", null, null); 
	path.addMoveTo("11462", "4342");
	path.addLnTo("14790", "0");
	path.addLnTo("14525", "5777");
	path.addLnTo("18007", "3172");
	path.addLnTo("16380", "6532");
	path.addLnTo("21600", "6645");
	path.addLnTo("16985", "9402");
	path.addLnTo("18270", "11290");
	path.addLnTo("16380", "12310");
	path.addLnTo("18877", "15632");
	path.addLnTo("14640", "14350");
	path.addLnTo("14942", "17370");
	path.addLnTo("12180", "15935");
	path.addLnTo("11612", "18842");
	path.addLnTo("9872", "17370");
	path.addLnTo("8700", "19712");
	path.addLnTo("7527", "18125");
	path.addLnTo("4917", "21600");
	path.addLnTo("4805", "18240");
	path.addLnTo("1285", "17825");
	path.addLnTo("3330", "15370");
	path.addLnTo("0", "12877");
	path.addLnTo("3935", "11592");
	path.addLnTo("1172", "8270");
	path.addLnTo("5372", "7817");
	path.addLnTo("4502", "3625");
	path.addLnTo("8550", "6382");
	path.addLnTo("9722", "1887");
	path.addClose();
	g_shapes.put("irregularSeal2", bn);
	//-----------------------------------------------------------------------------
    
    }

}
