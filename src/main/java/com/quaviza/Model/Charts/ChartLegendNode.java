/*
 * Converts a legend node into CLegendData. It sets the overlay flag, an optional manual layout,
 * the position, and the text color and font size from txPr. Colors are resolved through
 * ChartThemeMgr. The legend is always marked as shown, because the data is built only from an
 * existing legend node.
 */
package com.quaviza.Model.Charts;

import android.graphics.Color;

import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Model.Drawing.PPrNode;
import com.quaviza.TxChart.TxChartUtil;

public class ChartLegendNode extends BaseNode {

    /**
     * 上下左右
     * t|b|l|r|tr
     * @return
     */
    public String getLegendPos(){
        // A missing legendPos defaults to "r", so this never returns null.
        String val =  getAttr("legendPos");
        if(val != null) return val;
        return "r";
    }

    /*
     * 是否覆盖
     */
    public boolean getOverlay(){
        // A missing attribute or any value other than "false" or "0" counts as overlaid.
        String val =  getAttr("overlay");
        if(val == null ||
                (!val.equalsIgnoreCase("false") && !val.equalsIgnoreCase("0"))){
            return true;
        }
        return false;
    }

    /**
     * Returns null unless both the layout child and its manualLayout child exist.
     */
    public ChartManualLayoutNode getManualLayoutNode(){
        BaseNode nd = getProperty("layout");
        if(nd != null){
            BaseNode manual = nd.getProperty("manualLayout");
            if(manual != null){
                return (ChartManualLayoutNode)manual;
            }
        }
        return null;
    }

    /**
     * Reads only the first paragraph child. Its size string is converted by
     * ChartUtils.convertFontSz and truncated to an int, and the step is skipped when no size is
     * present.
     */
    void getTxPr(ChartThemeMgr mgr,CLegendData data,BaseNode txNode){
        if(txNode == null) return;
        PNode pNode = null;
        if(txNode != null && txNode.childs != null){
            for(int i = 0; i < txNode.childs.size(); i++){
                BaseNode chd = txNode.childs.get(i);
                if(chd instanceof PNode){
                    pNode = (PNode)chd;
                    break;
                }
            }
        }
        if(pNode != null && pNode.getPPrNode() != null){
            String color = mgr.getColorByNode(pNode.getPPrNode().getSolidFill(),mgr.getColorMapping(),null, mgr.getThemeNode());
            if(color != null){
                data.mColor = Color.parseColor(color);
            }
            PPrNode pPr = pNode.getPPrNode();
            String szPPr = pPr.getSz();
            if(szPPr != null){
                data.setFontSize((int)ChartUtils.convertFontSz(szPPr));
            }
        }
    }

    public CLegendData getChartLegendData(ChartThemeMgr mgr){
        CLegendData data = new CLegendData();

        data.setShowLegend(true);
        data.setOverlay(getOverlay());
        // convertManualLayout receives null when there is no manual layout.
        data.setManualLayoutData(TxChartUtil.convertManualLayout(getManualLayoutNode()));
        data.setPostion(TxChartUtil.convertLengendPos(getLegendPos()));
        BaseNode txNode = getProperty("txPr");
        getTxPr(mgr, data, txNode);
        return data;
    }
}
