/*
 * Turns a chart title node into CTitleData holding text, overlay flag, manual layout, font size
 * and colour. getTitleData calls the three simple getters, then getPPr, which reads run properties
 * from the tx child and resolves the colour through the theme manager. Font data stays unset when
 * there is no tx child or no run properties.
 */
package com.quaviza.Model.Charts;

import android.graphics.Color;

import com.quaviza.CChart.Model.CTitleData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.RPrNode;
import com.quaviza.TxChart.TxChartUtil;

public class ChartTitleNode extends BaseNode {

    /**
     * Rich text wins; otherwise the first cached string of the string reference is used.
     */
    public String getChartTitle() {
        BaseNode node = getProperty(ChartUtils.TAG_Tx);
        if (node != null) {
            ChartTxNode txNode = ((ChartTxNode) node);
            String title = txNode.getRichText();
            if (title == null) {
                title = txNode.getRefText();
            }
            return title;
        }
        return null;
    }

    /**
     * A missing overlay attribute counts as true; only "false" or "0", in any case, give false.
     * Example: "FALSE" gives false and "1" gives true.
     */
    public boolean getOverlay() {
        String overlay = getAttr(ChartUtils.TAG_Overlay);
        return overlay == null
                    || !(overlay.equalsIgnoreCase("false") || overlay.equalsIgnoreCase("0"));
    }

    public ChartManualLayoutNode getManualLayoutNode() {
        BaseNode node = getProperty(ChartUtils.TAG_Layout);
        if (node != null) {
            BaseNode manualNode = node.getProperty(ChartUtils.TAG_ManualLayout);
            if (manualNode != null) {
                return ((ChartManualLayoutNode) manualNode);
            }
        }
        return null;
    }


    /**
     * The first run's rPr takes priority over the paragraph's default rPr.
     */
    void getPPr(CTitleData data, ChartThemeMgr mgr) {
        BaseNode node = this.getProperty(ChartUtils.TAG_Tx);
        if (node != null) {
            ChartTxNode txNode = (ChartTxNode) node;
            BaseNode rNode = txNode.getRNode();
            RPrNode rPrNode;
            if (rNode != null && rNode.getProperty("rPr") != null) {
                rPrNode = (RPrNode) rNode.getProperty("rPr");
            } else {
                rPrNode = (RPrNode) txNode.getDefRpr();
            }

            if (rPrNode == null) return;

            String rprSz = rPrNode.getSz();
            if (rprSz != null) {
                // The cast truncates: sz "1100" gives 1100 * 96 / 7200 = 14.67, stored as 14.
                int size = (int) ChartUtils.convertFontSz(rPrNode.getSz());
                data.setFontSize(size);
            }

            // The colour string must be a form Color.parseColor accepts, such as #RRGGBB; a null
            // result leaves mColor unchanged.
            String color = mgr.getColorByNode(rPrNode.getSollidColorNode(), mgr.getColorMapping(), null, mgr.getThemeNode());
            if (color != null) {
                data.mColor = Color.parseColor(color);
            }

        }
    }

    public CTitleData getTitleData(ChartThemeMgr mgr) {

        CTitleData data = new CTitleData();
        data.setTitle(getChartTitle());
        data.setOverlay(getOverlay());
        data.setManualLayoutData(TxChartUtil.convertManualLayout(getManualLayoutNode()));
        getPPr(data, mgr);
        return data;
    }


}
