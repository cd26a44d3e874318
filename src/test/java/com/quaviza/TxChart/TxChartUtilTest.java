/*
 * Checks TxChartUtil's conversions from chart XML values to model constants: chart element names,
 * grouping, radar and scatter styles, marker symbols, data-label positions and legend positions.
 * Names without a mapping, and null, come back as a default, null-chart or unknown constant. The
 * last test covers the manual layout node: a null node gives null, unparsable or absent values
 * give NaN, and an edge-mode width is turned into a size by subtracting the x edge.
 */
package com.quaviza.TxChart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.Model.Charts.ChartManualLayoutNode;

import org.junit.Test;

public class TxChartUtilTest {

    @Test
    public void chartTypesFromTheElementNames() {
        assertEquals(CDrawingData.Chart_Type_BarChart, TxChartUtil.convertChartType("barChart"));
        assertEquals(CDrawingData.Chart_Type_Bar3DChart, TxChartUtil.convertChartType("bar3DChart"));
        assertEquals(CDrawingData.Chart_Type_LineChart, TxChartUtil.convertChartType("lineChart"));
        assertEquals(CDrawingData.Chart_Type_PieChart, TxChartUtil.convertChartType("pieChart"));
        assertEquals(CDrawingData.Chart_Type_ScatterChart, TxChartUtil.convertChartType("scatterChart"));
        assertEquals(CDrawingData.Chart_Type_StockChart, TxChartUtil.convertChartType("stockChart"));
        // ofPieChart has no mapping of its own and, like null, gives the null-chart type.
        assertEquals(CDrawingData.Chart_Type_NullChart, TxChartUtil.convertChartType("ofPieChart"));
        assertEquals(CDrawingData.Chart_Type_NullChart, TxChartUtil.convertChartType(null));
    }

    @Test
    public void stylesFromGroupingRadarAndScatterNames() {
        assertEquals(CDrawingData.Chart_Style_Group_Clustered, TxChartUtil.convertGroupType("clustered"));
        assertEquals(CDrawingData.Chart_Style_Group_PercentStacked, TxChartUtil.convertGroupType("percentStacked"));
        assertEquals(CDrawingData.Chart_Style_Group_Stacked, TxChartUtil.convertGroupType("stacked"));
        assertEquals(CDrawingData.Chart_Style_Fill, TxChartUtil.convertRadarStyle("filled"));
        assertEquals(CDrawingData.Chart_Style_Marker, TxChartUtil.convertRadarStyle("marker"));
        assertEquals(CDrawingData.Chart_Style_Scatter_SmoothMarker, TxChartUtil.convertScatterType("smoothMarker"));
        assertEquals(CDrawingData.Chart_Style_Scatter_lineMarker, TxChartUtil.convertScatterType("lineMarker"));
        // A plain "line" scatter style maps to the default style, not to a line constant.
        assertEquals(CDrawingData.Chart_Style_Default, TxChartUtil.convertScatterType("line"));
    }

    @Test
    public void symbolsLabelPositionsAndLegendPositions() {
        // Both null and "auto" give the default symbol, so "none" is the only way to ask for no
        // marker.
        assertEquals(CSymbolData.Chart_Symbol_Default, TxChartUtil.convertSymbol(null));
        assertEquals(CSymbolData.Chart_Symbol_Default, TxChartUtil.convertSymbol("auto"));
        assertEquals(CSymbolData.Chart_Symbol_None, TxChartUtil.convertSymbol("none"));
        assertEquals(CSymbolData.Chart_Symbol_Circle, TxChartUtil.convertSymbol("circle"));
        assertEquals(CSymbolData.Chart_Symbol_X, TxChartUtil.convertSymbol("x"));
        assertEquals(CDlblsData.POS_TYPE_OUTEND, TxChartUtil.convertDlblsPos("outEnd"));
        assertEquals(CDlblsData.POS_TYPE_BESTFIT, TxChartUtil.convertDlblsPos("bestFit"));
        // Positions use the short forms of the XML, as "t" for top.
        assertEquals(CDlblsData.POS_TYPE_TOP, TxChartUtil.convertDlblsPos("t"));
        // A null position gives the unknown constant rather than throwing.
        assertEquals(CDlblsData.POS_TYPE_UNKNOW, TxChartUtil.convertDlblsPos(null));
        // Legend codes are the short XML forms: "b" bottom, "tr" top right, "r" right.
        assertEquals(CLegendData.Chart_LegendPos_Bottom, TxChartUtil.convertLengendPos("b"));
        assertEquals(CLegendData.Chart_LegendPos_TopRight, TxChartUtil.convertLengendPos("tr"));
        assertEquals(CLegendData.Chart_LegendPos_Right, TxChartUtil.convertLengendPos("r"));
    }

    @Test
    public void manualLayoutKeepsFractionsAndTurnsEdgesIntoSizes() {
        // A missing node gives null, not an empty layout.
        assertNull(TxChartUtil.convertManualLayout(null));

        ChartManualLayoutNode node = new ChartManualLayoutNode();
        node.addAttr("xMode", "edge");
        node.addAttr("x", "0.1");
        node.addAttr("y", "abc");
        node.addAttr("w", "0.5");
        node.addAttr("wMode", "edge");
        // With xMode edge x stays 0.1; "abc" cannot be parsed, so y is NaN; w in edge mode is the
        // right edge 0.5 less x 0.1, giving a width of 0.4; h is absent, so NaN.
        CManualLayoutData data = TxChartUtil.convertManualLayout(node);
        assertEquals(0.1f, data.x, 1e-6);
        assertTrue(Float.isNaN(data.y));
        assertEquals(0.4f, data.w, 1e-6);
        assertTrue(Float.isNaN(data.h));

        // Without modes w and h are taken as sizes as given, 0.5 and 0.25.
        ChartManualLayoutNode factor = new ChartManualLayoutNode();
        factor.addAttr("w", "0.5");
        factor.addAttr("h", "0.25");
        CManualLayoutData sizes = TxChartUtil.convertManualLayout(factor);
        assertEquals(0.5f, sizes.w, 1e-6);
        assertEquals(0.25f, sizes.h, 1e-6);
    }
}
