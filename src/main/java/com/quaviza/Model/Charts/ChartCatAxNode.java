/*
 * Turns a category-axis node into a CAxisData for drawing. getAxisData is the entry point. It
 * returns null for a deleted axis. Otherwise it fills the number format, title, a numeric key, the
 * tick-label skip, text color and size from txPr, and the major gridlines. Attribute and child
 * lookups go through BaseNode's getAttr and getProperty, and colors are resolved through the
 * supplied ChartThemeMgr.
 */
package com.quaviza.Model.Charts;

import android.graphics.Color;

import com.quaviza.CChart.Model.CAxisData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxStrokeFill;

public class ChartCatAxNode extends BaseNode {

    public String getTitle(){
        BaseNode nd = getProperty("title");
        if(nd != null){
            ChartTitleNode titleNode = (ChartTitleNode)nd;
            return titleNode.getChartTitle();
        }
        return null;
    }

    public String getAxPos(){
        String pos = getAttr("axPos");
        return pos;
    }

    /**
     * Adds axId and crossAx as numbers, e.g. 100 and 200 give "300". If either is missing or not a
     * number, no sum is stored and "0" is returned.
     */
    public String getAreaKey(){
        String id = getAttr("axId");
        String crossAx = getAttr("crossAx");
        long key = 0;
        try {
            long iID = Long.parseLong(id);
            long iCrossAx = Long.parseLong(crossAx);
            key = iID + iCrossAx;
        }catch (Exception e){
            e.printStackTrace();
        }
        return ""+key;
    }

    /**
     * Defaults to 1, and stays 1 when tickLblSkip is present but not an integer.
     */
    public int getTickSkip(){
        int tickSkip = 1;
        String strTick = getAttr("tickLblSkip");
        if(strTick == null) return tickSkip;
        try{
            tickSkip = Integer.parseInt(strTick);
        }catch (Exception e){
            e.printStackTrace();
        }
        return tickSkip;
    }

    public String getNumFormat(){
        String numFormat = getAttr("numFmt");
        return numFormat;
    }

    /**
     * Reads only the first paragraph child of txPr. The solid-fill color of its paragraph
     * properties is resolved through the manager's color mapping and theme. The default size is
     * stored as returned, without the font-size conversion the legend applies.
     */
    void getTxPr(ChartThemeMgr mgr, CAxisData data,BaseNode txNode){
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

            data.mDefSz = pNode.getPPrNode().getSz();
        }
    }

    public CAxisData getAxisData(ChartThemeMgr sldMgr){
        String del = getAttr("delete");
        // Only the exact value "1" hides the axis, so callers must handle the null result.
        if(del != null && del.equals("1")){
            //不显示cat axis
            return null;
        }
        CAxisData data = new CAxisData();

        data.setNumFmt(getNumFormat());
        data.setTitle(getTitle());
        data.setID(getAreaKey());
        data.setTickSkip(getTickSkip());

        BaseNode txNode = getProperty("txPr");
        getTxPr(sldMgr, data, txNode);

        BaseNode majorGridLines = getProperty("majorGridlines");
        if(majorGridLines != null){
            data.mMarjorGridLines = getLineByNode(sldMgr, majorGridLines);
        }

        return data;
    }

    /**
     * Uses the line from the node's spPr when present. Otherwise it builds a visible black stroke
     * as the gridline. Null is returned only for a null node.
     */
    TxLn getLineByNode(ChartThemeMgr sldMgr, BaseNode node){
        if(node == null) return null;
        TxLn ln;
        BaseNode spPr = node.getProperty("spPr");
        if(spPr != null){
            SpPrNode pNode = (SpPrNode)spPr;
            ln = sldMgr.convertLn(pNode.getLn(), sldMgr.getColorMapping(), null, sldMgr.getThemeNode());
        }
        else{
            ln = new TxLn();
            ln.strokeFill = new TxStrokeFill();
            ln.strokeFill.noFill = false;
            ln.strokeFill.color = Color.BLACK;
        }
        return ln;
    }


}
