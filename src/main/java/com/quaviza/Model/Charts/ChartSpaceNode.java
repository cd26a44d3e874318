/*
 * Entry point over the chartSpace tree: walks down to the chart child and hands each query to
 * ChartNode, or to deeper nodes for the chart-type info and the legend. Every getter returns null
 * when a node on its path is missing, so callers must check before use. getChartData passes the
 * theme manager through unchanged, and getSpPr reads the shape properties of chartSpace itself.
 */
package com.quaviza.Model.Charts;

import com.quaviza.CChart.Model.CChartData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.SpPrNode;

import java.util.ArrayList;

public class ChartSpaceNode extends BaseNode {
   /**
    * Follows chart, then plotArea, then the chartType property key; a null at any level ends the
    * walk with null, and the last node is cast to ChartInfoNode.
    */
   public ChartInfoNode getChartInfoNode(){
      BaseNode nodeChart= getProperty(ChartUtils.TAG_Chart);
      if(nodeChart!=null){
          BaseNode plotAreaNode= nodeChart.getProperty(ChartUtils.TAG_PlotArea);
          if(plotAreaNode!=null){
              BaseNode chartTypeNode=  plotAreaNode.getProperty(ChartUtils.ChartType);
              if(chartTypeNode!=null){
                  return ((ChartInfoNode)chartTypeNode);
              }
          }
      }
      return null;
   }



    // one array of Y values per series
    public ArrayList<ArrayList<String>> getSerYValueArray(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            ArrayList<ArrayList<String>> serList= ((ChartNode)node).getSerYValueArray();
            return serList;
        }
        return null;
    }



    /**
     * Holds X values per series in the same nested shape as getSerYValueArray; null without a
     * chart child.
     */
    public ArrayList<ArrayList<String>> getSerXValueArray(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            ArrayList<ArrayList<String>> serList= ((ChartNode)node).getSerXValueArray();
            return serList;
        }
        return null;
    }
    public ArrayList<String> getCatArray(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            ArrayList<String> CatArray= ((ChartNode)node).getCatArray();
            return CatArray;
        }
        return null;
    }
    public ArrayList<String> getSerTextArray(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            ArrayList<String> serTextArray= ((ChartNode)node).getSerTextArray();
            return serTextArray;
        }
        return null;
    }

    public String getBarDerect(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            String barDerect= ((ChartNode)node).getBarDerect();
            return barDerect;
        }
        return null;
    }


    /**
     * The legend is found under chart, not directly under chartSpace.
     */
    public ChartLegendNode getChartLegendNode(){
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            BaseNode legend= node.getProperty(ChartUtils.TAG_Legend);
            if(legend!=null){
                return ((ChartLegendNode)legend);
            }
        }
        return null;
    }

    public CChartData getChartData(ChartThemeMgr mgr) {
        BaseNode node = getProperty(ChartUtils.TAG_Chart);
        if (node != null) {
            CChartData data= ((ChartNode)node).getChartData(mgr);
            return data;
        }
        return null;
    }

    /**
     * Read one level above chart, from chartSpace itself.
     */
    public SpPrNode getSpPr() {
        return (SpPrNode) getProperty(ChartUtils.TAG_SpPr);
    }



}
