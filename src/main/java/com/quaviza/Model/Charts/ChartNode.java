/*
 * Acts as the root of a chart's node tree. It finds its title, legend and plotArea children by
 * name and asks each for its own data. getChartData puts title, legend and plot data into a
 * CChartData and calls initData only after all three are set. Each accessor returns null when its
 * child is absent, so a chart without a title or legend gets null parts here rather than an error.
 */
package com.quaviza.Model.Charts;

import com.quaviza.CChart.Model.CChartData;
import com.quaviza.CChart.Model.CLegendData;
import com.quaviza.CChart.Model.CPlotData;
import com.quaviza.CChart.Model.CTitleData;
import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartNode extends BaseNode {

    public ChartLegendNode getLegendNode(){
        BaseNode nd = getProperty("legend");
        if(nd != null){
            return (ChartLegendNode)nd;
        }
        return null;
    }

    /**
     * Returns null when there is no legend child. Otherwise ChartLegendNode supplies "r" for a
     * missing position.
     */
    public String getLegendPos(){
        BaseNode nd = getProperty("legend");
        if(nd != null){
            ChartLegendNode legend  = (ChartLegendNode)nd;
            return legend.getLegendPos();
        }
        return null;
    }

    /**
     * This and the value, category, series-name and bar-direction getters below delegate to the
     * plotArea child cast as ChartPlotAreaNode. Each returns null when that child is absent.
     */
    public ArrayList<ArrayList<String>> getSerYValueArray(){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            ArrayList<ArrayList<String>> serList =  ((ChartPlotAreaNode)nd).getSerYValueArray();
            return serList;
        }
        return null;
    }

    public ArrayList<ArrayList<String>> getSerXValueArray(){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            ArrayList<ArrayList<String>> serList =  ((ChartPlotAreaNode)nd).getSerXValueArray();
            return serList;
        }
        return null;
    }

    public ArrayList<String> getCatArray(){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            ArrayList<String> CatArray =  ((ChartPlotAreaNode)nd).getCatArray();
            return CatArray;
        }
        return null;
    }

    public ArrayList<String> getSerTextArray(){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            ArrayList<String> serTextArray =  ((ChartPlotAreaNode)nd).getSerTextArray();
            return serTextArray;
        }
        return null;
    }

    public String getBarDerect(){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            String barDerect =  ((ChartPlotAreaNode)nd).getBarDerect();
            return barDerect;
        }
        return null;
    }

    /**
     * The same theme manager goes to the title, legend and plot builders, so all three resolve
     * colors against one theme.
     */
    public CChartData getChartData(ChartThemeMgr mgr) {
        CChartData chartData = new CChartData();
        chartData.setTitle(getChartTitleData(mgr));
        chartData.setLengend(getChartLegendData(mgr));
        chartData.setPlotData(getPlotAreaData(mgr));
        //need at last
        chartData.initData();
        return chartData;
    }

    public CPlotData getPlotAreaData(ChartThemeMgr mgr){
        BaseNode nd = getProperty("plotArea");
        if(nd != null){
            CPlotData data =  ((ChartPlotAreaNode)nd).getPlotAreaData(mgr);
            return data;
        }
        return null;
    }

    public CTitleData getChartTitleData(ChartThemeMgr mgr){
        BaseNode nd = getProperty("title");
        if(nd != null){
           return ((ChartTitleNode)nd).getTitleData(mgr);
        }
        return null;
    }

    public CLegendData getChartLegendData(ChartThemeMgr mgr){
        BaseNode nd = getProperty("legend");
        if(nd != null){
            return ((ChartLegendNode)nd).getChartLegendData(mgr);
        }
        return null;
    }
}
