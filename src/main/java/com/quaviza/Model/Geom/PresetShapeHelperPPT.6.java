package com.quaviza.Model.Geom;
import java.util.Map;

public class PresetShapeHelperPPT
{
	/**
	 * Must hold a map before addMapG runs, or the puts below throw NullPointerException. A later
	 * put under "gear6" or "gear9" replaces the geometry stored here.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;





	// Builds the gear6 and gear9 preset geometries and stores them in g_shapes.
	private static void addMapG()
	{
		BaseGeomNode bgn = new BaseGeomNode();
		// The guides follow the DrawingML preset-geometry formula syntax. Every name is defined
		// before a later formula reads it, so keep the addGd calls in this order.
		bgn.addAv("adj0", "val 15000");
		bgn.addAv("adj1", "val 3526");

		// Clamps adj0 to 0..20000. th is ss*a1/100000, so the default 15000 on ss = 200000 gives a
		// tooth height of 30000, and th never exceeds a fifth of ss.
		bgn.addGd("a1", "pin 0 adj0 20000");
		// Clamps adj1 to 0..5358 before it scales lFD the same way. The default 3526 on ss =
		// 200000 gives lFD = 7052.
		bgn.addGd("a2", "pin 0 adj1 5358");
		bgn.addGd("th", "*/ ss a1 100000");
		bgn.addGd("lFD", "*/ ss a2 100000");
		bgn.addGd("th2", "*/ th 1 2");
		bgn.addGd("l2", "*/ lFD 1 2");
		bgn.addGd("l3", "+- th2 l2 0");
		bgn.addGd("rh", "+- hd2 0 th");
		bgn.addGd("rw", "+- wd2 0 th");
		bgn.addGd("dr", "+- rw 0 rh");
		// Yields rh when rw > rh and rw otherwise, so maxr holds the smaller radius.
		bgn.addGd("maxr", "?: dr rh rw");
		// ha is the half angle a tooth base of width l3 spans at radius maxr. Each tooth starts at
		// its centre angle minus ha and ends at its centre plus ha.
		bgn.addGd("ha", "at2 maxr l3");
		// Angles are in 60000ths of a degree, so 19800000 is 330 degrees, the centre of tooth 1.
		bgn.addGd("aA1", "+- 19800000 0 ha");
		bgn.addGd("aD1", "+- 19800000 ha 0");
		// These steps map the nominal angle onto the ellipse. bA1 is the polar angle of the point
		// at parametric angle aA1, and na1 = rw*rh/sqrt(cta1^2 + sta1^2) is the ellipse radius
		// there, giving A1 on the body outline.
		bgn.addGd("ta11", "cos rw aA1");
		bgn.addGd("ta12", "sin rh aA1");
		bgn.addGd("bA1", "at2 ta11 ta12");
		bgn.addGd("cta1", "cos rh bA1");
		bgn.addGd("sta1", "sin rw bA1");
		bgn.addGd("ma1", "mod cta1 sta1 0");
		bgn.addGd("na1", "*/ rw rh ma1");
		bgn.addGd("dxa1", "cos na1 bA1");
		bgn.addGd("dya1", "sin na1 bA1");
		bgn.addGd("xA1", "+- hc dxa1 0");
		bgn.addGd("yA1", "+- vc dya1 0");
		bgn.addGd("td11", "cos rw aD1");
		bgn.addGd("td12", "sin rh aD1");
		bgn.addGd("bD1", "at2 td11 td12");
		bgn.addGd("ctd1", "cos rh bD1");
		bgn.addGd("std1", "sin rw bD1");
		bgn.addGd("md1", "mod ctd1 std1 0");
		bgn.addGd("nd1", "*/ rw rh md1");
		bgn.addGd("dxd1", "cos nd1 bD1");
		bgn.addGd("dyd1", "sin nd1 bD1");
		bgn.addGd("xD1", "+- hc dxd1 0");
		bgn.addGd("yD1", "+- vc dyd1 0");
		bgn.addGd("xAD1", "+- xA1 0 xD1");
		bgn.addGd("yAD1", "+- yA1 0 yD1");
		bgn.addGd("lAD1", "mod xAD1 yAD1 0");
		// F1, E1, C1 and B1 are offset from D1 and A1 by lengths lFD and th, using the angle of
		// the D1-A1 chord. C1 to B1 forms the tooth tip.
		bgn.addGd("a1111", "at2 yAD1 xAD1");
		bgn.addGd("dxF1", "sin lFD a1111");
		bgn.addGd("dyF1", "cos lFD a1111");
		bgn.addGd("xF1", "+- xD1 dxF1 0");
		bgn.addGd("yF1", "+- yD1 dyF1 0");
		bgn.addGd("xE1", "+- xA1 0 dxF1");
		bgn.addGd("yE1", "+- yA1 0 dyF1");
		bgn.addGd("yC1t", "sin th a1111");
		bgn.addGd("xC1t", "cos th a1111");
		bgn.addGd("yC1", "+- yF1 yC1t 0");
		bgn.addGd("xC1", "+- xF1 0 xC1t");
		bgn.addGd("yB1", "+- yE1 yC1t 0");
		bgn.addGd("xB1", "+- xE1 0 xC1t");
		// 3cd4 (270 degrees) points straight up, where the tooth is axis-aligned. Tooth 6
		// therefore uses plain horizontal and vertical offsets instead of the chord construction.
		bgn.addGd("aD6", "+- 3cd4 ha 0");
		bgn.addGd("td61", "cos rw aD6");
		bgn.addGd("td62", "sin rh aD6");
		bgn.addGd("bD6", "at2 td61 td62");
		bgn.addGd("ctd6", "cos rh bD6");
		bgn.addGd("std6", "sin rw bD6");
		bgn.addGd("md6", "mod ctd6 std6 0");
		bgn.addGd("nd6", "*/ rw rh md6");
		bgn.addGd("dxd6", "cos nd6 bD6");
		bgn.addGd("dyd6", "sin nd6 bD6");
		bgn.addGd("xD6", "+- hc dxd6 0");
		bgn.addGd("yD6", "+- vc dyd6 0");
		bgn.addGd("xA6", "+- hc 0 dxd6");
		bgn.addGd("xF6", "+- xD6 0 lFD");
		bgn.addGd("xE6", "+- xA6 lFD 0");
		bgn.addGd("yC6", "+- yD6 0 th");
		// This is the sweep of the gap between tooth 6 and tooth 1. The gaps after teeth 2, 3 and
		// 5 are its mirror images, so they reuse it.
		bgn.addGd("swAng1", "+- bA1 0 bD6");
		// 1800000 (30 degrees) mirrors tooth 1 across the horizontal centre line. Tooth 2's y
		// values are h minus tooth 1's, and A and D swap roles.
		bgn.addGd("aA2", "+- 1800000 0 ha");
		bgn.addGd("aD2", "+- 1800000 ha 0");
		bgn.addGd("ta21", "cos rw aA2");
		bgn.addGd("ta22", "sin rh aA2");
		bgn.addGd("bA2", "at2 ta21 ta22");
		bgn.addGd("yA2", "+- h 0 yD1");
		bgn.addGd("td21", "cos rw aD2");
		bgn.addGd("td22", "sin rh aD2");
		bgn.addGd("bD2", "at2 td21 td22");
		bgn.addGd("yD2", "+- h 0 yA1");
		bgn.addGd("yC2", "+- h 0 yB1");
		bgn.addGd("yB2", "+- h 0 yC1");
		bgn.addGd("xB2", "val xC1");
		bgn.addGd("swAng2", "+- bA2 0 bD1");
		// cd4 (90 degrees, straight down) mirrors tooth 6, so only its y values are reflected.
		bgn.addGd("aD3", "+- cd4 ha 0");
		bgn.addGd("td31", "cos rw aD3");
		bgn.addGd("td32", "sin rh aD3");
		bgn.addGd("bD3", "at2 td31 td32");
		bgn.addGd("yD3", "+- h 0 yD6");
		bgn.addGd("yB3", "+- h 0 yC6");
		// 9000000 (150 degrees) and 12600000 (210 degrees) mirror teeth 2 and 1 across the
		// vertical centre line. Their x values are therefore w minus tooth 1's.
		bgn.addGd("aD4", "+- 9000000 ha 0");
		bgn.addGd("td41", "cos rw aD4");
		bgn.addGd("td42", "sin rh aD4");
		bgn.addGd("bD4", "at2 td41 td42");
		bgn.addGd("xD4", "+- w 0 xD1");
		bgn.addGd("xC4", "+- w 0 xC1");
		bgn.addGd("xB4", "+- w 0 xB1");
		bgn.addGd("aD5", "+- 12600000 ha 0");
		bgn.addGd("td51", "cos rw aD5");
		bgn.addGd("td52", "sin rh aD5");
		bgn.addGd("bD5", "at2 td51 td52");
		bgn.addGd("xD5", "+- w 0 xA1");
		bgn.addGd("xC5", "+- w 0 xB1");
		bgn.addGd("xB5", "+- w 0 xC1");
		// Midpoint of tooth 1's tip, between B1 and C1.
		bgn.addGd("xCxn1", "+/ xB1 xC1 2");
		bgn.addGd("yCxn1", "+/ yB1 yC1 2");
		bgn.addGd("yCxn2", "+- b 0 yCxn1");
		bgn.addGd("xCxn4", "+/ r 0 xCxn1");
		bgn.addRect("xD5", "yA1", "xA1", "yD2");

		PathNode pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("xA1", "yA1");
		pn.addLnTo("xB1", "yB1");
		pn.addLnTo("xC1", "yC1");
		pn.addLnTo("xD1", "yD1");
		pn.addArcTo("rw", "rh", "bD1", "swAng2");
		// Mirrored teeth list their points in reverse order (C, B, A). This keeps the outline
		// running in one direction.
		pn.addLnTo("xC1", "yB2");
		pn.addLnTo("xB1", "yC2");
		pn.addLnTo("xA1", "yD2");
		pn.addArcTo("rw", "rh", "bD2", "swAng1");
		pn.addLnTo("xF6", "yB3");
		pn.addLnTo("xE6", "yB3");
		pn.addLnTo("xA6", "yD3");
		pn.addArcTo("rw", "rh", "bD3", "swAng1");
		pn.addLnTo("xB4", "yC2");
		pn.addLnTo("xC4", "yB2");
		pn.addLnTo("xD4", "yA2");
		pn.addArcTo("rw", "rh", "bD4", "swAng2");
		pn.addLnTo("xB5", "yC1");
		pn.addLnTo("xC5", "yB1");
		pn.addLnTo("xD5", "yA1");
		pn.addArcTo("rw", "rh", "bD5", "swAng1");
		pn.addLnTo("xE6", "yC6");
		pn.addLnTo("xF6", "yC6");
		pn.addLnTo("xD6", "yD6");
		pn.addArcTo("rw", "rh", "bD6", "swAng1");
		pn.addClose();
		g_shapes.put("gear6", bgn);

		// A fresh node is needed. Adding gear9's guides to the previous one would alter the gear6
		// entry already stored in the map.
		bgn = new BaseGeomNode();
		bgn.addAv("adj0", "val 10000");
		bgn.addAv("adj1", "val 1763");
		bgn.addGd("a1", "pin 0 adj0 20000");
		// Same construction as gear6, but the face length is clamped to 0..2679.
		bgn.addGd("a2", "pin 0 adj1 2679");
		bgn.addGd("th", "*/ ss a1 100000");
		bgn.addGd("lFD", "*/ ss a2 100000");
		bgn.addGd("th2", "*/ th 1 2");
		bgn.addGd("l2", "*/ lFD 1 2");
		bgn.addGd("l3", "+- th2 l2 0");
		bgn.addGd("rh", "+- hd2 0 th");
		bgn.addGd("rw", "+- wd2 0 th");
		bgn.addGd("dr", "+- rw 0 rh");
		bgn.addGd("maxr", "?: dr rh rw");
		bgn.addGd("ha", "at2 maxr l3");
		// 18600000 is 310 degrees. Teeth 1 to 4 sit at 310, 350, 30 and 70 degrees, 40 degrees
		// apart, and each uses the full chord construction.
		bgn.addGd("aA1", "+- 18600000 0 ha");
		bgn.addGd("aD1", "+- 18600000 ha 0");
		bgn.addGd("ta11", "cos rw aA1");
		bgn.addGd("ta12", "sin rh aA1");
		bgn.addGd("bA1", "at2 ta11 ta12");
		bgn.addGd("cta1", "cos rh bA1");
		bgn.addGd("sta1", "sin rw bA1");
		bgn.addGd("ma1", "mod cta1 sta1 0");
		bgn.addGd("na1", "*/ rw rh ma1");
		bgn.addGd("dxa1", "cos na1 bA1");
		bgn.addGd("dya1", "sin na1 bA1");
		bgn.addGd("xA1", "+- hc dxa1 0");
		bgn.addGd("yA1", "+- vc dya1 0");
		bgn.addGd("td11", "cos rw aD1");
		bgn.addGd("td12", "sin rh aD1");
		bgn.addGd("bD1", "at2 td11 td12");
		bgn.addGd("ctd1", "cos rh bD1");
		bgn.addGd("std1", "sin rw bD1");
		bgn.addGd("md1", "mod ctd1 std1 0");
		bgn.addGd("nd1", "*/ rw rh md1");
		bgn.addGd("dxd1", "cos nd1 bD1");
		bgn.addGd("dyd1", "sin nd1 bD1");
		bgn.addGd("xD1", "+- hc dxd1 0");
		bgn.addGd("yD1", "+- vc dyd1 0");
		bgn.addGd("xAD1", "+- xA1 0 xD1");
		bgn.addGd("yAD1", "+- yA1 0 yD1");
		bgn.addGd("lAD1", "mod xAD1 yAD1 0");
		bgn.addGd("a11111", "at2 yAD1 xAD1");
		bgn.addGd("dxF1", "sin lFD a11111");
		bgn.addGd("dyF1", "cos lFD a11111");
		bgn.addGd("xF1", "+- xD1 dxF1 0");
		bgn.addGd("yF1", "+- yD1 dyF1 0");
		bgn.addGd("xE1", "+- xA1 0 dxF1");
		bgn.addGd("yE1", "+- yA1 0 dyF1");
		bgn.addGd("yC1t", "sin th a11111");
		bgn.addGd("xC1t", "cos th a11111");
		bgn.addGd("yC1", "+- yF1 yC1t 0");
		bgn.addGd("xC1", "+- xF1 0 xC1t");
		bgn.addGd("yB1", "+- yE1 yC1t 0");
		bgn.addGd("xB1", "+- xE1 0 xC1t");
		bgn.addGd("aA2", "+- 21000000 0 ha");
		bgn.addGd("aD2", "+- 21000000 ha 0");
		bgn.addGd("ta21", "cos rw aA2");
		bgn.addGd("ta22", "sin rh aA2");
		bgn.addGd("bA2", "at2 ta21 ta22");
		bgn.addGd("cta2", "cos rh bA2");
		bgn.addGd("sta2", "sin rw bA2");
		bgn.addGd("ma2", "mod cta2 sta2 0");
		bgn.addGd("na2", "*/ rw rh ma2");
		bgn.addGd("dxa2", "cos na2 bA2");
		bgn.addGd("dya2", "sin na2 bA2");
		bgn.addGd("xA2", "+- hc dxa2 0");
		bgn.addGd("yA2", "+- vc dya2 0");
		bgn.addGd("td21", "cos rw aD2");
		bgn.addGd("td22", "sin rh aD2");
		bgn.addGd("bD2", "at2 td21 td22");
		bgn.addGd("ctd2", "cos rh bD2");
		bgn.addGd("std2", "sin rw bD2");
		bgn.addGd("md2", "mod ctd2 std2 0");
		bgn.addGd("nd2", "*/ rw rh md2");
		bgn.addGd("dxd2", "cos nd2 bD2");
		bgn.addGd("dyd2", "sin nd2 bD2");
		bgn.addGd("xD2", "+- hc dxd2 0");
		bgn.addGd("yD2", "+- vc dyd2 0");
		bgn.addGd("xAD2", "+- xA2 0 xD2");
		bgn.addGd("yAD2", "+- yA2 0 yD2");
		bgn.addGd("lAD2", "mod xAD2 yAD2 0");
		bgn.addGd("a2", "at2 yAD2 xAD2");
		bgn.addGd("dxF2", "sin lFD a2");
		bgn.addGd("dyF2", "cos lFD a2");
		bgn.addGd("xF2", "+- xD2 dxF2 0");
		bgn.addGd("yF2", "+- yD2 dyF2 0");
		bgn.addGd("xE2", "+- xA2 0 dxF2");
		bgn.addGd("yE2", "+- yA2 0 dyF2");
		bgn.addGd("yC2t", "sin th a2");
		bgn.addGd("xC2t", "cos th a2");
		bgn.addGd("yC2", "+- yF2 yC2t 0");
		bgn.addGd("xC2", "+- xF2 0 xC2t");
		bgn.addGd("yB2", "+- yE2 yC2t 0");
		bgn.addGd("xB2", "+- xE2 0 xC2t");
		bgn.addGd("swAng1", "+- bA2 0 bD1");
		bgn.addGd("aA3", "+- 1800000 0 ha");
		bgn.addGd("aD3", "+- 1800000 ha 0");
		bgn.addGd("ta31", "cos rw aA3");
		bgn.addGd("ta32", "sin rh aA3");
		bgn.addGd("bA3", "at2 ta31 ta32");
		bgn.addGd("cta3", "cos rh bA3");
		bgn.addGd("sta3", "sin rw bA3");
		bgn.addGd("ma3", "mod cta3 sta3 0");
		bgn.addGd("na3", "*/ rw rh ma3");
		bgn.addGd("dxa3", "cos na3 bA3");
		bgn.addGd("dya3", "sin na3 bA3");
		bgn.addGd("xA3", "+- hc dxa3 0");
		bgn.addGd("yA3", "+- vc dya3 0");
		bgn.addGd("td31", "cos rw aD3");
		bgn.addGd("td32", "sin rh aD3");
		bgn.addGd("bD3", "at2 td31 td32");
		bgn.addGd("ctd3", "cos rh bD3");
		bgn.addGd("std3", "sin rw bD3");
		bgn.addGd("md3", "mod ctd3 std3 0");
		bgn.addGd("nd3", "*/ rw rh md3");
		bgn.addGd("dxd3", "cos nd3 bD3");
		bgn.addGd("dyd3", "sin nd3 bD3");
		bgn.addGd("xD3", "+- hc dxd3 0");
		bgn.addGd("yD3", "+- vc dyd3 0");
		bgn.addGd("xAD3", "+- xA3 0 xD3");
		bgn.addGd("yAD3", "+- yA3 0 yD3");
		bgn.addGd("lAD3", "mod xAD3 yAD3 0");
		bgn.addGd("a3", "at2 yAD3 xAD3");
		bgn.addGd("dxF3", "sin lFD a3");
		bgn.addGd("dyF3", "cos lFD a3");
		bgn.addGd("xF3", "+- xD3 dxF3 0");
		bgn.addGd("yF3", "+- yD3 dyF3 0");
		bgn.addGd("xE3", "+- xA3 0 dxF3");
		bgn.addGd("yE3", "+- yA3 0 dyF3");
		bgn.addGd("yC3t", "sin th a3");
		bgn.addGd("xC3t", "cos th a3");
		bgn.addGd("yC3", "+- yF3 yC3t 0");
		bgn.addGd("xC3", "+- xF3 0 xC3t");
		bgn.addGd("yB3", "+- yE3 yC3t 0");
		bgn.addGd("xB3", "+- xE3 0 xC3t");
		bgn.addGd("swAng2", "+- bA3 0 bD2");
		bgn.addGd("aA4", "+- 4200000 0 ha");
		bgn.addGd("aD4", "+- 4200000 ha 0");
		bgn.addGd("ta41", "cos rw aA4");
		bgn.addGd("ta42", "sin rh aA4");
		bgn.addGd("bA4", "at2 ta41 ta42");
		bgn.addGd("cta4", "cos rh bA4");
		bgn.addGd("sta4", "sin rw bA4");
		bgn.addGd("ma4", "mod cta4 sta4 0");
		bgn.addGd("na4", "*/ rw rh ma4");
		bgn.addGd("dxa4", "cos na4 bA4");
		bgn.addGd("dya4", "sin na4 bA4");
		bgn.addGd("xA4", "+- hc dxa4 0");
		bgn.addGd("yA4", "+- vc dya4 0");
		bgn.addGd("td41", "cos rw aD4");
		bgn.addGd("td42", "sin rh aD4");
		bgn.addGd("bD4", "at2 td41 td42");
		bgn.addGd("ctd4", "cos rh bD4");
		bgn.addGd("std4", "sin rw bD4");
		bgn.addGd("md4", "mod ctd4 std4 0");
		bgn.addGd("nd4", "*/ rw rh md4");
		bgn.addGd("dxd4", "cos nd4 bD4");
		bgn.addGd("dyd4", "sin nd4 bD4");
		bgn.addGd("xD4", "+- hc dxd4 0");
		bgn.addGd("yD4", "+- vc dyd4 0");
		bgn.addGd("xAD4", "+- xA4 0 xD4");
		bgn.addGd("yAD4", "+- yA4 0 yD4");
		bgn.addGd("lAD4", "mod xAD4 yAD4 0");
		bgn.addGd("a4", "at2 yAD4 xAD4");
		bgn.addGd("dxF4", "sin lFD a4");
		bgn.addGd("dyF4", "cos lFD a4");
		bgn.addGd("xF4", "+- xD4 dxF4 0");
		bgn.addGd("yF4", "+- yD4 dyF4 0");
		bgn.addGd("xE4", "+- xA4 0 dxF4");
		bgn.addGd("yE4", "+- yA4 0 dyF4");
		bgn.addGd("yC4t", "sin th a4");
		bgn.addGd("xC4t", "cos th a4");
		bgn.addGd("yC4", "+- yF4 yC4t 0");
		bgn.addGd("xC4", "+- xF4 0 xC4t");
		bgn.addGd("yB4", "+- yE4 yC4t 0");
		bgn.addGd("xB4", "+- xE4 0 xC4t");
		bgn.addGd("swAng3", "+- bA4 0 bD3");
		// Teeth 5 to 8, at 110, 150, 190 and 230 degrees, mirror teeth 4 to 1 across the vertical
		// centre line. They need only w - x and reuse the y values.
		bgn.addGd("aA5", "+- 6600000 0 ha");
		bgn.addGd("aD5", "+- 6600000 ha 0");
		bgn.addGd("ta51", "cos rw aA5");
		bgn.addGd("ta52", "sin rh aA5");
		bgn.addGd("bA5", "at2 ta51 ta52");
		bgn.addGd("td51", "cos rw aD5");
		bgn.addGd("td52", "sin rh aD5");
		bgn.addGd("bD5", "at2 td51 td52");
		bgn.addGd("xD5", "+- w 0 xA4");
		bgn.addGd("xC5", "+- w 0 xB4");
		bgn.addGd("xB5", "+- w 0 xC4");
		bgn.addGd("swAng4", "+- bA5 0 bD4");
		bgn.addGd("aD6", "+- 9000000 ha 0");
		bgn.addGd("td61", "cos rw aD6");
		bgn.addGd("td62", "sin rh aD6");
		bgn.addGd("bD6", "at2 td61 td62");
		bgn.addGd("xD6", "+- w 0 xA3");
		bgn.addGd("xC6", "+- w 0 xB3");
		bgn.addGd("xB6", "+- w 0 xC3");
		bgn.addGd("aD7", "+- 11400000 ha 0");
		bgn.addGd("td71", "cos rw aD7");
		bgn.addGd("td72", "sin rh aD7");
		bgn.addGd("bD7", "at2 td71 td72");
		bgn.addGd("xD7", "+- w 0 xA2");
		bgn.addGd("xC7", "+- w 0 xB2");
		bgn.addGd("xB7", "+- w 0 xC2");
		bgn.addGd("aD8", "+- 13800000 ha 0");
		bgn.addGd("td81", "cos rw aD8");
		bgn.addGd("td82", "sin rh aD8");
		bgn.addGd("bD8", "at2 td81 td82");
		bgn.addGd("xA8", "+- w 0 xD1");
		bgn.addGd("xD8", "+- w 0 xA1");
		bgn.addGd("xC8", "+- w 0 xB1");
		bgn.addGd("xB8", "+- w 0 xC1");
		// 3cd4 (270 degrees) is the one tooth on the vertical axis, built directly like gear6's
		// tooth 6. swAng5 serves both gaps beside it.
		bgn.addGd("aA9", "+- 3cd4 0 ha");
		bgn.addGd("aD9", "+- 3cd4 ha 0");
		bgn.addGd("td91", "cos rw aD9");
		bgn.addGd("td92", "sin rh aD9");
		bgn.addGd("bD9", "at2 td91 td92");
		bgn.addGd("ctd9", "cos rh bD9");
		bgn.addGd("std9", "sin rw bD9");
		bgn.addGd("md9", "mod ctd9 std9 0");
		bgn.addGd("nd9", "*/ rw rh md9");
		bgn.addGd("dxd9", "cos nd9 bD9");
		bgn.addGd("dyd9", "sin nd9 bD9");
		bgn.addGd("xD9", "+- hc dxd9 0");
		bgn.addGd("yD9", "+- vc dyd9 0");
		bgn.addGd("ta91", "cos rw aA9");
		bgn.addGd("ta92", "sin rh aA9");
		bgn.addGd("bA9", "at2 ta91 ta92");
		bgn.addGd("xA9", "+- hc 0 dxd9");
		bgn.addGd("xF9", "+- xD9 0 lFD");
		bgn.addGd("xE9", "+- xA9 lFD 0");
		bgn.addGd("yC9", "+- yD9 0 th");
		bgn.addGd("swAng5", "+- bA9 0 bD8");
		bgn.addGd("xCxn1", "+/ xB1 xC1 2");
		bgn.addGd("yCxn1", "+/ yB1 yC1 2");
		bgn.addGd("xCxn2", "+/ xB2 xC2 2");
		bgn.addGd("yCxn2", "+/ yB2 yC2 2");
		bgn.addGd("xCxn3", "+/ xB3 xC3 2");
		bgn.addGd("yCxn3", "+/ yB3 yC3 2");
		bgn.addGd("xCxn4", "+/ xB4 xC4 2");
		bgn.addGd("yCxn4", "+/ yB4 yC4 2");
		bgn.addGd("xCxn5", "+/ r 0 xCxn4");
		bgn.addGd("xCxn6", "+/ r 0 xCxn3");
		bgn.addGd("xCxn7", "+/ r 0 xCxn2");
		bgn.addGd("xCxn8", "+/ r 0 xCxn1");
		bgn.addRect("xA8", "yD1", "xD1", "yD3");
		pn = bgn.addPathReturn(null, null, null, null);
		pn.addMoveTo("xA1", "yA1");
		pn.addLnTo("xB1", "yB1");
		pn.addLnTo("xC1", "yC1");
		pn.addLnTo("xD1", "yD1");
		pn.addArcTo("rw", "rh", "bD1", "swAng1");
		pn.addLnTo("xB2", "yB2");
		pn.addLnTo("xC2", "yC2");
		pn.addLnTo("xD2", "yD2");
		pn.addArcTo("rw", "rh", "bD2", "swAng2");
		pn.addLnTo("xB3", "yB3");
		pn.addLnTo("xC3", "yC3");
		pn.addLnTo("xD3", "yD3");
		pn.addArcTo("rw", "rh", "bD3", "swAng3");
		pn.addLnTo("xB4", "yB4");
		pn.addLnTo("xC4", "yC4");
		pn.addLnTo("xD4", "yD4");
		pn.addArcTo("rw", "rh", "bD4", "swAng4");
		// Points are taken from tooth 4 in reverse order, matching the mirror.
		pn.addLnTo("xB5", "yC4");
		pn.addLnTo("xC5", "yB4");
		pn.addLnTo("xD5", "yA4");
		pn.addArcTo("rw", "rh", "bD5", "swAng3");
		pn.addLnTo("xB6", "yC3");
		pn.addLnTo("xC6", "yB3");
		pn.addLnTo("xD6", "yA3");
		pn.addArcTo("rw", "rh", "bD6", "swAng2");
		pn.addLnTo("xB7", "yC2");
		pn.addLnTo("xC7", "yB2");
		pn.addLnTo("xD7", "yA2");
		pn.addArcTo("rw", "rh", "bD7", "swAng1");
		pn.addLnTo("xB8", "yC1");
		pn.addLnTo("xC8", "yB1");
		pn.addLnTo("xD8", "yA1");
		pn.addArcTo("rw", "rh", "bD8", "swAng5");
		pn.addLnTo("xE9", "yC9");
		pn.addLnTo("xF9", "yC9");
		pn.addLnTo("xD9", "yD9");
		pn.addArcTo("rw", "rh", "bD9", "swAng5");
		pn.addClose();
		g_shapes.put("gear9", bgn);


	}
}
