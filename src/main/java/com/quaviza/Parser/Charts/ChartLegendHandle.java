/*
 * Builds a ChartLegendNode from a legend element. legendPos and overlay become attributes taken
 * from their val values. layout, spPr and txPr are delegated to ChartLayoutHandle, SpPrNodeHandle
 * and ChartTxPrHandle, and unknown children go to the generic handle. onStartElement sets
 * currentHandle, and onEndElement reads it back to attach the finished node as a property keyed by
 * the element name.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartLegendNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartLegendHandle extends BaseNodeHandle{
    public ChartLegendHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        // A missing val leaves the attribute unset rather than storing null. overlay keeps the raw
        // string, for example "0" or "1", with no boolean conversion.
        if(localName.equalsIgnoreCase("legendPos")){
            String pos=atts.getValue("val");
            if(pos!=null){
                rootNode.addAttr("legendPos", pos);
            }
        }else if(localName.equalsIgnoreCase("overlay")){
            String overlay=atts.getValue("val");
            if(overlay!=null){
                rootNode.addAttr("overlay",overlay);
            }
        }else if(localName.equalsIgnoreCase("layout")){
            currentHandle=new ChartLayoutHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("spPr")){
            currentHandle=new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else if(localName.equalsIgnoreCase("txPr")){
            currentHandle=new ChartTxPrHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartLegendNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            // Every non-null sub-handle node is stored, including those from the generic handle,
            // so unknown children also become properties here. That differs from the ChartInfo
            // handler.
            rootNode.addProperty(localName, lNode);
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
