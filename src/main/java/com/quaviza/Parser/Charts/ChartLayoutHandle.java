/*
 * Builds a ChartLayoutNode from a layout element. A manualLayout child is parsed by
 * ChartManualLayoutHandle, and any other child is parsed by the generic handle. On each end event,
 * the node of the last started sub-handle is stored as a property of rootNode.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartLayoutNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartLayoutHandle extends BaseNodeHandle{
    public ChartLayoutHandle(Converter l) {
        super(l);
    }
    public void onStartElement(String namespaceURI, String localName,String qName,  Attributes atts){
        if(localName.equalsIgnoreCase("manualLayout")){
            currentHandle=new ChartManualLayoutHandle(mLocal);
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }else{
            currentHandle=this.getBaseNodeHandle();
            currentHandle.startRootElement(namespaceURI, localName, qName, atts);
        }
    }
    public void onStartRootElement(String namespaceURI, String localName,String qName,  Attributes atts){
        rootNode=new ChartLayoutNode();
    }
    public void onEndElement(String namespaceURI, String localName, String qName){
        BaseNode lNode=currentHandle.getNode();
        if(lNode!=null){
            // The key is the closing element's local name, not a fixed string. As a result,
            // manualLayout and the generic children are all stored as properties named after their
            // elements.
            rootNode.addProperty(localName, lNode);
        }
    }
    public void onCharaters(char[] ch, int start, int len){
        
    }
}
