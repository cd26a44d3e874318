package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Preset shape definitions. addMapG builds the preset gear shape
 * definitions (gear6 and gear9) and stores them in the shared shape map.
 */
public class PresetShapeHelper {
	/**
	 * This must hold a map before addMapG runs, or the first put throws NullPointerException.
	 * Calling addMapG again replaces the "gear6" and "gear9" entries with new nodes.
	 */
	public static Map<String, BaseGeomNode> g_shapes = null;

	/**
	 * Guides are evaluated in the order listed, so each guide may refer only to names defined
	 * above it. Moving a line below its first use breaks the chain. Angles are in 60000ths of a
	 * degree.
	 */
	public static void addMapG() {
	BaseGeomNode bgm = new BaseGeomNode();

		// adj1 sets tooth height and adj2 sets tooth width, both in 100000ths of ss. Each is
		// clamped before use, adj1 to 0..20000 and adj2 to 0..5358.
		bgm.addAv("adj1","val 15000");
		bgm.addAv("adj2","val 3526");
		bgm.addGd("a1", "pin 0 adj1 20000");
		bgm.addGd("a2", "pin 0 adj2 5358");
		// th is the tooth height. For example, ss 100000 with a1 15000 gives th 15000.
		bgm.addGd("th", "*/ ss a1 100000");
		bgm.addGd("lFD", "*/ ss a2 100000");
		bgm.addGd("th2", "*/ th 1 2");
		bgm.addGd("l2", "*/ lFD 1 2");
		bgm.addGd("l3", "+- th2 l2 0");
		// Subtracting th from the half sizes keeps the tooth tips inside the bounds, because the
		// tips stand th beyond the body ellipse.
		bgm.addGd("rh", "+- hd2 0 th");
		bgm.addGd("rw", "+- wd2 0 th");
		bgm.addGd("dr", "+- rw 0 rh");
		// This picks rh when rw - rh is positive and rw otherwise, so it always yields the smaller
		// radius.
		bgm.addGd("maxr", "?: dr rh rw");
		// ha is half the angular width of a tooth base, atan2(l3, maxr). Each tooth spans from its
		// centre angle minus ha to its centre angle plus ha.
		bgm.addGd("ha", "at2 maxr l3");
		// Tooth 1 is centred at 19800000, which is 330 degrees. The six teeth step by 60 degrees:
		// 330, 30, 90, 150, 210 and 270.
		bgm.addGd("aA1", "+- 19800000 0 ha");
		bgm.addGd("aD1", "+- 19800000 ha 0");
		bgm.addGd("ta11", "cos rw aA1");
		bgm.addGd("ta12", "sin rh aA1");
		// This maps the polar angle onto the ellipse with radii rw and rh. The guides that follow
		// find the point on that ellipse at that angle, with radius rw*rh / sqrt((rh cos b)^2 +
		// (rw sin b)^2).
		bgm.addGd("bA1", "at2 ta11 ta12");
		bgm.addGd("cta1", "cos rh bA1");
		bgm.addGd("sta1", "sin rw bA1");
		bgm.addGd("ma1", "mod cta1 sta1 0");
		bgm.addGd("na1", "*/ rw rh ma1");
		bgm.addGd("dxa1", "cos na1 bA1");
		bgm.addGd("dya1", "sin na1 bA1");
		bgm.addGd("xA1", "+- hc dxa1 0");
		bgm.addGd("yA1", "+- vc dya1 0");
		bgm.addGd("td11", "cos rw aD1");
		bgm.addGd("td12", "sin rh aD1");
		bgm.addGd("bD1", "at2 td11 td12");
		bgm.addGd("ctd1", "cos rh bD1");
		bgm.addGd("std1", "sin rw bD1");
		bgm.addGd("md1", "mod ctd1 std1 0");
		bgm.addGd("nd1", "*/ rw rh md1");
		bgm.addGd("dxd1", "cos nd1 bD1");
		bgm.addGd("dyd1", "sin nd1 bD1");
		bgm.addGd("xD1", "+- hc dxd1 0");
		bgm.addGd("yD1", "+- vc dyd1 0");
		// F and E are offset by lFD from D and A using the chord angle a1111. C and B are then
		// offset by th from F and E.
		bgm.addGd("xAD1", "+- xA1 0 xD1");
		bgm.addGd("yAD1", "+- yA1 0 yD1");
		bgm.addGd("lAD1", "mod xAD1 yAD1 0");
		bgm.addGd("a1111", "at2 yAD1 xAD1");
		bgm.addGd("dxF1", "sin lFD a1111");
		bgm.addGd("dyF1", "cos lFD a1111");
		bgm.addGd("xF1", "+- xD1 dxF1 0");
		bgm.addGd("yF1", "+- yD1 dyF1 0");
		bgm.addGd("xE1", "+- xA1 0 dxF1");
		bgm.addGd("yE1", "+- yA1 0 dyF1");
		bgm.addGd("yC1t", "sin th a1111");
		bgm.addGd("xC1t", "cos th a1111");
		bgm.addGd("yC1", "+- yF1 yC1t 0");
		bgm.addGd("xC1", "+- xF1 0 xC1t");
		bgm.addGd("yB1", "+- yE1 yC1t 0");
		bgm.addGd("xB1", "+- xE1 0 xC1t");
		// Tooth 6 at 270 degrees (3cd4) points straight up, so its corners are offset along the
		// axes instead of by a chord angle.
		bgm.addGd("aD6", "+- 3cd4 ha 0");
		bgm.addGd("td61", "cos rw aD6");
		bgm.addGd("td62", "sin rh aD6");
		bgm.addGd("bD6", "at2 td61 td62");
		bgm.addGd("ctd6", "cos rh bD6");
		bgm.addGd("std6", "sin rw bD6");
		bgm.addGd("md6", "mod ctd6 std6 0");
		bgm.addGd("nd6", "*/ rw rh md6");
		bgm.addGd("dxd6", "cos nd6 bD6");
		bgm.addGd("dyd6", "sin nd6 bD6");
		bgm.addGd("xD6", "+- hc dxd6 0");
		bgm.addGd("yD6", "+- vc dyd6 0");
		bgm.addGd("xA6", "+- hc 0 dxd6");
		bgm.addGd("xF6", "+- xD6 0 lFD");
		bgm.addGd("xE6", "+- xA6 lFD 0");
		bgm.addGd("yC6", "+- yD6 0 th");
		// This is the arc sweep between teeth, from the end of tooth 6's base to the start of
		// tooth 1's base.
		bgm.addGd("swAng1", "+- bA1 0 bD6");
		bgm.addGd("aA2", "+- 1800000 0 ha");
		bgm.addGd("aD2", "+- 1800000 ha 0");
		bgm.addGd("ta21", "cos rw aA2");
		bgm.addGd("ta22", "sin rh aA2");
		bgm.addGd("bA2", "at2 ta21 ta22");
		// Tooth 2 at 30 degrees mirrors tooth 1 across the horizontal centre line. Only y values
		// are reflected, as h - y, and the x values are reused.
		bgm.addGd("yA2", "+- h 0 yD1");
		bgm.addGd("td21", "cos rw aD2");
		bgm.addGd("td22", "sin rh aD2");
		bgm.addGd("bD2", "at2 td21 td22");
		bgm.addGd("yD2", "+- h 0 yA1");
		bgm.addGd("yC2", "+- h 0 yB1");
		bgm.addGd("yB2", "+- h 0 yC1");
		bgm.addGd("xB2", "val xC1");
		bgm.addGd("swAng2", "+- bA2 0 bD1");
		// Tooth 3 at 90 degrees (cd4) mirrors tooth 6 vertically.
		bgm.addGd("aD3", "+- cd4 ha 0");
		bgm.addGd("td31", "cos rw aD3");
		bgm.addGd("td32", "sin rh aD3");
		bgm.addGd("bD3", "at2 td31 td32");
		bgm.addGd("yD3", "+- h 0 yD6");
		bgm.addGd("yB3", "+- h 0 yC6");
		bgm.addGd("aD4", "+- 9000000 ha 0");
		bgm.addGd("td41", "cos rw aD4");
		bgm.addGd("td42", "sin rh aD4");
		bgm.addGd("bD4", "at2 td41 td42");
		// Tooth 4 at 150 degrees is tooth 1 reflected through the centre. Its x values are w - x
		// here, and the path uses tooth 2's reflected y values.
		bgm.addGd("xD4", "+- w 0 xD1");
		bgm.addGd("xC4", "+- w 0 xC1");
		bgm.addGd("xB4", "+- w 0 xB1");
		bgm.addGd("aD5", "+- 12600000 ha 0");
		bgm.addGd("td51", "cos rw aD5");
		bgm.addGd("td52", "sin rh aD5");
		bgm.addGd("bD5", "at2 td51 td52");
		// Tooth 5 at 210 degrees mirrors tooth 1 across the vertical centre line.
		bgm.addGd("xD5", "+- w 0 xA1");
		bgm.addGd("xC5", "+- w 0 xB1");
		bgm.addGd("xB5", "+- w 0 xC1");
		// This connection point sits at the midpoint of tooth 1's top edge B1-C1.
		bgm.addGd("xCxn1", "+/ xB1 xC1 2");
		bgm.addGd("yCxn1", "+/ yB1 yC1 2");
		bgm.addGd("yCxn2", "+- b 0 yCxn1");
		bgm.addGd("xCxn4", "+/ r 0 xCxn1");
		bgm.addRect("xD5", "yA1", "xA1", "yD2");
		PathNode pn = bgm.addPathReturn(null, null, null, null);
		pn.addMoveTo("xA1", "yA1");
		pn.addLnTo("xB1", "yB1");
		pn.addLnTo("xC1", "yC1");
		pn.addLnTo("xD1", "yD1");
		// The path visits each tooth as A, B, C, D, then arcs along the body ellipse to the next
		// tooth. Reusing swAng1 and swAng2 for all six gaps relies on the mirror symmetry of the
		// teeth.
		pn.addArcTo("rw", "rh", "bD1", "swAng2");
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
		g_shapes.put("gear6",bgm);

		// A fresh node is required here, because the gear6 node is now held by the map and further
		// guides would be added to it.
		bgm = new BaseGeomNode();

		bgm.addAv("adj1","val 10000");
		bgm.addAv("adj2","val 1763");
		bgm.addGd("a1", "pin 0 adj1 20000");
		bgm.addGd("a2", "pin 0 adj2 2679");
		bgm.addGd("th", "*/ ss a1 100000");
		bgm.addGd("lFD", "*/ ss a2 100000");
		bgm.addGd("th2", "*/ th 1 2");
		bgm.addGd("l2", "*/ lFD 1 2");
		bgm.addGd("l3", "+- th2 l2 0");
		bgm.addGd("rh", "+- hd2 0 th");
		bgm.addGd("rw", "+- wd2 0 th");
		bgm.addGd("dr", "+- rw 0 rh");
		bgm.addGd("maxr", "?: dr rh rw");
		bgm.addGd("ha", "at2 maxr l3");
		// Tooth 1 is at 18600000, which is 310 degrees. The nine teeth step by 40 degrees, ending
		// at 270 degrees (3cd4).
		bgm.addGd("aA1", "+- 18600000 0 ha");
		bgm.addGd("aD1", "+- 18600000 ha 0");
		bgm.addGd("ta11", "cos rw aA1");
		bgm.addGd("ta12", "sin rh aA1");
		bgm.addGd("bA1", "at2 ta11 ta12");
		bgm.addGd("cta1", "cos rh bA1");
		bgm.addGd("sta1", "sin rw bA1");
		bgm.addGd("ma1", "mod cta1 sta1 0");
		bgm.addGd("na1", "*/ rw rh ma1");
		bgm.addGd("dxa1", "cos na1 bA1");
		bgm.addGd("dya1", "sin na1 bA1");
		bgm.addGd("xA1", "+- hc dxa1 0");
		bgm.addGd("yA1", "+- vc dya1 0");
		bgm.addGd("td11", "cos rw aD1");
		bgm.addGd("td12", "sin rh aD1");
		bgm.addGd("bD1", "at2 td11 td12");
		bgm.addGd("ctd1", "cos rh bD1");
		bgm.addGd("std1", "sin rw bD1");
		bgm.addGd("md1", "mod ctd1 std1 0");
		bgm.addGd("nd1", "*/ rw rh md1");
		bgm.addGd("dxd1", "cos nd1 bD1");
		bgm.addGd("dyd1", "sin nd1 bD1");
		bgm.addGd("xD1", "+- hc dxd1 0");
		bgm.addGd("yD1", "+- vc dyd1 0");
		bgm.addGd("xAD1", "+- xA1 0 xD1");
		bgm.addGd("yAD1", "+- yA1 0 yD1");
		bgm.addGd("lAD1", "mod xAD1 yAD1 0");
		bgm.addGd("a11111", "at2 yAD1 xAD1");
		bgm.addGd("dxF1", "sin lFD a11111");
		bgm.addGd("dyF1", "cos lFD a11111");
		bgm.addGd("xF1", "+- xD1 dxF1 0");
		bgm.addGd("yF1", "+- yD1 dyF1 0");
		bgm.addGd("xE1", "+- xA1 0 dxF1");
		bgm.addGd("yE1", "+- yA1 0 dyF1");
		bgm.addGd("yC1t", "sin th a1");
		bgm.addGd("xC1t", "cos th a1");
		bgm.addGd("yC1", "+- yF1 yC1t 0");
		bgm.addGd("xC1", "+- xF1 0 xC1t");
		bgm.addGd("yB1", "+- yE1 yC1t 0");
		bgm.addGd("xB1", "+- xE1 0 xC1t");
		bgm.addGd("aA2", "+- 21000000 0 ha");
		bgm.addGd("aD2", "+- 21000000 ha 0");
		bgm.addGd("ta21", "cos rw aA2");
		bgm.addGd("ta22", "sin rh aA2");
		bgm.addGd("bA2", "at2 ta21 ta22");
		bgm.addGd("cta2", "cos rh bA2");
		bgm.addGd("sta2", "sin rw bA2");
		bgm.addGd("ma2", "mod cta2 sta2 0");
		bgm.addGd("na2", "*/ rw rh ma2");
		bgm.addGd("dxa2", "cos na2 bA2");
		bgm.addGd("dya2", "sin na2 bA2");
		bgm.addGd("xA2", "+- hc dxa2 0");
		bgm.addGd("yA2", "+- vc dya2 0");
		bgm.addGd("td21", "cos rw aD2");
		bgm.addGd("td22", "sin rh aD2");
		bgm.addGd("bD2", "at2 td21 td22");
		bgm.addGd("ctd2", "cos rh bD2");
		bgm.addGd("std2", "sin rw bD2");
		bgm.addGd("md2", "mod ctd2 std2 0");
		bgm.addGd("nd2", "*/ rw rh md2");
		bgm.addGd("dxd2", "cos nd2 bD2");
		bgm.addGd("dyd2", "sin nd2 bD2");
		bgm.addGd("xD2", "+- hc dxd2 0");
		bgm.addGd("yD2", "+- vc dyd2 0");
		bgm.addGd("xAD2", "+- xA2 0 xD2");
		bgm.addGd("yAD2", "+- yA2 0 yD2");
		bgm.addGd("lAD2", "mod xAD2 yAD2 0");
		bgm.addGd("a2", "at2 yAD2 xAD2");
		bgm.addGd("dxF2", "sin lFD a2");
		bgm.addGd("dyF2", "cos lFD a2");
		bgm.addGd("xF2", "+- xD2 dxF2 0");
		bgm.addGd("yF2", "+- yD2 dyF2 0");
		bgm.addGd("xE2", "+- xA2 0 dxF2");
		bgm.addGd("yE2", "+- yA2 0 dyF2");
		bgm.addGd("yC2t", "sin th a2");
		bgm.addGd("xC2t", "cos th a2");
		bgm.addGd("yC2", "+- yF2 yC2t 0");
		bgm.addGd("xC2", "+- xF2 0 xC2t");
		bgm.addGd("yB2", "+- yE2 yC2t 0");
		bgm.addGd("xB2", "+- xE2 0 xC2t");
		bgm.addGd("swAng1", "+- bA2 0 bD1");
		bgm.addGd("aA3", "+- 1800000 0 ha");
		bgm.addGd("aD3", "+- 1800000 ha 0");
		bgm.addGd("ta31", "cos rw aA3");
		bgm.addGd("ta32", "sin rh aA3");
		bgm.addGd("bA3", "at2 ta31 ta32");
		bgm.addGd("cta3", "cos rh bA3");
		bgm.addGd("sta3", "sin rw bA3");
		bgm.addGd("ma3", "mod cta3 sta3 0");
		bgm.addGd("na3", "*/ rw rh ma3");
		bgm.addGd("dxa3", "cos na3 bA3");
		bgm.addGd("dya3", "sin na3 bA3");
		bgm.addGd("xA3", "+- hc dxa3 0");
		bgm.addGd("yA3", "+- vc dya3 0");
		bgm.addGd("td31", "cos rw aD3");
		bgm.addGd("td32", "sin rh aD3");
		bgm.addGd("bD3", "at2 td31 td32");
		bgm.addGd("ctd3", "cos rh bD3");
		bgm.addGd("std3", "sin rw bD3");
		bgm.addGd("md3", "mod ctd3 std3 0");
		bgm.addGd("nd3", "*/ rw rh md3");
		bgm.addGd("dxd3", "cos nd3 bD3");
		bgm.addGd("dyd3", "sin nd3 bD3");
		bgm.addGd("xD3", "+- hc dxd3 0");
		bgm.addGd("yD3", "+- vc dyd3 0");
		bgm.addGd("xAD3", "+- xA3 0 xD3");
		bgm.addGd("yAD3", "+- yA3 0 yD3");
		bgm.addGd("lAD3", "mod xAD3 yAD3 0");
		bgm.addGd("a3", "at2 yAD3 xAD3");
		bgm.addGd("dxF3", "sin lFD a3");
		bgm.addGd("dyF3", "cos lFD a3");
		bgm.addGd("xF3", "+- xD3 dxF3 0");
		bgm.addGd("yF3", "+- yD3 dyF3 0");
		bgm.addGd("xE3", "+- xA3 0 dxF3");
		bgm.addGd("yE3", "+- yA3 0 dyF3");
		bgm.addGd("yC3t", "sin th a3");
		bgm.addGd("xC3t", "cos th a3");
		bgm.addGd("yC3", "+- yF3 yC3t 0");
		bgm.addGd("xC3", "+- xF3 0 xC3t");
		bgm.addGd("yB3", "+- yE3 yC3t 0");
		bgm.addGd("xB3", "+- xE3 0 xC3t");
		bgm.addGd("swAng2", "+- bA3 0 bD2");
		bgm.addGd("aA4", "+- 4200000 0 ha");
		bgm.addGd("aD4", "+- 4200000 ha 0");
		bgm.addGd("ta41", "cos rw aA4");
		bgm.addGd("ta42", "sin rh aA4");
		bgm.addGd("bA4", "at2 ta41 ta42");
		bgm.addGd("cta4", "cos rh bA4");
		bgm.addGd("sta4", "sin rw bA4");
		bgm.addGd("ma4", "mod cta4 sta4 0");
		bgm.addGd("na4", "*/ rw rh ma4");
		bgm.addGd("dxa4", "cos na4 bA4");
		bgm.addGd("dya4", "sin na4 bA4");
		bgm.addGd("xA4", "+- hc dxa4 0");
		bgm.addGd("yA4", "+- vc dya4 0");
		bgm.addGd("td41", "cos rw aD4");
		bgm.addGd("td42", "sin rh aD4");
		bgm.addGd("bD4", "at2 td41 td42");
		bgm.addGd("ctd4", "cos rh bD4");
		bgm.addGd("std4", "sin rw bD4");
		bgm.addGd("md4", "mod ctd4 std4 0");
		bgm.addGd("nd4", "*/ rw rh md4");
		bgm.addGd("dxd4", "cos nd4 bD4");
		bgm.addGd("dyd4", "sin nd4 bD4");
		bgm.addGd("xD4", "+- hc dxd4 0");
		bgm.addGd("yD4", "+- vc dyd4 0");
		bgm.addGd("xAD4", "+- xA4 0 xD4");
		bgm.addGd("yAD4", "+- yA4 0 yD4");
		bgm.addGd("lAD4", "mod xAD4 yAD4 0");
		bgm.addGd("a4", "at2 yAD4 xAD4");
		bgm.addGd("dxF4", "sin lFD a4");
		bgm.addGd("dyF4", "cos lFD a4");
		bgm.addGd("xF4", "+- xD4 dxF4 0");
		bgm.addGd("yF4", "+- yD4 dyF4 0");
		bgm.addGd("xE4", "+- xA4 0 dxF4");
		bgm.addGd("yE4", "+- yA4 0 dyF4");
		bgm.addGd("yC4t", "sin th a4");
		bgm.addGd("xC4t", "cos th a4");
		bgm.addGd("yC4", "+- yF4 yC4t 0");
		bgm.addGd("xC4", "+- xF4 0 xC4t");
		bgm.addGd("yB4", "+- yE4 yC4t 0");
		bgm.addGd("xB4", "+- xE4 0 xC4t");
		bgm.addGd("swAng3", "+- bA4 0 bD3");
		// Teeth 5 to 8 (110, 150, 190 and 230 degrees) mirror teeth 4 to 1 across the vertical
		// centre line. Only their arc angles are computed, and their x values are w - x.
		bgm.addGd("aA5", "+- 6600000 0 ha");
		bgm.addGd("aD5", "+- 6600000 ha 0");
		bgm.addGd("ta51", "cos rw aA5");
		bgm.addGd("ta52", "sin rh aA5");
		bgm.addGd("bA5", "at2 ta51 ta52");
		bgm.addGd("td51", "cos rw aD5");
		bgm.addGd("td52", "sin rh aD5");
		bgm.addGd("bD5", "at2 td51 td52");
		bgm.addGd("xD5", "+- w 0 xA4");
		bgm.addGd("xC5", "+- w 0 xB4");
		bgm.addGd("xB5", "+- w 0 xC4");
		bgm.addGd("swAng4", "+- bA5 0 bD4");
		bgm.addGd("aD6", "+- 9000000 ha 0");
		bgm.addGd("td61", "cos rw aD6");
		bgm.addGd("td62", "sin rh aD6");
		bgm.addGd("bD6", "at2 td61 td62");
		bgm.addGd("xD6", "+- w 0 xA3");
		bgm.addGd("xC6", "+- w 0 xB3");
		bgm.addGd("xB6", "+- w 0 xC3");
		bgm.addGd("aD7", "+- 11400000 ha 0");
		bgm.addGd("td71", "cos rw aD7");
		bgm.addGd("td72", "sin rh aD7");
		bgm.addGd("bD7", "at2 td71 td72");
		bgm.addGd("xD7", "+- w 0 xA2");
		bgm.addGd("xC7", "+- w 0 xB2");
		bgm.addGd("xB7", "+- w 0 xC2");
		bgm.addGd("aD8", "+- 13800000 ha 0");
		bgm.addGd("td81", "cos rw aD8");
		bgm.addGd("td82", "sin rh aD8");
		bgm.addGd("bD8", "at2 td81 td82");
		bgm.addGd("xA8", "+- w 0 xD1");
		bgm.addGd("xD8", "+- w 0 xA1");
		bgm.addGd("xC8", "+- w 0 xB1");
		bgm.addGd("xB8", "+- w 0 xC1");
		// Tooth 9 at 270 degrees points straight up and is built along the axes, like gear6's
		// tooth 6.
		bgm.addGd("aA9", "+- 3cd4 0 ha");
		bgm.addGd("aD9", "+- 3cd4 ha 0");
		bgm.addGd("td91", "cos rw aD9");
		bgm.addGd("td92", "sin rh aD9");
		bgm.addGd("bD9", "at2 td91 td92");
		bgm.addGd("ctd9", "cos rh bD9");
		bgm.addGd("std9", "sin rw bD9");
		bgm.addGd("md9", "mod ctd9 std9 0");
		bgm.addGd("nd9", "*/ rw rh md9");
		bgm.addGd("dxd9", "cos nd9 bD9");
		bgm.addGd("dyd9", "sin nd9 bD9");
		bgm.addGd("xD9", "+- hc dxd9 0");
		bgm.addGd("yD9", "+- vc dyd9 0");
		bgm.addGd("ta91", "cos rw aA9");
		bgm.addGd("ta92", "sin rh aA9");
		bgm.addGd("bA9", "at2 ta91 ta92");
		bgm.addGd("xA9", "+- hc 0 dxd9");
		bgm.addGd("xF9", "+- xD9 0 lFD");
		bgm.addGd("xE9", "+- xA9 lFD 0");
		bgm.addGd("yC9", "+- yD9 0 th");
		bgm.addGd("swAng5", "+- bA9 0 bD8");
		bgm.addGd("xCxn1", "+/ xB1 xC1 2");
		bgm.addGd("yCxn1", "+/ yB1 yC1 2");
		bgm.addGd("xCxn2", "+/ xB2 xC2 2");
		bgm.addGd("yCxn2", "+/ yB2 yC2 2");
		bgm.addGd("xCxn3", "+/ xB3 xC3 2");
		bgm.addGd("yCxn3", "+/ yB3 yC3 2");
		bgm.addGd("xCxn4", "+/ xB4 xC4 2");
		bgm.addGd("yCxn4", "+/ yB4 yC4 2");
		bgm.addGd("xCxn5", "+/ r 0 xCxn4");
		bgm.addGd("xCxn6", "+/ r 0 xCxn3");
		bgm.addGd("xCxn7", "+/ r 0 xCxn2");
		bgm.addGd("xCxn8", "+/ r 0 xCxn1");
		bgm.addRect("xA8", "yD1", "xD1", "yD3");

		pn = bgm.addPathReturn(null, null, null, null);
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
g_shapes.put("gear9",bgm);
	}
}
