/*
 * Holds the element and attribute names used to look up chart properties, plus helpers for number
 * text and font-size conversion. Lookups across the chart nodes match these strings exactly, so
 * case matters, as with TAG_Val and TAG_Value, which differ only by a capital V. Some constants
 * are values rather than names, such as bar directions, grouping kinds, marker symbols and
 * TAG_DidShowPercent.
 */
package com.quaviza.Model.Charts;

import android.text.TextUtils;

import com.quaviza.CFormatter.CFormatter;

import java.text.NumberFormat;

public class ChartUtils {

    /**
     * A property key, not an element name, under which the plot area holds its chart-type node;
     * ChartPlotAreaNode and ChartSpaceNode both look it up.
     */
    public static final String ChartType = "chartType";

    /**
     * Whole numbers get no decimals, others at least deci. The default locale decides grouping and
     * separator, and its default maximum of three fraction digits rises when deci is larger.
     * Example: 2.0 with deci 2 gives "2", 2.5 gives "2.50", and 1234.5 in a US locale gives
     * "1,234.50".
     */
    public static String getValString(double val, int deci) {
        int i = Math.floor(val) == val ? 0 : deci;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(i);
        String para = numberFormat.format(val);

        return para;
    }

    /**
     * Empty or null numFmt falls back to getValString; otherwise CFormatter applies the format
     * with zero decimals for whole values. Any formatter exception yields the float's plain text,
     * so 2.5f gives "2.5" and 3f gives "3.0".
     */
    public static String unitFormat(float val, int deci, String numFmt) {
        if (TextUtils.isEmpty(numFmt)) {

            return getValString(val, deci);

        }

        try {
            return CFormatter.formatVal(val, numFmt, Math.floor(val) == val ? 0 : deci);
        } catch (Exception e) {
            return "" + val;
        }
    }

    // sz is in hundredths of a point; the result is in pixels at 96 dpi
    public static float convertFontSz(String sz) {
        // Stays 0 when sz cannot be parsed, null included, since Integer.parseInt throws
        // NumberFormatException for null too; the result is then 0. Example: "1800" gives 1800 *
        // 96 / 7200 = 24.
        Integer szValue = 0;
        try {
            szValue = Integer.parseInt(sz);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return szValue * 96f / 7200;
    }


    /**
     * Names of chart elements looked up through getProperty, such as chart, plotArea and legend.
     */
    public final static String TAG_Chart = "chart";
    public final static String TAG_Area3DChart = "area3DChart";
    public final static String TAG_AreaChart = "areaChart";

    public final static String TAG_AxId = "axId";
    public final static String TAG_AxPos = "axPos";

    public final static String TAG_Bar3DChart = "bar3DChart";
    public final static String TAG_BarChart = "barChart";
    /**
     * bar and col are values of barDir, not element names.
     */
    public final static String TAG_BarDirBar = "bar";
    public final static String TAG_BarDirCol = "col";
    public final static String TAG_BarDir = "barDir";

    public final static String TAG_Cat = "cat";
    public final static String TAG_CatAx = "catAx";
    public final static String TAG_ChartSpace = "chartSpace";
    public final static String TAG_CsChartArea = "chartArea";
    public final static String TAG_CrossAx = "crossAx";

    public final static String TAG_Delete = "delete";
    public final static String TAG_DataAx = "dateAx";
    public final static String TAG_DLbl = "dLbl";
    public final static String TAG_DLblPos = "dLblPos";
    public final static String TAG_DLbls = "dLbls";
    public final static String TAG_DoughnutChart = "doughnutChart";
    public final static String TAG_DispEq = "dispEq";
    public final static String TAG_DispRSqr = "dispRSqr";

    public final static String TAG_F = "f";
    public final static String TAG_FormatCode = "formatCode";
    public final static String TAG_FirstSliceAng = "firstSliceAng";


    public final static String TAG_Grouping = "grouping";
    /**
     * Values of the grouping element rather than names.
     */
    public final static String TAG_Group_Clustered = "clustered";
    public final static String TAG_Group_PercentStacked = "percentStacked";
    public final static String TAG_Group_Stacked = "stacked";
    public final static String TAG_Group_Standard = "standard";
    public final static String TAG_gapWidth = "gapWidth";

    public final static String TAG_HoleSize = "holeSize";
    public final static String TAG_HiLowLines = "hiLowLines";

    public final static String TAG_Idx = "idx";

    /**
     * layout wraps manualLayout, which both ChartTitleNode and ChartPlotAreaNode read.
     */
    public final static String TAG_Layout = "layout";
    public final static String TAG_Legend = "legend";
    public final static String TAG_LegendPos = "legendPos";
    public final static String TAG_LineChart = "lineChart";
    public final static String TAG_Line3DChart = "line3DChart";

    public final static String TAG_MajorGridlines = "majorGridlines";
    public final static String TAG_MajorUnit = "majorUnit";
    public final static String TAG_Marker = "marker";
    public final static String TAG_ManualLayout = "manualLayout";
    /**
     * max and min are read as attributes by ChartScalingNode, not as child elements.
     */
    public final static String TAG_Max = "max";
    public final static String TAG_MinorUnit = "minorUnit";
    public final static String TAG_Min = "min";

    public final static String TAG_NumCache = "numCache";
    public final static String TAG_NumFmt = "numFmt";
    public final static String TAG_NumRef = "numRef";

    public final static String TAG_Order = "order";
    public final static String TAG_OuterShdw = "outerShdw";
    public final static String TAG_overlap = "overlap";
    /**
     * overlay is read as an attribute by ChartTitleNode.getOverlay.
     */
    public final static String TAG_Overlay = "overlay";
    public final static String TAG_P = "p";
    public final static String TAG_PPr = "pPr";

    public final static String TAG_Pie3DChart = "pie3DChart";
    public final static String TAG_PieChart = "pieChart";
    public final static String TAG_PlotArea = "plotArea";
    public final static String TAG_Pt = "pt";
    public final static String TAG_PtCount = "ptCount";

    /**
     * r names a text run; ChartRNode reads its t child.
     */
    public final static String TAG_R = "r";
    public final static String TAG_RadarChart = "radarChart";
    public final static String TAG_RadarStyle = "radarStyle";
    public final static String TAG_Rich = "rich";

    public final static String TAG_Scaling = "scaling";
    public final static String TAG_ScatterChart = "scatterChart";
    public final static String TAG_ScatterStyle = "scatterStyle";
    public final static String TAG_Ser = "ser";
    public final static String TAG_ShowLegendKey = "showLegendKey";
    public final static String TAG_ShowVal = "showVal";
    public final static String TAG_ShowCatName = "showCatName";
    public final static String TAG_ShowSerName = "showSerName";
    public final static String TAG_ShowPercent = "showPercent";
    /**
     * A value rather than a tag name.
     */
    public final static String TAG_DidShowPercent = "1";
    public final static String TAG_ShowBubbleSize = "showBubbleSize";
    public final static String TAG_Size = "size";
    public final static String TAG_Smooth = "smooth";
    public final static String TAG_SpPr = "spPr";
    public final static String TAG_StockChart = "stockChart";
    /**
     * strRef holds f and strCache, and strCache holds pt children, each with a v child, as the
     * string-reference nodes walk them.
     */
    public final static String TAG_StrCache = "strCache";
    public final static String TAG_StrRef = "strRef";
    public final static String TAG_Symbol = "symbol";
    /**
     * Values of the marker symbol element; x here is the same string as TAG_X.
     */
    public final static String TAG_Symbol_Circle = "circle";
    public final static String TAG_Symbol_Dash = "dash";
    public final static String TAG_Symbol_Diamond = "diamond";
    public final static String TAG_Symbol_Dot = "dot";
    public final static String TAG_Symbol_None = "none";
    public final static String TAG_Symbol_Picture = "picture";
    public final static String TAG_Symbol_Plus = "plus";
    public final static String TAG_Symbol_Square = "square";
    public final static String TAG_Symbol_Star = "star";
    public final static String TAG_Symbol_Triangle = "triangle";
    public final static String TAG_Symbol_X = "x";

    /**
     * t is the run text child read by ChartRNode; tx is the text or reference holder read by
     * ChartTxNode and ChartTitleNode.
     */
    public final static String TAG_T = "t";
    public final static String TAG_Title = "title";
    public final static String TAG_TxPr = "txPr";
    public final static String TAG_Tx = "tx";

    public final static String TAG_UpDownBars = "upDownBars";

    /**
     * v holds the literal text of a point or tx, read by ChartPtNode and ChartTxNode.
     */
    public final static String TAG_V = "v";
    public final static String TAG_VaryColors = "varyColors";
    public final static String TAG_ValAx = "valAx";
    /**
     * Val and val differ only in case and are matched exactly, so the two cannot be swapped.
     */
    public final static String TAG_Val = "Val";
    public final static String TAG_Value = "val";

    public final static String TAG_W = "w";

    public final static String TAG_X = "x";
    public final static String TAG_XMode = "xMode";
    public final static String TAG_XVal = "xVal";

    public final static String TAG_Y = "y";
    public final static String TAG_YMode = "yMode";
    public final static String TAG_YVal = "yVal";


    public final static String TAG_BubbleSize = "bubbleSize";
    public final static String TAG_BubbleChart = "bubbleChart";

    public final static String TAG_TrendLine = "trendline";
    public final static String TAG_HMode = "hMode";
    public final static String TAG_WMode = "wMode";

    public final static String TAG_LayoutTarget = "layoutTarget";
    public final static String TAG_EffectLst = "effectLst";
    public final static String TAG_pictureOptions = "pictureOptions";

    public final static String TAG_TrendLineType = "trendlineType";
    public final static String TAG_TrendlineLbl = "trendlineLbl";

    public final static String TAG_TickLblSkip = "tickLblSkip";

    public final static String TAG_dPt = "dPt";
    public final static String TAG_explosion = "explosion";
    public final static String TAG_H = "h";


}
