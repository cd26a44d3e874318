package com.quaviza.Model.Geom;
import java.util.Map;

/**
* Holds the preset shape geometry definitions, keyed by preset shape name.
*/
public class PresetShapeHelper
{
    /**
     * This must hold a map before addMapC runs, since every put is made on it. A later put under
     * the same name replaces the earlier shape.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    // Adds the callout, chart, cloud, corner, cube and curved connector and arrow presets.
    public static void addMapC()
    {
        {
            BaseGeomNode n = new BaseGeomNode();
            // Adjust values are parts of 100000 of h or w and are not pinned. A negative adj2 puts
            // the leader's start left of the box.
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 112500");
            n.addAv("adj4","val -38333");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");

            n.addRect("l","t","r","b");

            // The box is filled with its stroke turned off. The leader is a separate unfilled
            // path, so it can run outside the box.
            PathNode p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");

            g_shapes.put("callout1",n);


            n = new BaseGeomNode();
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 18750");
            n.addAv("adj4","val -16667");
            n.addAv("adj5","val 112500");
            n.addAv("adj6","val -46667");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");
            n.addGd("y3", "*/ h adj5 100000");
            n.addGd("x3", "*/ w adj6 100000");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");
            p.addLnTo("x3","y3");

            g_shapes.put("callout2",n);



            n = new BaseGeomNode();
            n.addAv("adj1","val 18750");
            n.addAv("adj2","val -8333");
            n.addAv("adj3","val 18750");
            n.addAv("adj4","val -16667");
            n.addAv("adj5","val 100000");
            n.addAv("adj6","val -16667");
            n.addAv("adj7","val 112963");
            n.addAv("adj8","val -8333");

            n.addGd("y1", "*/ h adj1 100000");
            n.addGd("x1", "*/ w adj2 100000");
            n.addGd("y2", "*/ h adj3 100000");
            n.addGd("x2", "*/ w adj4 100000");
            n.addGd("y3", "*/ h adj5 100000");
            n.addGd("x3", "*/ w adj6 100000");
            n.addGd("y4", "*/ h adj7 100000");
            n.addGd("x4", "*/ w adj8 100000");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","t");
            p.addLnTo("r","t");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("x1","y1");
            p.addLnTo("x2","y2");
            p.addLnTo("x3","y3");
            p.addLnTo("x4","y4");

            g_shapes.put("callout3",n);



            n = new BaseGeomNode();
            n.addAv("adj","val 25000");

            // maxAdj = 50000*h/ss caps y1 at a quarter of h. For h = 1000 and ss = 400, maxAdj is
            // 125000 and the default gives y1 = 50, a text rect from 100 to 950, and y3 = 950.
            n.addGd("maxAdj","*/ 50000 h ss");
            n.addGd("a","pin 0 adj maxAdj");
            n.addGd("y1","*/ ss a 200000");
            n.addGd("y2","+- y1 y1 0");
            n.addGd("y3","+- b 0 y1");

            n.addRect("l","y2","r","y3");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("l","y1");
            // The top ellipse has radii wd2 and y1. Each arc here is half of it.
            p.addArcTo("wd2","y1","cd2","-10800000");
            p.addLnTo("r","y3");
            p.addArcTo("wd2","y1","0","cd2");
            p.addClose();

            // This path fills the whole top ellipse as two half arcs, so the lit lid covers the
            // body's upper curve.
            p = n.addPathReturn(null,null,"lighten","false");
            p.addMoveTo("l","y1");
            p.addArcTo("wd2","y1","cd2","cd2");
            p.addArcTo("wd2","y1","0","cd2");
            p.addClose();

            // The outline path draws the lid's far rim that the filled body leaves out.
            p = n.addPathReturn(null,null,"none",null);
            p.addMoveTo("r","y1");
            p.addArcTo("wd2","y1","0","cd2");
            p.addArcTo("wd2","y1","cd2","cd2");
            p.addLnTo("r","y3");
            p.addArcTo("wd2","y1","0","cd2");
            p.addLnTo("l","y1");

            g_shapes.put("can",n);



            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("5","0");
            p.addLnTo("5","10");
            p.addMoveTo("0","5");
            p.addLnTo("10","5");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartPlus",n);




            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("0","0");
            p.addLnTo("10","10");
            p.addMoveTo("0","10");
            p.addLnTo("10","0");
            p.addMoveTo("5","0");
            p.addLnTo("5","10");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartStar",n);




            n = new BaseGeomNode();

            p = n.addPathReturn("10","10","none",null);
            p.addMoveTo("0","0");
            p.addLnTo("10","10");
            p.addMoveTo("0","10");
            p.addLnTo("10","0");

            p = n.addPathReturn("10","10",null,"false");
            p.addMoveTo("0","0");
            p.addLnTo("0","10");
            p.addLnTo("10","10");
            p.addLnTo("10","0");
            p.addClose();

            g_shapes.put("chartX",n);




            n = new BaseGeomNode();

            n.addAv("adj","val 50000");

            // maxAdj lets the point depth x1 reach the full width. With w = 1000, h = 400, ss =
            // 400 and the default, x1 = 200 and x2 = 800.
            n.addGd("maxAdj","*/ 100000 w ss");
            n.addGd("a","pin 0 adj maxAdj");
            n.addGd("x1","*/ ss a 100000");
            n.addGd("x2","+- r 0 x1");
            n.addGd("x3","*/ x2 1 2");

            // dx is 0 or negative once the point depth reaches half the width. In that case the
            // text rect falls back to the full l..r span.
            n.addGd("dx","+- x2 0 x1");
            n.addGd("il","?: dx x1 l");
            n.addGd("ir","?: dx x2 r");

            n.addRect("il","t","ir","b");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("x2","t");
            p.addLnTo("r","vc");
            p.addLnTo("x2","b");
            p.addLnTo("l","b");
            p.addLnTo("x1","vc");
            p.addClose();

            g_shapes.put("chevron",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 2700000");
            n.addAv("adj2","val 16200000");

            n.addGd("stAng","pin 0 adj1 21599999");
            n.addGd("enAng","pin 0 adj2 21599999");

            // The sweep goes from stAng to enAng. A difference of 0 or below gets 21600000 added.
            // The defaults 2700000 and 16200000 give 13500000. With the two swapped the sweep is
            // 8100000, and equal angles give a full turn.
            n.addGd("sw1","+- enAng 0 stAng");
            n.addGd("sw2","+- sw1 21600000 0");
            n.addGd("swAng","?: sw1 sw1 sw2");

            n.addGd("wt1","sin wd2 stAng");
            n.addGd("ht1","cos hd2 stAng");

            // cat2/sat2 give the offset of the ellipse point at stAng. Starting there puts the arc
            // on the ellipse, and the close line becomes the chord.
            n.addGd("dx1","cat2 wd2 ht1 wt1");
            n.addGd("dy1","sat2 hd2 ht1 wt1");

            n.addGd("wt2","sin wd2 enAng");
            n.addGd("ht2","cos hd2 enAng");

            n.addGd("dx2","cat2 wd2 ht2 wt2");
            n.addGd("dy2","sat2 hd2 ht2 wt2");

            n.addGd("x1","+- hc dx1 0");
            n.addGd("y1","+- vc dy1 0");
            n.addGd("x2","+- hc dx2 0");
            n.addGd("y2","+- vc dy2 0");

            n.addGd("x3","+/ x1 x2 2");
            n.addGd("y3","+/ y1 y2 2");

            n.addGd("midAng0","*/ swAng 1 2");
            n.addGd("midAng","+- stAng midAng0 cd2");

            // The text rect is inset to the 45 degree points of the ellipse.
            n.addGd("idx","cos wd2 2700000");
            n.addGd("idy","sin hd2 2700000");
            n.addGd("il","+- hc 0 idx");
            n.addGd("ir","+- hc idx 0");
            n.addGd("it","+- vc 0 idy");
            n.addGd("ib","+- vc idy 0");

            n.addRect("il","it","ir","ib");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x1","y1");
            p.addArcTo("wd2","hd2","stAng","swAng");
            p.addClose();

            g_shapes.put("chord",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 12500");
            n.addAv("adj2","val 1142319");
            n.addAv("adj3","val 20457681");
            n.addAv("adj4","val 10800000");
            n.addAv("adj5","val 12500");

            // a5 is held to 0..25000 and a1 to 0..2*a5. As a result the band thickness th is never
            // more than twice thh. With ss = 1000 and the defaults, th and thh are both 125.
            n.addGd("a5","pin 0 adj5 25000");
            n.addGd("maxAdj1","*/ a5 2 1");
            n.addGd("a1","pin 0 adj1 maxAdj1");
            // enAng is pinned from 1 while stAng may be 0.
            n.addGd("enAng","pin 1 adj3 21599999");
            n.addGd("stAng","pin 0 adj4 21599999");

            n.addGd("th","*/ ss a1 100000");
            n.addGd("thh","*/ ss a5 100000");
            n.addGd("th2","*/ th 1 2");
            // rw1/rh1 are the outer radii, rw2/rh2 = rw1 - th are the inner radii, and rw3/rh3 lie
            // halfway between. With wd2 = 500, th = thh = 125 and th2 = 62.5, this gives rw1 =
            // 437.5, rw2 = 312.5 and rw3 = 375.
            n.addGd("rw1","+- wd2 th2 thh");
            n.addGd("rh1","+- hd2 th2 thh");
            n.addGd("rw2","+- rw1 0 th");
            n.addGd("rh2","+- rh1 0 th");
            n.addGd("rw3","+- rw2 th2 0");
            n.addGd("rh3","+- rh2 th2 0");
            n.addGd("wtH","sin rw3 enAng");
            n.addGd("htH","cos rh3 enAng");
            n.addGd("dxH","cat2 rw3 htH wtH");
            n.addGd("dyH","sat2 rh3 htH wtH");
            n.addGd("xH","+- hc dxH 0");
            n.addGd("yH","+- vc dyH 0");
            n.addGd("rI","min rw2 rh2");
            n.addGd("u1","*/ dxH dxH 1");
            n.addGd("u2","*/ dyH dyH 1");
            n.addGd("u3","*/ rI rI 1");
            n.addGd("u4","+- u1 0 u3");
            n.addGd("u5","+- u2 0 u3");
            n.addGd("u6","*/ u4 u5 u1");
            n.addGd("u7","*/ u6 1 u2");
            n.addGd("u8","+- 1 0 u7");
            n.addGd("u9","sqrt u8");
            n.addGd("u10","*/ u4 1 dxH");
            n.addGd("u11","*/ u10 1 dyH");
            n.addGd("u12","+/ 1 u9 u11");
            // u13 through u21 turn the inner-circle geometry into an angle past enAng and fold it
            // into a single signed turn. A u13 or u16 that is 0 or negative gets 21600000 added,
            // and a u18 above cd2 has a full turn taken off.
            n.addGd("u13","at2 1 u12");
            n.addGd("u14","+- u13 21600000 0");
            n.addGd("u15","?: u13 u13 u14");
            n.addGd("u16","+- u15 0 enAng");
            n.addGd("u17","+- u16 21600000 0");
            n.addGd("u18","?: u16 u16 u17");
            n.addGd("u19","+- u18 0 cd2");
            n.addGd("u20","+- u18 0 21600000");
            n.addGd("u21","?: u19 u20 u18");
            n.addGd("maxAng","abs u21");
            // aAng is kept between 0 and maxAng, so the tip angle ptAng = enAng + aAng cannot pass
            // the limit worked out above.
            n.addGd("aAng","pin 0 adj2 maxAng");
            n.addGd("ptAng","+- enAng aAng 0");

            n.addGd("wtA","sin rw3 ptAng");
            n.addGd("htA","cos rh3 ptAng");
            n.addGd("dxA","cat2 rw3 htA wtA");
            n.addGd("dyA","sat2 rh3 htA wtA");
            n.addGd("xA","+- hc dxA 0");
            n.addGd("yA","+- vc dyA 0");
            n.addGd("wtE","sin rw1 stAng");
            n.addGd("htE","cos rh1 stAng");
            n.addGd("dxE","cat2 rw1 htE wtE");
            n.addGd("dyE","sat2 rh1 htE wtE");
            n.addGd("xE","+- hc dxE 0");
            n.addGd("yE","+- vc dyE 0");
            n.addGd("dxG","cos thh ptAng");
            n.addGd("dyG","sin thh ptAng");
            n.addGd("xG","+- xH dxG 0");
            n.addGd("yG","+- yH dyG 0");
            n.addGd("dxB","cos thh ptAng");
            n.addGd("dyB","sin thh ptAng");
            n.addGd("xB","+- xH 0 dxB");
            n.addGd("yB","+- yH 0 dyB");
            n.addGd("sx1","+- xB 0 hc");
            n.addGd("sy1","+- yB 0 vc");
            n.addGd("sx2","+- xG 0 hc");
            n.addGd("sy2","+- yG 0 vc");
            n.addGd("rO","min rw1 rh1");
            // Dividing by rw1 and rh1 and multiplying by rO maps the outer ellipse onto a circle
            // of radius rO. This lets the line-circle intersection below use plain circle terms.
            // sdxF and sdyF scale the result back.
            n.addGd("x1O","*/ sx1 rO rw1");
            n.addGd("y1O","*/ sy1 rO rh1");
            n.addGd("x2O","*/ sx2 rO rw1");
            n.addGd("y2O","*/ sy2 rO rh1");
            n.addGd("dxO","+- x2O 0 x1O");
            n.addGd("dyO","+- y2O 0 y1O");
            n.addGd("dO","mod dxO dyO 0");
            n.addGd("q1","*/ x1O y2O 1");
            n.addGd("q2","*/ x2O y1O 1");
            n.addGd("DO","+- q1 0 q2");
            n.addGd("q3","*/ rO rO 1");
            n.addGd("q4","*/ dO dO 1");
            n.addGd("q5","*/ q3 q4 1");
            n.addGd("q6","*/ DO DO 1");
            n.addGd("q7","+- q5 0 q6");
            // q7 goes negative when the line through B and G misses the circle. Taking max with 0
            // keeps sqrt from getting a negative operand.
            n.addGd("q8","max q7 0");
            n.addGd("sdelO","sqrt q8");
            // sdyO is -1 when dyO is negative and 1 otherwise, including when dyO is 0. This way
            // q9 never drops the dxO term.
            n.addGd("ndyO","*/ dyO -1 1");
            n.addGd("sdyO","?: ndyO -1 1");
            n.addGd("q9","*/ sdyO dxO 1");
            n.addGd("q10","*/ q9 sdelO 1");
            n.addGd("q11","*/ DO dyO 1");
            // "+/ a b c" is (a + b) / c, so dxF1 and dxF2 are the two roots (q11 + q10) / q4 and
            // (q11 - q10) / q4.
            n.addGd("dxF1","+/ q11 q10 q4");
            n.addGd("q12","+- q11 0 q10");
            n.addGd("dxF2","*/ q12 1 q4");
            n.addGd("adyO","abs dyO");
            n.addGd("q13","*/ adyO sdelO 1");
            n.addGd("q14","*/ DO dxO -1");
            n.addGd("dyF1","+/ q14 q13 q4");
            n.addGd("q15","+- q14 0 q13");
            n.addGd("dyF2","*/ q15 1 q4");
            n.addGd("q16","+- x2O 0 dxF1");
            n.addGd("q17","+- x2O 0 dxF2");
            n.addGd("q18","+- y2O 0 dyF1");
            n.addGd("q19","+- y2O 0 dyF2");
            // q20 and q21 are the distances from each root to (x2O, y2O). When q22 is above 0,
            // root 1 is nearer and is the one kept. The same test picks C from v20 and v21 below.
            n.addGd("q20","mod q16 q18 0");
            n.addGd("q21","mod q17 q19 0");
            n.addGd("q22","+- q21 0 q20");
            n.addGd("dxF","?: q22 dxF1 dxF2");
            n.addGd("dyF","?: q22 dyF1 dyF2");
            n.addGd("sdxF","*/ dxF rw1 rO");
            n.addGd("sdyF","*/ dyF rh1 rO");
            n.addGd("xF","+- hc sdxF 0");
            n.addGd("yF","+- vc sdyF 0");
            n.addGd("x1I","*/ sx1 rI rw2");
            n.addGd("y1I","*/ sy1 rI rh2");
            n.addGd("x2I","*/ sx2 rI rw2");
            n.addGd("y2I","*/ sy2 rI rh2");
            n.addGd("dxI","+- x2I 0 x1I");
            n.addGd("dyI","+- y2I 0 y1I");
            n.addGd("dI","mod dxI dyI 0");
            n.addGd("v1","*/ x1I y2I 1");
            n.addGd("v2","*/ x2I y1I 1");
            n.addGd("DI","+- v1 0 v2");
            n.addGd("v3","*/ rI rI 1");
            n.addGd("v4","*/ dI dI 1");
            n.addGd("v5","*/ v3 v4 1");
            n.addGd("v6","*/ DI DI 1");
            n.addGd("v7","+- v5 0 v6");
            n.addGd("v8","max v7 0");
            n.addGd("sdelI","sqrt v8");
            n.addGd("v9","*/ sdyO dxI 1");
            n.addGd("v10","*/ v9 sdelI 1");
            n.addGd("v11","*/ DI dyI 1");
            n.addGd("dxC1","+/ v11 v10 v4");
            n.addGd("v12","+- v11 0 v10");
            n.addGd("dxC2","*/ v12 1 v4");
            n.addGd("adyI","abs dyI");
            n.addGd("v13","*/ adyI sdelI 1");
            n.addGd("v14","*/ DI dxI -1");
            n.addGd("dyC1","+/ v14 v13 v4");
            n.addGd("v15","+- v14 0 v13");
            n.addGd("dyC2","*/ v15 1 v4");
            n.addGd("v16","+- x1I 0 dxC1");
            n.addGd("v17","+- x1I 0 dxC2");
            n.addGd("v18","+- y1I 0 dyC1");
            n.addGd("v19","+- y1I 0 dyC2");
            n.addGd("v20","mod v16 v18 0");
            n.addGd("v21","mod v17 v19 0");
            n.addGd("v22","+- v21 0 v20");
            n.addGd("dxC","?: v22 dxC1 dxC2");
            n.addGd("dyC","?: v22 dyC1 dyC2");
            n.addGd("sdxC","*/ dxC rw2 rI");
            n.addGd("sdyC","*/ dyC rh2 rI");
            n.addGd("xC","+- hc sdxC 0");
            n.addGd("yC","+- vc sdyC 0");
            // The inner arc start comes from at2. A result of 0 or below gets a full turn added,
            // so istAng lies in (0, 21600000].
            n.addGd("ist0","at2 sdxC sdyC");
            n.addGd("ist1","+- ist0 21600000 0");
            n.addGd("istAng","?: ist0 ist0 ist1");
            // If isw1 is above 0, a full turn is taken off. This makes iswAng never positive, so
            // the inner arc runs back toward stAng.
            n.addGd("isw1","+- stAng 0 istAng");
            n.addGd("isw2","+- isw1 0 21600000");
            n.addGd("iswAng","?: isw1 isw2 isw1");
            n.addGd("p1","+- xF 0 xC");
            n.addGd("p2","+- yF 0 yC");
            n.addGd("p3","mod p1 p2 0");
            n.addGd("p4","*/ p3 1 2");
            n.addGd("p5","+- p4 0 thh");
            // When half the distance from F to C exceeds thh, the points xGp/yGp and xBp/yBp move
            // onto F and C. Otherwise they stay at G and B.
            n.addGd("xGp","?: p5 xF xG");
            n.addGd("yGp","?: p5 yF yG");
            n.addGd("xBp","?: p5 xC xB");
            n.addGd("yBp","?: p5 yC yB");
            n.addGd("en0","at2 sdxF sdyF");
            n.addGd("en1","+- en0 21600000 0");
            n.addGd("en2","?: en0 en0 en1");
            // The outer sweep runs from stAng to en2. A difference of 0 or below gets a full turn
            // added, so swAng is never 0 or negative.
            n.addGd("sw0","+- en2 0 stAng");
            n.addGd("sw1","+- sw0 21600000 0");
            n.addGd("swAng","?: sw0 sw0 sw1");

            n.addGd("wtI","sin rw3 stAng");
            n.addGd("htI","cos rh3 stAng");
            n.addGd("dxII","cat2 rw3 htI wtI");
            n.addGd("dyII","sat2 rh3 htI wtI");
            n.addGd("xI","+- hc dxII 0");
            n.addGd("yI","+- vc dyII 0");

            n.addGd("aI","+- stAng 0 cd4");
            n.addGd("aA","+- ptAng cd4 0");
            n.addGd("aB","+- ptAng cd2 0");

            // 2700000 is 45 degrees in the 60000-per-degree angle unit. The text rect is the
            // square inscribed at that angle on the outer ellipse.
            n.addGd("idx","cos rw1 2700000");
            n.addGd("idy","sin rh1 2700000");
            n.addGd("il","+- hc 0 idx");
            n.addGd("ir","+- hc idx 0");
            n.addGd("it","+- vc 0 idy");
            n.addGd("ib","+- vc idy 0");

            n.addRect("il","it","ir","ib");

            p = n.addPathReturn(null,null,null,null);

            // The outline runs along the outer arc, through the head points, and back along the
            // inner arc before closing.
            p.addMoveTo("xE","yE");
            p.addArcTo("rw1","rh1","stAng","swAng");
            p.addLnTo("xGp","yGp");
            p.addLnTo("xA","yA");
            p.addLnTo("xBp","yBp");
            p.addLnTo("xC","yC");
            p.addArcTo("rw2","rh2","istAng","iswAng");
            p.addClose();

            g_shapes.put("circularArrow",n);



            n = new BaseGeomNode();

            // The inset is a fraction of 21600. For w = 21600, il comes out as 2977.
            n.addGd("il", "*/ w 2977 21600");
            n.addGd("it", "*/ h 3262 21600");
            n.addGd("ir", "*/ w 17087 21600");
            n.addGd("ib", "*/ h 17337 21600");
            n.addGd("g27", "*/ w 67 21600");
            n.addGd("g28", "*/ h 21577 21600");
            n.addGd("g29", "*/ w 21582 21600");
            n.addGd("g30", "*/ h 1235 21600");

            n.addRect("il","it","ir","ib");

            // Every point and radius in this outline is a literal in the 43200 by 43200 space
            // passed with the path, so no guides are needed.
            p = n.addPathReturn("43200","43200",null,null);

            p.addMoveTo("3900","14370");
            p.addArcTo("6753","9190","-11429249","7426832");
            p.addArcTo("5333","7267","-8646143","5396714");
            p.addArcTo("4365","5945","-8748475","5983381");
            p.addArcTo("4857","6595","-7859164","7034504");
            p.addArcTo("5333","7273","-4722533","6541615");
            p.addArcTo("6775","9220","-2776035","7816140");
            p.addArcTo("5785","7867","37501","6842000");
            p.addArcTo("6752","9215","1347096","6910353");
            p.addArcTo("7720","10543","3974558","4542661");
            p.addArcTo("4360","5918","-16496525","8804134");
            p.addArcTo("4345","5945","-14809710","9151131");
            p.addClose();

            // Each moveTo opens its own subpath, so these arcs are drawn as separate, unfilled
            // strokes.
            p = n.addPathReturn("43200","43200","none",null);

            p.addMoveTo("4693","26177");
            p.addArcTo("4345","5945","5204520","1585770");
            p.addMoveTo("6928","34899");
            p.addArcTo("4360","5918","4416628","686848");
            p.addMoveTo("16478","39090");
            p.addArcTo("6752","9215","8257449","844866");
            p.addMoveTo("28827","34751");
            p.addArcTo("6752","9215","387196","959901");
            p.addMoveTo("34129","22954");
            p.addArcTo("5785","7867","-4217541","4255042");
            p.addMoveTo("41798","15354");
            p.addArcTo("5333","7273","1819082","1665090");
            p.addMoveTo("38324","5426");
            p.addArcTo("4857","6595","-824660","891534");
            p.addMoveTo("29078","3952");
            p.addArcTo("4857","6595","-8950887","1091722");
            p.addMoveTo("22141","4720");
            p.addArcTo("4365","5945","-9809656","1061181");
            p.addMoveTo("14000","5192");
            p.addArcTo("6753","9190","-4002417","739161");
            p.addMoveTo("4127","15789");
            p.addArcTo("6753","9190","9459261","711490");

            g_shapes.put("cloud",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val -20833");
            n.addAv("adj2","val 62500");

            // The tail point is offset from the centre by the adjust values as parts of 100000 of
            // w and h. With w = 1000, the default adj1 gives dxPos = -208.33.
            n.addGd("dxPos","*/ w adj1 100000");
            n.addGd("dyPos","*/ h adj2 100000");
            n.addGd("xPos","+- hc dxPos 0");
            n.addGd("yPos","+- vc dyPos 0");
            // ht and wt, then g2 and g3, locate the point where the line from the centre toward
            // the tail meets the ellipse. g8 is the distance from the tail point to that crossing.
            n.addGd("ht","cat2 hd2 dxPos dyPos");
            n.addGd("wt","sat2 wd2 dxPos dyPos");
            n.addGd("g2","cat2 wd2 ht wt");
            n.addGd("g3","sat2 hd2 ht wt");
            n.addGd("g4","+- hc g2 0");
            n.addGd("g5","+- vc g3 0");
            n.addGd("g6","+- g4 0 xPos");
            n.addGd("g7","+- g5 0 yPos");
            n.addGd("g8","mod g6 g7 0");
            n.addGd("g9","*/ ss 6600 21600");
            // g11 = (g8 - g9) / 3 spaces the three bubbles along that line. g14..g17 and g21..g24
            // step from the tail point toward the ellipse by g13 and g20.
            n.addGd("g10","+- g8 0 g9");
            n.addGd("g11","*/ g10 1 3");
            n.addGd("g12","*/ ss 1800 21600");
            n.addGd("g13","+- g11 g12 0");
            n.addGd("g14","*/ g13 g6 g8");
            n.addGd("g15","*/ g13 g7 g8");
            n.addGd("g16","+- g14 xPos 0");
            n.addGd("g17","+- g15 yPos 0");
            n.addGd("g18","*/ ss 4800 21600");
            n.addGd("g19","*/ g11 2 1");
            n.addGd("g20","+- g18 g19 0");
            n.addGd("g21","*/ g20 g6 g8");
            n.addGd("g22","*/ g20 g7 g8");
            n.addGd("g23","+- g21 xPos 0");
            n.addGd("g24","+- g22 yPos 0");
            n.addGd("g25","*/ ss 1200 21600");

            // Bubble radii are 600, 1200 and 1800 parts of ss over 21600. For ss = 21600 they come
            // out as exactly those numbers.
            n.addGd("g26","*/ ss 600 21600");
            n.addGd("x23","+- xPos g26 0");

            n.addGd("x24","+- g16 g25 0");
            n.addGd("x25","+- g23 g12 0");



            n.addGd("il", "*/ w 2977 21600");
            n.addGd("it", "*/ h 3262 21600");
            n.addGd("ir", "*/ w 17087 21600");
            n.addGd("ib", "*/ h 17337 21600");
            n.addGd("g27", "*/ w 67 21600");
            n.addGd("g28", "*/ h 21577 21600");
            n.addGd("g29", "*/ w 21582 21600");
            n.addGd("g30", "*/ h 1235 21600");

            n.addGd("pang", "at2 dxPos dyPos");

            n.addRect("il","it","ir","ib");

            // The body is the same outline as the plain cloud. Change both copies together.
            p = n.addPathReturn("43200","43200",null,null);

            p.addMoveTo("3900","14370");
            p.addArcTo("6753","9190","-11429249","7426832");
            p.addArcTo("5333","7267","-8646143","5396714");
            p.addArcTo("4365","5945","-8748475","5983381");
            p.addArcTo("4857","6595","-7859164","7034504");
            p.addArcTo("5333","7273","-4722533","6541615");
            p.addArcTo("6775","9220","-2776035","7816140");
            p.addArcTo("5785","7867","37501","6842000");
            p.addArcTo("6752","9215","1347096","6910353");
            p.addArcTo("7720","10543","3974558","4542661");
            p.addArcTo("4360","5918","-16496525","8804134");
            p.addArcTo("4345","5945","-14809710","9151131");
            p.addClose();


            p = n.addPathReturn(null,null,null,null);

            // Starting at x23 = xPos + g26 with start angle 0 and a 21600000 sweep centres the
            // smallest circle on the tail point. The other two start one radius right of g16 and
            // g23 in the same way.
            p.addMoveTo("x23","yPos");
            p.addArcTo("g26","g26","0","21600000");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x24","g17");
            p.addArcTo("g25","g25","0","21600000");
            p.addClose();


            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x25","g24");
            p.addArcTo("g12","g12","0","21600000");
            p.addClose();


            p = n.addPathReturn("43200","43200","none",null);

            p.addMoveTo("4693","26177");
            p.addArcTo("4345","5945","5204520","1585770");
            p.addMoveTo("6928","34899");
            p.addArcTo("4360","5918","4416628","686848");
            p.addMoveTo("16478","39090");
            p.addArcTo("6752","9215","8257449","844866");
            p.addMoveTo("28827","34751");
            p.addArcTo("6752","9215","387196","959901");
            p.addMoveTo("34129","22954");
            p.addArcTo("5785","7867","-4217541","4255042");
            p.addMoveTo("41798","15354");
            p.addArcTo("5333","7273","1819082","1665090");
            p.addMoveTo("38324","5426");
            p.addArcTo("4857","6595","-824660","891534");
            p.addMoveTo("29078","3952");
            p.addArcTo("4857","6595","-8950887","1091722");
            p.addMoveTo("22141","4720");
            p.addArcTo("4365","5945","-9809656","1061181");
            p.addMoveTo("14000","5192");
            p.addArcTo("6753","9190","-4002417","739161");
            p.addMoveTo("4127","15789");
            p.addArcTo("6753","9190","9459261","711490");


            g_shapes.put("cloudCallout",n);



            n = new BaseGeomNode();
            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");

            // maxAdj1 lets dy1 reach h and maxAdj2 lets x1 reach w. For w = 1000, h = 400, ss =
            // 400 and the defaults, both come out as 200.
            n.addGd("maxAdj1","*/ 100000 h ss");
            n.addGd("maxAdj2","*/ 100000 w ss");
            n.addGd("a1","pin 0 adj1 maxAdj1");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("x1","*/ ss a2 100000");
            n.addGd("dy1","*/ ss a1 100000");
            n.addGd("y1","+- b 0 dy1");
            n.addGd("cx1","*/ x1 1 2");
            n.addGd("cy1","+/ y1 b 2");
            // When w is greater than h, the text rect covers the lower arm up to r. Otherwise it
            // covers the upright arm up to x1.
            n.addGd("d","+- w 0 h");
            n.addGd("it","?: d y1 t");
            n.addGd("ir","?: d r x1");

            n.addRect("l","it","ir","b");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("x1","t");
            p.addLnTo("x1","y1");
            p.addLnTo("r","y1");
            p.addLnTo("r","b");
            p.addLnTo("l","b");
            p.addClose();

            g_shapes.put("corner",n);



            n = new BaseGeomNode();

            // "mod w h 0" is sqrt(w² + h²). For w = 300 and h = 400 this gives md = 500, and each
            // corner triangle has legs dx = 25.
            n.addGd("md","mod w h 0");
            n.addGd("dx","*/ 1 md 20");
            // "+- 0 b dx" is 0 + b - dx, so y1 and x1 sit dx in from the bottom and right edges.
            n.addGd("y1","+- 0 b dx");
            n.addGd("x1","+- 0 r dx");

            n.addRect("dx","dx","x1","y1");

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","t");
            p.addLnTo("dx","t");
            p.addLnTo("l","dx");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("l","y1");
            p.addLnTo("dx","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("x1","t");
            p.addLnTo("r","t");
            p.addLnTo("r","dx");
            p.addClose();

            p = n.addPathReturn(null,null,null,null);

            p.addMoveTo("r","y1");
            p.addLnTo("r","b");
            p.addLnTo("x1","b");
            p.addClose();

            g_shapes.put("cornerTabs",n);




            n = new BaseGeomNode();

            n.addAv("adj","val 25000");

            // a is pinned to 0..100000. With ss = 400 and the default 25000, the depth y1 is 100
            // and x4 = r - 100.
            n.addGd("a","pin 0 adj 100000");
            n.addGd("y1","*/ ss a 100000");
            n.addGd("y4","+- b 0 y1");
            n.addGd("y2","*/ y4 1 2");
            n.addGd("y3","+/ y1 b 2");
            n.addGd("x4","+- r 0 y1");
            n.addGd("x2","*/ x4 1 2");
            n.addGd("x3","+/ y1 r 2");

            n.addRect("l","y1","x4","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","y1");
            p.addLnTo("x4","y1");
            p.addLnTo("x4","b");
            p.addLnTo("l","b");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("x4","y1");
            p.addLnTo("r","t");
            p.addLnTo("r","y4");
            p.addLnTo("x4","b");
            p.addClose();

            p = n.addPathReturn(null,null,"lightenLess","false");

            p.addMoveTo("l","y1");
            // y1 is used here as an x coordinate, so the top and side faces slant by the same
            // depth both ways.
            p.addLnTo("y1","t");
            p.addLnTo("r","t");
            p.addLnTo("x4","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","y1");
            p.addLnTo("y1","t");
            p.addLnTo("r","t");
            p.addLnTo("r","y4");
            p.addLnTo("x4","b");
            p.addLnTo("l","b");
            p.addClose();

            // These extra moveTo subpaths draw the inner front edges inside the same unfilled
            // outline path.
            p.addMoveTo("l","y1");
            p.addLnTo("x4","y1");
            p.addLnTo("r","t");

            p.addMoveTo("x4","y1");
            p.addLnTo("x4","b");

            g_shapes.put("cube",n);



            n = new BaseGeomNode();

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            // The control points at (wd2, t) and (r, hd2) bend the single curve from the top-left
            // corner to the bottom-right corner.
            p.addCubicBezTo("wd2","t","r","hd2","r","b");

            g_shapes.put("curvedConnector2",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");

            // x1 and x3 sit halfway from each edge to x2. With w = 1000 and the default, they are
            // 250, 500 and 750. Both curves meet at (x2, vc).
            n.addGd("x2","*/ w adj1 100000");
            n.addGd("x1","+/ l x2 2");
            n.addGd("x3","+/ r x2 2");
            n.addGd("y3","*/ h 3 4");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x1","t","x2","hd4","x2","vc");
            p.addCubicBezTo("x2","y3","x3","b","r","b");

            g_shapes.put("curvedConnector3",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");

            // Each control point is a midpoint between a neighbouring guide and an edge or between
            // two guides, so the segments join with no kink.
            n.addGd("x2","*/ w adj1 100000");
            n.addGd("x1","+/ l x2 2");
            n.addGd("x3","+/ r x2 2");
            n.addGd("x4","+/ x2 x3 2");
            n.addGd("x5","+/ x3 r 2");
            n.addGd("y4","*/ h adj2 100000");
            n.addGd("y1","+/ t y4 2");
            n.addGd("y2","+/ t y1 2");
            n.addGd("y3","+/ y1 y4 2");
            n.addGd("y5","+/ b y4 2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x1","t","x2","y2","x2","y1");
            p.addCubicBezTo("x2","y3","x4","y4","x3","y4");
            p.addCubicBezTo("x5","y4","r","y5","r","b");

            g_shapes.put("curvedConnector4",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 50000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 50000");

            // x1 is midway between x3 and x6, and the middle curve runs through (x1, y4).
            n.addGd("x3","*/ w adj1 100000");
            n.addGd("x6","*/ w adj3 100000");
            n.addGd("x1","+/ x3 x6 2");
            n.addGd("x2","+/ l x3 2");
            n.addGd("x4","+/ x3 x1 2");
            n.addGd("x5","+/ x6 x1 2");
            n.addGd("x7","+/ x6 r 2");
            n.addGd("y4","*/ h adj2 100000");
            n.addGd("y1","+/ t y4 2");
            n.addGd("y2","+/ t y1 2");
            n.addGd("y3","+/ y1 y4 2");
            n.addGd("y5","+/ b y4 2");
            n.addGd("y6","+/ y5 y4 2");
            n.addGd("y7","+/ y5 b 2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","t");
            p.addCubicBezTo("x2","t","x3","y2","x3","y1");
            p.addCubicBezTo("x3","y3","x4","y4","x1","y4");
            p.addCubicBezTo("x5","y4","x6","y6","x6","y5");
            p.addCubicBezTo("x6","y7","x7","b","r","b");

            g_shapes.put("curvedConnector5",n);

            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            // aw may reach w/2. wR = wd2 - (th + aw)/4. With w = 1000, h = 500, ss = 500 and the
            // defaults, th = 125, aw = 250 and wR = 156.25.
            n.addGd("maxAdj2","*/ 50000 w ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 100000");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("wR","+- wd2 0 q1");
            n.addGd("q7","*/ wR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            // idy = h * sqrt((2wR)² - th²) / (2wR). maxAdj3 turns it back into a bound for a3.
            n.addGd("q11","sqrt q10");
            n.addGd("idy","*/ q11 h q7");
            n.addGd("maxAdj3","*/ 100000 idy ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss adj3 100000");
            n.addGd("x3","+- wR th 0");
            n.addGd("q2","*/ h h 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dx","*/ q5 wR h");
            n.addGd("x5","+- wR dx 0");
            n.addGd("x7","+- x3 dx 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("x4","+- x5 0 dh");
            n.addGd("x8","+- x7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("x6","+- r 0 aw2");
            n.addGd("y1","+- b 0 ah");
            // mswAng is the negated swAng, so the first arc in the fill runs back the way the
            // outline's last arc goes.
            n.addGd("swAng","at2 ah dx");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("iy","+- b 0 idy");
            n.addGd("ix","+/ wR x3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idy q12");
            n.addGd("stAng","+- 3cd4 swAng 0");
            n.addGd("stAng2","+- 3cd4 0 dang2");
            n.addGd("swAng2","+- dang2 0 cd4");
            n.addGd("swAng3","+- cd4 dang2 0");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("x6","b");
            p.addLnTo("x4","y1");
            p.addLnTo("x5","y1");
            p.addArcTo("wR","h","stAng","mswAng");
            p.addLnTo("x3","t");
            p.addArcTo("wR","h","3cd4","swAng");
            p.addLnTo("x8","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("l","b");
            p.addArcTo("wR","h","cd2","swAng3");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("l","b");
            p.addArcTo("wR","h","cd2","cd4");
            p.addLnTo("x3","t");
            p.addArcTo("wR","h","3cd4","swAng");
            p.addLnTo("x8","y1");
            p.addLnTo("x6","b");
            p.addLnTo("x4","y1");
            p.addLnTo("x5","y1");
            p.addArcTo("wR","h","stAng","mswAng");

            g_shapes.put("curvedDownArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 h ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            // Here a1 is pinned to a2, so th is never wider than aw. The down and up arrows pin a1
            // to 100000 instead.
            n.addGd("a1","pin 0 adj1 a2");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("hR","+- hd2 0 q1");
            n.addGd("q7","*/ hR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idx","*/ q11 w q7");
            n.addGd("maxAdj3","*/ 100000 idx ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss a3 100000");
            n.addGd("y3","+- hR th 0");
            n.addGd("q2","*/ w w 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dy","*/ q5 hR w");
            n.addGd("y5","+- hR dy 0");
            n.addGd("y7","+- y3 dy 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("y4","+- y5 0 dh");
            n.addGd("y8","+- y7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("y6","+- b 0 aw2");
            n.addGd("x1","+- l ah 0");
            n.addGd("swAng","at2 ah dy");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("ix","+- l idx 0");
            n.addGd("iy","+/ hR y3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idx q12");
            n.addGd("swAng2","+- dang2 0 swAng");
            n.addGd("swAng3","+- swAng dang2 0");
            n.addGd("stAng3","+- 0 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","y6");
            p.addLnTo("x1","y4");
            p.addLnTo("x1","y5");
            p.addArcTo("w","hR","swAng","swAng2");
            p.addArcTo("w","hR","stAng3","swAng3");
            p.addLnTo("x1","y8");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("r","y3");
            // An x radius of w starting at angle 0 from r centres this arc on the left edge.
            // Sweeping -5400000 ends it at (l, th).
            p.addArcTo("w","hR","0","-5400000");
            p.addLnTo("l","t");
            p.addArcTo("w","hR","3cd4","cd4");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("r","y3");
            p.addArcTo("w","hR","0","-5400000");
            p.addLnTo("l","t");
            p.addArcTo("w","hR","3cd4","cd4");
            p.addLnTo("r","y3");
            p.addArcTo("w","hR","0","swAng");
            p.addLnTo("x1","y8");
            p.addLnTo("l","y6");
            p.addLnTo("x1","y4");
            p.addLnTo("x1","y5");
            p.addArcTo("w","hR","swAng","swAng2");


            g_shapes.put("curvedLeftArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 h ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 a2");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("hR","+- hd2 0 q1");
            n.addGd("q7","*/ hR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idx","*/ q11 w q7");
            n.addGd("maxAdj3","*/ 100000 idx ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss a3 100000");
            n.addGd("y3","+- hR th 0");
            n.addGd("q2","*/ w w 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dy","*/ q5 hR w");
            n.addGd("y5","+- hR dy 0");
            n.addGd("y7","+- y3 dy 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("y4","+- y5 0 dh");
            n.addGd("y8","+- y7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("y6","+- b 0 aw2");
            n.addGd("x1","+- r 0 ah");
            n.addGd("swAng","at2 ah dy");
            n.addGd("stAng","+- cd2 0 swAng");
            n.addGd("mswAng","+- 0 0 swAng");
            n.addGd("ix","+- r 0 idx");
            n.addGd("iy","+/ hR y3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idx q12");
            n.addGd("swAng2","+- dang2 0 cd4");
            n.addGd("swAng3","+- cd4 dang2 0");
            n.addGd("stAng3","+- cd2 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");

            p.addMoveTo("l","hR");
            // Mirrors the left arrow side to side: x1 and ix are measured in from r.
            p.addArcTo("w","hR","cd2","mswAng");
            p.addLnTo("x1","y4");
            p.addLnTo("r","y6");
            p.addLnTo("x1","y8");
            p.addLnTo("x1","y7");
            p.addArcTo("w","hR","stAng","swAng");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");

            p.addMoveTo("r","th");
            p.addArcTo("w","hR","3cd4","swAng2");
            p.addArcTo("w","hR","stAng3","swAng3");
            p.addClose();

            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("l","hR");
            p.addArcTo("w","hR","cd2","mswAng");
            p.addLnTo("x1","y4");
            p.addLnTo("r","y6");
            p.addLnTo("x1","y8");
            p.addLnTo("x1","y7");
            p.addArcTo("w","hR","stAng","swAng");
            p.addLnTo("l","hR");
            p.addArcTo("w","hR","cd2","cd4");
            p.addLnTo("r","th");
            p.addArcTo("w","hR","3cd4","swAng2");


            g_shapes.put("curvedRightArrow",n);



            n = new BaseGeomNode();

            n.addAv("adj1","val 25000");
            n.addAv("adj2","val 50000");
            n.addAv("adj3","val 25000");

            n.addGd("maxAdj2","*/ 50000 w ss");
            n.addGd("a2","pin 0 adj2 maxAdj2");
            n.addGd("a1","pin 0 adj1 100000");
            n.addGd("th","*/ ss a1 100000");
            n.addGd("aw","*/ ss a2 100000");
            n.addGd("q1","+/ th aw 4");
            n.addGd("wR","+- wd2 0 q1");
            n.addGd("q7","*/ wR 2 1");
            n.addGd("q8","*/ q7 q7 1");
            n.addGd("q9","*/ th th 1");
            n.addGd("q10","+- q8 0 q9");
            n.addGd("q11","sqrt q10");
            n.addGd("idy","*/ q11 h q7");
            n.addGd("maxAdj3","*/ 100000 idy ss");
            n.addGd("a3","pin 0 adj3 maxAdj3");
            n.addGd("ah","*/ ss adj3 100000");
            n.addGd("x3","+- wR th 0");
            n.addGd("q2","*/ h h 1");
            n.addGd("q3","*/ ah ah 1");
            n.addGd("q4","+- q2 0 q3");
            n.addGd("q5","sqrt q4");
            n.addGd("dx","*/ q5 wR h");
            n.addGd("x5","+- wR dx 0");
            n.addGd("x7","+- x3 dx 0");
            n.addGd("q6","+- aw 0 th");
            n.addGd("dh","*/ q6 1 2");
            n.addGd("x4","+- x5 0 dh");
            n.addGd("x8","+- x7 dh 0");
            n.addGd("aw2","*/ aw 1 2");
            n.addGd("x6","+- r 0 aw2");
            n.addGd("y1","+- t ah 0");
            n.addGd("swAng","at2 ah dx");
            n.addGd("mswAng","+- 0 0 swAng");
            // Mirrors the down arrow top to bottom: y1 and iy are measured down from t instead of
            // up from b.
            n.addGd("iy","+- t idy 0");
            n.addGd("ix","+/ wR x3 2");
            n.addGd("q12","*/ th 1 2");
            n.addGd("dang2","at2 idy q12");
            n.addGd("swAng2","+- dang2 0 swAng");
            n.addGd("mswAng2","+- 0 0 swAng2");

            n.addGd("stAng3","+- cd4 0 swAng");
            n.addGd("swAng3","+- swAng dang2 0");
            n.addGd("stAng2","+- cd4 0 dang2");

            n.addRect("l","t","r","b");

            p = n.addPathReturn(null,null,null,"false");
            p.addMoveTo("x6","t");
            p.addLnTo("x8","y1");
            p.addLnTo("x7","y1");
            p.addArcTo("wR","h","stAng3","swAng3");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("x4","y1");
            p.addClose();

            p = n.addPathReturn(null,null,"darkenLess","false");
            p.addMoveTo("wR","b");
            p.addArcTo("wR","h","cd4","cd4");
            p.addLnTo("th","t");
            p.addArcTo("wR","h","cd2","-5400000");
            p.addClose();


            p = n.addPathReturn(null,null,"none",null);

            p.addMoveTo("ix","iy");
            p.addArcTo("wR","h","stAng2","swAng2");
            p.addLnTo("x4","y1");
            p.addLnTo("x6","t");
            p.addLnTo("x8","y1");
            p.addLnTo("x7","y1");
            p.addArcTo("wR","h","stAng3","swAng");
            p.addLnTo("wR","b");
            p.addArcTo("wR","h","cd4","cd4");
            p.addLnTo("th","t");
            p.addArcTo("wR","h","cd2","-5400000");




            g_shapes.put("curvedUpArrow",n);


        }
    }


}
