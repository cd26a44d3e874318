/*
 * Builds a CPlotData for the plot area from this node's children and properties, and forwards
 * series and category queries to the child stored under the chartType property. getPlotAreaData
 * adds one drawing-area entry per chart child in child order, then fills in axes by position, then
 * the first manual layout, then fill and line from spPr. Each step writes its own fields of the
 * same CPlotData. The query getters return null when no chartType property is set.
 */
package com.quaviza.Model.Charts;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CChart.Model.CPlotData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TxChart.TxChartUtil;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxLn;

import java.util.ArrayList;
import java.util.List;

public class ChartPlotAreaNode extends BaseNode {

    /**
     * Hands the query to the chart-type node; the cast requires whatever is stored under chartType
     * to be a ChartInfoNode, and the same holds for the getters below.
     */
    public ArrayList<ArrayList<String>> getSerYValueArray() {
        BaseNode node = getProperty(ChartUtils.ChartType);
        if (node != null) {
            ArrayList<ArrayList<String>> serList = ((ChartInfoNode) node).getSerYValueArray();
            return serList;
        }
        return null;
    }

    public ArrayList<ArrayList<String>> getSerXValueArray() {
        BaseNode node = getProperty(ChartUtils.ChartType);
        if (node != null) {
            ArrayList<ArrayList<String>> serList = ((ChartInfoNode) node).getSerXValueArray();
            return serList;
        }
        return null;
    }

    public ArrayList<String> getCatArray() {
        BaseNode node = getProperty(ChartUtils.ChartType);
        if (node != null) {
            ArrayList<String> CatArray = ((ChartInfoNode) node).getCatArray();
            return CatArray;
        }
        return null;
    }

    public ArrayList<String> getSerTextArray() {
        BaseNode node = getProperty(ChartUtils.ChartType);
        if (node != null) {
            ArrayList<String> serTextArray = ((ChartInfoNode) node).getSerTextArray();
            return serTextArray;
        }
        return null;
    }

    public String getBarDerect() {
        BaseNode node = getProperty(ChartUtils.ChartType);
        if (node != null) {
            String barDerect = ((ChartInfoNode) node).getBarDerect();
            return barDerect;
        }
        return null;
    }


    public CPlotData getPlotAreaData(ChartThemeMgr mgr) {


        CPlotData data = new CPlotData();
        // With no children, the axis and layout steps also return early, but fill and line are
        // still read from the spPr property.
        if (childs != null) {
            for (BaseNode node : childs) {
                if (node.type == NodeUtil.Node_Chart) {
                    // Each chart child is converted with the same theme manager, so all drawing
                    // areas resolve colours against one theme and colour map.
                    CDrawingData d = ((ChartInfoNode) node).getDrawingAreaData(mgr);
                    data.addPlotAreaData(d);
                }
            }
        }

        getAxisData(data, mgr);

        getLayoutInfo(data);

        getSpPr(mgr, data);

        return data;
    }

    /**
     * Converts the spPr line and fill against the manager's colour map and theme, with no style
     * reference node; an absent spPr leaves mFill and mLine as they were.
     */
    void getSpPr(ChartThemeMgr mgr, CPlotData data) {
        SpPrNode spNode = (SpPrNode) getProperty(ChartUtils.TAG_SpPr);
        if (spNode == null) return;
        TxLn ln = mgr.convertLn(spNode.getLn(), mgr.getColorMapping(), null, mgr.getThemeNode());
        TxFill fill = mgr.convertFill(spNode.getFill(), mgr.getColorMapping(), null, mgr.getThemeNode());

        data.mFill = fill;
        data.mLine = ln;
    }

    public void getXAxisData(CPlotData data, ChartThemeMgr mgr) {

        if (childs == null) return;

        List<BaseNode> xValueNodes = new ArrayList<>();
        for (BaseNode node : childs) {
            if (node.type == NodeUtil.Node_Chart_CatAx) {
                xValueNodes.add(node);
            }
        }
    }

    /**
     * Visits value and category axes in child order and routes each one by its axPos; other
     * children are skipped. A later axis at the left, right or top position overwrites an earlier
     * one there.
     */
    public void getAxisData(CPlotData data, ChartThemeMgr mgr) {
        if (childs == null) return;

        for (BaseNode node : childs) {
            if (node.type == NodeUtil.Node_Chart_ValAx) {
                ChartValAxNode valAx = (ChartValAxNode) node;
                setAxData(data, valAx.getAxPos(), valAx.getAxisData(mgr));
            } else if (node.type == NodeUtil.Node_Chart_CatAx) {
                ChartCatAxNode catAxNode = (ChartCatAxNode) node;
                setAxData(data, catAxNode.getAxPos(), catAxNode.getAxisData(mgr));
            }
        }
    }


    /**
     * Positions compare case-insensitively: l goes to main Y, r to secondary Y, b to main X and t
     * to secondary X. Any other position, a null position or a null axis is ignored.
     */
    void setAxData(CPlotData data, String AxPos, CAxisData axData) {
        if (AxPos == null || axData == null)
            return;

        if ("l".equalsIgnoreCase(AxPos)) {
            data.setMainYAxisData(axData);
        } else if ("r".equalsIgnoreCase(AxPos)) {
            data.setSubYAxisData(axData);
        } else if ("b".equalsIgnoreCase(AxPos)) {
            // The first bottom axis is always taken; a later one replaces it only if it is not
            // deleted. Example: visible then deleted keeps the visible axis, deleted then visible
            // ends with the visible one, and visible then visible ends with the second.
            if (data.getMainXAxisData() == null || !axData.mDelete) {
                data.setMainXAxisData(axData);
            }
        } else if ("t".equalsIgnoreCase(AxPos)) {
            data.setSubXAxisData(axData);
        }
    }

    /**
     * Only the first layout child is used. Its manualLayout property, which may be absent, is
     * converted by TxChartUtil, and the result replaces mLayoutData.
     */
    public void getLayoutInfo(CPlotData data) {
        if (childs == null) return;

        BaseNode layoutNode = null;
        for (BaseNode node : childs) {
            if (node.type == NodeUtil.Node_Chart_Layout) {
                layoutNode = node;
                break;
            }
        }

        if (layoutNode != null) {
            ChartManualLayoutNode manual = (ChartManualLayoutNode) layoutNode.getProperty(ChartUtils.TAG_ManualLayout);
            CManualLayoutData layoutData = TxChartUtil.convertManualLayout(manual);
            data.mLayoutData = layoutData;
        }
    }
}
