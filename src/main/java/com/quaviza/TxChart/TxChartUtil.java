package com.quaviza.TxChart;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CChart.Model.CSymbolData;
import com.quaviza.Model.Charts.ChartManualLayoutNode;

/**
 * Maps the names a chart part uses (element names and val attributes) to the constants of the
 * chart model. A missing or unknown name maps to the model's default.
 */
public class TxChartUtil {

	/**
	 * Element names are matched ignoring case. Null and any unlisted name, such as ofPieChart,
	 * give NullChart.
	 */
	public static int convertChartType(String type) {
		if (type == null) return CDrawingData.Chart_Type_NullChart;
		if (type.equalsIgnoreCase("area3DChart")) return CDrawingData.Chart_Type_Area3DChart;
		if (type.equalsIgnoreCase("areaChart")) return CDrawingData.Chart_Type_AreaChart;
		if (type.equalsIgnoreCase("bar3DChart")) return CDrawingData.Chart_Type_Bar3DChart;
		if (type.equalsIgnoreCase("barChart")) return CDrawingData.Chart_Type_BarChart;
		if (type.equalsIgnoreCase("bubbleChart")) return CDrawingData.Chart_Type_BubbleChart;
		if (type.equalsIgnoreCase("doughnutChart")) return CDrawingData.Chart_Type_DoughnutChart;
		if (type.equalsIgnoreCase("line3DChart")) return CDrawingData.Chart_Type_Line3DChart;
		if (type.equalsIgnoreCase("lineChart")) return CDrawingData.Chart_Type_LineChart;
		if (type.equalsIgnoreCase("pie3DChart")) return CDrawingData.Chart_Type_Pie3DChart;
		if (type.equalsIgnoreCase("pieChart")) return CDrawingData.Chart_Type_PieChart;
		if (type.equalsIgnoreCase("radarChart")) return CDrawingData.Chart_Type_RadarChart;
		if (type.equalsIgnoreCase("scatterChart")) return CDrawingData.Chart_Type_ScatterChart;
		if (type.equalsIgnoreCase("stockChart")) return CDrawingData.Chart_Type_StockChart;
		if (type.equalsIgnoreCase("surface3DChart")) return CDrawingData.Chart_Type_Surface3DChart;
		if (type.equalsIgnoreCase("surfaceChart")) return CDrawingData.Chart_Type_SurfaceChart;
		return CDrawingData.Chart_Type_NullChart;
	}

	/**
	 * grouping: clustered, percentStacked, stacked or standard.
	 */
	public static int convertGroupType(String grouping) {
		// The constant is compared first, so a null grouping falls through to the default without
		// a NullPointerException.
		if ("clustered".equalsIgnoreCase(grouping)) return CDrawingData.Chart_Style_Group_Clustered;
		if ("percentStacked".equalsIgnoreCase(grouping)) return CDrawingData.Chart_Style_Group_PercentStacked;
		if ("stacked".equalsIgnoreCase(grouping)) return CDrawingData.Chart_Style_Group_Stacked;
		if ("standard".equalsIgnoreCase(grouping)) return CDrawingData.Chart_Style_Group_Standard;
		return CDrawingData.Chart_Style_Default;
	}

	/**
	 * radarStyle: marker or filled; standard draws plain lines.
	 */
	public static int convertRadarStyle(String style) {
		// Standard, null and unknown styles all give the default.
		if ("marker".equalsIgnoreCase(style)) return CDrawingData.Chart_Style_Marker;
		if ("filled".equalsIgnoreCase(style)) return CDrawingData.Chart_Style_Fill;
		return CDrawingData.Chart_Style_Default;
	}

	/**
	 * scatterStyle: lineMarker, smoothMarker or marker; the others (line, smooth, none) take the
	 * default, the smoothing coming from each series.
	 */
	public static int convertScatterType(String style) {
		if ("lineMarker".equalsIgnoreCase(style)) return CDrawingData.Chart_Style_Scatter_lineMarker;
		if ("smoothMarker".equalsIgnoreCase(style)) return CDrawingData.Chart_Style_Scatter_SmoothMarker;
		if ("marker".equalsIgnoreCase(style)) return CDrawingData.Chart_Style_Marker;
		return CDrawingData.Chart_Style_Default;
	}

	/**
	 * A marker symbol; null and "auto" leave the symbol to the series order.
	 */
	public static int convertSymbol(String symbol) {
		if ("none".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_None;
		if ("diamond".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Diamond;
		if ("square".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Square;
		if ("triangle".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Triangle;
		if ("x".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_X;
		if ("star".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Star;
		if ("circle".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Circle;
		if ("plus".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Plus;
		if ("dot".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Dot;
		if ("dash".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Dash;
		if ("picture".equalsIgnoreCase(symbol)) return CSymbolData.Chart_Symbol_Picture;
		return CSymbolData.Chart_Symbol_Default;
	}

	/**
	 * dLblPos: ctr, inEnd, outEnd, bestFit, t, b, inBase, l, r.
	 */
	public static int convertDlblsPos(String pos) {
		// Null or an unknown value gives POS_TYPE_UNKNOW rather than a real position, so callers
		// must pick a position themselves.
		if ("ctr".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_CENTER;
		if ("inEnd".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_INEND;
		if ("outEnd".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_OUTEND;
		if ("bestFit".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_BESTFIT;
		if ("t".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_TOP;
		if ("b".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_BOTTOM;
		if ("inBase".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_INBASE;
		if ("l".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_LEFT;
		if ("r".equalsIgnoreCase(pos)) return CDlblsData.POS_TYPE_RIGHT;
		return CDlblsData.POS_TYPE_UNKNOW;
	}

	/**
	 * legendPos: r, t, b, l or tr; the part's default is r.
	 */
	public static int convertLengendPos(String pos) {
		// "r", null and any unknown value all give Right.
		if ("t".equalsIgnoreCase(pos)) return CLegendData.Chart_LegendPos_Top;
		if ("b".equalsIgnoreCase(pos)) return CLegendData.Chart_LegendPos_Bottom;
		if ("l".equalsIgnoreCase(pos)) return CLegendData.Chart_LegendPos_Left;
		if ("tr".equalsIgnoreCase(pos)) return CLegendData.Chart_LegendPos_TopRight;
		return CLegendData.Chart_LegendPos_Right;
	}

	/**
	 * x, y, w and h are fractions of the chart's size; a value that is missing or not a number stays
	 * NaN. A w or h in "edge" mode gives the right or bottom edge, so it becomes a width or height.
	 */
	public static CManualLayoutData convertManualLayout(ChartManualLayoutNode node) {
		// A null node gives null, not a layout full of NaN, so callers must check for null.
		if (node == null) {
			return null;
		}
		CManualLayoutData data = new CManualLayoutData();
		data.x = parse(node.getAttr("x"));
		data.y = parse(node.getAttr("y"));
		data.w = parse(node.getAttr("w"));
		data.h = parse(node.getAttr("h"));
		// In edge mode, w = 0.9 with x = 0.1 gives a width of 0.8. When x is NaN, w is left as the
		// edge. A NaN w stays NaN after the subtraction.
		if ("edge".equalsIgnoreCase(node.getAttr("wMode")) && !Float.isNaN(data.x)) {
			data.w -= data.x;
		}
		if ("edge".equalsIgnoreCase(node.getAttr("hMode")) && !Float.isNaN(data.y)) {
			data.h -= data.y;
		}
		return data;
	}

	/**
	 * Never throws. Null or a malformed number gives NaN. Float.parseFloat trims surrounding
	 * whitespace and also accepts "NaN" and "Infinity".
	 */
	private static float parse(String val) {
		if (val == null) {
			return Float.NaN;
		}
		try {
			return Float.parseFloat(val);
		} catch (NumberFormatException e) {
			return Float.NaN;
		}
	}
}
