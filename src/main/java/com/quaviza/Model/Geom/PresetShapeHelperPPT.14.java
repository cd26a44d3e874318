package com.quaviza.Model.Geom;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up preset shape geometry by name, building each group of shapes the first time a name with
 * that initial letter is requested.
 */
public class PresetShapeHelperPPT {
    /**
     * Records which initial letters have been loaded. SparseIntArray.get returns 0 for a missing
     * key, and the stored value is the letter itself, which is never 0, so a nonzero value means
     * the letter was loaded.
     */
    private static SparseIntArray map = new SparseIntArray();
    public static Map<String, BaseGeomNode> g_shapes = null;

    /**
     * Synchronized because the first call for a letter fills the shared static maps.
     */
    public static synchronized BaseGeomNode getGeomByType(String sType){
        if (TextUtils.isEmpty(sType))
            return null;
        // The shape table is created on first use. It is public, so other code can replace it.
        if (g_shapes == null){
            g_shapes = new HashMap<>();
        }
        // Shapes are registered lazily, one initial letter at a time
        char  label= sType.toUpperCase().charAt(0);
        // The letter is marked before its loader runs, so each letter is attempted only once, even
        // if the loader throws.
        if( map.get(label)==0){
            map.put(label, label);
            switch (label){
                case 'A':
                    addMapA();
                    break;
                case 'B':
                    addMapB();
                    break;
                case 'C':
                    addMapC();
                    break;
                case 'D':
                    addMapD();
                    break;
                case 'E':
                    addMapE();
                    break;
                case 'F':
                    addMapF();
                    break;
                case 'G':
                    addMapG();
                    break;
                case 'H':
                    addMapH();
                    break;
                case 'I':
                    addMapI();
                    break;
                case 'L':
                    addMapL();
                    break;
                case 'M':
                    addMapM();
                    break;
                case 'N':
                    addMapN();
                    break;
                case 'O':
                    addMapO();
                    break;
                case 'P':
                    addMapP();
                    break;
                case 'Q':
                    addMapQ();
                    break;
                case 'R':
                    addMapR();
                    break;
                case 'S':
                    addMapS();
                    break;
                case 'T':
                    addMapT();
                    break;
                case 'U':
                    addMapU();
                    break;
                case 'V':
                    addMapV();
                    break;
                case 'W':
                    addMapW();
                    break;
                // Letters without a loader, and non-letters, are still marked as loaded and simply
                // find nothing.
                default:
                    break;
            }
        }

        // Only the initial letter is upper-cased. The name must match a registered key exactly, so
        // "Wave" loads the W group but finds no entry.
        if (g_shapes!=null && g_shapes.containsKey(sType))
            return g_shapes.get(sType);
        return null;
    }

    /**
     * Registers every shape whose key starts with 'w'. All paths use a 21600 x 21600 coordinate
     * space.
     */
    private static void addMapW(){
        BaseGeomNode node = new BaseGeomNode();
        // Worked numbers with the defaults: @1 = 2809*41/9 ≈ 12797, @2 ≈ 7179, and @4 = 21600-2809
        // = 18791.
        node.addAv("adj0", "val 2809");
        node.addAv("adj1", "val 10800");
        node.addGd("@0", "val adj0");
        node.addGd("@1", "prod @0 41 9");
        node.addGd("@2", "prod @0 23 9");
        node.addGd("@3", "sum 0 0 @2");
        node.addGd("@4", "sum 21600 0 adj0");
        node.addGd("@5", "sum 21600 0 @1");
        node.addGd("@6", "sum 21600 0 @3");
        // @7 = adj1-10800 picks the branch of each if below, taking the first value only when it
        // is positive. At the default of 10800 it is 0, so the second values apply, giving @24 =
        // @17 = 21600 and @21 = 0.
        node.addGd("@7", "sum adj1 0 10800");
        node.addGd("@8", "sum 21600 0 adj1");
        node.addGd("@9", "prod @8 2 3");
        node.addGd("@10", "prod @8 4 3");
        node.addGd("@11", "prod @8 2 1");
        node.addGd("@12", "sum 21600 0 @9");
        node.addGd("@13", "sum 21600 0 @10");
        node.addGd("@14", "sum 21600 0 @11");
        node.addGd("@15", "prod adj1 2 3");
        node.addGd("@16", "prod adj1 4 3");
        node.addGd("@17", "prod adj1 2 1");
        node.addGd("@18", "sum 21600 0 @15");
        node.addGd("@19", "sum 21600 0 @16");
        node.addGd("@20", "sum 21600 0 @17");
        node.addGd("@21", "if @7 @14 0");
        node.addGd("@22", "if @7 @13 @15");
        node.addGd("@23", "if @7 @12 @16");
        node.addGd("@24", "if @7 21600 @17");
        node.addGd("@25", "if @7 0 @20");
        node.addGd("@26", "if @7 @9 @19");
        node.addGd("@27", "if @7 @10 @18");
        node.addGd("@28", "if @7 @11 21600");
        node.addGd("@29", "sum @24 0 @21");
        node.addGd("@30", "sum @4 0 @0");
        node.addGd("@31", "max @21 @25");
        node.addGd("@32", "min @24 @28");
        node.addGd("@33", "prod @0 2 1");
        node.addGd("@34", "sum 21600 0 @33");
        node.addGd("@35", "mid @26 @27");
        node.addGd("@36", "mid @24 @28");
        node.addGd("@37", "mid @22 @23");
        node.addGd("@38", "mid @21 @25");
        PathNode path = node.addPathReturn("21600", "21600", null, null);
        path.addMoveTo("@28", "@0");
        path.addCubicBezTo("@27", "@1", "@26", "@3", "@25", "@0");
        path.addLnTo("@21", "@4");
        path.addCubicBezTo("@22", "@5", "@23", "@6", "@24", "@4");
        path.addClose();
        g_shapes.put("wave", node);

        BaseGeomNode node1 = new BaseGeomNode();
        node1.addAv("adj0", "val 1350");
        node1.addAv("adj1", "val 25920");
        node1.addGd("@0", "val adj0");
        node1.addGd("@1", "val adj1");
        node1.addGd("@2", "sum 10800 0 adj0");
        node1.addGd("@3", "sum 10800 0 adj1");
        node1.addGd("@4", "atan2 @2 @3");
        // @5 and @6 lie 11 degrees on either side of the tail direction @4. The arc is drawn
        // between them, which leaves the gap where the tail attaches.
        node1.addGd("@5", "sumangle @4 11 0");
        node1.addGd("@6", "sumangle @4 0 11");
        node1.addGd("@7", "cos 10800 @4");
        node1.addGd("@8", "sin 10800 @4");
        node1.addGd("@9", "cos 10800 @5");
        node1.addGd("@10", "sin 10800 @5");
        node1.addGd("@11", "cos 10800 @6");
        node1.addGd("@12", "sin 10800 @6");
        node1.addGd("@13", "sum 10800 0 @7");
        node1.addGd("@14", "sum 10800 0 @8");
        node1.addGd("@15", "sum 10800 0 @9");
        node1.addGd("@16", "sum 10800 0 @10");
        node1.addGd("@17", "sum 10800 0 @11");
        node1.addGd("@18", "sum 10800 0 @12");
        // With the defaults, @19 = sqrt(9450²+15120²) ≈ 17830 and @20 ≈ 7030 > 0, so the tip is
        // adj. When the tip falls inside the ellipse, the tail ends at the point on the ellipse
        // instead.
        node1.addGd("@19", "mod @2 @3 0");
        node1.addGd("@20", "sum @19 0 10800");
        node1.addGd("@21", "if @20 adj0 @13");
        node1.addGd("@22", "if @20 adj1 @14");
        PathNode path1 = node1.addPathReturn("21600", "21600", null, null);
        path1.addEclipseArc("0", "0", "21600", "21600", "@15", "@16", "@17", "@18", true, true);
        path1.addLnTo("@21", "@22");
        path1.addClose();
        g_shapes.put("wedgeEllipseCallout", node1);

        BaseGeomNode node2 = new BaseGeomNode();
        node2.addAv("adj0", "val 1350");
        node2.addAv("adj1", "val 25920");
        node2.addGd("@0", "sum 10800 0 adj0");
        node2.addGd("@1", "sum 10800 0 adj1");
        node2.addGd("@2", "sum adj0 0 adj1");
        node2.addGd("@3", "sum @0 @1 0");
        node2.addGd("@4", "sum 21600 0 adj0");
        node2.addGd("@5", "sum 21600 0 adj1");
        // If the tip is left of centre (@0 > 0), the tail base on the top and bottom edges spans
        // 3600..9000, otherwise 12600..18000. @8 and @9 choose the same way for the left and right
        // edges.
        node2.addGd("@6", "if @0 3600 12600");
        node2.addGd("@7", "if @0 9000 18000");
        node2.addGd("@8", "if @1 3600 12600");
        node2.addGd("@9", "if @1 9000 18000");
        // Each edge gets one extra vertex that equals the tip for the tail edge and otherwise lies
        // on the edge. With the defaults, (@15, @27) = (1350, 25920) is the tip on the bottom
        // edge, and (@12, @24) = (0, 12600) sits on the left edge.
        node2.addGd("@10", "if @2 0 adj0");
        node2.addGd("@11", "if @3 @10 0");
        node2.addGd("@12", "if adj0 0 @11");
        node2.addGd("@13", "if @2 @6 adj0");
        node2.addGd("@14", "if @3 @6 @13");
        node2.addGd("@15", "if @5 @6 @14");
        node2.addGd("@16", "if @2 adj0 21600");
        node2.addGd("@17", "if @3 21600 @16");
        node2.addGd("@18", "if @4 21600 @17");
        node2.addGd("@19", "if @2 adj0 @6");
        node2.addGd("@20", "if @3 @19 @6");
        node2.addGd("@21", "if adj1 @6 @20");
        node2.addGd("@22", "if @2 @8 adj1");
        node2.addGd("@23", "if @3 @22 @8");
        node2.addGd("@24", "if adj0 @8 @23");
        node2.addGd("@25", "if @2 21600 adj1");
        node2.addGd("@26", "if @3 21600 @25");
        node2.addGd("@27", "if @5 21600 @26");
        node2.addGd("@28", "if @2 adj1 @8");
        node2.addGd("@29", "if @3 @8 @28");
        node2.addGd("@30", "if @4 @8 @29");
        node2.addGd("@31", "if @2 adj1 0");
        node2.addGd("@32", "if @3 @31 0");
        node2.addGd("@33", "if adj1 0 @32");
        node2.addGd("@34", "val adj0");
        node2.addGd("@35", "val adj1");
        PathNode path2 = node2.addPathReturn("21600", "21600", null, null);
        path2.addMoveTo("0", "0");
        path2.addLnTo("0", "@8");
        path2.addLnTo("@12", "@24");
        path2.addLnTo("0", "@9");
        path2.addLnTo("0", "21600");
        path2.addLnTo("@6", "21600");
        path2.addLnTo("@15", "@27");
        path2.addLnTo("@7", "21600");
        path2.addLnTo("21600", "21600");
        path2.addLnTo("21600", "@9");
        path2.addLnTo("@18", "@30");
        path2.addLnTo("21600", "@8");
        path2.addLnTo("21600", "0");
        path2.addLnTo("@7", "0");
        path2.addLnTo("@21", "@33");
        path2.addLnTo("@6", "0");
        path2.addClose();
        g_shapes.put("wedgeRectCallout", node2);

        BaseGeomNode node3 = new BaseGeomNode();
        node3.addAv("adj0", "val 1400");
        node3.addAv("adj1", "val 25920");
        // This shape uses +- (a+b-c) and ?: (b when a > 0, else c) guides. Each guide refers only
        // to guides added above it.
        node3.addGd("f0", "+- 0 adj0 10800");
        node3.addGd("f1", "+- 0 adj1 10800");
        node3.addGd("f20", "abs f0");
        node3.addGd("f21", "abs f1");
        node3.addGd("f22", "+- 0 f20 f21");
        node3.addGd("f19", "?: f1 -1 f22");
        node3.addGd("f18", "?: adj0 -1 f19");
        node3.addGd("f2", "?: f18 adj0 0");
        node3.addGd("f3", "?: f18 adj1 6280");
        node3.addGd("f24", "?: f1 f22 -1");
        node3.addGd("f23", "?: adj0 -1 f24");
        node3.addGd("f4", "?: f23 adj0 0");
        node3.addGd("f5", "?: f23 adj1 15320");
        // With the defaults, f25 = 4320 > 0 and f27 = f28 = 5720 > 0, so (f6, f7) = (1400, 25920)
        // and the tail leaves the bottom edge left of centre. The other tail points keep their
        // on-edge defaults, such as (0, 6280).
        node3.addGd("f25", "+- 0 adj1 21600");
        node3.addGd("f28", "+- 0 f21 f20");
        node3.addGd("f27", "?: f0 -1 f28");
        node3.addGd("f26", "?: f25 f27 -1");
        node3.addGd("f6", "?: f26 adj0 6280");
        node3.addGd("f7", "?: f26 adj1 21600");
        node3.addGd("f30", "?: f0 f28 -1");
        node3.addGd("f29", "?: f25 f30 -1");
        node3.addGd("f8", "?: f29 adj0 15320");
        node3.addGd("f9", "?: f29 adj1 21600");
        node3.addGd("f31", "+- 0 adj0 21600");
        node3.addGd("f33", "?: f1 f22 -1");
        node3.addGd("f32", "?: f31 f33 -1");
        node3.addGd("f10", "?: f32 adj0 21600");
        node3.addGd("f11", "?: f32 adj1 15320");
        node3.addGd("f35", "?: f1 -1 f22");
        node3.addGd("f34", "?: f31 f35 -1");
        node3.addGd("f12", "?: f34 adj0 21600");
        node3.addGd("f13", "?: f34 adj1 6280");
        node3.addGd("f37", "?: f0 f28 -1");
        node3.addGd("f36", "?: adj1 -1 f37");
        node3.addGd("f14", "?: f36 adj0 15320");
        node3.addGd("f15", "?: f36 adj1 0");
        node3.addGd("f39", "?: f0 -1 f28");
        node3.addGd("f38", "?: adj1 -1 f39");
        node3.addGd("f16", "?: f38 adj0 6280");
        node3.addGd("f17", "?: f38 adj1 0");
        PathNode path3 = node3.addPathReturn("21600", "21600", null, null);
        path3.addMoveTo("3590", "0");
        // The corners are 3590-radius arcs in 7180 boxes. The tail base on each edge is the
        // 8970..12630 span.
        path3.addEclipseArc("0", "0", "7180", "7180", "3590", "0", "0", "3590", false, false);
        path3.addLnTo("f2", "f3");
        path3.addLnTo("0", "8970");
        path3.addLnTo("0", "12630");
        path3.addLnTo("f4", "f5");
        path3.addLnTo("0", "18010");
        path3.addEclipseArc("0", "14420", "7180", "21600", "0", "18010", "3590", "21600", false, false);
        path3.addLnTo("f6", "f7");
        path3.addLnTo("8970", "21600");
        path3.addLnTo("12630", "21600");
        path3.addLnTo("f8", "f9");
        path3.addLnTo("18010", "21600");
        path3.addEclipseArc("14420", "14420", "21600", "21600", "18010", "21600", "21600", "18010", false, false);
        path3.addLnTo("f10", "f11");
        path3.addLnTo("21600", "12630");
        path3.addLnTo("21600", "8970");
        path3.addLnTo("f12", "f13");
        path3.addLnTo("21600", "3590");
        path3.addEclipseArc("14420", "0", "21600", "7180", "21600", "3590", "18010", "0", false, false);
        path3.addLnTo("f14", "f15");
        path3.addLnTo("12630", "0");
        path3.addLnTo("8970", "0");
        path3.addLnTo("f16", "f17");
        path3.addClose();
        g_shapes.put("wedgeRoundRectCallout", node3);
    }

}
