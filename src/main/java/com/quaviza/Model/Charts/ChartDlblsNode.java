/*
 * Exposes this node's label display attributes as raw strings and converts them into a CDlblsData
 * in getChartDlblsData. Each show flag becomes true only when its attribute is "1", compared
 * case-insensitively. A missing or other value leaves the flag as CDlblsData initialises it. The
 * dLblPos string is mapped through TxChartUtil.convertDlblsPos.
 */
package com.quaviza.Model.Charts;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.Model.BaseNode;
import com.quaviza.TxChart.TxChartUtil;

public class ChartDlblsNode extends BaseNode{

    /**
     * Returns null when dLblPos is absent. The getters below likewise return the raw attribute
     * string rather than a boolean.
     */
    public String getDLblPos(){
        String showLegendKey = getAttr("dLblPos");
        return showLegendKey;
    }

    public String shouldShowLegendKey(){
        String showLegendKey = getAttr("showLegendKey");
        return showLegendKey;
    }

    public String shouldShowVal(){
        String showVal = getAttr("showVal");
        return showVal;
    }

    public String shouldShowCatName(){
        String showCatName = getAttr("showCatName");
        return showCatName;
    }

    public String shouldShowSerName(){
        String showSerName = getAttr("showSerName");
        return showSerName;
    }

    public String shouldShowPercent(){
        String showPercent = getAttr("showPercent");
        return showPercent;
    }

    public String shouldShowBubbleSize(){
        String showBubbleSize = getAttr("showBubbleSize");
        return showBubbleSize;
    }

    public CDlblsData getChartDlblsData(){
        CDlblsData dlbls = new CDlblsData();

        String result = shouldShowLegendKey();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showLegendKey = true;
        }

         result = shouldShowVal();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showVal= true;
        }

         result = shouldShowCatName();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showCatName = true;
        }

         result = shouldShowSerName();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showSerName = true;
        }

         result = shouldShowPercent();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showPercent = true;
        }


         result = shouldShowBubbleSize();
        if(result != null && result.equalsIgnoreCase("1")){
            dlbls.showbubbleSize = true;
        }
        // Set unconditionally, so posType is whatever the converter returns, including for a null
        // position.
        dlbls.posType = TxChartUtil.convertDlblsPos(getDLblPos());
        return dlbls;
    }


}
