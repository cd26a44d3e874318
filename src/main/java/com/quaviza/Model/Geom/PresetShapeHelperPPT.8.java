package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelperPPT {

	// static fileds
	public static Map<String, BaseGeomNode> g_shapes = null;

	// Builds the geometry nodes and paths for a group of preset shapes, such as arrows, braces, brackets, ribbons and lines, and stores each one in g_shapes under its shape name.
	private static void addMapL()
	{
		BaseGeomNode p;


		p = new BaseGeomNode();
		p.addAv("adj0", "val 5400");
		p.addAv("adj1", "val 5400");

		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "+- hdoc 0 adj1");
		p.addGd("@3", "*/ adj0 adj1 10800");
		p.addGd("@4", "+- adj0 0 @3");

		// The first two arguments give a 21600 by 21600 coordinate grid, which matches the
		// 0..21600 literals used by the points below.
		PathNode path = p.addPathReturn("21600", "21600", null, null);
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@1");
		path.addLnTo("21600", "@1");
		path.addLnTo("21600", "@2");
		path.addLnTo("@0", "@2");
		path.addLnTo("@0", "21600");
		path.addLnTo("0", "10800");
		path.addClose();

		g_shapes.put("leftArrow", p);
		// end leftArrow

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 7200");
		p.addAv("adj1", "val 5400");
		p.addAv("adj2", "val 3600");
		p.addAv("adj3", "val 8100");
		
		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "val adj2");
		p.addGd("@3", "val adj3");
		// Here "sum a b c" is a+b-c and "prod a b c" is a*b/c. With the defaults, @4 = 16200 and
		// @5 = 13500. The shaft then spans y 5400..16200 and the arrow neck spans y 8100..13500.
		p.addGd("@4", "sum 21600 0 adj1");
		p.addGd("@5", "sum 21600 0 adj3");
		p.addGd("@6", "sum adj0 21600 0");
		p.addGd("@7", "prod @6 1 2");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "@1");
		path.addLnTo("0", "10800");
		path.addLnTo("@2", "@4");
		path.addLnTo("@2", "@5");
		path.addLnTo("@0", "@5");
		path.addLnTo("@0", "21600");
		path.addLnTo("21600", "21600");
		path.addLnTo("21600", "0");
		path.addClose();

		g_shapes.put("leftArrowCallout", p);
		// end leftArrowCallout



		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 1800");
		p.addAv("adj1", "val 10800");
		
		p.addGd("@0", "val adj0");
		// With the defaults, @1 = 19800, @2 = 9000 and @3 = 12600. The arc centres at @12, @13 and
		// @14 all reduce to adj0 (1800), so all four arcs share the vertical radius adj0.
		p.addGd("@1", "sum 21600 0 adj0");
		p.addGd("@2", "sum adj1 0 adj0");
		p.addGd("@3", "sum adj1 adj0 0");
		p.addGd("@4", "prod adj0 9598 32768");
		p.addGd("@5", "sum 21600 0 @4");
		p.addGd("@6", "sum 21600 0 adj1");
		p.addGd("@7", "min adj1 @6");
		p.addGd("@8", "prod @7 1 2");
		p.addGd("@9", "prod adj0 2 1");
		p.addGd("@10", "sum 21600 0 @9");
		p.addGd("@11", "val adj1");
		p.addGd("@12", "sum @11 0 @2");
		p.addGd("@13", "sum @3 0 @11");
		p.addGd("@14", "sum 21600 0 @1");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("21600", "0");
		// A swing of 5400000 is a quarter of the 21600000 full turn that the circular arrows below
		// wrap by. The sign of the swing sets the direction of each brace corner.
		path.addArcTo("10800", "@0", "3cd4", "-5400000");
		path.addLnTo("10800", "@2");
		path.addArcTo("10800", "@12", "0", "5400000");
		path.addArcTo("10800", "@13", "3cd4", "5400000");
		path.addLnTo("10800", "@1");
		path.addArcTo("10800", "@14", "cd2", "-5400000");
		
		
		g_shapes.put("leftBrace", p);
		//--- end leftBrace------


		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 1800");
		
		// "pin lo x hi" clamps x into lo..hi. With adj0 = 1800: a = 1800, f0 = 900, f2 = 19800 and
		// f4 = 20700.
		p.addGd("a", "pin 0 adj0 10800");
		p.addGd("f0", "*/ a 1 2");
		p.addGd("f1", "+- 0 a 0");
		p.addGd("f2", "+- 21600 0 a");
		p.addGd("f3", "+- f0 0 0");
		p.addGd("f4", "+- 21600 0 f0");
		
		// The same outline is built twice. This path is filled with stroking set to "false", and
		// the second path has fill "none", so it only draws the outline.
		path = p.addPathReturn("21600", "21600", null, "false");
		
		path.addMoveTo("21600", "0");
		path.addCubicBezTo("10800", "0", "0", "f3", "0", "f1");
		path.addLnTo("0", "f2");
		path.addCubicBezTo("0", "f4", "10800", "21600", "21600", "21600");
		path.addMoveTo("21600", "0");
		path.addClose();
		
		path = p.addPathReturn("21600", "21600", "none", null);
		path.addMoveTo("21600", "0");
		path.addCubicBezTo("10800", "0", "0", "f3", "0", "f1");
		path.addLnTo("0", "f2");
		path.addCubicBezTo("0", "f4", "10800", "21600", "21600", "21600");
		path.addMoveTo("21600", "0");
		path.addClose();
		// --- end leftBracket-------------
		g_shapes.put("leftBracket", p);
		
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 12500");
		// Only the magnitude of adj1 counts, because a2 below is -|adj1|. The head's sweep is then
		// clamped between minAng and 0.
		p.addAv("adj1", "val -1142319");
		p.addAv("adj2", "val 1142319");
		p.addAv("adj3", "val 10800000");
		p.addAv("adj4", "val 12500");
		
		// The band thickness a1 may be at most twice the head half-width a5. With the defaults, a5
		// = 12500, maxAdj1 = 25000 and a1 = 12500.
		p.addGd("a5", "pin 0 adj4 25000");
		p.addGd("maxAdj1", "*/ a5 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		// enAng is pinned from 1 while stAng is pinned from 0. Both stay below the 21600000 full
		// turn.
		p.addGd("enAng", "pin 1 adj2 21599999");
		p.addGd("stAng", "pin 0 adj3 21599999");
		p.addGd("th", "*/ ss a1 100000");
		p.addGd("thh", "*/ ss a5 100000");
		p.addGd("th2", "*/ th 1 2");
		// rw1 = wd2 + th/2 - thh. With the defaults, th = thh = ss/8, so rw1 = wd2 - ss/16.
		p.addGd("rw1", "+- wd2 th2 thh");
		p.addGd("rh1", "+- hd2 th2 thh");
		p.addGd("rw2", "+- rw1 0 th");
		p.addGd("rh2", "+- rh1 0 th");
		p.addGd("rw3", "+- rw2 th2 0");
		p.addGd("rh3", "+- rh2 th2 0");
		p.addGd("wtH", "sin rw3 enAng");
		p.addGd("htH", "cos rh3 enAng");
		p.addGd("dxH", "cat2 rw3 htH wtH");
		p.addGd("dyH", "sat2 rh3 htH wtH");
		p.addGd("xH", "+- hc dxH 0");
		p.addGd("yH", "+- vc dyH 0");
		p.addGd("rI", "min rw2 rh2");
		p.addGd("u1", "*/ dxH dxH 1");
		p.addGd("u2", "*/ dyH dyH 1");
		p.addGd("u3", "*/ rI rI 1");
		p.addGd("u4", "+- u1 0 u3");
		p.addGd("u5", "+- u2 0 u3");
		p.addGd("u6", "*/ u4 u5 u1");
		p.addGd("u7", "*/ u6 1 u2");
		p.addGd("u8", "+- 1 0 u7");
		p.addGd("u9", "sqrt u8");
		p.addGd("u10", "*/ u4 1 dxH");
		p.addGd("u11", "*/ u10 1 dyH");
		p.addGd("u12", "+/ 1 u9 u11");
		p.addGd("u13", "at2 1 u12");
		p.addGd("u14", "+- u13 21600000 0");
		// "?: x a b" picks a when x > 0, otherwise b. This lifts a negative at2 result by a full
		// turn. A result of exactly 0 also gets 21600000 added.
		p.addGd("u15", "?: u13 u13 u14");
		p.addGd("u16", "+- u15 0 enAng");
		p.addGd("u17", "+- u16 21600000 0");
		p.addGd("u18", "?: u16 u16 u17");
		p.addGd("u19", "+- u18 0 cd2");
		p.addGd("u20", "+- u18 0 21600000");
		// If u18 is greater than cd2, a full turn is taken off, so u21 and its absolute value
		// below refer to the shorter way around.
		p.addGd("u21", "?: u19 u20 u18");
		p.addGd("u22", "abs u21");
		p.addGd("minAng", "*/ u22 -1 1");
		p.addGd("u23", "abs adj1");
		p.addGd("a2", "*/ u23 -1 1");
		p.addGd("aAng", "pin minAng a2 0");
		p.addGd("ptAng", "+- enAng aAng 0");
		p.addGd("wtA", "sin rw3 ptAng");
		p.addGd("htA", "cos rh3 ptAng");
		p.addGd("dxA", "cat2 rw3 htA wtA");
		p.addGd("dyA", "sat2 rh3 htA wtA");
		p.addGd("xA", "+- hc dxA 0");
		p.addGd("yA", "+- vc dyA 0");
		p.addGd("wtE", "sin rw1 stAng");
		p.addGd("htE", "cos rh1 stAng");
		p.addGd("dxE", "cat2 rw1 htE wtE");
		p.addGd("dyE", "sat2 rh1 htE wtE");
		p.addGd("xE", "+- hc dxE 0");
		p.addGd("yE", "+- vc dyE 0");
		p.addGd("wtD", "sin rw2 stAng");
		p.addGd("htD", "cos rh2 stAng");
		p.addGd("dxD", "cat2 rw2 htD wtD");
		p.addGd("dyD", "sat2 rh2 htD wtD");
		p.addGd("xD", "+- hc dxD 0");
		p.addGd("yD", "+- vc dyD 0");
		p.addGd("dxG", "cos thh ptAng");
		p.addGd("dyG", "sin thh ptAng");
		p.addGd("xG", "+- xH dxG 0");
		p.addGd("yG", "+- yH dyG 0");
		p.addGd("dxB", "cos thh ptAng");
		p.addGd("dyB", "sin thh ptAng");
		p.addGd("xB", "+- xH 0 dxB 0");
		p.addGd("yB", "+- yH 0 dyB 0");
		p.addGd("sx1", "+- xB 0 hc");
		p.addGd("sy1", "+- yB 0 vc");
		p.addGd("sx2", "+- xG 0 hc");
		p.addGd("sy2", "+- yG 0 vc");
		p.addGd("rO", "min rw1 rh1");
		p.addGd("x1O", "*/ sx1 rO rw1");
		p.addGd("y1O", "*/ sy1 rO rh1");
		p.addGd("x2O", "*/ sx2 rO rw1");
		p.addGd("y2O", "*/ sy2 rO rh1");
		p.addGd("dxO", "+- x2O 0 x1O");
		p.addGd("dyO", "+- y2O 0 y1O");
		p.addGd("dO", "mod dxO dyO 0");
		p.addGd("q1", "*/ x1O y2O 1");
		p.addGd("q2", "*/ x2O y1O 1");
		p.addGd("DO", "+- q1 0 q2");
		p.addGd("q3", "*/ rO rO 1");
		p.addGd("q4", "*/ dO dO 1");
		p.addGd("q5", "*/ q3 q4 1");
		p.addGd("q6", "*/ DO DO 1");
		p.addGd("q7", "+- q5 0 q6");
		// The discriminant is clamped to 0 before sqrt. When the line does not meet the circle,
		// sdelO becomes 0 instead of the square root of a negative number.
		p.addGd("q8", "max q7 0");
		p.addGd("sdelO", "sqrt q8");
		p.addGd("ndyO", "*/ dyO -1 1");
		// The sign is -1 only when dyO < 0. A dyO of 0 counts as +1.
		p.addGd("sdyO", "?: ndyO -1 1");
		p.addGd("q9", "*/ sdyO dxO 1");
		p.addGd("q10", "*/ q9 sdelO 1");
		p.addGd("q11", "*/ DO dyO 1");
		// This is the line-circle intersection on the circle of radius rO: (DO*dyO ±
		// sign*dxO*sqrt(disc)) / dO². Both roots are kept for the choice below.
		p.addGd("dxF1", "+/ q11 q10 q4");
		p.addGd("q12", "+- q11 0 q10");
		p.addGd("dxF2", "*/ q12 1 q4");
		p.addGd("adyO", "abs dyO");
		p.addGd("q13", "*/ adyO sdelO 1");
		p.addGd("q14", "*/ DO dxO -1");
		p.addGd("dyF1", "+/ q14 q13 q4");
		p.addGd("q15", "+- q14 0 q13");
		p.addGd("dyF2", "*/ q15 1 q4");
		p.addGd("q16", "+- x2O 0 dxF1");
		p.addGd("q17", "+- x2O 0 dxF2");
		p.addGd("q18", "+- y2O 0 dyF1");
		p.addGd("q19", "+- y2O 0 dyF2");
		p.addGd("q20", "mod q16 q18 0");
		p.addGd("q21", "mod q17 q19 0");
		p.addGd("q22", "+- q21 0 q20");
		// q20 and q21 are the distances from each root to (x2O, y2O). The root nearer to that
		// point is taken, and a tie takes the second one.
		p.addGd("dxF", "?: q22 dxF1 dxF2");
		p.addGd("dyF", "?: q22 dyF1 dyF2");
		p.addGd("sdxF", "*/ dxF rw1 rO");
		p.addGd("sdyF", "*/ dyF rh1 rO");
		p.addGd("xF", "+- hc sdxF 0");
		p.addGd("yF", "+- vc sdyF 0");
		// This repeats the outer intersection on the inner circle of radius rI. The result is
		// scaled back by rw2/rI and rh2/rI.
		p.addGd("x1I", "*/ sx1 rI rw2");
		p.addGd("y1I", "*/ sy1 rI rh2");
		p.addGd("x2I", "*/ sx2 rI rw2");
		p.addGd("y2I", "*/ sy2 rI rh2");
		p.addGd("dxI", "+- x2I 0 x1I");
		p.addGd("dyI", "+- y2I 0 y1I");
		p.addGd("dI", "mod dxI dyI 0");
		p.addGd("v1", "*/ x1I y2I 1");
		p.addGd("v2", "*/ x2I y1I 1");
		p.addGd("DI", "+- v1 0 v2");
		p.addGd("v3", "*/ rI rI 1");
		p.addGd("v4", "*/ dI dI 1");
		p.addGd("v5", "*/ v3 v4 1");
		p.addGd("v6", "*/ DI DI 1");
		p.addGd("v7", "+- v5 0 v6");
		p.addGd("v8", "max v7 0");
		p.addGd("sdelI", "sqrt v8");
		p.addGd("v9", "*/ sdyO dxI 1");
		p.addGd("v10", "*/ v9 sdelI 1");
		p.addGd("v11", "*/ DI dyI 1");
		p.addGd("dxC1", "+/ v11 v10 v4");
		p.addGd("v12", "+- v11 0 v10");
		p.addGd("dxC2", "*/ v12 1 v4");
		p.addGd("adyI", "abs dyI");
		p.addGd("v13", "*/ adyI sdelI 1");
		p.addGd("v14", "*/ DI dxI -1");
		p.addGd("dyC1", "+/ v14 v13 v4");
		p.addGd("v15", "+- v14 0 v13");
		p.addGd("dyC2", "*/ v15 1 v4");
		p.addGd("v16", "+- x1I 0 dxC1");
		p.addGd("v17", "+- x1I 0 dxC2");
		p.addGd("v18", "+- y1I 0 dyC1");
		p.addGd("v19", "+- y1I 0 dyC2");
		p.addGd("v20", "mod v16 v18 0");
		p.addGd("v21", "mod v17 v19 0");
		p.addGd("v22", "+- v21 0 v20");
		p.addGd("dxC", "?: v22 dxC1 dxC2");
		p.addGd("dyC", "?: v22 dyC1 dyC2");
		p.addGd("sdxC", "*/ dxC rw2 rI");
		p.addGd("sdyC", "*/ dyC rh2 rI");
		p.addGd("xC", "+- hc sdxC 0");
		p.addGd("yC", "+- vc sdyC 0");
		p.addGd("ist0", "at2 sdxC sdyC");
		p.addGd("ist1", "+- ist0 21600000 0");
		p.addGd("istAng0", "?: ist0 ist0 ist1");
		p.addGd("isw1", "+- stAng 0 istAng0");
		p.addGd("isw2", "+- isw1 21600000 0");
		// iswAng0 is forced into 0..21600000, where a difference of 0 becomes a full turn. Then
		// iswAng negates it, so the inner arc runs backward from istAng.
		p.addGd("iswAng0", "?: isw1 isw1 isw2");
		p.addGd("istAng", "+- istAng0 iswAng0 0");
		p.addGd("iswAng", "+- 0 0 iswAng0");
		p.addGd("p1", "+- xF 0 xC");
		p.addGd("p2", "+- yF 0 yC");
		p.addGd("p3", "mod p1 p2 0");
		p.addGd("p4", "*/ p3 1 2");
		p.addGd("p5", "+- p4 0 thh");
		// When half the distance from F to C exceeds thh, the head's base corners become F and C
		// instead of G and B.
		p.addGd("xGp", "?: p5 xF xG");
		p.addGd("yGp", "?: p5 yF yG");
		p.addGd("xBp", "?: p5 xC xB");
		p.addGd("yBp", "?: p5 yC yB");
		p.addGd("en0", "at2 sdxF sdyF");
		p.addGd("en1", "+- en0 21600000 0");
		p.addGd("en2", "?: en0 en0 en1");
		p.addGd("sw0", "+- en2 0 stAng");
		p.addGd("sw1", "+- sw0 0 21600000");
		// A positive sw0 has a full turn taken off, so swAng is never positive. stAng0 and swAng0
		// then trace the same arc from its far end.
		p.addGd("swAng", "?: sw0 sw1 sw0");
		p.addGd("stAng0", "+- stAng swAng 0");
		p.addGd("swAng0", "+- 0 0 swAng");
		p.addGd("wtI", "sin rw3 stAng");
		p.addGd("htI", "cos rh3 stAng");
		p.addGd("dxII", "cat2 rw3 htI wtI");
		p.addGd("dyII", "sat2 rh3 htI wtI");
		p.addGd("xI", "+- hc dxII 0");
		p.addGd("yI", "+- vc dyII 0");
		p.addGd("aI", "+- stAng cd4 0");
		p.addGd("aA", "+- ptAng 0 cd4");
		p.addGd("aB", "+- ptAng cd2 0");
		// 2700000 is one eighth of the 21600000 turn. The text rectangle corners are rw1 and rh1
		// projected at that angle from the centre.
		p.addGd("idx", "cos rw1 2700000");
		p.addGd("idy", "sin rh1 2700000");
		p.addGd("il", "+- hc 0 idx");
		p.addGd("ir", "+- hc idx 0");
		p.addGd("it", "+- vc 0 idy");
		p.addGd("ib", "+- vc idy 0");

		p.addRect("il", "it", "ir", "ib");

		// With no path size given, the points and radii are the guide values themselves.
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("xE", "yE");
		path.addLnTo("xD", "yD");
		path.addArcTo("rw2", "rh2", "istAng", "iswAng");
		path.addLnTo("xBp", "yBp");
		path.addLnTo("xA", "yA");
		path.addLnTo("xGp", "yGp");
		path.addLnTo("xF", "yF");
		path.addArcTo("rw1", "rh1", "stAng0", "swAng0");

		path.addClose();
		
		g_shapes.put("leftCircularArrow",  p);
		// end leftCircularArrow
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 4320");
		p.addAv("adj1", "val 5400");
		

		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "+- 21600 0 adj0");
		p.addGd("@3", "+- 21600 0 adj1");
		p.addGd("@4", "*/ adj0 adj1 10800");
		p.addGd("@5", "+- adj0 0 @4");
		p.addGd("@6", "+- 21600 0 @5");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("0", "10800");
		path.addLnTo("@0", "21600");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "21600");
		path.addLnTo("21600", "10800");
		path.addLnTo("@2", "0");
		path.addLnTo("@2", "@1");
		path.addLnTo("@0", "@1");
		path.addLnTo("@0", "0");
		path.addClose();

		g_shapes.put("leftRightArrow", p);
		// end leftRightArrow
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 5400");
		p.addAv("adj1", "val 5400");
		p.addAv("adj2", "val 2700");
		p.addAv("adj3", "val 8100");
		
		p.addGd("@0", "val adj0");
		p.addGd("@1", "val adj1");
		p.addGd("@2", "val adj2");
		p.addGd("@3", "val adj3");
		p.addGd("@4", "sum 21600 0 adj1");
		p.addGd("@5", "sum 21600 0 adj3");
		p.addGd("@6", "sum adj0 21600 0");
		p.addGd("@7", "prod @6 1 2");
		p.addGd("@8", "sum 21600 0 adj0");
		p.addGd("@9", "sum 21600 0 adj2");
		
		path = p.addPathReturn("21600", "21600", null, null);
		
		path.addMoveTo("@0", "0");
		path.addLnTo("@0", "@3");
		path.addLnTo("@2", "@3");
		path.addLnTo("@2", "@1");
		path.addLnTo("0", "10800");
		path.addLnTo("@2", "@4");
		path.addLnTo("@2", "@5");
		path.addLnTo("@0", "@5");
		path.addLnTo("@0", "21600");
		path.addLnTo("@8", "21600");
		path.addLnTo("@8", "@5");
		path.addLnTo("@9", "@5");
		path.addLnTo("@9", "@4");
		path.addLnTo("21600", "10800");
		path.addLnTo("@9", "@1");
		path.addLnTo("@9", "@3");
		path.addLnTo("@8", "@3");
		path.addLnTo("@8", "0");
		path.addClose();

		g_shapes.put("leftRightArrowCallout", p);
		// end leftRightArrowCallout


		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 12500");
		p.addAv("adj1", "val 1142319");
		p.addAv("adj2", "val 20457681");
		p.addAv("adj3", "val 11942319");
		p.addAv("adj4", "val 12500");
		
		p.addGd("a5", "pin 0 adj4 25000");
		p.addGd("maxAdj1", "*/ a5 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("enAng", "pin 1 adj2 21599999");
		p.addGd("stAng", "pin 0 adj3 21599999");
		p.addGd("th", "*/ ss a1 100000");
		p.addGd("thh", "*/ ss a5 100000");
		p.addGd("th2", "*/ th 1 2");
		p.addGd("rw1", "+- wd2 th2 thh");
		p.addGd("rh1", "+- hd2 th2 thh");
		p.addGd("rw2", "+- rw1 0 th");
		p.addGd("rh2", "+- rh1 0 th");
		p.addGd("rw3", "+- rw2 th2 0");
		p.addGd("rh3", "+- rh2 th2 0");
		p.addGd("wtH", "sin rw3 enAng");
		p.addGd("htH", "cos rh3 enAng");
		p.addGd("dxH", "cat2 rw3 htH wtH");
		p.addGd("dyH", "sat2 rh3 htH wtH");
		p.addGd("xH", "+- hc dxH 0");
		p.addGd("yH", "+- vc dyH 0");
		p.addGd("rI", "min rw2 rh2");
		p.addGd("u1", "*/ dxH dxH 1");
		p.addGd("u2", "*/ dyH dyH 1");
		p.addGd("u3", "*/ rI rI 1");
		p.addGd("u4", "+- u1 0 u3");
		p.addGd("u5", "+- u2 0 u3");
		p.addGd("u6", "*/ u4 u5 u1");
		p.addGd("u7", "*/ u6 1 u2");
		p.addGd("u8", "+- 1 0 u7");
		p.addGd("u9", "sqrt u8");
		p.addGd("u10", "*/ u4 1 dxH");
		p.addGd("u11", "*/ u10 1 dyH");
		p.addGd("u12", "+/ 1 u9 u11");
		p.addGd("u13", "at2 1 u12");
		p.addGd("u14", "+- u13 21600000 0");
		p.addGd("u15", "?: u13 u13 u14");
		p.addGd("u16", "+- u15 0 enAng");
		p.addGd("u17", "+- u16 21600000 0");
		p.addGd("u18", "?: u16 u16 u17");
		p.addGd("u19", "+- u18 0 cd2");
		p.addGd("u20", "+- u18 0 21600000");
		p.addGd("u21", "?: u19 u20 u18");
		p.addGd("maxAng", "abs u21");
		// This arrow's head sweep is kept between 0 and maxAng and is used as given, unlike the
		// negated sweep above.
		p.addGd("aAng", "pin 0 adj1 maxAng");
		p.addGd("ptAng", "+- enAng aAng 0");
		p.addGd("wtA", "sin rw3 ptAng");
		p.addGd("htA", "cos rh3 ptAng");
		p.addGd("dxA", "cat2 rw3 htA wtA");
		p.addGd("dyA", "sat2 rh3 htA wtA");
		p.addGd("xA", "+- hc dxA 0");
		p.addGd("yA", "+- vc dyA 0");
		p.addGd("dxG", "cos thh ptAng");
		p.addGd("dyG", "sin thh ptAng");
		p.addGd("xG", "+- xH dxG 0");
		p.addGd("yG", "+- yH dyG 0");
		p.addGd("dxB", "cos thh ptAng");
		p.addGd("dyB", "sin thh ptAng");
		p.addGd("xB", "+- xH 0 dxB 0");
		p.addGd("yB", "+- yH 0 dyB 0");
		p.addGd("sx1", "+- xB 0 hc");
		p.addGd("sy1", "+- yB 0 vc");
		p.addGd("sx2", "+- xG 0 hc");
		p.addGd("sy2", "+- yG 0 vc");
		p.addGd("rO", "min rw1 rh1");
		p.addGd("x1O", "*/ sx1 rO rw1");
		p.addGd("y1O", "*/ sy1 rO rh1");
		p.addGd("x2O", "*/ sx2 rO rw1");
		p.addGd("y2O", "*/ sy2 rO rh1");
		p.addGd("dxO", "+- x2O 0 x1O");
		p.addGd("dyO", "+- y2O 0 y1O");
		p.addGd("dO", "mod dxO dyO 0");
		p.addGd("q1", "*/ x1O y2O 1");
		p.addGd("q2", "*/ x2O y1O 1");
		p.addGd("DO", "+- q1 0 q2");
		p.addGd("q3", "*/ rO rO 1");
		p.addGd("q4", "*/ dO dO 1");
		p.addGd("q5", "*/ q3 q4 1");
		p.addGd("q6", "*/ DO DO 1");
		p.addGd("q7", "+- q5 0 q6");
		p.addGd("q8", "max q7 0");
		p.addGd("sdelO", "sqrt q8");
		p.addGd("ndyO", "*/ dyO -1 1");
		p.addGd("sdyO", "?: ndyO -1 1");
		p.addGd("q9", "*/ sdyO dxO 1");
		p.addGd("q10", "*/ q9 sdelO 1");
		p.addGd("q11", "*/ DO dyO 1");
		p.addGd("dxF1", "+/ q11 q10 q4");
		p.addGd("q12", "+- q11 0 q10");
		p.addGd("dxF2", "*/ q12 1 q4");
		p.addGd("adyO", "abs dyO");
		p.addGd("q13", "*/ adyO sdelO 1");
		p.addGd("q14", "*/ DO dxO -1");
		p.addGd("dyF1", "+/ q14 q13 q4");
		p.addGd("q15", "+- q14 0 q13");
		p.addGd("dyF2", "*/ q15 1 q4");
		p.addGd("q16", "+- x2O 0 dxF1");
		p.addGd("q17", "+- x2O 0 dxF2");
		p.addGd("q18", "+- y2O 0 dyF1");
		p.addGd("q19", "+- y2O 0 dyF2");
		p.addGd("q20", "mod q16 q18 0");
		p.addGd("q21", "mod q17 q19 0");
		p.addGd("q22", "+- q21 0 q20");
		p.addGd("dxF", "?: q22 dxF1 dxF2");
		p.addGd("dyF", "?: q22 dyF1 dyF2");
		p.addGd("sdxF", "*/ dxF rw1 rO");
		p.addGd("sdyF", "*/ dyF rh1 rO");
		p.addGd("xF", "+- hc sdxF 0");
		p.addGd("yF", "+- vc sdyF 0");
		p.addGd("x1I", "*/ sx1 rI rw2");
		p.addGd("y1I", "*/ sy1 rI rh2");
		p.addGd("x2I", "*/ sx2 rI rw2");
		p.addGd("y2I", "*/ sy2 rI rh2");
		p.addGd("dxI", "+- x2I 0 x1I");
		p.addGd("dyI", "+- y2I 0 y1I");
		p.addGd("dI", "mod dxI dyI 0");
		p.addGd("v1", "*/ x1I y2I 1");
		p.addGd("v2", "*/ x2I y1I 1");
		p.addGd("DI", "+- v1 0 v2");
		p.addGd("v3", "*/ rI rI 1");
		p.addGd("v4", "*/ dI dI 1");
		p.addGd("v5", "*/ v3 v4 1");
		p.addGd("v6", "*/ DI DI 1");
		p.addGd("v7", "+- v5 0 v6");
		p.addGd("v8", "max v7 0");
		p.addGd("sdelI", "sqrt v8");
		p.addGd("v9", "*/ sdyO dxI 1");
		p.addGd("v10", "*/ v9 sdelI 1");
		p.addGd("v11", "*/ DI dyI 1");
		p.addGd("dxC1", "+/ v11 v10 v4");
		p.addGd("v12", "+- v11 0 v10");
		p.addGd("dxC2", "*/ v12 1 v4");
		p.addGd("adyI", "abs dyI");
		p.addGd("v13", "*/ adyI sdelI 1");
		p.addGd("v14", "*/ DI dxI -1");
		p.addGd("dyC1", "+/ v14 v13 v4");
		p.addGd("v15", "+- v14 0 v13");
		p.addGd("dyC2", "*/ v15 1 v4");
		p.addGd("v16", "+- x1I 0 dxC1");
		p.addGd("v17", "+- x1I 0 dxC2");
		p.addGd("v18", "+- y1I 0 dyC1");
		p.addGd("v19", "+- y1I 0 dyC2");
		p.addGd("v20", "mod v16 v18 0");
		p.addGd("v21", "mod v17 v19 0");
		p.addGd("v22", "+- v21 0 v20");
		p.addGd("dxC", "?: v22 dxC1 dxC2");
		p.addGd("dyC", "?: v22 dyC1 dyC2");
		p.addGd("sdxC", "*/ dxC rw2 rI");
		p.addGd("sdyC", "*/ dyC rh2 rI");
		p.addGd("xC", "+- hc sdxC 0");
		p.addGd("yC", "+- vc sdyC 0");
		p.addGd("wtI", "sin rw3 stAng");
		p.addGd("htI", "cos rh3 stAng");
		p.addGd("dxI", "cat2 rw3 htI wtI");
		p.addGd("dyI", "sat2 rh3 htI wtI");
		p.addGd("xI", "+- hc dxI 0");
		p.addGd("yI", "+- vc dyI 0");
		// The second head sits aAng before stAng, mirroring the first head, which sits aAng after
		// enAng.
		p.addGd("lptAng", "+- stAng 0 aAng");
		p.addGd("wtL", "sin rw3 lptAng");
		p.addGd("htL", "cos rh3 lptAng");
		p.addGd("dxL", "cat2 rw3 htL wtL");
		p.addGd("dyL", "sat2 rh3 htL wtL");
		p.addGd("xL", "+- hc dxL 0");
		p.addGd("yL", "+- vc dyL 0");
		p.addGd("dxK", "cos thh lptAng");
		p.addGd("dyK", "sin thh lptAng");
		p.addGd("xK", "+- xI dxK 0");
		p.addGd("yK", "+- yI dyK 0");
		p.addGd("dxJ", "cos thh lptAng");
		p.addGd("dyJ", "sin thh lptAng");
		p.addGd("xJ", "+- xI 0 dxJ 0");
		p.addGd("yJ", "+- yI 0 dyJ 0");
		p.addGd("p1", "+- xF 0 xC");
		p.addGd("p2", "+- yF 0 yC");
		p.addGd("p3", "mod p1 p2 0");
		p.addGd("p4", "*/ p3 1 2");
		p.addGd("p5", "+- p4 0 thh");
		p.addGd("xGp", "?: p5 xF xG");
		p.addGd("yGp", "?: p5 yF yG");
		p.addGd("xBp", "?: p5 xC xB");
		p.addGd("yBp", "?: p5 yC yB");
		p.addGd("en0", "at2 sdxF sdyF");
		p.addGd("en1", "+- en0 21600000 0");
		p.addGd("en2", "?: en0 en0 en1");
		p.addGd("od0", "+- en2 0 enAng");
		p.addGd("od1", "+- od0 21600000 0");
		p.addGd("od2", "?: od0 od0 od1");
		p.addGd("st0", "+- stAng 0 od2");
		p.addGd("st1", "+- st0 21600000 0");
		// Each "?:" pair in this run adds or removes 21600000 so that the start, end and swing
		// angles land within one turn.
		p.addGd("st2", "?: st0 st0 st1");
		p.addGd("sw0", "+- en2 0 st2");
		p.addGd("sw1", "+- sw0 21600000 0");
		p.addGd("swAng", "?: sw0 sw0 sw1");
		p.addGd("ist0", "at2 sdxC sdyC");
		p.addGd("ist1", "+- ist0 21600000 0");
		p.addGd("istAng", "?: ist0 ist0 ist1");
		p.addGd("id0", "+- istAng 0 enAng");
		p.addGd("id1", "+- id0 0 21600000");
		p.addGd("id2", "?: id0 id1 id0");
		p.addGd("ien0", "+- stAng 0 id2");
		p.addGd("ien1", "+- ien0 0 21600000");
		p.addGd("ien2", "?: ien1 ien1 ien0");
		p.addGd("isw1", "+- ien2 0 istAng");
		p.addGd("isw2", "+- isw1 0 21600000");
		p.addGd("iswAng", "?: isw1 isw2 isw1");
		p.addGd("wtE", "sin rw1 st2");
		p.addGd("htE", "cos rh1 st2");
		p.addGd("dxE", "cat2 rw1 htE wtE");
		p.addGd("dyE", "sat2 rh1 htE wtE");
		p.addGd("xE", "+- hc dxE 0");
		p.addGd("yE", "+- vc dyE 0");
		p.addGd("wtD", "sin rw2 ien2");
		p.addGd("htD", "cos rh2 ien2");
		p.addGd("dxD", "cat2 rw2 htD wtD");
		p.addGd("dyD", "sat2 rh2 htD wtD");
		p.addGd("xD", "+- hc dxD 0");
		p.addGd("yD", "+- vc dyD 0");
		// When p5 > 0, the second head's base uses E and D, mirroring the choice made for F and C.
		p.addGd("xKp", "?: p5 xE xK");
		p.addGd("yKp", "?: p5 yE yK");
		p.addGd("xJp", "?: p5 xD xJ");
		p.addGd("yJp", "?: p5 yD yJ");
		p.addGd("aL", "+- lptAng 0 cd4");
		p.addGd("aA", "+- ptAng cd4 0");
		p.addGd("aB", "+- ptAng cd2 0");
		p.addGd("aJ", "+- lptAng cd2 0");
		p.addGd("idx", "cos rw1 2700000");
		p.addGd("idy", "sin rh1 2700000");
		p.addGd("il", "+- hc 0 idx");
		p.addGd("ir", "+- hc idx 0");
		p.addGd("it", "+- vc 0 idy");
		p.addGd("ib", "+- vc idy 0");

		p.addRect("il", "it", "ir", "ib");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("xL", "yL");
		path.addLnTo("xKp", "yKp");
		path.addLnTo("xE", "yE");
		path.addArcTo("rw1", "rh1", "st2", "swAng");
		path.addLnTo("xGp", "yGp");
		path.addLnTo("xA", "yA");
		path.addLnTo("xBp", "yBp");
		path.addLnTo("xC", "yC");
		path.addArcTo("rw2", "rh2", "istAng", "iswAng");
		path.addLnTo("xJp", "yJp");
		path.addClose();
		
		g_shapes.put("leftRightCircularArrow", p);
		// end leftRightCircularArrow
		
		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 50000");
		p.addAv("adj1", "val 50000");
		p.addAv("adj2", "val 16667");
		
		// With the defaults, a3 = 16667 gives maxAdj1 = 83333, so a1 stays at 50000.
		p.addGd("a3", "pin 0 adj2 33333");
		p.addGd("maxAdj1", "+- 100000 0 a3");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("w1", "+- wd2 0 wd32");
		p.addGd("maxAdj2", "*/ 100000 w1 ss");
		p.addGd("a2", "pin 0 adj1 maxAdj2");
		p.addGd("x1", "*/ ss a2 100000");
		p.addGd("x4", "+- r 0 x1");
		p.addGd("dy1", "*/ h a1 200000");
		p.addGd("dy2", "*/ h a3 -200000");
		p.addGd("ly1", "+- vc dy2 dy1");
		p.addGd("ry4", "+- vc dy1 dy2");
		p.addGd("ly2", "+- ly1 dy1 0");
		p.addGd("ry3", "+- b 0 ly2");
		p.addGd("ly4", "*/ ly2 2 1");
		p.addGd("ry1", "+- b 0 ly4");
		p.addGd("ly3", "+- ly4 0 ly1");
		p.addGd("ry2", "+- b 0 ly3");
		// hR = a3*ss/400000 is the vertical radius of the fold arcs. Their horizontal radius is
		// wd32.
		p.addGd("hR", "*/ a3 ss 400000");
		p.addGd("x2", "+- hc 0 wd32");
		p.addGd("x3", "+- hc wd32 0");
		p.addGd("y1", "+- ly1 hR 0");
		p.addGd("y2", "+- ry2 0 hR");

		p.addRect("x1", "ly1", "x4", "ry4");

		path = p.addPathReturn(null, null, null, "false");
		path.addMoveTo("l", "ly2");
		path.addLnTo("x1", "t");
		path.addLnTo("x1", "ly1");
		path.addLnTo("hc", "ly1");
		path.addArcTo("wd32", "hR", "3cd4", "cd2");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x4", "ry2");
		path.addLnTo("x4", "ry1");
		path.addLnTo("r", "ry3");
		path.addLnTo("x4", "b");
		path.addLnTo("x4", "ry4");
		path.addLnTo("hc", "ry4");
		path.addArcTo("wd32", "hR", "cd4", "cd4");
		path.addLnTo("x2", "ly3");
		path.addLnTo("x1", "ly3");
		path.addLnTo("x1", "ly4");
		path.addClose();

		// This is the fold piece filled with the "darkenLess" mode and not stroked.
		path = p.addPathReturn(null, null, "darkenLess", "false");
		path.addMoveTo("x3", "y1");
		path.addArcTo("wd32", "hR", "0", "cd4");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x3", "ry2");
		path.addClose();

		// Outline only. After the closed outline, two open segments at x3 and x2 add the fold
		// edges.
		path = p.addPathReturn(null, null, "none", null);
		path.addMoveTo("l", "ly2");
		path.addLnTo("x1", "t");
		path.addLnTo("x1", "ly1");
		path.addLnTo("hc", "ly1");
		path.addArcTo("wd32", "hR", "3cd4", "cd2");
		path.addArcTo("wd32", "hR", "3cd4", "-10800000");
		path.addLnTo("x4", "ry2");
		path.addLnTo("x4", "ry1");
		path.addLnTo("r", "ry3");
		path.addLnTo("x4", "b");
		path.addLnTo("x4", "ry4");
		path.addLnTo("hc", "ry4");
		path.addArcTo("wd32", "hR", "cd4", "cd4");
		path.addLnTo("x2", "ly3");
		path.addLnTo("x1", "ly3");
		path.addLnTo("x1", "ly4");
		path.addClose();

		path.addMoveTo("x3", "y1");
		path.addLnTo("x3", "ry2");

		path.addMoveTo("x2", "y2");
		path.addLnTo("x2", "ly3");
		
		g_shapes.put("leftRightRibbon", p);
		// end leftRightRibbon
		
		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 25000");
		p.addAv("adj1", "val 25000");
		p.addAv("adj2", "val 25000");
		
		p.addGd("a2", "pin 0 adj1 50000");
		// The clamps keep 2*a3 + 2*a2 within 100000. With the defaults: a2 = 25000, maxAdj1 =
		// 50000, q1 = 50000, maxAdj3 = 25000 and a3 = 25000.
		p.addGd("maxAdj1", "*/ a2 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		p.addGd("q1", "+- 100000 0 maxAdj1");
		p.addGd("maxAdj3", "*/ q1 1 2");
		p.addGd("a3", "pin 0 adj2 maxAdj3");
		p.addGd("x1", "*/ ss a3 100000");
		p.addGd("dx2", "*/ ss a2 100000");
		p.addGd("x2", "+- hc 0 dx2");
		p.addGd("x5", "+- hc dx2 0");
		p.addGd("dx3", "*/ ss a1 200000");
		p.addGd("x3", "+- hc 0 dx3");
		p.addGd("x4", "+- hc dx3 0");
		p.addGd("x6", "+- r 0 x1");
		p.addGd("dy2", "*/ ss a2 50000");
		p.addGd("y2", "+- b 0 dy2");
		// dx2, a horizontal offset, is reused as a vertical one here. In the same way, x1 serves
		// as the y of the top head's base below, so all three heads have the same depth.
		p.addGd("y4", "+- b 0 dx2");
		p.addGd("y3", "+- y4 0 dx3");
		p.addGd("y5", "+- y4 dx3 0");
		p.addGd("il", "*/ dx3 x1 dx2");
		p.addGd("ir", "+- r 0 il");

		p.addRect("il", "y3", "ir", "y5");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("l", "y4");
		path.addLnTo("x1", "y2");
		path.addLnTo("x1", "y3");
		path.addLnTo("x3", "y3");
		path.addLnTo("x3", "x1");
		path.addLnTo("x2", "x1");
		path.addLnTo("hc", "t");
		path.addLnTo("x5", "x1");
		path.addLnTo("x4", "x1");
		path.addLnTo("x4", "y3");
		path.addLnTo("x6", "y3");
		path.addLnTo("x6", "y2");
		path.addLnTo("r", "y4");
		path.addLnTo("x6", "b");
		path.addLnTo("x6", "y5");
		path.addLnTo("x1", "y5");
		path.addLnTo("x1", "b");
		path.addClose();
		
		g_shapes.put("leftRightUpArrow", p);
		
		// end leftRightUpArrow
		
		

		p = new BaseGeomNode();
		
		p.addAv("adj0", "val 25000");
		p.addAv("adj1", "val 25000");
		p.addAv("adj2", "val 25000");
		
		p.addGd("a2", "pin 0 adj1 50000");
		p.addGd("maxAdj1", "*/ a2 2 1");
		p.addGd("a1", "pin 0 adj0 maxAdj1");
		// With one side head and one top head, maxAdj3 is not halved. With the defaults, a3 may
		// reach 50000.
		p.addGd("maxAdj3", "+- 100000 0 maxAdj1");
		p.addGd("a3", "pin 0 adj2 maxAdj3");
		p.addGd("x1", "*/ ss a3 100000");
		// dx2 = ss*a2/50000 is twice dx4, so the heads span twice the shaft centre offset.
		p.addGd("dx2", "*/ ss a2 50000");
		p.addGd("x2", "+- r 0 dx2");
		p.addGd("y2", "+- b 0 dx2");
		p.addGd("dx4", "*/ ss a2 100000");
		p.addGd("x4", "+- r 0 dx4");
		p.addGd("y4", "+- b 0 dx4");
		p.addGd("dx3", "*/ ss a1 200000");
		p.addGd("x3", "+- x4 0 dx3");
		p.addGd("x5", "+- x4 dx3 0");
		p.addGd("y3", "+- y4 0 dx3");
		p.addGd("y5", "+- y4 dx3 0");
		p.addGd("il", "*/ dx3 x1 dx4");

		p.addGd("cx1", "+/ x1 x5 2");
		p.addGd("cy1", "+/ x1 y5 2");

		p.addRect("il", "y3", "x4", "y5");

		path = p.addPathReturn(null, null, null, null);

		path.addMoveTo("l", "y4");
		path.addLnTo("x1", "y2");
		path.addLnTo("x1", "y3");
		path.addLnTo("x3", "y3");
		path.addLnTo("x3", "x1");
		path.addLnTo("x2", "x1");
		path.addLnTo("x4", "t");
		path.addLnTo("r", "x1");
		path.addLnTo("x5", "x1");
		path.addLnTo("x5", "y5");
		path.addLnTo("x1", "y5");
		path.addLnTo("x1", "b");
		path.addClose();
		
		g_shapes.put("leftUpArrow", p);
		// end leftUpArrow


		p = new BaseGeomNode();
		
		// Several of these guides repeat path vertices scaled from the 21600 grid to the shape
		// size. For example, x3 = w*8472/21600 is the first vertex's x, and at w = 21600 it is
		// 8472.
		p.addGd("x1", "*/ w 5022 21600");
		p.addGd("x3", "*/ w 8472 21600");
		p.addGd("x4", "*/ w 8757 21600");
		p.addGd("x5", "*/ w 10012 21600");
		p.addGd("x8", "*/ w 12860 21600");
		p.addGd("x9", "*/ w 13917 21600");
		p.addGd("x11", "*/ w 16577 21600");
		p.addGd("y1", "*/ h 3890 21600");
		p.addGd("y2", "*/ h 6080 21600");
		p.addGd("y4", "*/ h 7437 21600");
		p.addGd("y6", "*/ h 9705 21600");
		p.addGd("y7", "*/ h 12007 21600");
		p.addGd("y10", "*/ h 14277 21600");
		p.addGd("y11", "*/ h 14915 21600");

		p.addRect("x4", "y4", "x9", "y10");

		path = p.addPathReturn("21600", "21600", null, null);
		path.addMoveTo("8472", "0");
		path.addLnTo("12860", "6080");
		path.addLnTo("11050", "6797");
		path.addLnTo("16577", "12007");
		path.addLnTo("14767", "12877");
		path.addLnTo("21600", "21600");
		path.addLnTo("10012", "14915");
		path.addLnTo("12222", "13987");
		path.addLnTo("5022", "9705");
		path.addLnTo("7602", "8382");
		path.addLnTo("0", "3890");
		path.addClose();
		
		g_shapes.put("lightningBolt", p);
		// end lightningBolt

		p = new BaseGeomNode();
		
		// No addClose here, so the line stays an open path.
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("l", "t");
		path.addLnTo("r", "b");

		g_shapes.put("line", p);
		// ---end line---

		
		

		p = new BaseGeomNode();
		
		path = p.addPathReturn(null, null, null, null);
		path.addMoveTo("l", "b");
		path.addLnTo("r", "t");

		g_shapes.put("lineInv", p);
		// end lineInv

	}

}
