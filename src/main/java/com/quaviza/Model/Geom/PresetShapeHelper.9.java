package com.quaviza.Model.Geom;
import java.util.Map;

// Fills the shape map with the preset geometry definitions for the shapes from leftArrow through lineInv.
public class PresetShapeHelper 
{
	/**
	 * Starts null; addMapL only writes to it and never creates it.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;
	
	/**
	 * Adds the shapes leftArrow through lineInv to g_shapes, one new BaseGeomNode per name.
	 * g_shapes must be set to a map first: while it is null, the first put throws
	 * NullPointerException. A name already in the map is replaced.
	 */
	public static void addMapL()
	{
		BaseGeomNode theNode; 				
		PathNode thePath;
				
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 50000");
		theNode.addAv("adj2", "val 50000");
		// Lets the head length dx2 reach the full width. For w=200 and h=100, maxAdj2 = 200000 and
		// dx2 can be at most 200.
		theNode.addGd("maxAdj2", "*/ 100000 w ss");
		theNode.addGd("a1", "pin 0 adj1 100000");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("dx2", "*/ ss a2 100000");
		theNode.addGd("x2", "+- l dx2 0");
		theNode.addGd("dy1", "*/ h a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc dy1 0");
		// x1 is where the shaft edge y1 meets the head's slanted side, so the text rectangle
		// starts on the slope. For w=200 and h=100 with the defaults: dx2 = 50, y1 = 25, dx1 =
		// 25*50/50 = 25, so x1 = 25.
		theNode.addGd("dx1", "*/ y1 dx2 hd2");
		theNode.addGd("x1", "+- x2  0 dx1");
		theNode.addRect("x1", "y1", "r", "y2");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x2", "y1");
		thePath.addLnTo("r", "y1");
		thePath.addLnTo("r", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "b");						
		thePath.addClose();				
		g_shapes.put("leftArrow", theNode);
		
		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addAv("adj4", "val 64977");
		theNode.addGd("maxAdj2", "*/ 50000 h ss");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		// With a1 at most 2·a2, and dy2 dividing by 200000 while dy1 divides by 100000, the
		// shaft's half height dy2 never exceeds the head's half height dy1.
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("maxAdj3", "*/ 100000 w ss");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		// maxAdj4 = 100000 - q2 keeps the box clear of the arrow. For w=200, h=100 and a3=25000:
		// x1 = 25, q2 = 12500, maxAdj4 = 87500, so dx2 ≤ 175 and x2 ≥ 25 = x1.
		theNode.addGd("q2", "*/ a3 ss w");
		theNode.addGd("maxAdj4", "+- 100000 0 q2");
		theNode.addGd("a4", "pin 0 adj4 maxAdj4");
		theNode.addGd("dy1", "*/ ss a2 100000");
		theNode.addGd("dy2", "*/ ss a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc 0 dy2");
		theNode.addGd("y3", "+- vc dy2 0");
		theNode.addGd("y4", "+- vc dy1 0");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ w a4 100000");
		theNode.addGd("x2", "+- r 0 dx2");
		theNode.addGd("x3", "+/ x2 r 2");
		theNode.addRect("x2", "t", "r", "b");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x1", "y1");
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("r", "t");
		thePath.addLnTo("r", "b");
		thePath.addLnTo("x2", "b");
		thePath.addLnTo("x2", "y3");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x1", "y4");
		thePath.addClose();				
		g_shapes.put("leftArrowCallout", theNode);

		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 8333");
		theNode.addAv("adj2", "val 50000");
		theNode.addGd("a2", "pin 0 adj2 100000");
		// q2 is the shorter span above or below the point at y3. Halving it and scaling by h/ss
		// caps y1, so the two arcs on each side fit that span. For a2 = 50000 and h = ss, y1 ≤ h/4
		// and the two arcs fill h/2.
		theNode.addGd("q1", "+- 100000 0 a2");
		theNode.addGd("q2", "min q1 a2");
		theNode.addGd("q3", "*/ q2 1 2");
		theNode.addGd("maxAdj1", "*/ q3 h ss");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("y1", "*/ ss a1 100000");
		theNode.addGd("y3", "*/ h a2 100000");
		theNode.addGd("y4", "+- y3 y1 0");
		// dx1 and dy1 use 45 degrees (2700000) to put the text rectangle's corners on the arcs.
		theNode.addGd("dx1", "cos wd2 2700000");
		theNode.addGd("dy1", "sin y1 2700000");
		theNode.addGd("il", "+- r 0 dx1");
		theNode.addGd("it", "+- y1 0 dy1");
		theNode.addGd("ib", "+- b dy1 y1");
		theNode.addRect("il", "it", "r", "ib");
		// The outline is added twice. The closed copy passes "false" as the last argument, and the
		// open copy passes fill "none", so the outline has no closing edge.
		thePath = theNode.addPathReturn(null, null, null, "false");			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("wd2", "y1", "cd4", "cd4");
		thePath.addLnTo("hc", "y4");
		thePath.addArcTo("wd2", "y1", "0", "-5400000");
		thePath.addArcTo("wd2", "y1", "cd4", "-5400000");
		thePath.addLnTo("hc", "y1");
		thePath.addArcTo("wd2", "y1", "cd2", "cd4");
		thePath.addClose();
		thePath = theNode.addPathReturn(null, null, "none", null);			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("wd2", "y1", "cd4", "cd4");
		thePath.addLnTo("hc", "y4");
		thePath.addArcTo("wd2", "y1", "0", "-5400000");
		thePath.addArcTo("wd2", "y1", "cd4", "-5400000");
		thePath.addLnTo("hc", "y1");
		thePath.addArcTo("wd2", "y1", "cd2", "cd4");
		g_shapes.put("leftBrace", theNode);
	

		theNode = new BaseGeomNode();
		theNode.addAv("adj", "val 8333");
		// Caps y1 at half the height, so the top and bottom arcs meet at most at vc. For h=100 and
		// ss=100, maxAdj = 50000 and y1 ≤ 50.
		theNode.addGd("maxAdj", "*/ 50000 h ss");
		theNode.addGd("a", "pin 0 adj maxAdj");
		theNode.addGd("y1", "*/ ss a 100000");
		theNode.addGd("y2", "+- b 0 y1");
		theNode.addGd("dx1", "cos w 2700000");
		theNode.addGd("dy1", "sin y1 2700000");
		theNode.addGd("il", "+- r 0 dx1");
		theNode.addGd("it", "+- y1 0 dy1");
		theNode.addGd("ib", "+- b dy1 y1");
		theNode.addRect("il", "it", "r", "ib");
		// Added twice as in leftBrace: a closed copy with "false" last and an open outline with
		// fill "none".
		thePath = theNode.addPathReturn(null, null, null, "false");			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("w", "y1", "cd4", "cd4");
		thePath.addLnTo("l", "y1");
		thePath.addArcTo("w", "y1", "cd2", "cd4");
		thePath.addClose();	
		thePath = theNode.addPathReturn(null, null, "none", null);			
		thePath.addMoveTo("r", "b");
		thePath.addArcTo("w", "y1", "cd4", "cd4");
		thePath.addLnTo("l", "y1");
		thePath.addArcTo("w", "y1", "cd2", "cd4");		
		g_shapes.put("leftBracket", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 12500");
		theNode.addAv("adj2", "val -1142319");
		theNode.addAv("adj3", "val 1142319");
		theNode.addAv("adj4", "val 10800000");
		theNode.addAv("adj5", "val 12500");
		theNode.addGd("a5", "pin 0 adj5 25000");
		theNode.addGd("maxAdj1", "*/ a5 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// The end angle is pinned from 1 and the start angle from 0, both below one full turn of
		// 21600000.
		theNode.addGd("enAng", "pin 1 adj3 21599999");
		theNode.addGd("stAng", "pin 0 adj4 21599999");
		theNode.addGd("th", "*/ ss a1 100000");
		theNode.addGd("thh", "*/ ss a5 100000");
		theNode.addGd("th2", "*/ th 1 2");
		theNode.addGd("rw1", "+- wd2 th2 thh");
		theNode.addGd("rh1", "+- hd2 th2 thh");
		theNode.addGd("rw2", "+- rw1 0 th");
		theNode.addGd("rh2", "+- rh1 0 th");
		theNode.addGd("rw3", "+- rw2 th2 0");
		theNode.addGd("rh3", "+- rh2 th2 0");
		theNode.addGd("wtH", "sin rw3 enAng");
		theNode.addGd("htH", "cos rh3 enAng");
		theNode.addGd("dxH", "cat2 rw3 htH wtH");
		theNode.addGd("dyH", "sat2 rh3 htH wtH");
		theNode.addGd("xH", "+- hc dxH 0");
		theNode.addGd("yH", "+- vc dyH 0");
		theNode.addGd("rI", "min rw2 rh2");
		// u1 through u22 turn the head point H and the inner radius rI into the limit on how far
		// the head may swing from enAng. At u21, angles past cd2 are folded into the negative
		// half, so abs gives the smaller turn.
		theNode.addGd("u1", "*/ dxH dxH 1");
		theNode.addGd("u2", "*/ dyH dyH 1");
		theNode.addGd("u3", "*/ rI rI 1");
		theNode.addGd("u4", "+- u1 0 u3");
		theNode.addGd("u5", "+- u2 0 u3");
		theNode.addGd("u6", "*/ u4 u5 u1");
		theNode.addGd("u7", "*/ u6 1 u2");
		theNode.addGd("u8", "+- 1 0 u7");
		theNode.addGd("u9", "sqrt u8");
		theNode.addGd("u10", "*/ u4 1 dxH");
		theNode.addGd("u11", "*/ u10 1 dyH");
		theNode.addGd("u12", "+/ 1 u9 u11");
		theNode.addGd("u13", "at2 1 u12");
		theNode.addGd("u14", "+- u13 21600000 0");
		// Brings an atan2 result into the positive range. A positive value is kept and anything
		// else gets a full turn (21600000) added, so -5400000 becomes 16200000 and 0 becomes
		// 21600000. The same pattern recurs below for en2, istAng0, ist and the sweeps.
		theNode.addGd("u15", "?: u13 u13 u14");
		theNode.addGd("u16", "+- u15 0 enAng");
		theNode.addGd("u17", "+- u16 21600000 0");
		theNode.addGd("u18", "?: u16 u16 u17");
		theNode.addGd("u19", "+- u18 0 cd2");
		theNode.addGd("u20", "+- u18 0 21600000");
		theNode.addGd("u21", "?: u19 u20 u18");
		theNode.addGd("u22", "abs u21");
		theNode.addGd("minAng", "*/ u22 -1 1");
		// adj2 is forced negative whatever its sign, and aAng is pinned into minAng..0, so in this
		// shape the head angle is never positive. The default -1142319 is about -19 degrees, at
		// 60000 units per degree.
		theNode.addGd("u23", "abs adj2");
		theNode.addGd("a2", "*/ u23 -1 1");
		theNode.addGd("aAng", "pin minAng a2 0");
		theNode.addGd("ptAng", "+- enAng aAng 0");
		theNode.addGd("wtA", "sin rw3 ptAng");
		theNode.addGd("htA", "cos rh3 ptAng");
		theNode.addGd("dxA", "cat2 rw3 htA wtA");
		theNode.addGd("dyA", "sat2 rh3 htA wtA");
		theNode.addGd("xA", "+- hc dxA 0");
		theNode.addGd("yA", "+- vc dyA 0");
		theNode.addGd("wtE", "sin rw1 stAng");
		theNode.addGd("htE", "cos rh1 stAng");
		theNode.addGd("dxE", "cat2 rw1 htE wtE");
		theNode.addGd("dyE", "sat2 rh1 htE wtE");
		theNode.addGd("xE", "+- hc dxE 0");
		theNode.addGd("yE", "+- vc dyE 0");
		theNode.addGd("wtD", "sin rw2 stAng");
		theNode.addGd("htD", "cos rh2 stAng");
		theNode.addGd("dxD", "cat2 rw2 htD wtD");
		theNode.addGd("dyD", "sat2 rh2 htD wtD");
		theNode.addGd("xD", "+- hc dxD 0");
		theNode.addGd("yD", "+- vc dyD 0");
		theNode.addGd("dxG", "cos thh ptAng");
		theNode.addGd("dyG", "sin thh ptAng");
		theNode.addGd("xG", "+- xH dxG 0");
		theNode.addGd("yG", "+- yH dyG 0");
		theNode.addGd("dxB", "cos thh ptAng");
		theNode.addGd("dyB", "sin thh ptAng");
		theNode.addGd("xB", "+- xH 0 dxB 0");
		theNode.addGd("yB", "+- yH 0 dyB 0");
		theNode.addGd("sx1", "+- xB 0 hc");
		theNode.addGd("sy1", "+- yB 0 vc");
		theNode.addGd("sx2", "+- xG 0 hc");
		theNode.addGd("sy2", "+- yG 0 vc");
		theNode.addGd("rO", "min rw1 rh1");
		theNode.addGd("x1O", "*/ sx1 rO rw1");
		theNode.addGd("y1O", "*/ sy1 rO rh1");
		theNode.addGd("x2O", "*/ sx2 rO rw1");
		theNode.addGd("y2O", "*/ sy2 rO rh1");
		theNode.addGd("dxO", "+- x2O 0 x1O");
		theNode.addGd("dyO", "+- y2O 0 y1O");
		// Scales both points from the ellipse rw1 by rh1 onto a circle of radius rO, so the
		// line–circle intersection below can be solved on a circle. sdxF and sdyF scale the answer
		// back by rw1/rO and rh1/rO.
		theNode.addGd("dO", "mod dxO dyO 0");
		theNode.addGd("q1", "*/ x1O y2O 1");
		theNode.addGd("q2", "*/ x2O y1O 1");
		// DO is the cross product x1O*y2O - x2O*y1O and dO the chord length. q7 = rO²·dO² - DO² is
		// the discriminant of the line meeting the circle. max with 0 keeps sqrt from getting a
		// negative value when the line misses, which makes both roots the same point.
		theNode.addGd("DO", "+- q1 0 q2");
		theNode.addGd("q3", "*/ rO rO 1");
		theNode.addGd("q4", "*/ dO dO 1");
		theNode.addGd("q5", "*/ q3 q4 1");
		theNode.addGd("q6", "*/ DO DO 1");
		theNode.addGd("q7", "+- q5 0 q6");
		theNode.addGd("q8", "max q7 0");
		theNode.addGd("sdelO", "sqrt q8");
		theNode.addGd("ndyO", "*/ dyO -1 1");
		// Sign of dyO, with zero counted as positive: dyO = -5 gives -1, and dyO = 0 or 5 gives 1.
		// A zero here would drop the sdelO term from both roots.
		theNode.addGd("sdyO", "?: ndyO -1 1");
		theNode.addGd("q9", "*/ sdyO dxO 1");
		theNode.addGd("q10", "*/ q9 sdelO 1");
		theNode.addGd("q11", "*/ DO dyO 1");
		theNode.addGd("dxF1", "+/ q11 q10 q4");
		theNode.addGd("q12", "+- q11 0 q10");
		theNode.addGd("dxF2", "*/ q12 1 q4");
		theNode.addGd("adyO", "abs dyO");
		theNode.addGd("q13", "*/ adyO sdelO 1");
		theNode.addGd("q14", "*/ DO dxO -1");
		theNode.addGd("dyF1", "+/ q14 q13 q4");
		theNode.addGd("q15", "+- q14 0 q13");
		theNode.addGd("dyF2", "*/ q15 1 q4");
		theNode.addGd("q16", "+- x2O 0 dxF1");
		theNode.addGd("q17", "+- x2O 0 dxF2");
		theNode.addGd("q18", "+- y2O 0 dyF1");
		theNode.addGd("q19", "+- y2O 0 dyF2");
		// Of the two roots, keeps the one nearer to (x2O, y2O). q22 > 0 means root 1 is closer, so
		// dxF1 and dyF1 are taken.
		theNode.addGd("q20", "mod q16 q18 0");
		theNode.addGd("q21", "mod q17 q19 0");
		theNode.addGd("q22", "+- q21 0 q20");
		theNode.addGd("dxF", "?: q22 dxF1 dxF2");
		theNode.addGd("dyF", "?: q22 dyF1 dyF2");
		theNode.addGd("sdxF", "*/ dxF rw1 rO");
		theNode.addGd("sdyF", "*/ dyF rh1 rO");
		theNode.addGd("xF", "+- hc sdxF 0");
		theNode.addGd("yF", "+- vc sdyF 0");
		theNode.addGd("x1I", "*/ sx1 rI rw2");
		theNode.addGd("y1I", "*/ sy1 rI rh2");
		theNode.addGd("x2I", "*/ sx2 rI rw2");
		theNode.addGd("y2I", "*/ sy2 rI rh2");
		theNode.addGd("dxI", "+- x2I 0 x1I");
		theNode.addGd("dyI", "+- y2I 0 y1I");
		theNode.addGd("dI", "mod dxI dyI 0");
		theNode.addGd("v1", "*/ x1I y2I 1");
		theNode.addGd("v2", "*/ x2I y1I 1");
		theNode.addGd("DI", "+- v1 0 v2");
		theNode.addGd("v3", "*/ rI rI 1");
		theNode.addGd("v4", "*/ dI dI 1");
		theNode.addGd("v5", "*/ v3 v4 1");
		theNode.addGd("v6", "*/ DI DI 1");
		theNode.addGd("v7", "+- v5 0 v6");
		theNode.addGd("v8", "max v7 0");
		theNode.addGd("sdelI", "sqrt v8");
		theNode.addGd("v9", "*/ sdyO dxI 1");
		theNode.addGd("v10", "*/ v9 sdelI 1");
		theNode.addGd("v11", "*/ DI dyI 1");
		theNode.addGd("dxC1", "+/ v11 v10 v4");
		theNode.addGd("v12", "+- v11 0 v10");
		theNode.addGd("dxC2", "*/ v12 1 v4");
		theNode.addGd("adyI", "abs dyI");
		theNode.addGd("v13", "*/ adyI sdelI 1");
		theNode.addGd("v14", "*/ DI dxI -1");
		theNode.addGd("dyC1", "+/ v14 v13 v4");
		theNode.addGd("v15", "+- v14 0 v13");
		theNode.addGd("dyC2", "*/ v15 1 v4");
		theNode.addGd("v16", "+- x1I 0 dxC1");
		theNode.addGd("v17", "+- x1I 0 dxC2");
		theNode.addGd("v18", "+- y1I 0 dyC1");
		theNode.addGd("v19", "+- y1I 0 dyC2");
		theNode.addGd("v20", "mod v16 v18 0");
		theNode.addGd("v21", "mod v17 v19 0");
		theNode.addGd("v22", "+- v21 0 v20");
		theNode.addGd("dxC", "?: v22 dxC1 dxC2");
		theNode.addGd("dyC", "?: v22 dyC1 dyC2");
		theNode.addGd("sdxC", "*/ dxC rw2 rI");
		theNode.addGd("sdyC", "*/ dyC rh2 rI");
		theNode.addGd("xC", "+- hc sdxC 0");
		theNode.addGd("yC", "+- vc sdyC 0");
		theNode.addGd("ist0", "at2 sdxC sdyC");
		theNode.addGd("ist1", "+- ist0 21600000 0");
		theNode.addGd("istAng0", "?: ist0 ist0 ist1");
		theNode.addGd("isw1", "+- stAng 0 istAng0");
		theNode.addGd("isw2", "+- isw1 21600000 0");
		theNode.addGd("iswAng0", "?: isw1 isw1 isw2");
		theNode.addGd("istAng", "+- istAng0 iswAng0 0");
		theNode.addGd("iswAng", "+- 0 0 iswAng0");
		theNode.addGd("p1", "+- xF 0 xC");
		theNode.addGd("p2", "+- yF 0 yC");
		theNode.addGd("p3", "mod p1 p2 0");
		theNode.addGd("p4", "*/ p3 1 2");
		theNode.addGd("p5", "+- p4 0 thh");
		// When half the F–C distance exceeds thh, the head's base corners move out to the arc ends
		// F and C. Otherwise the offsets G and B around H are used.
		theNode.addGd("xGp", "?: p5 xF xG");
		theNode.addGd("yGp", "?: p5 yF yG");
		theNode.addGd("xBp", "?: p5 xC xB");
		theNode.addGd("yBp", "?: p5 yC yB");
		theNode.addGd("en0", "at2 sdxF sdyF");
		theNode.addGd("en1", "+- en0 21600000 0");
		theNode.addGd("en2", "?: en0 en0 en1");
		theNode.addGd("sw0", "+- en2 0 stAng");
		theNode.addGd("sw1", "+- sw0 0 21600000");
		// A positive sweep loses a full turn, so swAng is zero or negative. stAng0 and swAng0 run
		// the same outer arc from F with a non-negative sweep, so it ends at stAng, where the path
		// began at E.
		theNode.addGd("swAng", "?: sw0 sw1 sw0");
		theNode.addGd("stAng0", "+- stAng swAng 0");
		theNode.addGd("swAng0", "+- 0 0 swAng");
		theNode.addGd("wtI", "sin rw3 stAng");
		theNode.addGd("htI", "cos rh3 stAng");
		theNode.addGd("dxII", "cat2 rw3 htI wtI");
		theNode.addGd("dyII", "sat2 rh3 htI wtI");
		theNode.addGd("xI", "+- hc dxII 0");
		theNode.addGd("yI", "+- vc dyII 0");
		theNode.addGd("aI", "+- stAng cd4 0");
		theNode.addGd("aA", "+- ptAng 0 cd4");
		theNode.addGd("aB", "+- ptAng cd2 0");
		// The text rectangle is the box at 45 degrees (2700000) on the outer ellipse, about 0.707
		// of rw1 and rh1 from the centre.
		theNode.addGd("idx", "cos rw1 2700000");
		theNode.addGd("idy", "sin rh1 2700000");
		theNode.addGd("il", "+- hc 0 idx");
		theNode.addGd("ir", "+- hc idx 0");
		theNode.addGd("it", "+- vc 0 idy");
		theNode.addGd("ib", "+- vc idy 0");
		theNode.addRect("il", "it", "ir", "ib");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("xE", "yE");
		thePath.addLnTo("xD", "yD");
		thePath.addArcTo("rw2", "rh2", "istAng", "iswAng");
		thePath.addLnTo("xBp", "yBp");
		thePath.addLnTo("xA", "yA");
		thePath.addLnTo("xGp", "yGp");
		thePath.addLnTo("xF", "yF");
		thePath.addArcTo("rw1", "rh1", "stAng0", "swAng0");
		thePath.addClose();
		g_shapes.put("leftCircularArrow", theNode);
		
		
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 50000");
		theNode.addAv("adj2", "val 50000");
		// Caps each head at half the width. For w=200 and h=100, x2 is at most 100 = hc, so the
		// two heads can meet but never cross.
		theNode.addGd("maxAdj2", "*/ 50000 w ss");
		theNode.addGd("a1", "pin 0 adj1 100000");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("x2", "*/ ss a2 100000");
		theNode.addGd("x3", "+- r 0 x2");
		theNode.addGd("dy", "*/ h a1 200000");
		theNode.addGd("y1", "+- vc 0 dy");
		theNode.addGd("y2", "+- vc dy 0");
		// Same slope crossing as leftArrow. x1 is on the left head and x4 mirrors it on the right.
		theNode.addGd("dx1", "*/ y1 x2 hd2");
		theNode.addGd("x1", "+- x2 0 dx1");
		theNode.addGd("x4", "+- x3 dx1 0");
		theNode.addRect("x1", "y1", "x4", "y2");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x2", "y1");
		thePath.addLnTo("x3", "y1");
		thePath.addLnTo("x3", "t");
		thePath.addLnTo("r", "vc");
		thePath.addLnTo("x3", "b");
		thePath.addLnTo("x3", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "b");
		thePath.addClose();
		g_shapes.put("leftRightArrow", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addAv("adj4", "val 48123");
		theNode.addGd("maxAdj2", "*/ 50000 h ss");
		theNode.addGd("a2", "pin 0 adj2 maxAdj2");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("maxAdj3", "*/ 50000 w ss");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		// Same limit with an arrow on each side, so the divisor is wd2. For w=200 and h=100: q2 =
		// 25000, maxAdj4 = 75000, dx2 ≤ 75 and x2 ≥ 25 = x1.
		theNode.addGd("q2", "*/ a3 ss wd2");
		theNode.addGd("maxAdj4", "+- 100000 0 q2");
		theNode.addGd("a4", "pin 0 adj4 maxAdj4");
		theNode.addGd("dy1", "*/ ss a2 100000");
		theNode.addGd("dy2", "*/ ss a1 200000");
		theNode.addGd("y1", "+- vc 0 dy1");
		theNode.addGd("y2", "+- vc 0 dy2");
		theNode.addGd("y3", "+- vc dy2 0");
		theNode.addGd("y4", "+- vc dy1 0");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("x4", "+- r 0 x1");
		theNode.addGd("dx2", "*/ w a4 200000");
		theNode.addGd("x2", "+- hc 0 dx2");
		theNode.addGd("x3", "+- hc dx2 0");
		theNode.addRect("x2", "t", "x3", "b");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "vc");
		thePath.addLnTo("x1", "y1");
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x2", "y2");
		thePath.addLnTo("x2", "t");
		thePath.addLnTo("x3", "t");
		thePath.addLnTo("x3", "y2");
		thePath.addLnTo("x4", "y2");
		thePath.addLnTo("x4", "y1");
		thePath.addLnTo("r", "vc");
		thePath.addLnTo("x4", "y4");
		thePath.addLnTo("x4", "y3");
		thePath.addLnTo("x3", "y3");
		thePath.addLnTo("x3", "b");
		thePath.addLnTo("x2", "b");
		thePath.addLnTo("x2", "y3");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x1", "y4");		
		thePath.addClose();
		g_shapes.put("leftRightArrowCallout", theNode);
	

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 12500");
		theNode.addAv("adj2", "val 1142319");
		theNode.addAv("adj3", "val 20457681");
		theNode.addAv("adj4", "val 11942319");
		theNode.addAv("adj5", "val 12500");
		theNode.addGd("a5", "pin 0 adj5 25000");
		theNode.addGd("maxAdj1", "*/ a5 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		theNode.addGd("enAng", "pin 1 adj3 21599999");
		theNode.addGd("stAng", "pin 0 adj4 21599999");
		theNode.addGd("th", "*/ ss a1 100000");
		theNode.addGd("thh", "*/ ss a5 100000");
		theNode.addGd("th2", "*/ th 1 2");
		theNode.addGd("rw1", "+- wd2 th2 thh");
		theNode.addGd("rh1", "+- hd2 th2 thh");
		theNode.addGd("rw2", "+- rw1 0 th");
		theNode.addGd("rh2", "+- rh1 0 th");
		theNode.addGd("rw3", "+- rw2 th2 0");
		theNode.addGd("rh3", "+- rh2 th2 0");
		theNode.addGd("wtH", "sin rw3 enAng");
		theNode.addGd("htH", "cos rh3 enAng");
		theNode.addGd("dxH", "cat2 rw3 htH wtH");
		theNode.addGd("dyH", "sat2 rh3 htH wtH");
		theNode.addGd("xH", "+- hc dxH 0");
		theNode.addGd("yH", "+- vc dyH 0");
		theNode.addGd("rI", "min rw2 rh2");
		theNode.addGd("u1", "*/ dxH dxH 1");
		theNode.addGd("u2", "*/ dyH dyH 1");
		theNode.addGd("u3", "*/ rI rI 1");
		theNode.addGd("u4", "+- u1 0 u3");
		theNode.addGd("u5", "+- u2 0 u3");
		theNode.addGd("u6", "*/ u4 u5 u1");
		theNode.addGd("u7", "*/ u6 1 u2");
		theNode.addGd("u8", "+- 1 0 u7");
		theNode.addGd("u9", "sqrt u8");
		theNode.addGd("u10", "*/ u4 1 dxH");
		theNode.addGd("u11", "*/ u10 1 dyH");
		theNode.addGd("u12", "+/ 1 u9 u11");
		theNode.addGd("u13", "at2 1 u12");
		theNode.addGd("u14", "+- u13 21600000 0");
		theNode.addGd("u15", "?: u13 u13 u14");
		theNode.addGd("u16", "+- u15 0 enAng");
		theNode.addGd("u17", "+- u16 21600000 0");
		theNode.addGd("u18", "?: u16 u16 u17");
		theNode.addGd("u19", "+- u18 0 cd2");
		theNode.addGd("u20", "+- u18 0 21600000");
		theNode.addGd("u21", "?: u19 u20 u18");
		// Here aAng is pinned into 0..maxAng, so the head angle is never negative.
		theNode.addGd("maxAng", "abs u21");		
		theNode.addGd("aAng", "pin 0 adj2 maxAng");
		theNode.addGd("ptAng", "+- enAng aAng 0");
		theNode.addGd("wtA", "sin rw3 ptAng");
		theNode.addGd("htA", "cos rh3 ptAng");
		theNode.addGd("dxA", "cat2 rw3 htA wtA");
		theNode.addGd("dyA", "sat2 rh3 htA wtA");
		theNode.addGd("xA", "+- hc dxA 0");
		theNode.addGd("yA", "+- vc dyA 0");
		theNode.addGd("dxG", "cos thh ptAng");
		theNode.addGd("dyG", "sin thh ptAng");
		theNode.addGd("xG", "+- xH dxG 0");
		theNode.addGd("yG", "+- yH dyG 0");
		theNode.addGd("dxB", "cos thh ptAng");
		theNode.addGd("dyB", "sin thh ptAng");
		theNode.addGd("xB", "+- xH 0 dxB 0");
		theNode.addGd("yB", "+- yH 0 dyB 0");
		theNode.addGd("sx1", "+- xB 0 hc");
		theNode.addGd("sy1", "+- yB 0 vc");
		theNode.addGd("sx2", "+- xG 0 hc");
		theNode.addGd("sy2", "+- yG 0 vc");
		theNode.addGd("rO", "min rw1 rh1");
		theNode.addGd("x1O", "*/ sx1 rO rw1");
		theNode.addGd("y1O", "*/ sy1 rO rh1");
		theNode.addGd("x2O", "*/ sx2 rO rw1");
		theNode.addGd("y2O", "*/ sy2 rO rh1");
		theNode.addGd("dxO", "+- x2O 0 x1O");
		theNode.addGd("dyO", "+- y2O 0 y1O");
		theNode.addGd("dO", "mod dxO dyO 0");
		theNode.addGd("q1", "*/ x1O y2O 1");
		theNode.addGd("q2", "*/ x2O y1O 1");
		theNode.addGd("DO", "+- q1 0 q2");
		theNode.addGd("q3", "*/ rO rO 1");
		theNode.addGd("q4", "*/ dO dO 1");
		theNode.addGd("q5", "*/ q3 q4 1");
		theNode.addGd("q6", "*/ DO DO 1");
		theNode.addGd("q7", "+- q5 0 q6");
		theNode.addGd("q8", "max q7 0");
		theNode.addGd("sdelO", "sqrt q8");
		theNode.addGd("ndyO", "*/ dyO -1 1");
		theNode.addGd("sdyO", "?: ndyO -1 1");
		theNode.addGd("q9", "*/ sdyO dxO 1");
		theNode.addGd("q10", "*/ q9 sdelO 1");
		theNode.addGd("q11", "*/ DO dyO 1");
		theNode.addGd("dxF1", "+/ q11 q10 q4");
		theNode.addGd("q12", "+- q11 0 q10");
		theNode.addGd("dxF2", "*/ q12 1 q4");
		theNode.addGd("adyO", "abs dyO");
		theNode.addGd("q13", "*/ adyO sdelO 1");
		theNode.addGd("q14", "*/ DO dxO -1");
		theNode.addGd("dyF1", "+/ q14 q13 q4");
		theNode.addGd("q15", "+- q14 0 q13");
		theNode.addGd("dyF2", "*/ q15 1 q4");
		theNode.addGd("q16", "+- x2O 0 dxF1");
		theNode.addGd("q17", "+- x2O 0 dxF2");
		theNode.addGd("q18", "+- y2O 0 dyF1");
		theNode.addGd("q19", "+- y2O 0 dyF2");
		theNode.addGd("q20", "mod q16 q18 0");
		theNode.addGd("q21", "mod q17 q19 0");
		theNode.addGd("q22", "+- q21 0 q20");
		theNode.addGd("dxF", "?: q22 dxF1 dxF2");
		theNode.addGd("dyF", "?: q22 dyF1 dyF2");
		theNode.addGd("sdxF", "*/ dxF rw1 rO");
		theNode.addGd("sdyF", "*/ dyF rh1 rO");
		theNode.addGd("xF", "+- hc sdxF 0");
		theNode.addGd("yF", "+- vc sdyF 0");
		theNode.addGd("x1I", "*/ sx1 rI rw2");
		theNode.addGd("y1I", "*/ sy1 rI rh2");
		theNode.addGd("x2I", "*/ sx2 rI rw2");
		theNode.addGd("y2I", "*/ sy2 rI rh2");
		theNode.addGd("dxI", "+- x2I 0 x1I");
		theNode.addGd("dyI", "+- y2I 0 y1I");
		theNode.addGd("dI", "mod dxI dyI 0");
		theNode.addGd("v1", "*/ x1I y2I 1");
		theNode.addGd("v2", "*/ x2I y1I 1");
		theNode.addGd("DI", "+- v1 0 v2");
		theNode.addGd("v3", "*/ rI rI 1");
		theNode.addGd("v4", "*/ dI dI 1");
		theNode.addGd("v5", "*/ v3 v4 1");
		theNode.addGd("v6", "*/ DI DI 1");
		theNode.addGd("v7", "+- v5 0 v6");
		theNode.addGd("v8", "max v7 0");
		theNode.addGd("sdelI", "sqrt v8");
		theNode.addGd("v9", "*/ sdyO dxI 1");
		theNode.addGd("v10", "*/ v9 sdelI 1");
		theNode.addGd("v11", "*/ DI dyI 1");
		theNode.addGd("dxC1", "+/ v11 v10 v4");
		theNode.addGd("v12", "+- v11 0 v10");
		theNode.addGd("dxC2", "*/ v12 1 v4");
		theNode.addGd("adyI", "abs dyI");
		theNode.addGd("v13", "*/ adyI sdelI 1");
		theNode.addGd("v14", "*/ DI dxI -1");
		theNode.addGd("dyC1", "+/ v14 v13 v4");
		theNode.addGd("v15", "+- v14 0 v13");
		theNode.addGd("dyC2", "*/ v15 1 v4");
		theNode.addGd("v16", "+- x1I 0 dxC1");
		theNode.addGd("v17", "+- x1I 0 dxC2");
		theNode.addGd("v18", "+- y1I 0 dyC1");
		theNode.addGd("v19", "+- y1I 0 dyC2");
		theNode.addGd("v20", "mod v16 v18 0");
		theNode.addGd("v21", "mod v17 v19 0");
		theNode.addGd("v22", "+- v21 0 v20");
		theNode.addGd("dxC", "?: v22 dxC1 dxC2");
		theNode.addGd("dyC", "?: v22 dyC1 dyC2");
		theNode.addGd("sdxC", "*/ dxC rw2 rI");
		theNode.addGd("sdyC", "*/ dyC rh2 rI");
		theNode.addGd("xC", "+- hc sdxC 0");
		theNode.addGd("yC", "+- vc sdyC 0");		
		theNode.addGd("wtI", "sin rw3 stAng");
		theNode.addGd("htI", "cos rh3 stAng");
		theNode.addGd("dxI", "cat2 rw3 htI wtI");
		theNode.addGd("dyI", "sat2 rh3 htI wtI");
		theNode.addGd("xI", "+- hc dxI 0");
		theNode.addGd("yI", "+- vc dyI 0");
		// The second head sits aAng before stAng, mirroring the first head at aAng past enAng.
		theNode.addGd("lptAng", "+- stAng 0 aAng");
		theNode.addGd("wtL", "sin rw3 lptAng");
		theNode.addGd("htL", "cos rh3 lptAng");
		theNode.addGd("dxL", "cat2 rw3 htL wtL");
		theNode.addGd("dyL", "sat2 rh3 htL wtL");
		theNode.addGd("xL", "+- hc dxL 0");
		theNode.addGd("yL", "+- vc dyL 0");
		theNode.addGd("dxK", "cos thh lptAng");
		theNode.addGd("dyK", "sin thh lptAng");
		theNode.addGd("xK", "+- xI dxK 0");
		theNode.addGd("yK", "+- yI dyK 0");
		theNode.addGd("dxJ", "cos thh lptAng");
		theNode.addGd("dyJ", "sin thh lptAng");
		theNode.addGd("xJ", "+- xI 0 dxJ 0");
		theNode.addGd("yJ", "+- yI 0 dyJ 0");
		theNode.addGd("p1", "+- xF 0 xC");
		theNode.addGd("p2", "+- yF 0 yC");
		theNode.addGd("p3", "mod p1 p2 0");
		theNode.addGd("p4", "*/ p3 1 2");
		theNode.addGd("p5", "+- p4 0 thh");
		theNode.addGd("xGp", "?: p5 xF xG");
		theNode.addGd("yGp", "?: p5 yF yG");
		theNode.addGd("xBp", "?: p5 xC xB");
		theNode.addGd("yBp", "?: p5 yC yB");
		theNode.addGd("en0", "at2 sdxF sdyF");
		theNode.addGd("en1", "+- en0 21600000 0");
		theNode.addGd("en2", "?: en0 en0 en1");
		// od2 is how far F lies past enAng, normalised to a positive turn. st2 is stAng moved back
		// by that amount and kept within one turn; it starts the outer arc.
		theNode.addGd("od0", "+- en2 0 enAng");
		theNode.addGd("od1", "+- od0 21600000 0");
		theNode.addGd("od2", "?: od0 od0 od1");
		theNode.addGd("st0", "+- stAng 0 od2");
		theNode.addGd("st1", "+- st0 21600000 0");
		theNode.addGd("st2", "?: st0 st0 st1");
		theNode.addGd("sw0", "+- en2 0 st2");
		theNode.addGd("sw1", "+- sw0 21600000 0");
		theNode.addGd("swAng", "?: sw0 sw0 sw1");
		theNode.addGd("ist0", "at2 sdxC sdyC");
		theNode.addGd("ist1", "+- ist0 21600000 0");
		theNode.addGd("istAng", "?: ist0 ist0 ist1");
		// id2 is C's offset from enAng, taken as zero or negative. ien2 is stAng moved the
		// opposite way and kept within one turn; it ends the inner arc, whose sweep iswAng is made
		// zero or negative.
		theNode.addGd("id0", "+- istAng 0 enAng");
		theNode.addGd("id1", "+- id0 0 21600000");
		theNode.addGd("id2", "?: id0 id1 id0");
		theNode.addGd("ien0", "+- stAng 0 id2");
		theNode.addGd("ien1", "+- ien0 0 21600000");
		theNode.addGd("ien2", "?: ien1 ien1 ien0");
		theNode.addGd("isw1", "+- ien2 0 istAng");
		theNode.addGd("isw2", "+- isw1 0 21600000");
		theNode.addGd("iswAng", "?: isw1 isw2 isw1");
		theNode.addGd("wtE", "sin rw1 st2");
		theNode.addGd("htE", "cos rh1 st2");
		theNode.addGd("dxE", "cat2 rw1 htE wtE");
		theNode.addGd("dyE", "sat2 rh1 htE wtE");
		theNode.addGd("xE", "+- hc dxE 0");
		theNode.addGd("yE", "+- vc dyE 0");
		theNode.addGd("wtD", "sin rw2 ien2");
		theNode.addGd("htD", "cos rh2 ien2");
		theNode.addGd("dxD", "cat2 rw2 htD wtD");
		theNode.addGd("dyD", "sat2 rh2 htD wtD");
		theNode.addGd("xD", "+- hc dxD 0");
		theNode.addGd("yD", "+- vc dyD 0");
		// Same switch as p5 for the second head: past thh the corners move to E and D instead of K
		// and J.
		theNode.addGd("xKp", "?: p5 xE xK");
		theNode.addGd("yKp", "?: p5 yE yK");
		theNode.addGd("xJp", "?: p5 xD xJ");
		theNode.addGd("yJp", "?: p5 yD yJ");
		theNode.addGd("aL", "+- lptAng 0 cd4");
		theNode.addGd("aA", "+- ptAng cd4 0");
		theNode.addGd("aB", "+- ptAng cd2 0");
		theNode.addGd("aJ", "+- lptAng cd2 0");
		theNode.addGd("idx", "cos rw1 2700000");
		theNode.addGd("idy", "sin rh1 2700000");
		theNode.addGd("il", "+- hc 0 idx");
		theNode.addGd("ir", "+- hc idx 0");
		theNode.addGd("it", "+- vc 0 idy");
		theNode.addGd("ib", "+- vc idy 0");
		theNode.addRect("il", "it", "ir", "ib");

		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("xL", "yL");
		thePath.addLnTo("xKp", "yKp");
		thePath.addLnTo("xE", "yE");
		thePath.addArcTo("rw1", "rh1", "st2", "swAng");
		thePath.addLnTo("xGp", "yGp");
		thePath.addLnTo("xA", "yA");
		thePath.addLnTo("xBp", "yBp");
		thePath.addLnTo("xC", "yC");
		thePath.addArcTo("rw2", "rh2", "istAng", "iswAng");
		thePath.addLnTo("xJp", "yJp");
		thePath.addClose();
		g_shapes.put("leftRightCircularArrow", theNode);


        theNode = new BaseGeomNode();
        theNode.addAv("adj1", "val 50000");
        theNode.addAv("adj2", "val 50000");
        theNode.addAv("adj3", "val 16667");
        theNode.addGd("a3", "pin 0 adj3 33333");
        theNode.addGd("maxAdj1", "+- 100000 0 a3");
        theNode.addGd("a1", "pin 0 adj1 maxAdj1");
        theNode.addGd("w1", "+- wd2 0 wd32");
        // Keeps the head length x1 within w1 = wd2 - wd32, so the heads stop short of the centre
        // fold.
        theNode.addGd("maxAdj2", "*/ 100000 w1 ss");
        theNode.addGd("a2", "pin 0 adj2 maxAdj2");
        theNode.addGd("x1", "*/ ss a2 100000");
        theNode.addGd("x4", "+- r 0 x1");
        theNode.addGd("dy1", "*/ h a1 200000");
        // The divisor is negative, so dy2 is minus half of h*a3/100000. For a3=16667 and h=100,
        // dy2 is about -8.3, and ly1 = 50 - 8.3 - 25 ≈ 16.7.
        theNode.addGd("dy2", "*/ h a3 -200000");
        theNode.addGd("ly1", "+- vc dy2 dy1");
        theNode.addGd("ry4", "+- vc dy1 dy2");
        theNode.addGd("ly2", "+- ly1 dy1 0");
        // Right-band y values mirror left-band ones from the bottom. Each is b minus a left value,
        // e.g. ry1 = b - ly4, where ly4 = 2·ly2.
        theNode.addGd("ry3", "+- b 0 ly2");
        theNode.addGd("ly4", "*/ ly2 2 1");
        theNode.addGd("ry1", "+- b 0 ly4");
        theNode.addGd("ly3", "+- ly4 0 ly1");
        theNode.addGd("ry2", "+- b 0 ly3");
        // hR is a quarter of the fold height a3*ss/100000. It is the vertical radius of the fold
        // arcs, whose horizontal radius is wd32.
        theNode.addGd("hR", "*/ a3 ss 400000");
        theNode.addGd("x2", "+- hc 0 wd32");
        theNode.addGd("x3", "+- hc wd32 0");
        theNode.addGd("y1", "+- ly1 hR 0");
        theNode.addGd("y2", "+- ry2 0 hR");
        theNode.addRect("x1", "ly1", "x4", "ry4");
        // First of three paths: the body passes "false" as the last argument, the darkenLess path
        // shades the fold, and the last, with fill "none", draws the outline.
        thePath = theNode.addPathReturn(null, null, null, "false");
        thePath.addMoveTo("l", "ly2");
        thePath.addLnTo("x1", "t");
        thePath.addLnTo("x1", "ly1");
        thePath.addLnTo("hc", "ly1");
        thePath.addArcTo("wd32", "hR", "3cd4", "cd2");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x4", "ry2");
        thePath.addLnTo("x4", "ry1");
        thePath.addLnTo("r", "ry3");
        thePath.addLnTo("x4", "b");
        thePath.addLnTo("x4", "ry4");
        thePath.addLnTo("hc", "ry4");
        thePath.addArcTo("wd32", "hR", "cd4", "cd4");
        thePath.addLnTo("x2", "ly3");
        thePath.addLnTo("x1", "ly3");
        thePath.addLnTo("x1", "ly4");
        thePath.addClose();
        thePath = theNode.addPathReturn(null, null, "darkenLess", "false");
        thePath.addMoveTo("x3", "y1");
        thePath.addArcTo("wd32", "hR", "0", "cd4");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x3", "ry2");
        thePath.addClose();
        thePath = theNode.addPathReturn(null, null, "none", null);
        thePath.addMoveTo("l", "ly2");
        thePath.addLnTo("x1", "t");
        thePath.addLnTo("x1", "ly1");
        thePath.addLnTo("hc", "ly1");
        thePath.addArcTo("wd32", "hR", "3cd4", "cd2");
        thePath.addArcTo("wd32", "hR", "3cd4", "-10800000");
        thePath.addLnTo("x4", "ry2");
        thePath.addLnTo("x4", "ry1");
        thePath.addLnTo("r", "ry3");
        thePath.addLnTo("x4", "b");
        thePath.addLnTo("x4", "ry4");
        thePath.addLnTo("hc", "ry4");
        thePath.addArcTo("wd32", "hR", "cd4", "cd4");
        thePath.addLnTo("x2", "ly3");
        thePath.addLnTo("x1", "ly3");
        thePath.addLnTo("x1", "ly4");
        thePath.addClose();
        // These segments start new subpaths after addClose, so they stay open lines at x3 and x2.
        thePath.addMoveTo("x3", "y1");
        thePath.addLnTo("x3", "ry2");
        thePath.addMoveTo("x2", "y2");
        thePath.addLnTo("x2", "ly3");
        g_shapes.put("leftRightRibbon", theNode);
        
		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addGd("a2", "pin 0 adj2 50000");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// maxAdj3 = (100000 - 2·a2)/2. When w equals ss, this keeps x1 ≤ x2, so the side heads do
		// not overlap the upward head at hc.
		theNode.addGd("q1", "+- 100000 0 maxAdj1");
		theNode.addGd("maxAdj3", "*/ q1 1 2");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ ss a2 100000");
		theNode.addGd("x2", "+- hc 0 dx2");
		theNode.addGd("x5", "+- hc dx2 0");
		theNode.addGd("dx3", "*/ ss a1 200000");
		theNode.addGd("x3", "+- hc 0 dx3");
		theNode.addGd("x4", "+- hc dx3 0");
		theNode.addGd("x6", "+- r 0 x1");
		theNode.addGd("dy2", "*/ ss a2 50000");
		theNode.addGd("y2", "+- b 0 dy2");
		theNode.addGd("y4", "+- b 0 dx2");
		theNode.addGd("y3", "+- y4 0 dx3");
		theNode.addGd("y5", "+- y4 dx3 0");
		// il is where y3 crosses the left head's slope and gives the text rectangle's left edge.
		// ir mirrors it.
		theNode.addGd("il", "*/ dx3 x1 dx2");
		theNode.addGd("ir", "+- r 0 il");
		theNode.addRect("il", "y3", "ir", "y5");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "y4");		
		thePath.addLnTo("x1", "y2");		
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x3", "y3");
		// x1 serves here as a y value. It comes from ss, so the upward head is as long as the side
		// heads.
		thePath.addLnTo("x3", "x1");
		thePath.addLnTo("x2", "x1");
		thePath.addLnTo("hc", "t");
		thePath.addLnTo("x5", "x1");
		thePath.addLnTo("x4", "x1");
		thePath.addLnTo("x4", "y3");
		thePath.addLnTo("x6", "y3");
		thePath.addLnTo("x6", "y2");
		thePath.addLnTo("r", "y4");
		thePath.addLnTo("x6", "b");
		thePath.addLnTo("x6", "y5");
		thePath.addLnTo("x1", "y5");
		thePath.addLnTo("x1", "b");
		thePath.addClose();
		g_shapes.put("leftRightUpArrow", theNode);
		

		theNode = new BaseGeomNode();
		theNode.addAv("adj1", "val 25000");
		theNode.addAv("adj2", "val 25000");
		theNode.addAv("adj3", "val 25000");
		theNode.addGd("a2", "pin 0 adj2 50000");
		theNode.addGd("maxAdj1", "*/ a2 2 1");
		theNode.addGd("a1", "pin 0 adj1 maxAdj1");
		// maxAdj3 = 100000 - 2·a2. When w equals ss, this keeps x1 ≤ x2, so the left head stays
		// clear of the corner head.
		theNode.addGd("maxAdj3", "+- 100000 0 maxAdj1");
		theNode.addGd("a3", "pin 0 adj3 maxAdj3");
		theNode.addGd("x1", "*/ ss a3 100000");
		theNode.addGd("dx2", "*/ ss a2 50000");
		theNode.addGd("x2", "+- r 0 dx2");
		theNode.addGd("y2", "+- b 0 dx2");
		theNode.addGd("dx4", "*/ ss a2 100000");
		theNode.addGd("x4", "+- r 0 dx4");
		theNode.addGd("y4", "+- b 0 dx4");
		theNode.addGd("dx3", "*/ ss a1 200000");
		theNode.addGd("x3", "+- x4 0 dx3");
		theNode.addGd("x5", "+- x4 dx3 0");
		theNode.addGd("y3", "+- y4 0 dx3");
		theNode.addGd("y5", "+- y4 dx3 0");
		theNode.addGd("il", "*/ dx3 x1 dx4");
		theNode.addGd("cx1", "+/ x1 x5 2");
		theNode.addGd("cy1", "+/ x1 y5 2");
		theNode.addRect("il", "y3", "x4", "y5");
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "y4");			
		thePath.addLnTo("x1", "y2");
		thePath.addLnTo("x1", "y3");
		thePath.addLnTo("x3", "y3");
		// x1 serves as a y value, so the upward head is as long as the left one.
		thePath.addLnTo("x3", "x1");
		thePath.addLnTo("x2", "x1");
		thePath.addLnTo("x4", "t");
		thePath.addLnTo("r", "x1");
		thePath.addLnTo("x5", "x1");
		thePath.addLnTo("x5", "y5");
		thePath.addLnTo("x1", "y5");
		thePath.addLnTo("x1", "b");
		thePath.addClose();
		g_shapes.put("leftUpArrow", theNode);
		

		theNode = new BaseGeomNode();
		// Each guide is n/21600 of w or h, on the same 21600 grid the path uses. For w = 21600, x3
		// = 8472, the path's first point. Several values match path points and must change with
		// them.
		theNode.addGd("x1", "*/ w 5022 21600");
		theNode.addGd("x3", "*/ w 8472 21600");
		theNode.addGd("x4", "*/ w 8757 21600");
		theNode.addGd("x5", "*/ w 10012 21600");
		theNode.addGd("x8", "*/ w 12860 21600");
		theNode.addGd("x9", "*/ w 13917 21600");
		theNode.addGd("x11", "*/ w 16577 21600");
		theNode.addGd("y1", "*/ h 3890 21600");
		theNode.addGd("y2", "*/ h 6080 21600");
		theNode.addGd("y4", "*/ h 7437 21600");
		theNode.addGd("y6", "*/ h 9705 21600");
		theNode.addGd("y7", "*/ h 12007 21600");
		theNode.addGd("y10", "*/ h 14277 21600");
		theNode.addGd("y11", "*/ h 14915 21600");
		theNode.addRect("x4", "y4", "x9", "y10");
		// Path coordinates are fixed in a 21600 by 21600 space, scaled to the shape.
		thePath = theNode.addPathReturn("21600", "21600", null, null);			
		thePath.addMoveTo("8472", "0");
		thePath.addLnTo("12860", "6080");
		thePath.addLnTo("11050", "6797");
		thePath.addLnTo("16577", "12007");
		thePath.addLnTo("14767", "12877");
		thePath.addLnTo("21600", "21600");
		thePath.addLnTo("10012", "14915");
		thePath.addLnTo("12222", "13987");
		thePath.addLnTo("5022", "9705");
		thePath.addLnTo("7602", "8382");
		thePath.addLnTo("0", "3890");
		thePath.addClose();
		g_shapes.put("lightningBolt", theNode);

	    
		theNode = new BaseGeomNode();
		// A single open segment from top-left to bottom-right, with no adjust values or text
		// rectangle.
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "t");
		thePath.addLnTo("r", "b");
		g_shapes.put("line", theNode);	
		
		// The other diagonal, from bottom-left to top-right.
		theNode = new BaseGeomNode();
		thePath = theNode.addPathReturn(null, null, null, null);			
		thePath.addMoveTo("l", "b");
		thePath.addLnTo("r", "t");
		g_shapes.put("lineInv", theNode);	
				
	}
		
	
}
