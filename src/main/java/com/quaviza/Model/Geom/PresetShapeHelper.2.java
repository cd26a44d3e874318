package com.quaviza.Model.Geom;
import java.util.Map;

/**
 * Preset shape geometry definitions, kept in a shared map keyed by preset name.
 * Each definition is built from adjust values, guides, a text rectangle and path data.
 */
public class PresetShapeHelper {
    /**
     * Must be assigned a map before addMapB runs, or the first put throws NullPointerException.
     * put replaces any entry with the same name, so calling addMapB twice rebuilds each shape.
     */
    public static Map<String, BaseGeomNode> g_shapes = null;

    /**
     * Registers the shapes from bentArrow to bracketPair. In every shape, each guide refers only
     * to adjust values, built-in names or guides defined above it. Keep that order when inserting
     * guides.
     */
    public static void addMapB()
    {
        BaseGeomNode node1 = new BaseGeomNode();

        node1.addAv("adj1", "val 25000" );
        node1.addAv("adj2", "val 25000" );
        node1.addAv("adj3", "val 25000" );
        node1.addAv("adj4", "val 43750" );
        // a2 is pinned to 0..50000. maxAdj1 is twice a2, so the shaft thickness a1 never exceeds
        // the arrowhead width. With the defaults, maxAdj1 = 50000 and a1 stays 25000.
        node1.addGd("a2", "pin 0 adj2 50000" );
        node1.addGd("maxAdj1", "*/ a2 2 1" );
        node1.addGd("a1", "pin 0 adj1 maxAdj1" );
        node1.addGd("a3", "pin 0 adj3 50000" );
        // Worked numbers for ss = 1000 with the defaults: th = 250, aw2 = 250, th2 = 125, dh2 =
        // 125 and ah = 250.
        node1.addGd("th", "*/ ss a1 100000" );
        node1.addGd("aw2", "*/ ss a2 100000" );
        node1.addGd("th2", "*/ th 1 2" );
        node1.addGd("dh2", "+- aw2 0 th2" );
        node1.addGd("ah", "*/ ss a3 100000" );
        node1.addGd("bw", "+- r 0 ah" );
        node1.addGd("bh", "+- b 0 dh2" );
        node1.addGd("bs", "min bw bh" );
        // The limit on adj4 is the smaller of the body's free width and height, rescaled to ss.
        // This keeps the outer bend radius bd inside the body.
        node1.addGd("maxAdj4", "*/ 100000 bs ss" );
        node1.addGd("a4", "pin 0 adj4 maxAdj4" );
        node1.addGd("bd", "*/ ss a4 100000" );
        // Inner bend radius is the outer radius minus the thickness, clamped at 0. With ss = 1000
        // and adj4 = 43750: bd = 437.5 and bd2 = 187.5.
        node1.addGd("bd3", "+- bd 0 th" );
        node1.addGd("bd2", "max bd3 0" );
        node1.addGd("x3", "+- th bd2 0" );
        node1.addGd("x4", "+- r 0 ah" );
        node1.addGd("y3", "+- dh2 th 0" );
        node1.addGd("y4", "+- y3 dh2 0" );
        node1.addGd("y5", "+- dh2 bd 0" );
        node1.addGd("y6", "+- y3 bd2 0" );

        node1.addRect("l", "t", "r", "b");

        PathNode path1 = node1.addPathReturn( null, null, null, null );

        path1.addMoveTo("l", "b" );
        path1.addLnTo("l", "y5" );
        path1.addArcTo("bd", "bd", "cd2", "cd4" );
        path1.addLnTo("x4", "dh2" );
        path1.addLnTo("x4", "t" );
        path1.addLnTo("r", "aw2" );
        path1.addLnTo("x4", "y4" );
        path1.addLnTo("x4", "y3" );
        path1.addLnTo("x3", "y3" );
        // A negative sweep runs the inner bend back against the direction of the outer arc.
        path1.addArcTo("bd2", "bd2", "3cd4", "-5400000" );
        path1.addLnTo("th", "b" );
        path1.addClose( );

        g_shapes.put( "bentArrow", node1);

        BaseGeomNode node2 = new BaseGeomNode();

        node2.addRect("l", "t", "r", "b");

        PathNode path2 = node2.addPathReturn( null, null, "none", null );
        // This path is left open: a connector is a polyline and has no addClose.
        path2.addMoveTo("l","t");
        path2.addLnTo("r","t");
        path2.addLnTo("r","b");

        g_shapes.put("bentConnector2", node2);

        BaseGeomNode node3 = new BaseGeomNode();

        node3.addAv("adj1", "val 50000" );
        // adj1 is not pinned. Values outside 0..100000 place the vertical jog outside the box. The
        // default 50000 puts it at mid-width.
        node3.addGd("x1", "*/ w adj1 100000" );
        node3.addRect("l", "t", "r", "b");

        PathNode path3 = node3.addPathReturn( null, null, "none", null );
        path3.addMoveTo("l","t");
        path3.addLnTo("x1","t");
        path3.addLnTo("x1","b");
        path3.addLnTo("r","b");

        g_shapes.put("bentConnector3", node3);

        BaseGeomNode node4 = new BaseGeomNode();

        node4.addAv("adj1", "val 50000" );
        node4.addAv("adj2", "val 50000" );
        node4.addGd("x1", "*/ w adj1 100000" );
        node4.addGd("x2", "+/ x1 r 2" );
        node4.addGd("y2", "*/ h adj2 100000" );
        node4.addGd("y1", "+/ t y2 2" );

        node4.addRect("l", "t", "r", "b");

        PathNode path4 = node4.addPathReturn( null, null, "none", null );

        path4.addMoveTo("l","t");
        path4.addLnTo("x1","t");
        path4.addLnTo("x1","y2");
        path4.addLnTo("r","y2");
        path4.addLnTo("r","b");

        g_shapes.put("bentConnector4", node4);

        BaseGeomNode node5 = new BaseGeomNode();

        node5.addAv("adj1", "val 50000" );
        node5.addAv("adj2", "val 50000" );
        node5.addAv("adj3", "val 50000" );
        node5.addGd("x1", "*/ w adj1 100000" );
        node5.addGd("x3", "*/ w adj3 100000" );
        node5.addGd("x2", "+/ x1 x3 2" );
        node5.addGd("y2", "*/ h adj2 100000" );
        node5.addGd("y1", "+/ t y2 2" );
        node5.addGd("y3", "+/ b y2 2" );

        node5.addRect("l", "t", "r", "b");

        PathNode path5 = node5.addPathReturn( null, null, "none", null );
        path5.addMoveTo("l", "t" );
        path5.addLnTo("x1", "t" );
        path5.addLnTo("x1", "y2" );
        path5.addLnTo("x3", "y2" );
        path5.addLnTo("x3", "b" );
        path5.addLnTo("r", "b" );

        g_shapes.put("bentConnector5", node5);

        BaseGeomNode node6 = new BaseGeomNode();

        node6.addAv("adj1", "val 25000" );
        node6.addAv("adj2", "val 25000" );
        node6.addAv("adj3", "val 25000" );
        node6.addGd("a1", "pin 0 adj1 50000" );
        node6.addGd("a2", "pin 0 adj2 50000" );
        node6.addGd("a3", "pin 0 adj3 50000" );
        node6.addGd("y1", "*/ ss a3 100000" );
        // dx1 is twice dx3. The arrowhead therefore spans x1..r and is centred on x3. With ss =
        // 1000 and the defaults: x3 = r - 250 and x1 = r - 500.
        node6.addGd("dx1", "*/ ss a2 50000" );
        node6.addGd("x1", "+- r 0 dx1" );
        node6.addGd("dx3", "*/ ss a2 100000" );
        node6.addGd("x3", "+- r 0 dx3" );
        // dx2 is half the shaft width, so the shaft spans x2..x4 around x3. With ss = 1000: x2 = r
        // - 375 and x4 = r - 125.
        node6.addGd("dx2", "*/ ss a1 200000" );
        node6.addGd("x2", "+- x3 0 dx2" );
        node6.addGd("x4", "+- x3 dx2 0" );
        node6.addGd("dy2", "*/ ss a1 100000" );
        node6.addGd("y2", "+- b 0 dy2" );
        node6.addGd("x0", "*/ x4 1 2" );
        node6.addGd("y3", "+/ y2 b 2" );
        node6.addGd("y15", "+/ y1 b 2" );

        // The text box covers only the horizontal leg, from y2 down to b, and ends at the shaft's
        // right edge.
        node6.addRect("l", "y2", "x4", "b");

        PathNode path6 = node6.addPathReturn( null, null, null, null );
        path6.addMoveTo("l", "y2" );
        path6.addLnTo("x2", "y2" );
        path6.addLnTo("x2", "y1" );
        path6.addLnTo("x1", "y1" );
        path6.addLnTo("x3", "t" );
        path6.addLnTo("r","y1" );
        path6.addLnTo("x4", "y1" );
        path6.addLnTo("x4", "b" );
        path6.addLnTo("l", "b" );
        path6.addClose( );

        g_shapes.put("bentUpArrow", node6);

        BaseGeomNode node7 = new BaseGeomNode();

        node7.addAv("adj", "val 12500" );
        // Pinning to 50000 keeps the inset x1 at most ss/2, so the inner face never inverts. With
        // ss = 1000 and the default, x1 = 125.
        node7.addGd("a", "pin 0 adj 50000" );

        node7.addGd("x1", "*/ ss a 100000" );
        node7.addGd("x2", "+- r 0 x1" );
        node7.addGd("y2", "+- b 0 x1" );

        node7.addRect("x1", "x1", "x2", "y2");

        // Face first, then the four edge trapezoids. Each edge gets its own third argument:
        // lightenLess, darkenLess, lighten or darken.
        PathNode path7 = node7.addPathReturn( null, null, null, "false" );
        path7.addMoveTo("x1", "x1" );
        path7.addLnTo("x2", "x1" );
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("x1", "y2" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "lightenLess", "false" );
        path7.addMoveTo("l","t");
        path7.addLnTo("r","t");
        path7.addLnTo("x2", "x1" );
        path7.addLnTo("x1", "x1" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "darkenLess", "false" );
        path7.addMoveTo("l","b");
        path7.addLnTo("x1", "y2" );
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("r","b");
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "lighten", "false" );
        path7.addMoveTo("l","t");
        path7.addLnTo("x1", "x1" );
        path7.addLnTo("x1", "y2" );
        path7.addLnTo("l", "b" );
        path7.addClose( );

        path7 = node7.addPathReturn( null, null, "darken", "false" );
        path7.addMoveTo("r","t");
        path7.addLnTo("r","b");
        path7.addLnTo("x2", "y2" );
        path7.addLnTo("x2", "x1" );
        path7.addClose( );

        // One path holds the outer box, the inner face and four corner diagonals. Each piece
        // starts with its own moveTo.
        path7 = node7.addPathReturn( null, null, "none", null );
        path7.addMoveTo("l","t");
        path7.addLnTo("r","t");
        path7.addLnTo("r","b");
        path7.addLnTo("l","b");
        path7.addClose( );

        path7.addMoveTo("x1","x1");
        path7.addLnTo("x2","x1");
        path7.addLnTo("x2","y2");
        path7.addLnTo("x1","y2");
        path7.addClose();

        path7.addMoveTo("l","t");
        path7.addLnTo("x1","x1");

        path7.addMoveTo("l","b");
        path7.addLnTo("x1","y2");

        path7.addMoveTo("r","t");
        path7.addLnTo("x2","x1");

        path7.addMoveTo("r","b");
        path7.addLnTo("x2","y2");

        g_shapes.put("bevel",node7);

        BaseGeomNode node8 = new BaseGeomNode();

        node8.addAv("adj1", "val 10800000" );
        node8.addAv("adj2", "val 0" );
        node8.addAv("adj3", "val 25000" );
        // Angles are pinned just under a full turn (21600000). 0 and 21600000 would describe the
        // same direction.
        node8.addGd("stAng", "pin 0 adj1 21599999" );
        node8.addGd("istAng", "pin 0 adj2 21599999" );
        node8.addGd("a3", "pin 0 adj3 50000" );
        // "?:" picks the second operand when the first is above 0, otherwise the third. A
        // non-positive difference is wrapped by adding a full turn. Defaults: sw11 = -10800000, so
        // swAng = 10800000, a half turn.
        node8.addGd("sw11", "+- istAng 0 stAng" );
        node8.addGd("sw12", "+- sw11 21600000 0" );
        node8.addGd("swAng", "?: sw11 sw11 sw12" );
        // The inner arc uses the negated sweep, tracing back from istAng to stAng to close the
        // band.
        node8.addGd("iswAng", "+- 0 0 swAng" );
        // cat2/sat2 with sin/cos give the point at angle stAng on the ellipse with radii wd2 and
        // hd2. The same is done for istAng and for the inner radii below.
        node8.addGd("wt1", "sin wd2 stAng" );
        node8.addGd("ht1", "cos hd2 stAng" );
        node8.addGd("wt3", "sin wd2 istAng" );
        node8.addGd("ht3", "cos hd2 istAng" );
        node8.addGd("dx1", "cat2 wd2 ht1 wt1" );
        node8.addGd("dy1", "sat2 hd2 ht1 wt1" );
        node8.addGd("dx3", "cat2 wd2 ht3 wt3" );
        node8.addGd("dy3", "sat2 hd2 ht3 wt3" );
        node8.addGd("x1", "+- hc dx1 0" );
        node8.addGd("y1", "+- vc dy1 0" );
        node8.addGd("x3", "+- hc dx3 0" );
        node8.addGd("y3", "+- vc dy3 0" );
        // dr is the band thickness. The inner radii shrink both half-axes by it.
        node8.addGd("dr", "*/ ss a3 100000" );
        node8.addGd("iwd2", "+- wd2 0 dr" );
        node8.addGd("ihd2", "+- hd2 0 dr" );
        node8.addGd("wt2", "sin iwd2 istAng" );
        node8.addGd("ht2", "cos ihd2 istAng" );
        node8.addGd("wt4", "sin iwd2 stAng" );
        node8.addGd("ht4", "cos ihd2 stAng" );
        node8.addGd("dx2", "cat2 iwd2 ht2 wt2" );
        node8.addGd("dy2", "sat2 ihd2 ht2 wt2" );
        node8.addGd("dx4", "cat2 iwd2 ht4 wt4" );
        node8.addGd("dy4", "sat2 ihd2 ht4 wt4" );
        node8.addGd("x2", "+- hc dx2 0" );
        node8.addGd("y2", "+- vc dy2 0" );
        node8.addGd("x4", "+- hc dx4 0" );
        node8.addGd("y4", "+- vc dy4 0" );
        node8.addGd("sw0", "+- 21600000 0 stAng" );
        // da1 is above 0 only when the sweep passes angle 0. Only then is the right edge of the
        // text box r; otherwise it is the largest endpoint x. The blocks below do the same for
        // cd4, cd2 and 3cd4. 27000000, 32400000 and 37800000 are those angles plus a full turn,
        // used when stAng lies past them.
        node8.addGd("da1", "+- swAng 0 sw0" );
        node8.addGd("g1", "max x1 x2" );
        node8.addGd("g2", "max x3 x4" );
        node8.addGd("g3", "max g1 g2" );
        node8.addGd("ir", "?: da1 r g3" );
        node8.addGd("sw1", "+- cd4 0 stAng" );
        node8.addGd("sw2", "+- 27000000 0 stAng" );
        node8.addGd("sw3", "?: sw1 sw1 sw2" );
        node8.addGd("da2", "+- swAng 0 sw3" );
        node8.addGd("g5", "max y1 y2" );
        node8.addGd("g6", "max y3 y4" );
        node8.addGd("g7", "max g5 g6" );
        node8.addGd("ib", "?: da2 b g7" );
        node8.addGd("sw4", "+- cd2 0 stAng" );
        node8.addGd("sw5", "+- 32400000 0 stAng" );
        node8.addGd("sw6", "?: sw4 sw4 sw5" );
        node8.addGd("da3", "+- swAng 0 sw6" );
        node8.addGd("g9", "min x1 x2" );
        node8.addGd("g10", "min x3 x4" );
        node8.addGd("g11", "min g9 g10" );
        node8.addGd("il", "?: da3 l g11" );
        node8.addGd("sw7", "+- 3cd4 0 stAng" );
        node8.addGd("sw8", "+- 37800000 0 stAng" );
        node8.addGd("sw9", "?: sw7 sw7 sw8" );
        node8.addGd("da4", "+- swAng 0 sw9" );
        node8.addGd("g13", "min y1 y2" );
        node8.addGd("g14", "min y3 y4" );
        node8.addGd("g15", "min g13 g14" );
        // Defaults: sw7 = 5400000 > 0 and da4 = 5400000 > 0. So it = t, because the half-turn arc
        // reaches the top.
        node8.addGd("it", "?: da4 t g15" );
        node8.addGd("x5", "+/ x1 x4 2" );
        node8.addGd("y5", "+/ y1 y4 2" );
        node8.addGd("x6", "+/ x3 x2 2" );
        node8.addGd("y6", "+/ y3 y2 2" );
        node8.addGd("cang1", "+- stAng 0 cd4" );
        node8.addGd("cang2", "+- istAng cd4 0" );
        node8.addGd("cang3", "+/ cang1 cang2 2" );

        node8.addRect("il", "it", "ir", "ib");

        PathNode path8 = node8.addPathReturn( null, null, null, null );
        path8.addMoveTo("x1","y1");
        path8.addArcTo("wd2","hd2","stAng","swAng");
        path8.addLnTo("x2","y2");
        path8.addArcTo("iwd2","ihd2","istAng","iswAng");
        path8.addClose();

        g_shapes.put( "blockArc", node8);

        BaseGeomNode node9 = new BaseGeomNode();

        node9.addAv("adj1", "val 18750" );
        // Callout adjust values are not pinned. Negative or >100000 values put the leader outside
        // the box. For w = 1000, x1 = -83.33.
        node9.addAv("adj2", "val -8333" );
        node9.addAv("adj3", "val 112500" );
        node9.addAv("adj4", "val -38333" );
        node9.addGd("y1", "*/ h adj1 100000" );
        node9.addGd("x1", "*/ w adj2 100000" );
        node9.addGd("y2", "*/ h adj3 100000" );
        node9.addGd("x2", "*/ w adj4 100000" );

        node9.addRect("l", "t", "r", "b");

        // Closed box first, then an open leader line as a separate path.
        PathNode path9 = node9.addPathReturn( null, null, null, null );
        path9.addMoveTo("l","t");
        path9.addLnTo("r","t");
        path9.addLnTo("r","b");
        path9.addLnTo("l","b");
        path9.addClose( );

        path9 = node9.addPathReturn( null, null, "none", null );
        path9.addMoveTo("x1", "y1" );
        path9.addLnTo("x2", "y2" );

        g_shapes.put( "borderCallout1", node9);

        BaseGeomNode node10 = new BaseGeomNode();

        node10.addAv("adj1", "val 18750" );
        node10.addAv("adj2", "val -8333" );
        node10.addAv("adj3", "val 18750" );
        node10.addAv("adj4", "val -16667" );
        node10.addAv("adj5", "val 112500" );
        node10.addAv("adj6", "val -46667" );
        node10.addGd("y1", "*/ h adj1 100000" );
        node10.addGd("x1", "*/ w adj2 100000" );
        node10.addGd("y2", "*/ h adj3 100000" );
        node10.addGd("x2", "*/ w adj4 100000" );
        node10.addGd("y3", "*/ h adj5 100000" );
        node10.addGd("x3", "*/ w adj6 100000" );

        node10.addRect("l", "t", "r", "b");

        PathNode path10 = node10.addPathReturn( null, null, null, null );
        path10.addMoveTo("l","t");
        path10.addLnTo("r","t");
        path10.addLnTo("r","b");
        path10.addLnTo("l","b");
        path10.addClose( );

        path10 = node10.addPathReturn( null, null, "none", null );
        path10.addMoveTo("x1", "y1" );
        path10.addLnTo("x2", "y2" );
        path10.addLnTo("x3", "y3" );

        g_shapes.put( "borderCallout2", node10);

        BaseGeomNode node11 = new BaseGeomNode();

        node11.addAv("adj1", "val 18750" );
        node11.addAv("adj2", "val -8333" );
        node11.addAv("adj3", "val 18750" );
        node11.addAv("adj4", "val -16667" );
        node11.addAv("adj5", "val 100000" );
        node11.addAv("adj6", "val -16667" );
        node11.addAv("adj7", "val 112963" );
        node11.addAv("adj8", "val -8333" );
        node11.addGd("y1", "*/ h adj1 100000" );
        node11.addGd("x1", "*/ w adj2 100000" );
        node11.addGd("y2", "*/ h adj3 100000" );
        node11.addGd("x2", "*/ w adj4 100000" );
        node11.addGd("y3", "*/ h adj5 100000" );
        node11.addGd("x3", "*/ w adj6 100000" );
        node11.addGd("y4", "*/ h adj7 100000" );
        node11.addGd("x4", "*/ w adj8 100000" );

        node11.addRect("l", "t", "r", "b");

        PathNode path11 = node11.addPathReturn( null, null, null, null );
        path11.addMoveTo("l","t");
        path11.addLnTo("r","t");
        path11.addLnTo("r","b");
        path11.addLnTo("l","b");
        path11.addClose( );

        path11 = node11.addPathReturn( null, null, "none", null );
        path11.addMoveTo("x1", "y1" );
        path11.addLnTo("x2", "y2" );
        path11.addLnTo("x3", "y3" );
        path11.addLnTo("x4", "y4" );

        g_shapes.put( "borderCallout3", node11);

        BaseGeomNode node12 = new BaseGeomNode();

        node12.addAv("adj", "val 8333" );
        // Pinned to 25000, so x2 = 2 * x1 stays at most ss/2. Each brace's two arcs of radius x1
        // meet at the point between y2 and y3, which span 2 * x1 around vc.
        node12.addGd("a", "pin 0 adj 25000" );

        node12.addGd("x1", "*/ ss a 100000" );
        node12.addGd("x2", "*/ ss a 50000" );
        node12.addGd("x3", "+- r 0 x2" );
        node12.addGd("x4", "+- r 0 x1" );
        node12.addGd("y2", "+- vc 0 x1" );
        node12.addGd("y3", "+- vc x1 0" );
        node12.addGd("y4", "+- b 0 x1" );
        // For x1 = 8333, it = 8333 * 29289 / 100000 = 2440.6. The text box is inset by x1 + it
        // from each side.
        node12.addGd("it", "*/ x1 29289 100000" );
        node12.addGd("il", "+- x1 it 0" );
        node12.addGd("ir", "+- r 0 il" );
        node12.addGd("ib", "+- b 0 it" );

        node12.addRect("il", "il", "ir", "ib");

        // The first path is closed across both braces and has "false" as its last argument. The
        // second draws only the two braces as separate open subpaths.
        PathNode path12 = node12.addPathReturn( null, null, null, "false" );

        path12.addMoveTo("x2", "b" );
        path12.addArcTo("x1", "x1", "cd4", "cd4" );
        path12.addLnTo("x1", "y3" );
        path12.addArcTo("x1", "x1", "0", "-5400000" );
        path12.addArcTo("x1", "x1", "cd4", "-5400000" );
        path12.addLnTo("x1", "x1"  );
        path12.addArcTo("x1", "x1", "cd2", "cd4" );
        path12.addLnTo("x3", "t" );
        path12.addArcTo("x1", "x1", "3cd4", "cd4" );
        path12.addLnTo("x4", "y2" );
        path12.addArcTo("x1", "x1", "cd2", "-5400000" );
        path12.addArcTo("x1", "x1", "3cd4", "-5400000" );
        path12.addLnTo("x4", "y4" );
        path12.addArcTo("x1", "x1", "0", "cd4" );
        path12.addClose( );

        path12 = node12.addPathReturn( null, null, "none", null );
        path12.addMoveTo("x2", "b" );
        path12.addArcTo("x1", "x1", "cd4", "cd4" );
        path12.addLnTo("x1", "y3" );
        path12.addArcTo("x1", "x1", "0", "-5400000" );
        path12.addArcTo("x1", "x1", "cd4", "-5400000" );
        path12.addLnTo("x1", "x1"  );
        path12.addArcTo("x1", "x1", "cd2", "cd4" );

        path12.addMoveTo("x3", "t" );
        path12.addArcTo("x1", "x1", "3cd4", "cd4" );
        path12.addLnTo("x4", "y2" );
        path12.addArcTo("x1", "x1", "cd2", "-5400000" );
        path12.addArcTo("x1", "x1", "3cd4", "-5400000" );
        path12.addLnTo("x4", "y4" );
        path12.addArcTo("x1", "x1", "0", "cd4" );

        g_shapes.put( "bracePair", node12 );

        BaseGeomNode node13 = new BaseGeomNode();

        node13.addAv("adj", "val 16667" );
        // Pinned to 50000, so corner radius x1 is at most ss/2 and opposite corners never overlap.
        node13.addGd("a", "pin 0 adj 50000" );

        node13.addGd("x1", "*/ ss a 100000" );
        node13.addGd("x2", "+- r 0 x1" );
        node13.addGd("y2", "+- b 0 x1" );

        // For ss = 1000 and the default: x1 = 166.67 and il = 166.67 * 29289 / 100000 = 48.8.
        node13.addGd("il", "*/ x1 29289 100000" );
        node13.addGd("ir", "+- r 0 il" );
        node13.addGd("ib", "+- b 0 il" );

        node13.addRect("il", "il", "ir", "ib");

        PathNode path13 = node13.addPathReturn( null, null, null, "false" );
        path13.addMoveTo("l", "x1" );
        path13.addArcTo("x1", "x1", "cd2", "cd4" );
        path13.addLnTo("x2", "t" );
        path13.addArcTo("x1", "x1", "3cd4", "cd4" );
        path13.addLnTo("r", "y2" );
        path13.addArcTo("x1", "x1", "0", "cd4" );
        path13.addLnTo("x1", "b" );
        path13.addArcTo("x1", "x1", "cd4", "cd4" );
        path13.addClose( );

        // The outline draws only the left and right brackets as two open subpaths. The top and
        // bottom edges stay undrawn.
        path13 = node13.addPathReturn( null, null, "none", null );
        path13.addMoveTo("x1", "b" );
        path13.addArcTo("x1", "x1", "cd4", "cd4" );
        path13.addLnTo("l", "x1" );
        path13.addArcTo("x1", "x1", "cd2", "cd4" );

        path13.addMoveTo("x2", "t" );
        path13.addArcTo("x1", "x1", "3cd4", "cd4" );
        path13.addLnTo("r", "y2" );
        path13.addArcTo("x1", "x1", "0", "cd4" );

        g_shapes.put( "bracketPair", node13 );
    }
    
}
