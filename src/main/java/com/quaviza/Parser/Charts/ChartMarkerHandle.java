/*
 * Builds a ChartMarkerNode from a marker element. symbol and size are stored as attributes from
 * their val values, spPr is parsed by SpPrNodeHandle, and other children go to the generic handle.
 * onEndElement attaches the node of the last started sub-handle as a property named after the
 * closing element.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartMarkerNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartMarkerHandle extends BaseNodeHandle{
    public ChartMarkerHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("symbol")){
            String symbol= atts.getValue("val");
            if(symbol!=null){
                rootNode.addAttr("symbol", symbol);
            }
        }else if(localName.equalsIgnoreCase("size")){
            // size is stored as its raw string, for example "7", without parsing or range checks.
            String symbol= atts.getValue("val");
            if(symbol!=null){
                rootNode.addAttr("size", symbol);
            }
        }else if(localName.equalsIgnoreCase("spPr")){
            currentHandle=new SpPrNodeHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts); 
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts); 
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartMarkerNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        // Attribute-only children never reassign currentHandle. The node read here therefore comes
        // from the last sub-handle that onStartElement assigned, and the node is stored only when
        // it is non-null.
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            rootNode.addProperty(localName, lNode);
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
