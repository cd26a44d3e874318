/*
 * Builds CDrawingData for one chart-type node from its attributes and children. Children of type
 * Node_Chart_Ser supply per-series values, names and CSerData in child order. Children of type
 * Node_Chart_AXIdx are summed into a key in the same form ChartCatAxNode.getAreaKey produces. The
 * attributes supply the style, hole size, marker visibility, gap, overlap and bar direction.
 * varyColors is parsed once and passed unchanged into every series.
 */
package com.quaviza.Model.Charts;

import android.text.TextUtils;

import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CDrawingData;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TxChart.TxChartUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ChartInfoNode  extends BaseNode {

    /**
     * Reads only the series children; axis ids and settings are skipped. There is one list
     * per series, in child order.
     */
    public ArrayList<ArrayList<String>> getSerYValueArray(){
        ArrayList<ArrayList<String>> serList = new ArrayList<ArrayList<String>>();
        if(this.childs != null){
            for(BaseNode nd: childs){
                if(nd.type != NodeUtil.Node_Chart_Ser.intValue()) continue;
                ArrayList<String> list = ((ChartSerNode)nd).getYNumberValue();
                serList.add(list);
            }
        }
        return serList;
    }

    /**
     * Uses the same series filter and order as getSerYValueArray, collecting each series' X values
     * instead.
     */
    public ArrayList<ArrayList<String>> getSerXValueArray(){
        ArrayList<ArrayList<String>> serList = new ArrayList<ArrayList<String>>();
        if(this.childs != null){
            for(BaseNode nd: childs){
                if(nd.type != NodeUtil.Node_Chart_Ser.intValue()) continue;
                ArrayList<String> list = ((ChartSerNode)nd).getXNumberValue();
                serList.add(list);
            }
        }
        return serList;
    }

    /**
     * Adds one entry per series in child order, so index i lines up with index i of the value
     * lists.
     */
    public ArrayList<String> getSerTextArray(){
        ArrayList<String> serArray = new ArrayList<String>();
        if(this.childs != null){
            for(BaseNode nd: childs){
                if(nd.type != NodeUtil.Node_Chart_Ser.intValue()) continue;
                String serText = ((ChartSerNode)nd).getSerText();
               serArray.add(serText);
            }
        }
        return serArray;
    }

    /**
     * Categories come only from the first child, read as a series. Categories of later series are
     * not consulted. Null is returned when there are no children.
     */
    public ArrayList<String> getCatArray(){
        ArrayList<String> CatArray  = null;
        if(this.childs != null){
            Iterator it = this.childs.iterator();
            if(it.hasNext()){
                BaseNode nd = (BaseNode) it.next();
                CatArray = ((ChartSerNode)nd).getCatValue();
            }
        }
        return CatArray;
    }

    /**
     * Markers default to shown. A missing attribute or any value other than "false" or "0"
     * (case-insensitive) gives true, so "1" and "true" give true and "0" gives false.
     */
    public boolean getShowMarker(){
        //marker
        String marker = getAttr("marker");
        if(marker == null || (!marker.equalsIgnoreCase("false") && !marker.equalsIgnoreCase("0"))){
            return true;
        }
        return false;
    }

    public CDrawingData getDrawingAreaData(ChartThemeMgr mgr){
        CDrawingData data = new CDrawingData();

        String chartType = getAttr("chartType");
        data.setChartType(TxChartUtil.convertChartType(chartType));

        //varyColors
        int nVarClr = 0;
        // varyColors defaults to 0 and stays 0 when the attribute is not an integer. The same
        // value goes to every series below.
        String varClr = getAttr("varyColors");
        if(varClr != null) {
            try {
                nVarClr = Integer.parseInt(varClr);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        //firstSliceAng
        getAttr("firstSliceAng");

        //holeSize
        String varHoleSize = getAttr("holeSize");
        // setHoleSize is called only for a valid integer, so a bad or missing holeSize leaves
        // CDrawingData's default.
        if(varHoleSize != null) {
            try {
              int holeSize =  Integer.parseInt(varHoleSize);
                data.setHoleSize(holeSize);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Series are added in child order, and non-series children are skipped here.
        if(childs != null){
            for(BaseNode nd: childs){
                if(nd.type == NodeUtil.Node_Chart_Ser.intValue()){
                    CSerData serData = ((ChartSerNode)nd).getSerData(mgr,nVarClr);
                    data.addSerData(serData);
                }
            }
        }

        data.setDlbls(getDlblsData());
        data.setStyle(getStyle());

        data.setShowMarker(getShowMarker());
        data.setAreaAssetskey(getChartAreaKey());

        // Both values arrive as fractions rather than percentages; see getGapWidth.
        data.setGapAndOverlap(getGapWidth(),getOverlap());
        String barDir = getBarDerect();
        // "bar" maps to direction 2 and "col" to 1, case-insensitively. An empty, missing or other
        // value leaves the bar direction unset.
        if(!TextUtils.isEmpty(barDir)){
            if(barDir.equalsIgnoreCase("bar")){
                data.setBarDir(2);
            }
            else if(barDir.equalsIgnoreCase("col")){
                data.setBarDir(1);
            }
        }
        return data;
    }


    /**
     * Sums the numeric values of all Node_Chart_AXIdx children, e.g. 100 and 200 give "300". That
     * equals ChartCatAxNode.getAreaKey for an axis with axId 100 and crossAx 200. Unparseable
     * values are ignored, and no such children give "0".
     */
    public String getChartAreaKey(){
        long key = 0;
        if(childs != null){
            for(BaseNode nd: childs){
                if(nd.type == NodeUtil.Node_Chart_AXIdx.intValue()){
                    String val = nd.value;
                    try {
                        long iVal = Long.parseLong(val);
                        key += iVal;
                    } catch (Exception e){

                    }
                }
            }
        }
        return ""+key;
    }

    /**
     * Checks radarStyle, then grouping, then scatterStyle, and converts only the first one
     * present. It returns 0 when none exists.
     */
    public int getStyle(){
        String chartStyle = getAttr("radarStyle");
        if(chartStyle != null){
            return TxChartUtil.convertRadarStyle(chartStyle);
        }

        chartStyle = getAttr("grouping");
        if(chartStyle != null){
            return TxChartUtil.convertGroupType(chartStyle);
        }

        chartStyle = getAttr("scatterStyle");
        if(chartStyle != null){
            return TxChartUtil.convertScatterType(chartStyle);
        }
        return 0;

    }

    public String getBarDerect(){
        String direct = getAttr("barDir");
        return direct;
    }

    /**
     * Returns null when there is no dLbls child.
     */
    public CDlblsData getDlblsData(){
        BaseNode nd  = getProperty("dLbls");
        if(nd != null){
            CDlblsData data = ((ChartDlblsNode)nd).getChartDlblsData();
            return data;
        }
        return null;
    }

    /**
     * Converts the percentage attribute to a fraction, e.g. gapWidth 150 gives 1.5. A missing or
     * non-integer value gives 0.
     */
    private float getGapWidth(){
        int g = 0;
        String val = getAttr("gapWidth");
        if(val != null){
            try {
                g = Integer.parseInt(val);
            } catch (Exception e){

            }
        }
        return g/100.0f;
    }

    /**
     * Applies the same conversion to overlap, so -25 gives -0.25 and 100 gives 1.0.
     */
    private float getOverlap(){
        int g = 0;
        String val = getAttr("overlap");
        if(val != null){
            try {
                g = Integer.parseInt(val);
            } catch (Exception e){

            }
        }
        return g/100.0f;
    }
}
